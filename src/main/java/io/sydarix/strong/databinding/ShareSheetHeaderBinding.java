/*
 * Wraps the share_sheet_header layout, whose root is a LinearLayout and the binding's only
 * reference. The inflate overloads inflate it detached, attach it on request, and hand the root to
 * bind, which checks for null and casts.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.sydarix.strong.R;

public final class ShareSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShareSheetHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_sheet_header, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSheetHeaderBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws a ClassCastException at this cast.
    return new ShareSheetHeaderBinding((LinearLayout) rootView);
  }
}
