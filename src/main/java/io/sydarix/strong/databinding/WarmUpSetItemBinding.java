/*
 * Builds a warm-up set row from its layout resource and gives typed access to its children.
 * inflate creates the views and passes them to bind. bind checks each required child in order,
 * wraps the set_dummy child in a SetNumberTextfieldBinding, and uses the root itself as the
 * swipeable container. The first missing child ends binding with a NullPointerException that names
 * its id, so a returned instance never has a null field.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;
import io.sydarix.strong.log_workout.TextFieldView;

public final class WarmUpSetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final TextFieldView firstInputValue;

  @NonNull
  public final TextView secondInputValue;

  /**
   * A nested binding over the set_dummy child. Its views are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final SetNumberTextfieldBinding setDummy;

  @NonNull
  public final RelativeLayout setNumberContainer;

  @NonNull
  public final TextView setNumberValue;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout swipeableContainer;

  private WarmUpSetItemBinding(@NonNull RelativeLayout rootView, @NonNull View centerView,
      @NonNull TextFieldView firstInputValue, @NonNull TextView secondInputValue,
      @NonNull SetNumberTextfieldBinding setDummy, @NonNull RelativeLayout setNumberContainer,
      @NonNull TextView setNumberValue, @NonNull RelativeLayout swipeableContainer) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.firstInputValue = firstInputValue;
    this.secondInputValue = secondInputValue;
    this.setDummy = setDummy;
    this.setNumberContainer = setNumberContainer;
    this.setNumberValue = setNumberValue;
    this.swipeableContainer = swipeableContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarmUpSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarmUpSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, though the parent still supplies layout
    // parameters. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.warm_up_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarmUpSetItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.first_input_value;
      // The generic lookup casts to TextFieldView. A view with this id but of another class throws
      // ClassCastException instead of taking the missing-id path.
      TextFieldView firstInputValue = ViewBindings.findChildViewById(rootView, id);
      if (firstInputValue == null) {
        break missingId;
      }

      id = R.id.second_input_value;
      TextView secondInputValue = ViewBindings.findChildViewById(rootView, id);
      if (secondInputValue == null) {
        break missingId;
      }

      id = R.id.set_dummy;
      View setDummy = ViewBindings.findChildViewById(rootView, id);
      if (setDummy == null) {
        break missingId;
      }
      // A failure inside the nested set_dummy layout is raised here, before set_number_container
      // and set_number_value are checked.
      SetNumberTextfieldBinding binding_setDummy = SetNumberTextfieldBinding.bind(setDummy);

      id = R.id.set_number_container;
      RelativeLayout setNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (setNumberContainer == null) {
        break missingId;
      }

      id = R.id.set_number_value;
      TextView setNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (setNumberValue == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView and could never return the root. The root
      // is therefore cast directly, with no id check.
      RelativeLayout swipeableContainer = (RelativeLayout) rootView;

      // Both casts throw ClassCastException unless the root is a RelativeLayout.
      return new WarmUpSetItemBinding((RelativeLayout) rootView, centerView, firstInputValue,
          secondInputValue, binding_setDummy, setNumberContainer, setNumberValue,
          swipeableContainer);
    }
    // The message reports the full resource name of the id that was being checked when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
