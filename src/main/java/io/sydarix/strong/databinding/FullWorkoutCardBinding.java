/*
 * Holds typed references to the five views of the full workout card layout: a set-group summary, a
 * stats header and three text views. The layout's children are inflated straight into a parent
 * supplied by the caller, so that parent becomes the root that getRoot returns. inflate does the
 * inflation and then hands the parent to bind. bind resolves every child by ID and either builds
 * the binding or throws when one is absent. Once built, the binding only stores references and
 * keeps no other state.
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
import io.sydarix.strong.common.WorkoutStatsHeader;

public final class FullWorkoutCardBinding implements ViewBinding {
  /**
   * Plain View type, because bind accepts any view as root and, when called from inflate, that
   * root is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FullSetGroupSummary setgroupsContainer;

  @NonNull
  public final WorkoutStatsHeader statsContainer;

  @NonNull
  public final TextView subtitleWorkoutDetails;

  @NonNull
  public final TextView titleWorkoutName;

  @NonNull
  public final TextView workoutNotes;

  /**
   * Private: instances come only from bind, which passes every view only after its null check
   * succeeded.
   */
  private FullWorkoutCardBinding(@NonNull View rootView,
      @NonNull FullSetGroupSummary setgroupsContainer,
      @NonNull WorkoutStatsHeader statsContainer, @NonNull TextView subtitleWorkoutDetails,
      @NonNull TextView titleWorkoutName, @NonNull TextView workoutNotes) {
    this.rootView = rootView;
    this.setgroupsContainer = setgroupsContainer;
    this.statsContainer = statsContainer;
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
  public static FullWorkoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite the annotation: without a parent there is nowhere to attach the
    // layout's children and nothing to bind, so it fails fast with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater call attaches the inflated views to parent. Its return value
    // is not kept because parent is what bind searches next.
    inflater.inflate(R.layout.full_workout_card, parent);
    return bind(parent);
  }

  @NonNull
  public static FullWorkoutCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.setgroups_container;
      FullSetGroupSummary setgroupsContainer = ViewBindings.findChildViewById(rootView, id);
      if (setgroupsContainer == null) {
        break missingId;
      }

      id = R.id.stats_container;
      WorkoutStatsHeader statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_workout_details;
      TextView subtitleWorkoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (subtitleWorkoutDetails == null) {
        break missingId;
      }

      id = R.id.title_workout_name;
      TextView titleWorkoutName = ViewBindings.findChildViewById(rootView, id);
      if (titleWorkoutName == null) {
        break missingId;
      }

      id = R.id.workout_notes;
      TextView workoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (workoutNotes == null) {
        break missingId;
      }

      return new FullWorkoutCardBinding(rootView, setgroupsContainer, statsContainer,
          subtitleWorkoutDetails, titleWorkoutName, workoutNotes);
    }
    // id still holds the ID being looked up when the block was left. For example, it is
    // R.id.title_workout_name if the first three lookups succeeded and the fourth returned null.
    // getResourceName turns that ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
