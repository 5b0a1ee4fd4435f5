/*
 * Describes weight-and-reps sets without the RPE transfers: it extends ExerciseType directly, so
 * values move between previous, expected and actual kilograms and reps only, and RPE fields are
 * never written here. Records, stats, charts, the one-rep-max details column, validation and
 * summaries match DumbbellExerciseType, but bar type and the plate calculator are enabled. Its
 * display name comes from the exercise_type__machine string resource.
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

public class NoPlateExerciseType extends ExerciseType {
    @Override
    public ExerciseTypeHelper.DetailsColumn[] getDetailsColumns() {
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
            // Without personal records, the single set from getBest1RMSet is highlighted.
            return Collections.singletonList(setGroup.getBest1RMSet());
        }
    }

    @Override
    public String getExerciseTypeName(Context context) {
        return context.getString(R.string.exercise_type__machine);
    }

    @Override
    public void transferPreviousValuesToExpectedValues(ExerciseSet exerciseSet, ExerciseSet previousSet) {
        exerciseSet.setExpectedKilograms(previousSet.getKilograms());
        exerciseSet.setExpectedReps(previousSet.getReps());

        // Actual values are cleared only after the copy, so the expected values keep the old
        // numbers even if both arguments are the same set; RPE is not touched.
        exerciseSet.setKilograms(null);
        exerciseSet.setReps(null);
    }

    @Override
    public void transferPreviousValuesToValues(ExerciseSet exerciseSet, ExerciseSet previousSet) {
        // Copies weight and reps as they are, nulls included, leaving RPE and expected values
        // alone.
        exerciseSet.setKilograms(previousSet.getKilograms());
        exerciseSet.setReps(previousSet.getReps());
    }

    @Override
    public void transferExpectedValuesToValuesFirstInputField(ExerciseSet exerciseSet) {
        exerciseSet.setKilograms(exerciseSet.getExpectedKilograms());
    }

    @Override
    public void transferExpectedValuesToValuesSecondInputField(ExerciseSet exerciseSet) {
        // Unlike RPEExerciseType, nothing happens to RPE here, so any expected RPE stays in place.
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

        // Each pair needs one of its actual or expected values: expectedReps 5 with kilograms 60.0
        // returns true, while 60.0 kilograms alone returns false.
        return (expectedReps != null || reps != null) && (expectedKg != null || kg != null);
    }

    @Override
    public boolean containsAllExpectedValues(ExerciseSet exerciseSet) {
        Integer expectedReps = exerciseSet.getExpectedReps();
        Double expectedKg = exerciseSet.getExpectedKilograms();

        // Both expected values must be present.
        return expectedReps != null && expectedKg != null;
    }

    @Override
    public boolean isInvalid(ExerciseSet exerciseSet) {
        Double kg = exerciseSet.getKilograms();
        Integer reps = exerciseSet.getReps();
        // Invalid as soon as kilograms or reps is missing; expected values do not count.
        return kg == null || reps == null;
    }

    @Override
    public String toString(ExerciseSet exerciseSet) {
        // Joins actual values with a comma, e.g. "60.0,5"; a missing one appears as "null".
        return exerciseSet.getKilograms() + "," + exerciseSet.getReps();
    }

    @Override
    public boolean weightUnitIsEnabled() {
        return true;
    }

    @Override
    public boolean barTypeIsEnabled() {
        // Bar type and, below, the plate calculator are the settings that differ from
        // DumbbellExerciseType.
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
        // Both input fields are required, consistent with isInvalid.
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
        return true;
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
        // Actual weight and reps, but RPE still falls back through getRpeOrExpectedRpe, so a
        // summary can show an RPE that this type never writes itself.
        return FormatterHelper.getWeightAndRepsSummaryWithRpe(context, user, exerciseSet.getSetGroup().getExercise(),
                exerciseSet.getKilograms(), exerciseSet.getReps(), exerciseSet.getRpeOrExpectedRpe(), true);
    }
}
