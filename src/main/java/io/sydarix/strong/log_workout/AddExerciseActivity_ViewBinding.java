/*
 * Looks up six views of the add-exercise screen in a source view tree by resource id and stores
 * them in fields of the target activity. unbind clears those fields again. Each lookup throws if
 * its id is missing or the view has another type, so the constructor must run on the UI thread
 * once the layout is in place.
 */
package io.sydarix.strong.log_workout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class AddExerciseActivity_ViewBinding<T extends AddExerciseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddExerciseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Unlike the other lookups, this one is not cast, so the field receives a plain View.
    target.shadowPreLollipop = Utils.findRequiredView(source, R.id.shadow_pre_lollipop, "field 'shadowPreLollipop'");
    target.bodyPartsSpinner = Utils.findRequiredViewAsType(source, R.id.body_parts_spinner, "field 'bodyPartsSpinner'", Spinner.class);
    target.exerciseTypeSpinner = Utils.findRequiredViewAsType(source, R.id.exercise_type_spinner, "field 'exerciseTypeSpinner'", Spinner.class);
    target.sortOnRecentButton = Utils.findRequiredViewAsType(source, R.id.sort_recent_button, "field 'sortOnRecentButton'", ImageButton.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.shadowPreLollipop = null;
    target.bodyPartsSpinner = null;
    target.exerciseTypeSpinner = null;
    target.sortOnRecentButton = null;
    target.fragmentContainer = null;

    // Dropping the reference marks the binding as cleared, which is what the check above tests.
    this.target = null;
  }
}
