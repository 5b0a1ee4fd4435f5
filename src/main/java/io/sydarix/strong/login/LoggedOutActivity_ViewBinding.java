/*
 * Assigns LoggedOutActivity's three buttons and progress bar from the source view, throwing if any
 * id is missing or of the wrong type, and unbind nulls them once. The activity's click listeners
 * and toggleProgressMode use these fields, so they must be bound before those run.
 */
package io.sydarix.strong.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class LoggedOutActivity_ViewBinding<T extends LoggedOutActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoggedOutActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.faceLoginButton = Utils.findRequiredViewAsType(source, R.id.facebook_login_button, "field 'faceLoginButton'", Button.class);
    target.signUpButton = Utils.findRequiredViewAsType(source, R.id.sign_up_button, "field 'signUpButton'", Button.class);
    target.logInButton = Utils.findRequiredViewAsType(source, R.id.log_in_button, "field 'logInButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.login_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target was cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.faceLoginButton = null;
    target.signUpButton = null;
    target.logInButton = null;
    target.progressBar = null;

    this.target = null;
  }
}
