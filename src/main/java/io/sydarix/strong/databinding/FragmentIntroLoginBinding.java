/*
 * Binds the fragment_intro_login layout: a LinearLayout root and seven required descendants,
 * namely two TextInputLayouts, two Buttons, a ProgressBar and two TextInputEditTexts. Callers
 * either inflate, which builds the tree and passes its root to bind, or call bind on a tree they
 * already have. bind resolves every id under the root in one pass. It either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find, so a
 * partly filled binding is never returned.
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
 * Holds references only; each public field is assigned once in the constructor from a successful
 * lookup in bind.
 */
public final class FragmentIntroLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final Button logInButton;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final Button resetPasswordButton;

  @NonNull
  public final TextInputEditText signUpPasswordInput;

  @NonNull
  public final TextInputEditText usernameOrPasswordInput;

  private FragmentIntroLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout emailTextInputLayout, @NonNull Button logInButton,
      @NonNull ProgressBar loginProgressBar,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull Button resetPasswordButton,
      @NonNull TextInputEditText signUpPasswordInput,
      @NonNull TextInputEditText usernameOrPasswordInput) {
    this.rootView = rootView;
    this.emailTextInputLayout = emailTextInputLayout;
    this.logInButton = logInButton;
    this.loginProgressBar = loginProgressBar;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.resetPasswordButton = resetPasswordButton;
    this.signUpPasswordInput = signUpPasswordInput;
    this.usernameOrPasswordInput = usernameOrPasswordInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent-derived layout params
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is what gets handed to bind, because attachment is done with
    // addView instead of the inflater's attach flag.
    View root = inflater.inflate(R.layout.fragment_intro_login, parent, false);
    // Attachment happens before bind, so if bind throws, the root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before searching, so a break always leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.email_text_input_layout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.log_in_button;
      Button logInButton = ViewBindings.findChildViewById(rootView, id);
      if (logInButton == null) {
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

      id = R.id.reset_password_button;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.sign_up_password_input;
      TextInputEditText signUpPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (signUpPasswordInput == null) {
        break missingId;
      }

      id = R.id.username_or_password_input;
      TextInputEditText usernameOrPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameOrPasswordInput == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast requires the layout root to be
      // a LinearLayout, otherwise it throws ClassCastException.
      return new FragmentIntroLoginBinding((LinearLayout) rootView, emailTextInputLayout, logInButton,
          loginProgressBar, passwordTextInputLayout, resetPasswordButton, signUpPasswordInput,
          usernameOrPasswordInput);
    }
    // A missing view surfaces as a NullPointerException rather than as a null field, which is why
    // every public field can be marked NonNull.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
