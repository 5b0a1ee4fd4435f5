/*
 * Binds the workout detail activity's toolbar, details container, perform-again button and
 * share-sheet list to its fields, and nulls them again in unbind, which may run only once.
 */
package io.sydarix.strong.main.feed.workout_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class WorkoutDetailActivity_ViewBinding<T extends WorkoutDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so source must hold all four ids with matching view types, or
   * construction throws.
   */
  @UiThread
  public WorkoutDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.workoutDetailsContainer = Utils.findRequiredViewAsType(source, R.id.workout_details_container, "field 'workoutDetailsContainer'", LinearLayout.class);
    target.performAgainButton = Utils.findRequiredViewAsType(source, R.id.perform_again_button, "field 'performAgainButton'", Button.class);
    // The share sheet is cast to the support RecyclerView type, so the view with this id in the
    // layout must be of that class.
    target.shareSheetRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_sheet, "field 'shareSheetRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind; target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.workoutDetailsContainer = null;
    target.performAgainButton = null;
    target.shareSheetRecyclerView = null;

    this.target = null;
  }
}
