/*
 * Describes an exercise type that records only a repetition count. The weight column, plate and
 * warm-up calculators, bar type and weight unit are all switched off, so reps is the single
 * required input. The transfer methods move reps between a set's actual and expected slots,
 * letting a previous set's count become the target for the next session. Validity, summaries and
 * highlights all depend on reps, and the record, lifetime-stat and chart lists cover only
 * rep-based measures.
 */
package io.sydarix.strong.common.exercise_types;

import android.content.Context;

import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.common.enums.LifetimeStatsType;
import io.sydarix.strong.common.enums.PersonalRecordType;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;

import java.util.Collections;
import java.util.List;

public class RepsOnlyExerciseType extends ExerciseType {

    @Override
    public String getExerciseTypeName(Context context) {
        return context.getString(R.string.exercise_type__reps_only);
    }

    /**
     * Reps is required: a set whose reps stay null is reported by isInvalid.
     */
    @Override
    public boolean secondInputFieldIsOptional() {
        return false;
    }

    @Override
    public boolean plateCalculatorEnabled() {
        return false;
    }

    /**
     * Goes with firstFieldIsEnabled below: both report the weight column as off for this type.
     */
    @Override
    public boolean firstInputFieldIsEnabled() {
        return false;
    }

    @Override
    public boolean warmUpCalculatorEnabled() {
        return false;
    }

    @Override
    public boolean firstFieldIsEnabled() {
        return false;
    }

    @Override
    public boolean barTypeIsEnabled() {
        return false;
    }

    @Override
    public boolean weightUnitIsEnabled() {
        return false;
    }

    /**
     * Always false, so there is never an expected weight to copy, which is why the matching
     * transfer method below does nothing.
     */
    @Override
    public boolean firstInputFieldHasExpectedValue(ExerciseSet exerciseSet) {
        return false;
    }

    @Override
    public void transferExpectedValuesToValuesFirstInputField(ExerciseSet exerciseSet) { }

    /**
     * Moves the previous count into the expected slot and clears the actual one, so the set starts
     * empty with a target. For example, previous 12 reps and current 10 gives expected 12 and reps
     * null.
     */
    @Override
    public void transferPreviousValuesToExpectedValues(ExerciseSet exerciseSet, ExerciseSet previousExerciseSet) {
        exerciseSet.setExpectedReps(previousExerciseSet.getReps());
        exerciseSet.setReps(null);
    }

    /**
     * Copies the actual reps directly and leaves expected reps untouched.
     */
    @Override
    public void transferPreviousValuesToValues(ExerciseSet exerciseSet, ExerciseSet previousExerciseSet) {
        exerciseSet.setReps(previousExerciseSet.getReps());
    }

    /**
     * If no expected reps exist, this sets the actual reps to null rather than keeping an earlier
     * value.
     */
    @Override
    public void transferExpectedValuesToValuesSecondInputField(ExerciseSet exerciseSet) {
        exerciseSet.setReps(exerciseSet.getExpectedReps());
    }

    @Override
    public boolean secondInputFieldHasExpectedValue(ExerciseSet exerciseSet) {
        return exerciseSet.getExpectedReps() != null;
    }

    /**
     * Weight is never required, which matches the disabled first field.
     */
    @Override
    public boolean firstInputFieldIsOptional() {
        return true;
    }

    /**
     * With reps as the only field, "all values" reduces to having either an expected or an actual
     * count.
     */
    @Override
    public boolean containsAllExpectedValuesOrValues(ExerciseSet exerciseSet) {
        return exerciseSet.getExpectedReps() != null || exerciseSet.getReps() != null;
    }

    @Override
    public boolean containsAllExpectedValues(ExerciseSet exerciseSet) {
        return exerciseSet.getExpectedReps() != null;
    }

    /**
     * Only actual reps count here: a set holding just expected reps is still invalid.
     */
    @Override
    public boolean isInvalid(ExerciseSet exerciseSet) {
        return exerciseSet.getReps() == null;
    }

    /**
     * Joins kilograms and reps with a comma, which is the same shape the weighted-body type
     * produces.
     */
    @Override
    public String toString(ExerciseSet exerciseSet) {
        return exerciseSet.getKilograms() + "," + exerciseSet.getReps();
    }

    /**
     * The column is disabled, so its header shows the not-available text instead of a unit.
     */
    @Override
    public String getFirstInputFieldHeader(Context context, String weightUnitString, String distanceUnitString) {
        return context.getString(R.string.log_workout__not_available);
    }

    @Override
    public String getSecondInputFieldHeader(Context context) {
        return context.getString(R.string.all__reps);
    }

    /**
     * Falls back to the target when nothing is logged yet. For example, reps null and expected 8
     * produces the summary for 8.
     */
    @Override
    public String getExerciseSetValuesOrExpectedValuesSummary(Context context, User currentUser, ExerciseSet exerciseSet) {
        Integer reps = exerciseSet.getReps();
        if (reps == null) {
            reps = exerciseSet.getExpectedReps();
        }
        return FormatterHelper.getRepsOnlySummary(reps);
    }

    /**
     * Unlike the method above, there is no fallback here: only the logged reps are summarised.
     */
    @Override
    public String getExerciseSetSummary(Context context, User currentUser, ExerciseSet exerciseSet) {
        return FormatterHelper.getRepsOnlySummary(exerciseSet.getReps());
    }

    /**
     * An empty array, meaning this type adds no extra details columns.
     */
    @Override
    public ExerciseTypeHelper.DetailsColumn[] getDetailsColumns() {
        return new ExerciseTypeHelper.DetailsColumn[]{};
    }

    /**
     * Personal-record sets win when there are any. Otherwise the result is a one-element list
     * holding the group's max-reps set.
     */
    @Override
    public List<ExerciseSet> getHighlights(SetGroup setGroup) {
        if (setGroup.hasPersonalRecords()) {
            return setGroup.getPersonalRecordSets();
        }
        return Collections.singletonList(setGroup.getMaxRepsSet());
    }

    /**
     * Max reps is the only record type, since no weight or distance is tracked.
     */
    @Override
    public PersonalRecordType[] getPersonalRecordTypes() {
        return new PersonalRecordType[] {
                PersonalRecordType.MAX_REPS
        };
    }

    @Override
    public LifetimeStatsType[] getLifetimeStatsTypes() {
        return new LifetimeStatsType[] {
                LifetimeStatsType.TOTAL_REPS
        };
    }

    @Override
    public ChartType[] getChartTypes() {
        return new ChartType[] {
                ChartType.BEST_SET_REPS,
                ChartType.TOTAL_REPS
        };
    }
}
