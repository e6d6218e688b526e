/*
 * Gives each subclass a context and a layout inflater wrapped by Hilt's FragmentComponentManager.
 * The manager is created lazily, and injection runs on the first onAttach. getContext, onAttach
 * and the inflater all rely on componentContext, which ensureComponentContext builds once. The
 * view model factory is wrapped by Hilt's default fragment factory.
 */
package basefragments

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.FragmentComponentImpl
import net.fenrero.bingocaller.views.purchase.PurchaseFragment

/**
 * Shared Hilt base of the fragments built on it (Hilt's generated code, written by hand): supplies
 * the component context and injects the fragment once it is attached. [kind] names the fragment:
 * 5 is the remove-ads screen ([PurchaseFragment], given the billing manager).
 */
abstract class BaseFragment(@LayoutRes layout: Int, @JvmField val kind: Int) : Fragment(layout), GeneratedComponentManager<Any> {
    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false
    /**
     * Works with the double check in generatedComponent so only one manager is created, even if
     * two threads ask at once.
     */
    @Volatile private var componentManager: FragmentComponentManager? = null
    /**
     * Limits injection to once, even if the fragment is detached and attached again.
     */
    private var injected = false

    override fun generatedComponent(): Any =
        (componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }).generatedComponent()

    override fun getContext(): Context? {
        // Before attachment this returns null. disableGetContextFix is only set once the wrapper
        // exists, so when that flag is true the earlier wrapper is returned even after detachment.
        if (super.getContext() == null && !disableGetContextFix) return null
        ensureComponentContext()
        return componentContext
    }

    private fun ensureComponentContext() {
        if (componentContext == null) {
            // The wrapper and the flag are both taken from the base context on the first call
            // only.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
        if (!injected) {
            injected = true
            val component = generatedComponent() as FragmentComponentImpl
            when (kind) {
                // Kind 5 must be a PurchaseFragment or the cast throws. Any other kind throws
                // IllegalArgumentException on first attach, after injected is already true.
                5 -> (this as PurchaseFragment).binding = component.singletonComponent.billingManagerProvider.get()
                else -> throw IllegalArgumentException("BaseFragment kind $kind has no live caller")
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with the wrapped context lets the views inflated from the layout
        // reach the same component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
