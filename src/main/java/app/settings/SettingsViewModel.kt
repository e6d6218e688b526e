/*
 * Holds the repositories, the caller, the analytics and the billing manager the settings screens
 * use. It exposes the settings row, the premium status and the shortcut list as flows. Writes go
 * through this package's extension functions. saveCallOrder and saveCallByBoardMethod launch them
 * in viewModelScope, so they are cancelled when the view model is cleared. The screens see the
 * result through settingsState, since nothing is returned to them.
 */
package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.BillingManager
import app.ads.Price
import app.ads.PurchaseStatus
import app.analytics.Analytics
import app.data.dao.GameRepository
import app.data.dao.PatternRepository
import app.data.dao.SettingsRepository
import app.data.dao.ShortcutDefaults
import app.service.flows.BingoCaller
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.data.CallByBoardMethod
import net.fenrero.bingocaller.data.CallOrder
import net.fenrero.bingocaller.data.repository.db.SettingsEntity
import net.fenrero.bingocaller.data.repository.db.ShortcutEntity

/**
 * The settings screens' view model (views/settings/newsettings), shared through the activity. Its
 * jobs are the extension functions in this package (SetExpandedCallButton, SetBallCount, ...),
 * each writing one settings column.
 */
class SettingsViewModel(
    @JvmField val settingsRepository: SettingsRepository,
    @JvmField val gameRepository: GameRepository,
    @JvmField val patternRepository: PatternRepository,
    @JvmField val timer: BingoCaller,
    @JvmField val analytics: Analytics,
    @JvmField val billing: BillingManager,
) : ViewModel() {
    /** The remove-ads price and purchase state; purchased whenever the settings say ad-free. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val premiumState: Flow<IapStatus> = combine(settingsRepository.settingsFlow, billing.purchaseStatus, billing.price,
        IapStatusCombineLambda(4, null) as suspend (SettingsEntity, PurchaseStatus, Price) -> IapStatus)

    /** The settings row; the default row until the database has answered. */
    @JvmField
    val settingsState: StateFlow<SettingsEntity> =
        settingsRepository.settingsFlow.stateIn(viewModelScope, SharingStarted.Eagerly, SettingsEntity())

    /** Every pattern on the list (the enabled ones), as the export file writes them. */
    suspend fun loadPatterns(): List<PatternIOItem> = patternRepository._dao.getEnabledPatterns().map {
        // Each enabled pattern is copied field by field into a PatternIOItem in the same order. No
        // enabled patterns give an empty list.
        PatternIOItem(it.name, it.description, it.states, it.excludeBalls, it.freeSpace, it.patternUUID)
    }

    /** The keyboard shortcuts (the defaults). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val shortcutsState: Flow<List<ShortcutEntity>> = ShortcutDefaults.defaultShortcuts() as Flow<List<ShortcutEntity>>

    /** The call order dialog's choice: writes callOrder ([setCallOrder], DaoIntCallable variant 2). */
    fun saveCallOrder(order: CallOrder) {
        // Returns at once without waiting for the write. A failure in the write is never thrown
        // back to the caller of this method.
        viewModelScope.launch { setCallOrder(order) }
    }

    /** The call-by-board dialog's choice: writes callByBoardMethod ([setCallByBoardMethod], DaoCallable kind 2). */
    fun saveCallByBoardMethod(method: CallByBoardMethod) {
        // Each call launches its own coroutine, so two quick calls are not ordered against each
        // other by this method.
        viewModelScope.launch { setCallByBoardMethod(method) }
    }
}
