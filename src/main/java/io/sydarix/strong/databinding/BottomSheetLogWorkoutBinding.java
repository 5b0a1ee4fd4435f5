/*
 * Gives typed access to seventeen views of the bottom_sheet__log_workout layout, among them an
 * AppBarLayout, a MaterialButton, several ImageViews, TextViews and FrameLayouts, and app types
 * such as ProgressButton, StrongRecyclerView, RestTimerView and StrongKeyboard. Unlike the
 * bindings that can return a detached view, this layout is inflated straight into a
 * caller-supplied parent, and that parent becomes the binding's root. bind walks the IDs one by
 * one and either returns a fully populated holder or throws naming the first ID it could not find,
 * so no field is left null.
 */
package io.sydarix.strong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.R;
import io.sydarix.strong.common.ProgressButton;
import io.sydarix.strong.common.keyboard.StrongKeyboard;
import io.sydarix.strong.log_workout.StrongRecyclerView;
import io.sydarix.strong.log_workout.rest_timer.RestTimerView;

public final class BottomSheetLogWorkoutBinding implements ViewBinding {
  /**
   * Declared as plain View rather than a layout class because it is whatever view bind received,
   * usually the parent passed to inflate, with no cast applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton actionBarFinish;

  @NonNull
  public final ImageView actionBarPrimaryAction;

  @NonNull
  public final ProgressButton actionBarTimer;

  @NonNull
  public final FrameLayout actionButtonsLogWorkout;

  @NonNull
  public final RelativeLayout collapsedLayout;

  @NonNull
  public final TextView collapsedSubtitle;

  @NonNull
  public final TextView collapsedTitle;

  @NonNull
  public final FrameLayout contextualToolbar;

  @NonNull
  public final ImageView contextualToolbarPrimary;

  @NonNull
  public final ImageView contextualToolbarSecondary;

  @NonNull
  public final TextView contextualToolbarTitle;

  @NonNull
  public final StrongRecyclerView exerciseRecyclerView;

  @NonNull
  public final AppBarLayout logWorkoutActionbar;

  @NonNull
  public final ImageView restTimerHelp;

  @NonNull
  public final TextView restTimerTitle;

  @NonNull
  public final RestTimerView restTimerView;

  @NonNull
  public final StrongKeyboard strongKeyboard;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set exactly
   * once to a view found under rootView.
   */
  private BottomSheetLogWorkoutBinding(@NonNull View rootView,
      @NonNull MaterialButton actionBarFinish, @NonNull ImageView actionBarPrimaryAction,
      @NonNull ProgressButton actionBarTimer, @NonNull FrameLayout actionButtonsLogWorkout,
      @NonNull RelativeLayout collapsedLayout, @NonNull TextView collapsedSubtitle,
      @NonNull TextView collapsedTitle, @NonNull FrameLayout contextualToolbar,
      @NonNull ImageView contextualToolbarPrimary, @NonNull ImageView contextualToolbarSecondary,
      @NonNull TextView contextualToolbarTitle, @NonNull StrongRecyclerView exerciseRecyclerView,
      @NonNull AppBarLayout logWorkoutActionbar, @NonNull ImageView restTimerHelp,
      @NonNull TextView restTimerTitle, @NonNull RestTimerView restTimerView,
      @NonNull StrongKeyboard strongKeyboard) {
    this.rootView = rootView;
    this.actionBarFinish = actionBarFinish;
    this.actionBarPrimaryAction = actionBarPrimaryAction;
    this.actionBarTimer = actionBarTimer;
    this.actionButtonsLogWorkout = actionButtonsLogWorkout;
    this.collapsedLayout = collapsedLayout;
    this.collapsedSubtitle = collapsedSubtitle;
    this.collapsedTitle = collapsedTitle;
    this.contextualToolbar = contextualToolbar;
    this.contextualToolbarPrimary = contextualToolbarPrimary;
    this.contextualToolbarSecondary = contextualToolbarSecondary;
    this.contextualToolbarTitle = contextualToolbarTitle;
    this.exerciseRecyclerView = exerciseRecyclerView;
    this.logWorkoutActionbar = logWorkoutActionbar;
    this.restTimerHelp = restTimerHelp;
    this.restTimerTitle = restTimerTitle;
    this.restTimerView = restTimerView;
    this.strongKeyboard = strongKeyboard;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLogWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because there is no detached mode here: the layout's views must be placed
    // under an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated layout to parent, so no separate addView is
    // needed; its return value is unused because parent is already at hand.
    inflater.inflate(R.layout.bottom_sheet__log_workout, parent);
    // The binding's root is parent itself, so getRoot returns the caller's container rather than a
    // view created from the layout.
    return bind(parent);
  }

  @NonNull
  public static BottomSheetLogWorkoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss; if only rest_timer_view were
      // absent, the fifteen earlier lookups would succeed and the exception would name
      // rest_timer_view.
      id = R.id.action_bar__finish;
      MaterialButton actionBarFinish = ViewBindings.findChildViewById(rootView, id);
      if (actionBarFinish == null) {
        break missingId;
      }

      id = R.id.action_bar__primary_action;
      ImageView actionBarPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (actionBarPrimaryAction == null) {
        break missingId;
      }

      id = R.id.action_bar__timer;
      // findChildViewById returns its generic type, so a view of another class under this ID fails
      // with ClassCastException at this assignment; the same holds for every app-specific type
      // below.
      ProgressButton actionBarTimer = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTimer == null) {
        break missingId;
      }

      id = R.id.action_buttons__log_workout;
      FrameLayout actionButtonsLogWorkout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsLogWorkout == null) {
        break missingId;
      }

      id = R.id.collapsed_layout;
      RelativeLayout collapsedLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsedLayout == null) {
        break missingId;
      }

      id = R.id.collapsed_subtitle;
      TextView collapsedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedSubtitle == null) {
        break missingId;
      }

      id = R.id.collapsed_title;
      TextView collapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
        break missingId;
      }

      id = R.id.contextual_toolbar;
      FrameLayout contextualToolbar = ViewBindings.findChildViewById(rootView, id);
      if (contextualToolbar == null) {
        break missingId;
      }

      id = R.id.contextual_toolbar_primary;
      ImageView contextualToolbarPrimary = ViewBindings.findChildViewById(rootView, id);
      if (contextualToolbarPrimary == null) {
        break missingId;
      }

      id = R.id.contextual_toolbar_secondary;
      ImageView contextualToolbarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (contextualToolbarSecondary == null) {
        break missingId;
      }

      id = R.id.contextual_toolbar_title;
      TextView contextualToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (contextualToolbarTitle == null) {
        break missingId;
      }

      id = R.id.exercise_recycler_view;
      StrongRecyclerView exerciseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseRecyclerView == null) {
        break missingId;
      }

      id = R.id.log_workout_actionbar;
      AppBarLayout logWorkoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutActionbar == null) {
        break missingId;
      }

      id = R.id.rest_timer_help;
      ImageView restTimerHelp = ViewBindings.findChildViewById(rootView, id);
      if (restTimerHelp == null) {
        break missingId;
      }

      id = R.id.rest_timer_title;
      TextView restTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (restTimerTitle == null) {
        break missingId;
      }

      id = R.id.rest_timer_view;
      RestTimerView restTimerView = ViewBindings.findChildViewById(rootView, id);
      if (restTimerView == null) {
        break missingId;
      }

      id = R.id.strong_keyboard;
      StrongKeyboard strongKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (strongKeyboard == null) {
        break missingId;
      }

      // rootView is passed uncast, matching the View-typed root field.
      return new BottomSheetLogWorkoutBinding(rootView, actionBarFinish, actionBarPrimaryAction,
          actionBarTimer, actionButtonsLogWorkout, collapsedLayout, collapsedSubtitle,
          collapsedTitle, contextualToolbar, contextualToolbarPrimary, contextualToolbarSecondary,
          contextualToolbarTitle, exerciseRecyclerView, logWorkoutActionbar, restTimerHelp,
          restTimerTitle, restTimerView, strongKeyboard);
    }
    // Reached only through a break; id still holds the failed lookup's ID, which getResourceName
    // maps to a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
