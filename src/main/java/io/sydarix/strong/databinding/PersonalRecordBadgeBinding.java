/*
 * Binds a layout whose root is itself a Chip with no child views, so the binding holds only that
 * root. inflate inflates the layout and passes the result to bind, which checks for null and
 * casts.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import io.sydarix.strong.R;

public final class PersonalRecordBadgeBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private PersonalRecordBadgeBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalRecordBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalRecordBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.personal_record_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalRecordBadgeBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked explicitly, and it
    // throws before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a Chip.
    return new PersonalRecordBadgeBinding((Chip) rootView);
  }
}
