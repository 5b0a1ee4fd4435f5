/*
 * Looks up the number keyboard's views inside a root view and stores them on the target's fields,
 * then clears those fields on unbind. The constructor needs a layout that holds every one of these
 * ids, because each lookup fails when its id is missing or the view has the wrong type. Unbind may
 * run only once, because a second call throws.
 */
package io.sydarix.strong.common.keyboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class NumberKeyboardView_ViewBinding<T extends NumberKeyboardView> implements Unbinder {
  protected T target;

  @UiThread
  public NumberKeyboardView_ViewBinding(T target, View source) {
    this.target = target;

    target.keyDecimalPoint = Utils.findRequiredViewAsType(source, R.id.keyboard_decimal_point, "field 'keyDecimalPoint'", Button.class);
    target.keyErase = Utils.findRequiredViewAsType(source, R.id.keyboard_erase, "field 'keyErase'", ImageButton.class);
    // The list is built in digit order, so the button at index i is the key for digit i; any code
    // that maps a list position to a digit depends on this order.
    target.numberKeys = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.keyboard_0, "field 'numberKeys'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.keyboard_1, "field 'numberKeys'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.keyboard_2, "field 'numberKeys'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.keyboard_3, "field 'numberKeys'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.keyboard_4, "field 'numberKeys'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.keyboard_5, "field 'numberKeys'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.keyboard_6, "field 'numberKeys'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.keyboard_7, "field 'numberKeys'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.keyboard_8, "field 'numberKeys'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.keyboard_9, "field 'numberKeys'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.keyDecimalPoint = null;
    target.keyErase = null;
    target.numberKeys = null;

    // Dropping the target reference is what makes a second unbind fail at the null check above.
    this.target = null;
  }
}
