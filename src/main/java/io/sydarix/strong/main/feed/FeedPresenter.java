/*
 * Keeps the feed view in step with the database. subscribe registers one listener for Workout and
 * User changes, and it only acts while the view is marked visible. A User change triggers a
 * redraw. A Workout change reloads completed workouts, newest first, wraps them with month
 * headers, and either replaces the list or, for an insert, animates the new row. Notifications
 * that arrive while hidden are dropped, so becoming visible reloads the list right away. The last
 * loaded results are kept so that scrollToEvent can find a workout's row without a new query.
 */
package io.sydarix.strong.main.feed;

import io.realm.RealmResults;
import io.sydarix.strong.common.calendar.domain.Event;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class FeedPresenter implements FeedContract.Presenter {

  private final FeedContract.View view;
  private final FeedContract.Repository repository;
  /**
   * Starts false, so nothing is pushed to the view until onVisibilityChanged(true).
   */
  private boolean visible;
  private Subscription dbChangeSubscription;
  /**
   * Holds the last loaded results. It stays null until the first visible reload or the first
   * Workout notification.
   */
  private RealmResults<Workout> workouts;

  @Inject
  public FeedPresenter(FeedContract.View view, FeedContract.Repository repository) {
    this.view = view;
    this.repository = repository;
  }

  @Override
  public void subscribe() {
    // A second subscribe while the earlier subscription is still live throws. After unsubscribe,
    // subscribe may be called again.
    if (dbChangeSubscription != null && !dbChangeSubscription.isUnsubscribed()) {
      throw new IllegalStateException("Cannot subscribe twice");
    }

    dbChangeSubscription = repository.subscribeForDBChanges(new Class[]{Workout.class, User.class}, dbNotification -> {
      if (!visible) return; // avoid updating views while not visible
      if (dbNotification.clazz.equals(User.class)) {
        view.onUserChanged();
        return;
      }
      // Every Workout notification re-queries the full list, even for a single change.
      workouts = repository.getCompletedWorkoutsSortedByDay();
      List<WorkoutListItem> wrappedItems = WorkoutListItem.wrapWorkouts(workouts);
      int positionOfChangedWorkout;
      switch (dbNotification.dbOperationType) {
        case UPDATE_ALL:
        case UPDATE:
          view.updateUI(wrappedItems);
          break;
        case INSERT: // animate added workout
          // The position counts header items. With a May header at 0 and the new workout right
          // under it, the position is 1. It is -1 if no row has the notification's combined id.
          positionOfChangedWorkout = getPositionOfWorkout(wrappedItems, dbNotification.combinedId);
          view.addWorkout(wrappedItems, positionOfChangedWorkout);
          break;
        case SYNC: // just update whole list
          view.updateUI(wrappedItems);
          break;
        case DELETE: // just update whole list
          view.updateUI(wrappedItems);
          break;
      }
    });
  }

  @Override public void unsubscribe() {
    dbChangeSubscription.unsubscribe();
  }

  @Override public void onVisibilityChanged(boolean visible) {
    this.visible = visible;
    if (visible) { // updated UI if fragment is visible
      workouts = repository.getCompletedWorkoutsSortedByDay();
      view.updateUI(WorkoutListItem.wrapWorkouts(workouts));
    }
  }

  @Override
  public User getUser() {
    return repository.getUser();
  }

  @Override
  public void scrollToEvent(Event event) {
    final io.sydarix.strong.data.models.realm.Workout workout = (io.sydarix.strong.data.models.realm.Workout) event.getData();
    // Rewraps the stored results instead of querying again. The event's data must be a Workout, or
    // the cast throws.
    final int positionOfWorkout = getPositionOfWorkout(WorkoutListItem.wrapWorkouts(workouts), UniquenessHelper.getCombinedIdForWorkout(workout));
    view.scrollToPosition(positionOfWorkout);
  }

  /**
   * Scans the rows in order, comparing combined ids and skipping headers, whose workout is null.
   * Returns the first matching index, or -1.
   */
  private int getPositionOfWorkout(final List<WorkoutListItem> workouts, String id) {
    for (int i = 0; i < workouts.size(); i++) {
      final io.sydarix.strong.data.models.realm.Workout workoutObj = workouts.get(i).getWorkout();
      if (workoutObj != null && UniquenessHelper.getCombinedIdForWorkout(workoutObj).equals(id)) {
        return i;
      }
    }
    return -1;
  }
}
