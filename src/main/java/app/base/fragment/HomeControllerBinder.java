/*
 * Binds an inflated home layout to a HomeBinding by looking up each child view by resource ID. It
 * is exposed as a one-argument function reference, so it can be passed wherever a View-to-binding
 * function is expected. Required views are checked one after another, and the first missing one
 * stops the bind with an exception naming its resource. A few lookups are allowed to come back
 * null.
 */
package app.base.fragment;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import databinding.HomeBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.upscoot.bingoutils.BingoCardView;

import net.fenrero.bingocaller.widgets.BingoBall;
import net.fenrero.bingocaller.widgets.PatternDisplay;

import nl.dionsegijn.konfetti.KonfettiView;

public final class HomeControllerBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * A single shared instance that holds no state. The constructor arguments describe the
     * referenced function: arity 1, owning class, name, JVM signature and flags.
     */
    public static final HomeControllerBinder INSTANCE = new HomeControllerBinder(1, HomeBinding.class, "bind", "bind(Landroid/view/View;)Lnet/fenrero/bingocaller/databinding/HomeControllerBinding;", 0);

    @Override // Function1
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view fails at once, with an error naming parameter p0.
        Intrinsics.checkNotNullParameter(view, "p0");
        // i always holds the ID of the last required view looked up, so when a check fails the
        // code at the end can report which view was missing.
        int i = 2131296403;
        // Each required lookup sits inside the previous one's null check. The views are therefore
        // tested strictly in this order, and nothing after a miss is looked up.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131296403);
        if (textView != null) {
            i = 2131296407;
            LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, 2131296407);
            if (linearProgressIndicator != null) {
                i = 2131296408;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296408);
                if (constraintLayout != null) {
                    i = 2131296418;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131296418);
                    if (textView2 != null) {
                        i = 2131296425;
                        BingoCardView bingoCardView = (BingoCardView) ViewBindings.findChildViewById(view, 2131296425);
                        if (bingoCardView != null) {
                            i = 2131296426;
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131296426);
                            if (nestedScrollView != null) {
                                i = 2131296428;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131296428);
                                if (appCompatTextView != null) {
                                    i = 2131296432;
                                    BottomAppBar bottomAppBar = (BottomAppBar) ViewBindings.findChildViewById(view, 2131296432);
                                    if (bottomAppBar != null) {
                                        i = 2131296434;
                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, 2131296434);
                                        if (coordinatorLayout != null) {
                                            i = 2131296435;
                                            // The top shadow is fetched as a plain View;
                                            // HomeFragmentCallbacks only changes its visibility,
                                            // so no subtype is needed.
                                            View topShadow = ViewBindings.findChildViewById(view, 2131296435);
                                            if (topShadow != null) {
                                                i = 2131296458;
                                                ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, 2131296458);
                                                if (extendedFloatingActionButton != null) {
                                                    i = 2131296469;
                                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131296469);
                                                    if (guideline != null) {
                                                        // This lookup is optional: it has no null check and
                                                        // runs before i changes, so a miss here can never be
                                                        // the reported ID.
                                                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, 2131296497);
                                                        i = 2131296525;
                                                        KonfettiView konfettiView = (KonfettiView) ViewBindings.findChildViewById(view, 2131296525);
                                                        if (konfettiView != null) {
                                                            // Both of these lookups are optional as well; a null
                                                            // result does not stop the bind.
                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296532);
                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296660);
                                                            i = 2131296709;
                                                            BingoBall bingoBall = (BingoBall) ViewBindings.findChildViewById(view, 2131296709);
                                                            if (bingoBall != null) {
                                                                i = 2131296878;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131296878);
                                                                if (textView3 != null) {
                                                                    // The pattern display is optional and is passed to
                                                                    // HomeBinding as found, so it may be null there, and
                                                                    // any code that reads it must allow for that.
                                                                    PatternDisplay patternDisplay = (PatternDisplay) ViewBindings.findChildViewById(view, 2131296926);
                                                                    i = 2131296947;
                                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296947);
                                                                    if (constraintLayout4 != null) {
                                                                        i = 2131296967;
                                                                        // The list and then the bottom shadow are the last
                                                                        // required views; both must exist before the binding
                                                                        // is built.
                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296967);
                                                                        if (recyclerView != null) {
                                                                            i = 2131297141;
                                                                            View bottomShadow = ViewBindings.findChildViewById(view, 2131297141);
                                                                            if (bottomShadow != null) {
                                                                                // The root view itself is cast to ConstraintLayout;
                                                                                // a root of any other type throws ClassCastException
                                                                                // instead of the missing-view error.
                                                                                return new HomeBinding((ConstraintLayout) view, textView, linearProgressIndicator, textView2, bingoCardView, nestedScrollView, appCompatTextView, bottomAppBar, topShadow, extendedFloatingActionButton, konfettiView, bingoBall, textView3, patternDisplay, constraintLayout4, recyclerView, bottomShadow);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null. For example, if the BottomAppBar is
        // absent, i is still 2131296432 and the message ends with that ID's resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The arguments go to FunctionReferenceImpl unchanged; only INSTANCE calls this constructor.
     */
    public HomeControllerBinder(int i, Class cls, String str, String str2, int i6) {
        super(i, cls, str, str2, i6);
    }
}
