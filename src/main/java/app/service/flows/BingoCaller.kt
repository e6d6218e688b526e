package app.service.flows

import android.os.CountDownTimer
import android.os.PowerManager
import app.core.TimerState
import app.data.dao.GameRepository
import app.data.dao.PatternRepository
import app.data.dao.SettingsRepository
import net.fenrero.bingocaller.data.CallOrder
import app.model.bingoLingoPhrases
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * BingoCaller decides which balls are called and in which order.
 * It runs the auto-call timer while holding a wake lock, emits call events
 * and speaks the calls through the linguist.
 */
class BingoCaller(
    private val settingsRepository: SettingsRepository,
    private val gameRepository: GameRepository,
    private val patternRepository: PatternRepository,
    private val powerManager: PowerManager,
    private val linguist: Linguist,
) {

    fun setActiveGameId(id: Int) {
        activeGameIdState.update { id }
    }

    private suspend fun getAvailableBalls(): List<Int> {
        val game = gameRepository.latestGame.first()
        val pattern = patternRepository.enabledPatterns.first()
        val settings = settingsRepository.settingsFlow.first()

        // Build a set of balls that cannot be called
        // - Called balls cannot be called again.
        // - Balls ignored by an enabled pattern cannot be called.
        val ignored = arrayListOf<Int>()
        ignored.addAll(game.calledBalls)
        if (pattern?.enabled == true && settings.hasPattern) {
            ignored.addAll(pattern.ignoredBalls)
        }

        // Return the set of uncalled balls that are not ignored
        val out = game.uncalledBalls.toSet().minus(game.excluded.toSet()).toMutableList()
        out.removeAll(ignored)
        return out
    }

    // region Auto Loop

    suspend fun isUncalledEmpty(): Boolean {
        return getAvailableBalls().isEmpty()
    }

    /**
     * Pick the next available ball by the call order setting and call it out.
     */
    suspend fun drawRandomBall(): Int? {
        val available = getAvailableBalls()
        if (available.isEmpty()) return null
        val index = randomIndexByCallOrder(available.size)
        val target = available[index]
        return if (callBallFromCard(target, false)) target else null
    }

    /**
     * Toggle auto mode. When running, pressing this button stops the auto run;
     * if already stopped, starts an auto run when balls are available.
     * @return true if the auto run was stopped or started, false if no balls are available
     */
    suspend fun callNextIfAvailable(): Boolean {
        if (autoRunning) {
            // Stop the run that is in progress.
            stopAutoTimer()
            return true
        } else {
            // Start a fresh auto run if balls are available.
            val available = getAvailableBalls()
            if (available.isEmpty()) return false
            startAutoTimer()
            return true
        }
    }

    /**
     * Re-add a previously marked number to the card pool (undo).
     * It will not automatically call anything.
     */
    suspend fun unmarkBallCalled(ball: Int) {
        val game = gameRepository.latestGame.first()
        val uncalled = ArrayList(game.uncalledBalls)
        val called = ArrayList(game.calledBalls)
        // This is a no-op unless the ball is called and not already uncalled, so a repeated undo
        // changes nothing.
        if (called.contains(ball) && !uncalled.contains(ball)) {
            called.remove(ball)
            // The undone ball goes to the end of uncalled. Under LINEAR it is called last, and
            // under REVERSE it is called next.
            uncalled.add(ball)
            gameRepository.updatePatterns(game.gameid, called, uncalled)
        }
    }

    /**
     * Announce a "Crazy" call and call every available ball whose last digit is [digit].
     */
    suspend fun callBall(digit: Int) {
        val game = gameRepository.latestGame.first()
        val settings = settingsRepository.settingsFlow.first()
        val pattern = patternRepository.enabledPatterns.first()
        // This filter depends on showPatternButton and ignores pattern.enabled, so it can differ
        // from getAvailableBalls. Called balls are not removed here, but callBallFromCard rejects
        // them.
        val excluded = if (settings.hasPattern && settings.showPatternButton) {
            (pattern?.ignoredBalls ?: listOf()).toSet()
        } else setOf()
        val xexcluded = game.excluded.toSet()
        val available = game.uncalledBalls.toMutableSet() - excluded - xexcluded
        if (available.isEmpty()) {
            Timber.d("No balls to call, exPattern: " + excluded + ", exIgnored: " + xexcluded)
            return
        }
        if (settings.speakNumbers) {
            val tt = linguist.ttsManager
            if (!tt.readyView.value) {
                Timber.w("TTS unavailable, can't call.")
            } else {
                val allowSpeech = linguist.speechPrefs.settings.value
                // Build the TTS words string
                val words: MutableList<String> = arrayListOf("Crazy $digit!")
                words.add("")
                // Same sequence for repeat call
                if (allowSpeech.repeat) {
                    words.add("")
                    // ["Crazy 3!", ""] becomes ["Crazy 3!", "", "", "Crazy 3!", ""].
                    words.addAll(words.take(words.size - 1))
                }
                tt.speak(words, false)
            }
        }
        // Call each available ball ending in the digit, in ascending order
        val available2 = available.sorted().filterTo(ArrayList()) { it % 10 == digit }
        for ((index: Int, ball: Int) in available2.withIndex()) {
            delay(if (index == 0) 0L else 800L)
            callBallFromCard(ball, true)
        }
    }

    suspend fun callBallFromCard(ball: Int, silent: Boolean): Boolean {
        // Load necessary data from db
        val game = gameRepository.latestGame.first()
        val uncalled = game.uncalledBalls.toMutableList()
        val called = game.calledBalls.toMutableList()
        val idx = uncalled.indexOf(ball)
        val available = getAvailableBalls()
        // Returns false when the ball isn't in the uncalled list or when nothing at all is
        // available.
        if (available.isEmpty() || idx < 0) return false

        // Update the local state
        uncalled.removeAt(idx)
        called.add(ball)

        // Update the db, send events
        var counter = ball
        markBallCalled(ball, uncalled, called, silent, false)

        // Handle a delayed reverse call, but only if the game isn't changing
        if (activeGameIdState.value != game.gameid) return true
        delay(2500L)
        if (activeGameIdState.value != game.gameid) return true
        val current = gameRepository.latestGame.first()
        if (current.gameid != game.gameid) return true
        // Reverses the decimal digits, so 12 becomes 21 and 30 becomes "03", which is 3. A
        // single-digit ball reverses to itself and is skipped by the check below.
        counter = counter.toString().reversed().toInt()
        if (ball != counter && current.uncalledBalls.contains(counter)) {
            val uncalled2 = current.uncalledBalls.toMutableList()
            val called2 = current.calledBalls.toMutableList()
            uncalled2.remove(counter)
            called2.add(counter)
            markBallCalled(counter, uncalled2, called2, silent, true)
        }
        return true
    }

    private suspend fun markBallCalled(
        ball: Int,
        uncalled: List<Int>,
        called: List<Int>,
        silent: Boolean,
        reversed: Boolean
    ) {
        // Save to db
        val game = gameRepository.latestGame.first()
        gameRepository.updatePatterns(game.gameid, called, uncalled)

        // Emit an event so the UI updates
        callEvents.emit(ball)

        // Handle text to speech
        val settings = settingsRepository.settingsFlow.first()
        if (settings.speakNumbers && !silent) {
            val tt = linguist.ttsManager
            if (!tt.readyView.value) {
                Timber.w("TTS unavailable, can't call.")
            } else {
                val allowSpeech = linguist.speechPrefs.settings.value
                val prefix = allowSpeech.prefix
                val words = ArrayList<String>()
                // Build the TTS words string
                val letters = arrayOf("B", "I", "N", "G", "O")
                // Maps 1-15 to B, 16-30 to I, 31-45 to N, 46-60 to G and 61-75 to O. The clamp
                // keeps 0 on B and anything over 75 on O.
                val icol = Math.floorDiv(ball - 1, 15).coerceIn(0, 4)
                if (prefix) {
                    words.add(letters[icol])
                    words.add("*")
                }
                words.add("$ball")
                if (allowSpeech.enunciate) {
                    words.add("")
                    if (prefix) {
                        words.add(letters[icol])
                        words.add("*")
                    }
                    val eball = "$ball".toCharArray()
                    if (eball.size == 1) {
                        words.add("and the number")
                    }
                    for (i in eball) {
                        words.add("$i")
                        words.add("*")
                    }
                    if (words.size > 0) {
                        // Replaces the trailing "*" after the last digit, so 42 is enunciated as
                        // "4", "*", "2", "-".
                        words[words.size - 1] = "-"
                    }
                }
                if (allowSpeech.bingoLingo) {
                    // Requires ball to be at least 1 and no larger than the number of phrases.
                    words.add(bingoLingoPhrases[ball - 1])
                }
                val swords = words.toMutableList()
                // Same sequence for repeat call
                if (allowSpeech.repeat) {
                    swords.add("")
                    // Copies everything before the new "" separator, so the call is spoken twice
                    // with a blank between the two copies.
                    swords.addAll(swords.take(swords.size - 1))
                }
                // Same sequence for reverse call
                if (reversed)
                    swords.add(0, "")
                tt.speak(swords, reversed)
            }
        }
    }

    private suspend fun randomIndexByCallOrder(size: Int): Int {
        val settings = settingsRepository.settingsFlow.first()
        val callOrderValue = settings.callOrder
        return when (CallOrder.fromValue(callOrderValue)) {
            // nextInt needs size > 0, and drawRandomBall returns early on an empty list.
            CallOrder.Random -> random.nextInt(size)
            CallOrder.Ascending -> 0
            CallOrder.Descending -> size - 1
        }
    }

    suspend fun startAutoTimer() {
        val s = settingsRepository.settingsFlow.first()
        val total = TimeUnit.SECONDS.toMillis(s.autoSeconds.toLong())
        // A restart replaces the running countdown and its wake lock.
        autoTimer?.cancel()
        wakeLock?.takeIf { it.isHeld }?.release()
        autoTimer = PreviewCountdownTimer(total, this, autoTimeoutMinutes).start()
        val wl = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockTag)
        // The 30-minute timeout lets the lock drop on its own if stopAutoTimer never runs.
        wl.acquire(TimeUnit.MINUTES.toMillis(30))
        wakeLock = wl
        autoRunning = true
        scope.launch {
            isCallingFlow.emit(true)
        }
    }

    suspend fun stopAutoTimer() {
        // Stop while running, or whenever auto mode is on
        if (autoRunning || settingsRepository.settingsFlow.first().autoMode) {
            // Release the sleep lock
            try {
                wakeLock?.release()
            } catch (e: Exception) {
                Timber.w(e, "Failed to release wake lock")
            }
            wakeLock = null
            autoTimer?.cancel()
            autoRunning = false
            scope.launch {
                isCallingFlow.emit(false)
            }
        }
        // The remaining time is reset even when nothing was running.
        remainingMillis1.update { 0L }
    }

    // endregion

    private var wakeLock: PowerManager.WakeLock? = null
    private var autoTimer: CountDownTimer? = null
    private var autoRunning = false

    /**
     * With SupervisorJob, a failing child coroutine doesn't cancel the others, such as the
     * latestGame collector started in init.
     */
    @JvmField val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val wakeLockTag = "BINGO:TIMER"

    private val autoTimeoutMinutes: Long = 20L

    /** Subtracted from the countdown's remaining time before it is shown. */
    @JvmField val tickOffsetMillis = 0L

    // Cryptographically secure RNG shared by the class
    private val random = SecureRandom().apply { nextBytes(ByteArray(20)) }

    // Whether the latest game has called balls
    private val calledBallsFlow = MutableStateFlow(false)
    val calledBallsState: StateFlow<Boolean> = calledBallsFlow

    init {
        scope.launch {
            gameRepository.latestGame.collect { calledBallsFlow.value = it.calledBalls.isNotEmpty() }
        }
    }

    private val isCallingFlow = MutableStateFlow(false)
    val isCallingState: StateFlow<Boolean> = isCallingFlow

    /** Running; stopped after calls in this game (paused); or not started (inactive). */
    val timerState = combine(isCallingState, calledBallsState) { calling, called ->
        if (calling) TimerState.ACTIVE else if (called) TimerState.PAUSED else TimerState.INACTIVE
    }

    val settingsWithCalledBalls = combine(settingsRepository.settingsFlow, calledBallsState) { s, called ->
        s to called
    }

    // Remaining time tracking for the UI
    @JvmField internal val remainingMillis1 = MutableStateFlow(0L)
    val remainingMillis: StateFlow<Long> = remainingMillis1

    // Call event emissions
    private val callEvents = MutableSharedFlow<Int>(replay = 6)
    val callEventsFlow: SharedFlow<Int> = callEvents

    /** Whether the game has a bingo. Nothing in the app detects one, so it stays false. */
    val isBingo: StateFlow<Boolean> = MutableStateFlow(false)

    private val activeGameIdState = MutableStateFlow(-1)
    val activeGameIdFlow: StateFlow<Int> = activeGameIdState
}
