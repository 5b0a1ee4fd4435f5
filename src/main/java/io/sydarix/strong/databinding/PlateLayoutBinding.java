/*
 * Wraps the plate_layout layout, whose root must be a RelativeLayout, with direct fields for its
 * plate image and its VerticalTextView weight label. Each inflate overload creates a fresh view
 * tree and passes it to bind. bind finds both children or throws, naming the missing id.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;
import io.sydarix.strong.common.VerticalTextView;

public final class PlateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView plateImage;

  @NonNull
  public final VerticalTextView plateWeightLabel;

  private PlateLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView plateImage,
      @NonNull VerticalTextView plateWeightLabel) {
    this.rootView = rootView;
    this.plateImage = plateImage;
    this.plateWeightLabel = plateWeightLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; parent only supplies layout params
    // here, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.plate_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.plate_image;
      ImageView plateImage = ViewBindings.findChildViewById(rootView, id);
      if (plateImage == null) {
        break missingId;
      }

      id = R.id.plate_weight_label;
      VerticalTextView plateWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (plateWeightLabel == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a missing child is reported before a root of the
      // wrong type could fail with ClassCastException.
      return new PlateLayoutBinding((RelativeLayout) rootView, plateImage, plateWeightLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
