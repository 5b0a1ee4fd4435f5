/*
 * Wraps the bottom_sheet_fragment__log_workout layout, whose root is a CoordinatorLayout with no
 * child views bound by ID. Each inflate path ends in bind, which rejects null and casts the root
 * to its concrete type.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import io.sydarix.strong.R;

public final class BottomSheetFragmentLogWorkoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private BottomSheetFragmentLogWorkoutBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentLogWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentLogWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_fragment__log_workout, parent, false);
    // Attaching here instead of in the inflate call keeps the returned root the inflated
    // CoordinatorLayout rather than parent; parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentLogWorkoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a CoordinatorLayout.
    return new BottomSheetFragmentLogWorkoutBinding((CoordinatorLayout) rootView);
  }
}
