/*
 * Serves the received-workout presenter. It reads the user and the workout in progress from
 * RealmDB, queries Parse for a shared workout, and converts the result into a temporary Realm
 * workout. Writes made in this class run inside Realm transactions; the deletes are handed to
 * RealmDB as they are.
 */
package io.sydarix.strong.share;

import com.parse.FindCallback;
import com.parse.ParseQuery;

import io.realm.Realm;
import io.sydarix.strong.billing.SaasHelper;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.parse.ParseWorkout;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.parsers.RealmParser;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import javax.inject.Inject;

public class ReceivedWorkoutRepository implements ReceivedWorkoutContract.Repository {

    private Realm realm;
    private RealmDB realmDB;

    @Inject public ReceivedWorkoutRepository(Realm realm,
                                             RealmDB realmDB){
        this.realm = realm;
        this.realmDB = realmDB;
    }

    @Override
    public User getUser() {
        return realmDB.getUser();
    }

    @Override
    public Workout getWorkoutInProgress() {
        return realmDB.getWorkoutInProgress();
    }

    @Override
    public void prepareShareWorkoutForLogging(User user, Workout workout) {
        // executeTransaction commits when the lambda returns and cancels the transaction if it
        // throws.
        realm.executeTransaction(r -> workout.prepareSharedWorkoutForLogging(user));
    }

    @Override
    public boolean canCreateNewRoutine() {
        return SaasHelper.canCreateNewRoutine(realmDB);
    }

    @Override
    public void queryWorkout(String key, String value, FindCallback<ParseWorkout> callback) {
        // The key comes from the presenter and names the column to match, either objectId or
        // uniqueId.
        ParseQuery<ParseWorkout> query = ParseQuery.getQuery("ParseWorkout");
        query.whereEqualTo(key, value);
        // These include calls fetch the pointed-to set groups with their exercises, and the
        // routine, in the same request, so the conversion can read them.
        query.include("parseSetGroups.parseExercise");
        query.include("parseRoutine");
        query.findInBackground(callback);
    }

    @Override
    public Workout createTempWorkout(ParseWorkout parseWorkout) {
        // The parser creates Realm objects, so it must run inside an open write transaction; the
        // returned workout is the managed object that was just committed.
        realm.beginTransaction();
        Workout tempWorkout = RealmParser.tempWorkoutFromParseToRealm(realm,
                                            parseWorkout,
                                            realmDB.getUser());
        realm.commitTransaction();
        return tempWorkout;
    }

    @Override
    public void saveSharedWorkoutAsRoutine(Workout workout, String routineName) {
        realm.executeTransaction(r -> realmDB.saveSharedWorkoutAsRoutine(workout, routineName));
        // The insert event is posted after the transaction commits and is keyed by the workout's
        // routine as it stands after the save.
        realmDB.postDBEmptyEvent(Routine.class,
                DBOperationType.INSERT,
                UniquenessHelper.getCombinedIdForRoutine(workout.getRoutine()));
    }

    @Override
    public void deleteWorkoutHard(Workout workout) {
        realmDB.deleteWorkoutHard(workout);
    }

    @Override
    public void deleteWorkoutInProgress() {
        realmDB.deleteWorkoutInProgress();
    }
}
