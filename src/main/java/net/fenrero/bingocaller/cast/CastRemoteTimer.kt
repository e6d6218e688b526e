/*
 * Mirrors the app's bingo state to a Cast receiver by turning repository and caller flows into
 * small JSON messages sent on one custom namespace. start() gets the shared CastContext, registers
 * this object for session events and launches collectors that fold each emission into one of four
 * cached packages and send it. When a session starts or resumes, the session is recorded and every
 * cached package is replayed, so a receiver that joins late still gets the current state; ball
 * calls are sent but never cached. All update functions switch to the main dispatcher before
 * touching the caches. stop() cancels collection and forgets the session manager and session.
 */
package net.fenrero.bingocaller.cast

import app.data.dao.GameRepository
import app.data.dao.PatternRepository
import app.data.dao.SettingsRepository
import app.service.flows.BingoCaller
import app.service.flows.Linguist
import app.service.flows.TtsVoice
import android.content.Context
import android.os.Build
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.common.util.concurrent.HandlerExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber
import net.fenrero.bingocaller.data.repository.db.GameEntity
import net.fenrero.bingocaller.data.repository.db.PatternEntity
import net.fenrero.bingocaller.data.repository.db.SettingsEntity
import java.util.Locale
import java.util.concurrent.Executor

class CastRemoteTimer(
    private val context: Context,
    private val gameRepository: GameRepository,
    private val settingsRepository: SettingsRepository,
    private val patternRepository: PatternRepository,
    private val timer: BingoCaller,
    private val linguist: Linguist
) :
    BingoSessionCallbacks {
    /**
     * SupervisorJob means a failed launch does not cancel the scope itself, so the scope can still
     * launch new work afterwards.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * encodeDefaults is needed because every package's type field is a default value and would
     * otherwise be left out of the JSON.
     */
    val jsonFmt = Json { encodeDefaults = true }
    private var _sessionManager: SessionManager? = null
    private var _session: CastSession? = null
    /**
     * Ball numbers the current pattern ignores; updateGame removes them from the game's excluded
     * list.
     */
    private var _patternIgnored: List<Int> = mutableListOf()
    private var dataJob: Job? = null
    /**
     * Kept so a pattern change can rebuild the game package at once instead of waiting for the
     * next game emission.
     */
    private var _lastGame: GameEntity? = null

    /**
     * These four flows are the last known state of each kind, used for replay in sendCachedData;
     * until real data arrives they hold the default packages.
     */
    private val _game: MutableStateFlow<GamePackage> = MutableStateFlow(GamePackage())
    private val _settings: MutableStateFlow<SettingsPackage> = MutableStateFlow(SettingsPackage())
    private val _pattern: MutableStateFlow<PatternPackage> = MutableStateFlow(PatternPackage())
    private val _bingo: MutableStateFlow<BingoPackage> = MutableStateFlow(BingoPackage(isBingo = false))

    /**
     * The flag is merged into the cached bingo package, so a later replay reports the latest
     * value.
     */
    private suspend fun bingo(isBingo: Boolean): Unit = withContext(Dispatchers.Main) {
        send(_bingo.updateAndGet { it.copy(isBingo = isBingo) })
    }

    /**
     * The number is sent as a string and not cached, so it only reaches a receiver that is
     * connected at the moment of the call.
     */
    private suspend fun call(next: Int): Unit = withContext(Dispatchers.Main) {
        send(CallPackage(next = next.toString()))
    }

    /**
     * Keeps the first two language-tag parts and uppercases the second, e.g. "en-GB" stays "en-GB"
     * and "zh-Hans-CN" becomes "zh-HANS"; a null voice or a one-part tag such as "de" falls back
     * to "en-US".
     */
    private fun formatTTSLang(voice: TtsVoice?): String {
        if (voice != null) {
            val tags = voice.locale.toLanguageTag().split("-").toTypedArray()
            if (tags.size >= 2) {
                return String.format(Locale.ROOT, "%s-%s", tags[0], tags[1].uppercase())
            }
        }
        return "en-US"
    }

    /**
     * Context.getMainExecutor exists from API 28, so older devices wrap the main looper in a
     * HandlerExecutor instead.
     */
    private fun mainExecutor(context: Context): Executor = if (Build.VERSION.SDK_INT >= 28) {
        context.mainExecutor
    } else {
        HandlerExecutor(context.mainLooper)
    }

    /**
     * With no active session the package is dropped, not queued; the caches and sendCachedData
     * make up for that when a session appears.
     */
    private fun send(bp: BasePackage?) {
        if (bp == null || _session == null) return
        // Each branch encodes with the concrete class's serializer, giving a flat object with its
        // own type field and no polymorphic class discriminator.
        val payload = when (bp) {
            is SettingsPackage -> jsonFmt.encodeToString(bp)
            is BingoPackage -> jsonFmt.encodeToString(bp)
            is CallPackage -> jsonFmt.encodeToString(bp)
            is GamePackage -> jsonFmt.encodeToString(bp)
            is PatternPackage -> jsonFmt.encodeToString(bp)
        }
        // Only these two exception types are caught and logged; any other exception from
        // sendMessage reaches the caller.
        try {
            _session?.sendMessage(NAMESPACE, payload)
            Timber.v("Sent: %s", payload)
        } catch (e: IllegalStateException) {
            Timber.e(e, "Error sending message")
        } catch (e: NullPointerException) {
            Timber.e(e, "Error sending message")
        }
    }

    /**
     * Replays whatever is cached, including untouched defaults such as a GamePackage with zero
     * counts if no game has been seen yet.
     */
    private fun sendCachedData() {
        Timber.d("Sending cached settings")
        send(_settings.value)
        Timber.d("Sending cached pattern")
        send(_pattern.value)
        Timber.d("Sending cached game")
        send(_game.value)
        Timber.d("Sending cached bingo")
        send(_bingo.value)
    }

    /**
     * withContext waits for all five child collectors, so this only returns once every collector
     * has finished or been cancelled, and the returned Job is that of the last launch; cancelling
     * dataJob in stop() is what ends them.
     */
    private suspend fun startObserving(): Job = withContext(Dispatchers.IO) {
        Timber.d("Starting to observe data")
        launch { settingsRepository.settingsFlow.collect { entity -> updateSettings(entity) } }
        launch { patternRepository.enabledPatterns.collect { entity -> updatePattern(entity) } }
        launch { gameRepository.latestGame.collect { entity -> updateGame(entity) } }
        launch { timer.isBingo.collect { isBingo -> bingo(isBingo) } }
        launch { timer.callEventsFlow.collect { next -> call(next) } }
    }

    /**
     * Example: excluded [3, 5, 7] with pattern-ignored [5] gives ignored [3, 7]; uncalled balls
     * {1, 3, 4} minus {3, 7} leaves uncalledCount 2. A null entity sets ignored to empty but keeps
     * the previous counts and called balls.
     */
    private suspend fun updateGame(entity: GameEntity?) = withContext(Dispatchers.Main) {
        _lastGame = entity
        val ignore =
            entity?.excluded?.minus(_patternIgnored)?.toMutableList() ?: mutableListOf<Int>()
        _game.update { currentValue ->
            currentValue.copy(ignored = ignore.toIntArray())
        }
        if (entity != null) {
            val uncalled = entity.uncalledBalls.toSet().minus(ignore.toSet()).size
            _game.update { currentValue ->
                currentValue.copy(
                    uncalledCount = uncalled,
                    calledBalls = entity.calledBalls.toIntArray(),
                    ballCount = entity.ballCount
                )
            }
        }
        send(_game.value)
    }

    private suspend fun updatePattern(entity: PatternEntity?) = withContext(Dispatchers.Main) {
        val newPattern = _pattern.updateAndGet { currentValue ->
            if (entity != null && entity.valid) {
                // List comparison is by content, so the game is only rebuilt when the ignored
                // balls really change.
                if (_patternIgnored != entity.ignoredBalls) {
                    // updates here, update game.
                    _patternIgnored = entity.ignoredBalls
                    // Passing the last game makes updateGame recompute the ignored list and
                    // counts from it.
                    updateGame(_lastGame)
                }
                // Because updateGame runs inside the update lambda first, a changed ignore list
                // sends the game package before this pattern package.
                currentValue.copy(
                    currentPattern = entity.getStatesAsArray(),
                    freeSpace = entity.freeSpace,
                    currentPatternName = entity.name
                )
            } else {
                // A null or invalid pattern clears the ignore list, so balls it had hidden count
                // as uncalled again.
                if (_patternIgnored.isNotEmpty()) {
                    // updates here, update game.
                    _patternIgnored = mutableListOf()
                    updateGame(_lastGame)
                }
                // freeSpace is not reset here and keeps the last valid pattern's value.
                currentValue.copy(
                    currentPattern = null,
                    currentPatternName = null
                )
            }
        }
        send(newPattern)
    }

    /**
     * The package is rebuilt from scratch on each emission. The TTS language is read only here, so
     * a voice change alone sends nothing until settings emit again.
     */
    private suspend fun updateSettings(entity: SettingsEntity) = withContext(Dispatchers.Main) {
        val newSettings = _settings.updateAndGet {
            SettingsPackage(
                prefix = entity.prefixBingo,
                lingo = entity.bingoLingoCasting,
                speakNumbers = entity.castSpeakNumbers,
                repeat = entity.repeatCallsCasting,
                ttsLang = formatTTSLang(linguist.ttsManager.currentVoice.value),
                ballCount = entity.ballCount,
                enunciate = entity.enunciateCasting,
                popup = entity.castShowPopup,
                popupDuration = entity.castPopupDuration
            )
        }
        send(newSettings)
    }

    /**
     * Setup is asynchronous: failures reported through the task or thrown at once are only logged,
     * with no retry.
     */
    fun start() {
        Timber.d("Starting")
        try {
            CastContext.getSharedInstance(context, mainExecutor(context))
                .addOnFailureListener {
                    Timber.e(it, "Failed to setup cast context")
                }.addOnCompleteListener {
                    if (it.isSuccessful) {
                        Timber.d("Cast context setup successful.")
                        _sessionManager = it.result.sessionManager
                        it.result.sessionManager.addSessionManagerListener(
                            this,
                            CastSession::class.java
                        )
                        // When the cast context is set up we can start collecting data to send to the
                        // receiver.
                        dataJob = scope.launch {
                            startObserving()
                        }
                    } else {
                        Timber.w(it.exception, "Cast context setup unsuccessful.")
                    }
                }
        } catch (ex: Exception) {
            Timber.w(ex, "Error getting session manager.")
        }
    }

    /**
     * The caches are not cleared, so their contents remain after stopping.
     */
    fun stop() {
        Timber.d("Stopping")
        dataJob?.cancel()
        _sessionManager?.removeSessionManagerListener(this, CastSession::class.java)
        _sessionManager = null
        _session = null
    }

    override fun onSessionEnded(session: CastSession, error: Int) {
        Timber.d("onSessionEnded")
        // A session other than the tracked one ending leaves the current session in place.
        if (session == _session) {
            _session = null
        }
    }

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        Timber.d("onSessionResumed")
        // A resumed session may have missed messages while away, so the full cached state is
        // replayed.
        _session = session
        sendCachedData()
    }

    override fun onSessionStarted(currentSession: CastSession, s: String) {
        Timber.d("Session Started")
        _session = currentSession
        sendCachedData()
    }

    companion object {
        /**
         * The receiver must listen on this same namespace string for sendMessage payloads to reach
         * it.
         */
        private const val NAMESPACE = "urn:x-cast:com.example.bingocaller.castnamespace"
    }

    @Serializable
    sealed interface BasePackage {
        /**
         * Each package sets a fixed default here, which the receiver can use to tell message kinds
         * apart.
         */
        val type: String
    }

    @Serializable
    data class GamePackage(
        override val type: String = "GAME",
        val uncalledCount: Int = 0,
        val calledBalls: IntArray = intArrayOf(),
        val ignored: IntArray = intArrayOf(),
        val ballCount: Int = 0
    ) : BasePackage {
        /**
         * Overridden because a data class compares IntArray fields by reference; contentEquals
         * compares elements, and hashCode uses contentHashCode to stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (other is GamePackage) {
                return this.uncalledCount == other.uncalledCount && this.type == other.type &&
                        this.calledBalls.contentEquals(other.calledBalls) &&
                        this.ignored.contentEquals(other.ignored) &&
                        this.ballCount == other.ballCount
            }
            // For any other type this is reference equality, which is false here.
            return super.equals(other)
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + uncalledCount
            result = 31 * result + calledBalls.contentHashCode()
            result = 31 * result + ignored.contentHashCode()
            result = 31 * result + ballCount
            return result
        }
    }

    @Serializable
    data class PatternPackage(
        override val type: String = "PATTERN",
        val currentPattern: BooleanArray? = null,
        val freeSpace: Boolean = false,
        val currentPatternName: String? = null
    ) : BasePackage {
        /**
         * Same reason as GamePackage for the BooleanArray; the nullable contentEquals treats two
         * null patterns as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other is PatternPackage) {
                return this.type == other.type &&
                        this.freeSpace == other.freeSpace &&
                        this.currentPattern.contentEquals(other.currentPattern) &&
                        this.currentPatternName == other.currentPatternName
            }
            return super.equals(other)
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + (currentPattern?.contentHashCode() ?: 0)
            result = 31 * result + freeSpace.hashCode()
            result = 31 * result + (currentPatternName?.hashCode() ?: 0)
            return result
        }
    }

    @Serializable
    data class BingoPackage(override val type: String = "BINGO", val isBingo: Boolean) :
        BasePackage

    @Serializable
    data class CallPackage(override val type: String = "CALL", val next: String) : BasePackage

    @Serializable
    data class SettingsPackage(
        override val type: String = "SETTINGS",
        val prefix: Boolean = false,
        val lingo: Boolean = false,
        val speakNumbers: Boolean = false,
        val repeat: Boolean = false,
        val ttsLang: String? = null,
        val ballCount: Int = 0,
        val enunciate: Boolean = false,
        val popup: Boolean = false,
        val popupDuration: Int = 4,
    ) : BasePackage {
        /**
         * No array fields here, so these overrides compare and hash every property the same way
         * the generated ones would.
         */
        override fun equals(other: Any?): Boolean {
            if (other is SettingsPackage) {
                return this.prefix == other.prefix && this.lingo == other.lingo &&
                        this.speakNumbers == other.speakNumbers &&
                        this.repeat == other.repeat && this.ttsLang == other.ttsLang &&
                        this.ballCount == other.ballCount && this.enunciate == other.enunciate &&
                        this.type == other.type &&
                        this.popup == other.popup && this.popupDuration == other.popupDuration
            }
            return super.equals(other)
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + prefix.hashCode()
            result = 31 * result + lingo.hashCode()
            result = 31 * result + speakNumbers.hashCode()
            result = 31 * result + repeat.hashCode()
            result = 31 * result + (ttsLang?.hashCode() ?: 0)
            result = 31 * result + ballCount.hashCode()
            result = 31 * result + enunciate.hashCode()
            result = 31 * result + popup.hashCode()
            result = 31 * result + popupDuration.hashCode()
            return result
        }
    }
}
