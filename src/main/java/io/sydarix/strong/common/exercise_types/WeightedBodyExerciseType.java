/*
 * Describes an exercise type for bodyweight movements with optional added weight. It builds on
 * RPEExerciseType: the first field holds the added weight in the user's unit, and the second field
 * holds the required reps. Each transfer override first calls the superclass version, then handles
 * kilograms and reps itself. Summaries go through FormatterHelper with RPE. Records, lifetime
 * stats and charts are measured on the added weight rather than on total load.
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

public class WeightedBodyExerciseType extends RPEExerciseType {

    @Override
    public String getExerciseTypeName(Context context) {
        return context.getString(R.string.exercise_type__weighted_body);
    }

    @Override
    public boolean secondInputFieldIsOptional() {
        return false;
    }

    /**
     * No plate calculator, warm-up calculator or bar type applies; only the weight field and its
     * unit are turned on.
     */
    @Override
    public boolean plateCalculatorEnabled() {
        return false;
    }

    @Override
    public boolean firstInputFieldIsEnabled() {
        return true;
    }

    @Override
    public boolean warmUpCalculatorEnabled() {
        return false;
    }

    @Override
    public boolean firstFieldIsEnabled() {
        return true;
    }

    @Override
    public boolean barTypeIsEnabled() {
        return false;
    }

    @Override
    public boolean weightUnitIsEnabled() {
        return true;
    }

    /**
     * Depends only on expected kilograms, independently of whether expected reps exist.
     */
    @Override
    public boolean firstInputFieldHasExpectedValue(ExerciseSet exerciseSet) {
        return exerciseSet.getExpectedKilograms() != null;
    }

    /**
     * The superclass step runs first, then the previous weight and reps become targets and the
     * actual values are cleared. For example, a previous set of 10 kg x 8 leaves expected 10/8 and
     * actual null/null.
     */
    @Override
    public void transferPreviousValuesToExpectedValues(ExerciseSet exerciseSet, ExerciseSet previousExerciseSet) {
        super.transferPreviousValuesToExpectedValues(exerciseSet, previousExerciseSet);
        exerciseSet.setExpectedKilograms(previousExerciseSet.getKilograms());
        exerciseSet.setExpectedReps(previousExerciseSet.getReps());
        exerciseSet.setKilograms(null);
        exerciseSet.setReps(null);
    }

    /**
     * Copies the previous set's actual weight and reps after the superclass step; expected values
     * are not changed by this override.
     */
    @Override
    public void transferPreviousValuesToValues(ExerciseSet exerciseSet, ExerciseSet previousExerciseSet) {
        super.transferPreviousValuesToValues(exerciseSet, previousExerciseSet);
        exerciseSet.setKilograms(previousExerciseSet.getKilograms());
        exerciseSet.setReps(previousExerciseSet.getReps());
    }

    /**
     * A null expected weight clears the actual weight as well.
     */
    @Override
    public void transferExpectedValuesToValuesFirstInputField(ExerciseSet exerciseSet) {
        exerciseSet.setKilograms(exerciseSet.getExpectedKilograms());
    }

    /**
     * The superclass step runs before reps are copied from expected to actual.
     */
    @Override
    public void transferExpectedValuesToValuesSecondInputField(ExerciseSet exerciseSet) {
        super.transferExpectedValuesToValuesSecondInputField(exerciseSet);
        exerciseSet.setReps(exerciseSet.getExpectedReps());
    }

    @Override
    public boolean secondInputFieldHasExpectedValue(ExerciseSet exerciseSet) {
        return exerciseSet.getExpectedReps() != null;
    }

    /**
     * Added weight may be left empty, which is how a plain bodyweight set is logged.
     */
    @Override
    public boolean firstInputFieldIsOptional() {
        return true;
    }

    /**
     * Only reps decide the result. A set with an expected weight but no reps in either slot
     * returns false.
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
     * A missing weight does not make the set invalid; only null reps does.
     */
    @Override
    public boolean isInvalid(ExerciseSet exerciseSet) {
        return exerciseSet.getReps() == null;
    }

    @Override
    public String toString(ExerciseSet exerciseSet) {
        return exerciseSet.getKilograms() + "," + exerciseSet.getReps();
    }

    @Override
    public String getFirstInputFieldHeader(Context context, String weightUnitString, String distanceUnitString) {
        // Prefixes the unit with a plus, for example "kg" becomes "(+kg)", marking the value as
        // weight on top of the body.
        return "(+" + weightUnitString  + ")";
    }

    @Override
    public String getSecondInputFieldHeader(Context context) {
        return context.getString(R.string.all__reps);
    }

    /**
     * Each value uses its actual-or-expected getter, so a set that has not been logged yet shows
     * its targets for weight, reps and RPE.
     */
    @Override
    public String getExerciseSetValuesOrExpectedValuesSummary(Context context, User currentUser, ExerciseSet exerciseSet) {
        return FormatterHelper.getRepsAndOrWeightSummaryWithRpe(context, currentUser, exerciseSet.getSetGroup().getExercise(), exerciseSet.getKilogramsOrExpectedKilograms(), exerciseSet.getRepsOrExpectedReps(), exerciseSet.getRpeOrExpectedRpe(), true);
    }

    /**
     * Weight and reps come only from logged values, while RPE still falls back to the expected
     * value.
     */
    @Override
    public String getExerciseSetSummary(Context context, User currentUser, ExerciseSet exerciseSet) {
        return FormatterHelper.getRepsAndOrWeightSummaryWithRpe(context, currentUser, exerciseSet.getSetGroup().getExercise(), exerciseSet.getKilograms(), exerciseSet.getReps(), exerciseSet.getRpeOrExpectedRpe(), true);
    }

    @Override
    public ExerciseTypeHelper.DetailsColumn[] getDetailsColumns() {
        return new ExerciseTypeHelper.DetailsColumn[]{};
    }

    /**
     * Same rule as the reps-only type: records first, otherwise the single max-reps set.
     */
    @Override
    public List<ExerciseSet> getHighlights(SetGroup setGroup) {
        if (setGroup.hasPersonalRecords()) {
            return setGroup.getPersonalRecordSets();
        }
        return Collections.singletonList(setGroup.getMaxRepsSet());
    }

    /**
     * Volume and weight records use the added weight, alongside max reps.
     */
    @Override
    public PersonalRecordType[] getPersonalRecordTypes() {
        return new PersonalRecordType[] {
                PersonalRecordType.MAX_VOLUME_ADDED,
                PersonalRecordType.MAX_REPS,
                PersonalRecordType.MAX_WEIGHT_ADDED
        };
    }

    @Override
    public LifetimeStatsType[] getLifetimeStatsTypes() {
        return new LifetimeStatsType[] {
                LifetimeStatsType.TOTAL_REPS,
                LifetimeStatsType.TOTAL_WEIGHT_ADDED
        };
    }

    @Override
    public ChartType[] getChartTypes() {
        return new ChartType[] {
                ChartType.TOTAL_VOLUME_ADDED,
                ChartType.BEST_SET_REPS,
                ChartType.TOTAL_REPS
        };
    }
}
