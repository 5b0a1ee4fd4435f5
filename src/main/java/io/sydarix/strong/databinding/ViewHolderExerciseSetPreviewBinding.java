/*
 * Binds the view_holder_exercise_set_preview layout: a ConstraintLayout root holding a help
 * ImageButton, a ThumbnailView, a LinearLayout with ID linearLayout5, and subtitle and title
 * TextViews. The inflate overloads inflate detached, attach to a parent only on request, and call
 * bind. bind requires all five children, checked in a fixed order, and throws naming the first
 * that is absent; the root is cast to ConstraintLayout only once every child is found.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;
import io.sydarix.strong.common.ThumbnailView;

/**
 * A view holder layout previewing an exercise, with a thumbnail, a title, a subtitle and a help
 * button.
 */
public final class ViewHolderExerciseSetPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The help button of the exercise.
   */
  @NonNull
  public final ImageButton exerciseHelp;

  /**
   * Displays the thumbnail of the exercise.
   */
  @NonNull
  public final ThumbnailView exerciseThumbnailContainer;

  /**
   * The LinearLayout with ID linearLayout5; bind treats it as required, like the other children.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * The subtitle.
   */
  @NonNull
  public final TextView subtitle;

  /**
   * The title.
   */
  @NonNull
  public final TextView title;

  private ViewHolderExerciseSetPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton exerciseHelp, @NonNull ThumbnailView exerciseThumbnailContainer,
      @NonNull LinearLayout linearLayout5, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.exerciseHelp = exerciseHelp;
    this.exerciseThumbnailContainer = exerciseThumbnailContainer;
    this.linearLayout5 = linearLayout5;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderExerciseSetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderExerciseSetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent, if non-null, only shapes the root's layout params, and
    // attachToParent true requires it to be non-null for addView.
    View root = inflater.inflate(R.layout.view_holder_exercise_set_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderExerciseSetPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The order is exercise_help, exercise_thumbnail_container, linearLayout5, subtitle, title.
    // For example, if the thumbnail and the title are both missing, the checks stop at
    // exercise_thumbnail_container, so only that ID appears in the message.
    missingId: {
      id = R.id.exercise_help;
      ImageButton exerciseHelp = ViewBindings.findChildViewById(rootView, id);
      if (exerciseHelp == null) {
        break missingId;
      }

      id = R.id.exercise_thumbnail_container;
      ThumbnailView exerciseThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewHolderExerciseSetPreviewBinding((ConstraintLayout) rootView, exerciseHelp,
          exerciseThumbnailContainer, linearLayout5, subtitle, title);
    }
    // getResourceName turns the stored int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
