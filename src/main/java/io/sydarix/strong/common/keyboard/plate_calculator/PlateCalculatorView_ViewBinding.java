/*
 * Looks up the plate calculator's eight views in a root view, assigns them to the matching fields
 * of the target, and nulls all eight on unbind. Each lookup fails if its id is missing, and all
 * but barbellView also fail if the view is not of the field's type. Once unbind has run, the
 * target reference is null, so a second call throws.
 */
package io.sydarix.strong.common.keyboard.plate_calculator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class PlateCalculatorView_ViewBinding<T extends PlateCalculatorView> implements Unbinder {
  protected T target;

  @UiThread
  public PlateCalculatorView_ViewBinding(T target, View source) {
    this.target = target;

    target.weightTitle = Utils.findRequiredViewAsType(source, R.id.weight_title, "field 'weightTitle'", TextView.class);
    target.infoTextField = Utils.findRequiredViewAsType(source, R.id.info_text_field, "field 'infoTextField'", TextView.class);
    target.barbellContainer = Utils.findRequiredViewAsType(source, R.id.barbell_container, "field 'barbellContainer'", RelativeLayout.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_plate_calculator_button, "field 'closeButton'", ImageButton.class);
    // barbellView is held as a plain View, so it is found without a type check. Only its layout
    // params are used, to resize it.
    target.barbellView = Utils.findRequiredView(source, R.id.barbell_view, "field 'barbellView'");
    target.barbellWeightLabel = Utils.findRequiredViewAsType(source, R.id.barbell_weight_label, "field 'barbellWeightLabel'", TextView.class);
    target.barbellNameField = Utils.findRequiredViewAsType(source, R.id.barbell_name_field, "field 'barbellNameField'", TextView.class);
    target.plateStackContainer = Utils.findRequiredViewAsType(source, R.id.plate_stack_container, "field 'plateStackContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weightTitle = null;
    target.infoTextField = null;
    target.barbellContainer = null;
    target.closeButton = null;
    target.barbellView = null;
    target.barbellWeightLabel = null;
    target.barbellNameField = null;
    target.plateStackContainer = null;

    this.target = null;
  }
}
