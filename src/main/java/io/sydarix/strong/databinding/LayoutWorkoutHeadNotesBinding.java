/*
 * Gives typed access to a layout whose root is itself one TextInputEditText, the workout notes
 * field. Both inflate methods end in bind. bind takes the root as the field without any child
 * lookup, so rootView and workoutNotesInput always hold the same object.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import io.sydarix.strong.R;

/**
 * A view binding for {@code layout_workout_head_notes}.
 */
public final class LayoutWorkoutHeadNotesBinding implements ViewBinding {
  @NonNull
  private final TextInputEditText rootView;

  @NonNull
  public final TextInputEditText workoutNotesInput;

  private LayoutWorkoutHeadNotesBinding(@NonNull TextInputEditText rootView,
      @NonNull TextInputEditText workoutNotesInput) {
    this.rootView = rootView;
    this.workoutNotesInput = workoutNotesInput;
  }

  @Override
  @NonNull
  public TextInputEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkoutHeadNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkoutHeadNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout parameters. Attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_workout_head_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkoutHeadNotesBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so a null root is caught here and reported by its
    // argument name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts instead of searching children, so a root of any other type throws ClassCastException.
    TextInputEditText _workoutNotesInput = (TextInputEditText) rootView;
    TextInputEditText workoutNotesInput = _workoutNotesInput;
    return new LayoutWorkoutHeadNotesBinding((TextInputEditText) rootView, workoutNotesInput);
  }
}
