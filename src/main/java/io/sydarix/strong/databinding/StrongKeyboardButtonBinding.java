/*
 * Wraps the views of the strong_keyboard_button layout so callers reach its icon and text without
 * their own lookups. inflate adds the layout's views straight into the given parent and then binds
 * against that parent, so the parent becomes the binding's root. bind alone can wrap any view that
 * already holds both children.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * A view containing a button icon and button text.
 */
public final class StrongKeyboardButtonBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view given to bind, returned unchanged by getRoot and
   * never cast.
   */
  @NonNull
  private final View rootView;

  /**
   * The icon displayed in this
   * button.
   */
  @NonNull
  public final ImageView buttonIcon;

  /**
   * The text which describes this button.
   */
  @NonNull
  public final TextView buttonText;

  private StrongKeyboardButtonBinding(@NonNull View rootView, @NonNull ImageView buttonIcon,
      @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StrongKeyboardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the inflated views are added to it and bind then
    // uses it as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.strong_keyboard_button, parent);
    return bind(parent);
  }

  @NonNull
  public static StrongKeyboardButtonBinding bind(@NonNull View rootView) {
    int id;
    // If button_icon is found but button_text is not, id still holds R.id.button_text when the
    // block is left, so the message names that ID.
    missingId: {
      id = R.id.button_icon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      return new StrongKeyboardButtonBinding(rootView, buttonIcon, buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
