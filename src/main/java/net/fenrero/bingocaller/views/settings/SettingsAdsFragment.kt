/*
 * Shows the advertising settings screen, with rows for removing ads, resetting purchases and a
 * test button. Attaching builds the component and runs inject, which stores the billing manager,
 * and onViewCreated needs that manager, so it must follow onAttach. After binding the rows,
 * onViewCreated starts a billing connection when none is active or pending and launches a state
 * collector in the view lifecycle scope. It then hides the two purchase rows and shows the test
 * button only when isDebug and flags.windowBilling are both true.
 */
package net.fenrero.bingocaller.views.settings

import ads.AdsRepository
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.room.v0_2
import billing.BillingFlow
import billing.BillingManager
import com.google.android.material.appbar.MaterialToolbar
import component.GeneratedComponent
import di.AdsComponent
import injection.ActivityComponentManager
import injection.FragmentContextWrapper
import kotlinx.coroutines.launch
import layouts.TtsEnginesBinding
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.widgets.SimplePreference
import support.FragmentContextHelper
import ui.AdsClickListener
import ui.AdsFragmentInjector
import ui.AdsStateCollector
import ui.SettingsViewModel
import viewlookup.ViewLookup

/**
 * The settings menu for Advertising
 */
class SettingsAdsFragment : Fragment(R.layout.settings_menu_ads), GeneratedComponent {

    var componentContext: FragmentContextWrapper? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null
    /**
     * Set only by inject; reading it in onViewCreated before onAttach has run would throw because
     * it is lateinit.
     */
    lateinit var billingManager: BillingManager
    lateinit var _binding: TtsEnginesBinding
    var disableGetContextFix = false
    val componentManagerLock = Any()
    /**
     * Lets inject run once, although both onAttach overloads call it.
     */
    var injected = false

    val viewModel: SettingsViewModel by viewModels()

    val binding: TtsEnginesBinding
        get() = _binding

    /**
     * Same double-checked locking as in the account fragment: the volatile field is read without
     * the lock, and the lock is taken only while the field is still null.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Returns null only when there is no host context and the flag is false; otherwise it returns
     * the wrapper.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentContextHelper.getViewModelFactory(this, super.defaultViewModelProviderFactory)

    // Wraps the host context once so that injected dependencies resolve against this fragment
    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentContextHelper.isGetContextFixDisabled(super.getContext())
        }
    }

    // Resolves the dependencies from the component once; only the billing manager is kept
    fun inject() {
        if (!injected) {
            injected = true
            // Both casts must succeed, or a ClassCastException stops the attach.
            val component = generatedComponent() as AdsFragmentInjector as AdsComponent
            component.activityComponent.billingFlowProvider.get() as BillingFlow
            val appComponent = component.appComponent
            appComponent.adsRepositoryProvider.get() as AdsRepository
            billingManager = appComponent.billingManagerProvider.get() as BillingManager
        }
    }

    /**
     * Runs before onViewCreated, so billingManager is set by the time the view is bound.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up every required child view; on failure the last looked-up id names the missing view
        var id = R.id.remove_ads
        bind@ do {
            val removeAds = ViewLookup.findChildViewById(view, id) as SimplePreference? ?: break@bind
            id = R.id.reset_purchases
            val resetPurchases = ViewLookup.findChildViewById(view, id) as SimplePreference? ?: break@bind
            id = R.id.settings_menu_scroll_view
            ViewLookup.findChildViewById(view, id) as NestedScrollView? ?: break@bind
            id = R.id.test_btn
            val testBtn = ViewLookup.findChildViewById(view, id) as SimplePreference? ?: break@bind
            id = R.id.top_app_bar
            val topAppBar = ViewLookup.findChildViewById(view, id) as MaterialToolbar? ?: break@bind
            val root = view as CoordinatorLayout
            _binding = TtsEnginesBinding(removeAds, resetPurchases, testBtn, topAppBar, 5)

            binding.topAppBar.setNavigationOnClickListener(
                AdsClickListener(this, 0),
            )

            // Skips startConnection while the manager reports connected or connecting, so a
            // recreated view does not start a second connection.
            if (!billingManager.connectionState.value.isConnectedOrConnecting()) {
                billingManager.startConnection()
            }

            // Cancelled with the view lifecycle, so each new view gets its own collector.
            viewLifecycleOwner.lifecycleScope.launch(block = AdsStateCollector(this, null, 1))

            // Both purchase rows start hidden every time the view is created.
            with(binding.removeAds) {
                isVisible = false
            }
            with(binding.resetPurchases) {
                isVisible = false
            }

            with(binding.testBtn) {
                setOnClickListener(
                    AdsClickListener(this@SettingsAdsFragment, 1),
                )

                // The inner with only supplies isDebug and flags; isVisible still resolves to
                // testBtn, which is shown only when both are true.
                with(BingoApplication) {
                    isVisible = isDebug && flags.windowBilling
                }
            }
            return
        } while (false)
        // id holds the last id tried, so the message names the first missing view, for example
        // R.id.test_btn when that row is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Same check as in the account fragment: the condition holds when no wrapper exists yet or
     * when its activity is the activity now attaching.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        v0_2.r(
            context == null || ActivityComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeComponentContext()
        inject()
    }
}
