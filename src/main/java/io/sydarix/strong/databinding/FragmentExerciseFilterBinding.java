/*
 * Wraps the exercise filter screen's view tree, rooted at a CoordinatorLayout, in an object with
 * one typed field per named view: the app bar, the collapsing toolbar, the toolbar, two chip
 * groups with their titles, and a warning label. Either inflate overload builds the tree and hands
 * its root to bind. bind looks the views up in a fixed order and fails fast on the first one
 * missing, so a returned binding never holds a null field. The root is exposed twice, through
 * getRoot and through rootLayout.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;

import io.sydarix.strong.R;

public final class FragmentExerciseFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ChipGroup bodyPartFilterGroup;

  @NonNull
  public final TextView bodyPartFilterTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ChipGroup exerciseTypeFilterGroup;

  @NonNull
  public final TextView exerciseTypeFilterTitle;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView warningLabel;

  private FragmentExerciseFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ChipGroup bodyPartFilterGroup,
      @NonNull TextView bodyPartFilterTitle,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ChipGroup exerciseTypeFilterGroup, @NonNull TextView exerciseTypeFilterTitle,
      @NonNull CoordinatorLayout rootLayout, @NonNull Toolbar toolbar2,
      @NonNull TextView warningLabel) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bodyPartFilterGroup = bodyPartFilterGroup;
    this.bodyPartFilterTitle = bodyPartFilterTitle;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.exerciseTypeFilterGroup = exerciseTypeFilterGroup;
    this.exerciseTypeFilterTitle = exerciseTypeFilterTitle;
    this.rootLayout = rootLayout;
    this.toolbar2 = toolbar2;
    this.warningLabel = warningLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent to attach to, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout parameters for that
    // container. Attaching is left to the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exercise_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.body_part_filter_group;
      ChipGroup bodyPartFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartFilterGroup == null) {
        break missingId;
      }

      id = R.id.body_part_filter_title;
      TextView bodyPartFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartFilterTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.exercise_type_filter_group;
      ChipGroup exerciseTypeFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTypeFilterGroup == null) {
        break missingId;
      }

      id = R.id.exercise_type_filter_title;
      TextView exerciseTypeFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTypeFilterTitle == null) {
        break missingId;
      }

      // The root itself is bound to rootLayout by a cast rather than a lookup, since
      // findChildViewById searches only beneath the root. A root that is not a CoordinatorLayout
      // throws ClassCastException here.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.warning_label;
      TextView warningLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningLabel == null) {
        break missingId;
      }

      // rootView and rootLayout refer to the same CoordinatorLayout instance.
      return new FragmentExerciseFilterBinding((CoordinatorLayout) rootView, appBarLayout,
          bodyPartFilterGroup, bodyPartFilterTitle, collapsingToolbarLayout,
          exerciseTypeFilterGroup, exerciseTypeFilterTitle, rootLayout, toolbar2, warningLabel);
    }
    // Only a failed lookup gets here, and id names the first missing view in lookup order. With
    // the app bar present but body_part_filter_group absent, the message reports
    // body_part_filter_group, and later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
