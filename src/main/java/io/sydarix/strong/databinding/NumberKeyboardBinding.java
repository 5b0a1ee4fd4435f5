/*
 * Gives typed access to a numeric keypad layout: ten digit buttons, a decimal-point button, an
 * erase image button and two guidelines. inflate inflates the layout and passes its root to bind.
 * bind looks up all fourteen children by ID in declaration order and hands them to the private
 * constructor, or throws naming the first one it could not find. Nothing here attaches listeners
 * or handles key presses; the binding only holds references that other code uses to add behaviour.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.R;

public final class NumberKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are layout-only anchors with no drawing or input. They are still required, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * The digit keys keyboard0 through keyboard9 map one to one to the IDs keyboard_0 through
   * keyboard_9. Each must be a MaterialButton, or its typed lookup fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton keyboard0;

  @NonNull
  public final MaterialButton keyboard1;

  @NonNull
  public final MaterialButton keyboard2;

  @NonNull
  public final MaterialButton keyboard3;

  @NonNull
  public final MaterialButton keyboard4;

  @NonNull
  public final MaterialButton keyboard5;

  @NonNull
  public final MaterialButton keyboard6;

  @NonNull
  public final MaterialButton keyboard7;

  @NonNull
  public final MaterialButton keyboard8;

  @NonNull
  public final MaterialButton keyboard9;

  @NonNull
  public final MaterialButton keyboardDecimalPoint;

  /**
   * Unlike the other keys, erase is an ImageButton. It carries no text and cannot be handled
   * through a MaterialButton reference.
   */
  @NonNull
  public final ImageButton keyboardErase;

  /**
   * Stores references only. All checking happens in bind before this is reached.
   */
  private NumberKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull MaterialButton keyboard0,
      @NonNull MaterialButton keyboard1, @NonNull MaterialButton keyboard2,
      @NonNull MaterialButton keyboard3, @NonNull MaterialButton keyboard4,
      @NonNull MaterialButton keyboard5, @NonNull MaterialButton keyboard6,
      @NonNull MaterialButton keyboard7, @NonNull MaterialButton keyboard8,
      @NonNull MaterialButton keyboard9, @NonNull MaterialButton keyboardDecimalPoint,
      @NonNull ImageButton keyboardErase) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.keyboard0 = keyboard0;
    this.keyboard1 = keyboard1;
    this.keyboard2 = keyboard2;
    this.keyboard3 = keyboard3;
    this.keyboard4 = keyboard4;
    this.keyboard5 = keyboard5;
    this.keyboard6 = keyboard6;
    this.keyboard7 = keyboard7;
    this.keyboard8 = keyboard8;
    this.keyboard9 = keyboard9;
    this.keyboardDecimalPoint = keyboardDecimalPoint;
    this.keyboardErase = keyboardErase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A given parent only supplies layout params, and the view is
    // added to it by hand when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.number_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // id is left at the value of whichever lookup breaks out of this block, and that value feeds
    // the error message below.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.keyboard_0;
      // Example: if keyboard_0 is absent, id holds R.id.keyboard_0 when the break runs, and the
      // lookups for keyboard_1 onward are never attempted.
      MaterialButton keyboard0 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard0 == null) {
        break missingId;
      }

      id = R.id.keyboard_1;
      MaterialButton keyboard1 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard1 == null) {
        break missingId;
      }

      id = R.id.keyboard_2;
      MaterialButton keyboard2 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard2 == null) {
        break missingId;
      }

      id = R.id.keyboard_3;
      MaterialButton keyboard3 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard3 == null) {
        break missingId;
      }

      id = R.id.keyboard_4;
      MaterialButton keyboard4 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard4 == null) {
        break missingId;
      }

      id = R.id.keyboard_5;
      MaterialButton keyboard5 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard5 == null) {
        break missingId;
      }

      id = R.id.keyboard_6;
      MaterialButton keyboard6 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard6 == null) {
        break missingId;
      }

      id = R.id.keyboard_7;
      MaterialButton keyboard7 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard7 == null) {
        break missingId;
      }

      id = R.id.keyboard_8;
      MaterialButton keyboard8 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard8 == null) {
        break missingId;
      }

      id = R.id.keyboard_9;
      MaterialButton keyboard9 = ViewBindings.findChildViewById(rootView, id);
      if (keyboard9 == null) {
        break missingId;
      }

      id = R.id.keyboard_decimal_point;
      MaterialButton keyboardDecimalPoint = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDecimalPoint == null) {
        break missingId;
      }

      id = R.id.keyboard_erase;
      ImageButton keyboardErase = ViewBindings.findChildViewById(rootView, id);
      if (keyboardErase == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new NumberKeyboardBinding((ConstraintLayout) rootView, guideline, guideline2,
          keyboard0, keyboard1, keyboard2, keyboard3, keyboard4, keyboard5, keyboard6, keyboard7,
          keyboard8, keyboard9, keyboardDecimalPoint, keyboardErase);
    }
    // Converts the failing ID to its resource entry name, so the message names the view, such as
    // keyboard_erase, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
