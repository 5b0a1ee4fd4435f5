/*
 * Binds a list header with an action: a FrameLayout root holding a header TextView and an
 * ImageButton exposed as newRoutine. Both inflate methods inflate detached, optionally add the
 * view to the parent, then call bind. bind finds the two children by id and wraps them with the
 * cast root.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * A view binding for {@code list_header_with_action}.
 */
public final class ListHeaderWithActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageButton newRoutine;

  private ListHeaderWithActionBinding(@NonNull FrameLayout rootView, @NonNull TextView header,
      @NonNull ImageButton newRoutine) {
    this.rootView = rootView;
    this.header = header;
    this.newRoutine = newRoutine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added by hand below.
    View root = inflater.inflate(R.layout.list_header_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderWithActionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run header, then new_routine, and a break leaves id at the first one missing. For
    // example, a layout lacking only the button reports new_routine.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.new_routine;
      ImageButton newRoutine = ViewBindings.findChildViewById(rootView, id);
      if (newRoutine == null) {
        break missingId;
      }

      return new ListHeaderWithActionBinding((FrameLayout) rootView, header, newRoutine);
    }
    // getResourceName turns the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
