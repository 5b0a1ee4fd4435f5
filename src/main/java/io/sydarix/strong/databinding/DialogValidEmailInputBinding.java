/*
 * Binds the dialog_valid_email_input layout, whose LinearLayout root holds a title, a message, an
 * email input inside a TextInputLayout, and positive and negative buttons. inflate creates the
 * view tree and hands its root to bind. bind finds each view by ID and stores it in a final field.
 * Binding either finds all six views or throws a NullPointerException that names the first missing
 * one.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.sydarix.strong.R;

public final class DialogValidEmailInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The editable field itself; textInputLayout is looked up separately as its own ID.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextView messageField;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView titleField;

  private DialogValidEmailInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText emailInput, @NonNull TextView messageField,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView titleField) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.messageField = messageField;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.textInputLayout = textInputLayout;
    this.titleField = titleField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValidEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValidEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_valid_email_input, parent, false);
    // attachToParent true with a null parent fails at addView, so callers pairing true must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValidEmailInputBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path reports the exact ID that was not found.
    int id;
    // Lookups proceed email_input, message_field, negative_button, positive_button,
    // text_input_layout, title_field, and break out at the first null.
    missingId: {
      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.message_field;
      TextView messageField = ViewBindings.findChildViewById(rootView, id);
      if (messageField == null) {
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

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.title_field;
      TextView titleField = ViewBindings.findChildViewById(rootView, id);
      if (titleField == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogValidEmailInputBinding((LinearLayout) rootView, emailInput, messageField,
          negativeButton, positiveButton, textInputLayout, titleField);
    }
    // Example: if email_input and message_field resolve but negative_button does not, id is
    // R.id.negative_button, and the message names it, with the rest unsearched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
