/*
 * Binds the two floating action buttons of a merge layout to typed fields, so callers reach them
 * without their own id lookups. inflate adds the layout's views straight into a required parent
 * and then runs bind on that parent, which becomes the binding's root. bind finds both buttons
 * among the root's descendants and either returns a filled binding or throws, naming the first id
 * it could not find.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.sydarix.strong.R;

public final class FragmentExerciseFabsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton fabAddExercise;

  @NonNull
  public final FloatingActionButton fabAddSuperset;

  private FragmentExerciseFabsBinding(@NonNull View rootView,
      @NonNull FloatingActionButton fabAddExercise,
      @NonNull FloatingActionButton fabAddSuperset) {
    this.rootView = rootView;
    this.fabAddExercise = fabAddExercise;
    this.fabAddSuperset = fabAddSuperset;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseFabsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so a null parent is rejected here,
    // before any inflation, with a named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge> into the parent, so the parent is the bound root.
    inflater.inflate(R.layout.fragment_exercise_fabs, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentExerciseFabsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fab_add_exercise;
      FloatingActionButton fabAddExercise = ViewBindings.findChildViewById(rootView, id);
      if (fabAddExercise == null) {
        break missingId;
      }

      id = R.id.fab_add_superset;
      FloatingActionButton fabAddSuperset = ViewBindings.findChildViewById(rootView, id);
      if (fabAddSuperset == null) {
        break missingId;
      }

      return new FragmentExerciseFabsBinding(rootView, fabAddExercise, fabAddSuperset);
    }
    // Reached only by a break, with id holding the first lookup that failed: for example,
    // fab_add_superset when the exercise button was found but the superset one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
