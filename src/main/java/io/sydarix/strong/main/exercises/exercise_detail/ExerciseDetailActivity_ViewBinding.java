/*
 * Binds the exercise detail screen's toolbar, view pager, tab strip and shadow view from a root
 * view into the activity, and nulls them again in unbind; both methods must list the same four
 * fields.
 */
package io.sydarix.strong.main.exercises.exercise_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class ExerciseDetailActivity_ViewBinding<T extends ExerciseDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread and throws at the first id that is missing from source or that holds a
   * view of the wrong class.
   */
  @UiThread
  public ExerciseDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.shadowPreLollipop = Utils.findRequiredView(source, R.id.shadow_pre_lollipop, "field 'shadowPreLollipop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.shadowPreLollipop = null;

    this.target = null;
  }
}
