/*
 * Wraps the dialog_create_bar layout so callers reach its views through final fields instead of
 * repeated lookups: a bar description, name, kilogram and pound inputs with their layouts, a
 * weight input container and two buttons. inflate builds the view tree and hands its root to bind.
 * bind looks up each child by ID and stores it, with the RelativeLayout root, in a new instance.
 * Because the constructor is private, instances come only from inflate or bind, and bind either
 * returns a binding with every field set or throws.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.sydarix.strong.R;

public final class DialogCreateBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView barDescription;

  @NonNull
  public final TextInputLayout barKgLayout;

  @NonNull
  public final TextInputEditText barKilogramsInput;

  @NonNull
  public final TextInputEditText barNameInput;

  @NonNull
  public final TextInputLayout barNameLayout;

  @NonNull
  public final TextInputEditText barPoundInput;

  @NonNull
  public final TextInputLayout barPoundsLayout;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final LinearLayout weightInputContainer;

  private DialogCreateBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView barDescription, @NonNull TextInputLayout barKgLayout,
      @NonNull TextInputEditText barKilogramsInput, @NonNull TextInputEditText barNameInput,
      @NonNull TextInputLayout barNameLayout, @NonNull TextInputEditText barPoundInput,
      @NonNull TextInputLayout barPoundsLayout, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull LinearLayout weightInputContainer) {
    this.rootView = rootView;
    this.barDescription = barDescription;
    this.barKgLayout = barKgLayout;
    this.barKilogramsInput = barKilogramsInput;
    this.barNameInput = barNameInput;
    this.barNameLayout = barNameLayout;
    this.barPoundInput = barPoundInput;
    this.barPoundsLayout = barPoundsLayout;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.weightInputContainer = weightInputContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so a given parent only supplies layout params during inflation. Attaching is
    // done separately below, so the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.dialog_create_bar, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateBarBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labeled block, it holds the ID of
    // the first view that was not found.
    int id;
    // The ten lookups run in the order listed, and the first null skips the rest; reaching the
    // return means every view was found.
    missingId: {
      id = R.id.bar_description;
      TextView barDescription = ViewBindings.findChildViewById(rootView, id);
      if (barDescription == null) {
        break missingId;
      }

      id = R.id.bar_kg_layout;
      TextInputLayout barKgLayout = ViewBindings.findChildViewById(rootView, id);
      if (barKgLayout == null) {
        break missingId;
      }

      id = R.id.bar_kilograms_input;
      TextInputEditText barKilogramsInput = ViewBindings.findChildViewById(rootView, id);
      if (barKilogramsInput == null) {
        break missingId;
      }

      id = R.id.bar_name_input;
      TextInputEditText barNameInput = ViewBindings.findChildViewById(rootView, id);
      if (barNameInput == null) {
        break missingId;
      }

      id = R.id.bar_name_layout;
      TextInputLayout barNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (barNameLayout == null) {
        break missingId;
      }

      id = R.id.bar_pound_input;
      TextInputEditText barPoundInput = ViewBindings.findChildViewById(rootView, id);
      if (barPoundInput == null) {
        break missingId;
      }

      id = R.id.bar_pounds_layout;
      TextInputLayout barPoundsLayout = ViewBindings.findChildViewById(rootView, id);
      if (barPoundsLayout == null) {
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

      id = R.id.weight_input_container;
      LinearLayout weightInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightInputContainer == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogCreateBarBinding((RelativeLayout) rootView, barDescription, barKgLayout,
          barKilogramsInput, barNameInput, barNameLayout, barPoundInput, barPoundsLayout,
          negativeButton, positiveButton, weightInputContainer);
    }
    // Example: if bar_description is found but bar_kg_layout is not, id still holds
    // R.id.bar_kg_layout. Its resource name is resolved here and goes into the exception message,
    // and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
