/*
 * Wraps the scene_breadcrumbs layout. Its root is itself the RecyclerView exposed as breadcrumbs,
 * so bind needs no child lookups. The inflate overloads inflate the layout detached, add the root
 * to the parent if asked, and then call bind.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.sydarix.strong.R;

public final class SceneBreadcrumbsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView breadcrumbs;

  private SceneBreadcrumbsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView breadcrumbs) {
    this.rootView = rootView;
    this.breadcrumbs = breadcrumbs;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneBreadcrumbsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneBreadcrumbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scene_breadcrumbs, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneBreadcrumbsBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, with the exception message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One root object fills both the root and breadcrumbs fields. A root of any other type fails
    // here with a ClassCastException.
    RecyclerView breadcrumbs = (RecyclerView) rootView;

    return new SceneBreadcrumbsBinding((RecyclerView) rootView, breadcrumbs);
  }
}
