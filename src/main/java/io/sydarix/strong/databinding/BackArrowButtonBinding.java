/*
 * Wraps the back_arrow_button layout, whose top view is a single ImageView, so callers can inflate
 * it or bind an existing view and get that ImageView back already typed. Both inflate overloads
 * end in bind. Since the layout has no child views looked up by ID, bind only rejects null and
 * casts the root.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.sydarix.strong.R;

public final class BackArrowButtonBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private BackArrowButtonBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BackArrowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackArrowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets a non-null parent supply layout params without
    // attaching, so the returned view is always the inflated ImageView; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.back_arrow_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackArrowButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view handed in is not an ImageView.
    return new BackArrowButtonBinding((ImageView) rootView);
  }
}
