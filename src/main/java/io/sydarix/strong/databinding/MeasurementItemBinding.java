/*
 * Binds one logged measurement row: a RelativeLayout root with TextViews for the logged date, time
 * and value. Both inflate paths end in bind, which finds the three children by id in that order.
 * It returns the binding only if all three exist; otherwise it throws with the resource name of
 * the first missing id.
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
 * A view binding for {@code measurement_item}.
 */
public final class MeasurementItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateLogged;

  @NonNull
  public final TextView timeLogged;

  @NonNull
  public final TextView valueLogged;

  private MeasurementItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateLogged,
      @NonNull TextView timeLogged, @NonNull TextView valueLogged) {
    this.rootView = rootView;
    this.dateLogged = dateLogged;
    this.timeLogged = timeLogged;
    this.valueLogged = valueLogged;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasurementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasurementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.measurement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasurementItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break keeps the failing id. If date_logged is found but
    // time_logged is not, value_logged is never searched and the message names time_logged.
    missingId: {
      id = R.id.date_logged;
      TextView dateLogged = ViewBindings.findChildViewById(rootView, id);
      if (dateLogged == null) {
        break missingId;
      }

      id = R.id.time_logged;
      TextView timeLogged = ViewBindings.findChildViewById(rootView, id);
      if (timeLogged == null) {
        break missingId;
      }

      id = R.id.value_logged;
      TextView valueLogged = ViewBindings.findChildViewById(rootView, id);
      if (valueLogged == null) {
        break missingId;
      }

      // The root cast happens last; a root of another type throws ClassCastException here.
      return new MeasurementItemBinding((RelativeLayout) rootView, dateLogged, timeLogged,
          valueLogged);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
