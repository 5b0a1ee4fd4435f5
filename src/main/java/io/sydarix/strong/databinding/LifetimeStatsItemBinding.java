/*
 * Binds one lifetime statistics row: a RelativeLayout root with a label TextView and a value
 * TextView. Inflating with or without a parent ends in bind. bind finds the two children by id and
 * wraps them with the root, or throws naming the first id it could not find.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;

/**
 * A view binding for {@code lifetime_stats_item}.
 */
public final class LifetimeStatsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lifetimeStatsLabel;

  @NonNull
  public final TextView lifetimeStatsValue;

  private LifetimeStatsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lifetimeStatsLabel, @NonNull TextView lifetimeStatsValue) {
    this.rootView = rootView;
    this.lifetimeStatsLabel = lifetimeStatsLabel;
    this.lifetimeStatsValue = lifetimeStatsValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifetimeStatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifetimeStatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only contributes layout params; a true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.lifetime_stats_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifetimeStatsItemBinding bind(@NonNull View rootView) {
    int id;
    // The label is checked before the value. Because id is set before each lookup, a break leaves
    // it holding the absent view's id, and only that first missing one is reported.
    missingId: {
      id = R.id.lifetime_stats_label;
      TextView lifetimeStatsLabel = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeStatsLabel == null) {
        break missingId;
      }

      id = R.id.lifetime_stats_value;
      TextView lifetimeStatsValue = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeStatsValue == null) {
        break missingId;
      }

      return new LifetimeStatsItemBinding((RelativeLayout) rootView, lifetimeStatsLabel,
          lifetimeStatsValue);
    }
    // Turns the numeric id into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
