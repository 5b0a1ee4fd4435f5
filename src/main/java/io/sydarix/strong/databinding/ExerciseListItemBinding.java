/*
 * Binds the views of the exercise_list_item layout to typed fields. Both inflate methods build the
 * layout and pass its root to bind, which casts the root, finds the four required children by id
 * and stores them in final fields. If any child is missing, bind throws an exception naming that
 * id, so a binding it returns never holds a null view.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;
import io.sydarix.strong.common.ThumbnailView;

public final class ExerciseListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exerciseCardView;

  @NonNull
  public final ThumbnailView exerciseThumbnailContainer;

  @NonNull
  public final TextView exercisesNumberOfCompletion;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView text;

  private ExerciseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exerciseCardView,
      @NonNull ThumbnailView exerciseThumbnailContainer,
      @NonNull TextView exercisesNumberOfCompletion, @NonNull TextView secondaryText,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.exerciseCardView = exerciseCardView;
    this.exerciseThumbnailContainer = exerciseThumbnailContainer;
    this.exercisesNumberOfCompletion = exercisesNumberOfCompletion;
    this.secondaryText = secondaryText;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout attributes
    // on the root are not applied until some later parent gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container, and false keeps
    // the view unattached; it is added below only when attachToParent is set. Setting
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.exercise_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing child is reported.
      LinearLayout exerciseCardView = (LinearLayout) rootView;

      id = R.id.exercise_thumbnail_container;
      ThumbnailView exerciseThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.exercises_number_of_completion;
      TextView exercisesNumberOfCompletion = ViewBindings.findChildViewById(rootView, id);
      if (exercisesNumberOfCompletion == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ExerciseListItemBinding((LinearLayout) rootView, exerciseCardView,
          exerciseThumbnailContainer, exercisesNumberOfCompletion, secondaryText, text);
    }
    // Control reaches here only through a break, and id still holds the id that failed. For
    // example, if only text is missing, id is R.id.text, and getResourceName turns it into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
