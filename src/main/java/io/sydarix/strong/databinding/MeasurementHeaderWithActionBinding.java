/*
 * Binds a measurement header: a RelativeLayout root with one ImageButton, newMeasurement.
 * Inflation goes through bind, which looks the button up by id and fails with a
 * NullPointerException naming it if the layout lacks it.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * A view binding for {@code measurement_header_with_action}.
 */
public final class MeasurementHeaderWithActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton newMeasurement;

  private MeasurementHeaderWithActionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton newMeasurement) {
    this.rootView = rootView;
    this.newMeasurement = newMeasurement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasurementHeaderWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasurementHeaderWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the manual addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.measurement_header_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasurementHeaderWithActionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be new_measurement when the block is left by break.
    missingId: {
      id = R.id.new_measurement;
      ImageButton newMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (newMeasurement == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root that is not a RelativeLayout throws
      // ClassCastException only once the button has been found.
      return new MeasurementHeaderWithActionBinding((RelativeLayout) rootView, newMeasurement);
    }
    // Resolves the id to its resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
