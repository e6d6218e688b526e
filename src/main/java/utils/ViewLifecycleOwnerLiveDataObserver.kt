/*
 * Receives each view lifecycle owner the fragment publishes and attaches an observer that holds
 * the delegate to that owner's lifecycle. The null published when a view goes away is skipped.
 */
package utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import net.fenrero.bingocaller.utils.`FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1`

/** Follows each new view lifecycle of the delegate's fragment, so the binding is dropped with its view. */
class ViewLifecycleOwnerLiveDataObserver(private val delegate: FragmentViewBindingDelegate<*>) : Observer<LifecycleOwner?> {
    override fun onChanged(value: LifecycleOwner?) {
        value?.lifecycle?.addObserver(`FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1`(delegate))
    }
}
