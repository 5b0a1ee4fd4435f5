/*
 * Binds the measurement logging dialog layout: a CoordinatorLayout root holding a RelativeLayout
 * named dialog; date, delete, negative and positive buttons; a title TextView and a unit TextView;
 * and a TextFieldView for the value. The inflate overloads inflate detached, optionally attach,
 * and pass the root to bind. bind resolves all eight children by id and builds the binding only
 * when every one is found. Callers then read the public fields; the binding holds no state beyond
 * these view references.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;
import io.sydarix.strong.log_workout.TextFieldView;

/**
 * A view binding for {@code log_measurement_activity_dialog}.
 */
public final class LogMeasurementActivityDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button dateButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final RelativeLayout dialog;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView titleField;

  @NonNull
  public final TextView unit;

  /**
   * Typed as TextFieldView, so the view with id value_input must be that class or the assignment
   * from the lookup fails with ClassCastException.
   */
  @NonNull
  public final TextFieldView valueInput;

  private LogMeasurementActivityDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button dateButton, @NonNull Button deleteButton, @NonNull RelativeLayout dialog,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull TextView titleField, @NonNull TextView unit, @NonNull TextFieldView valueInput) {
    this.rootView = rootView;
    this.dateButton = dateButton;
    this.deleteButton = deleteButton;
    this.dialog = dialog;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleField = titleField;
    this.unit = unit;
    this.valueInput = valueInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogMeasurementActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogMeasurementActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.log_measurement_activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogMeasurementActivityDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order from date_button to value_input, with id updated before each
    // lookup. The first absent view breaks out carrying its own id, so a layout lacking both unit
    // and value_input reports only unit.
    missingId: {
      id = R.id.date_button;
      Button dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.dialog;
      RelativeLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title_field;
      TextView titleField = ViewBindings.findChildViewById(rootView, id);
      if (titleField == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.value_input;
      TextFieldView valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new LogMeasurementActivityDialogBinding((CoordinatorLayout) rootView, dateButton,
          deleteButton, dialog, negativeButton, positiveButton, titleField, unit, valueInput);
    }
    // Only reached via a break; the message names the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
