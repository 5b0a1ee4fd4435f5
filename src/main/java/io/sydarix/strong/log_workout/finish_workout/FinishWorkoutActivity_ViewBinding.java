/*
 * Wires the finish-workout screen's views into fields of its activity, then clears them again. The
 * constructor looks up each view by resource id inside the given source view and assigns it
 * straight onto the target's field. unbind nulls every one of those same fields and then drops the
 * target reference. The binding therefore has a strict order: construct once, then unbind at most
 * once.
 */
package io.sydarix.strong.log_workout.finish_workout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

public class FinishWorkoutActivity_ViewBinding<T extends FinishWorkoutActivity> implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; the null check in unbind relies on this to
   * detect a second call.
   */
  protected T target;

  @UiThread
  public FinishWorkoutActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's Utils throws if the id is absent from source or the
    // view is not of the given class, and the quoted field name appears in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This is the only field bound as a plain View, so any view type at this id is accepted.
    target.shadowPreLollipop = Utils.findRequiredView(source, R.id.shadow_pre_lollipop, "field 'shadowPreLollipop'");
    target.setGroupsSection = Utils.findRequiredViewAsType(source, R.id.set_groups_section, "field 'setGroupsSection'", CardView.class);
    target.timeFieldsContainer = Utils.findRequiredViewAsType(source, R.id.time_fields_container, "field 'timeFieldsContainer'", LinearLayout.class);
    target.setGroupsContainer = Utils.findRequiredViewAsType(source, R.id.setgroups_container, "field 'setGroupsContainer'", LinearLayout.class);
    target.workoutNameLabelField = Utils.findRequiredViewAsType(source, R.id.workout_name_label, "field 'workoutNameLabelField'", TextView.class);
    target.workoutNameInput = Utils.findRequiredViewAsType(source, R.id.workout_name_editable, "field 'workoutNameInput'", EditText.class);
    target.startTimePickerButton = Utils.findRequiredViewAsType(source, R.id.timepicker_button_start_time, "field 'startTimePickerButton'", Button.class);
    target.endTimePickerButton = Utils.findRequiredViewAsType(source, R.id.timepicker_button_end_time, "field 'endTimePickerButton'", Button.class);
    target.workoutNotesLabel = Utils.findRequiredViewAsType(source, R.id.workout_notes_label, "field 'workoutNotesLabel'", TextView.class);
    target.workoutNotesInput = Utils.findRequiredViewAsType(source, R.id.workout_notes_input, "field 'workoutNotesInput'", EditText.class);
    target.shareSheetRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_sheet, "field 'shareSheetRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled so the activity no longer holds the views after
    // unbinding.
    target.toolbar = null;
    target.shadowPreLollipop = null;
    target.setGroupsSection = null;
    target.timeFieldsContainer = null;
    target.setGroupsContainer = null;
    target.workoutNameLabelField = null;
    target.workoutNameInput = null;
    target.startTimePickerButton = null;
    target.endTimePickerButton = null;
    target.workoutNotesLabel = null;
    target.workoutNotesInput = null;
    target.shareSheetRecyclerView = null;

    this.target = null;
  }
}
