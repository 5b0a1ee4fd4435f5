/*
 * Binds a row pairing a measurement type label with its number of logs: a RelativeLayout root and
 * two TextViews. The inflate overloads feed the inflated root to bind. bind finds both children by
 * id, label first, and wraps them with the cast root, or throws naming the first id not found.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * A view binding for {@code measurement_type_count_item}.
 */
public final class MeasurementTypeCountItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView measurementTypeLabel;

  @NonNull
  public final TextView numberOfLogs;

  private MeasurementTypeCountItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView measurementTypeLabel, @NonNull TextView numberOfLogs) {
    this.rootView = rootView;
    this.measurementTypeLabel = measurementTypeLabel;
    this.numberOfLogs = numberOfLogs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasurementTypeCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasurementTypeCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the view is added here, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.measurement_type_count_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasurementTypeCountItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break, say on number_of_logs, leaves that id for the
    // message.
    missingId: {
      id = R.id.measurement_type_label;
      TextView measurementTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (measurementTypeLabel == null) {
        break missingId;
      }

      id = R.id.number_of_logs;
      TextView numberOfLogs = ViewBindings.findChildViewById(rootView, id);
      if (numberOfLogs == null) {
        break missingId;
      }

      return new MeasurementTypeCountItemBinding((RelativeLayout) rootView, measurementTypeLabel,
          numberOfLogs);
    }
    // getResourceName yields the package-qualified name of the id, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
