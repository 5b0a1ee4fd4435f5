/*
 * Wraps the root of fragment_upgrade_page_5 in a binding that exposes only that root, because no
 * child views are looked up. inflate builds the tree and passes it to bind, which checks for null
 * and casts.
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

public final class FragmentUpgradePage5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentUpgradePage5Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradePage5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradePage5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upgrade_page_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradePage5Binding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast unchanged and the binding would hold
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new FragmentUpgradePage5Binding((LinearLayout) rootView);
  }
}
