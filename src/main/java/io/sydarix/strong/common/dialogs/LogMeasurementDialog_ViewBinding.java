/*
 * Connects the seven views of the measurement layout to the fields of a LogMeasurementDialog or
 * any subclass, and releases them again. The constructor finds each view by id under source and
 * stores it cast to its widget type. It throws if a view is missing or has another type. unbind
 * clears every field and then the target, so a second unbind throws. The generic bound lets this
 * one binding serve each subclass of the abstract dialog.
 */
package io.sydarix.strong.common.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class LogMeasurementDialog_ViewBinding<T extends LogMeasurementDialog> implements Unbinder {
  protected T target;

  @UiThread
  public LogMeasurementDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.titleField = Utils.findRequiredViewAsType(source, R.id.title_field, "field 'titleField'", TextView.class);
    target.dateButton = Utils.findRequiredViewAsType(source, R.id.date_button, "field 'dateButton'", Button.class);
    target.valueInput = Utils.findRequiredViewAsType(source, R.id.value_input, "field 'valueInput'", EditText.class);
    target.weightUnitField = Utils.findRequiredViewAsType(source, R.id.weight_unit_field, "field 'weightUnitField'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", Button.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.negative_button, "field 'negativeButton'", Button.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'positiveButton'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, because target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleField = null;
    target.dateButton = null;
    target.valueInput = null;
    target.weightUnitField = null;
    target.deleteButton = null;
    target.negativeButton = null;
    target.positiveButton = null;

    // Dropping the target is what makes a repeated unbind hit the guard above.
    this.target = null;
  }
}
