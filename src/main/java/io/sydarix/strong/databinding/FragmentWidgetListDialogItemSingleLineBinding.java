/*
 * Binds the row layout fragment_widget_list_dialog_item_single_line, giving typed access to its
 * text view and an image view under a ConstraintLayout root. inflate passes the tree to bind,
 * which checks text first and then unlock_pro and throws on the first absent ID.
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

public final class FragmentWidgetListDialogItemSingleLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView unlockPro;

  private FragmentWidgetListDialogItemSingleLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView text, @NonNull ImageView unlockPro) {
    this.rootView = rootView;
    this.text = text;
    this.unlockPro = unlockPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetListDialogItemSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetListDialogItemSingleLineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false as the attach argument gives the row the parent's layout
    // params without attaching it.
    View root = inflater.inflate(R.layout.fragment_widget_list_dialog_item_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetListDialogItemSingleLineBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its ID.
    int id;
    missingId: {
      // If both IDs are absent, only text is reported, because the lookup stops at the first miss.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentWidgetListDialogItemSingleLineBinding((ConstraintLayout) rootView, text,
          unlockPro);
    }
    // Resolving the name needs the ID to exist in the root's resources; here it always comes from
    // R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
