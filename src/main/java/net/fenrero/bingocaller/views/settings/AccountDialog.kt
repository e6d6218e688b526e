/*
 * Shows one account form in a bottom sheet (sign in, sign up, reset password, add email or change
 * password), chosen by a navigation argument, and passes each button press to AccountViewModel.
 * onCreateView sets the labels, autofill hints and click handlers for that form. It then attaches
 * credential requests to the email and password fields, so a credential the user picks reaches
 * processAutofill. A saved password fills the fields; any other credential goes to the view
 * model's signIn. onResume makes one automatic Google sign-in attempt per view model, and
 * onViewCreated collects account events for as long as the view lives.
 */
package net.fenrero.bingocaller.views.settings

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ii.AccountDialogBinding
import ii.AutofillHandler
import ij.Logs
import j4.Credential
import j4.CredentialRequest
import j4.PasswordCredential
import j4.PasswordOption
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.R
import r8.setPendingAutofillRequest
import ui.AccountArgs
import ui.AccountViewModel
import ui.BaseBottomSheetDialogFragment

class AccountDialog : BaseBottomSheetDialogFragment() {
    private val viewModel by viewModels<AccountViewModel>()
    private val args by navArgs<AccountArgs>()
    /**
     * Resolved from args.actionKey on first use in onCreateView; onResume then reuses the same
     * value.
     */
    private val action by lazy { AccountAction.fromKey(args.actionKey) }
    /**
     * Assigned in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: AccountDialogBinding
    private val binding: AccountDialogBinding get() = _binding

    /**
     * Used by SignUp and by AddEmail, which calls it first and then overwrites some of the texts
     * it sets. Both buttons are wired to account creation rather than sign-in.
     */
    private fun showSignUpForm() {
        binding.signIn.text = getString(R.string.pref_create_account)
        binding.signInHeader.text = getString(R.string.pref_create_account)
        binding.resetPassword.isGone = true
        binding.agreement.isVisible = true
        // setAutofillHints needs API 26, and setIsCredential below needs API 34, so each is
        // guarded by its own version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.emailEdit.setAutofillHints("newUsername")
            binding.passwordEdit.setAutofillHints("newPassword")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            binding.emailEdit.setIsCredential(true)
            binding.passwordEdit.setIsCredential(true)
        }
        binding.signIn.setOnClickListener {
            viewModel.createEmailPasswordAccount(
                binding.emailEdit.text.toString(),
                binding.passwordEdit.text.toString(),
            )
        }
        binding.googleSignIn.setOnClickListener {
            viewModel.createGoogleAccount(requireActivity())
        }
    }

    /** Fills the form from a saved password, or signs in with any other kind of credential. */
    private fun processAutofill(credential: Credential) {
        Logs.app.log("processAutofill: ${credential.type}")
        // A saved password only fills the fields and returns; the user still has to press the
        // button to submit it.
        if (credential is PasswordCredential) {
            binding.emailEdit.setText(credential.id)
            binding.passwordEdit.setText(credential.password)
            return
        }
        val model = viewModel
        Logs.app.log("handleSignIn: ${credential.type}")
        // Launched in the view model's scope, so the sign-in keeps running if the dialog is
        // dismissed meanwhile.
        model.viewModelScope.launch { model.signIn(credential) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a BottomSheetDialog, and it throws
        // ClassCastException otherwise. Opening expanded shows the whole form without dragging,
        // and hideable lets a swipe dismiss it.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dismissWithAnimation = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        _binding = AccountDialogBinding.inflate(inflater, container, false)
        Logs.app.log("Configuring the view for $action")
        binding.privacyPolicy.setOnClickListener { viewModel.openPrivacyPolicy(requireContext()) }
        binding.tos.setOnClickListener { viewModel.openTermsOfService(requireContext()) }
        when (val action = action) {
            AccountAction.SignIn -> {
                binding.signIn.text = getString(R.string.pref_sign_in)
                binding.signInHeader.text = getString(R.string.pref_sign_in)
                binding.resetPassword.isVisible = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.emailEdit.setAutofillHints(
                        View.AUTOFILL_HINT_USERNAME,
                        View.AUTOFILL_HINT_EMAIL_ADDRESS
                    )
                    binding.passwordEdit.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    binding.emailEdit.setIsCredential(true)
                    binding.passwordEdit.setIsCredential(true)
                }
                binding.signIn.setOnClickListener {
                    viewModel.signInWithEmailPassword(
                        binding.emailEdit.text.toString(),
                        binding.passwordEdit.text.toString(),
                    )
                }
                binding.googleSignIn.setOnClickListener { viewModel.signInWithGoogle(requireActivity()) }
            }

            AccountAction.SignUp -> showSignUpForm()

            // Only the email is used here: it is prefilled from args, the password field is
            // hidden, and Google sign-in is removed.
            AccountAction.ResetPassword -> {
                binding.emailEdit.setText(args.email)
                binding.passwordLayout.isGone = true
                binding.signIn.text = getString(R.string.pref_reset_password_email)
                binding.signInHeader.text = getString(R.string.pref_reset_password)
                binding.resetPassword.isGone = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.emailEdit.setAutofillHints(
                        View.AUTOFILL_HINT_USERNAME,
                        View.AUTOFILL_HINT_EMAIL_ADDRESS
                    )
                    // Calling it with no hints clears the password hints, since that field is
                    // hidden for this action.
                    binding.passwordEdit.setAutofillHints()
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    binding.emailEdit.setIsCredential(true)
                    binding.passwordEdit.setIsCredential(false)
                }
                binding.signIn.setOnClickListener { viewModel.resetPassword(binding.emailEdit.text.toString()) }
                binding.googleSignIn.isGone = true
            }

            AccountAction.AddEmail -> {
                // showSignUpForm must run before the overrides below, or its sign-up labels would
                // replace them; the button still calls createEmailPasswordAccount.
                showSignUpForm()
                binding.emailEdit.setText(args.email)
                binding.signInHeader.text = getString(R.string.pref_add_email_address)
                binding.signIn.text = getString(R.string.pref_add_email)
                binding.divider.isGone = true
                binding.googleSignIn.isGone = true
                binding.agreement.isGone = true
            }

            AccountAction.ChangePassword -> {
                binding.emailEdit.setText(args.email)
                // The email is fixed to args.email, and only the new password is sent to
                // changePassword.
                binding.emailLayout.isEnabled = false
                binding.passwordLayout.hint = getString(R.string.pref_new_password)
                binding.signInHeader.text = getString(R.string.pref_change_password)
                binding.signIn.text = getString(R.string.pref_change_password)
                binding.resetPassword.isGone = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.emailEdit.setAutofillHints(
                        View.AUTOFILL_HINT_USERNAME,
                        View.AUTOFILL_HINT_EMAIL_ADDRESS
                    )
                    binding.passwordEdit.setAutofillHints("newPassword")
                    binding.passwordLayout.setAutofillHints("newPassword")
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    binding.emailEdit.setIsCredential(false)
                    binding.passwordEdit.setIsCredential(true)
                }
                binding.divider.isGone = true
                binding.googleSignIn.isGone = true
                binding.signIn.setOnClickListener { viewModel.changePassword(binding.passwordEdit.text.toString()) }
            }
        }
        // SignUp offers no existing credentials on either field. ChangePassword offers none on the
        // locked email field, and on the password field only saved passwords for args.email. Every
        // other action uses viewModel.accountStatus for both fields.
        val emailAccountStatus: CredentialRequest? = when (action) {
            AccountAction.SignUp, AccountAction.ChangePassword -> null
            else -> viewModel.accountStatus
        }
        val passwordAccountStatus: CredentialRequest? = when (action) {
            AccountAction.SignUp -> null
            // only offer saved passwords belonging to the signed-in email
            AccountAction.ChangePassword -> {
                val email = args.email
                CredentialRequest(listOf(PasswordOption(setOf(email))), false)
            }

            else -> viewModel.accountStatus
        }
        // Gets null when the action offers no credential. Otherwise the handler passes whatever
        // credential is chosen to processAutofill.
        binding.emailEdit.setPendingAutofillRequest(
            emailAccountStatus?.let { AutofillHandler(it) { credential -> processAutofill(credential) } }
        )
        binding.passwordEdit.setPendingAutofillRequest(
            passwordAccountStatus?.let { AutofillHandler(it) { credential -> processAutofill(credential) } }
        )

        // The safe call means no listener is set if the layout has no edit text. Focus changes on
        // both fields are reported to the view model.
        binding.emailLayout.editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            viewModel.onEmailFocusChanged(hasFocus)
        }
        binding.passwordLayout.editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            viewModel.onPasswordFocusChanged(hasFocus)
        }
        // Opens this same dialog again with only actionKey changed, so the email in args carries
        // over but text typed into the field does not.
        binding.resetPassword.setOnClickListener {
            findNavController().navigate(
                R.id.action_accountDialog_self,
                args.copy(actionKey = AccountAction.ResetPassword.key).toBundle(),
            )
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        when (action) {
            AccountAction.SignIn, AccountAction.SignUp -> {
                val model = viewModel
                val activity = requireActivity()
                val isSignUp = action == AccountAction.SignUp
                // only try the automatic sign in once per view model
                if (model.autoSignInAttempted.compareAndSet(false, true)) {
                    Logs.app.log("Attempting to automatically sign in with an existing google account.")
                    // isSignUp tells the view model which of the two forms started the attempt.
                    // The activity is captured before launching, because the coroutine runs in the
                    // view model's scope.
                    model.viewModelScope.launch { model.signInWithSavedGoogleAccount(activity, isSignUp) }
                }
            }

            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logs.app.log("onViewCreated")
        // Tied to the view lifecycle, so collecting stops when the dialog's view is destroyed and
        // restarts when a new view is created.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.observeAccountEvents() }
    }
}
