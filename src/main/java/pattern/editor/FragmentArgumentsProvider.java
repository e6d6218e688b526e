/*
 * Zero-argument function whose result depends on kind. Kind 0 returns the fragment's arguments
 * Bundle and fails if none were set. Any other kind returns the fragment itself.
 */
package pattern.editor;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.fenrero.bingocaller.views.patterns.editor.PatternEditorFragment;

public final class FragmentArgumentsProvider extends Lambda implements Function0 {
    public final int kind;
    public final PatternEditorFragment fragment;

    public FragmentArgumentsProvider(PatternEditorFragment patternEditorFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = patternEditorFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Fragment fragment = this.fragment;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                // A missing Bundle surfaces as an exception naming the fragment, not as a null
                // result.
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            default:
                return this.fragment;
        }
    }
}
