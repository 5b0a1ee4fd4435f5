/*
 * Binds the target_calories_activity_dialog layout: a CoordinatorLayout root holding a
 * RelativeLayout with ID dialog, a title, a TextFieldView input and positive and negative buttons.
 * The inflate overloads build a detached root, attach it to a parent only when asked, and pass it
 * to bind. bind resolves the five children in the order dialog, negative button, positive button,
 * input, title, and builds the binding only once all five are present; otherwise it throws naming
 * the first absent ID.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;
import io.sydarix.strong.log_workout.TextFieldView;

/**
 * A dialog used to enter the target calories.
 */
public final class TargetCaloriesActivityDialogBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root returned by getRoot; dialog is a separate child found inside it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The modal which contains the dialog UI.
   */
  @NonNull
  public final RelativeLayout dialog;

  /**
   * The negative button of the dialog.
   */
  @NonNull
  public final Button negativeButton;

  /**
   * The positive button of the dialog.
   */
  @NonNull
  public final Button positiveButton;

  /**
   * The input field for the target calories.
   */
  @NonNull
  public final TextFieldView textFieldInput;

  /**
   * The title of the dialog.
   */
  @NonNull
  public final TextView titleField;

  private TargetCaloriesActivityDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout dialog, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull TextFieldView textFieldInput,
      @NonNull TextView titleField) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.textFieldInput = textFieldInput;
    this.titleField = titleField;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetCaloriesActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetCaloriesActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's views are always created detached; parent, when given, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.target_calories_activity_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetCaloriesActivityDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so on a break id names the child that was absent. For
    // example, with dialog and both buttons present but text_field_input missing, the checks stop
    // at the fourth step and the message ends with that ID's resource name; title_field is never
    // looked up.
    missingId: {
      id = R.id.dialog;
      RelativeLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.text_field_input;
      TextFieldView textFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (textFieldInput == null) {
        break missingId;
      }

      id = R.id.title_field;
      TextView titleField = ViewBindings.findChildViewById(rootView, id);
      if (titleField == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-ID error.
      return new TargetCaloriesActivityDialogBinding((CoordinatorLayout) rootView, dialog,
          negativeButton, positiveButton, textFieldInput, titleField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
