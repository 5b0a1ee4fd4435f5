/*
 * Fills the records screen for one exercise. It reads the user and the personal-record sets, keyed
 * by record type, from the repository. If the exercise's record types include the one-rep max, it
 * builds the actual and estimated 1–12 rep-max table with RepetitionMaximum; otherwise it hides
 * those fields. It then adds one row per personal record type, shows the full-records button if
 * any record exists, and adds one row per lifetime stat. initUI sets exercise and
 * personalRecordMap, so nothing else should rely on those fields before it has run.
 */
package io.sydarix.strong.main.exercises.exercise_detail.records;

import android.content.Context;

import io.realm.RealmResults;
import io.sydarix.strong.common.enums.LifetimeStatsType;
import io.sydarix.strong.common.enums.PersonalRecordType;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;
import io.sydarix.strong.util.helpers.UnitHelper;

import java.util.Map;

import javax.inject.Inject;

public class ExerciseRecordsPresenter implements ExerciseRecordsContract.Presenter {

    private Exercise exercise;
    private User user;
    private final ExerciseRecordsContract.View view;
    private final ExerciseRecordsContract.Repository repository;
    private Map<PersonalRecordType, ExerciseSet> personalRecordMap;

    @Inject
    public ExerciseRecordsPresenter(
            ExerciseRecordsContract.View view,
            ExerciseRecordsContract.Repository repository) {
        this.view = view;
        this.repository = repository;
        // The user is read again in initUI, so each screen build uses the repository's current
        // user rather than the one captured at construction.
        this.user = repository.getUser();
    }

    @Override
    public void initUI(Context context, Exercise exercise) {

        this.exercise = exercise;
        this.user = repository.getUser();
        personalRecordMap = repository.getPersonalRecordExerciseSets(exercise);

        PersonalRecordType[] personalRecords = ExerciseTypeHelper.getPersonalRecordTypes(this.exercise);
        // Only exercises whose record list contains MAX_ONE_RM get the rep-max table, because the
        // estimates below are derived from that record's set.
        boolean showOneRM = exerciseHasOneRM(personalRecords);

        // Init the 1-12 RM fields
        if (showOneRM) {

            int weightUnit = UnitHelper.getPreferredWeightUnitValue(user, this.exercise);
            String unitString = UnitHelper.getWeightUnitString(context, weightUnit);

            // Get best actual data
            RealmResults<ExerciseSet> setsForRmCalculation =
                    repository.getSetsForRMCalculation(exercise);
            // The actual maxes are computed first because the estimates need them as a floor.
            ActualRMData actualRMData = RepetitionMaximum.getActualRMData(weightUnit,
                    unitString, setsForRmCalculation);

            // Get estimated data by using 1-RM
            ExerciseSet maxOneRmExerciseSet = personalRecordMap.get(PersonalRecordType.MAX_ONE_RM);
            // maxOneRmExerciseSet is null when no one-rep-max set is stored; getEstimatedRMData
            // then returns a zero-length array instead of twelve entries.
            String[] estimatedRMData = RepetitionMaximum.getEstimatedRMData(maxOneRmExerciseSet,
                    weightUnit, unitString, actualRMData.actualXRMs);

            view.initXRMFields(estimatedRMData, actualRMData);
        }
        else {
            view.hideXRMFields();
        }

        // Display the list of all personal records
        for (PersonalRecordType prt : personalRecords) {
            ExerciseSet set = personalRecordMap.get(prt);
            // A record type with no qualifying set still gets a row, shown as "-", so every type
            // from the helper is listed.
            if (set == null) {
                view.addPersonalRecordView(prt.getPrettyName(context), "-");
            }
            else {
                view.addPersonalRecordView(
                        prt.getPrettyName(context),
                        prt.getValueAsString(context, user, set)
                );
            }
        }

        // Only show the complete personal records button if some exercise set has personal records
        for (PersonalRecordType prt: personalRecords) {
            // The break keeps showPersonalRecordsButton to at most one call, even when several
            // record types have sets.
            if (personalRecordMap.get(prt) != null) {
                view.showPersonalRecordsButton();
                break;
            }
        }

        LifetimeStatsType[] lifetimeStatsTypes =
                ExerciseTypeHelper.getLifetimeStatsTypes(this.exercise);

        // Always display lifetime stats no matter what
        for (LifetimeStatsType lst : lifetimeStatsTypes) {
            String valueString = repository.getLifeTimeStatsValueAsString(
                    lst,
                    context,
                    user,
                    this.exercise)
            ;
            view.addLifetimeStatsView(lst.getPrettyName(context), valueString);
        }
    }

    /**
     * Linear scan of the helper's record types, stopping at the first MAX_ONE_RM match.
     */
    private boolean exerciseHasOneRM(PersonalRecordType[] personalRecords) {
        boolean oneRmFound = false;
        for (PersonalRecordType prt : personalRecords) {
            if (prt == PersonalRecordType.MAX_ONE_RM) {
                oneRmFound = true;
                break;
            }
        }
        return oneRmFound;
    }
}
