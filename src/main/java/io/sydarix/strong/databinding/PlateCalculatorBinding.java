/*
 * Holds typed references to the nine views of the plate_calculator layout, so callers look each
 * one up only once. inflate inflates that layout into a parent the caller supplies and then hands
 * that same parent to bind, so the parent becomes the binding's root. bind looks up each required
 * child by id in a fixed order. It either builds the binding with all nine views or throws, naming
 * the first id it could not find. Every field is final and set once.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class PlateCalculatorBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view was given to bind; it is typed as plain View
   * because no specific container type is required of it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout barbellContainer;

  @NonNull
  public final TextView barbellNameField;

  @NonNull
  public final View barbellView;

  @NonNull
  public final TextView barbellWeightLabel;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView infoTextField;

  @NonNull
  public final LinearLayout plateStackContainer;

  @NonNull
  public final View plateStop;

  @NonNull
  public final TextView weightTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private PlateCalculatorBinding(@NonNull View rootView, @NonNull RelativeLayout barbellContainer,
      @NonNull TextView barbellNameField, @NonNull View barbellView,
      @NonNull TextView barbellWeightLabel, @NonNull RelativeLayout headerContainer,
      @NonNull TextView infoTextField, @NonNull LinearLayout plateStackContainer,
      @NonNull View plateStop, @NonNull TextView weightTitle) {
    this.rootView = rootView;
    this.barbellContainer = barbellContainer;
    this.barbellNameField = barbellNameField;
    this.barbellView = barbellView;
    this.barbellWeightLabel = barbellWeightLabel;
    this.headerContainer = headerContainer;
    this.infoTextField = infoTextField;
    this.plateStackContainer = plateStackContainer;
    this.plateStop = plateStop;
    this.weightTitle = weightTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlateCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the attach target and the root handed to bind, so a null parent would leave
    // nothing to inflate into or search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent, so the
    // return value is not kept.
    inflater.inflate(R.layout.plate_calculator, parent);
    // Binding starts from parent, not from a freshly inflated view, so the lookups search
    // everything under parent, including views it already held.
    return bind(parent);
  }

  @NonNull
  public static PlateCalculatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it at the id that failed. For example,
      // if barbell_view is absent, the first two lookups pass and id stays at R.id.barbell_view.
      id = R.id.barbell_container;
      RelativeLayout barbellContainer = ViewBindings.findChildViewById(rootView, id);
      if (barbellContainer == null) {
        break missingId;
      }

      id = R.id.barbell_name_field;
      TextView barbellNameField = ViewBindings.findChildViewById(rootView, id);
      if (barbellNameField == null) {
        break missingId;
      }

      id = R.id.barbell_view;
      View barbellView = ViewBindings.findChildViewById(rootView, id);
      if (barbellView == null) {
        break missingId;
      }

      id = R.id.barbell_weight_label;
      TextView barbellWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (barbellWeightLabel == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.info_text_field;
      TextView infoTextField = ViewBindings.findChildViewById(rootView, id);
      if (infoTextField == null) {
        break missingId;
      }

      id = R.id.plate_stack_container;
      LinearLayout plateStackContainer = ViewBindings.findChildViewById(rootView, id);
      if (plateStackContainer == null) {
        break missingId;
      }

      id = R.id.plate_stop;
      View plateStop = ViewBindings.findChildViewById(rootView, id);
      if (plateStop == null) {
        break missingId;
      }

      id = R.id.weight_title;
      TextView weightTitle = ViewBindings.findChildViewById(rootView, id);
      if (weightTitle == null) {
        break missingId;
      }

      return new PlateCalculatorBinding(rootView, barbellContainer, barbellNameField, barbellView,
          barbellWeightLabel, headerContainer, infoTextField, plateStackContainer, plateStop,
          weightTitle);
    }
    // This runs only after a break out of the block. getResourceName turns the numeric id into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
