package net.fenrero.bingocaller.views.exclude

import app.base.fragment.InjectableFragment

/**
 * The exclude screen, kind 1 of InjectableFragment (layout 0x7f0c0040). Only what its callers in
 * the build use so far; the screen itself comes with the exclude issue.
 */
class ExcludeFragment : InjectableFragment(1)
