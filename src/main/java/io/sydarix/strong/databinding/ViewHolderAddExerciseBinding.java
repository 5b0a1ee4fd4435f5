/*
 * Binds the view_holder_add_exercise layout, a LinearLayout root holding one MaterialButton. The
 * inflate overloads create the root detached, add it to a parent only on request, and pass it to
 * bind, which requires the add_exercise_button child.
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
 * A view holder layout with a button to add an exercise.
 */
public final class ViewHolderAddExerciseBinding implements ViewBinding {
  /**
   * The LinearLayout root; bind casts the given view to it only after the button is found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button for adding an exercise.
   */
  @NonNull
  public final MaterialButton addExerciseButton;

  private ViewHolderAddExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addExerciseButton) {
    this.rootView = rootView;
    this.addExerciseButton = addExerciseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAddExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderAddExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only lends layout params; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_holder_add_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderAddExerciseBinding bind(@NonNull View rootView) {
    int id;
    // With a single child, a break here always leaves id as R.id.add_exercise_button for the error
    // message.
    missingId: {
      id = R.id.add_exercise_button;
      MaterialButton addExerciseButton = ViewBindings.findChildViewById(rootView, id);
      if (addExerciseButton == null) {
        break missingId;
      }

      return new ViewHolderAddExerciseBinding((LinearLayout) rootView, addExerciseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
