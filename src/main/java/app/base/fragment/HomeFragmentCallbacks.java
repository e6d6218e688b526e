/*
 * Groups three callbacks for the home fragment. Scroll changes toggle the top and bottom shadows,
 * window insets pad the root and the header, and toolbar menu clicks either navigate or flip
 * visibility. All three reach the views and the view model through the fragment they were built
 * with.
 */
package app.base.fragment;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.view.MenuItem;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.navigation.fragment.FragmentKt;

import net.fenrero.bingocaller.views.controller.HomeFragment;

public final class HomeFragmentCallbacks implements OnApplyWindowInsetsListener, Toolbar.OnMenuItemClickListener, NestedScrollView.OnScrollChangeListener {

    public final HomeFragment fragment;

    public HomeFragmentCallbacks(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i, int oldScrollX, int oldScrollY) {
        KProperty[] kPropertyArr = HomeFragment.propertyRefs;
        // Scroll position as a fraction of the scrollable range.
        double height = (float) i / (nestedScrollView.getChildAt(0).getHeight() - nestedScrollView.getHeight());
        HomeFragment homeFragment = this.fragment;
        // The top shadow is VISIBLE (0) only while the ratio is below 1.0 and the scroll view is
        // shorter than the card; otherwise it is INVISIBLE (4) and keeps its space. In the
        // example, a ratio of 0.5 shows it.
        homeFragment.getBinding().topShadow.setVisibility(height < 1.0d && homeFragment.getBinding().scrollView.getHeight() < homeFragment.getBinding().bingoCard.getHeight() ? 0 : 4);
        // The bottom shadow shows only once the ratio is above 0 and the card is taller than the
        // scroll view. A NaN ratio fails every comparison, so it hides both shadows.
        homeFragment.getBinding().bottomShadow.setVisibility(!(height > 0.0d) || homeFragment.getBinding().scrollView.getHeight() >= homeFragment.getBinding().bingoCard.getHeight() ? 4 : 0);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        KProperty[] kPropertyArr = HomeFragment.propertyRefs;
        Intrinsics.checkNotNullParameter(view, "v");
        // Only the left and top insets are applied to the root; the root keeps its own right and
        // bottom padding.
        Insets insets = windowInsets.getInsets(135);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        HomeFragment homeFragment = this.fragment;
        View root = homeFragment.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        int paddingRight = root.getPaddingRight();
        int paddingBottom = root.getPaddingBottom();
        root.setPadding(insets.left, insets.top, paddingRight, paddingBottom);
        int i = insets.right;
        // A right inset goes into the header text's right padding and the FAB end margin instead.
        // The insets are then consumed, so child views do not apply them again. With no right
        // inset, they pass on unchanged.
        if (i > 0) {
            View view2 = homeFragment.getBinding().headerText;
            view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), i, view2.getPaddingBottom());
            homeFragment.getBinding().bottomAppBar.setFabAlignmentModeEndMargin(i);
            return WindowInsetsCompat.CONSUMED;
        }
        return windowInsets;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        KProperty[] kPropertyArr = HomeFragment.propertyRefs;
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        Unit unitValue = Unit.INSTANCE;
        HomeFragment homeFragment = this.fragment;
        boolean z = true;
        if (itemId == 2131296762) {
            FragmentKt.findNavController(homeFragment).navigate(2131296329);
        } else if (itemId == 2131296761) {
            // The new value is the opposite of the item's current checked state, so each click
            // flips it.
            homeFragment.getViewModel().onVisibilityChanged(!menuItem.isChecked());
        } else {
            // Unit or null records whether the item was handled: true for the two known IDs, and
            // false for any other so the toolbar can pass the click on.
            unitValue = null;
        }
        return unitValue == null ? false : z;
    }
}
