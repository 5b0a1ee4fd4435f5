/*
 * Fills a LogWorkoutToolbar's toolbar, left and cancel buttons, title, subtitle and progress bar
 * fields from its inflated layout, and clears them on unbind. The toolbar is looked up as the
 * support-library Toolbar that the field declares, and each lookup throws if its id is missing or
 * holds another view type.
 */
package io.sydarix.strong.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class LogWorkoutToolbar_ViewBinding<T extends LogWorkoutToolbar> implements Unbinder {
  protected T target;

  @UiThread
  public LogWorkoutToolbar_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.leftButton = Utils.findRequiredViewAsType(source, R.id.arrow_button, "field 'leftButton'", ImageButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubTitle'", TextView.class);
    target.timerProgressBar = Utils.findRequiredViewAsType(source, R.id.toolbar_progressbar, "field 'timerProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding a second time reaches here with a cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the toolbar release the views of its old layout.
    target.toolbar = null;
    target.leftButton = null;
    target.cancelButton = null;
    target.toolbarTitle = null;
    target.toolbarSubTitle = null;
    target.timerProgressBar = null;

    this.target = null;
  }
}
