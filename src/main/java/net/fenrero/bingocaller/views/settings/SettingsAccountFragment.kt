/*
 * Shows the account settings screen and keeps its rows in step with the user's state. The fragment
 * builds its own dependency component on first use and wraps the host context, so injected objects
 * and inflated views resolve against this fragment. That wrapping happens in onAttach, which must
 * run before onViewCreated. onViewCreated looks up every row, fills the binding and wires the
 * click listeners. It then applies the view model's current user state at once and starts a
 * collector in the view lifecycle scope. updateUserState sets the visibility and text of every row
 * from a UserState and reads the binding, so it must not run before the view is created.
 */
package net.fenrero.bingocaller.views.settings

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
import bindings.SettingsMenuAccountBinding
import callbacks.PreferenceCallback
import com.google.android.material.appbar.MaterialToolbar
import component.GeneratedComponent
import injection.ActivityComponentManager
import injection.FragmentContextWrapper
import kotlinx.coroutines.launch
import logging.Logger
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.widgets.HeaderPreference
import net.fenrero.bingocaller.widgets.SimplePreference
import support.FragmentContextHelper
import ui.AccountClickListener
import ui.AccountStateCollector
import ui.SettingsAccountInjector
import ui.SettingsViewModel
import user.SignedInState
import user.UserState
import viewlookup.ViewLookup

/**
 * The settings menu for user accounts
 */
class SettingsAccountFragment :
    Fragment(R.layout.settings_menu_account),
    GeneratedComponent {

    /**
     * Created once by initializeComponentContext and then returned by getContext in place of the
     * host context.
     */
    var componentContext: FragmentContextWrapper? = null

    /**
     * Volatile so that a thread reading it outside the lock in generatedComponent sees a fully
     * built manager once another thread has set it.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null
    lateinit var _binding: SettingsMenuAccountBinding
    /**
     * Read by getContext: while this is false, a missing host context yields null; once it is set
     * from the host, getContext returns the wrapper even without a host context.
     */
    var disableGetContextFix = false
    val componentManagerLock = Any()
    /**
     * Guards injection so it runs once, even though both onAttach overloads reach it on a single
     * attach.
     */
    var injected = false

    /**
     * Built through defaultViewModelProviderFactory below, so the helper's factory, not the plain
     * fragment factory, creates it.
     */
    val viewModel: SettingsViewModel by viewModels()

    /**
     * Throws if read before onViewCreated has assigned _binding, so updateUserState and the
     * listeners depend on that order.
     */
    private val binding: SettingsMenuAccountBinding
        get() = _binding

    /**
     * Double-checked locking: the first null check skips the lock once the manager exists, and the
     * second stops two threads that both saw null from each creating one.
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
     * Example: before attach, super.getContext() is null and the flag is false, so null is
     * returned; after attach, the same call returns the wrapper built around the host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * Hands the default factory to the helper, and the factory it returns is the one viewModels()
     * uses for viewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentContextHelper.getViewModelFactory(this, super.defaultViewModelProviderFactory)

    // Wraps the host context once so that injected dependencies resolve against this fragment
    fun initializeComponentContext() {
        // Runs from both onAttach overloads and from getContext, so the null check keeps the first
        // wrapper and the flag read alongside it.
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentContextHelper.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up every required child view; on failure the last looked-up id names the missing view
        var id = R.id.change_password
        // The do-while(false) only gives the labeled break a target: any null lookup jumps past
        // the return to the throw, and id still holds the id that failed, so a missing sign_out
        // row reports R.id.sign_out.
        bind@ do {
            val changePassword = ViewLookup.findChildViewById(view, id) as SimplePreference? ?: break@bind
            id = R.id.delete_account
            val deleteAccount = ViewLookup.findChildViewById(view, id) as SimplePreference? ?: break@bind
            id = R.id.google_account
            val googleAccount = ViewLookup.findChildViewById(view, id) as SimplePreference? ?: break@bind
            id = R.id.linked_accounts_header
            val linkedAccountsHeader = ViewLookup.findChildViewById(view, id) as HeaderPreference? ?: break@bind
            id = R.id.other_header
            val otherHeader = ViewLookup.findChildViewById(view, id) as HeaderPreference? ?: break@bind
            id = R.id.settings_menu_scroll_view
            // The scroll view is checked for presence only; it is not stored in the binding.
            ViewLookup.findChildViewById(view, id) as NestedScrollView? ?: break@bind
            id = R.id.sign_in
            val signIn = ViewLookup.findChildViewById(view, id) as SimplePreference? ?: break@bind
            id = R.id.sign_out
            val signOut = ViewLookup.findChildViewById(view, id) as SimplePreference? ?: break@bind
            id = R.id.sign_up
            val signUp = ViewLookup.findChildViewById(view, id) as SimplePreference? ?: break@bind
            id = R.id.signed_in_as
            val signedInAs = ViewLookup.findChildViewById(view, id) as SimplePreference? ?: break@bind
            id = R.id.terms_of_service
            val termsOfService = ViewLookup.findChildViewById(view, id) as SimplePreference? ?: break@bind
            id = R.id.top_app_bar
            val topAppBar = ViewLookup.findChildViewById(view, id) as MaterialToolbar? ?: break@bind
            id = R.id.verify_email
            val verifyEmail = ViewLookup.findChildViewById(view, id) as SimplePreference? ?: break@bind
            val root = view as CoordinatorLayout
            _binding = SettingsMenuAccountBinding(
                changePassword,
                deleteAccount,
                googleAccount,
                linkedAccountsHeader,
                otherHeader,
                signIn,
                signOut,
                signUp,
                signedInAs,
                termsOfService,
                topAppBar,
                verifyEmail,
            )

            // Every click listener receives this fragment and a distinct index from 0 to 7, while
            // the terms row gets a change callback with index 19 instead.
            binding.apply {
                topAppBar.setNavigationOnClickListener(
                    AccountClickListener(this@SettingsAccountFragment, 0),
                )
                signUp.setOnClickListener(
                    AccountClickListener(this@SettingsAccountFragment, 1),
                )
                signIn.setOnClickListener(
                    AccountClickListener(this@SettingsAccountFragment, 2),
                )
                termsOfService.changeListener = PreferenceCallback(this@SettingsAccountFragment, 19)
                changePassword.setOnClickListener(
                    AccountClickListener(this@SettingsAccountFragment, 3),
                )
                verifyEmail.setOnClickListener(
                    AccountClickListener(this@SettingsAccountFragment, 4),
                )
                signOut.setOnClickListener(
                    AccountClickListener(this@SettingsAccountFragment, 5),
                )
                googleAccount.setOnClickListener(
                    AccountClickListener(this@SettingsAccountFragment, 6),
                )
                deleteAccount.setOnClickListener(
                    AccountClickListener(this@SettingsAccountFragment, 7),
                )

                signUp.isVisible = BingoApplication.flags.isInitialized
                signIn.isVisible = BingoApplication.flags.isInitialized
            }

            Logger.debug("Setting initial user state")
            // Applies the view model's current value right away, so the rows are correct before
            // the collector below delivers anything.
            updateUserState(viewModel.userState.value)

            // Launched in the view lifecycle scope, so it is cancelled when the view is destroyed
            // and launched again for each new view.
            viewLifecycleOwner.lifecycleScope.launch(block = AccountStateCollector(this, null, 2))
            return
        } while (false)
        // getResourceName turns the failed id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The framework's onAttach(Context) also calls onAttach(Activity) when an activity hosts the
     * fragment, so this body and the one below can both run on one attach; the injected flag and
     * the null check in initializeComponentContext keep each step to a single run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Nothing is injected here; the cast only checks that the component is present
            generatedComponent() as SettingsAccountInjector
        }
    }

    /**
     * Cloning the inflater with the wrapper gives every view in this fragment's layout the wrapper
     * as its context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    /**
     * The condition holds when no wrapper exists yet or when the wrapper's activity is the one now
     * attaching; it is checked before initializeComponentContext, so a wrapper kept from an
     * earlier activity is caught.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        v0_2.r(
            context == null || ActivityComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as SettingsAccountInjector
        }
    }

    /**
     * Only a SignedInState whose termsAccepted is false takes the first branch; every other state,
     * including a SignedInState with termsAccepted true, takes the else branch and shows the
     * signed-out rows.
     */
    fun updateUserState(userState: UserState) {
        Logger.debug("Updating based on user state: $userState")
        when {
            userState is SignedInState && !userState.termsAccepted -> {
                val emailVerified = userState.emailVerified
                val email: String? = userState.email

                binding.termsOfService.isVisible = true
                binding.signUp.isVisible = false
                binding.signIn.isVisible = false
                binding.signedInAs.title = getString(R.string.pref_user_user_signed_in)
                // A null user name shows an empty summary.
                binding.signedInAs.summary = userState.userName ?: ""
                // Example: with an email set and emailVerified false, change password is hidden
                // and verify email is shown; a null email hides both.
                binding.changePassword.isVisible = email != null && emailVerified
                binding.verifyEmail.isVisible = email != null && emailVerified.not()
                binding.verifyEmail.title = getString(R.string.pref_add_email_resend)
                binding.verifyEmail.summary = getString(R.string.pref_add_email_not_verified)
                binding.signOut.isVisible = true

                binding.linkedAccountsHeader.isVisible = true
                binding.googleAccount.isVisible = true
                // Falls back to the no-user text when no account email is known.
                binding.googleAccount.summary =
                    userState.accountEmail ?: getString(R.string.pref_user_no_user)
                binding.otherHeader.isVisible = true
                binding.deleteAccount.isVisible = true
            }

            else -> {
                binding.termsOfService.isVisible = false
                binding.signUp.isVisible = true
                binding.signIn.isVisible = true
                binding.signedInAs.title = getString(R.string.pref_user_no_user)
                binding.signedInAs.summary = ""
                binding.changePassword.isVisible = false
                binding.verifyEmail.isVisible = false
                binding.signOut.isVisible = false

                binding.linkedAccountsHeader.isVisible = false
                binding.googleAccount.isVisible = false
                binding.otherHeader.isVisible = false
                binding.deleteAccount.isVisible = false
            }
        }
    }
}
