/*
 * Binds the empty_my_routines_item layout: a LinearLayout root holding one TextView. inflate
 * builds the tree and hands its root to bind. bind finds the TextView by ID and stores it, or
 * throws a NullPointerException naming the ID when it is absent.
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

public final class EmptyMyRoutinesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemText;

  private EmptyMyRoutinesItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMyRoutinesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMyRoutinesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below attaches only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_my_routines_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMyRoutinesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned in the argument, so the error path below sees item_text if this lookup
      // returns null.
      TextView itemText = ViewBindings.findChildViewById(rootView, id = R.id.item_text);
      if (itemText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new EmptyMyRoutinesItemBinding((LinearLayout) rootView, itemText);
    }
    // getResourceName turns the ID into its qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
