/*
 * ButterKnife binding for the rest timer dialog. The constructor looks up the dialog's four
 * controls in the inflated view by id and stores them in the dialog's fields, and unbind sets
 * those fields to null again. It holds the target from construction until unbind, and a second
 * unbind is rejected.
 */
package io.sydarix.strong.common.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class RestTimerSettingsDialog_ViewBinding<T extends RestTimerSettingsDialog> implements Unbinder {
  protected T target;

  @UiThread
  public RestTimerSettingsDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is of another type.
    target.incrementRadioGroup = Utils.findRequiredViewAsType(source, R.id.increment_radio_group, "field 'incrementRadioGroup'", RadioGroup.class);
    target.autoFullScreenSwitch = Utils.findRequiredViewAsType(source, R.id.auto_full_screen_switch, "field 'autoFullScreenSwitch'", Switch.class);
    target.autoStartSwitch = Utils.findRequiredViewAsType(source, R.id.auto_start_switch, "field 'autoStartSwitch'", Switch.class);
    target.vibrateUponFinishSwitch = Utils.findRequiredViewAsType(source, R.id.vibrate_switch, "field 'vibrateUponFinishSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.incrementRadioGroup = null;
    target.autoFullScreenSwitch = null;
    target.autoStartSwitch = null;
    target.vibrateUponFinishSwitch = null;

    this.target = null;
  }
}
