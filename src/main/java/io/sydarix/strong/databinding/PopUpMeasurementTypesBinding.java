/*
 * Binds the pop_up_measurement_types layout, whose root is a MaterialCardView, to its single
 * RecyclerView child. Inflation builds the tree detached and adds it to parent only when asked. It
 * then passes the tree to bind, which resolves the list by id or throws naming that id.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.sydarix.strong.R;

public final class PopUpMeasurementTypesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView measurementTypesList;

  private PopUpMeasurementTypesBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView measurementTypesList) {
    this.rootView = rootView;
    this.measurementTypesList = measurementTypesList;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpMeasurementTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpMeasurementTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so it is added to parent only when attachToParent requests
    // it; that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.pop_up_measurement_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpMeasurementTypesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so measurement_types_list is the only id this method can ever
      // report as missing.
      id = R.id.measurement_types_list;
      RecyclerView measurementTypesList = ViewBindings.findChildViewById(rootView, id);
      if (measurementTypesList == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView; any other root type fails this cast with
      // ClassCastException, even though the lookup succeeded.
      return new PopUpMeasurementTypesBinding((MaterialCardView) rootView, measurementTypesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
