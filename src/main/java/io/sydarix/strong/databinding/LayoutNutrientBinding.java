/*
 * Binds one nutrient row: a ConstraintLayout root holding a RoundCornerProgressBar and three text
 * views for progress, target and title. inflate creates the layout without attaching it, adds it
 * to a parent on request, and hands the root to bind. bind finds the four children by ID within
 * this root and either returns the binding or throws, naming the first ID not found.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import io.sydarix.strong.R;

public final class LayoutNutrientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Third-party progress bar type; bind only checks that a view with progress_horizontal exists
   * and assigns it to this type.
   */
  @NonNull
  public final RoundCornerProgressBar progressHorizontal;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final TextView titleText;

  private LayoutNutrientBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerProgressBar progressHorizontal, @NonNull TextView progressText,
      @NonNull TextView targetText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.progressHorizontal = progressHorizontal;
    this.progressText = progressText;
    this.targetText = targetText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNutrientBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form; the caller can attach getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNutrientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_nutrient, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNutrientBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported below.
    int id;
    missingId: {
      // The progress bar is looked up first, so it is the one reported when several children are
      // missing.
      id = R.id.progress_horizontal;
      RoundCornerProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.target_text;
      TextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast to ConstraintLayout matches the return type of
      // getRoot.
      return new LayoutNutrientBinding((ConstraintLayout) rootView, progressHorizontal,
          progressText, targetText, titleText);
    }
    // Only the break paths reach here, each having set id just before its failed lookup, e.g.
    // R.id.target_text when the progress bar and progress text were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
