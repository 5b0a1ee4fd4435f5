/*
 * Binds the view_holder_breadcrumb layout, a ConstraintLayout root holding an ImageView and a
 * TextView. The inflate overloads create the root detached, attach it only when asked, and hand it
 * to bind, which looks up next and then text.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * A single breadcrumb item with a text and a "next" icon.
 */
public final class ViewHolderBreadcrumbBinding implements ViewBinding {
  /**
   * The ConstraintLayout root; bind casts to it after both children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ImageView with ID next; bind checks it first, so its absence is reported before text is
   * searched.
   */
  @NonNull
  public final ImageView next;

  /**
   * The text of the breadcrumb.
   */
  @NonNull
  public final TextView text;

  private ViewHolderBreadcrumbBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView next,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.next = next;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBreadcrumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderBreadcrumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching, if requested, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_breadcrumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderBreadcrumbBinding bind(@NonNull View rootView) {
    int id;
    // If next is found but text is not, id holds R.id.text when the block is left, and the message
    // names it.
    missingId: {
      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewHolderBreadcrumbBinding((ConstraintLayout) rootView, next, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
