/*
 * Fills the edit-profile activity's fields with views found in a source view, then clears them
 * again on unbind. The constructor assigns fourteen fields: the toolbar with its two side buttons
 * and progress bar, the pre-Lollipop shadow, three text inputs with their three wrapping input
 * layouts, and three action buttons. Each lookup is required, so a layout lacking any of these ids
 * fails construction instead of leaving a null field.
 */
package io.sydarix.strong.main.settings.edit_profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class EditProfileActivity_ViewBinding<T extends EditProfileActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditProfileActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws when the id is absent or the view is not of the given
    // class; the quoted field name only appears in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLeftButton = Utils.findRequiredViewAsType(source, R.id.toolbar_left_button, "field 'toolbarLeftButton'", ImageButton.class);
    target.toolbarRightButton = Utils.findRequiredViewAsType(source, R.id.toolbar_right_button, "field 'toolbarRightButton'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The shadow is fetched without a type check because the field holds a plain View.
    target.shadowPreLollipop = Utils.findRequiredView(source, R.id.shadow_pre_lollipop, "field 'shadowPreLollipop'");
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'nameInput'", TextInputEditText.class);
    target.usernameInput = Utils.findRequiredViewAsType(source, R.id.username_input, "field 'usernameInput'", TextInputEditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'emailInput'", TextInputEditText.class);
    target.nameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.name_text_input_layout, "field 'nameTextInputLayout'", TextInputLayout.class);
    target.usernameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.username_text_input_layout, "field 'usernameTextInputLayout'", TextInputLayout.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.email_text_input_layout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.linkWithFacebookButton = Utils.findRequiredViewAsType(source, R.id.connect_with_facebook_button, "field 'linkWithFacebookButton'", Button.class);
    target.resetPasswordButton = Utils.findRequiredViewAsType(source, R.id.reset_password_button, "field 'resetPasswordButton'", Button.class);
    target.verifyEmailButton = Utils.findRequiredViewAsType(source, R.id.verify_email_button, "field 'verifyEmailButton'", Button.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Clearing twice is treated as an error, so the owner must call unbind exactly once after
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarLeftButton = null;
    target.toolbarRightButton = null;
    target.progressBar = null;
    target.shadowPreLollipop = null;
    target.nameInput = null;
    target.usernameInput = null;
    target.emailInput = null;
    target.nameTextInputLayout = null;
    target.usernameTextInputLayout = null;
    target.emailTextInputLayout = null;
    target.linkWithFacebookButton = null;
    target.resetPasswordButton = null;
    target.verifyEmailButton = null;

    // Dropping the target reference is what makes a later unbind hit the check above.
    this.target = null;
  }
}
