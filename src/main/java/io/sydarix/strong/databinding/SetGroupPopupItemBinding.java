/*
 * Binds the set_group_popup_item layout. Unlike the other bindings here, its content is inflated
 * straight into a parent the caller supplies, and that parent becomes the binding's root. bind
 * then finds a checkmark image and two text views beneath the root, throwing a
 * NullPointerException that names the first id not found.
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

public final class SetGroupPopupItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView text;

  private SetGroupPopupItemBinding(@NonNull View rootView, @NonNull ImageView checkmark,
      @NonNull TextView secondaryText, @NonNull TextView text) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.secondaryText = secondaryText;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, and it takes a required parent.
   */
  @NonNull
  public static SetGroupPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to a non-null parent. For that reason
    // the parent, not the layout's own top element, is passed to bind.
    inflater.inflate(R.layout.set_group_popup_item, parent);
    // The lookups below search under parent, so they find the views that were just added to it.
    return bind(parent);
  }

  @NonNull
  public static SetGroupPopupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is stored without a cast, so any View type is accepted as the root.
      return new SetGroupPopupItemBinding(rootView, checkmark, secondaryText, text);
    }
    // id still holds the failed lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
