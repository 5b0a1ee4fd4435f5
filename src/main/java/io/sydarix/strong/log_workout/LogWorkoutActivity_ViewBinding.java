/*
 * Fills seventeen view fields of the workout-logging activity from a source view tree. These cover
 * the toolbar area, the exercise list with its empty-state placeholder, the add-exercise button, a
 * full-screen rest timer with its controls, and the requestFocusView field. unbind sets each of
 * those fields back to null and forgets the target, so a binding can be unbound only once. Each
 * lookup in the constructor throws if its id is missing from the layout or the view is not of the
 * named class, so the layout must contain all seventeen ids.
 */
package io.sydarix.strong.log_workout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;
import io.sydarix.strong.common.LogWorkoutToolbar;
import io.sydarix.strong.log_workout.rest_timer.CircleProgressBar;

public class LogWorkoutActivity_ViewBinding<T extends LogWorkoutActivity> implements Unbinder {
  protected T target;

  /**
   * The target's fields are written directly, so they must be accessible from this package; the
   * string passed with each lookup only labels the field in the error message.
   */
  @UiThread
  public LogWorkoutActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // The app bar id is cast to LogWorkoutToolbar, a project class, so the layout must use that
    // class at this id.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", LogWorkoutToolbar.class);
    target.minimizeWorkoutButtonContainer = Utils.findRequiredViewAsType(source, R.id.arrow_button_container, "field 'minimizeWorkoutButtonContainer'", LinearLayout.class);
    // This lookup and the one for requestFocusView are not cast, so both fields hold a plain View.
    target.shadowPreLollipop = Utils.findRequiredView(source, R.id.shadow_pre_lollipop, "field 'shadowPreLollipop'");
    target.exerciseRecyclerView = Utils.findRequiredViewAsType(source, R.id.exercise_recycler_view, "field 'exerciseRecyclerView'", RecyclerView.class);
    target.emptyListPlaceholder = Utils.findRequiredViewAsType(source, R.id.empty_list_placeholder, "field 'emptyListPlaceholder'", LinearLayout.class);
    target.placeholderTitle = Utils.findRequiredViewAsType(source, R.id.no_exercises_placeholder_header, "field 'placeholderTitle'", TextView.class);
    target.addExerciseButton = Utils.findRequiredViewAsType(source, R.id.fab_add_exercise, "field 'addExerciseButton'", FloatingActionButton.class);
    target.fullScreenRestTimer = Utils.findRequiredViewAsType(source, R.id.rest_timer_full_screen, "field 'fullScreenRestTimer'", RelativeLayout.class);
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.circularProgress, "field 'circleProgressBar'", CircleProgressBar.class);
    target.fullScreenRestTimerTitle = Utils.findRequiredViewAsType(source, R.id.rest_timer_exercise_name, "field 'fullScreenRestTimerTitle'", TextView.class);
    target.skipTimerButton = Utils.findRequiredViewAsType(source, R.id.skip_timer_button, "field 'skipTimerButton'", Button.class);
    target.increaseTimerButton = Utils.findRequiredViewAsType(source, R.id.increase_timer_button, "field 'increaseTimerButton'", Button.class);
    target.decreaseTimerButton = Utils.findRequiredViewAsType(source, R.id.decrease_timer_button, "field 'decreaseTimerButton'", Button.class);
    target.closeRestTimerButton = Utils.findRequiredViewAsType(source, R.id.rest_timer_close, "field 'closeRestTimerButton'", ImageButton.class);
    target.restTimerSettingsButton = Utils.findRequiredViewAsType(source, R.id.rest_timer_settings, "field 'restTimerSettingsButton'", ImageButton.class);
    target.requestFocusView = Utils.findRequiredView(source, R.id.reqestFocusView, "field 'requestFocusView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws IllegalStateException, since the reference below is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the activity's references to the view tree; a field left out
    // here would keep its view reachable after unbind.
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.minimizeWorkoutButtonContainer = null;
    target.shadowPreLollipop = null;
    target.exerciseRecyclerView = null;
    target.emptyListPlaceholder = null;
    target.placeholderTitle = null;
    target.addExerciseButton = null;
    target.fullScreenRestTimer = null;
    target.circleProgressBar = null;
    target.fullScreenRestTimerTitle = null;
    target.skipTimerButton = null;
    target.increaseTimerButton = null;
    target.decreaseTimerButton = null;
    target.closeRestTimerButton = null;
    target.restTimerSettingsButton = null;
    target.requestFocusView = null;

    // Clearing the target makes any later unbind call hit the check above.
    this.target = null;
  }
}
