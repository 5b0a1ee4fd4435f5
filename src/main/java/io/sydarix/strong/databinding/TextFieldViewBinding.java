/*
 * Binds the text_field_view layout: a cursor view and an ExerciseSetTextView input. inflate places
 * the layout's views directly into the given parent and binds that parent, so the parent itself is
 * what getRoot returns. bind fails on the first of the two IDs that cannot be found.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;
import io.sydarix.strong.log_workout.ExerciseSetTextView;

/**
 * A custom text input field containing a cursor and an {@link ExerciseSetTextView}.
 */
public final class TextFieldViewBinding implements ViewBinding {
  /**
   * Set to the parent from inflate or the view passed to bind; it is not cast to any narrower
   * type.
   */
  @NonNull
  private final View rootView;

  /**
   * The cursor of the
   * {@link #inputField} input
   */
  @NonNull
  public final View cursor;

  /**
   * The field containing user input.
   */
  @NonNull
  public final ExerciseSetTextView inputField;

  private TextFieldViewBinding(@NonNull View rootView, @NonNull View cursor,
      @NonNull ExerciseSetTextView inputField) {
    this.rootView = rootView;
    this.cursor = cursor;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate call adds the views to parent, and bind then searches parent, so
    // both need it non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.text_field_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TextFieldViewBinding bind(@NonNull View rootView) {
    int id;
    // If cursor is found but input_field is not, id is R.id.input_field when the block is left,
    // and that name is thrown.
    missingId: {
      id = R.id.cursor;
      View cursor = ViewBindings.findChildViewById(rootView, id);
      if (cursor == null) {
        break missingId;
      }

      id = R.id.input_field;
      ExerciseSetTextView inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      return new TextFieldViewBinding(rootView, cursor, inputField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
