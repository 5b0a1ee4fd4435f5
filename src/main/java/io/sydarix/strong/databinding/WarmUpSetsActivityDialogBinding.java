/*
 * Builds the warm-up sets dialog from its layout resource and gives typed access to its list,
 * three buttons, title and on-screen keyboard. inflate creates the views and passes them to bind.
 * bind finds each child by id in a fixed order and stops at the first missing one with a
 * NullPointerException naming its id. The private constructor runs only after every lookup
 * succeeds, so no field is ever null.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.R;
import io.sydarix.strong.common.keyboard.StrongKeyboard;

public final class WarmUpSetsActivityDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialButton restoreButton;

  @NonNull
  public final StrongKeyboard strongKeyboard;

  @NonNull
  public final TextView titleField;

  /**
   * The constructor is private, so instances come only from bind, after all six lookups have
   * passed.
   */
  private WarmUpSetsActivityDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView content, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton, @NonNull MaterialButton restoreButton,
      @NonNull StrongKeyboard strongKeyboard, @NonNull TextView titleField) {
    this.rootView = rootView;
    this.content = content;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.restoreButton = restoreButton;
    this.strongKeyboard = strongKeyboard;
    this.titleField = titleField;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarmUpSetsActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarmUpSetsActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually with addView, so the inflater gets false here. A null parent
    // together with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.warm_up_sets_activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarmUpSetsActivityDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      // The generic lookup casts to RecyclerView at this assignment. A child with this id but of
      // another class throws ClassCastException, not the missing-view exception.
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.restore_button;
      MaterialButton restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      // StrongKeyboard must match the class declared in the layout, for the same reason as the
      // RecyclerView cast above.
      id = R.id.strong_keyboard;
      StrongKeyboard strongKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (strongKeyboard == null) {
        break missingId;
      }

      id = R.id.title_field;
      TextView titleField = ViewBindings.findChildViewById(rootView, id);
      if (titleField == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so bind accepts only a view tree whose top element
      // has that type.
      return new WarmUpSetsActivityDialogBinding((CoordinatorLayout) rootView, content,
          negativeButton, positiveButton, restoreButton, strongKeyboard, titleField);
    }
    // The value of id at this point is the one whose lookup returned null. Its resource name is
    // looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
