/*
 * Holds typed references to the views of the routine_item layout, so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree and then hand the root to bind; a caller can
 * also pass an already inflated root straight to bind. bind needs the root to be a
 * MaterialCardView and finds five descendants by id in a fixed order. The first one that is absent
 * stops the search and raises a NullPointerException naming that id. All fields are final, so a
 * binding keeps pointing at the same view objects for its whole life.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.sydarix.strong.R;
import io.sydarix.strong.common.CompactSetGroupSummary;

public final class RoutineItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView lastTimePerformed;

  @NonNull
  public final ImageButton moreMenuButton;

  /**
   * Refers to the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final MaterialCardView routineCardView;

  @NonNull
  public final TextView routineItemNotes;

  @NonNull
  public final TextView routineItemTitle;

  @NonNull
  public final CompactSetGroupSummary setgroupsContainer;

  private RoutineItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView lastTimePerformed, @NonNull ImageButton moreMenuButton,
      @NonNull MaterialCardView routineCardView, @NonNull TextView routineItemNotes,
      @NonNull TextView routineItemTitle, @NonNull CompactSetGroupSummary setgroupsContainer) {
    this.rootView = rootView;
    this.lastTimePerformed = lastTimePerformed;
    this.moreMenuButton = moreMenuButton;
    this.routineCardView = routineCardView;
    this.routineItemNotes = routineItemNotes;
    this.routineItemTitle = routineItemTitle;
    this.setgroupsContainer = setgroupsContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the view is inflated detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so that attaching, if asked for, happens through addView
    // before binding. The parent is still passed so the root's layout params are resolved against
    // it.
    View root = inflater.inflate(R.layout.routine_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.last_time_performed;
      TextView lastTimePerformed = ViewBindings.findChildViewById(rootView, id);
      if (lastTimePerformed == null) {
        break missingId;
      }

      id = R.id.more_menu_button;
      ImageButton moreMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuButton == null) {
        break missingId;
      }

      // The root itself serves as the card view. If the root is not a MaterialCardView, bind fails
      // here with a ClassCastException instead of the missing-id message, and the remaining
      // lookups never run.
      MaterialCardView routineCardView = (MaterialCardView) rootView;

      id = R.id.routine_item_notes;
      TextView routineItemNotes = ViewBindings.findChildViewById(rootView, id);
      if (routineItemNotes == null) {
        break missingId;
      }

      id = R.id.routine_item_title;
      TextView routineItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (routineItemTitle == null) {
        break missingId;
      }

      id = R.id.setgroups_container;
      CompactSetGroupSummary setgroupsContainer = ViewBindings.findChildViewById(rootView, id);
      if (setgroupsContainer == null) {
        break missingId;
      }

      return new RoutineItemBinding((MaterialCardView) rootView, lastTimePerformed, moreMenuButton,
          routineCardView, routineItemNotes, routineItemTitle, setgroupsContainer);
    }
    // Reached only after a lookup returned null. id still holds that lookup's value, so
    // getResourceName gives the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
