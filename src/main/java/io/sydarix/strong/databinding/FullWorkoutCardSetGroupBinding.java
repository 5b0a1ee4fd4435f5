/*
 * Binds the layout for one set group on the full workout card: a LinearLayout root holding an
 * exercise-set container, a nested headers binding, a notes text view and a superset bar view.
 * inflate builds the view tree off-parent, optionally adds it to a parent, and passes the new root
 * to bind. bind resolves each child by ID. It wraps the headers child in its own
 * WorkoutListItemHeadersBinding, so callers reach its views through headersContainer.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class FullWorkoutCardSetGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exerciseSetContainer;

  /**
   * Not a view but a nested binding, built from the headers_container child during bind.
   */
  @NonNull
  public final WorkoutListItemHeadersBinding headersContainer;

  @NonNull
  public final TextView setGroupNotes;

  @NonNull
  public final View supersetBar;

  private FullWorkoutCardSetGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exerciseSetContainer,
      @NonNull WorkoutListItemHeadersBinding headersContainer, @NonNull TextView setGroupNotes,
      @NonNull View supersetBar) {
    this.rootView = rootView;
    this.exerciseSetContainer = exerciseSetContainer;
    this.headersContainer = headersContainer;
    this.setGroupNotes = setGroupNotes;
    this.supersetBar = supersetBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullWorkoutCardSetGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullWorkoutCardSetGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching. When parent is non-null it still supplies
    // layout params for the root. Any attachment is done by hand on the next lines.
    View root = inflater.inflate(R.layout.full_workout_card_set_group, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullWorkoutCardSetGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.exercise_set_container;
      LinearLayout exerciseSetContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSetContainer == null) {
        break missingId;
      }

      id = R.id.headers_container;
      View headersContainer = ViewBindings.findChildViewById(rootView, id);
      if (headersContainer == null) {
        break missingId;
      }
      // The nested layout is bound right after its root is found, before the remaining lookups
      // run.
      WorkoutListItemHeadersBinding binding_headersContainer = WorkoutListItemHeadersBinding.bind(headersContainer);

      id = R.id.set_group_notes;
      TextView setGroupNotes = ViewBindings.findChildViewById(rootView, id);
      if (setGroupNotes == null) {
        break missingId;
      }

      id = R.id.superset_bar;
      View supersetBar = ViewBindings.findChildViewById(rootView, id);
      if (supersetBar == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a root that is not
      // a LinearLayout would raise ClassCastException.
      return new FullWorkoutCardSetGroupBinding((LinearLayout) rootView, exerciseSetContainer,
          binding_headersContainer, setGroupNotes, supersetBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
