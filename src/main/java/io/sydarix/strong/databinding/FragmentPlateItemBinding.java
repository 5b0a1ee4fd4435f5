/*
 * Binds the fragment_plate_item layout: a RelativeLayout root with an ImageButton and a TextView,
 * both required. inflate creates the tree and passes its root to bind, which resolves the two ids
 * and throws naming the first missing one.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class FragmentPlateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton moreMenuButton;

  @NonNull
  public final TextView plateWeightField;

  private FragmentPlateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton moreMenuButton, @NonNull TextView plateWeightField) {
    this.rootView = rootView;
    this.moreMenuButton = moreMenuButton;
    this.plateWeightField = plateWeightField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent separately decides whether the root is
    // added to it, and when true it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlateItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.more_menu_button;
      ImageButton moreMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuButton == null) {
        break missingId;
      }

      id = R.id.plate_weight_field;
      TextView plateWeightField = ViewBindings.findChildViewById(rootView, id);
      if (plateWeightField == null) {
        break missingId;
      }

      // Both children were found; the root must be a RelativeLayout for this cast to succeed.
      return new FragmentPlateItemBinding((RelativeLayout) rootView, moreMenuButton,
          plateWeightField);
    }
    // getResourceName converts the int id left by the failed step into a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
