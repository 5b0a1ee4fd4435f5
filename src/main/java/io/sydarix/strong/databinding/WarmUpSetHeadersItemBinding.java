/*
 * Builds the warm-up set header row from its layout resource and gives typed access to its
 * children. inflate creates the view tree and passes it to bind. bind looks up each required child
 * by id in a fixed order, wraps the set-number child in its own SetNumberTextfieldBinding, and
 * stores the results in final fields. The first missing child stops binding with a
 * NullPointerException naming its id, so every returned instance holds all of its children.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class WarmUpSetHeadersItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final TextView firstInputHeader;

  @NonNull
  public final TextView secondInputHeader;

  /**
   * A nested binding over the set-number child, giving typed access to the views inside that
   * child.
   */
  @NonNull
  public final SetNumberTextfieldBinding setNumberHeader;

  @NonNull
  public final RelativeLayout swipeableContainer;

  /**
   * The constructor is private, so bind is the only caller, and its null checks mean no argument
   * here is null.
   */
  private WarmUpSetHeadersItemBinding(@NonNull FrameLayout rootView, @NonNull View centerView,
      @NonNull TextView firstInputHeader, @NonNull TextView secondInputHeader,
      @NonNull SetNumberTextfieldBinding setNumberHeader,
      @NonNull RelativeLayout swipeableContainer) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.firstInputHeader = firstInputHeader;
    this.secondInputHeader = secondInputHeader;
    this.setNumberHeader = setNumberHeader;
    this.swipeableContainer = swipeableContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarmUpSetHeadersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarmUpSetHeadersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while the parent still shapes the layout
    // parameters. Attaching happens below through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.warm_up_set_headers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarmUpSetHeadersItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.first_input_header;
      TextView firstInputHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstInputHeader == null) {
        break missingId;
      }

      id = R.id.second_input_header;
      TextView secondInputHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondInputHeader == null) {
        break missingId;
      }

      id = R.id.set_number_header;
      View setNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (setNumberHeader == null) {
        break missingId;
      }
      // The nested bind runs before swipeable_container is checked, so a failure inside the
      // set-number layout is raised first.
      SetNumberTextfieldBinding binding_setNumberHeader = SetNumberTextfieldBinding.bind(setNumberHeader);

      id = R.id.swipeable_container;
      RelativeLayout swipeableContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeableContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout.
      return new WarmUpSetHeadersItemBinding((FrameLayout) rootView, centerView, firstInputHeader,
          secondInputHeader, binding_setNumberHeader, swipeableContainer);
    }
    // getResourceName turns the numeric id into the resource's full name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
