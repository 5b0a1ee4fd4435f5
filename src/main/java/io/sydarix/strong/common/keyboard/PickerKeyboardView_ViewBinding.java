/*
 * Binds the two number pickers and the close button of the picker keyboard from a root view onto
 * the target's fields, and nulls them on unbind. Each lookup fails if its id is absent or the view
 * is not of the expected type. After one unbind the target reference is gone, so a second unbind
 * throws.
 */
package io.sydarix.strong.common.keyboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shawnlin.numberpicker.NumberPicker;

import io.sydarix.strong.R;

public class PickerKeyboardView_ViewBinding<T extends PickerKeyboardView> implements Unbinder {
  protected T target;

  @UiThread
  public PickerKeyboardView_ViewBinding(T target, View source) {
    this.target = target;

    target.leftPicker = Utils.findRequiredViewAsType(source, R.id.left_picker, "field 'leftPicker'", NumberPicker.class);
    target.rightPicker = Utils.findRequiredViewAsType(source, R.id.right_picker, "field 'rightPicker'", NumberPicker.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_picker_keyboard_button, "field 'closeButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftPicker = null;
    target.rightPicker = null;
    target.closeButton = null;

    this.target = null;
  }
}
