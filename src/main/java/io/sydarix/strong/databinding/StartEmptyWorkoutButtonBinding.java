/*
 * Wraps the start_empty_workout_button layout, whose root is a MaterialButton that is exposed
 * again as addWidgetButton. The inflate overloads inflate the layout detached, attach it to the
 * parent when asked, and then bind it. bind checks for null and casts, with no child lookups.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.R;

public final class StartEmptyWorkoutButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton addWidgetButton;

  private StartEmptyWorkoutButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton addWidgetButton) {
    this.rootView = rootView;
    this.addWidgetButton = addWidgetButton;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static StartEmptyWorkoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartEmptyWorkoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.start_empty_workout_button, parent, false);
    if (attachToParent) {
      // Runs only when attaching, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartEmptyWorkoutButtonBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One MaterialButton backs both getRoot and addWidgetButton. A root of another type fails here
    // with a ClassCastException.
    MaterialButton addWidgetButton = (MaterialButton) rootView;

    return new StartEmptyWorkoutButtonBinding((MaterialButton) rootView, addWidgetButton);
  }
}
