/*
 * Describes weight-and-reps sets that also carry RPE, covering records, stats, charts, highlights,
 * log inputs, validation and summaries. The RPE half of each transfer comes from RPEExerciseType:
 * the overridden transfer methods call super first and then handle kilograms and reps, so RPE
 * moves together with the reps field. Weight and reps are both required, a set needs both actual
 * values to be valid, and the warm-up calculator is on while the plate calculator and bar type are
 * off.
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

public class DumbbellExerciseType extends RPEExerciseType {
    @Override
    public ExerciseTypeHelper.DetailsColumn[] getDetailsColumns() {
        // The only details column is the one-rep max.
        return new ExerciseTypeHelper.DetailsColumn[]{ExerciseTypeHelper.DetailsColumn.ONE_RM};
    }

    @Override
    public PersonalRecordType[] getPersonalRecordTypes() {
        return new PersonalRecordType[]{
                PersonalRecordType.MAX_ONE_RM,
                PersonalRecordType.MAX_VOLUME,
                PersonalRecordType.MAX_WEIGHT
        };
    }

    @Override
    public LifetimeStatsType[] getLifetimeStatsTypes() {
        return new LifetimeStatsType[]{LifetimeStatsType.TOTAL_REPS, LifetimeStatsType.TOTAL_VOLUME};
    }

    @Override
    public ChartType[] getChartTypes() {
        return new ChartType[]{
                ChartType.BEST_SET_1RM,
                ChartType.TOTAL_VOLUME,
                ChartType.BEST_SET_REPS
        };
    }

    @Override
    public List<ExerciseSet> getHighlights(SetGroup setGroup) {
        if (setGroup.hasPersonalRecords()) {
            return setGroup.getPersonalRecordSets();
        } else {
            // Without personal records, the single set from getBest1RMSet is highlighted, in an
            // immutable one-element list.
            return Collections.singletonList(setGroup.getBest1RMSet());
        }
    }

    @Override
    public String getExerciseTypeName(Context context) {
        return context.getString(R.string.exercise_type__type_dumbbell);
    }

    @Override
    public void transferPreviousValuesToExpectedValues(ExerciseSet exerciseSet, ExerciseSet previousSet) {
        // super moves the previous RPE into the expected RPE and clears the actual RPE; weight and
        // reps then follow the same copy-then-clear order.
        super.transferPreviousValuesToExpectedValues(exerciseSet, previousSet);
        exerciseSet.setExpectedKilograms(previousSet.getKilograms());
        exerciseSet.setExpectedReps(previousSet.getReps());

        exerciseSet.setKilograms(null);
        exerciseSet.setReps(null);
    }

    @Override
    public void transferPreviousValuesToValues(ExerciseSet exerciseSet, ExerciseSet previousSet) {
        // super copies the previous RPE, so all three values come from previousSet, nulls
        // included.
        super.transferPreviousValuesToValues(exerciseSet, previousSet);
        exerciseSet.setKilograms(previousSet.getKilograms());
        exerciseSet.setReps(previousSet.getReps());
    }

    @Override
    public void transferExpectedValuesToValuesFirstInputField(ExerciseSet exerciseSet) {
        // No super call here: the first field is weight only, so RPE is left as it is.
        exerciseSet.setKilograms(exerciseSet.getExpectedKilograms());
    }

    @Override
    public void transferExpectedValuesToValuesSecondInputField(ExerciseSet exerciseSet) {
        // super sets RPE from getRpeOrExpectedRpe and clears the expected RPE before reps are
        // copied, so taking over the reps field also settles RPE.
        super.transferExpectedValuesToValuesSecondInputField(exerciseSet);
        exerciseSet.setReps(exerciseSet.getExpectedReps());
    }

    @Override
    public boolean firstInputFieldHasExpectedValue(ExerciseSet exerciseSet) {
        return exerciseSet.getExpectedKilograms() != null;
    }

    @Override
    public boolean secondInputFieldHasExpectedValue(ExerciseSet exerciseSet) {
        return exerciseSet.getExpectedReps() != null;
    }

    @Override
    public boolean containsAllExpectedValuesOrValues(ExerciseSet exerciseSet) {
        Integer expectedReps = exerciseSet.getExpectedReps();
        Integer reps = exerciseSet.getReps();
        Double expectedKg = exerciseSet.getExpectedKilograms();
        Double kg = exerciseSet.getKilograms();

        // Each of reps and weight needs an actual or expected value: reps 8 with expectedKilograms
        // 20.0 gives true, reps 8 alone gives false.
        return (expectedReps != null || reps != null) && (expectedKg != null || kg != null);
    }

    @Override
    public boolean containsAllExpectedValues(ExerciseSet exerciseSet) {
        Integer expectedReps = exerciseSet.getExpectedReps();
        Double expectedKg = exerciseSet.getExpectedKilograms();

        // Both expected values are required here, unlike cardio and duration where one is enough.
        return expectedReps != null && expectedKg != null;
    }

    @Override
    public boolean isInvalid(ExerciseSet exerciseSet) {
        Double kg = exerciseSet.getKilograms();
        Integer reps = exerciseSet.getReps();
        // Invalid when either actual value is missing; RPE and expected values are not checked.
        return kg == null || reps == null;
    }

    @Override
    public String toString(ExerciseSet exerciseSet) {
        // RPE is not included; 20.0 kilograms for 8 reps gives "20.0,8", and a missing value
        // appears as "null".
        return exerciseSet.getKilograms() + "," + exerciseSet.getReps();
    }

    @Override
    public boolean weightUnitIsEnabled() {
        return true;
    }

    @Override
    public boolean barTypeIsEnabled() {
        return false;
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
        // Weight is required, matching isInvalid, which rejects a set without kilograms.
        return false;
    }

    @Override
    public String getFirstInputFieldHeader(Context context, String weightUnitAbbreviation, String distanceUnitAbbreviation) {
        return weightUnitAbbreviation;
    }

    @Override
    public String getSecondInputFieldHeader(Context context) {
        return context.getString(R.string.all__reps);
    }

    @Override
    public boolean plateCalculatorEnabled() {
        return false;
    }

    @Override
    public boolean warmUpCalculatorEnabled() {
        return true;
    }

    @Override
    public boolean secondInputFieldIsOptional() {
        return false;
    }

    @Override
    public String getExerciseSetValuesOrExpectedValuesSummary(Context context, User user, ExerciseSet exerciseSet) {
        // Weight, reps and RPE each fall back to their expected value through the ExerciseSet
        // helpers.
        return FormatterHelper.getWeightAndRepsSummaryWithRpe(context, user, exerciseSet.getSetGroup().getExercise(),
                exerciseSet.getKilogramsOrExpectedKilograms(), exerciseSet.getRepsOrExpectedReps(), exerciseSet.getRpeOrExpectedRpe(), true);
    }

    @Override
    public String getExerciseSetSummary(Context context, User user, ExerciseSet exerciseSet) {
        // Weight and reps are actual values only, while RPE still goes through
        // getRpeOrExpectedRpe.
        return FormatterHelper.getWeightAndRepsSummaryWithRpe(context, user, exerciseSet.getSetGroup().getExercise(),
                exerciseSet.getKilograms(), exerciseSet.getReps(), exerciseSet.getRpeOrExpectedRpe(), true);
    }
}
