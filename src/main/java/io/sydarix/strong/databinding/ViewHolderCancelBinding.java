/*
 * Binds the view_holder_cancel layout, a LinearLayout root holding one MaterialButton with ID
 * cancel_workout_button. The inflate overloads inflate detached, add the root to a parent only
 * when attachToParent is true, and pass it to bind.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.R;

/**
 * A view holder layout with a button to cancel the workout.
 */
public final class ViewHolderCancelBinding implements ViewBinding {
  /**
   * The LinearLayout root; the cast in bind happens only after the button lookup succeeds, so a
   * wrong root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button for cancelling the workout.
   */
  @NonNull
  public final MaterialButton cancelWorkoutButton;

  private ViewHolderCancelBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelWorkoutButton) {
    this.rootView = rootView;
    this.cancelWorkoutButton = cancelWorkoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent only supplies layout params; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCancelBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup, so any break reports cancel_workout_button by its full resource name.
    missingId: {
      id = R.id.cancel_workout_button;
      MaterialButton cancelWorkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelWorkoutButton == null) {
        break missingId;
      }

      return new ViewHolderCancelBinding((LinearLayout) rootView, cancelWorkoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
