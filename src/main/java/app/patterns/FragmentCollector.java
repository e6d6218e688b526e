/*
 * Routes values from a flow into one fragment, chosen by a mode number fixed at construction. emit
 * does the fragment's work inline and returns Unit in both modes without suspending, while
 * getFunctionDelegate exposes the matching fragment method as a bound function reference that
 * equals and hashCode compare.
 */
package app.patterns;

import androidx.fragment.app.Fragment;

import kotlin.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import net.fenrero.bingocaller.data.repository.db.PatternEntity;
import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment;
import net.fenrero.bingocaller.views.settings.newsettings.SettingsAdsFragment;

import app.binding.AdsSettingsBinding;

import app.ads.InitialProductsState;
import app.ads.Price;
import app.ads.PriceState;
import app.ads.ProcessedPurchasesState;

import app.settings.IapStatus;

/**
 * This class adapts a fragment method into a FlowCollector. Mode 0 forwards a PatternEntity to
 * showPattern, and any other mode updates the ads preference. The fragment must be the
 * class that matches the mode, or the cast fails.
 */
public final class FragmentCollector implements FlowCollector, FunctionAdapter {
    /**
     * 0 selects the pattern-selector path; any other value, not just 1, selects the ads-settings
     * path.
     */
    public final int mode;
    public final Fragment fragment;

    public FragmentCollector(Fragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        // The reference is bound to the fragment, so this cast throws if the fragment does not
        // match the mode, and equals and hashCode inherit that failure.
        switch (this.mode) {
            case 0:
                return new FunctionReferenceImpl(2, (PatternSelectorFragment) this.fragment, PatternSelectorFragment.class, "showPattern", "showPattern(Lnet/fenrero/bingocaller/data/repository/db/PatternEntity;)V", 0);
            default:
                return new FunctionReferenceImpl(2, (SettingsAdsFragment) this.fragment, SettingsAdsFragment.class, "updatePrice", "updatePrice(Lapp/settings/IapStatus;)V", 0);
        }
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Price price;
        boolean areEqual;
        AdsSettingsBinding binding;
        Unit unitValue = Unit.INSTANCE;
        Fragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                PatternEntity patternEntity = (PatternEntity) obj;
                PatternSelectorFragment patternSelectorFragment = (PatternSelectorFragment) fragment;
                PatternSelectorFragment.showPattern(patternSelectorFragment, patternEntity);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unitValue;
            default:
                IapStatus iapStatus = (IapStatus) obj;
                SettingsAdsFragment settingsAdsFragment = (SettingsAdsFragment) fragment;
                // getClass() throws NullPointerException on a null fragment before any binding
                // access.
                settingsAdsFragment.getClass();
                // A purchase counts as done only when purchaseStatus equals
                // ProcessedPurchasesState.INSTANCE; the preference is then disabled so it cannot
                // be tapped, and it is enabled in every other state.
                areEqual = Intrinsics.areEqual(iapStatus.purchaseStatus, ProcessedPurchasesState.INSTANCE);
                binding = settingsAdsFragment.getBinding();
                binding.adsPreference.setEnabled(!areEqual);
                if (areEqual) {
                    // For a finished purchase, both the title and the summary come from fixed
                    // string resources.
                    settingsAdsFragment.getBinding().adsPreference.setTitle(settingsAdsFragment.getString(2131952068));
                    settingsAdsFragment.getBinding().adsPreference.setSummary(settingsAdsFragment.getString(2131952067));
                } else {
                    settingsAdsFragment.getBinding().adsPreference.setTitle(settingsAdsFragment.getString(2131952069));
                    AdsSettingsBinding binding2 = settingsAdsFragment.getBinding();
                    // When not yet purchased, the summary is the product price if known, so a
                    // PriceState holding "$1.99" shows "$1.99"; InitialProductsState shows a fixed
                    // string resource instead.
                    price = iapStatus.price;
                    String string;
                    if (price instanceof PriceState) {
                        string = ((PriceState) price).price;
                    } else {
                        // Any other Price subtype throws NoWhenBranchMatchedException rather than
                        // leaving the summary unchanged.
                        if (!Intrinsics.areEqual(price, InitialProductsState.INSTANCE)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        string = settingsAdsFragment.getString(2131952065);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    }
                    binding2.adsPreference.setSummary(string);
                }
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unitValue;
        }
    }

    /**
     * Two collectors are equal when their bound references are, so instances with the same mode
     * and fragment compare equal, and hashCode uses the same reference to keep their hashes equal.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        switch (this.mode) {
            case 0:
                if ((obj instanceof FlowCollector) && (obj instanceof FunctionAdapter)) {
                    return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            default:
                if ((obj instanceof FlowCollector) && (obj instanceof FunctionAdapter)) {
                    return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
