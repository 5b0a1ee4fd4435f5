/*
 * Wraps the exercises_chip_group layout, whose root is the ChipGroup that serves as
 * filterChipGroup. bind casts the given view and stores it twice, performing no child lookups.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import io.sydarix.strong.R;

public final class ExercisesChipGroupBinding implements ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  /**
   * This refers to the very same ChipGroup as rootView, since bind casts the root into it.
   */
  @NonNull
  public final ChipGroup filterChipGroup;

  private ExercisesChipGroupBinding(@NonNull ChipGroup rootView,
      @NonNull ChipGroup filterChipGroup) {
    this.rootView = rootView;
    this.filterChipGroup = filterChipGroup;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ExercisesChipGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExercisesChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding happens below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.exercises_chip_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExercisesChipGroupBinding bind(@NonNull View rootView) {
    // Guards explicitly, because the casts below would let a null root through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ChipGroup throws ClassCastException here.
    ChipGroup filterChipGroup = (ChipGroup) rootView;

    return new ExercisesChipGroupBinding((ChipGroup) rootView, filterChipGroup);
  }
}
