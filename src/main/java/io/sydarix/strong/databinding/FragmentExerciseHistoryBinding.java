/*
 * Holds typed references into the exercise history layout: a FrameLayout containing a RecyclerView
 * list and an empty-list placeholder, which is a LinearLayout with a header and a description
 * text. The inflate overloads create the view tree, optionally add it to a parent, and pass the
 * root to bind. bind resolves the four child views in order and throws on the first absent one, so
 * every public field of a returned binding is non-null.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class FragmentExerciseHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyListPlaceholder;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noRoutinesPlaceholderDescription;

  @NonNull
  public final TextView noRoutinesPlaceholderHeader;

  private FragmentExerciseHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyListPlaceholder, @NonNull RecyclerView list,
      @NonNull TextView noRoutinesPlaceholderDescription,
      @NonNull TextView noRoutinesPlaceholderHeader) {
    this.rootView = rootView;
    this.emptyListPlaceholder = emptyListPlaceholder;
    this.list = list;
    this.noRoutinesPlaceholderDescription = noRoutinesPlaceholderDescription;
    this.noRoutinesPlaceholderHeader = noRoutinesPlaceholderHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, which bind
    // needs. The parent only supplies layout parameters, and attachment happens next, requiring a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exercise_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_list_placeholder;
      LinearLayout emptyListPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyListPlaceholder == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_routines_placeholder_description;
      TextView noRoutinesPlaceholderDescription = ViewBindings.findChildViewById(rootView, id);
      if (noRoutinesPlaceholderDescription == null) {
        break missingId;
      }

      id = R.id.no_routines_placeholder_header;
      TextView noRoutinesPlaceholderHeader = ViewBindings.findChildViewById(rootView, id);
      if (noRoutinesPlaceholderHeader == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so binding a view of another type throws
      // ClassCastException after all lookups succeed.
      return new FragmentExerciseHistoryBinding((FrameLayout) rootView, emptyListPlaceholder, list,
          noRoutinesPlaceholderDescription, noRoutinesPlaceholderHeader);
    }
    // id still holds the value of the lookup that broke out, for example list when
    // empty_list_placeholder was found but the RecyclerView was not. getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
