/*
 * Binds the exercise_history_item layout into an existing container. inflate adds the layout's
 * views straight into the given parent and then binds that parent, so getRoot returns the caller's
 * container rather than a newly created view. bind finds a FullSetGroupSummary and three text
 * views (workout name, workout details, notes) beneath that root. It throws a NullPointerException
 * naming the first one missing.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;
import io.sydarix.strong.common.FullSetGroupSummary;

public final class ExerciseHistoryItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FullSetGroupSummary setgroupsContainer;

  @NonNull
  public final TextView subtitleWorkoutDetails;

  @NonNull
  public final TextView titleWorkoutName;

  @NonNull
  public final TextView workoutNotes;

  private ExerciseHistoryItemBinding(@NonNull View rootView,
      @NonNull FullSetGroupSummary setgroupsContainer,
      @NonNull TextView subtitleWorkoutDetails, @NonNull TextView titleWorkoutName,
      @NonNull TextView workoutNotes) {
    this.rootView = rootView;
    this.setgroupsContainer = setgroupsContainer;
    this.subtitleWorkoutDetails = subtitleWorkoutDetails;
    this.titleWorkoutName = titleWorkoutName;
    this.workoutNotes = workoutNotes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here; there is no parentless overload, and a null parent throws at once
    // with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so bind
    // can find them beneath parent.
    inflater.inflate(R.layout.exercise_history_item, parent);
    // Binds parent rather than a returned child, so the root stored in the binding is the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static ExerciseHistoryItemBinding bind(@NonNull View rootView) {
    // Set inside each lookup's argument so the error path names the ID whose lookup returned null.
    int id;
    // Lookups run setgroups_container, subtitle_workout_details, title_workout_name,
    // workout_notes, and stop at the first one missing.
    missingId: {
      FullSetGroupSummary setgroupsContainer = ViewBindings.findChildViewById(rootView, id = R.id.setgroups_container);
      if (setgroupsContainer == null) {
        break missingId;
      }

      TextView subtitleWorkoutDetails = ViewBindings.findChildViewById(rootView, id = R.id.subtitle_workout_details);
      if (subtitleWorkoutDetails == null) {
        break missingId;
      }

      TextView titleWorkoutName = ViewBindings.findChildViewById(rootView, id = R.id.title_workout_name);
      if (titleWorkoutName == null) {
        break missingId;
      }

      TextView workoutNotes = ViewBindings.findChildViewById(rootView, id = R.id.workout_notes);
      if (workoutNotes == null) {
        break missingId;
      }

      // No cast is applied: the root is stored as a plain View, so any container type passed in is
      // accepted.
      return new ExerciseHistoryItemBinding(rootView, setgroupsContainer,
          subtitleWorkoutDetails, titleWorkoutName, workoutNotes);
    }
    // Example: if setgroups_container is found but subtitle_workout_details is not, id holds that
    // ID here. The message names it, and the title and notes are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
