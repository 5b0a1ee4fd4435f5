/*
 * Creates, looks up, reorders and restores workout routines in the default Realm, scoped to the
 * user supplied by RealmUserDB. New routines come from one helper that gives them a random
 * uniqueId, the current user, index -1 and a local-change flag; each creating method then attaches
 * a workout and calls updateRoutineIndexes, which renumbers active routines and then archived ones
 * into consecutive positions. Except createRoutineInProgress, the methods that write open no
 * transaction of their own, so callers must already be inside a write transaction. Most list
 * queries leave out hidden routines.
 */
package io.sydarix.strong.data.db;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.models.strong.StrongRoutine;
import io.sydarix.strong.main.routines.RoutineListItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class RealmRoutineDB {
    /**
     * Source of the current user, both for ownership filters in queries and as the owner set on
     * created routines.
     */
    private RealmUserDB realmUserDB;

    public RealmRoutineDB(RealmUserDB realmUserDB) {
        this.realmUserDB = realmUserDB;
    }


    /**
     * Returns Realm version of a Strong routine.
     *
     * @param routine
     * @return
     */
    public Routine getRealmRoutine(StrongRoutine routine) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // An exact match needs both uniqueId and objectId. One hit is returned as it is; no
            // hit falls back to any non-hidden routine with the same uniqueId, whatever its
            // objectId; several hits are narrowed to the first non-hidden one. Either fallback
            // gives null when nothing qualifies.
            RealmResults<Routine> results = realm.where(Routine.class)
                    .equalTo("uniqueId", routine.getUniqueId())
                    .equalTo("objectId", routine.getObjectId())
                    .findAll();

            Routine realmRoutine;
            if (results.size() == 1) {
                realmRoutine = results.first();
            } else if (results.size() == 0) {
                realmRoutine = realm.where(Routine.class)
                        .equalTo("uniqueId", routine.getUniqueId())
                        .equalTo("isHidden", false)
                        .findFirst();
            } else {
                realmRoutine = results.where().equalTo("isHidden", false).findFirst();
            }
            return realmRoutine;
        }
    }

    public void duplicateRoutine(Routine originalRoutine, Workout duplicateTemplate) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // createObject inside createRoutineOnly needs an open write transaction, which the
            // caller must already hold.
            Routine duplicateRoutine = createRoutineOnly(realm);

            duplicateRoutine.setArchived(originalRoutine.isArchived());
            duplicateRoutine.setLastChangedDate(originalRoutine.getLastChangedDate());
            duplicateRoutine.setLastPerformedDate(originalRoutine.getLastPerformedDate());

            // A template named Push becomes Push Copy.
            duplicateTemplate.setName(String.format(Locale.getDefault(), "%s %s", duplicateTemplate.getName(), "Copy"));
            duplicateTemplate.setRoutine(duplicateRoutine);
            // Notes are taken from the original routine's template workout, not from
            // duplicateTemplate.
            duplicateTemplate.setNotes(originalRoutine.getTemplateWorkout().getNotes());
            duplicateRoutine.getWorkouts().add(duplicateTemplate);
            updateRoutineIndexes();
        }
    }

    public void saveSharedWorkoutAsRoutine(Workout workout, final String routineName) {
            try (Realm realm = Realm.getDefaultInstance()) {

                // A workout with no routine gets a new one; an existing routine is taken over by
                // the current user and reset to index -1, so the renumbering below moves it to the
                // front of its group.
                Routine routine = workout.getRoutine();
                if (routine == null) {
                    Routine newRoutine = createRoutineOnly(realm);
                    workout.setRoutine(newRoutine);
                    newRoutine.getWorkouts().add(workout);
                } else {
                    routine.setUser(realmUserDB.getUser());
                    routine.setIndex(-1);
                    routine.setHasLocalChanges(true);
                    routine.setLastChangedDate(new Date());
                }

                workout.prepareSharedWorkoutToBeSavedAsRoutine(realmUserDB.getUser());
                workout.setHasLocalChanges(true);
                workout.setName(routineName);
                updateRoutineIndexes();
            }
    }

    public void createRoutineWithWorkout(Workout workout, String routineName) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Routine routine = createRoutineOnly(realm);

            // Start and completion dates are cleared, so the stored workout carries no times from
            // a performed session.
            workout.setStartDate(null);
            workout.setCompletionDate(null);

            workout.setRoutine(routine);
            workout.setHasLocalChanges(true);
            workout.setName(routineName);
            routine.getWorkouts().add(workout);
            updateRoutineIndexes();
        }
    }

    public Workout createRoutineInProgress(String routineName) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Unlike the other creators, this method begins and commits its own transaction, so
            // the returned workout and routine are already stored; Realm rejects beginTransaction
            // while a transaction is already open on the same thread.
            realm.beginTransaction();
            Workout workout = realm.createObject(Workout.class);
            workout.setUniqueId(UUID.randomUUID().toString());
            workout.setUser(realmUserDB.getUser());
            workout.setName(routineName);
            workout.setHasLocalChanges(true);

            Routine routine = createRoutineOnly(realm);

            routine.getWorkouts().add(workout);
            workout.setRoutine(routine);
            updateRoutineIndexes();
            realm.commitTransaction();
            return workout;
        }
    }

    /**
     * Every new routine starts at index -1 with hasLocalChanges set; callers attach a workout
     * afterwards, since the list queries ignore routines whose workouts list is empty.
     */
    private Routine createRoutineOnly(Realm realm) {
        Routine routine = realm.createObject(Routine.class);
        routine.setUniqueId(UUID.randomUUID().toString());
        routine.setUser(realmUserDB.getUser());
        routine.setIndex(-1);
        routine.setHasLocalChanges(true);
        routine.setLastChangedDate(new Date());
        return routine;
    }

    public void updateRoutineIndexes() {
        // Active routines take the lowest positions and archived ones follow, each group in index
        // order. Example: active A(0) and B(3) with archived C(4) end as A 0, unchanged and not
        // flagged, then B 1 and C 2, both flagged. A new routine at -1 sorts first in its group
        // and gets position 0 there.
        List<Routine> allRoutines = new RealmList<>();
        allRoutines.addAll(getActiveRoutines());
        allRoutines.addAll(getArchivedRoutines());
        for (int index = 0; index < allRoutines.size(); index++) {
            Routine routine = allRoutines.get(index);
            if (index != routine.getIndex()) {
                routine.setIndex(index);
                routine.setHasLocalChanges(true);
            }
        }
    }

    /**
     * Returns each distinct origin routine once, in order of first appearance; set groups without
     * a workout and routines with no workouts are skipped.
     */
    public List<Routine> getRoutinesFromExercise(RealmResults<SetGroup> setGroups) {
        List<Routine> routines = new ArrayList<>();
        for (SetGroup setGroup : setGroups) {
            Workout workout = setGroup.getWorkout();
            if (workout != null) {
                Routine routine = workout.getOriginRoutine();
                if (routine != null && routine.getWorkouts().size() > 0 && !routines.contains(routine)) {
                    routines.add(routine);
                }
            }
        }
        return routines;
    }

    public RealmResults<Routine> getRoutines() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Matches routines that have workouts, are neither hidden nor in progress, and are
            // either global with no user or owned by the current user. Archived routines are not
            // filtered out here.
            return realm.where(Routine.class)
                .isNotEmpty("workouts")
                .equalTo("isHidden", false)
                .equalTo("inProgress", false)
                    .beginGroup()
                    .beginGroup()
                    .isNull("user")
                    .equalTo("isGlobal", true)
                    .endGroup()
                    .or()
                    .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                    .endGroup()
                .sort("index")
                .findAll();
        }
    }

    public RealmResults<Routine> getArchivedRoutines() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Unlike the active query, this one does not check inProgress.
            return realm.where(Routine.class)
                .isNotEmpty("workouts")
                .equalTo("isArchived", true)
                .equalTo("isHidden", false)
                .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                .sort("index")
                .findAll();
        }
    }

    public RealmResults<Routine> getActiveRoutines() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return getNotGlobalRoutinesQuery(realm)
                .equalTo("isArchived", false)
                .sort("index")
                .findAll();
        }
    }


    /**
     * Returns a {@link RealmQuery} instance that provides a query for not-global {@link Routine}s.
     * Only routines that own one of the user's non-global, non-hidden workouts are matched.
     *
     * @param realm The current {@link Realm} instance
     * @return The {@link RealmQuery} instance
     */
    private RealmQuery<Routine> getNotGlobalRoutinesQuery(Realm realm) {
        // Works in two steps: first it finds the user's non-global, non-hidden workouts that
        // belong to a routine, then it requires a routine to match one of those workouts' routines
        // by both uniqueId and objectId.
        User currentUser = realmUserDB.getUser();
        RealmResults<Workout> activeWorkouts = realm.where(Workout.class)
            .equalTo("isGlobal", false)
            .equalTo("isHidden", false)
            .isNotNull("routine")
            .equalTo("user.objectId", currentUser.getObjectId())
            .findAll();
        RealmQuery<Routine> query = realm.where(Routine.class)
            .isNotEmpty("workouts")
            .equalTo("inProgress", false)
            .equalTo("isHidden", false)
            .equalTo("user.objectId", currentUser.getObjectId())
                // Open a new bracket with a beginGroup()
            .beginGroup();
        // Match the routines of the found workouts
        int i = 0;
        for (Workout workout : activeWorkouts) {
            // Add an `.or()` statement for all ids, except the first
            if (i++ > 0) {
                query = query.or();
            }
            // isNotNull("routine") in the workout query is what makes getRoutine() non-null for
            // every workout reached here.
            query = query.equalTo("uniqueId", workout.getRoutine().getUniqueId())
                .equalTo("objectId", workout.getRoutine().getObjectId());
        }
        // Make sure no results are returned if there is no condition inside
        // the parenthesis
        if (activeWorkouts.size() == 0) {
            query.equalTo("index", -100);
        }
        // Close the bracket
        query = query.endGroup();
        return query;
    }

    public void deleteRoutine(StrongRoutine routine) {
        // The lookup falls back as described for getRealmRoutine, so the routine deleted can have
        // another objectId with the same uniqueId; renumbering runs even when nothing was found.
        Routine realmRoutine = getRealmRoutine(routine);
        if (realmRoutine != null) {
            realmRoutine.delete();
        }
        updateRoutineIndexes();
    }

    public void saveRoutine(Realm realm, StrongRoutine deletedItem) {
        // Restores index, hidden and archived state from deletedItem onto the first routine with
        // its uniqueId, and flags local changes only for values that differ. The restored index
        // acts as a sort key before renumbering: with the others at 0, 1 and 3, restoring 2 places
        // the routine third and leaves it at 2. With no match, only the renumbering happens.
        RealmResults<Routine> routines = realm.where(Routine.class).equalTo("uniqueId", deletedItem.getUniqueId()).findAll();
        if (routines.size() > 0) {
            Routine routine = routines.first();
            if (routine.getIndex() != deletedItem.getIndex()) {
                routine.setIndex(deletedItem.getIndex());
                routine.setHasLocalChanges(true);
            }
            if (routine.isHidden() != deletedItem.isHidden()) {
                routine.setHidden(deletedItem.isHidden());
                routine.setHasLocalChanges(true);
            }
            if (routine.isArchived() != deletedItem.isArchived()) {
                routine.setArchived(deletedItem.isArchived());
                routine.setHasLocalChanges(true);
            }
        }
        updateRoutineIndexes();
    }

    public void updateIndexes(List<RoutineListItem> items) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Each routine's index becomes its item's position in items; the index is written
            // every time, but the local-change flag is set only when the value differs.
            for (int i = 0; i < items.size(); i++) {
                Routine routine = realm.where(Routine.class).equalTo("uniqueId", items.get(i).getRoutine().getUniqueId()).findFirst();
                if (routine.getIndex() != i) {
                    routine.setHasLocalChanges(true);
                }
                routine.setIndex(i);
            }
        }
    }

    public RealmResults<Routine> getSyncableRoutines() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Returns the user's routines with unsynced local changes, including hidden and
            // archived ones but excluding in-progress routines and those with no workouts.
            return realm.where(Routine.class)
                .isNotEmpty("workouts")
                .equalTo("user.objectId", realmUserDB.getUser().getObjectId())
                .equalTo("hasLocalChanges", true)
                .equalTo("inProgress", false)
                .findAll();
        }
    }
}
