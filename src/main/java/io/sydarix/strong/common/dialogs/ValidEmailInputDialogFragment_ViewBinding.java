/*
 * Generated ButterKnife binding for the email input dialog. On construction it finds the title
 * text, message text, input layout, email edit text and the two buttons in the inflated view, and
 * assigns them to the fragment's fields. unbind clears those six fields and the held target, and
 * can run only once.
 */
package io.sydarix.strong.common.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class ValidEmailInputDialogFragment_ViewBinding<T extends ValidEmailInputDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ValidEmailInputDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, so the layout must contain all six ids with matching widget types.
    target.titleField = Utils.findRequiredViewAsType(source, R.id.title_field, "field 'titleField'", TextView.class);
    target.messageField = Utils.findRequiredViewAsType(source, R.id.message_field, "field 'messageField'", TextView.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'emailInput'", TextInputEditText.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.negative_button, "field 'negativeButton'", Button.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'positiveButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds the target already null and throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleField = null;
    target.messageField = null;
    target.textInputLayout = null;
    target.emailInput = null;
    target.negativeButton = null;
    target.positiveButton = null;

    // Dropping the target reference means this binding no longer keeps the fragment reachable.
    this.target = null;
  }
}
