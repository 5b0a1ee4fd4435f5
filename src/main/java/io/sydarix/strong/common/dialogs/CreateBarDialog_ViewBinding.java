/*
 * Connects the views of the bar-creation layout to the fields of a CreateBarDialog and releases
 * them again. The constructor looks up each view by id under the given root and assigns it, cast
 * to the expected widget type, to the target's field. unbind nulls those fields and drops the
 * target so the views can be collected. Construction must follow inflation of the layout, and
 * unbind may run only once.
 */
package io.sydarix.strong.common.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class CreateBarDialog_ViewBinding<T extends CreateBarDialog> implements Unbinder {
  protected T target;

  @UiThread
  public CreateBarDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type; the quoted
    // string names the field in that error.
    target.barNameLayout = Utils.findRequiredViewAsType(source, R.id.bar_name_layout, "field 'barNameLayout'", TextInputLayout.class);
    target.barNameInput = Utils.findRequiredViewAsType(source, R.id.bar_name_input, "field 'barNameInput'", TextInputEditText.class);
    target.barKilogramsLayout = Utils.findRequiredViewAsType(source, R.id.bar_kg_layout, "field 'barKilogramsLayout'", TextInputLayout.class);
    target.barKilogramsInput = Utils.findRequiredViewAsType(source, R.id.bar_kilograms_input, "field 'barKilogramsInput'", TextInputEditText.class);
    target.barPoundsLayout = Utils.findRequiredViewAsType(source, R.id.bar_pounds_layout, "field 'barPoundsLayout'", TextInputLayout.class);
    target.barPoundsInput = Utils.findRequiredViewAsType(source, R.id.bar_pound_input, "field 'barPoundsInput'", TextInputEditText.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.negative_button, "field 'cancelButton'", Button.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.positive_button, "field 'saveButton'", Button.class);
  }

  /**
   * Subclasses that override unbind must call this one so these fields are cleared too.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barNameLayout = null;
    target.barNameInput = null;
    target.barKilogramsLayout = null;
    target.barKilogramsInput = null;
    target.barPoundsLayout = null;
    target.barPoundsInput = null;
    target.cancelButton = null;
    target.saveButton = null;

    this.target = null;
  }
}
