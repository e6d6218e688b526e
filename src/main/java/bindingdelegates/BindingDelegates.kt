package bindingdelegates

import android.view.View
import androidx.fragment.app.Fragment
import delegates.BindingProperty

/** Builds fragments' view-binding delegates. */
object BindingDelegates {
    /** [fragment]'s binding made by [binder] from its view; [onDestroy] gets it when the view goes. */
    @JvmStatic
    fun <T : Any> viewBinding(fragment: Fragment, binder: (View) -> T, onDestroy: (T) -> Unit): BindingProperty<T> =
        BindingProperty(fragment, binder, onDestroy)
}
