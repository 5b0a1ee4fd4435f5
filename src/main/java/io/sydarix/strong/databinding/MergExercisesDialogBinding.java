/*
 * Wraps the inflated merge-exercises dialog layout so callers reach its eleven child views through
 * typed final fields instead of repeated lookups. A binding comes from inflate, which inflates the
 * layout and passes the root to bind, or from bind alone on a view that is already inflated. Both
 * paths end in bind's lookup of every child by ID. The private constructor only stores references,
 * so a binding exists only when all eleven views were found. The fields are set once, so each
 * binding stays tied to the single view tree it was built from.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;
import io.sydarix.strong.common.ThumbnailView;

public final class MergExercisesDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, which keeps its
   * ConstraintLayout type for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmMergeButton;

  @NonNull
  public final TextView explanationField;

  @NonNull
  public final TextView fromExerciseInfo;

  @NonNull
  public final TextView fromExerciseName;

  /**
   * ThumbnailView is a project type. bind assigns the lookup result to this type, so a view of any
   * other class under from_exercise_thumbnail_view fails there.
   */
  @NonNull
  public final ThumbnailView fromExerciseThumbnailView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView targetExerciseInfo;

  @NonNull
  public final TextView targetExerciseName;

  @NonNull
  public final ThumbnailView targetExerciseThumbnailView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView transferExerciseDataWarning;

  private MergExercisesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmMergeButton, @NonNull TextView explanationField,
      @NonNull TextView fromExerciseInfo, @NonNull TextView fromExerciseName,
      @NonNull ThumbnailView fromExerciseThumbnailView, @NonNull Button negativeButton,
      @NonNull TextView targetExerciseInfo, @NonNull TextView targetExerciseName,
      @NonNull ThumbnailView targetExerciseThumbnailView, @NonNull TextView title,
      @NonNull TextView transferExerciseDataWarning) {
    this.rootView = rootView;
    this.confirmMergeButton = confirmMergeButton;
    this.explanationField = explanationField;
    this.fromExerciseInfo = fromExerciseInfo;
    this.fromExerciseName = fromExerciseName;
    this.fromExerciseThumbnailView = fromExerciseThumbnailView;
    this.negativeButton = negativeButton;
    this.targetExerciseInfo = targetExerciseInfo;
    this.targetExerciseName = targetExerciseName;
    this.targetExerciseThumbnailView = targetExerciseThumbnailView;
    this.title = title;
    this.transferExerciseDataWarning = transferExerciseDataWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergExercisesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergExercisesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added here afterwards. A non-null
    // parent is still used to build the root's layout params. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.merg_exercises_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergExercisesDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each null lookup breaks out with id still holding the ID that failed, so the
    // code after the block knows which view was missing. Lookups run in a fixed order and stop at
    // the first gap, so only one missing ID is reported per call.
    missingId: {
      id = R.id.confirm_merge_button;
      // findChildViewById searches below rootView rather than matching rootView itself. The
      // declared type is applied by a generic cast, so a view of the wrong class throws
      // ClassCastException on this line.
      Button confirmMergeButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmMergeButton == null) {
        break missingId;
      }

      id = R.id.explanation_field;
      TextView explanationField = ViewBindings.findChildViewById(rootView, id);
      if (explanationField == null) {
        break missingId;
      }

      id = R.id.from_exercise_info;
      TextView fromExerciseInfo = ViewBindings.findChildViewById(rootView, id);
      if (fromExerciseInfo == null) {
        break missingId;
      }

      id = R.id.from_exercise_name;
      TextView fromExerciseName = ViewBindings.findChildViewById(rootView, id);
      if (fromExerciseName == null) {
        break missingId;
      }

      id = R.id.from_exercise_thumbnail_view;
      ThumbnailView fromExerciseThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (fromExerciseThumbnailView == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.target_exercise_info;
      TextView targetExerciseInfo = ViewBindings.findChildViewById(rootView, id);
      if (targetExerciseInfo == null) {
        break missingId;
      }

      id = R.id.target_exercise_name;
      TextView targetExerciseName = ViewBindings.findChildViewById(rootView, id);
      if (targetExerciseName == null) {
        break missingId;
      }

      id = R.id.target_exercise_thumbnail_view;
      ThumbnailView targetExerciseThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (targetExerciseThumbnailView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transfer_exercise_data_warning;
      TextView transferExerciseDataWarning = ViewBindings.findChildViewById(rootView, id);
      if (transferExerciseDataWarning == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new MergExercisesDialogBinding((ConstraintLayout) rootView, confirmMergeButton,
          explanationField, fromExerciseInfo, fromExerciseName, fromExerciseThumbnailView,
          negativeButton, targetExerciseInfo, targetExerciseName, targetExerciseThumbnailView, title,
          transferExerciseDataWarning);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, a
    // missing title view is reported with an entry name ending in id/title rather than as a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. A mismatch between the layout and this class surfaces
    // here as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
