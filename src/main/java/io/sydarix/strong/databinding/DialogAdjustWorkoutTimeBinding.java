/*
 * Gives typed references to the views of dialog_adjust_workout_time: the start and end time
 * buttons, the automatic timer switch, the description and duration texts, textView12 and the
 * positive and negative buttons. inflate builds the layout and hands its root to bind. bind looks
 * up all eight views by id in a fixed order and returns a binding only when every one exists;
 * otherwise it throws, naming the first missing id.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * Binds the adjust-workout-time dialog: start and end time buttons, the automatic timer switch with its description, the duration and the two dialog buttons.
 */
public final class DialogAdjustWorkoutTimeBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat automaticTimerSwitch;

  @NonNull
  public final TextView descriptionField;

  @NonNull
  public final TextView durationField;

  @NonNull
  public final Button endTimeButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button startTimeButton;

  /**
   * Required like the other fields, so bind fails if textView12 is missing from the layout even
   * though no other view depends on it.
   */
  @NonNull
  public final TextView textView12;

  /**
   * Private, so instances come only from bind, with all eight views found.
   */
  private DialogAdjustWorkoutTimeBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat automaticTimerSwitch, @NonNull TextView descriptionField, @NonNull TextView durationField, @NonNull Button endTimeButton, @NonNull Button negativeButton, @NonNull Button positiveButton, @NonNull Button startTimeButton, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.automaticTimerSwitch = automaticTimerSwitch;
    this.descriptionField = descriptionField;
    this.durationField = durationField;
    this.endTimeButton = endTimeButton;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.startTimeButton = startTimeButton;
    this.textView12 = textView12;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdjustWorkoutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, so its layout_ attributes have nothing to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdjustWorkoutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards, so bind gets the layout
    // root itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_adjust_workout_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdjustWorkoutTimeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out to the error path below. Lookups run in order
    // automatic_timer_switch, description_field, duration_field, end_time_button, negative_button,
    // positive_button, start_time_button, textView12, and that order decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.automatic_timer_switch;
      SwitchCompat automaticTimerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (automaticTimerSwitch == null) {
        break missingId;
      }

      id = R.id.description_field;
      TextView descriptionField = ViewBindings.findChildViewById(rootView, id);
      if (descriptionField == null) {
        break missingId;
      }

      id = R.id.duration_field;
      TextView durationField = ViewBindings.findChildViewById(rootView, id);
      if (durationField == null) {
        break missingId;
      }

      id = R.id.end_time_button;
      Button endTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (endTimeButton == null) {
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

      id = R.id.start_time_button;
      Button startTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (startTimeButton == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded; the arguments follow the constructor's
      // parameter order.
      return new DialogAdjustWorkoutTimeBinding((LinearLayout) rootView, automaticTimerSwitch, descriptionField, durationField, endTimeButton, negativeButton, positiveButton, startTimeButton, textView12);
    }
    // Converts the numeric id into its resource name for the exception message; for example, a
    // missing end time button gives a name ending in id/end_time_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
