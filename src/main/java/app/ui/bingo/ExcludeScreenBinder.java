/*
 * Builds an ExcludeScreenBinding from the inflated exclude screen by looking up each required
 * child view by ID in a fixed order and passing the views it finds to the binding's constructor.
 * Callers use the shared BINDER instance, a function reference that they invoke with the root
 * view. The lookups are nested, so the first missing view stops the chain. A local ID variable
 * records which lookup is in progress, so the final exception can name the missing view. Some
 * views, such as the app bar and the chip group, are only checked for presence and are not kept in
 * the binding.
 */
package app.ui.bingo;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.upscoot.bingoutils.BingoCardView;

import databinding.ExcludeScreenBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import net.fenrero.bingocaller.R;

/**
 * Function reference that binds the exclude screen layout to {@link ExcludeScreenBinding}.
 */
public final class ExcludeScreenBinder extends FunctionReferenceImpl implements Function1 {
  /**
   * The static block creates this single instance. invoke keeps no state between calls, so one
   * instance can serve every binding.
   */
  public static final ExcludeScreenBinder BINDER;

  public ExcludeScreenBinder(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  static {
    // Arity 1 and the name and signature of ExcludeScreenBinding.bind are metadata that Kotlin
    // uses for reflection and for equality of function references. invoke below does the actual
    // binding.
    BINDER = new ExcludeScreenBinder(1,
        ExcludeScreenBinding.class, "bind",
        "bind(Landroid/view/View;)Lnet/fenrero/bingocaller/databinding/ExcludeScreenBinding;", 0);
  }

  @Override
  public final Object invoke(Object o) {
    // The argument must be the root View of the exclude layout. A non-View argument throws
    // ClassCastException here, and a null one fails the parameter check on the next line.
    View p0 = (View) o;
    View viewInflated;
    Intrinsics.checkNotNullParameter(p0, "p0");
    // id is set before each lookup, so if the app bar is missing the error names the app bar.
    // Every later step overwrites id in the same way.
    int id = R.id.appbar;
    if ((AppBarLayout) ViewBindings.findChildViewById(p0, R.id.appbar) != null) {
      id = R.id.app_main;
      NestedScrollView appMain = (NestedScrollView) ViewBindings.findChildViewById(p0, R.id.app_main);
      if (appMain != null) {
        id = R.id.arc_start_main;
        viewInflated = ViewBindings.findChildViewById(p0, R.id.arc_start_main);
        if (viewInflated != null) {
          id = R.id.range_0;
          Chip range0 = (Chip) ViewBindings.findChildViewById(p0, R.id.range_0);
          if (range0 != null) {
            id = R.id.range_1;
            Chip range1 = (Chip) ViewBindings.findChildViewById(p0, R.id.range_1);
            if (range1 != null) {
              id = R.id.range_2;
              Chip range2 = (Chip) ViewBindings.findChildViewById(p0, R.id.range_2);
              if (range2 != null) {
                id = R.id.range_3;
                Chip range3 = (Chip) ViewBindings.findChildViewById(p0, R.id.range_3);
                if (range3 != null) {
                  id = R.id.range_4;
                  Chip range4 = (Chip) ViewBindings.findChildViewById(p0, R.id.range_4);
                  if (range4 != null) {
                    id = R.id.range_5;
                    Chip range5 = (Chip) ViewBindings.findChildViewById(p0, R.id.range_5);
                    if (range5 != null) {
                      id = R.id.ranges;
                      // The chip group that holds the range chips must exist, but it is not passed
                      // to the binding.
                      if ((ChipGroup) ViewBindings.findChildViewById(p0, R.id.ranges) != null) {
                        id = R.id.select_even;
                        Chip selectEven = (Chip) ViewBindings.findChildViewById(p0, R.id.select_even);
                        if (selectEven != null) {
                          id = R.id.select_odd;
                          Chip selectOdd = (Chip) ViewBindings.findChildViewById(p0, R.id.select_odd);
                          if (selectOdd != null) {
                            id = R.id.reset_exclude_cards;
                            Chip resetExcludeCards = (Chip) ViewBindings.findChildViewById(p0, R.id.reset_exclude_cards);
                            if (resetExcludeCards != null) {
                              id = R.id.toExclude;
                              BingoCardView toExclude = (BingoCardView) ViewBindings.findChildViewById(p0, R.id.toExclude);
                              if (toExclude != null) {
                                id = R.id.win_formats;
                                if ((TextView) ViewBindings.findChildViewById(p0, R.id.win_formats) != null) {
                                  id = R.id.win_formats_card;
                                  if ((MaterialCardView) ViewBindings.findChildViewById(p0, R.id.win_formats_card) != null) {
                                    // The root view itself becomes the container. It is cast
                                    // rather than searched for, so a root of another type throws
                                    // ClassCastException instead of the missing-view error.
                                    ConstraintLayout containerMain = (ConstraintLayout) p0;
                                    // This guideline is read without a null check, so a missing
                                    // guideline does not make binding fail.
                                    Guideline arcEndMain = (Guideline) ViewBindings.findChildViewById(p0, R.id.arc_end_main);
                                    id = R.id.exclude_cards_toolbar;
                                    MaterialToolbar excludeCardsToolbar = (MaterialToolbar) ViewBindings.findChildViewById(p0, R.id.exclude_cards_toolbar);
                                    if (excludeCardsToolbar != null) {
                                      id = R.id.toolbar_shadow;
                                      View toolbarShadow = ViewBindings.findChildViewById(p0, R.id.toolbar_shadow);
                                      if (toolbarShadow != null) {
                                        return new ExcludeScreenBinding(containerMain,
                                            appMain, viewInflated,
                                            range0, range1, range2, range3, range4, range5,
                                            selectEven, selectOdd,
                                            resetExcludeCards, toExclude,
                                            excludeCardsToolbar, toolbarShadow);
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
    // Reached only when a lookup returned null. For example, if range_3 is missing, id still holds
    // R.id.range_3 at this point, and the message ends with that resource's name.
    String resourceName = p0.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
