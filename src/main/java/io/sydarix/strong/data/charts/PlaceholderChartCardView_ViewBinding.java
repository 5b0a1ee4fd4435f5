/*
 * Connects a PlaceholderChartCardView to its layout. The constructor finds the container and the
 * title by id and stores them in the target's fields. unbind() clears both fields and drops the
 * target, so a second unbind() throws IllegalStateException.
 */
package io.sydarix.strong.data.charts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class PlaceholderChartCardView_ViewBinding<T extends PlaceholderChartCardView> implements Unbinder {
  protected T target;

  @UiThread
  public PlaceholderChartCardView_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.chart_container, "field 'container'", LinearLayout.class);
    target.titleField = Utils.findRequiredViewAsType(source, R.id.chart_title, "field 'titleField'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.titleField = null;

    this.target = null;
  }
}
