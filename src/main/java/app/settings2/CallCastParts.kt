/*
 * Collects small settings pieces: marker interfaces for two dialogs, a row listener that ignores
 * its kind and does nothing, and a helper that formats a duration with Kotlin's Duration.toString
 * for Java callers.
 */
package app.settings2

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Hilt entry point of the call order dialog (the dialog injects nothing). */
interface CallOrderEntryPoint

/** Hilt entry point of the call-by-board method dialog (the dialog injects nothing). */
interface CallByBoardMethodEntryPoint

/** A row's click that does nothing (kind 5: the cast screen's hidden language row). */
class NoOpPreferenceListener(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

object DurationText {
    /** Kotlin's text of [amount] [unit]s as a duration (15 seconds: "15s"), which Java cannot build. */
    @JvmStatic
    fun of(amount: Int, unit: DurationUnit): String = amount.toDuration(unit).toString()
}
