/*
 * Gives typed access to a layout whose root is a single TextView, the workout subtitle. Both
 * inflate overloads funnel into bind, which reuses the root as the field, so workoutSubtitle and
 * getRoot() return the same view.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.sydarix.strong.R;

/**
 * A view binding for {@code layout_workout_head_subtitle}.
 */
public final class LayoutWorkoutHeadSubtitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView workoutSubtitle;

  private LayoutWorkoutHeadSubtitleBinding(@NonNull TextView rootView,
      @NonNull TextView workoutSubtitle) {
    this.rootView = rootView;
    this.workoutSubtitle = workoutSubtitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkoutHeadSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkoutHeadSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards only on request; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_workout_head_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkoutHeadSubtitleBinding bind(@NonNull View rootView) {
    // Enforces at runtime what the annotation only declares.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    TextView _workoutSubtitle = (TextView) rootView;
    TextView workoutSubtitle = _workoutSubtitle;
    return new LayoutWorkoutHeadSubtitleBinding((TextView) rootView, workoutSubtitle);
  }
}
