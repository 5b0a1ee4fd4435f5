/*
 * Gives typed access to the views of set_group_list_item: the RelativeLayout root (also exposed as
 * container), an exercise name label, a menu button, a header RelativeLayout and a superset bar
 * typed only as View. bind casts the root first, then finds four descendants by id in a fixed
 * order. The first missing one ends the search with a NullPointerException that carries its
 * resource name. Both inflate overloads build the tree detached, optionally add it to the parent,
 * and defer to bind.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class SetGroupListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView exerciseName;

  @NonNull
  public final ImageButton moreMenuButton;

  @NonNull
  public final RelativeLayout setgroupHeaderContainer;

  @NonNull
  public final View supersetBar;

  private SetGroupListItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull TextView exerciseName, @NonNull ImageButton moreMenuButton,
      @NonNull RelativeLayout setgroupHeaderContainer, @NonNull View supersetBar) {
    this.rootView = rootView;
    this.container = container;
    this.exerciseName = exerciseName;
    this.moreMenuButton = moreMenuButton;
    this.setgroupHeaderContainer = setgroupHeaderContainer;
    this.supersetBar = supersetBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.set_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetGroupListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a RelativeLayout therefore fails with
      // a ClassCastException before any id is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.exercise_name;
      TextView exerciseName = ViewBindings.findChildViewById(rootView, id);
      if (exerciseName == null) {
        break missingId;
      }

      // findChildViewById searches only within this root's hierarchy, so the same id used in other
      // layouts does not interfere.
      id = R.id.more_menu_button;
      ImageButton moreMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuButton == null) {
        break missingId;
      }

      id = R.id.setgroup_header_container;
      RelativeLayout setgroupHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (setgroupHeaderContainer == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying this id is accepted.
      id = R.id.superset_bar;
      View supersetBar = ViewBindings.findChildViewById(rootView, id);
      if (supersetBar == null) {
        break missingId;
      }

      return new SetGroupListItemBinding((RelativeLayout) rootView, container, exerciseName,
          moreMenuButton, setgroupHeaderContainer, supersetBar);
    }
    // id holds the lookup that failed, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
