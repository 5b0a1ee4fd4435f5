/*
 * Connects the bars screen's activity to its layout. The constructor looks up the toolbar, the
 * pre-Lollipop shadow, the bar type list and the create button in a source view and stores each in
 * the activity's field, and unbind later sets those same fields to null. The constructor is marked
 * for the UI thread, and unbind works once; a second call finds target cleared and throws.
 */
package io.sydarix.strong.main.settings.bars;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class BarsActivity_ViewBinding<T extends BarsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BarsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shadowPreLollipop = Utils.findRequiredView(source, R.id.shadow_pre_lollipop, "field 'shadowPreLollipop'");
    target.barTypeList = Utils.findRequiredViewAsType(source, R.id.bar_type_list, "field 'barTypeList'", RecyclerView.class);
    target.createBarTypeButton = Utils.findRequiredViewAsType(source, R.id.fab_create_bar_type, "field 'createBarTypeButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.shadowPreLollipop = null;
    target.barTypeList = null;
    target.createBarTypeButton = null;

    this.target = null;
  }
}
