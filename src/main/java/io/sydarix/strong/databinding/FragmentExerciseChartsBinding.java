/*
 * Binds the fragment_exercise_charts layout: a ScrollView root with one required LinearLayout
 * child. inflate creates the layout and passes the root to bind. bind looks up the child, casts
 * the root and returns the binding, or throws a NullPointerException naming charts_list if that
 * child is absent.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class FragmentExerciseChartsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the one child found by id. It is a separate view beneath the ScrollView root, not the
   * root itself.
   */
  @NonNull
  public final LinearLayout chartsList;

  private FragmentExerciseChartsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout chartsList) {
    this.rootView = rootView;
    this.chartsList = chartsList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the ScrollView is returned detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The root is attached below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exercise_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseChartsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.charts_list;
      LinearLayout chartsList = ViewBindings.findChildViewById(rootView, id);
      if (chartsList == null) {
        break missingId;
      }

      // The cast follows the lookup, so a root other than a ScrollView throws ClassCastException
      // only once charts_list is found.
      return new FragmentExerciseChartsBinding((ScrollView) rootView, chartsList);
    }
    // The only id that can fail here is charts_list. Its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
