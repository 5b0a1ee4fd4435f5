/*
 * Binds the logging keyboard layout: a ConstraintLayout root containing a Barrier, number and
 * picker keyboard views, a shade view and a special-buttons view. Callers inflate it, optionally
 * into a parent, or bind an existing root. Either way, bind resolves all five children by ID in
 * field order and fails on the first one that is absent. The binding holds final references and
 * has no behavior of its own beyond getRoot.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;
import io.sydarix.strong.common.keyboard.ButtonsKeyboardView;
import io.sydarix.strong.common.keyboard.NumberKeyboardView;
import io.sydarix.strong.common.keyboard.PickerKeyboardView;

public final class KeyboardLogWorkoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than a drawn view, yet bind treats it as required like the
   * others.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final NumberKeyboardView numberKeyboard;

  @NonNull
  public final PickerKeyboardView pickerKeyboard;

  /**
   * A plain View; bind checks only that something with shade_view exists, not its class.
   */
  @NonNull
  public final View shadeView;

  @NonNull
  public final ButtonsKeyboardView specialButtons;

  /**
   * Parameters arrive in the same order bind looks the children up.
   */
  private KeyboardLogWorkoutBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull NumberKeyboardView numberKeyboard, @NonNull PickerKeyboardView pickerKeyboard,
      @NonNull View shadeView, @NonNull ButtonsKeyboardView specialButtons) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.numberKeyboard = numberKeyboard;
    this.pickerKeyboard = pickerKeyboard;
    this.shadeView = shadeView;
    this.specialButtons = specialButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardLogWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardLogWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_log_workout, parent, false);
    // Attaching only after inflating detached means parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardLogWorkoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      // Lookup order matches field order. When several children are missing, the error names
      // barrier first, then number_keyboard, and so on.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.number_keyboard;
      NumberKeyboardView numberKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyboard == null) {
        break missingId;
      }

      id = R.id.picker_keyboard;
      PickerKeyboardView pickerKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (pickerKeyboard == null) {
        break missingId;
      }

      id = R.id.shade_view;
      View shadeView = ViewBindings.findChildViewById(rootView, id);
      if (shadeView == null) {
        break missingId;
      }

      id = R.id.special_buttons;
      ButtonsKeyboardView specialButtons = ViewBindings.findChildViewById(rootView, id);
      if (specialButtons == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five children were found.
      return new KeyboardLogWorkoutBinding((ConstraintLayout) rootView, barrier, numberKeyboard,
          pickerKeyboard, shadeView, specialButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the first ID whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
