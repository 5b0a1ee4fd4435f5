/*
 * Binds the exercise_thumbnail layout by inflating it directly into a caller-supplied parent and
 * then binding that parent. The binding's root is therefore the parent itself, not a view created
 * by the layout. bind finds the three required children under the given root and throws a
 * NullPointerException naming the first one missing.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class ExerciseThumbnailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView exerciseThumbnail;

  @NonNull
  public final TextView firstLetter;

  @NonNull
  public final ImageView selectedIndicator;

  private ExerciseThumbnailBinding(@NonNull View rootView, @NonNull ImageView exerciseThumbnail,
      @NonNull TextView firstLetter, @NonNull ImageView selectedIndicator) {
    this.rootView = rootView;
    this.exerciseThumbnail = exerciseThumbnail;
    this.firstLetter = firstLetter;
    this.selectedIndicator = selectedIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the layout's views are added straight into the
   * container, so one must exist.
   */
  @NonNull
  public static ExerciseThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. bind then searches parent for them.
    inflater.inflate(R.layout.exercise_thumbnail, parent);
    // Binding the parent rather than the returned view lets lookups find children added at parent
    // level. If the parent already held views with these ids, the lookup can return those instead.
    return bind(parent);
  }

  @NonNull
  public static ExerciseThumbnailBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      // The first of three lookups. The first null breaks out with id left at the failing id.
      id = R.id.exercise_thumbnail;
      ImageView exerciseThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (exerciseThumbnail == null) {
        break missingId;
      }

      id = R.id.first_letter;
      TextView firstLetter = ViewBindings.findChildViewById(rootView, id);
      if (firstLetter == null) {
        break missingId;
      }

      id = R.id.selected_indicator;
      ImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      // No cast is applied, so any View works as root as long as the three children are found
      // beneath it.
      return new ExerciseThumbnailBinding(rootView, exerciseThumbnail, firstLetter,
          selectedIndicator);
    }
    // Resolves the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
