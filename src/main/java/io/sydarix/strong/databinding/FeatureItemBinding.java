/*
 * Binds the feature_item layout, a LinearLayout row holding an image view and a label. inflate
 * creates the row and hands the root to bind. bind finds both children by id and casts the root
 * only after both are present. A missing child raises a NullPointerException that names its id.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class FeatureItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView featureLabel;

  private FeatureItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull TextView featureLabel) {
    // The root is kept as LinearLayout so getRoot returns that type.
    this.rootView = rootView;
    this.check = check;
    this.featureLabel = featureLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching. addView below attaches only on request,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      // The image view is checked first, so if both ids are missing, the error names check rather
      // than feature_label.
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.feature_label;
      TextView featureLabel = ViewBindings.findChildViewById(rootView, id);
      if (featureLabel == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type only surfaces once both children are found.
      return new FeatureItemBinding((LinearLayout) rootView, check, featureLabel);
    }
    // id holds the id whose lookup failed. getResourceName renders it as a full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
