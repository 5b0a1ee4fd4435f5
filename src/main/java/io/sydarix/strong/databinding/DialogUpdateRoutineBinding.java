/*
 * Binds the dialog_update_routine layout, whose ConstraintLayout root holds a title, a message, a
 * changes text view and three buttons: keep original, routine, and values only. inflate builds the
 * tree and passes its root to bind. bind resolves all six children by ID into final fields. Any
 * missing child stops binding with a NullPointerException naming it, so a returned binding never
 * holds a null view.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class DialogUpdateRoutineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonKeepOriginal;

  @NonNull
  public final Button buttonRoutine;

  @NonNull
  public final Button buttonValuesOnly;

  @NonNull
  public final TextView changes;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogUpdateRoutineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonKeepOriginal, @NonNull Button buttonRoutine,
      @NonNull Button buttonValuesOnly, @NonNull TextView changes, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonKeepOriginal = buttonKeepOriginal;
    this.buttonRoutine = buttonRoutine;
    this.buttonValuesOnly = buttonValuesOnly;
    this.changes = changes;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout, narrowing the View type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static DialogUpdateRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives the layout's own root; a non-null parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_update_routine, parent, false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateRoutineBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the block can report which view was
    // missing.
    int id;
    // The six lookups run in order, and the first null breaks out before the remaining ones and
    // the constructor.
    missingId: {
      id = R.id.button_keep_original;
      Button buttonKeepOriginal = ViewBindings.findChildViewById(rootView, id);
      if (buttonKeepOriginal == null) {
        break missingId;
      }

      id = R.id.button_routine;
      Button buttonRoutine = ViewBindings.findChildViewById(rootView, id);
      if (buttonRoutine == null) {
        break missingId;
      }

      id = R.id.button_values_only;
      Button buttonValuesOnly = ViewBindings.findChildViewById(rootView, id);
      if (buttonValuesOnly == null) {
        break missingId;
      }

      id = R.id.changes;
      TextView changes = ViewBindings.findChildViewById(rootView, id);
      if (changes == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; a layout with any other root type fails the cast with
      // ClassCastException.
      return new DialogUpdateRoutineBinding((ConstraintLayout) rootView, buttonKeepOriginal,
          buttonRoutine, buttonValuesOnly, changes, message, title);
    }
    // Example: if all three buttons resolve but changes does not, id is R.id.changes, and its
    // resource name appears in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
