/*
 * Binds the calendar_fragment layout, a LinearLayout that contains an AppBarLayout, a Toolbar, a
 * RecyclerView and seven TextViews named first through seventh day. inflate produces the view
 * tree, optionally attaches it to a parent, and passes it to bind, which resolves all ten IDs
 * under the root. The holder is built only after every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first missing ID in lookup order.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import io.sydarix.strong.R;

public final class CalendarFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The seven day TextViews are declared alphabetically by name, not in day order, so fifthDay
   * comes before firstDay here and in the constructor.
   */
  @NonNull
  public final TextView fifthDay;

  @NonNull
  public final TextView firstDay;

  @NonNull
  public final TextView fourthDay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondDay;

  @NonNull
  public final TextView seventhDay;

  @NonNull
  public final TextView sixthDay;

  @NonNull
  public final TextView thirdDay;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the same alphabetical order as the fields; swapping two TextView arguments
   * would still compile, so the call in bind must keep this order.
   */
  private CalendarFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView fifthDay, @NonNull TextView firstDay,
      @NonNull TextView fourthDay, @NonNull RecyclerView recyclerView, @NonNull TextView secondDay,
      @NonNull TextView seventhDay, @NonNull TextView sixthDay, @NonNull TextView thirdDay,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fifthDay = fifthDay;
    this.firstDay = firstDay;
    this.fourthDay = fourthDay;
    this.recyclerView = recyclerView;
    this.secondDay = secondDay;
    this.seventhDay = seventhDay;
    this.sixthDay = sixthDay;
    this.thirdDay = thirdDay;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below instead of here, so the view passed to bind is
    // always the inflated LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.calendar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentBinding bind(@NonNull View rootView) {
    // Lookups follow the alphabetical order as well: with both first_day and fifth_day missing,
    // fifth_day is checked first and is the one reported.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fifth_day;
      TextView fifthDay = ViewBindings.findChildViewById(rootView, id);
      if (fifthDay == null) {
        break missingId;
      }

      id = R.id.first_day;
      TextView firstDay = ViewBindings.findChildViewById(rootView, id);
      if (firstDay == null) {
        break missingId;
      }

      id = R.id.fourth_day;
      TextView fourthDay = ViewBindings.findChildViewById(rootView, id);
      if (fourthDay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second_day;
      TextView secondDay = ViewBindings.findChildViewById(rootView, id);
      if (secondDay == null) {
        break missingId;
      }

      id = R.id.seventh_day;
      TextView seventhDay = ViewBindings.findChildViewById(rootView, id);
      if (seventhDay == null) {
        break missingId;
      }

      id = R.id.sixth_day;
      TextView sixthDay = ViewBindings.findChildViewById(rootView, id);
      if (sixthDay == null) {
        break missingId;
      }

      id = R.id.third_day;
      TextView thirdDay = ViewBindings.findChildViewById(rootView, id);
      if (thirdDay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the androidx appcompat class, so the view under this ID must be of that
      // type or the assignment throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new CalendarFragmentBinding((LinearLayout) rootView, appBarLayout, fifthDay, firstDay,
          fourthDay, recyclerView, secondDay, seventhDay, sixthDay, thirdDay, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
