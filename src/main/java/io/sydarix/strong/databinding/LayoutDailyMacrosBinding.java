/*
 * Binds the daily macros layout: a ConstraintLayout root with three NutrientView children for
 * carbs, fats and protein, a CircleProgressBar, a guideline, a LinearLayout and three text views.
 * Field names follow the layout's IDs, so snake_case IDs such as carbs_nutrientview become
 * carbsNutrientview, while camelCase IDs such as circleProgressBar keep their form. inflate builds
 * the layout detached, adds it to a parent only when asked, and always finishes in bind. bind
 * checks all nine children in alphabetical order of their IDs and builds the binding only when
 * each one is found.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;
import io.sydarix.strong.log_workout.rest_timer.CircleProgressBar;
import io.sydarix.strong.main.profile.widgets.nutrition.views.NutrientView;

public final class LayoutDailyMacrosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NutrientView carbsNutrientview;

  @NonNull
  public final CircleProgressBar circleProgressBar;

  @NonNull
  public final NutrientView fatsNutrientview;

  /**
   * A Guideline is a layout helper, yet it is still a required child, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final NutrientView proteinNutrientview;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final TextView textView;

  /**
   * Takes the root plus all nine children, in the same order bind finds them.
   */
  private LayoutDailyMacrosBinding(@NonNull ConstraintLayout rootView,
      @NonNull NutrientView carbsNutrientview, @NonNull CircleProgressBar circleProgressBar,
      @NonNull NutrientView fatsNutrientview, @NonNull Guideline guideline3,
      @NonNull LinearLayout linearLayout, @NonNull TextView progressText,
      @NonNull NutrientView proteinNutrientview, @NonNull TextView targetText,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.carbsNutrientview = carbsNutrientview;
    this.circleProgressBar = circleProgressBar;
    this.fatsNutrientview = fatsNutrientview;
    this.guideline3 = guideline3;
    this.linearLayout = linearLayout;
    this.progressText = progressText;
    this.proteinNutrientview = proteinNutrientview;
    this.targetText = targetText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyMacrosBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is created without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyMacrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachment below is separate, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_daily_macros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyMacrosBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.carbs_nutrientview;
      NutrientView carbsNutrientview = ViewBindings.findChildViewById(rootView, id);
      if (carbsNutrientview == null) {
        break missingId;
      }

      // The typed assignment from findChildViewById makes a view of the wrong class under this ID
      // fail with ClassCastException, apart from the null check.
      id = R.id.circleProgressBar;
      CircleProgressBar circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.fats_nutrientview;
      NutrientView fatsNutrientview = ViewBindings.findChildViewById(rootView, id);
      if (fatsNutrientview == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Same pattern as the carbs and fats lookups; all three nutrient views are required.
      id = R.id.protein_nutrientview;
      NutrientView proteinNutrientview = ViewBindings.findChildViewById(rootView, id);
      if (proteinNutrientview == null) {
        break missingId;
      }

      id = R.id.target_text;
      TextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast happens last, after all nine lookups, so a root that is not a ConstraintLayout is
      // only detected once every child has been found.
      return new LayoutDailyMacrosBinding((ConstraintLayout) rootView, carbsNutrientview,
          circleProgressBar, fatsNutrientview, guideline3, linearLayout, progressText,
          proteinNutrientview, targetText, textView);
    }
    // If, say, the first six lookups succeed and protein_nutrientview is absent, break leaves the
    // block with id equal to R.id.protein_nutrientview. The message then reads Missing required
    // view with ID: followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
