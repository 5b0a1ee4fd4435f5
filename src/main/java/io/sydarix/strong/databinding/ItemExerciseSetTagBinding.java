/*
 * Binds the tag item used for exercise sets: a ConstraintLayout root with a first-letter text
 * view, a help image button and a text view. Views are reached only through bind, which inflate
 * also calls after building the layout and optionally attaching it. The binding exposes the three
 * children as final public fields and the root through getRoot.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class ItemExerciseSetTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstLetter;

  /**
   * Typed as AppCompatImageButton; bind assigns the view found under R.id.help to this type.
   */
  @NonNull
  public final AppCompatImageButton help;

  @NonNull
  public final TextView text;

  private ItemExerciseSetTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstLetter, @NonNull AppCompatImageButton help, @NonNull TextView text) {
    this.rootView = rootView;
    this.firstLetter = firstLetter;
    this.help = help;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseSetTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseSetTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exercise_set_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseSetTagBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.first_letter;
      TextView firstLetter = ViewBindings.findChildViewById(rootView, id);
      if (firstLetter == null) {
        break missingId;
      }

      id = R.id.help;
      // The typed assignment casts the result of findChildViewById. A view with this ID but
      // another class therefore fails with ClassCastException instead of reaching the null check.
      AppCompatImageButton help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemExerciseSetTagBinding((ConstraintLayout) rootView, firstLetter, help, text);
    }
    // Reached only via break, so id names the lookup that returned null, e.g. R.id.text when
    // first_letter and help were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
