package delegates

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding as a delegated property: bound from the fragment's view on first read,
 * dropped (after [onDestroy] is told) when the view is destroyed, bound again for the next view.
 */
class BindingProperty<T : Any>(
    private val fragment: Fragment,
    private val binder: (View) -> T,
    private val onDestroy: (T) -> Unit,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding?.let(onDestroy)
                    binding = null
                }
            })
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: binder(fragment.requireView()).also { binding = it }
}
