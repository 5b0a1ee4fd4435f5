/*
 * Binds the view_holder_padding layout, whose LinearLayout root has no children the binding needs.
 * The inflate overloads create the root detached, attach it only when asked, and pass it to bind,
 * which only checks for null and casts.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.sydarix.strong.R;

/**
 * A view holder layout that only provides an empty area.
 */
public final class ViewHolderPaddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewHolderPaddingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPaddingBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path; a null root is rejected here, and a
    // non-LinearLayout root throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHolderPaddingBinding((LinearLayout) rootView);
  }
}
