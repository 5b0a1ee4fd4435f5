/*
 * Holds views of the daily macros dialog and returns the CoordinatorLayout root from getRoot. This
 * class has no inflate or bind and does no lookup or missing-view check. Its public constructor
 * only stores what it is given, and only the root is marked non-null.
 */
package io.sydarix.strong.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import io.sydarix.strong.ui.log_workout.TextFieldView;

/**
 * Binding for daily_macros_activity_dialog: the gram, percent and calorie fields, the validation
 * message, the dialog container inside its scroll view, the ratio chips and the two buttons. The
 * activity looks the views up itself and passes them in.
 */
public final class DailyMacrosActivityDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * No field apart from rootView is marked non-null, so each holds whatever the caller passed,
   * including null.
   */
  public final TextFieldView carbsGrams;
  public final TextFieldView carbsPercent;
  public final ScrollView scrollView;
  public final TextView validationMessage;
  public final TextFieldView fatGrams;
  public final TextFieldView fatPercent;
  public final RelativeLayout dialogContainer;
  public final Button negativeButton;
  public final Button positiveButton;
  public final TextFieldView proteinGrams;
  public final TextFieldView proteinPercent;
  public final ChipGroup ratioChips;
  public final TextFieldView caloriesField;

  /**
   * Arguments are positional and many share the TextFieldView type, so swapping two of them, for
   * example carbsGrams and carbsPercent, still compiles but stores each view in the other's field.
   */
  public DailyMacrosActivityDialogBinding(@NonNull CoordinatorLayout rootView, TextFieldView carbsGrams,
      TextFieldView carbsPercent, ScrollView scrollView, TextView validationMessage, TextFieldView fatGrams,
      TextFieldView fatPercent, RelativeLayout dialogContainer, Button negativeButton, Button positiveButton,
      TextFieldView proteinGrams, TextFieldView proteinPercent, ChipGroup ratioChips, TextFieldView caloriesField) {
    this.rootView = rootView;
    this.carbsGrams = carbsGrams;
    this.carbsPercent = carbsPercent;
    this.scrollView = scrollView;
    this.validationMessage = validationMessage;
    this.fatGrams = fatGrams;
    this.fatPercent = fatPercent;
    this.dialogContainer = dialogContainer;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.proteinGrams = proteinGrams;
    this.proteinPercent = proteinPercent;
    this.ratioChips = ratioChips;
    this.caloriesField = caloriesField;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root passed to the constructor unchanged.
    return rootView;
  }
}
