package net.fenrero.bingocaller.views.patterns.editor

import app.base.fragment.InjectableFragment
import kotlin.reflect.KProperty

/**
 * The pattern editor, kind 2 of InjectableFragment (layout 0x7f0c00a1). Only what its callers in
 * the build use so far; the screen itself comes with the patterns issue.
 */
class PatternEditorFragment : InjectableFragment(2) {
    companion object {
        /** The fragment's delegated properties (none yet), read by ConfirmDialogListener. */
        @JvmField val propertyRefs: Array<KProperty<*>> = emptyArray()
    }
}
