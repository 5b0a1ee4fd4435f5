/*
 * Binds a picker-based keyboard layout under a ConstraintLayout root: two NumberPicker widgets
 * from the com.shawnlin.numberpicker library with a multiplier text view between them. inflate
 * delegates to bind, which resolves all three views by ID in left, middle, right order and throws
 * naming the first one missing. Picker ranges, values and listeners are not set here and are left
 * to the code holding the binding.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import io.sydarix.strong.R;

public final class PickerKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be the library's NumberPicker, not android.widget.NumberPicker. A platform picker under
   * left_picker would fail the typed lookup with ClassCastException.
   */
  @NonNull
  public final NumberPicker leftPicker;

  /**
   * A plain TextView between the pickers. bind requires it even though it holds no picker value.
   */
  @NonNull
  public final TextView multiplier;

  @NonNull
  public final NumberPicker rightPicker;

  private PickerKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker leftPicker, @NonNull TextView multiplier,
      @NonNull NumberPicker rightPicker) {
    this.rootView = rootView;
    this.leftPicker = leftPicker;
    this.multiplier = multiplier;
    this.rightPicker = rightPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picker_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // Example: if left_picker and multiplier are present but right_picker is missing, the third
    // check breaks out with id set to R.id.right_picker, and the message names right_picker.
    missingId: {
      id = R.id.left_picker;
      NumberPicker leftPicker = ViewBindings.findChildViewById(rootView, id);
      if (leftPicker == null) {
        break missingId;
      }

      id = R.id.multiplier;
      TextView multiplier = ViewBindings.findChildViewById(rootView, id);
      if (multiplier == null) {
        break missingId;
      }

      id = R.id.right_picker;
      NumberPicker rightPicker = ViewBindings.findChildViewById(rootView, id);
      if (rightPicker == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new PickerKeyboardBinding((ConstraintLayout) rootView, leftPicker, multiplier,
          rightPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
