/*
 * Fills the voice screen's rows from each settings row it receives: four switches and the speech
 * rate come from the row, while the voice label comes from the text-to-speech manager's current
 * voice.
 */
package app.flow

import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.flow.FlowCollector
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.data.repository.db.SettingsEntity
import net.fenrero.bingocaller.views.settings.newsettings.SettingsVoiceFragment

/**
 * The voice settings screen's collector (kind 1 of the R8-merged app/flow/CollectorAdapter, whose
 * other kinds are library code): shows the switches, the speech rate and the current voice of each
 * settings row, and enables [layouts] only while numbers are spoken.
 */
class FragmentViewsCollector(private val kind: Int, private val target: Any, private val layouts: Array<ConstraintLayout>) : FlowCollector<SettingsEntity> {
    override suspend fun emit(value: SettingsEntity) {
        when (kind) {
            1 -> {
                val fragment = target as SettingsVoiceFragment
                val binding = fragment.getBinding()
                binding.voiceNumbers.setChecked(value.speakNumbers)
                // The rate is the format argument of speech_rate_format, so how it reads depends
                // on that string resource.
                binding.voiceSpeechRate.setSummary(fragment.getString(R.string.speech_rate_format, value.speechRate))
                binding.voiceRepeats.setChecked(value.repeatCalls)
                binding.voiceEnunciate.setChecked(value.enunciate)
                binding.voiceBingoLingo.setChecked(value.bingoLingo)
                // Read at emission time, so a voice change that brings no new settings row is not
                // shown here; no current voice gives an empty summary.
                binding.voiceSelection.setSummary(fragment.settingsStore.ttsManager.currentVoice.value?.displayName ?: "")
                // layouts holds at least five rows; they are enabled only while numbers are spoken.
                for (i in 0 until 5) {
                    // Only indexes 0 to 4 are set; any row past the fifth keeps its state.
                    layouts[i].isEnabled = value.speakNumbers
                }
            }
            else -> throw IllegalArgumentException("No views collector $kind")
        }
    }
}
