/*
 * Binds the warm_up_add_set_button_item layout, a FrameLayout root holding one Button with ID
 * button_add_set. The inflate overloads inflate detached, attach to a parent only when asked, and
 * call bind, which requires that button before casting the root.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * A button item used to add a new warm-up set.
 */
public final class WarmUpAddSetButtonItemBinding implements ViewBinding {
  /**
   * The FrameLayout root; a root of another type throws ClassCastException in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The button which adds a new warm-up set when selected.
   */
  @NonNull
  public final Button buttonAddSet;

  private WarmUpAddSetButtonItemBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonAddSet) {
    this.rootView = rootView;
    this.buttonAddSet = buttonAddSet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarmUpAddSetButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarmUpAddSetButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only provides layout params, and attachToParent
    // true needs it non-null for addView.
    View root = inflater.inflate(R.layout.warm_up_add_set_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarmUpAddSetButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup, so a break always reports button_add_set by its full resource name.
    missingId: {
      id = R.id.button_add_set;
      Button buttonAddSet = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddSet == null) {
        break missingId;
      }

      return new WarmUpAddSetButtonItemBinding((FrameLayout) rootView, buttonAddSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
