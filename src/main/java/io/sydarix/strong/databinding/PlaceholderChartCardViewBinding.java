/*
 * Binds a chart card layout: a RelativeLayout root with a title, a fullscreen action button and a
 * LinearLayout container. inflate delegates to bind, which resolves the three children by ID and
 * throws naming the first one missing. Only references are held here; content added to the
 * container and handling of the button are left to the code that owns the binding.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

public final class PlaceholderChartCardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageButton with no click handling attached in this class.
   */
  @NonNull
  public final ImageButton actionFullscreen;

  /**
   * Typed as LinearLayout, so the view under chart_container must be one. Changing it to another
   * ViewGroup class in the layout makes the typed lookup throw ClassCastException.
   */
  @NonNull
  public final LinearLayout chartContainer;

  @NonNull
  public final TextView chartTitle;

  private PlaceholderChartCardViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton actionFullscreen, @NonNull LinearLayout chartContainer,
      @NonNull TextView chartTitle) {
    this.rootView = rootView;
    this.actionFullscreen = actionFullscreen;
    this.chartContainer = chartContainer;
    this.chartTitle = chartTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderChartCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderChartCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only supplies layout params, and addView runs
    // here only when attachToParent is true.
    View root = inflater.inflate(R.layout.placeholder_chart_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderChartCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order action_fullscreen, chart_container, chart_title. If the first and
    // third are both absent, the message names only action_fullscreen.
    missingId: {
      id = R.id.action_fullscreen;
      ImageButton actionFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (actionFullscreen == null) {
        break missingId;
      }

      id = R.id.chart_container;
      LinearLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.chart_title;
      TextView chartTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a RelativeLayout, or the
      // cast throws.
      return new PlaceholderChartCardViewBinding((RelativeLayout) rootView, actionFullscreen,
          chartContainer, chartTitle);
    }
    // The numeric ID is turned into its resource entry name, so the message reads like an ID from
    // the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
