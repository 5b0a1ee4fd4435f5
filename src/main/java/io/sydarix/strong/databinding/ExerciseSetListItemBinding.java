/*
 * Binds the ten required child views of the exercise_set_list_item layout, whose root is a
 * FrameLayout. The inflate overloads create the layout and delegate to bind. bind finds each child
 * by id in a fixed order and keeps them in public final fields for the caller to fill and listen
 * to. A missing child aborts binding with a NullPointerException that names the first absent id,
 * so callers either get every field set or get no binding at all.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.R;
import io.sydarix.strong.common.StrongCheckbox;
import io.sydarix.strong.log_workout.TextFieldView;

public final class ExerciseSetListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextFieldView firstInputValue;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final LinearLayout inputFieldsContainer;

  @NonNull
  public final TextView previousValue;

  @NonNull
  public final TextView rpe;

  @NonNull
  public final TextFieldView secondInputValue;

  @NonNull
  public final StrongCheckbox setCompleted;

  @NonNull
  public final MaterialButton setNumberValue;

  @NonNull
  public final View supersetBar;

  @NonNull
  public final RelativeLayout swipeableContainer;

  private ExerciseSetListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextFieldView firstInputValue, @NonNull ImageView iconLock,
      @NonNull LinearLayout inputFieldsContainer, @NonNull TextView previousValue,
      @NonNull TextView rpe, @NonNull TextFieldView secondInputValue,
      @NonNull StrongCheckbox setCompleted, @NonNull MaterialButton setNumberValue,
      @NonNull View supersetBar, @NonNull RelativeLayout swipeableContainer) {
    this.rootView = rootView;
    this.firstInputValue = firstInputValue;
    this.iconLock = iconLock;
    this.inputFieldsContainer = inputFieldsContainer;
    this.previousValue = previousValue;
    this.rpe = rpe;
    this.secondInputValue = secondInputValue;
    this.setCompleted = setCompleted;
    this.setNumberValue = setNumberValue;
    this.supersetBar = supersetBar;
    this.swipeableContainer = swipeableContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseSetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which yields a detached root whose layout
    // attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseSetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches. The explicit addView below is the only path
    // that adds the row, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.exercise_set_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseSetListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      // The ten lookups run in the order written, and the first null ends the block. For example,
      // if both rpe and set_completed are absent, only rpe is reported, because id is R.id.rpe
      // when the break happens.
      id = R.id.first_input_value;
      TextFieldView firstInputValue = ViewBindings.findChildViewById(rootView, id);
      if (firstInputValue == null) {
        break missingId;
      }

      id = R.id.icon_lock;
      ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.input_fields_container;
      LinearLayout inputFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldsContainer == null) {
        break missingId;
      }

      id = R.id.previous_value;
      TextView previousValue = ViewBindings.findChildViewById(rootView, id);
      if (previousValue == null) {
        break missingId;
      }

      id = R.id.rpe;
      TextView rpe = ViewBindings.findChildViewById(rootView, id);
      if (rpe == null) {
        break missingId;
      }

      id = R.id.second_input_value;
      TextFieldView secondInputValue = ViewBindings.findChildViewById(rootView, id);
      if (secondInputValue == null) {
        break missingId;
      }

      id = R.id.set_completed;
      StrongCheckbox setCompleted = ViewBindings.findChildViewById(rootView, id);
      if (setCompleted == null) {
        break missingId;
      }

      id = R.id.set_number_value;
      MaterialButton setNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (setNumberValue == null) {
        break missingId;
      }

      id = R.id.superset_bar;
      // Because the local is typed View, this lookup cannot fail on type. It can only fail when no
      // child carries the id.
      View supersetBar = ViewBindings.findChildViewById(rootView, id);
      if (supersetBar == null) {
        break missingId;
      }

      id = R.id.swipeable_container;
      RelativeLayout swipeableContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeableContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      return new ExerciseSetListItemBinding((FrameLayout) rootView, firstInputValue, iconLock,
          inputFieldsContainer, previousValue, rpe, secondInputValue, setCompleted, setNumberValue,
          supersetBar, swipeableContainer);
    }
    // Runs only after a break. getResourceName resolves the id that failed into its
    // package:type/entry form so the message identifies the layout's missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
