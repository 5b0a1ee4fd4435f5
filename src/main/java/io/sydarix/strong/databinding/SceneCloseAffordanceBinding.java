/*
 * Wraps the scene_close_affordance layout, whose root is a Toolbar that is exposed a second time
 * as the toolbar field. The inflate overloads inflate the layout detached, attach the root to the
 * parent only on request, and finish in bind, which needs no child lookups.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import io.sydarix.strong.R;

public final class SceneCloseAffordanceBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private SceneCloseAffordanceBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneCloseAffordanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneCloseAffordanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scene_close_affordance, parent, false);
    // addView is called on parent here, so parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneCloseAffordanceBinding bind(@NonNull View rootView) {
    // A null root is rejected immediately, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same Toolbar backs both getRoot and toolbar. A non-Toolbar root throws a
    // ClassCastException here.
    Toolbar toolbar = (Toolbar) rootView;

    return new SceneCloseAffordanceBinding((Toolbar) rootView, toolbar);
  }
}
