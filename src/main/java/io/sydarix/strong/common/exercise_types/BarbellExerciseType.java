/*
 * Defines how barbell exercise sets behave: both a weight and reps are required. It overrides
 * RPEExerciseType hooks that move values between previous, expected and actual fields and decide
 * whether a set is complete. It also formats summaries and lists the details columns, records,
 * stats and charts for this type. Each transfer method that calls super does so first, so the
 * parent's part runs before kilograms and reps are copied. Bar type, plate calculator and warm-up
 * calculator are switched on.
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

public class BarbellExerciseType extends RPEExerciseType {

    /**
     * Moves the previous set's actual kilograms and reps into this set's expected values, then
     * clears the actual ones. For example, a previous 100 kg x 5 becomes expected 100 kg x 5 with
     * empty actual fields.
     */
    @Override
    public void transferPreviousValuesToExpectedValues(ExerciseSet currentSet, ExerciseSet previousSet) {
        super.transferPreviousValuesToExpectedValues(currentSet, previousSet);

        currentSet.setExpectedKilograms(previousSet.getKilograms());
        currentSet.setExpectedReps(previousSet.getReps());

        currentSet.setKilograms(null);
        currentSet.setReps(null);
    }

    /**
     * Copies the previous actual kilograms and reps as this set's actual values; the expected
     * values stay unchanged.
     */
    @Override
    public void transferPreviousValuesToValues(ExerciseSet currentSet, ExerciseSet previousSet) {
        super.transferPreviousValuesToValues(currentSet, previousSet);

        currentSet.setKilograms(previousSet.getKilograms());
        currentSet.setReps(previousSet.getReps());
    }

    /**
     * Fills the weight from its expected value, with no super call.
     */
    @Override
    public void transferExpectedValuesToValuesFirstInputField(ExerciseSet set) {
        set.setKilograms(set.getExpectedKilograms());
    }

    /**
     * Runs the parent's second-field transfer first, then copies the expected reps into reps.
     */
    @Override
    public void transferExpectedValuesToValuesSecondInputField(ExerciseSet set) {
        super.transferExpectedValuesToValuesSecondInputField(set);
        set.setReps(set.getExpectedReps());
    }

    @Override
    public boolean firstInputFieldHasExpectedValue(ExerciseSet set) {
        return set.getExpectedKilograms() != null;
    }

    @Override
    public boolean secondInputFieldHasExpectedValue(ExerciseSet set) {
        return set.getExpectedReps() != null;
    }

    /**
     * Weight and reps must each be present, as an actual or an expected value. For example,
     * expected 100 kg with actual 5 reps passes, while reps with no weight of either kind fails.
     */
    @Override
    public boolean containsAllExpectedValuesOrValues(ExerciseSet set) {
        return (set.getExpectedReps() != null || set.getReps() != null) &&
               (set.getExpectedKilograms() != null || set.getKilograms() != null);
    }

    @Override
    public boolean containsAllExpectedValues(ExerciseSet set) {
        // Both expected values are needed here, whereas the assisted type needs only expected
        // reps.
        return (set.getExpectedReps() != null && set.getExpectedKilograms() != null);
    }

    @Override
    public boolean isInvalid(ExerciseSet set) {
        // A set missing either its weight or its reps is invalid.
        return set.getKilograms() == null || set.getReps() == null;
    }

    @Override
    public String toString(ExerciseSet set) {
        // Joins kilograms and reps with a comma; a null value is written as the text null.
        return set.getKilograms() +","+ set.getReps();
    }

    @Override
    public String getFirstInputFieldHeader(Context context, String weightUnit, String expectedWeightUnit) {
        // The header is the weight unit passed in, with nothing added.
        return weightUnit;
    }

    @Override
    public String getSecondInputFieldHeader(Context context) {
        return context.getString(R.string.all__reps);
    }

    @Override
    public String getExerciseTypeName(Context context) {
        return context.getString(R.string.exercise_type__type_barbell);
    }

    @Override
    public String getExerciseSetValuesOrExpectedValuesSummary(Context context, User user, ExerciseSet set) {
        // Summaries go through the weight-and-reps formatter, using each actual value or its
        // expected value when the actual one is missing.
        return FormatterHelper.getWeightAndRepsSummaryWithRpe(context, user, set.getSetGroup().getExercise(), set.getKilogramsOrExpectedKilograms(), set.getRepsOrExpectedReps(), set.getRpeOrExpectedRpe(),true);
    }

    @Override
    public String getExerciseSetSummary(Context context, User user, ExerciseSet set) {
        // Passes the actual kilograms and reps but the RPE-or-expected-RPE value. So an expected
        // RPE appears when no actual RPE is set.
        return FormatterHelper.getWeightAndRepsSummaryWithRpe(context, user, set.getSetGroup().getExercise(), set.getKilograms(), set.getReps(), set.getRpeOrExpectedRpe(),true);
    }

    @Override
    public ExerciseTypeHelper.DetailsColumn[] getDetailsColumns() {
        // Adds one details column, for the one-rep max.
        return new ExerciseTypeHelper.DetailsColumn[]{ExerciseTypeHelper.DetailsColumn.ONE_RM};
    }

    @Override
    public PersonalRecordType[] getPersonalRecordTypes() {
        // Tracks three record kinds: one-rep max, volume and weight.
        return new PersonalRecordType[] {PersonalRecordType.MAX_ONE_RM, PersonalRecordType.MAX_VOLUME, PersonalRecordType.MAX_WEIGHT};
    }

    @Override
    public LifetimeStatsType[] getLifetimeStatsTypes() {
        return new LifetimeStatsType[] {LifetimeStatsType.TOTAL_REPS, LifetimeStatsType.TOTAL_VOLUME};
    }

    @Override
    public ChartType[] getChartTypes() {
        // The charts cover best-set one-rep max, total volume and best-set reps.
        return new ChartType[]{ChartType.BEST_SET_1RM, ChartType.TOTAL_VOLUME, ChartType.BEST_SET_REPS};
    }

    @Override
    public List<ExerciseSet> getHighlights(SetGroup setGroup) {
        // Returns the set group's record sets. Failing those, it returns a one-element list
        // holding the group's best one-rep-max set.
        if (setGroup.hasPersonalRecords()) {
            return setGroup.getPersonalRecordSets();
        } else {
            return Collections.singletonList(setGroup.getBest1RMSet());
        }
    }

    @Override
    public boolean barTypeIsEnabled() {
        // Lets the user pick a bar type for this exercise.
        return true;
    }

    @Override
    public boolean firstFieldIsEnabled() {
        return true;
    }

    @Override
    public boolean firstInputFieldIsEnabled() {
        return true;
    }

    @Override
    public boolean firstInputFieldIsOptional() {
        // Weight is required here, in line with isInvalid and the completeness checks.
        return false;
    }

    @Override
    public boolean plateCalculatorEnabled() {
        // The plate calculator and the warm-up calculator are both enabled, unlike for the
        // assisted type.
        return true;
    }

    @Override
    public boolean secondInputFieldIsOptional() {
        return false;
    }

    @Override
    public boolean warmUpCalculatorEnabled() {
        return true;
    }

    @Override
    public boolean weightUnitIsEnabled() {
        return true;
    }
}
