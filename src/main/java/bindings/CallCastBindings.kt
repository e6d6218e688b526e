package bindings

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.MaterialToolbar
import net.fenrero.bingocaller.widgets.SimplePreference
import net.fenrero.bingocaller.widgets.SwitchPreference

/** View binding of settings_call (constructor in id order; the root needs a LayoutTransition). */
class CallSettingsBinding(
    @JvmField val root: CoordinatorLayout,
    @JvmField val autoMode: SwitchPreference,
    @JvmField val autoSeconds: SimplePreference,
    @JvmField val callByBoardConfirm: SwitchPreference,
    @JvmField val callByBoardMethod: SimplePreference,
    @JvmField val callOrder: SimplePreference,
    @JvmField val popupDuration: SimplePreference,
    @JvmField val showBingoLingo: SwitchPreference,
    @JvmField val showPopup: SwitchPreference,
    @JvmField val reverseCall: SwitchPreference,
    @JvmField val toolbar: MaterialToolbar,
)

