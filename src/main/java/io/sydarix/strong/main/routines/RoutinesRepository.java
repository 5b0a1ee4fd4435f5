/*
 * Backs the routines screen with Realm storage through RealmDB, plus the server upload used before
 * sharing. Reads return unmanaged copies. Writes first resolve a routine that may be unmanaged
 * back to its stored row through getManaged, matching on uniqueId and objectId. Rename and archive
 * run inside postDBChangedEvent as Routine UPDATE operations, so subscribers registered through
 * subscribeForDBChanges, such as the presenter, refresh after them.
 */
package io.sydarix.strong.main.routines;

import android.content.Context;

import com.parse.ParseException;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.sydarix.strong.billing.SaasHelper;
import io.sydarix.strong.common.error.ParseErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.data.Server;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.share.ShareSheet;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class RoutinesRepository implements RoutinesContract.Repository {

    private final RealmDB realmDB;

    @Inject
    public RoutinesRepository(RealmDB realmDB) {
        this.realmDB = realmDB;
    }

    @Override
    public List<Routine> getRoutines() {
        // copyFromRealm gives detached objects that stay readable after try-with-resources closes
        // this Realm; links deeper than 3 levels are not followed and are left null.
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realmDB.getRoutines(), 3);
        }
    }

    @Override
    public boolean canCreateNewRoutine() {
        return SaasHelper.canCreateNewRoutine(realmDB);
    }

    @Override
    public Subscription subscribeForDBChanges(Class[] classes, Action1<DBNotification> action) {
        return realmDB.subscribeForDBChanges(classes, action);
    }

    @Override
    public List<RoutineListItem> wrapRoutines(Context context, List<Routine> data) {
        return RoutineListItem.wrapRoutines(context, realmDB, data);
    }

    @Override
    public void duplicateRoutine(Routine routine) {
        realmDB.duplicateRoutine(getManaged(routine));
    }

    @Override
    public void updateRoutineIndexes(List<RoutineListItem> routines) {
        realmDB.updateRoutineIndexes(routines);
    }

    @Override
    public Workout workoutInProgress() {
        return realmDB.getWorkoutInProgress();
    }

    @Override
    public void deleteWorkoutInProgress() {
        realmDB.deleteWorkoutInProgress();
    }

    @Override
    public void deleteRoutine(Routine routine) {
        realmDB.deleteRoutine(getManaged(routine));
    }

    @Override
    public void renameRoutine(Routine routine, String newName) {
        // Running the change through postDBChangedEvent marks it as a Routine UPDATE, so listeners
        // on Routine refresh.
        realmDB.postDBChangedEvent(Routine.class, () -> {
            Routine managed = getManaged(routine);
            // A routine that no longer exists in the database is skipped without error.
            if (managed == null) {
                return;
            }
            managed.getTemplateWorkout().setName(newName);
        }, DBOperationType.UPDATE, "");
    }

    @Override
    public void uploadWorkout(Workout workout, ShareSheet.SaveWorkoutCallback callback) {
        Server.saveWorkout(workout, new Server.ServerCallback<Workout>() {
            @Override
            public void onSuccess(Workout workout) {
                // The callback is optional; when it is null, both success and failure are silent.
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(ParseException e) {
                if (callback != null) {
                    // The failure is wrapped with the save-before-share request type so the error
                    // is reported against that request.
                    callback.onError(new ParseErrorWrapper(RequestType.SAVE_WORKOUT_BEFORE_SHARE, e));
                }
            }
        });
    }

    @Override
    public String getLastTimePerformedString(Context context, Routine routine) {
        return realmDB.getLastPerformedString(context, routine);
    }

    @Override
    public void toggleArchived(Routine routine) {
        realmDB.postDBChangedEvent(Routine.class, () -> {
            Routine managed = getManaged(routine);
            if (managed == null) {
                return;
            }
            // The new flag is the inverse of the passed routine's flag, and that routine may be an
            // unmanaged copy; routine indexes are then recomputed so the ordering reflects the
            // archive change.
            managed.setArchived(!routine.isArchived());
            realmDB.updateRoutineIndexes();
        }, DBOperationType.UPDATE, "");
    }

    private Routine getManaged(Routine routine) {
        // A managed object is already live and is returned as is.
        if (routine.isManaged()) {
            return routine;
        }

        try(Realm r = Realm.getDefaultInstance()) {
            RealmQuery<Routine> query = r.where(Routine.class)
                    .equalTo("uniqueId", routine.getUniqueId());

            // When objectId is present it narrows the match; a routine with no objectId matches
            // only rows whose objectId is null, so it can't match a stored row that has one, even
            // with the same uniqueId.
            if (routine.getObjectId() != null) {
                query.equalTo("objectId", routine.getObjectId());
            } else {
                query.isNull("objectId");
            }

            // findFirst returns null when nothing matches; renameRoutine and toggleArchived check
            // for that.
            return query.findFirst();
        }
    }
}
