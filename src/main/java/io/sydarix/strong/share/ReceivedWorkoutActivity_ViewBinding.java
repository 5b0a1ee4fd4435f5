/*
 * Binds the received-workout activity's toolbar, the container for the workout's details, a
 * download progress container with its text, and the start-workout and save-as-routine buttons,
 * and releases them in unbind. The Toolbar class checked here is the androidx appcompat one, so
 * the layout's view and the target's field must be of that class for the typed lookup to pass.
 * unbind may be called only once; afterwards target is null and another call throws.
 */
package io.sydarix.strong.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class ReceivedWorkoutActivity_ViewBinding<T extends ReceivedWorkoutActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReceivedWorkoutActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.workoutDetailsContainer = Utils.findRequiredViewAsType(source, R.id.workout_details_container, "field 'workoutDetailsContainer'", LinearLayout.class);
    target.downloadWorkoutProgressContainer = Utils.findRequiredViewAsType(source, R.id.download_workout_progress_container, "field 'downloadWorkoutProgressContainer'", LinearLayout.class);
    // The layout id here is download_workout_text while the field is named
    // downloadWorkoutProgressText; the quoted name is used only in the lookup's failure message.
    target.downloadWorkoutProgressText = Utils.findRequiredViewAsType(source, R.id.download_workout_text, "field 'downloadWorkoutProgressText'", TextView.class);
    target.startWorkoutButton = Utils.findRequiredViewAsType(source, R.id.start_workout_button, "field 'startWorkoutButton'", Button.class);
    target.saveAsRoutineButton = Utils.findRequiredViewAsType(source, R.id.save_as_routine_button, "field 'saveAsRoutineButton'", Button.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.workoutDetailsContainer = null;
    target.downloadWorkoutProgressContainer = null;
    target.downloadWorkoutProgressText = null;
    target.startWorkoutButton = null;
    target.saveAsRoutineButton = null;

    this.target = null;
  }
}
