/*
 * Serves the exercise detail screen's data by passing each of its three lookups straight to the
 * injected RealmDB: one exercise by its combined id, that exercise's set groups, and the current
 * user. Nothing is cached or changed here.
 */
package io.sydarix.strong.main.exercises.exercise_detail;

import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;

import java.util.List;

import javax.inject.Inject;

public class ExerciseDetailRepository implements ExerciseDetailContract.Repository {

    private RealmDB realmDB;

    @Inject
    public ExerciseDetailRepository(RealmDB realmDB) {
        this.realmDB = realmDB;
    }

    @Override
    public Exercise getExercise(String combinedId) {
        return realmDB.getExercise(combinedId);
    }

    @Override
    public List<SetGroup> getSetGroups(Exercise exercise) {
        // The order comes from the RealmDB query, newest first; nothing here sorts again.
        return realmDB.getSetGroupsOfExerciseNewestFirst(exercise);
    }

    @Override
    public User getUser() {
        return realmDB.getUser();
    }
}
