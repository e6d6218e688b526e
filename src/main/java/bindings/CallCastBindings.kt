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

/** View binding of settings_cast (constructor in id order). */
class CastSettingsBinding(
    @JvmField val actionPreference: SimplePreference, // cast popup duration
    @JvmField val firstSwitch: SwitchPreference, // show the popup
    @JvmField val secondSwitch: SwitchPreference, // enunciate
    @JvmField val hiddenPreference: SimplePreference, // language (hidden)
    @JvmField val thirdSwitch: SwitchPreference, // repeat calls
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val fourthSwitch: SwitchPreference, // speak the numbers
)
