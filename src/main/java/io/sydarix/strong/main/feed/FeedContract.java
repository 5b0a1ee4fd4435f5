/*
 * Defines the three roles of the workout feed screen. The View draws lists of WorkoutListItem, and
 * the Repository reads completed workouts and the user and reports database changes. The Presenter
 * sits between them and is driven by the view's lifecycle and visibility.
 */
package io.sydarix.strong.main.feed;

import io.realm.RealmResults;
import io.sydarix.strong.common.calendar.domain.Event;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public interface FeedContract {

  interface View {

    void updateUI(List<WorkoutListItem> workoutListItems);

    /**
     * addedWorkoutPosition indexes into the list passed with it, and that list includes month
     * header items.
     */
    void addWorkout(List<WorkoutListItem> workoutListItems, int addedWorkoutPosition);

    void onUserChanged();

    void scrollToPosition(int position);
  }

  interface Repository {

    /**
     * FeedRepository implements this with descending order, newest first.
     * WorkoutListItem.wrapWorkouts relies on that order to group workouts by month.
     */
    RealmResults<Workout> getCompletedWorkoutsSortedByDay();

    Subscription subscribeForDBChanges(Class[] observedClasses, Action1<DBNotification> listener);

    User getUser();
  }

  interface Presenter {

    void subscribe();

    void unsubscribe();

    void onVisibilityChanged(boolean visible);

    User getUser();

    void scrollToEvent(Event event);
  }
}
