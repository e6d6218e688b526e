/*
 * Adapts values coming from upstream flows, with kind choosing what happens to each one. Kind 0
 * wraps a stored preference string in StoredData and forwards it. Kind 1 pushes SettingsEntity
 * values into the voice settings screen. Kind 2 forwards each value unchanged but records any
 * failure in extra before rethrowing it. Any other kind, which the secondary constructor sets as
 * 3, reads numbers and emits START once.
 */
package app.flow

import androidx.constraintlayout.widget.ConstraintLayout

import app.speech.VoiceOption

import net.fenrero.bingocaller.data.repository.db.SettingsEntity
import net.fenrero.bingocaller.views.settings.newsettings.SettingsVoiceFragment

import w4.H
import w4.f_2

class CollectorAdapter(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : f_2<Any?> {

    /**
     * Builds the counting variant, whose extra holds the once-only flag that onCount reads and
     * sets.
     */
    constructor(
        extra: i4.p,
        target: f_2<Any?>,
    ) : this(3, target, extra)

    // Emits START once, on the first count above zero.
    @Suppress("UNCHECKED_CAST")
    suspend fun onCount(count: Int) {
        // Zero or negative counts are ignored, so START waits for the first positive count.
        if (count > 0) {
            val started = extra as i4.p
            // The flag is set before emitting, so later positive counts send nothing, even after
            // an emit that failed.
            if (!started.a) {
                started.a = true
                (target as f_2<Any?>).emit(H.START)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val preferences = value as f0.b_2
                val data = StoredData(preferences.b(StoreKeys.VALUE) as String?)
                (target as f_2<Any?>).emit(data)
            }

            1 -> {
                val settings = value as SettingsEntity
                val fragment = target as SettingsVoiceFragment
                fragment.binding.voiceNumbers.isChecked = settings.speakNumbers
                fragment.binding.voiceSpeechRate
                    .setSummary(fragment.getString(2131952088, settings.speechRate))

                fragment.binding.voiceRepeats.isChecked = settings.repeatCalls
                fragment.binding.voiceEnunciate.isChecked = settings.enunciate
                fragment.binding.voiceBingoLingo.isChecked = settings.bingoLingo

                fragment.binding.voiceSelection.setSummary(
                    (fragment._linguist.engine.currentVoice.j() as VoiceOption?)?.providerName ?: ""
                )

                // extra must hold at least five layouts, and all five are enabled only while
                // speakNumbers is on.
                val layouts = extra as Array<ConstraintLayout>
                for (i in 0 until 5) {
                    layouts[i].isEnabled = settings.speakNumbers
                }
            }

            2 -> {
                try {
                    (target as f_2<Any?>).emit(value)
                } catch (e: Throwable) {
                    (extra as i4.r_2<Throwable?>).a = e
                    throw e
                }
            }

            else -> onCount((value as Number).toInt())
        }
    }
}
