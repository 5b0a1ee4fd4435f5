/*
 * Passes both calls on to the database layer. Set groups come straight from RealmDB. Instruction
 * building goes to ExerciseChartInstruction with the same RealmDB and the caller's set groups.
 */
package io.sydarix.strong.main.exercises.exercise_detail.charts;

import android.content.Context;

import io.realm.RealmResults;
import io.sydarix.strong.data.charts.instruction.ChartInstruction;
import io.sydarix.strong.data.charts.instruction.ExerciseChartInstruction;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.SetGroup;

import javax.inject.Inject;

public class ExerciseChartsRepository implements ExerciseChartsContract.Repository {
    private RealmDB realmDB;

    @Inject
    public ExerciseChartsRepository(RealmDB realmDB) {
        this.realmDB = realmDB;
    }

    @Override
    public RealmResults<SetGroup> getSetGroupsOfExerciseOldestFirst(Exercise exercise) {
        return realmDB.getSetGroupsOfExerciseOldestFirst(exercise);
    }

    @Override
    public ChartInstruction createChartInstruction(Context context, Exercise exercise, RealmResults<SetGroup> setGroups) {
        // Receives the same set groups the presenter later counts to decide hasData.
        return ExerciseChartInstruction.createChartInstruction(context, realmDB, exercise, setGroups);
    }
}
