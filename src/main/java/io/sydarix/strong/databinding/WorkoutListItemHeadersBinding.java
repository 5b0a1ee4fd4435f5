/*
 * Builds the workout list header row, a FrameLayout with left and right column texts, from its
 * layout resource. inflate creates the view tree and passes it to bind. bind checks both columns
 * in order, left first. A missing column ends binding with a NullPointerException naming its id,
 * so a returned instance always holds both.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class WorkoutListItemHeadersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView leftColumn;

  @NonNull
  public final TextView rightColumn;

  private WorkoutListItemHeadersBinding(@NonNull FrameLayout rootView,
      @NonNull TextView leftColumn, @NonNull TextView rightColumn) {
    this.rootView = rootView;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutListItemHeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutListItemHeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.workout_list_item_headers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutListItemHeadersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Because the left column is checked first, a layout missing both columns reports only
      // left_column.
      id = R.id.left_column;
      TextView leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = R.id.right_column;
      TextView rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a FrameLayout.
      return new WorkoutListItemHeadersBinding((FrameLayout) rootView, leftColumn, rightColumn);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
