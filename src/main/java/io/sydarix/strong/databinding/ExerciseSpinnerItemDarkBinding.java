/*
 * Wraps the exercise_spinner_item_dark layout, whose root is itself the single TextView, so bind
 * only casts the given view. There are no child lookups and so no missing-id error path.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.sydarix.strong.R;

public final class ExerciseSpinnerItemDarkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final TextView itemText;

  private ExerciseSpinnerItemDarkBinding(@NonNull TextView rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseSpinnerItemDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseSpinnerItemDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exercise_spinner_item_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseSpinnerItemDarkBinding bind(@NonNull View rootView) {
    // An explicit check, because nothing later dereferences rootView. Without it, a null would
    // pass the cast and produce a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView itemText = (TextView) rootView;

    return new ExerciseSpinnerItemDarkBinding((TextView) rootView, itemText);
  }
}
