/*
 * Wraps the exercise_spinner_item_light layout, whose root is a single TextView, so bind only
 * casts the given view. There are no child lookups and so no missing-id error path.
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

public final class ExerciseSpinnerItemLightBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, not a separate child, because bind casts the root into
   * it.
   */
  @NonNull
  public final TextView itemText;

  private ExerciseSpinnerItemLightBinding(@NonNull TextView rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseSpinnerItemLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseSpinnerItemLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exercise_spinner_item_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseSpinnerItemLightBinding bind(@NonNull View rootView) {
    // The check is needed because the casts accept null. Without it, bind would return a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a TextView, this throws ClassCastException.
    TextView itemText = (TextView) rootView;

    return new ExerciseSpinnerItemLightBinding((TextView) rootView, itemText);
  }
}
