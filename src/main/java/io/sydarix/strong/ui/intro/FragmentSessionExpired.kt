/*
 * Lets a user whose session has expired sign in again, either with the password for the email
 * already on record or with a Google, Facebook or Apple token from the embedded
 * SocialProvidersFragment, or else log out. onCreateView builds the binding by looking up every
 * required view. onViewCreated then prefills the email, sends all clicks to onClick and picks
 * which provider to show first from the user's available logins. Social tokens arrive through the
 * SessionExpiredCallback methods and the password through the submit button, and each of these
 * paths launches a SessionExpiredContinuation through launchInScope.
 */
package io.sydarix.strong.ui.intro

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import io.sentry.m
import io.sydarix.strong.R
import io.sydarix.strong.common.error.ErrorWrapper
import io.sydarix.strong.ui.logout.LogoutActivity
import kotlin.coroutines.Continuation
import unnamed.BaseFragment2
import unnamed.ConfirmDialogFragment2
import unnamed.CoroutineLauncher
import unnamed.MfaVerificationViewModel
import unnamed.MultiRoleAdapter
import unnamed.ObserverAdapter
import unnamed.SessionExpiredBinding
import unnamed.SessionExpiredCallback
import unnamed.SessionExpiredContinuation
import unnamed.SuspendTaskLambda
import unnamed.UiActionDispatcher
import unnamed.User
import unnamed.UserProvider

class FragmentSessionExpired : BaseFragment2(), SessionExpiredCallback, View.OnClickListener {
    // The intro's own view model (its store and Hilt factory), as the intro's other pages share it.
    val viewModel by viewModels<MfaVerificationViewModel>({ requireActivity() })
    val user: User by lazy(UserProvider(this, 22))

    /**
     * Assigned only when onCreateView finds every required view, and every other method reads it,
     * so they all rely on that lookup having succeeded.
     */
    lateinit var binding: SessionExpiredBinding
    /** Set from the sign-in busy flag (UiActionDispatcher 13/15); nothing in the code reads it back. */
    var dismissible = false
    lateinit var socialFragment: SocialProvidersFragment

    /**
     * Shows every sign-in option at once: the password form on top and the three social provider
     * views below. Both containers are emptied first because the provider views move between these
     * two containers, and a view that still has a parent cannot be added to another.
     */
    fun resetButtons() {
        binding.buttonContainer.removeAllViews()
        binding.topContainer.removeAllViews()
        binding.topContainer.addView(binding.passwordProviderView)
        binding.buttonContainer.addView(binding.googleProviderView)
        binding.buttonContainer.addView(binding.facebookProviderView)
        binding.buttonContainer.addView(binding.appleProviderView)
    }

    /**
     * Shows one provider view alone on top with the reset button beneath it, and that button leads
     * back to resetButtons. Emptying both containers first keeps each moved view to a single
     * parent.
     */
    fun setProviderView(providerLayout: ViewGroup) {
        binding.topContainer.removeAllViews()
        binding.buttonContainer.removeAllViews()

        binding.topContainer.addView(providerLayout)
        binding.buttonContainer.addView(binding.resetButton)
    }

    /**
     * When tryConfirm is true and hasPendingSync returns true, only a confirmation dialog is shown
     * and the method returns, leaving what follows to the listener set on the dialog. Otherwise
     * the user is logged out at once.
     */
    fun logout(tryConfirm: Boolean) {
        if (tryConfirm && viewModel.hasPendingSync()) {
            val dialog = ConfirmDialogFragment2.newInstance(
                    getString(R.string.dialog_confirm_delete_account_title),
                    getString(R.string.dialog_confirm_delete_account_msg),
                    getString(R.string.session_expired_log_out_and_delete),
                    getString(R.string.cancel))

            dialog.listener = MultiRoleAdapter(this, 29)
            dialog.show(parentFragmentManager, null)
            return
        }

        // The flag is set before LogoutActivity starts, and the observer registered in
        // onViewCreated watches this same flag.
        viewModel.syncingFlag.value = true
        LogoutActivity.start(requireContext())
    }

    override fun onViewCreated(view: View) {
        // The email comes from the stored user and cannot be edited, so only the password is typed
        // here.
        binding.emailLayout.isEnabled = false
        binding.emailLayout.editText!!.setText(user.auth.email)

        // The embedded fragment reports tokens, errors and loading state back through this
        // callback. The callback is lateinit there, so it must be set here, before any sign-in
        // button can be pressed.
        socialFragment = binding.socialFragmentContainer.getFragment()
        socialFragment.callback = this

        binding.googleSignInButton.setOnClickListener(this)
        binding.facebookSignInButton.setOnClickListener(this)
        binding.appleSignInButton.setOnClickListener(this)
        binding.logoutButton.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        binding.resetButton.setOnClickListener(this)

        // The first match wins, in the order Google, Facebook, Apple, Password. For example,
        // availableLogins containing both "Password" and "Apple" shows only the Apple view. An
        // empty list, or one with none of the four names, shows all options.
        if (user.auth.availableLogins.contains("Google")) {
            setProviderView(binding.googleProviderView)
        } else if (user.auth.availableLogins.contains("Facebook")) {
            setProviderView(binding.facebookProviderView)
        } else if (user.auth.availableLogins.contains("Apple")) {
            setProviderView(binding.appleProviderView)
        } else if (user.auth.availableLogins.contains("Password")) {
            setProviderView(binding.passwordProviderView)
        } else {
            resetButtons()
        }

        viewModel.syncingFlag.observe(viewLifecycleOwner, ObserverAdapter(UiActionDispatcher(this, 15), 14))
    }

    fun launchInScope(block: (Continuation<Unit>) -> Any?) {
        CoroutineLauncher.launch(this, block = SuspendTaskLambda(block, this, 22))
    }

    /**
     * Only the three social buttons are hidden while loading, and INVISIBLE keeps their space so
     * the layout does not shift. The submit and logout buttons stay usable.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.facebookSignInButton.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.appleSignInButton.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.googleSignInButton.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    /** Shows a sign-in error as a toast. */
    fun showError(error: ErrorWrapper) {
        Toast.makeText(requireContext(), error.getErrorMessage(requireContext()), Toast.LENGTH_LONG).show()
    }

    override fun onError(error: ErrorWrapper) = showError(error)

    /**
     * Each provider callback passes its token unchanged (possibly null for Apple and Facebook)
     * into a SessionExpiredContinuation that differs from the others only in its last argument.
     */
    override fun onGoogleToken(idToken: String) {
        launchInScope(SessionExpiredContinuation(this, idToken, null, 3))
    }

    override fun onAppleToken(idToken: String?) {
        launchInScope(SessionExpiredContinuation(this, idToken, null, 0))
    }

    override fun onFacebookToken(token: String?) {
        launchInScope(SessionExpiredContinuation(this, token, null, 2))
    }

    /**
     * Every button wired in onViewCreated shares this listener, so views are told apart by
     * comparing them with the binding's views. A click from any other view does nothing.
     */
    override fun onClick(view: View) {
        if (view == binding.resetButton) {
            resetButtons()
        } else if (view == binding.googleSignInButton) {
            socialFragment.startGoogleSignIn()
        } else if (view == binding.appleSignInButton) {
            socialFragment.startAppleSignIn()
        } else if (view == binding.facebookSignInButton) {
            socialFragment.startFacebookSignIn()
        } else if (view == binding.logoutButton) {
            logout(true)
        } else if (view == binding.submitButton) {
            // Surrounding spaces are trimmed before the length check. " ab " trims to length 2 and
            // gets the missing-password error, while "abc" starts the password sign-in with the
            // trimmed text.
            val oldPassword = binding.passwordLayout.editText!!.text.toString().trim()
            if (oldPassword.length <= 2) {
                binding.passwordLayout.error = getString(R.string.login_err_missing_password)
            } else {
                launchInScope(SessionExpiredContinuation(this, oldPassword, null, 1))
            }
        }
    }

    /**
     * Looks up each required view in a fixed order and stops at the first one missing. Two
     * progress bars and two text views are checked but not kept in the binding, so the layout must
     * still contain them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.fragment_session_expired, container, false)
        // Each failed lookup yields the id of the missing view
        val missingId = run {
            val appleSignInButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.apple_sign_in_button)
                    ?: return@run R.id.apple_sign_in_button
            val appleProviderView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.apple_provider_view)
                    ?: return@run R.id.apple_provider_view
            val logoutButton = ViewBindings.findChildViewById<Button>(view, R.id.logout_button)
                    ?: return@run R.id.logout_button
            val passwordProviderView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.password_provider_view)
                    ?: return@run R.id.password_provider_view
            val emailLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.email_text_input_layout)
                    ?: return@run R.id.email_text_input_layout
            val facebookSignInButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.facebook_sign_in_button)
                    ?: return@run R.id.facebook_sign_in_button
            val facebookProviderView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.facebook_provider_view)
                    ?: return@run R.id.facebook_provider_view
            val googleSignInButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.google_sign_in_button)
                    ?: return@run R.id.google_sign_in_button
            val googleProviderView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.google_provider_view)
                    ?: return@run R.id.google_provider_view
            val submitButton = ViewBindings.findChildViewById<Button>(view, R.id.log_in_button)
                    ?: return@run R.id.log_in_button
            ViewBindings.findChildViewById<ProgressBar>(view, R.id.fragment_intro_welcome_progress_bar)
                    ?: return@run R.id.fragment_intro_welcome_progress_bar
            val loadingView = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loading_view)
                    ?: return@run R.id.loading_view
            ViewBindings.findChildViewById<ProgressBar>(view, R.id.fragment_intro_welcome_progress_bar_2)
                    ?: return@run R.id.fragment_intro_welcome_progress_bar_2
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.login_progress_bar)
                    ?: return@run R.id.login_progress_bar
            val topContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.top_container)
                    ?: return@run R.id.top_container
            val passwordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.password_text_input_layout)
                    ?: return@run R.id.password_text_input_layout
            val buttonContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.button_container)
                    ?: return@run R.id.button_container
            val resetButton = ViewBindings.findChildViewById<Button>(view, R.id.reset_button_2)
                    ?: return@run R.id.reset_button_2
            val socialFragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.social_fragment_container)
                    ?: return@run R.id.social_fragment_container
            ViewBindings.findChildViewById<TextView>(view, R.id.strong_subtitle)
                    ?: return@run R.id.strong_subtitle
            ViewBindings.findChildViewById<TextView>(view, R.id.strong_title)
                    ?: return@run R.id.strong_title
            // The layout root must be a RelativeLayout, or this cast throws instead of taking the
            // missing-view path.
            val root = view as RelativeLayout
            binding = SessionExpiredBinding(root,
                    appleSignInButton, appleProviderView, logoutButton, passwordProviderView,
                    emailLayout, facebookSignInButton, facebookProviderView, googleSignInButton,
                    googleProviderView, submitButton, loadingView, progressBar, topContainer,
                    passwordLayout, buttonContainer, resetButton, socialFragmentContainer)
            return root
        }
        // Reached only after a failed lookup. The id is logged by resource name, and returning
        // null leaves the fragment without a view and with binding unassigned.
        m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }
}
