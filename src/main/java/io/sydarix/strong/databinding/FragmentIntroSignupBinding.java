/*
 * Wraps the fragment_intro_signup layout in a binding that exposes its LinearLayout root and nine
 * required descendants: two Buttons, three TextInputLayouts, three TextInputEditTexts and a
 * ProgressBar. inflate builds the tree from the layout and calls bind, and bind can also be called
 * directly on an existing tree. bind looks up the nine ids in a fixed order under the root. It
 * constructs the binding only when all nine are found; otherwise it throws with the name of the
 * first missing id.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.sydarix.strong.R;

/**
 * emailTextInputLayout, loginProgressBar, passwordTextInputLayout and signUpPasswordInput are
 * looked up through the same R.id constants as in FragmentIntroLoginBinding, but each search stays
 * within this binding's own root.
 */
public final class FragmentIntroSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmSignUpButton;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final Button privacyPolicyButton;

  @NonNull
  public final TextInputEditText signUpEmailInput;

  @NonNull
  public final TextInputEditText signUpPasswordInput;

  @NonNull
  public final TextInputEditText signUpUsernameInput;

  @NonNull
  public final TextInputLayout usernameTextInputLayout;

  private FragmentIntroSignupBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmSignUpButton, @NonNull TextInputLayout emailTextInputLayout,
      @NonNull ProgressBar loginProgressBar,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull Button privacyPolicyButton,
      @NonNull TextInputEditText signUpEmailInput, @NonNull TextInputEditText signUpPasswordInput,
      @NonNull TextInputEditText signUpUsernameInput,
      @NonNull TextInputLayout usernameTextInputLayout) {
    this.rootView = rootView;
    this.confirmSignUpButton = confirmSignUpButton;
    this.emailTextInputLayout = emailTextInputLayout;
    this.loginProgressBar = loginProgressBar;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.privacyPolicyButton = privacyPolicyButton;
    this.signUpEmailInput = signUpEmailInput;
    this.signUpPasswordInput = signUpPasswordInput;
    this.signUpUsernameInput = signUpUsernameInput;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers without a container; the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout root itself, which bind requires; with
    // attach true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_intro_signup, parent, false);
    // The root is added before bind runs, so a failing bind still leaves the root attached to
    // parent; this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroSignupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.confirm_sign_up_button;
      Button confirmSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmSignUpButton == null) {
        break missingId;
      }

      id = R.id.email_text_input_layout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.login_progress_bar;
      ProgressBar loginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressBar == null) {
        break missingId;
      }

      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy_button;
      Button privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.sign_up_email_input;
      TextInputEditText signUpEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailInput == null) {
        break missingId;
      }

      id = R.id.sign_up_password_input;
      TextInputEditText signUpPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpPasswordInput == null) {
        break missingId;
      }

      id = R.id.sign_up_username_input;
      TextInputEditText signUpUsernameInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpUsernameInput == null) {
        break missingId;
      }

      id = R.id.username_text_input_layout;
      TextInputLayout usernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // All nine references are non-null at this point; the cast assumes the inflated root is a
      // LinearLayout and otherwise throws ClassCastException.
      return new FragmentIntroSignupBinding((LinearLayout) rootView, confirmSignUpButton,
          emailTextInputLayout, loginProgressBar, passwordTextInputLayout, privacyPolicyButton,
          signUpEmailInput, signUpPasswordInput, signUpUsernameInput, usernameTextInputLayout);
    }
    // id is definitely assigned here because every break is preceded by an assignment;
    // getResourceName resolves it to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
