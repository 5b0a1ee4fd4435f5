/*
 * Binds the workout title layout: a LinearLayout root holding a menu button and an editable title.
 * bind looks the two children up by id in a fixed order and stops at the first one that is absent.
 * It turns that id into a readable resource name for the exception message. The root itself
 * doubles as workoutTitleContainer.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import io.sydarix.strong.R;

/**
 * A view binding for {@code layout_workout_head_title}.
 */
public final class LayoutWorkoutHeadTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton workoutMenuButton;

  @NonNull
  public final TextInputEditText workoutTitle;

  /**
   * Same object as rootView; bind fills both from the cast root.
   */
  @NonNull
  public final LinearLayout workoutTitleContainer;

  private LayoutWorkoutHeadTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton workoutMenuButton,
      @NonNull TextInputEditText workoutTitle, @NonNull LinearLayout workoutTitleContainer) {
    this.rootView = rootView;
    this.workoutMenuButton = workoutMenuButton;
    this.workoutTitle = workoutTitle;
    this.workoutTitleContainer = workoutTitleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkoutHeadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkoutHeadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here lets parent size the view without attaching it; attachToParent true then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_workout_head_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkoutHeadTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was
    // missing. For example, if workout_menu_button is present but workout_title is not, the
    // message reports workout_title's resource name.
    missingId: {
      id = R.id.workout_menu_button;
      AppCompatImageButton workoutMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (workoutMenuButton == null) {
        break missingId;
      }

      id = R.id.workout_title;
      TextInputEditText workoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutTitle == null) {
        break missingId;
      }

      // Cast only after both children are found, so a root of another type fails with
      // ClassCastException rather than with the missing-id message.
      LinearLayout workoutTitleContainer = (LinearLayout) rootView;

      return new LayoutWorkoutHeadTitleBinding((LinearLayout) rootView, workoutMenuButton,
          workoutTitle, workoutTitleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
