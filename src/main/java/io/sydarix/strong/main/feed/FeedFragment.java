/*
 * Fragment that shows completed workouts as a list grouped under month headers, with a placeholder
 * when the list is empty. Injection fills the presenter in onAttach. onViewCreated subscribes the
 * presenter to database changes and builds the adapter, and onDestroyView unsubscribes, so the
 * subscription lasts as long as the view. onResume and onHiddenChanged forward visibility, so the
 * presenter only reloads while the list can be seen. The presenter pushes data back through
 * updateUI, addWorkout and scrollToPosition. The calendar menu item replaces the activity content
 * with a CalendarFragment, passing reveal settings centred on the toolbar button.
 */
package io.sydarix.strong.main.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.AndroidSupportInjection;

import io.sydarix.strong.MarginItemDecoration;
import io.sydarix.strong.R;
import io.sydarix.strong.RecyclerComponent;
import io.sydarix.strong.common.BaseFragment;
import io.sydarix.strong.common.calendar.domain.Event;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.main.feed.workout_detail.WorkoutDetailActivity;
import io.sydarix.strong.util.AnimationUtil;
import io.sydarix.strong.util.DisplayUtil;
import io.sydarix.strong.util.MenuUtil;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class FeedFragment extends BaseFragment implements FeedContract.View, WorkoutsListAdapter.Callback, RecyclerComponent {

  @Inject FeedContract.Presenter presenter;
  RecyclerView recyclerView;
  LinearLayout emptyListPlaceholder;
  private Callback callback;
  private WorkoutsListAdapter adapter;

  public static FeedFragment getInstance() {
    return new FeedFragment();
  }

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach, so presenter is set before any later lifecycle method
    // uses it.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
    // The hosting context must implement Callback; otherwise attaching fails with a
    // RuntimeException.
    if (!(context instanceof Callback)) {
      throw new RuntimeException(context.toString() + " must implement ProfileFragment.Callback");
    }
    this.callback = (Callback) context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_feed, container, false);
    recyclerView = view.findViewById(R.id.recycler_view_feed);
    emptyListPlaceholder = view.findViewById(R.id.empty_list_placeholder);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Subscribing before the adapter exists works because the presenter drops notifications while
    // its visible flag is false. That flag is first set from onResume, which runs after this
    // method.
    presenter.subscribe();
    setHasOptionsMenu(true);
    // The adapter receives the user once, here. onUserChanged later only redraws the rows and does
    // not pass a new user.
    adapter = new WorkoutsListAdapter(getContext(), presenter.getUser(), this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new MarginItemDecoration(getContext()));
  }

  @Override
  public void onResume() {
    super.onResume();
    // isVisible is false for a hidden fragment, so a fragment that resumes while hidden keeps the
    // presenter idle.
    presenter.onVisibilityChanged(isVisible());
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    presenter.onVisibilityChanged(!hidden);
    // When the fragment becomes visible, it also asks the host to set up the history toolbar.
    if (!hidden) callback.initHistoryToolbar();
  }

  @Override
  public void updateUI(List<WorkoutListItem> workouts) {
    // Replaces all adapter data and redraws every row, with no per-item animation.
    adapter.updateWorkouts(workouts);
    adapter.notifyDataSetChanged();
    // An empty list fades the placeholder in. A non-empty list hides it at once and resets its
    // alpha to 0, so the next fade-in starts from transparent.
    if (workouts.isEmpty()) {
      showEmptyListPlaceholder();
    } else {
      hideEmptyListPlaceholder();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.unsubscribe();
  }

  @Override
  public void addWorkout(List<WorkoutListItem> workouts, int addedWorkoutPosition) {
    // Runs 400 ms later on the list's thread. By then the fragment may already have a new adapter
    // state, which the null check allows for.
    recyclerView.postDelayed(() -> {
      if (adapter != null) {
        // Scrolls to the row just above the new workout, clamped at 0. For position 5 it scrolls
        // to 4; for 0, or -1 when the workout was not found, it scrolls to 0.
        recyclerView.scrollToPosition(Math.max(addedWorkoutPosition - 1, 0));
        adapter.animateAddedWorkout(workouts, addedWorkoutPosition);
        hideEmptyListPlaceholder();
      }
    }, 400);
  }

  @Override
  public void onUserChanged() {
    adapter.notifyDataSetChanged();
  }

  /**
   * Offset 0 puts the row at the top edge of the list. The cast relies on the LinearLayoutManager
   * set in onViewCreated.
   */
  @Override
  public void scrollToPosition(int position) {
    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_fragment_feed, menu);
    MenuUtil.applyTheme(getContext(), menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.calendar:
        showCalendar(getActivity().findViewById(R.id.calendar));
        break;
    }
    // Every item, the calendar included, still goes through the super implementation for its
    // return value.
    return super.onOptionsItemSelected(item);
  }

  private void showCalendar(View button) {
    Objects.requireNonNull(getActivity());
    // The reveal centre is the button's horizontal middle at its top edge, in screen coordinates.
    // A 96 px wide button at (500, 40) gives x 548 and y 40.
    int[] location = new int[2];
    button.getLocationOnScreen(location);
    AnimationUtil.RevealAnimationSetting setting = new AnimationUtil.RevealAnimationSetting(
        button.getWidth() / 2 + location[0],
        location[1],
        DisplayUtil.getWindowWidth(getActivity()),
        DisplayUtil.getWindowHeight(getActivity()),
        getResources().getInteger(android.R.integer.config_mediumAnimTime)
    );
    CalendarFragment calendarFragment = CalendarFragment.Companion.newInstance(setting);
    // If the fragment has no FragmentManager, the calendar is not shown.
    if (getFragmentManager() != null) {
      getFragmentManager().beginTransaction()
          .replace(android.R.id.content, calendarFragment, "CalendarFragment")
          .commit();
    }
  }

  private void showEmptyListPlaceholder() {
    fadeInEmptyListPlaceholder();
  }

  private void hideEmptyListPlaceholder() {
    // Alpha goes back to 0 here because the fade-in uses alphaBy, which adds to whatever alpha is
    // current.
    emptyListPlaceholder.setAlpha(0);
    emptyListPlaceholder.setVisibility(View.GONE);
  }

  private void fadeInEmptyListPlaceholder() {
    emptyListPlaceholder.setVisibility(View.VISIBLE);
    // After a 200 ms delay, alphaBy(1) adds 1 to the current alpha. Starting from the 0 left by
    // hideEmptyListPlaceholder, the placeholder ends fully opaque.
    emptyListPlaceholder.animate().setStartDelay(200).alphaBy(1).start();
  }

  @Override
  public void onListItemClicked(Workout workout, int position) {
    // Identifies the workout by its combined id, the same key the presenter uses to find list
    // positions.
    WorkoutDetailActivity.open(getActivity(), UniquenessHelper.getCombinedIdForWorkout(workout), 4012);
  }

  /**
   * Lets the host route a calendar event to this list. The presenter resolves the event to a row
   * and calls back scrollToPosition.
   */
  public void scrollToEvent(Event event) {
    presenter.scrollToEvent(event);
  }

  @Override public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  /**
   * The hosting activity must implement this; onAttach checks it.
   */
  public interface Callback {

    void initHistoryToolbar();
  }
}
