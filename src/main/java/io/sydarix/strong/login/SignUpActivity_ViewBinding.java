/*
 * Looks up the sign-up screen's widgets in a root view and stores each one in the matching field
 * of the activity, then clears them again in unbind. The constructor fills eleven fields in one
 * pass, and unbind nulls the same eleven, so both methods must change together when a field is
 * added or removed.
 */
package io.sydarix.strong.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class SignUpActivity_ViewBinding<T extends SignUpActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind; it becomes null afterwards, which is how
   * unbind tells a first call from a repeat.
   */
  protected T target;

  /**
   * Must run on the UI thread. Each lookup throws if its id is missing from source or, for typed
   * lookups, if the view is not of the given class, quoting the field name in the message.
   */
  @UiThread
  public SignUpActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // An untyped lookup, so the field gets a plain View and no cast is checked.
    target.shadowPreLollipop = Utils.findRequiredView(source, R.id.shadow_pre_lollipop, "field 'shadowPreLollipop'");
    target.usernameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.username_text_input_layout, "field 'usernameTextInputLayout'", TextInputLayout.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.email_text_input_layout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.password_text_input_layout, "field 'passwordTextInputLayout'", TextInputLayout.class);
    target.usernameInput = Utils.findRequiredViewAsType(source, R.id.sign_up_username_input, "field 'usernameInput'", TextInputEditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.sign_up_email_input, "field 'emailInput'", TextInputEditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.sign_up_password_input, "field 'passwordInput'", TextInputEditText.class);
    target.confirmSignUpButton = Utils.findRequiredViewAsType(source, R.id.confirm_sign_up_button, "field 'confirmSignUpButton'", Button.class);
    target.privacyPolicyButton = Utils.findRequiredViewAsType(source, R.id.privacy_policy_button, "field 'privacyPolicyButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.login_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Overrides must call this method; a second call throws because the first has already cleared
   * target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.shadowPreLollipop = null;
    target.usernameTextInputLayout = null;
    target.emailTextInputLayout = null;
    target.passwordTextInputLayout = null;
    target.usernameInput = null;
    target.emailInput = null;
    target.passwordInput = null;
    target.confirmSignUpButton = null;
    target.privacyPolicyButton = null;
    target.progressBar = null;

    // Cleared last so the null check above trips only on a repeat call.
    this.target = null;
  }
}
