/*
 * Wraps the two text views of a numbered instruction item, one for the number and one for the
 * text, under a LinearLayout root. Callers either inflate the layout, optionally attaching it to a
 * parent, or bind an existing view. Both paths end in bind, which returns a binding only when both
 * children are present.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class InstructionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView instructionNumber;

  @NonNull
  public final TextView instructionText;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private InstructionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView instructionNumber, @NonNull TextView instructionText) {
    this.rootView = rootView;
    this.instructionNumber = instructionNumber;
    this.instructionText = instructionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below, so the root is added to parent at most once.
    View root = inflater.inflate(R.layout.instruction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path after
    // it.
    missingId: {
      id = R.id.instruction_number;
      TextView instructionNumber = ViewBindings.findChildViewById(rootView, id);
      if (instructionNumber == null) {
        break missingId;
      }

      id = R.id.instruction_text;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      // With both children found, the root is cast to LinearLayout to match the declared return
      // type of getRoot.
      return new InstructionItemBinding((LinearLayout) rootView, instructionNumber,
          instructionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
