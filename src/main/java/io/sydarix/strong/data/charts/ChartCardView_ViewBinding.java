/*
 * Connects a ChartCardView to its layout. The constructor looks up five views by id in source and
 * stores them in the target's package-private fields. unbind() clears those fields and drops the
 * target, so a second unbind() throws.
 */
package io.sydarix.strong.data.charts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class ChartCardView_ViewBinding<T extends ChartCardView> implements Unbinder {
  protected T target;

  @UiThread
  public ChartCardView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.container = Utils.findRequiredViewAsType(source, R.id.chart_container, "field 'container'", RelativeLayout.class);
    target.titleField = Utils.findRequiredViewAsType(source, R.id.chart_title, "field 'titleField'", TextView.class);
    target.fullscreenButton = Utils.findRequiredViewAsType(source, R.id.action_fullscreen, "field 'fullscreenButton'", ImageButton.class);
    target.chartMessageField = Utils.findRequiredViewAsType(source, R.id.chart_message_field, "field 'chartMessageField'", TextView.class);
    target.upgradeButton = Utils.findRequiredViewAsType(source, R.id.upgrade_button, "field 'upgradeButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.titleField = null;
    target.fullscreenButton = null;
    target.chartMessageField = null;
    target.upgradeButton = null;

    this.target = null;
  }
}
