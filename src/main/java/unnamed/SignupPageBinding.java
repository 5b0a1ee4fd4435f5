/*
 * Names the sign-up form's three input layouts and three inputs as fields, while passing all ten
 * views unchanged and in the same order to IntroPageBinding.
 */
package unnamed;

import android.view.View;

/**
 * The sign-up page's views (fragment_intro_signup): the intro page shape, with the names the
 * sign-up click listener reads them by.
 */
public final class SignupPageBinding extends IntroPageBinding {
    public final View emailLayout;
    public final View passwordLayout;
    public final View usernameLayout;
    public final View emailInput;
    public final View passwordInput;
    public final View usernameInput;

    public SignupPageBinding(View root, View confirmButton, View emailLayout, View progressBar, View passwordLayout, View privacyButton, View emailInput, View passwordInput, View usernameInput, View usernameLayout) {
        // Each view goes to the superclass and is also stored below, so these fields point to the
        // same view objects the superclass received.
        super(root, confirmButton, emailLayout, progressBar, passwordLayout, privacyButton, emailInput, passwordInput, usernameInput, usernameLayout);
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.usernameLayout = usernameLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.usernameInput = usernameInput;
    }
}
