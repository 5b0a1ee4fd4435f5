/*
 * Binds a list header: a FrameLayout root holding a header TextView and a numberOfWorkouts
 * TextView. bind resolves both children by id, header first, and only then casts the root. A
 * layout missing either view yields a NullPointerException naming that id, while a root that is
 * not a FrameLayout yields a ClassCastException.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * A view binding for {@code list_header}.
 */
public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView numberOfWorkouts;

  private ListHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView header,
      @NonNull TextView numberOfWorkouts) {
    this.rootView = rootView;
    this.header = header;
    this.numberOfWorkouts = numberOfWorkouts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout params only; attaching happens on the next line and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it still names the view that
    // was not found.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.number_of_workouts;
      TextView numberOfWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (numberOfWorkouts == null) {
        break missingId;
      }

      return new ListHeaderBinding((FrameLayout) rootView, header, numberOfWorkouts);
    }
    // Reached only through a break out of the labelled block, since the success path returns
    // inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
