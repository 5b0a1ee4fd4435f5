/*
 * Binds the records fragment's views from its root view: four single containers plus four lists of
 * twelve views, with one entry per rep count from one to twelve. The lists run in parallel, so the
 * same index in the containers, actual values, actual dates and estimates refers to the same rep
 * count. unbind nulls all eight fields and then target, and it must name the same fields that the
 * constructor sets.
 */
package io.sydarix.strong.main.exercises.exercise_detail.records;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class ExerciseRecordsFragment_ViewBinding<T extends ExerciseRecordsFragment> implements Unbinder {
  /**
   * Kept until unbind sets it to null; unbind relies on that null to reject a second call.
   */
  protected T target;

  /**
   * Must run on the UI thread. Every lookup throws if its id is absent from source or holds a view
   * of a different class, so all 52 ids must exist in the layout. The error message names the
   * field that failed.
   */
  @UiThread
  public ExerciseRecordsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.personalRecordContainer = Utils.findRequiredViewAsType(source, R.id.personal_records_container, "field 'personalRecordContainer'", LinearLayout.class);
    // These lookups cast to CardView and RelativeLayout, so the layout's views must be of those
    // classes or subclasses of them.
    target.xRMContainer = Utils.findRequiredViewAsType(source, R.id.x_rm_container, "field 'xRMContainer'", CardView.class);
    target.xRMHeaderContainer = Utils.findRequiredViewAsType(source, R.id.x_rm_header_container, "field 'xRMHeaderContainer'", RelativeLayout.class);
    target.lifetimeStatsContainer = Utils.findRequiredViewAsType(source, R.id.lifetime_stats_container, "field 'lifetimeStatsContainer'", LinearLayout.class);
    // Utils.listOf keeps argument order, so the index is the rep count minus one: get(0) is the
    // one-rep container and get(11) the twelve-rep one. Every entry passes the same description,
    // so an error names the list but not the position that failed.
    target.actualRMContainers = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.one_rm_actual_container, "field 'actualRMContainers'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.two_rm_actual_container, "field 'actualRMContainers'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.tree_rm_actual_container, "field 'actualRMContainers'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.four_rm_actual_container, "field 'actualRMContainers'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.five_rm_actual_container, "field 'actualRMContainers'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.six_rm_actual_container, "field 'actualRMContainers'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.seven_rm_actual_container, "field 'actualRMContainers'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.eight_rm_actual_container, "field 'actualRMContainers'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.nine_rm_actual_container, "field 'actualRMContainers'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ten_rm_actual_container, "field 'actualRMContainers'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.eleven_rm_actual_container, "field 'actualRMContainers'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.twelve_rm_actual_container, "field 'actualRMContainers'", LinearLayout.class));
    // Uses the same order as actualRMContainers, so for a five-rep record get(4) here pairs with
    // get(4) there.
    target.actualRMFields = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.one_rm_actual, "field 'actualRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.two_rm_actual, "field 'actualRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tree_rm_actual, "field 'actualRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.four_rm_actual, "field 'actualRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.five_rm_actual, "field 'actualRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.six_rm_actual, "field 'actualRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.seven_rm_actual, "field 'actualRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.eight_rm_actual, "field 'actualRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.nine_rm_actual, "field 'actualRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ten_rm_actual, "field 'actualRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.eleven_rm_actual, "field 'actualRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.twelve_rm_actual, "field 'actualRMFields'", TextView.class));
    // Dates follow the same index rule: index 2 holds the three-rep date, matching the value at
    // index 2 of actualRMFields.
    target.actualRMDateFields = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.one_rm_actual_date, "field 'actualRMDateFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.two_rm_actual_date, "field 'actualRMDateFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tree_rm_actual_date, "field 'actualRMDateFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.four_rm_actual_date, "field 'actualRMDateFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.five_rm_actual_date, "field 'actualRMDateFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.six_rm_actual_date, "field 'actualRMDateFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.seven_rm_actual_date, "field 'actualRMDateFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.eight_rm_actual_date, "field 'actualRMDateFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.nine_rm_actual_date, "field 'actualRMDateFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ten_rm_actual_date, "field 'actualRMDateFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.eleven_rm_actual_date, "field 'actualRMDateFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.twelve_rm_actual_date, "field 'actualRMDateFields'", TextView.class));
    // Estimates use the same twelve positions, so a single loop index can address an estimate
    // together with its actual value and date.
    target.estimatedRMFields = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.one_rm_estimate, "field 'estimatedRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.two_rm_estimate, "field 'estimatedRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tree_rm_estimate, "field 'estimatedRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.four_rm_estimate, "field 'estimatedRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.five_rm_estimate, "field 'estimatedRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.six_rm_estimate, "field 'estimatedRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.seven_rm_estimate, "field 'estimatedRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.eight_rm_estimate, "field 'estimatedRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.nine_rm_estimate, "field 'estimatedRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ten_rm_estimate, "field 'estimatedRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.eleven_rm_estimate, "field 'estimatedRMFields'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.twelve_rm_estimate, "field 'estimatedRMFields'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personalRecordContainer = null;
    target.xRMContainer = null;
    target.xRMHeaderContainer = null;
    target.lifetimeStatsContainer = null;
    // Nulls the list fields themselves; the views inside the lists are not touched.
    target.actualRMContainers = null;
    target.actualRMFields = null;
    target.actualRMDateFields = null;
    target.estimatedRMFields = null;

    // Cleared after the fields so the null check above fires only on a repeat call.
    this.target = null;
  }
}
