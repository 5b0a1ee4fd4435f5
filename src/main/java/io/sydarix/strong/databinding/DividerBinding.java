/*
 * Binds the divider layout, whose single bound view is its own root. bind does no ID lookup, so
 * dividerTop and the root are the same object. inflate builds the view and delegates to bind in
 * the same way as the other bindings.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.sydarix.strong.R;

public final class DividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerTop;

  private DividerBinding(@NonNull View rootView, @NonNull View dividerTop) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; the addView below attaches it only when asked, and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with the message rootView. With no child lookup, this is
    // the only failure bind raises.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child to find: dividerTop refers to the root itself, so both fields hold the
    // same view.
    View dividerTop = rootView;

    return new DividerBinding(rootView, dividerTop);
  }
}
