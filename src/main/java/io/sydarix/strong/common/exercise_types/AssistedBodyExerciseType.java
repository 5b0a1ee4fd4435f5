/*
 * Defines how sets of an assisted bodyweight exercise behave: reps are required, and the weight
 * field is optional and headed as a negative unit. It overrides RPEExerciseType hooks that move
 * values between a set's previous, expected and actual fields. It also judges whether a set is
 * complete, formats set summaries and lists the records, stats and charts that apply. Each
 * transfer method that calls super does so first, so the parent's part runs before kilograms and
 * reps are copied.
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

public class AssistedBodyExerciseType extends RPEExerciseType {

    /**
     * Turns the previous set's actual kilograms and reps into this set's targets and clears the
     * actual values. For example, a previous 20 kg x 8 becomes expected 20 kg x 8, with both
     * actual values null.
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
     * Copies the previous actual kilograms and reps straight into this set's actual values and
     * leaves the expected values as they were.
     */
    @Override
    public void transferPreviousValuesToValues(ExerciseSet currentSet, ExerciseSet previousSet) {
        super.transferPreviousValuesToValues(currentSet, previousSet);

        currentSet.setKilograms(previousSet.getKilograms());
        currentSet.setReps(previousSet.getReps());
    }

    /**
     * Fills only the weight from its expected value. Unlike the second field, this makes no super
     * call.
     */
    @Override
    public void transferExpectedValuesToValuesFirstInputField(ExerciseSet set) {
        set.setKilograms(set.getExpectedKilograms());
    }

    /**
     * Runs the parent's second-field transfer, then copies the expected reps into reps.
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
     * Weight is optional here, so only reps, actual or expected, decide completeness. For example,
     * expected reps of 8 with no weight at all counts as complete.
     */
    @Override
    public boolean containsAllExpectedValuesOrValues(ExerciseSet set) {
        return  (set.getExpectedReps() != null || set.getReps() != null);
    }

    /**
     * Expected reps alone are enough; an expected weight is not needed.
     */
    @Override
    public boolean containsAllExpectedValues(ExerciseSet set) {
        return set.getExpectedReps() != null;
    }

    /**
     * A set is invalid only when it has no reps; a missing weight is allowed.
     */
    @Override
    public boolean isInvalid(ExerciseSet set) {
        return set.getReps() == null;
    }

    /**
     * Joins kilograms and reps with a comma; a missing weight is written as the text null, e.g.
     * "null,8".
     */
    @Override
    public String toString(ExerciseSet set) {
        return set.getKilograms() +","+ set.getReps();
    }

    /**
     * Wraps the unit in a minus sign and parentheses, e.g. "kg" gives "(-kg)".
     */
    @Override
    public String getFirstInputFieldHeader(Context context, String weightUnit, String expectedWeightUnit) {
        return "(-"+weightUnit+")";
    }

    @Override
    public String getSecondInputFieldHeader(Context context) {
        return context.getString(R.string.all__reps);
    }

    @Override
    public String getExerciseTypeName(Context context) {
        return context.getString(R.string.exercise_type__assisted_body);
    }

    /**
     * Builds the summary with the reps-and-or-weight formatter. For kilograms, reps and RPE it
     * uses each actual value, or its expected value when the actual one is missing.
     */
    @Override
    public String getExerciseSetValuesOrExpectedValuesSummary(Context context, User user, ExerciseSet set) {
        return FormatterHelper.getRepsAndOrWeightSummaryWithRpe(context, user, set.getSetGroup().getExercise(), set.getKilogramsOrExpectedKilograms(), set.getRepsOrExpectedReps(), set.getRpeOrExpectedRpe(),false);
    }

    /**
     * Uses the same formatter, but with only the actual kilograms, reps and RPE, with no expected
     * fallback.
     */
    @Override
    public String getExerciseSetSummary(Context context, User user, ExerciseSet set) {
        return FormatterHelper.getRepsAndOrWeightSummaryWithRpe(context, user, set.getSetGroup().getExercise(), set.getKilograms(), set.getReps(), set.getRpe(),false);
    }

    /**
     * Returns an empty array, so this type shows no extra details columns.
     */
    @Override
    public ExerciseTypeHelper.DetailsColumn[] getDetailsColumns() {
        return new ExerciseTypeHelper.DetailsColumn[]{};
    }

    /**
     * Max reps is the only record tracked for this type.
     */
    @Override
    public PersonalRecordType[] getPersonalRecordTypes() {
        return new PersonalRecordType[] {PersonalRecordType.MAX_REPS};
    }

    @Override
    public LifetimeStatsType[] getLifetimeStatsTypes() {
        // Lifetime stats add up reps and the assisted weight rather than volume.
        return new LifetimeStatsType[] {LifetimeStatsType.TOTAL_REPS, LifetimeStatsType.TOTAL_WEIGHT_ASSISTED};
    }

    @Override
    public ChartType[] getChartTypes() {
        return new ChartType[]{ChartType.BEST_SET_REPS, ChartType.TOTAL_REPS};
    }

    /**
     * Shows the set group's record sets when it has any. Otherwise it shows a one-element list
     * holding the group's max-reps set.
     */
    @Override
    public List<ExerciseSet> getHighlights(SetGroup setGroup) {
        if (setGroup.hasPersonalRecords()) {
            return setGroup.getPersonalRecordSets();
        } else {
            return Collections.singletonList(setGroup.getMaxRepsSet());
        }
    }

    /**
     * Bar type, plate calculator and warm-up calculator are all off for this type, while the
     * weight field and its unit stay on.
     */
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

    /**
     * Optional weight matches the completeness and validity checks above, which look only at reps.
     */
    @Override
    public boolean firstInputFieldIsOptional() {
        return true;
    }

    @Override
    public boolean plateCalculatorEnabled() {
        return false;
    }

    /**
     * Reps are required, in line with isInvalid.
     */
    @Override
    public boolean secondInputFieldIsOptional() {
        return false;
    }

    @Override
    public boolean warmUpCalculatorEnabled() {
        return false;
    }

    @Override
    public boolean weightUnitIsEnabled() {
        return true;
    }
}
