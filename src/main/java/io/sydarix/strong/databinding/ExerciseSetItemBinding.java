/*
 * Binds the four required children of the exercise_set_item layout, whose root is a
 * ConstraintLayout. inflate builds the layout and hands the root to bind. bind looks up each child
 * by id in a fixed order and stops at the first one missing, throwing an exception that names it.
 * Only when all four are found does it cast the root and build the binding.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class ExerciseSetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exerciseSetColumn4;

  @NonNull
  public final TextView exerciseSetDetails;

  @NonNull
  public final TextView exerciseSetNumber;

  @NonNull
  public final LinearLayout prBadgeContainer;

  private ExerciseSetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exerciseSetColumn4, @NonNull TextView exerciseSetDetails,
      @NonNull TextView exerciseSetNumber, @NonNull LinearLayout prBadgeContainer) {
    this.rootView = rootView;
    this.exerciseSetColumn4 = exerciseSetColumn4;
    this.exerciseSetDetails = exerciseSetDetails;
    this.exerciseSetNumber = exerciseSetNumber;
    this.prBadgeContainer = prBadgeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is added only when attachToParent is true. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.exercise_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseSetItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      // Lookups run in the order written, so when several ids are missing, only the first one in
      // this sequence is named in the error.
      id = R.id.exercise_set_column_4;
      TextView exerciseSetColumn4 = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSetColumn4 == null) {
        break missingId;
      }

      id = R.id.exercise_set_details;
      TextView exerciseSetDetails = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSetDetails == null) {
        break missingId;
      }

      id = R.id.exercise_set_number;
      TextView exerciseSetNumber = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSetNumber == null) {
        break missingId;
      }

      id = R.id.pr_badge_container;
      LinearLayout prBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (prBadgeContainer == null) {
        break missingId;
      }

      // Unlike a cast made up front, this one runs only after all four lookups succeed, so a wrong
      // root type shows up as ClassCastException only when the children are all present.
      return new ExerciseSetItemBinding((ConstraintLayout) rootView, exerciseSetColumn4,
          exerciseSetDetails, exerciseSetNumber, prBadgeContainer);
    }
    // id still holds the id whose lookup returned null. getResourceName gives its qualified
    // resource name, which is appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
