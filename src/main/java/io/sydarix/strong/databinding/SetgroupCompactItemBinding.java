/*
 * Gives typed access to the views of setgroup_compact_item: a LinearLayout root, two text views
 * and a superset bar typed only as View. bind searches the root for the three child ids in a fixed
 * order and stops at the first null with a NullPointerException naming that id. Only after every
 * lookup has succeeded does it cast the root, so a root of the wrong type with all children
 * present fails at the constructor call. Both inflate overloads route through bind.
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

public final class SetgroupCompactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exerciseBestSetValue;

  @NonNull
  public final TextView leftColumn;

  @NonNull
  public final View supersetBar;

  private SetgroupCompactItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exerciseBestSetValue, @NonNull TextView leftColumn,
      @NonNull View supersetBar) {
    this.rootView = rootView;
    this.exerciseBestSetValue = exerciseBestSetValue;
    this.leftColumn = leftColumn;
    this.supersetBar = supersetBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetgroupCompactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetgroupCompactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching, if asked for, is done by addView.
    View root = inflater.inflate(R.layout.setgroup_compact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetgroupCompactItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // No cast comes first here, so the lookups run on any View root.
      id = R.id.exercise_best_set_value;
      TextView exerciseBestSetValue = ViewBindings.findChildViewById(rootView, id);
      if (exerciseBestSetValue == null) {
        break missingId;
      }

      id = R.id.left_column;
      TextView leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying this id is accepted.
      id = R.id.superset_bar;
      View supersetBar = ViewBindings.findChildViewById(rootView, id);
      if (supersetBar == null) {
        break missingId;
      }

      // The LinearLayout cast happens only now. A wrongly typed root with all children found
      // throws a ClassCastException here.
      return new SetgroupCompactItemBinding((LinearLayout) rootView, exerciseBestSetValue,
          leftColumn, supersetBar);
    }
    // id holds the failed lookup, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
