/*
 * Three states of the auto caller, with one query, isActive.
 */
package app.core

/** State of the auto caller: running, not started in this game, or paused after calls. */
enum class TimerState {
    ACTIVE, INACTIVE, PAUSED;

    /**
     * PAUSED counts as not active, the same as INACTIVE.
     */
    val isActive: Boolean get() = this == ACTIVE
}
