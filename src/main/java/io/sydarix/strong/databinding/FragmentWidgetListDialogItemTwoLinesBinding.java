/*
 * Binds the two-line row layout fragment_widget_list_dialog_item_two_lines. It adds a second
 * TextView, subtext, beside the text view and image view that the single-line row also has. Both
 * inflate overloads end in bind, which resolves subtext, text and unlock_pro in that order. It
 * wraps them with the ConstraintLayout root, or throws naming the first absent ID.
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

public final class FragmentWidgetListDialogItemTwoLinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView unlockPro;

  private FragmentWidgetListDialogItemTwoLinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtext, @NonNull TextView text, @NonNull ImageView unlockPro) {
    this.rootView = rootView;
    this.subtext = subtext;
    this.text = text;
    this.unlockPro = unlockPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetListDialogItemTwoLinesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a row with no parent: no layout params come from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetListDialogItemTwoLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached; the addView below attaches it when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_widget_list_dialog_item_two_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetListDialogItemTwoLinesBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its ID.
    int id;
    missingId: {
      // subtext is checked before text, so if both are absent the message names subtext.
      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.unlock_pro;
      ImageView unlockPro = ViewBindings.findChildViewById(rootView, id);
      if (unlockPro == null) {
        break missingId;
      }

      // subtext and text are both TextViews, so swapping them in this call would compile and bind
      // each view to the other's field.
      return new FragmentWidgetListDialogItemTwoLinesBinding((ConstraintLayout) rootView, subtext,
          text, unlockPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
