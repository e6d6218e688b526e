/*
 * Each invocation reads from the fragment's activity at call time, so it must run while the
 * fragment is attached or requireActivity throws. Any kind other than 0 or 1 yields the factory.
 */
package app.settings2

import net.fenrero.bingocaller.views.settings.newsettings.KeyboardShortcutsFragment

/**
 * Supplies the activity's view model store (kind 0), creation extras (1) or factory (any other),
 * so the shortcuts screen shares the activity's settings view model.
 */
class ShortcutsStoreSupplier(private val fragment: KeyboardShortcutsFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
