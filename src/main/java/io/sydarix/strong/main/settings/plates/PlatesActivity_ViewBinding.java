/*
 * Binds the plates activity's toolbar, pre-Lollipop shadow, view pager and tab layout from a
 * source view, and nulls them in unbind. Every lookup is required, so a missing or wrongly typed
 * view fails at construction. unbind reads the stored target into a local, throws if it was
 * already cleared, and finally drops the reference so the binding can only be released once.
 */
package io.sydarix.strong.main.settings.plates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class PlatesActivity_ViewBinding<T extends PlatesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlatesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shadowPreLollipop = Utils.findRequiredView(source, R.id.shadow_pre_lollipop, "field 'shadowPreLollipop'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.shadowPreLollipop = null;
    target.viewPager = null;
    target.tabLayout = null;

    this.target = null;
  }
}
