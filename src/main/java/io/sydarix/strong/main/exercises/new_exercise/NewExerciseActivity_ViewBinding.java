/*
 * Wires the new-exercise screen's views into the activity's fields and clears them again. The
 * constructor looks up each view by id in the given source view and stores it straight into a
 * field of the target. unbind then sets the same fields back to null and forgets the target, so a
 * binding can be unbound only once, after it is constructed.
 */
package io.sydarix.strong.main.exercises.new_exercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;

/**
 * The type parameter lets the same binding serve NewExerciseActivity or a subclass, since every
 * assignment only touches fields declared on NewExerciseActivity.
 */
public class NewExerciseActivity_ViewBinding<T extends NewExerciseActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind; its null value is the already-unbound
   * marker that unbind checks.
   */
  protected T target;

  /**
   * Must run on the main thread. Every lookup is required: a missing id or a view of another type
   * makes the ButterKnife lookup throw, and the quoted field name goes into that error message, so
   * the layout under source must contain all of these ids.
   */
  @UiThread
  public NewExerciseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The pre-Lollipop shadow and the two dividers further down are bound as plain View, so no
    // type check is made for them.
    target.shadowPreLollipop = Utils.findRequiredView(source, R.id.shadow_pre_lollipop, "field 'shadowPreLollipop'");
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.exercise_add_name_layout, "field 'textInputLayout'", TextInputLayout.class);
    target.addNameEditText = Utils.findRequiredViewAsType(source, R.id.exercise_add_name, "field 'addNameEditText'", TextInputEditText.class);
    target.bodyPartContainer = Utils.findRequiredViewAsType(source, R.id.exercise_body_part_container, "field 'bodyPartContainer'", RelativeLayout.class);
    target.categoryContainer = Utils.findRequiredViewAsType(source, R.id.exercise_category_container, "field 'categoryContainer'", RelativeLayout.class);
    target.timerDurationContainer = Utils.findRequiredViewAsType(source, R.id.exercise_timer_duration_container, "field 'timerDurationContainer'", RelativeLayout.class);
    target.weightUnitContainer = Utils.findRequiredViewAsType(source, R.id.exercise_weight_unit_container, "field 'weightUnitContainer'", RelativeLayout.class);
    target.barTypeContainer = Utils.findRequiredViewAsType(source, R.id.exercise_bar_type_container, "field 'barTypeContainer'", RelativeLayout.class);
    target.chosenBodyPartField = Utils.findRequiredViewAsType(source, R.id.exercise_chosen_body_part, "field 'chosenBodyPartField'", TextView.class);
    target.chosenCategoryField = Utils.findRequiredViewAsType(source, R.id.exercise_chosen_category, "field 'chosenCategoryField'", TextView.class);
    target.chosenTimerDurationField = Utils.findRequiredViewAsType(source, R.id.exercise_chosen_timer_duration, "field 'chosenTimerDurationField'", TextView.class);
    target.chosenWeightUnitField = Utils.findRequiredViewAsType(source, R.id.exercise_chosen_weight_unit, "field 'chosenWeightUnitField'", TextView.class);
    target.chosenBarTypeField = Utils.findRequiredViewAsType(source, R.id.exercise_chosen_bar_type, "field 'chosenBarTypeField'", TextView.class);
    target.dividerBarType = Utils.findRequiredView(source, R.id.divider_bar_type, "field 'dividerBarType'");
    target.dividerWeightUnit = Utils.findRequiredView(source, R.id.divider_weight_unit, "field 'dividerWeightUnit'");
    // The three lock icons and the info text are bound like the rest; this binding only stores
    // them and does not set whether they are shown.
    target.lockBodyPart = Utils.findRequiredViewAsType(source, R.id.icon_lock_body_part, "field 'lockBodyPart'", ImageView.class);
    target.lockCategory = Utils.findRequiredViewAsType(source, R.id.icon_lock_category, "field 'lockCategory'", ImageView.class);
    target.lockName = Utils.findRequiredViewAsType(source, R.id.icon_lock_name, "field 'lockName'", ImageView.class);
    target.lockedExerciseFieldsInfo = Utils.findRequiredViewAsType(source, R.id.locked_exercise_fields_info, "field 'lockedExerciseFieldsInfo'", TextView.class);
    target.fabSaveExercise = Utils.findRequiredViewAsType(source, R.id.fab_save_exercise, "field 'fabSaveExercise'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast instead of silently doing nothing, because target is nulled at the
    // end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field means the activity no longer holds references to its views after unbind.
    target.toolbar = null;
    target.shadowPreLollipop = null;
    target.textInputLayout = null;
    target.addNameEditText = null;
    target.bodyPartContainer = null;
    target.categoryContainer = null;
    target.timerDurationContainer = null;
    target.weightUnitContainer = null;
    target.barTypeContainer = null;
    target.chosenBodyPartField = null;
    target.chosenCategoryField = null;
    target.chosenTimerDurationField = null;
    target.chosenWeightUnitField = null;
    target.chosenBarTypeField = null;
    target.dividerBarType = null;
    target.dividerWeightUnit = null;
    target.lockBodyPart = null;
    target.lockCategory = null;
    target.lockName = null;
    target.lockedExerciseFieldsInfo = null;
    target.fabSaveExercise = null;

    // Clearing target last is what makes any later unbind throw at the check above.
    this.target = null;
  }
}
