/*
 * Binds the edittext_dialog layout, a FrameLayout root around one EditText for a routine name.
 * inflate builds the tree and passes its root to bind. bind finds the field by ID and returns a
 * binding, or throws a NullPointerException naming the ID if it is absent.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class EdittextDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText routineNameField;

  private EdittextDialogBinding(@NonNull FrameLayout rootView,
      @NonNull EditText routineNameField) {
    this.rootView = rootView;
    this.routineNameField = routineNameField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdittextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the addView below, so bind receives the inflated root.
    View root = inflater.inflate(R.layout.edittext_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittextDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is assigned inside the argument, so id is already set when a null result breaks out
      // to the error path.
      EditText routineNameField = ViewBindings.findChildViewById(rootView, id = R.id.routine_name_field);
      if (routineNameField == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new EdittextDialogBinding((FrameLayout) rootView, routineNameField);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
