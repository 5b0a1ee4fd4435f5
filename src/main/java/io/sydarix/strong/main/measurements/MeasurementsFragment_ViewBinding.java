/*
 * Binds the measurements fragment's log button and measurement list to its fields, and clears them
 * again in unbind.
 */
package io.sydarix.strong.main.measurements;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class MeasurementsFragment_ViewBinding<T extends MeasurementsFragment> implements Unbinder {
  protected T target;

  /**
   * Both views are required; a missing id or a wrong type makes construction throw, and the error
   * message names the field.
   */
  @UiThread
  public MeasurementsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.logMeasurementButton = Utils.findRequiredViewAsType(source, R.id.fab_log_measurement, "field 'logMeasurementButton'", FloatingActionButton.class);
    target.measurementList = Utils.findRequiredViewAsType(source, R.id.measurement_list, "field 'measurementList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logMeasurementButton = null;
    target.measurementList = null;

    this.target = null;
  }
}
