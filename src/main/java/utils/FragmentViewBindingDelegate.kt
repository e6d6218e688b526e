/*
 * Caches a view binding for each view lifecycle. getValue returns the cached binding, or builds
 * one from requireView with viewBindingFactory. The observer registered at construction is given
 * this delegate, so it can reach binding and onDestroyed as the view comes and goes.
 */
package utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import net.fenrero.bingocaller.utils.`FragmentViewBindingDelegate$1`

/**
 * A fragment's view binding as a property: bound from the fragment's view on first use, handed to
 * [onDestroyed] and dropped when the view is destroyed (the observers in
 * net.fenrero.bingocaller.utils follow the view lifecycle from the fragment's onCreate to its
 * onDestroy).
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    @JvmField val fragment: Fragment,
    @JvmField val viewBindingFactory: (View) -> T,
    @JvmField val onDestroyed: ((T) -> Unit)? = null,
) : ReadOnlyProperty<Fragment, T> {
    /**
     * Holds the binding for the current view, and is null before the first read.
     */
    @JvmField var binding: T? = null

    init {
        fragment.lifecycle.addObserver(`FragmentViewBindingDelegate$1`(this))
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        // requireView throws when no view exists, for example before onCreateView or after
        // onDestroyView.
        val bound = viewBindingFactory(thisRef.requireView())
        // Kept only while the view lives: read in onDestroyView, it is bound again and not kept.
        if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) binding = bound
        return bound
    }
}
