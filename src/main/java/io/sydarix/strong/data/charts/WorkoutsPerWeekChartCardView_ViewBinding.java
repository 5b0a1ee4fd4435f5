/*
 * Connects the four view fields of a WorkoutsPerWeekChartCardView to views looked up by id in a
 * source view, and clears them again on unbind. The constructor has to run first, and
 * Utils.findRequiredViewAsType throws when an id is missing or its view has a different type,
 * naming the field in the message.
 */
package io.sydarix.strong.data.charts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class WorkoutsPerWeekChartCardView_ViewBinding<T extends WorkoutsPerWeekChartCardView> implements Unbinder {
  protected T target;

  @UiThread
  public WorkoutsPerWeekChartCardView_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.chart_container, "field 'container'", LinearLayout.class);
    target.titleField = Utils.findRequiredViewAsType(source, R.id.chart_title, "field 'titleField'", TextView.class);
    target.addGoalButton = Utils.findRequiredViewAsType(source, R.id.action_add_goal, "field 'addGoalButton'", Button.class);
    target.placeholderField = Utils.findRequiredViewAsType(source, R.id.placeholder_text, "field 'placeholderField'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.titleField = null;
    target.addGoalButton = null;
    target.placeholderField = null;

    this.target = null;
  }
}
