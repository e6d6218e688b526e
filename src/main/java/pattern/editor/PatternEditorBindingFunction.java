/*
 * Function reference to PatternEditorBinding.bind. Given the editor's root view, it looks up each
 * child by resource id and builds the binding. Lookups run in a fixed order, and id always holds
 * the id being tried, so the first missing required view ends the chain and its resource name goes
 * into a NullPointerException. The app bar and guideline are fetched but may be absent. The two
 * ConstraintLayouts and two TextInputLayouts are only checked for presence and are not passed on.
 * The root itself is cast to CoordinatorLayout.
 */
package pattern.editor;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.upscoot.bingoutils.BingoCardView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import net.fenrero.bingocaller.databinding.PatternEditorBinding;

public final class PatternEditorBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance. Arity 1 matches the one View parameter, and the name and JVM
     * signature identify the bind method this reference stands for.
     */
    public static final PatternEditorBindingFunction INSTANCE = new PatternEditorBindingFunction(1, PatternEditorBinding.class, "bind",
            "bind(Landroid/view/View;)Lnet/fenrero/bingocaller/databinding/PatternEditorBinding;", 0);

    public PatternEditorBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // looked up but not required
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, 2131296389);
        // id is set before each required lookup, so the final throw names the view that failed.
        // For example, if the card view is missing, id still holds the card view's id when the
        // exception is built.
        int id = 2131296425;
        BingoCardView bingoCardView = (BingoCardView) ViewBindings.findChildViewById(view, 2131296425);
        if (bingoCardView != null) {
            id = 2131296471;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296471);
            if (materialButton != null) {
                id = 2131296596;
                // Presence check only; the layout itself is not kept.
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296596)) != null) {
                    id = 2131296611;
                    MaterialSwitch materialSwitch = (MaterialSwitch) ViewBindings.findChildViewById(view, 2131296611);
                    if (materialSwitch != null) {
                        id = 2131296638;
                        MaterialSwitch materialSwitch2 = (MaterialSwitch) ViewBindings.findChildViewById(view, 2131296638);
                        if (materialSwitch2 != null) {
                            id = 2131296680;
                            // Presence check only, like the first ConstraintLayout.
                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296680)) != null) {
                                id = 2131296930;
                                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296930);
                                if (textInputEditText != null) {
                                    id = 2131296931;
                                    // Presence check only; the binding keeps just the edit text
                                    // inside the layout.
                                    if (((TextInputLayout) ViewBindings.findChildViewById(view, 2131296931)) != null) {
                                        id = 2131296937;
                                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296937);
                                        if (textInputEditText2 != null) {
                                            id = 2131296938;
                                            if (((TextInputLayout) ViewBindings.findChildViewById(view, 2131296938)) != null) {
                                                id = 2131296988;
                                                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, 2131296988);
                                                if (materialButton2 != null) {
                                                    // looked up but not required
                                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131297060);
                                                    id = 2131297139;
                                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297139);
                                                    if (materialToolbar != null) {
                                                        // Reached only when every required view was found.
                                                        // The binding gets the card view, first button, two
                                                        // switches, two edit texts, second button and
                                                        // toolbar in this order.
                                                        return new PatternEditorBinding((CoordinatorLayout) view, bingoCardView, materialButton, materialSwitch, materialSwitch2, textInputEditText, textInputEditText2, materialButton2, materialToolbar);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed required lookup falls through to here. getResourceName turns the numeric id
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
