/*
 * Connects the title, message, number picker and two buttons of a NumberPickerDialog layout to the
 * dialog's fields by id, and clears them on unbind. Each lookup throws if its view is missing or
 * not of the expected type. unbind may run only once, because the target is dropped at its end.
 */
package io.sydarix.strong.common.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class NumberPickerDialog_ViewBinding<T extends NumberPickerDialog> implements Unbinder {
  protected T target;

  @UiThread
  public NumberPickerDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.titleField = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleField'", TextView.class);
    target.messageField = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageField'", TextView.class);
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.number_picker, "field 'numberPicker'", NumberPicker.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", Button.class);
  }

  /**
   * Overrides must call this so all five fields are cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so the second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleField = null;
    target.messageField = null;
    target.numberPicker = null;
    target.cancelButton = null;
    target.confirmButton = null;

    this.target = null;
  }
}
