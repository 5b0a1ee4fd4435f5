/*
 * Fills the full-screen chart activity's toolbar, title text, time-frame spinner, routine button
 * and chart frame from a root view. The activity stays in target until unbind nulls each of those
 * fields and then target itself. Construction and unbinding must cover the same five fields.
 */
package io.sydarix.strong.main.exercises.exercise_detail.charts.full_screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class FullScreenChartActivity_ViewBinding<T extends FullScreenChartActivity> implements Unbinder {
  protected T target;

  /**
   * Must be called on the UI thread. Any id missing from source, or bound to a view of another
   * class, makes that lookup throw with the quoted field name.
   */
  @UiThread
  public FullScreenChartActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleField = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitleField'", TextView.class);
    target.timeFrameSpinner = Utils.findRequiredViewAsType(source, R.id.time_frame_spinner, "field 'timeFrameSpinner'", Spinner.class);
    target.selectRoutineButton = Utils.findRequiredViewAsType(source, R.id.select_routines_button, "field 'selectRoutineButton'", Button.class);
    target.chartContainer = Utils.findRequiredViewAsType(source, R.id.chart_container, "field 'chartContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitleField = null;
    target.timeFrameSpinner = null;
    target.selectRoutineButton = null;
    target.chartContainer = null;

    this.target = null;
  }
}
