/*
 * Attaches eight views of an exercise-set row to the holder: the swipeable container, the superset
 * bar, the set-number and previous text, a checkbox with its container, and two input fields of
 * the project's TextFieldView type. unbind nulls the same eight fields and the target, and throws
 * IllegalStateException if called again.
 */
package io.sydarix.strong.log_workout.ViewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sydarix.strong.R;
import io.sydarix.strong.log_workout.TextFieldView;

public class ExerciseSetViewHolder_ViewBinding<T extends ExerciseSetViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ExerciseSetViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Here swipeable_container must be a RelativeLayout, while the note row binds the same id as a
    // ConstraintLayout, so each row layout fixes the type found at that id.
    target.container = Utils.findRequiredViewAsType(source, R.id.swipeable_container, "field 'container'", RelativeLayout.class);
    target.superSetBar = Utils.findRequiredView(source, R.id.superset_bar, "field 'superSetBar'");
    target.setNumberField = Utils.findRequiredViewAsType(source, R.id.set_number_value, "field 'setNumberField'", TextView.class);
    target.previousField = Utils.findRequiredViewAsType(source, R.id.previous_value, "field 'previousField'", TextView.class);
    target.checkboxContainer = Utils.findRequiredViewAsType(source, R.id.set_completed_container, "field 'checkboxContainer'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.set_completed, "field 'checkBox'", CheckBox.class);
    // Both input fields are TextFieldView, the class whose binding looks up input_field, cursor
    // and underline inside it.
    target.firstInputField = Utils.findRequiredViewAsType(source, R.id.first_input_value, "field 'firstInputField'", TextFieldView.class);
    target.secondInputField = Utils.findRequiredViewAsType(source, R.id.second_input_value, "field 'secondInputField'", TextFieldView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.superSetBar = null;
    target.setNumberField = null;
    target.previousField = null;
    target.checkboxContainer = null;
    target.checkBox = null;
    target.firstInputField = null;
    target.secondInputField = null;

    this.target = null;
  }
}
