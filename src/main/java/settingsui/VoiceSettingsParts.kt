/*
 * Returns, by kind, the view model store, creation extras or factory of the activity hosting
 * SettingsVoiceFragment, for use in a viewModels lookup.
 */
package settingsui

import net.fenrero.bingocaller.views.settings.newsettings.SettingsVoiceFragment

/** Hilt entry point of the voice settings screen (it takes the linguist from the singleton component). */
interface SettingsVoiceComponentEntryPoint

/**
 * Supplies the activity's view model store (kind 0), creation extras (1) or factory (any other),
 * so the voice screen shares the activity's settings view model.
 */
class SettingsOwnerSupplier(private val fragment: SettingsVoiceFragment, private val kind: Int) : () -> Any {
    /**
     * requireActivity throws when the fragment is not attached.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
