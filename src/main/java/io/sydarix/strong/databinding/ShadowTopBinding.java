/*
 * Wraps the shadow_top layout, whose root is a plain View and the binding's only reference. The
 * inflate overloads inflate it detached, add it to the parent only on request, and pass it to
 * bind, which checks for null and keeps it without a cast.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.sydarix.strong.R;

public final class ShadowTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShadowTopBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shadow_top, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since it runs only when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowTopBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is made, so any View is accepted as the root.
    return new ShadowTopBinding(rootView);
  }
}
