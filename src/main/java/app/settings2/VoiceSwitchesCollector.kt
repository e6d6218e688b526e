/*
 * Collects settingsState into a FragmentViewsCollector that is handed five voice setting rows from
 * the current binding.
 */
package app.settings2

import androidx.constraintlayout.widget.ConstraintLayout
import app.flow.FragmentViewsCollector
import net.fenrero.bingocaller.views.settings.newsettings.SettingsVoiceFragment

internal suspend fun SettingsVoiceFragment.collectVoiceSwitches() {
    // The array is built on every call, so each restart of collection uses the rows of whichever
    // view binding exists at that moment.
    val layouts = arrayOf<ConstraintLayout>(
        binding.engineLayout,
        binding.voiceLayout,
        binding.speechRateLayout,
        binding.pitchLayout,
        binding.previewSwitch
    )
    viewModel.settingsState.collect(FragmentViewsCollector(1, this, layouts))
}
