/*
 * Each screen view is held under two or more field names. The constructor names are fixed by id
 * order and, as the trailing comments show, describe different rows from the ones they hold. The
 * fields after the constructor point at the same objects under names that match those rows. Hiding
 * or changing a view through any one name changes it under every name.
 */
package databinding

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import net.fenrero.bingocaller.widgets.SimplePreference
import net.fenrero.bingocaller.widgets.SwitchPreference

/**
 * View binding of settings_voice. The constructor takes the views in id order under the fields the
 * screen wires; the collectors read the same views under the names after the constructor.
 */
class SettingsVoiceBinding(
    @JvmField val root: CoordinatorLayout,
    @JvmField val enableAnnounceNextCall: SwitchPreference, // bingo lingo
    @JvmField val castVolume: SimplePreference, // speech engine
    @JvmField val enableAnnounceGameInfo: SwitchPreference, // enunciate
    @JvmField val enableAnnounceCall0: SwitchPreference, // repeat calls
    @JvmField val language: SimplePreference, // speech rate
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val enableAnnounceCaller: SwitchPreference, // speak numbers
    @JvmField val testVoices: SimplePreference, // voice
) {
    @JvmField val voiceNumbers = enableAnnounceCaller
    @JvmField val voiceRepeats = enableAnnounceCall0
    @JvmField val voiceEnunciate = enableAnnounceGameInfo
    @JvmField val voiceBingoLingo = enableAnnounceNextCall
    @JvmField val voiceSpeechRate = language
    @JvmField val voiceSelection = testVoices

    // The rows that only matter while numbers are spoken.
    @JvmField val engineLayout = castVolume
    /**
     * voiceLayout and voiceSelection are the same view, testVoices; likewise, speechRateLayout and
     * voiceSpeechRate are both language.
     */
    @JvmField val voiceLayout = testVoices
    @JvmField val speechRateLayout = language
    /**
     * pitchLayout is the repeat-calls switch and previewSwitch is the enunciate switch, so
     * changing their visibility also changes voiceRepeats and voiceEnunciate.
     */
    @JvmField val pitchLayout = enableAnnounceCall0
    @JvmField val previewSwitch = enableAnnounceGameInfo
}

/** View binding of the TTS languages screen (tts_languages). */
class ListToolbarBinding(@JvmField val recyclerView: RecyclerView, @JvmField val toolbar: MaterialToolbar)
