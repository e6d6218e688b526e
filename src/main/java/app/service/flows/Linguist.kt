/*
 * Keeps an eagerly started state of call speech settings, built from the settings row joined with
 * the newest game, and on its own main-thread scope applies rate and voice to the engine each time
 * those settings or the engine's ready state change.
 */
package app.service.flows

import app.data.dao.GameRepository
import app.data.dao.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Speaks the calls: holds the speech settings of calls (from the settings row) and applies their
 * rate and voice to the text-to-speech engine whenever either changes or the engine gets ready.
 */
class Linguist(
    @JvmField val ttsManager: TtsManager,
    private val gameRepository: GameRepository,
    private val settingsRepository: SettingsRepository,
) {
    class SpeechPrefs(val settings: StateFlow<SpeechSettings>)

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * combine emits only after both the settings and the newest game have emitted once; until then
     * the state holds the default settings given to stateIn.
     */
    val speechPrefs = SpeechPrefs(
        // The settings row with the current game's ball count, which decides the lingo.
        SpeechFlowCollector(settingsRepository.settingsFlow.combine(gameRepository.latestGame) { s, game -> s.copy(ballCount = game.ballCount) }, 0)
            .stateIn(scope, SharingStarted.Eagerly, SpeechSettings(true, true, false, true, 1.0, "")) as StateFlow<SpeechSettings>
    )

    init {
        scope.launch {
            combine(speechPrefs.settings, ttsManager.readyView) { speech, ready -> speech to ready }.collect { (speech, ready) ->
                if (ready) {
                    ttsManager.tts.setSpeechRate(speech.rate.toFloat())
                    // When no voice matches, the engine's voice and the current-voice value stay
                    // as they were.
                    ttsManager.findVoice(speech.voice)?.let {
                        ttsManager.tts.voice = it.voice
                        ttsManager.refreshCurrentVoice()
                    }
                }
            }
        }
    }
}
