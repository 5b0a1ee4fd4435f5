/*
 * Binds MainActivity's view fields with Butter Knife: the constructor looks up each view by id in
 * the given source view and stores it on the target activity, and unbind later nulls every one of
 * those fields. Construction is marked for the UI thread, and unbind is allowed once; a second
 * call throws because the target reference has already been cleared.
 */
package io.sydarix.strong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import io.sydarix.strong.common.LogWorkoutToolbar;
import io.sydarix.strong.common.calendar.CompactCalendarView;

/**
 * Generic over T so a MainActivity subclass can be bound; target keeps the activity until unbind
 * drops it.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", AHBottomNavigation.class);
    target.bottomBars = Utils.findRequiredViewAsType(source, R.id.bottom_bars, "field 'bottomBars'", LinearLayout.class);
    // nowPlayingBar, like compactCalendarView below, is one of the app's own view classes, so the
    // layout must use that class at this id.
    target.nowPlayingBar = Utils.findRequiredViewAsType(source, R.id.now_playing_bar, "field 'nowPlayingBar'", LogWorkoutToolbar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.datePickerButton = Utils.findRequiredViewAsType(source, R.id.date_picker_button, "field 'datePickerButton'", RelativeLayout.class);
    target.datePickerArrow = Utils.findRequiredViewAsType(source, R.id.date_picker_arrow, "field 'datePickerArrow'", ImageView.class);
    target.datePickerTitle = Utils.findRequiredViewAsType(source, R.id.date_picker_title, "field 'datePickerTitle'", TextView.class);
    // The three pre-Lollipop shadow views use findRequiredView with no class check, so they are
    // bound as plain View.
    target.shadowPreLollipop = Utils.findRequiredView(source, R.id.shadow_pre_lollipop, "field 'shadowPreLollipop'");
    target.shadowBottomBarPreLollipop = Utils.findRequiredView(source, R.id.shadow_pre_lollipop_bottom_menu, "field 'shadowBottomBarPreLollipop'");
    target.shadowNowPlayingBarPreLollipop = Utils.findRequiredView(source, R.id.shadow_pre_lollipop_now_playing_bar, "field 'shadowNowPlayingBarPreLollipop'");
    target.exercisesFilterContainer = Utils.findRequiredViewAsType(source, R.id.exercises_filter_container, "field 'exercisesFilterContainer'", RelativeLayout.class);
    target.bodyPartsSpinner = Utils.findRequiredViewAsType(source, R.id.body_parts_spinner, "field 'bodyPartsSpinner'", Spinner.class);
    target.exerciseTypeSpinner = Utils.findRequiredViewAsType(source, R.id.exercise_type_spinner, "field 'exerciseTypeSpinner'", Spinner.class);
    target.sortOnRecentButton = Utils.findRequiredViewAsType(source, R.id.sort_recent_button, "field 'sortOnRecentButton'", ImageButton.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.shareSheetRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_sheet, "field 'shareSheetRecyclerView'", RecyclerView.class);
    target.compactCalendarView = Utils.findRequiredViewAsType(source, R.id.compact_calendar_view, "field 'compactCalendarView'", CompactCalendarView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated call: after the first unbind target is null, so a second one fails
    // here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the activity drop its view references, so they can be collected once
    // the view hierarchy goes away.
    target.coordinatorLayout = null;
    target.bottomNavigation = null;
    target.bottomBars = null;
    target.nowPlayingBar = null;
    target.toolbar = null;
    target.datePickerButton = null;
    target.datePickerArrow = null;
    target.datePickerTitle = null;
    target.shadowPreLollipop = null;
    target.shadowBottomBarPreLollipop = null;
    target.shadowNowPlayingBarPreLollipop = null;
    target.exercisesFilterContainer = null;
    target.bodyPartsSpinner = null;
    target.exerciseTypeSpinner = null;
    target.sortOnRecentButton = null;
    target.fragmentContainer = null;
    target.shareSheetRecyclerView = null;
    target.compactCalendarView = null;
    target.appBarLayout = null;

    // Cleared last, after the fields, so the guard above detects any later call.
    this.target = null;
  }
}
