/*
 * Declares the roles for the exercise records screen. The fragment implements View and calls the
 * Presenter's initUI, and the View methods are the only way results reach the screen. Repository
 * declares the queries for the user, the sets used for rep-max calculation, the best set per
 * personal-record type and the lifetime-stat strings.
 */
package io.sydarix.strong.main.exercises.exercise_detail.records;

import android.content.Context;

import io.realm.RealmResults;
import io.sydarix.strong.common.enums.LifetimeStatsType;
import io.sydarix.strong.common.enums.PersonalRecordType;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.User;

import java.util.Map;

public interface ExerciseRecordsContract {
    interface View {
        /**
         * The fragment reads both arguments index by index up to estimatedXRMs.length, so the
         * ActualRMData arrays must be at least that long.
         */
        void initXRMFields(final String[] estimatedXRMs, final ActualRMData actualXRMData);

        void hideXRMFields();

        void addPersonalRecordView(String label, String value);

        void addLifetimeStatsView(String label, String value);

        void showPersonalRecordsButton();
    }

    interface Presenter {
        void initUI(Context context, Exercise exercise);
    }

    interface Repository {
        User getUser();

        RealmResults<ExerciseSet> getSetsForRMCalculation(Exercise exercise);

        Map<PersonalRecordType, ExerciseSet> getPersonalRecordExerciseSets(Exercise exercise);

        String getLifeTimeStatsValueAsString(LifetimeStatsType type, Context context, User user, Exercise exercise);
    }
}
