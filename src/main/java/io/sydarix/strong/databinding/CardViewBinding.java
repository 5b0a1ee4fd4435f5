/*
 * Binds the card_view layout, whose root is a MaterialCardView exposed both through getRoot and as
 * workoutCardView. No child lookup is done; bind rejects null and casts the root once for each
 * field.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import io.sydarix.strong.R;

public final class CardViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView workoutCardView;

  private CardViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView workoutCardView) {
    this.rootView = rootView;
    this.workoutCardView = workoutCardView;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // workoutCardView is the root view itself, not a child, so getRoot and workoutCardView return
    // the same object and a change made through one shows through the other.
    MaterialCardView workoutCardView = (MaterialCardView) rootView;

    // Both casts need rootView to be a MaterialCardView; otherwise bind throws ClassCastException.
    return new CardViewBinding((MaterialCardView) rootView, workoutCardView);
  }
}
