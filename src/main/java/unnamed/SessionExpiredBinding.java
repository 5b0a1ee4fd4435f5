/*
 * Holds the views of one sign-in layout as the caller passes them in; nothing is inflated or
 * looked up here. getRoot hands back the RelativeLayout root. Four provider containers are kept:
 * three FrameLayouts, each paired with a MaterialButton, and a LinearLayout that holds the
 * password form.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class SessionExpiredBinding implements androidx.viewbinding.ViewBinding {

    public final RelativeLayout root;
    public final MaterialButton appleSignInButton;
    public final FrameLayout appleProviderView;
    public final Button logoutButton;
    public final LinearLayout passwordProviderView;
    public final TextInputLayout emailLayout;
    public final MaterialButton facebookSignInButton;
    public final FrameLayout facebookProviderView;
    public final MaterialButton googleSignInButton;
    public final FrameLayout googleProviderView;
    public final Button submitButton;
    public final ProgressBar loadingView;
    public final ProgressBar progressBar;
    public final FrameLayout topContainer;
    public final TextInputLayout passwordLayout;
    public final LinearLayout buttonContainer;
    public final Button resetButton;
    /**
     * Holds the container a fragment is placed into; this binding keeps only the view, not the
     * fragment.
     */
    public final FragmentContainerView socialFragmentContainer;
    public final Button loginButton;
    public final Button forgotPasswordButton;

    /**
     * Takes eighteen views. The last two fields are not parameters but are filled from two of
     * them.
     */
    public SessionExpiredBinding(RelativeLayout root, MaterialButton appleSignInButton, FrameLayout appleProviderView, Button logoutButton, LinearLayout passwordProviderView, TextInputLayout emailLayout, MaterialButton facebookSignInButton, FrameLayout facebookProviderView, MaterialButton googleSignInButton, FrameLayout googleProviderView, Button submitButton, ProgressBar loadingView, ProgressBar progressBar, FrameLayout topContainer, TextInputLayout passwordLayout, LinearLayout buttonContainer, Button resetButton, FragmentContainerView socialFragmentContainer) {
        this.root = root;
        this.appleSignInButton = appleSignInButton;
        this.appleProviderView = appleProviderView;
        this.logoutButton = logoutButton;
        this.passwordProviderView = passwordProviderView;
        this.emailLayout = emailLayout;
        this.facebookSignInButton = facebookSignInButton;
        this.facebookProviderView = facebookProviderView;
        this.googleSignInButton = googleSignInButton;
        this.googleProviderView = googleProviderView;
        this.submitButton = submitButton;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.topContainer = topContainer;
        this.passwordLayout = passwordLayout;
        this.buttonContainer = buttonContainer;
        this.resetButton = resetButton;
        this.socialFragmentContainer = socialFragmentContainer;
        // loginButton is the same object as submitButton, so a listener or state set through
        // either name affects one view.
        this.loginButton = submitButton;
        // In the same way, forgotPasswordButton is resetButton.
        this.forgotPasswordButton = resetButton;
    }

    @Override
    public View getRoot() {
        // root is already a RelativeLayout, so this cast cannot fail.
        return (View) root;
    }
}
