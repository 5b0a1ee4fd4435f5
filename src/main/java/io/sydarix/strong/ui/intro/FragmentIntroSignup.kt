/*
 * Builds the sign-up screen of the intro flow. onCreateView inflates the layout, checks that each
 * required child view exists and stores them in a SignupPageBinding. onViewCreated then wires that
 * binding to a lazily created MfaVerificationViewModel: it prefills two fields from userEmail and
 * userName, attaches SignupTextWatcher and SignupOnClickListener instances, launches a
 * LoginScreenTask and observes syncingFlag. binding is only assigned inside onCreateView, so that
 * call must succeed before onViewCreated runs. Errors reach the user through showError as long
 * toasts.
 */
package io.sydarix.strong.ui.intro

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import io.sydarix.strong.R
import io.sydarix.strong.common.error.ErrorWrapper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.sentry.m
import unnamed.SignupPageBinding
import unnamed.FragmentIntroSignupBase
import unnamed.MfaVerificationViewModel
import unnamed.SignupOnClickListener
import unnamed.ViewModelFactory
import unnamed.CoroutineLauncher
import unnamed.LoginScreenTask
import unnamed.UiActionDispatcher
import unnamed.ObserverAdapter
import unnamed.SignupTextWatcher
import unnamed.ActivityViewModelArgument

/**
 * The fragment in the intro flow displayed when user enters their email address.
 */
class FragmentIntroSignup : FragmentIntroSignupBase() {
    /**
     * Assigned only in onCreateView, once all required views are found. Reading it before that, or
     * after onCreateView returned null, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SignupPageBinding
    /**
     * Nothing is created here. The view model is built on the first read of value, from this
     * fragment and three ActivityViewModelArgument objects that differ only in their byte tag.
     */
    val viewModelLazy = ViewModelFactory.lazyViewModel(
        this,
        MfaVerificationViewModel::class,
        ActivityViewModelArgument(this, 0.toByte()),
        ActivityViewModelArgument(this, 1.toByte()),
        ActivityViewModelArgument(this, 2.toByte())
    )

    /** Shows a sign-up error as a toast (MultiStateCoroutine 3), as the log-in page does. */
    fun showError(error: ErrorWrapper) {
        // The ErrorWrapper resolves the message text against the current context. requireContext
        // throws IllegalStateException if the fragment is not attached when an error arrives.
        Toast.makeText(requireContext(), error.getErrorMessage(requireContext()), Toast.LENGTH_LONG).show()
    }

    /**
     * The first call reads value and so triggers creation of the view model. A result of any other
     * type fails the cast with ClassCastException.
     */
    fun getViewModel(): MfaVerificationViewModel {
        return viewModelLazy.value as MfaVerificationViewModel
    }

    /**
     * Returns the inflated root only when all nine required children are present. Otherwise it
     * returns null, and no binding is made.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        // attachToRoot is false: container only supplies layout parameters, and the root is
        // returned unattached for the host to add.
        val view = inflater.inflate(R.layout.fragment_intro_signup, container, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.confirm_sign_up_button
        val button = ViewBindings.findChildViewById(view, R.id.confirm_sign_up_button) as Button?
        if (button != null) {
            missingId = R.id.email_text_input_layout
            val inputLayout = ViewBindings.findChildViewById(view, R.id.email_text_input_layout) as TextInputLayout?
            if (inputLayout != null) {
                missingId = R.id.login_progress_bar
                val progressBar = ViewBindings.findChildViewById(view, R.id.login_progress_bar) as ProgressBar?
                if (progressBar != null) {
                    missingId = R.id.password_text_input_layout
                    val secondInputLayout = ViewBindings.findChildViewById(view, R.id.password_text_input_layout) as TextInputLayout?
                    if (secondInputLayout != null) {
                        missingId = R.id.privacy_policy_button
                        val secondButton = ViewBindings.findChildViewById(view, R.id.privacy_policy_button) as Button?
                        if (secondButton != null) {
                            missingId = R.id.sign_up_email_input
                            val firstEditText = ViewBindings.findChildViewById(view, R.id.sign_up_email_input) as TextInputEditText?
                            if (firstEditText != null) {
                                missingId = R.id.sign_up_password_input
                                val secondEditText = ViewBindings.findChildViewById(view, R.id.sign_up_password_input) as TextInputEditText?
                                if (secondEditText != null) {
                                    missingId = R.id.sign_up_username_input
                                    val thirdEditText = ViewBindings.findChildViewById(view, R.id.sign_up_username_input) as TextInputEditText?
                                    if (thirdEditText != null) {
                                        missingId = R.id.username_text_input_layout
                                        val thirdInputLayout = ViewBindings.findChildViewById(view, R.id.username_text_input_layout) as TextInputLayout?
                                        if (thirdInputLayout != null) {
                                            // The layout root must be a LinearLayout. Any other
                                            // root type throws ClassCastException here rather than
                                            // returning null.
                                            val root = view as LinearLayout
                                            // The binding receives the root and the nine found
                                            // views in the same order as the lookups.
                                            binding = SignupPageBinding(
                                                root, button, inputLayout, progressBar, secondInputLayout,
                                                secondButton, firstEditText, secondEditText, thirdEditText,
                                                thirdInputLayout
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into its full
        // package-qualified name before it is passed to m.l, and then null is returned.
        m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    /**
     * Requires binding from onCreateView. Hint animation is turned off on the three input layouts
     * before their text is set. Each editText!! throws NullPointerException if a layout holds no
     * edit text.
     */
    override fun onViewCreated(view: View) {
        (binding.third as TextInputLayout).isHintAnimationEnabled = false
        (binding.fifth as TextInputLayout).isHintAnimationEnabled = false
        (binding.second as TextInputLayout).isHintAnimationEnabled = false
        // Each setText runs before its addTextChangedListener, so the prefill from the view model
        // does not fire the watchers that report edits.
        val type = TextView.BufferType.EDITABLE
        (binding.third as TextInputLayout).editText!!.setText(getViewModel().userEmail, type)
        (binding.third as TextInputLayout).editText!!.addTextChangedListener(
            SignupTextWatcher(this, 0.toByte()))
        (binding.second as TextInputLayout).editText!!.setText(getViewModel().userName, type)
        (binding.second as TextInputLayout).editText!!.addTextChangedListener(
            SignupTextWatcher(this, 1.toByte()))
        // This runs on every onViewCreated, so a recreated view launches a new LoginScreenTask
        // (tag 8) with launch argument 3.
        CoroutineLauncher.launch(this, null, null, LoginScreenTask(this, null, 8.toByte()), 3)
        (binding.first as Button).setOnClickListener(SignupOnClickListener(this, 0.toByte()))
        (binding.sixth as Button).setOnClickListener(SignupOnClickListener(this, 1.toByte()))
        // Observing with viewLifecycleOwner ties the subscription to this view's lifecycle rather
        // than the fragment's. Changes go to a UiActionDispatcher tagged 12, wrapped in an
        // ObserverAdapter tagged 11.
        getViewModel().syncingFlag.observe(
            viewLifecycleOwner,
            ObserverAdapter(UiActionDispatcher(this, 12.toByte()), 11.toByte())
        )
    }
}
