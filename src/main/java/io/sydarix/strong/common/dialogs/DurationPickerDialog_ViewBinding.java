/*
 * Assigns the two pickers and the confirm button of a DurationPickerDialog from an inflated view
 * by id, and clears them again in unbind. A missing or mistyped view throws during construction,
 * and unbinding twice throws.
 */
package io.sydarix.strong.common.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class DurationPickerDialog_ViewBinding<T extends DurationPickerDialog> implements Unbinder {
  protected T target;

  @UiThread
  public DurationPickerDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.minutesPicker = Utils.findRequiredViewAsType(source, R.id.minutes_picker, "field 'minutesPicker'", NumberPicker.class);
    target.secondsPicker = Utils.findRequiredViewAsType(source, R.id.seconds_picker, "field 'secondsPicker'", NumberPicker.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Blocks a second unbind once target has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the dialog object stays alive.
    target.minutesPicker = null;
    target.secondsPicker = null;
    target.confirmButton = null;

    this.target = null;
  }
}
