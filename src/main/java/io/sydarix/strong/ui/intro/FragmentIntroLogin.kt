/*
 * Provides the e-mail and password log-in screen of the intro flow. It gets
 * MfaVerificationViewModel through ViewModelFactories.createLazy with three
 * ActivityViewModelArgument suppliers. createView inflates and binds the layout by hand, returning
 * null after logging if a required view is missing. setupViews then wires the click listeners,
 * prefills the e-mail, observes preferences through UiActionDispatcher and launches
 * LoginScreenTask. onClick checks the trimmed input locally before launching a progress job and
 * LoginTask, or opens a reset-password dialog whose submission goes to LoaderManagerImpl;
 * showError shows failures as long toasts.
 */
package io.sydarix.strong.ui.intro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.lifecycle.ViewModelLazy
import io.sentry.m
import io.sydarix.strong.R
import io.sydarix.strong.common.error.ErrorWrapper
import unnamed.ActivityViewModelArgument
import unnamed.AppUtils
import unnamed.CoroutineLauncher
import unnamed.HiltFragmentBase
import unnamed.LoaderManagerImpl
import unnamed.LoginBinding
import unnamed.LoginScreenTask
import unnamed.LoginTask
import unnamed.MfaVerificationViewModel
import unnamed.MultiTextWatcher
import unnamed.ObserverAdapter
import unnamed.ProfileDialogFragment
import unnamed.ResumableTask
import unnamed.UiActionDispatcher
import unnamed.ViewModelFactories

class FragmentIntroLogin : HiltFragmentBase(), View.OnClickListener {

    lateinit var binding: LoginBinding
    /**
     * Declared with a star type, which is why getViewModel casts the value back to
     * MfaVerificationViewModel.
     */
    val viewModelHolder: ViewModelLazy<*> = ViewModelFactories.createLazy(
        this,
        MfaVerificationViewModel::class,
        ActivityViewModelArgument(this, 0.toByte()),
        ActivityViewModelArgument(this, 1.toByte()),
        ActivityViewModelArgument(this, 2.toByte())
    )

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_intro_login, container, false)
        // Each lookup first stores its id in missingId, so the log names exactly the view that was
        // absent; for example, a missing progress bar logs login_progress_bar's resource name.
        var missingId = R.id.email_text_input_layout
        val email = AppUtils.findChildViewById(view, R.id.email_text_input_layout) as TextInputLayout?
        if (email != null) {
            missingId = R.id.log_in_button
            val submit = AppUtils.findChildViewById(view, R.id.log_in_button) as Button?
            if (submit != null) {
                missingId = R.id.login_progress_bar
                val progress = AppUtils.findChildViewById(view, R.id.login_progress_bar) as ProgressBar?
                if (progress != null) {
                    missingId = R.id.password_text_input_layout
                    val password = AppUtils.findChildViewById(view, R.id.password_text_input_layout) as TextInputLayout?
                    if (password != null) {
                        missingId = R.id.reset_password_button
                        val reset = AppUtils.findChildViewById(view, R.id.reset_password_button) as Button?
                        if (reset != null) {
                            missingId = R.id.sign_up_password_input
                            val txtPassword = AppUtils.findChildViewById(view, R.id.sign_up_password_input) as TextInputEditText?
                            if (txtPassword != null) {
                                missingId = R.id.username_or_password_input
                                val txtEmail = AppUtils.findChildViewById(view, R.id.username_or_password_input) as TextInputEditText?
                                if (txtEmail != null) {
                                    val root = view as LinearLayout
                                    binding = LoginBinding(
                                        root, email, submit, progress, password, reset,
                                        txtPassword, txtEmail, 9.toByte()
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // A null return leaves binding uninitialised, so setupViews must not run in that case or
        // the lateinit access throws.
        return null
    }

    override fun setupViews(view: View) {
        (binding.submit as Button).setOnClickListener(this)
        (binding.reset as Button).setOnClickListener(this)

        (binding.email as TextInputLayout).isHintAnimationEnabled = false
        (binding.password as TextInputLayout).isHintAnimationEnabled = false

        // Observed with viewLifecycleOwner, so the observer is removed with the view and is not
        // added twice when the view is recreated.
        getViewModel().preferences.observe(
            viewLifecycleOwner,
            ObserverAdapter(UiActionDispatcher(this, 11.toByte()), 10.toByte())
        )

        (binding.email as TextInputLayout).editText!!.setText(getViewModel().userEmail, TextView.BufferType.EDITABLE)
        (binding.email as TextInputLayout).editText!!.addTextChangedListener(MultiTextWatcher(this, 1.toByte()))
        CoroutineLauncher.launch(this, null, null, LoginScreenTask(this, null, 7.toByte()), 3)
    }

    override fun onClick(view: View) {
        if (view == binding.submit as Button) {
            // trim { it <= ' ' } removes spaces and control characters at both ends, so a value
            // padded with a tab and a newline becomes just the typed text.
            val email = (binding.txtEmail as TextInputEditText).text.toString().trim { it <= ' ' }
            val password = (binding.txtPassword as TextInputEditText).text.toString().trim { it <= ' ' }
            // Only length is checked: "a@b" passes while "ab" shows the e-mail error. The password
            // is checked only once the e-mail passes, so each click sets at most one field error.
            if (email.length <= 2) {
                (binding.email as TextInputLayout).error = getString(R.string.intro__error_email)
            } else if (password.length <= 2) {
                (binding.password as TextInputLayout).error = getString(R.string.intro__error_password)
            } else {
                // The toast is built here but not shown, and the same instance is passed to both
                // jobs below.
                val toastMessage = Toast.makeText(requireContext(), R.string.intro__login_failed_toast, Toast.LENGTH_LONG)
                // The progress job is launched first so that its Job can be handed to LoginTask.
                val progressJob = CoroutineLauncher.launch(
                    this,
                    null,
                    null,
                    ResumableTask(toastMessage, 1.toByte()) as Function2<*, *, *>,
                    3
                )
                CoroutineLauncher.launch(
                    this,
                    null,
                    null,
                    LoginTask(this, email, password, progressJob, toastMessage, null),
                    3
                )
            }

            // Runs after every submit click, whether validation failed or a log-in was launched.
            AppUtils.hideKeyboard(requireActivity())
        } else if (view == binding.reset as Button) {
            val title = getString(R.string.all__reset_password_title)
            val message = getString(R.string.intro__reset_password_message)
            val buttonPrimary = getString(R.string.intro__reset_password_send)
            val buttonSecondary = getString(R.string.all__cancel)
            // The theme is written into the arguments bundle that newInstance created, and
            // onSubmit is set before show adds the dialog under the tag resetPasswordDialog.
            ProfileDialogFragment.newInstance(title, message, buttonPrimary, buttonSecondary).also { dialog ->
                dialog.requireArguments().putInt("theme", R.style.FragmentDialog_Dark_Wide)
                dialog.onSubmit = LoaderManagerImpl(dialog, this, 14.toByte())
            }.show(parentFragmentManager, "resetPasswordDialog")
        }
    }

    /** Shows a log-in or reset-password error as a toast. */
    fun showError(error: ErrorWrapper) {
        // requireContext throws if this is called while the fragment is detached.
        Toast.makeText(requireContext(), error.getErrorMessage(requireContext()), Toast.LENGTH_LONG).show()
    }

    /**
     * The first call creates the ViewModel through the lazy holder; the cast matches the class
     * given to createLazy.
     */
    fun getViewModel(): MfaVerificationViewModel {
        return viewModelHolder.value as MfaVerificationViewModel
    }
}
