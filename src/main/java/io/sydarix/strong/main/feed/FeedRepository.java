/*
 * Forwards each feed contract method to a single RealmDB call. It fixes the workout order to
 * descending, so the feed reads newest first.
 */
package io.sydarix.strong.main.feed;

import io.realm.RealmResults;
import io.realm.Sort;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class FeedRepository implements FeedContract.Repository {

  private RealmDB realmDB;

  @Inject
  public FeedRepository(RealmDB realmDB) {
    this.realmDB = realmDB;
  }

  @Override
  public Subscription subscribeForDBChanges(Class[] observedClasses, Action1<DBNotification> listener) {
    return realmDB.subscribeForDBChanges(observedClasses, listener);
  }

  @Override
  public RealmResults<Workout> getCompletedWorkoutsSortedByDay() {
    // WorkoutListItem.wrapWorkouts groups consecutive workouts by month and expects the latest
    // workout first, so this order is required.
    return realmDB.getCompletedWorkoutsSortedByDay(Sort.DESCENDING);
  }

  @Override
  public User getUser() {
    return realmDB.getUser();
  }

}
