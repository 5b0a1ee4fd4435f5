/*
 * Binds fragment_widget_list_dialog, a CoordinatorLayout root holding a header, a divider, a
 * content LinearLayout and two included sub-layouts. bind finds each child by ID in order. For the
 * two included sub-layouts, it finds the included root view and passes it to that layout's own
 * binding class, storing the nested binding rather than the raw view. Any absent ID ends in a
 * NullPointerException naming it, and an exception thrown inside a nested bind propagates from
 * that point.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class FragmentWidgetListDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included layout; its views are reached through this object, not through
   * fields on this class.
   */
  @NonNull
  public final SceneBreadcrumbsBinding breadcrumbsLayout;

  /**
   * Typed as a plain View, so no cast can fail for it; bind only checks that it is present.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LinearLayout sheetContent;

  @NonNull
  public final SceneCloseAffordanceBinding toolbarLayout;

  private FragmentWidgetListDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SceneBreadcrumbsBinding breadcrumbsLayout, @NonNull View divider,
      @NonNull FrameLayout header, @NonNull LinearLayout sheetContent,
      @NonNull SceneCloseAffordanceBinding toolbarLayout) {
    this.rootView = rootView;
    this.breadcrumbsLayout = breadcrumbsLayout;
    this.divider = divider;
    this.header = header;
    this.sheetContent = sheetContent;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_widget_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetListDialogBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.breadcrumbs_layout;
      View breadcrumbsLayout = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbsLayout == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always gets a real view. If it
      // throws, the lookups below never run.
      SceneBreadcrumbsBinding binding_breadcrumbsLayout = SceneBreadcrumbsBinding.bind(breadcrumbsLayout);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.sheet_content;
      LinearLayout sheetContent = ViewBindings.findChildViewById(rootView, id);
      if (sheetContent == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Same pattern as breadcrumbsLayout: the view is found as a plain View, then handed to the
      // nested binding.
      SceneCloseAffordanceBinding binding_toolbarLayout = SceneCloseAffordanceBinding.bind(toolbarLayout);

      // The root cast requires a CoordinatorLayout at the top of the layout, or it throws
      // ClassCastException.
      return new FragmentWidgetListDialogBinding((CoordinatorLayout) rootView,
          binding_breadcrumbsLayout, divider, header, sheetContent, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
