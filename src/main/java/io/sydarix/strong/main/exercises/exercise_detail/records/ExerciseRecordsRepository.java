/*
 * Gives the records presenter its data by forwarding each call to the injected RealmDB.
 * Lifetime-stat values are computed and formatted by the stat type itself, with this repository
 * only supplying the database handle. The user, personal-record map and rep-max query results are
 * all returned as RealmDB produces them.
 */
package io.sydarix.strong.main.exercises.exercise_detail.records;

import android.content.Context;

import io.realm.RealmResults;
import io.sydarix.strong.common.enums.LifetimeStatsType;
import io.sydarix.strong.common.enums.PersonalRecordType;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.User;

import java.util.Map;

import javax.inject.Inject;

public class ExerciseRecordsRepository implements ExerciseRecordsContract.Repository {

    /**
     * Every query in this class goes through this single injected database instance.
     */
    private RealmDB realmDB;

    @Inject
    public ExerciseRecordsRepository(RealmDB realmDB) {
        this.realmDB = realmDB;
    }

    @Override
    public User getUser() {
        return realmDB.getUser();
    }

    @Override
    public Map<PersonalRecordType, ExerciseSet> getPersonalRecordExerciseSets(Exercise exercise) {
        return realmDB.getPersonalRecordExerciseSets(exercise);
    }

    @Override
    public String getLifeTimeStatsValueAsString(
            LifetimeStatsType lst,
            Context context,
            User user,
            Exercise exercise) {
        // The stat enum runs its own query and formatting against realmDB, so adding a new stat
        // type needs no change here.
        return lst.getValueAsString(context, realmDB, user, exercise);
    }

    @Override
    public RealmResults<ExerciseSet> getSetsForRMCalculation(Exercise exercise) {
        return realmDB.getSetsForRMCalculation(exercise);
    }
}
