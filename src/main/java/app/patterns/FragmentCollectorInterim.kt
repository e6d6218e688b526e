package app.patterns

import app.ads.InitialProductsState
import app.ads.PriceState
import app.ads.ProcessedPurchasesState
import app.settings.IapStatus
import kotlinx.coroutines.flow.FlowCollector
import net.fenrero.bingocaller.views.settings.newsettings.SettingsAdsFragment

/**
 * INTERIM: the ads settings screen's mode (any mode but 0) of FragmentCollector.java (same
 * package, kept out): shows the remove-ads row's state. Its mode 0 needs the pattern selector;
 * delete this file when FragmentCollector.java comes into the build.
 */
class FragmentCollector(private val fragment: SettingsAdsFragment, private val mode: Int) : FlowCollector<IapStatus> {
    override suspend fun emit(value: IapStatus) {
        check(mode != 0) { "FragmentCollector mode 0 is not in the build yet" }
        val row = fragment.binding.adsPreference
        // Once purchases are processed, the row is disabled and shows a fixed title and summary.
        // Otherwise it stays enabled and the summary shows the price.
        val purchased = value.purchaseStatus == ProcessedPurchasesState
        row.setEnabled(!purchased)
        if (purchased) {
            row.setTitle(fragment.getString(2131952068))
            row.setSummary(fragment.getString(2131952067))
        } else {
            row.setTitle(fragment.getString(2131952069))
            row.setSummary(when (val price = value.price) {
                is PriceState -> price.price
                InitialProductsState -> fragment.getString(2131952065)
            })
        }
    }
}
