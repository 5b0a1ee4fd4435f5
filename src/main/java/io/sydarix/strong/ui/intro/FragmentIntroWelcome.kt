/*
 * Runs the welcome screen of the intro flow and hands social sign-in tokens to the view model.
 * onCreateView requires thirteen child views in order and keeps nine of them in an
 * IntroPageBinding. onViewCreated then wires the demo and sign-up navigation and may play an entry
 * transition. It also registers this fragment as callback of the embedded SocialProvidersFragment
 * and observes syncingFlag. Tokens from onAppleToken, onFacebookToken and onGoogleToken are each
 * wrapped in a TokenAction on the MfaVerificationViewModel and launched as a SocialLoginCoroutine.
 * setLoading and onError update the screen during that work. Each of these reads binding, so
 * onCreateView must have succeeded first.
 */
package io.sydarix.strong.ui.intro

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.Navigation
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet
import com.google.android.material.button.MaterialButton
import io.sentry.m
import io.sydarix.strong.R
import io.sydarix.strong.common.error.ErrorWrapper
import unnamed.IntroPageBinding
import unnamed.FragmentIntroWelcomeBase
import unnamed.MfaVerificationViewModel
import unnamed.ViewModelFactory
import unnamed.CoroutineLauncher
import unnamed.SocialLoginCoroutine
import unnamed.TokenAction
import kotlinx.coroutines.coroutineScope
import unnamed.UiActionDispatcher
import unnamed.ObserverAdapter
import unnamed.SessionExpiredCallback
import unnamed.WelcomeClickListener
import unnamed.TransitionCoroutine
import unnamed.SimpleTransitionListener
import unnamed.ActivityViewModelArgument

/**
 * The welcome fragment of the intro flow.
 */
class FragmentIntroWelcome : FragmentIntroWelcomeBase(), SessionExpiredCallback {
    /**
     * Assigned only when onCreateView finds every required view. onViewCreated and setLoading read
     * it, and any earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var binding: IntroPageBinding
    /** Set from the sign-in busy flag (UiActionDispatcher 13/15); nothing in the code reads it back. */
    var dismissible = false
    /**
     * Set in onViewCreated from the fragment hosted in social_fragment_container. Until then,
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var socialProvidersFragment: SocialProvidersFragment
    /**
     * Created on the first read of value, from this fragment and three ActivityViewModelArgument
     * objects that differ only in their byte tag.
     */
    val viewModelLazy = ViewModelFactory.lazyViewModel(
        this,
        MfaVerificationViewModel::class,
        ActivityViewModelArgument(this, 0.toByte()),
        ActivityViewModelArgument(this, 1.toByte()),
        ActivityViewModelArgument(this, 2.toByte())
    )

    /**
     * The first call triggers creation of the view model. A result of any other type fails the
     * cast with ClassCastException.
     */
    fun getViewModel(): MfaVerificationViewModel {
        return viewModelLazy.value as MfaVerificationViewModel
    }

    /**
     * Sign-in callback: starts the login with the given token.
     * @param token The access token
     */
    override fun onAppleToken(token: String) {
        // The three token callbacks differ only in the last argument given to
        // TokenAction: 3 here (Apple), 4 for Facebook, 5 for Google. Each is wrapped the same way
        // (SocialLoginCoroutine 3) and launched with 3.
        val loginCoroutine: suspend () -> Any? = { coroutineScope(TokenAction(getViewModel(), token, null, 3)) }
        // The lambda is not run here. It is handed to SocialLoginCoroutine, so the TokenAction
        // work happens only when that launched coroutine invokes it.
        CoroutineLauncher.launch(this, null, null, SocialLoginCoroutine(loginCoroutine, this, null, 3.toByte()), 3)
    }

    /**
     * Of the thirteen lookups, four are only checked for presence and not kept: the two provider
     * frames and the two welcome progress bars. The other nine, plus the root, form the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_intro_welcome, container, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.apple_sign_in_button
        // For example, if the Google button is missing, google_sign_in_button is reported and no
        // later view is checked.
        val button = ViewBindings.findChildViewById(view, R.id.apple_sign_in_button) as MaterialButton?
        if (button != null) {
            missingId = R.id.apple_provider_view
            // Only existence is checked; the frame itself is not passed to the binding.
            if ((ViewBindings.findChildViewById(view, R.id.apple_provider_view) as FrameLayout?) != null) {
                missingId = R.id.facebook_sign_in_button
                val secondButton = ViewBindings.findChildViewById(view, R.id.facebook_sign_in_button) as MaterialButton?
                if (secondButton != null) {
                    missingId = R.id.facebook_provider_view
                    if ((ViewBindings.findChildViewById(view, R.id.facebook_provider_view) as FrameLayout?) != null) {
                        missingId = R.id.google_sign_in_button
                        val thirdButton = ViewBindings.findChildViewById(view, R.id.google_sign_in_button) as MaterialButton?
                        if (thirdButton != null) {
                            missingId = R.id.log_in_button
                            val fourthButton = ViewBindings.findChildViewById(view, R.id.log_in_button) as Button?
                            if (fourthButton != null) {
                                missingId = R.id.fragment_intro_welcome_progress_bar
                                // Both welcome progress bars must exist, but only
                                // login_progress_bar is stored in the binding.
                                if ((ViewBindings.findChildViewById(view, R.id.fragment_intro_welcome_progress_bar) as ProgressBar?) != null) {
                                    missingId = R.id.fragment_intro_welcome_progress_bar_2
                                    if ((ViewBindings.findChildViewById(view, R.id.fragment_intro_welcome_progress_bar_2) as ProgressBar?) != null) {
                                        missingId = R.id.login_progress_bar
                                        val progressBar = ViewBindings.findChildViewById(view, R.id.login_progress_bar) as ProgressBar?
                                        if (progressBar != null) {
                                            missingId = R.id.sign_up_button
                                            val fifthButton = ViewBindings.findChildViewById(view, R.id.sign_up_button) as Button?
                                            if (fifthButton != null) {
                                                missingId = R.id.social_fragment_container
                                                val socialContainer = ViewBindings.findChildViewById(view,
                                                    R.id.social_fragment_container) as FragmentContainerView?
                                                if (socialContainer != null) {
                                                    missingId = R.id.strong_subtitle
                                                    val firstText = ViewBindings.findChildViewById(view, R.id.strong_subtitle) as TextView?
                                                    if (firstText != null) {
                                                        missingId = R.id.strong_title
                                                        val secondText = ViewBindings.findChildViewById(view, R.id.strong_title) as TextView?
                                                        if (secondText != null) {
                                                            // A root of any type other than RelativeLayout
                                                            // throws ClassCastException here instead of reaching
                                                            // the missing-view report.
                                                            val root = view as RelativeLayout
                                                            binding = IntroPageBinding(
                                                                root, button, secondButton, thirdButton, fourthButton,
                                                                progressBar, fifthButton, socialContainer, firstText,
                                                                secondText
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The full resource name of missingId is passed
        // to m.l, and then null is returned.
        m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    /**
     * Sign-in callback: starts the login with the given token.
     * @param token The access token
     */
    override fun onFacebookToken(token: String?) {
        // A null token is turned into an empty string before it reaches TokenAction, so the login
        // coroutine is still launched rather than skipped.
        val loginCoroutine: suspend () -> Any? = { coroutineScope(TokenAction(getViewModel(), token.orEmpty(), null, 4)) }
        CoroutineLauncher.launch(this, null, null, SocialLoginCoroutine(loginCoroutine, this, null, 3.toByte()), 3)
    }

    /**
     * UI loading state update
     * @param isLoading UI should display a loading indicator
     */
    override fun setLoading(isLoading: Boolean) {
        (binding.sixth as ProgressBar).visibility = if (isLoading) View.VISIBLE else View.GONE
        (binding.third as MaterialButton).visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        (binding.first as MaterialButton).visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        (binding.fourth as MaterialButton).visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Sign-in callback: starts the login with the given token.
     * @param token The access token
     */
    /** Shows a sign-in error of the social providers as a toast. */
    override fun onError(error: ErrorWrapper) {
        // requireContext throws IllegalStateException if the fragment is detached when the error
        // arrives.
        Toast.makeText(requireContext(), error.getErrorMessage(requireContext()), Toast.LENGTH_LONG).show()
    }

    /**
     * Follows the same flow as onFacebookToken, including turning a null token into an empty
     * string. Only the last TokenAction argument differs.
     */
    override fun onGoogleToken(token: String?) {
        val loginCoroutine: suspend () -> Any? = { coroutineScope(TokenAction(getViewModel(), token.orEmpty(), null, 5)) }
        CoroutineLauncher.launch(this, null, null, SocialLoginCoroutine(loginCoroutine, this, null, 3.toByte()), 3)
    }

    /**
     * Runs in this order: navigation listeners, the optional entry transition, the optional text
     * change, wiring of the social providers fragment, click listeners on the three social
     * buttons, and the syncingFlag observer.
     */
    override fun onViewCreated(view: View) {
        (binding.seventh as Button).setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_demo))
        (binding.fifth as Button).setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_signup))
        if (getViewModel().skipAnimation) {
            // The parent of binding.fifth is hidden, not the button alone, so the whole container
            // is what later fades back in.
            val signupButton = (binding.fifth as Button).parent as View
            signupButton.visibility = View.GONE

            (binding.fourth as MaterialButton).visibility = View.GONE
            (binding.third as MaterialButton).visibility = View.GONE
            (binding.first as MaterialButton).visibility = View.GONE

            // Transition played by the coroutine launched below.
            val set2 = TransitionSet()
            // 1 is TransitionSet.ORDERING_SEQUENTIAL, so the child transitions play one after
            // another in the order they are added.
            set2.setOrdering(1)

            // This inner set keeps the default together ordering. The fade of the hidden parent
            // and the bounds change of that parent's own parent therefore play at once, as the
            // first step.
            val set = TransitionSet()
            // Fade(1) is Fade.IN, and each fade targets a view that was just set to GONE.
            val fade1 = Fade(1)
            fade1.targets.add(signupButton)
            set.addTransition(fade1)
            val changeBounds = ChangeBounds()
            changeBounds.targets.add(signupButton.parent as View)
            set.addTransition(changeBounds)
            set2.addTransition(set)

            // After the first step, the fourth, third and first buttons fade in one by one, in
            // that order, because set2 is sequential.
            val fade = Fade(1)
            fade.targets.add(binding.fourth as MaterialButton)
            set2.addTransition(fade)
            val fade0 = Fade(1)
            fade0.targets.add(binding.third as MaterialButton)
            set2.addTransition(fade0)
            val fade2 = Fade(1)
            fade2.targets.add(binding.first as MaterialButton)
            set2.addTransition(fade2)

            // The listener is attached to the outer set, not to any single child transition.
            set2.addListener(SimpleTransitionListener(1.toByte()))
            // The views are already GONE when this coroutine is launched. It receives the root
            // view, the sequential set and the hidden parent.
            CoroutineLauncher.launch(
                this, null, null,
                TransitionCoroutine(view, set2, signupButton, this, null, 8.toByte()), 3
            )
            // Cleared right after the launch, so a later onViewCreated on the same view model
            // skips the transition unless the flag is set again.
            getViewModel().skipAnimation = false
        }
        // When showMessage is set, the texts of binding.second and binding.ninth are replaced by
        // the two feature strings. Otherwise the layout's own texts stay.
        if (getViewModel().showMessage) {
            (binding.second as TextView).text = getString(R.string.intro__welcome_feature_2)
            (binding.ninth as TextView).text = getString(R.string.intro__welcome_feature_9)
        }
        // getFragment returns whatever fragment the container hosts. If that fragment is not a
        // SocialProvidersFragment, the assignment throws ClassCastException.
        socialProvidersFragment =
            (binding.eighth as FragmentContainerView).getFragment()
        // This runs on each onViewCreated, so a recreated view registers the current fragment as
        // the provider fragment's callback again.
        socialProvidersFragment.callback = this
        (binding.fourth as MaterialButton).setOnClickListener(WelcomeClickListener(this, 0.toByte()))
        (binding.third as MaterialButton).setOnClickListener(WelcomeClickListener(this, 1.toByte()))
        (binding.first as MaterialButton).setOnClickListener(WelcomeClickListener(this, 2.toByte()))
        // Observing with viewLifecycleOwner ties the subscription to the view's lifecycle. Changes
        // go to a UiActionDispatcher tagged 13, wrapped in an ObserverAdapter tagged 12.
        getViewModel().syncingFlag.observe(
            viewLifecycleOwner,
            ObserverAdapter(UiActionDispatcher(this, 13.toByte()), 12.toByte())
        )
    }
}
