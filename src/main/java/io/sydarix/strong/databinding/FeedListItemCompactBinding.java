/*
 * Binds the feed_list_item_compact layout by inflating it straight into a caller-supplied parent,
 * then binding that parent, so getRoot returns the parent itself. bind finds five required
 * children in a fixed order. The headers child is wrapped in its own WorkoutListItemHeadersBinding
 * before the rest are looked up. The first missing id stops binding with a NullPointerException
 * naming it, so a returned binding has every field set.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.sydarix.strong.R;
import io.sydarix.strong.common.CompactSetGroupSummary;
import io.sydarix.strong.common.WorkoutStatsHeader;

public final class FeedListItemCompactBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This holds a nested binding rather than a view; bind builds it from the view found under
   * headers_container.
   */
  @NonNull
  public final WorkoutListItemHeadersBinding headersContainer;

  @NonNull
  public final CompactSetGroupSummary setgroupsContainer;

  @NonNull
  public final WorkoutStatsHeader statsContainer;

  @NonNull
  public final TextView subtitleWorkoutDetails;

  @NonNull
  public final TextView titleWorkoutName;

  private FeedListItemCompactBinding(@NonNull View rootView,
      @NonNull WorkoutListItemHeadersBinding headersContainer,
      @NonNull CompactSetGroupSummary setgroupsContainer,
      @NonNull WorkoutStatsHeader statsContainer, @NonNull TextView subtitleWorkoutDetails,
      @NonNull TextView titleWorkoutName) {
    this.rootView = rootView;
    this.headersContainer = headersContainer;
    this.setgroupsContainer = setgroupsContainer;
    this.statsContainer = statsContainer;
    this.subtitleWorkoutDetails = subtitleWorkoutDetails;
    this.titleWorkoutName = titleWorkoutName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedListItemCompactBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated directly into this container, so there is no detached variant and a
    // null parent is rejected here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with no attach flag makes LayoutInflater add the inflated views to parent,
    // which is why bind then searches parent.
    inflater.inflate(R.layout.feed_list_item_compact, parent);
    return bind(parent);
  }

  @NonNull
  public static FeedListItemCompactBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.headers_container;
      View headersContainer = ViewBindings.findChildViewById(rootView, id);
      if (headersContainer == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked, so anything it throws surfaces
      // before a missing setgroups_container or later view would be reported.
      WorkoutListItemHeadersBinding binding_headersContainer = WorkoutListItemHeadersBinding.bind(headersContainer);

      id = R.id.setgroups_container;
      CompactSetGroupSummary setgroupsContainer = ViewBindings.findChildViewById(rootView, id);
      if (setgroupsContainer == null) {
        break missingId;
      }

      id = R.id.stats_container;
      WorkoutStatsHeader statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_workout_details;
      TextView subtitleWorkoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (subtitleWorkoutDetails == null) {
        break missingId;
      }

      id = R.id.title_workout_name;
      TextView titleWorkoutName = ViewBindings.findChildViewById(rootView, id);
      if (titleWorkoutName == null) {
        break missingId;
      }

      // No cast is applied to rootView. Any View works as root provided all five children are
      // found beneath it.
      return new FeedListItemCompactBinding(rootView, binding_headersContainer, setgroupsContainer,
          statsContainer, subtitleWorkoutDetails, titleWorkoutName);
    }
    // Reached only through a break, with id still set to the failing id. getResourceName turns it
    // into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
