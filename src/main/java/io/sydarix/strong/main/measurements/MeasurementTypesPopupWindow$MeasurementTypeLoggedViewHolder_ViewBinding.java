/*
 * Binds the two text fields of the popup's measurement-row holder and clears them on unbind.
 * MeasurementTypeLoggedViewHolder reaches this binding through ButterKnife.bind in its own
 * constructor, passing its row view as source.
 */
package io.sydarix.strong.main.measurements;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class MeasurementTypesPopupWindow$MeasurementTypeLoggedViewHolder_ViewBinding<T extends MeasurementTypesPopupWindow.MeasurementTypeLoggedViewHolder> implements Unbinder {
  protected T target;

  /**
   * Both ids must exist in the row layout as TextViews, or creating a holder throws.
   */
  @UiThread
  public MeasurementTypesPopupWindow$MeasurementTypeLoggedViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.measurementNameLabel = Utils.findRequiredViewAsType(source, R.id.measurement_type_label, "field 'measurementNameLabel'", TextView.class);
    target.numberOfLogsField = Utils.findRequiredViewAsType(source, R.id.number_of_logs, "field 'numberOfLogsField'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.measurementNameLabel = null;
    target.numberOfLogsField = null;

    this.target = null;
  }
}
