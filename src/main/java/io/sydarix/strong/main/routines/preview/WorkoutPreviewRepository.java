/*
 * Adapts the preview contract onto the Realm database. Most methods forward directly to the
 * injected RealmDB, and canCreateNewRoutine defers to SaasHelper for the plan limit. getRoutine
 * reads through the RealmDB singleton and converts the stored routine into a StrongRoutine with
 * StrongParser, so the presenter works on that converted copy.
 */
package io.sydarix.strong.main.routines.preview;

import android.content.Context;

import io.sydarix.strong.billing.SaasHelper;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.strong.StrongRoutine;
import io.sydarix.strong.data.parsers.StrongParser;

import javax.inject.Inject;

public class WorkoutPreviewRepository implements WorkoutPreviewContract.Repository {
    /**
     * The database used by every method except getRoutine.
     */
    private RealmDB realmDB;

    @Inject
    public WorkoutPreviewRepository(RealmDB realmDB) {
        this.realmDB = realmDB;
    }

    @Override
    public Routine getRealmRoutine(StrongRoutine routine) {
        return realmDB.getRealmRoutine(routine);
    }

    @Override
    public StrongRoutine getRoutine(String routineCid) {
        // Uses RealmDB.getInstance() rather than the injected field. The result is the parsed
        // StrongRoutine, not the Realm object itself.
        return StrongParser.getStrongRoutine(RealmDB.getInstance().getRoutine(routineCid));
    }

    @Override
    public String getLastPerformedString(Context context, StrongRoutine routine) {
        return realmDB.getLastPerformedString(context, routine);
    }

    @Override
    public void deleteRoutine(StrongRoutine routine) {
        realmDB.deleteRoutine(routine);
    }

    @Override
    public void duplicateRoutine(StrongRoutine routine) {
        realmDB.duplicateRoutine(routine);
    }

    @Override
    public void saveRoutine(StrongRoutine routine) {
        realmDB.saveRoutine(routine);
    }

    @Override
    public void deleteWorkoutInProgress() {
        realmDB.deleteWorkoutInProgress();
    }

    @Override
    public boolean canCreateNewRoutine() {
        return SaasHelper.canCreateNewRoutine(realmDB);
    }

    @Override
    public void renameRoutine(Routine routine, String newName) {
        // The name change runs as the lambda passed to postDBChangedEvent, along with
        // Routine.class and DBOperationType.UPDATE to describe the change. The Routine passed in
        // must be the Realm object, which the presenter fetches through getRealmRoutine.
        realmDB.postDBChangedEvent(Routine.class,
                () -> routine.getTemplateWorkout().setName(newName),
                DBOperationType.UPDATE, "");
    }
}
