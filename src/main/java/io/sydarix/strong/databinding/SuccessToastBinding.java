/*
 * Binds the success_toast layout, whose root must be a LinearLayout holding an icon, a message and
 * a title. Either inflate overload creates a detached root, optionally adds it to a parent, and
 * hands it to bind. bind looks up each child by ID in a fixed order and fails on the first one
 * that is absent.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * A toast view which displays a success icon, a title and a message.
 */
public final class SuccessToastBinding implements ViewBinding {
  /**
   * The LinearLayout root; bind casts rootView to it after all children are found, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The success icon.
   */
  @NonNull
  public final ImageView toastIcon;

  /**
   * The toast message.
   */
  @NonNull
  public final TextView toastMessage;

  /**
   * The toast title.
   */
  @NonNull
  public final TextView toastTitle;

  private SuccessToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView toastIcon,
      @NonNull TextView toastMessage, @NonNull TextView toastTitle) {
    this.rootView = rootView;
    this.toastIcon = toastIcon;
    this.toastMessage = toastMessage;
    this.toastTitle = toastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater uses parent only to build layout params; attaching
    // is done below by addView instead, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.success_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessToastBinding bind(@NonNull View rootView) {
    int id;
    // The order checked is icon, message, title; a missing message is reported even when the title
    // is also missing.
    missingId: {
      id = R.id.toast_icon;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      id = R.id.toast_message;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      id = R.id.toast_title;
      TextView toastTitle = ViewBindings.findChildViewById(rootView, id);
      if (toastTitle == null) {
        break missingId;
      }

      return new SuccessToastBinding((LinearLayout) rootView, toastIcon, toastMessage, toastTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
