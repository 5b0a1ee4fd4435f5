/*
 * Holds typed references to the four child views of the bar_type_item layout, whose root is a
 * RelativeLayout. inflate builds the view tree and hands it to bind. bind looks up each child by
 * ID under the root and builds the holder only when all four are found; otherwise it throws with
 * the resource name of the first missing ID.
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

public final class BarTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barDefaultLabel;

  @NonNull
  public final TextView barTypeNameField;

  @NonNull
  public final ImageButton moreMenuButton;

  @NonNull
  public final TextView weightField;

  private BarTypeItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView barDefaultLabel,
      @NonNull TextView barTypeNameField, @NonNull ImageButton moreMenuButton,
      @NonNull TextView weightField) {
    this.rootView = rootView;
    this.barDefaultLabel = barDefaultLabel;
    this.barTypeNameField = barTypeNameField;
    this.moreMenuButton = moreMenuButton;
    this.weightField = weightField;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent's layout params apply while leaving attachment
    // to the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bar_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarTypeItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break out of the labeled block, it
    // still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.bar_default_label;
      TextView barDefaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (barDefaultLabel == null) {
        break missingId;
      }

      id = R.id.bar_type_name_field;
      TextView barTypeNameField = ViewBindings.findChildViewById(rootView, id);
      if (barTypeNameField == null) {
        break missingId;
      }

      id = R.id.more_menu_button;
      ImageButton moreMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuButton == null) {
        break missingId;
      }

      id = R.id.weight_field;
      TextView weightField = ViewBindings.findChildViewById(rootView, id);
      if (weightField == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new BarTypeItemBinding((RelativeLayout) rootView, barDefaultLabel, barTypeNameField,
          moreMenuButton, weightField);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string, so a missing
    // weight_field gives a message ending in id/weight_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
