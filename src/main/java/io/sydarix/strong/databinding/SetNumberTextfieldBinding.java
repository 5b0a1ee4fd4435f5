/*
 * Wraps the set_number_textfield layout, whose root is a single TextView and the binding's only
 * view. The inflate overloads inflate the layout detached, attach it to the parent on request, and
 * pass the root to bind, which only checks for null and casts.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.sydarix.strong.R;

public final class SetNumberTextfieldBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SetNumberTextfieldBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetNumberTextfieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetNumberTextfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_number_textfield, parent, false);
    if (attachToParent) {
      // Reached only when attaching, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetNumberTextfieldBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with a ClassCastException.
    return new SetNumberTextfieldBinding((TextView) rootView);
  }
}
