/*
 * Describes sets measured by time alone: only seconds are transferred, checked and serialized, and
 * the first input field is disabled with a not-available header. Records, stats and charts are
 * limited to duration, and without personal records the highlighted set is the one from
 * getMaxSecondsSet. A previous set's seconds either become the expected seconds, clearing the
 * actual seconds, or are copied straight into the actual seconds; the second-field transfer then
 * copies expected seconds into seconds. Summaries use the same seconds-or-meters formatter as
 * cardio.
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

public class DurationExerciseType extends ExerciseType {
    @Override
    public ExerciseTypeHelper.DetailsColumn[] getDetailsColumns() {
        return new ExerciseTypeHelper.DetailsColumn[]{};
    }

    @Override
    public PersonalRecordType[] getPersonalRecordTypes() {
        return new PersonalRecordType[]{PersonalRecordType.MAX_DURATION};
    }

    @Override
    public LifetimeStatsType[] getLifetimeStatsTypes() {
        return new LifetimeStatsType[]{LifetimeStatsType.TOTAL_DURATION};
    }

    @Override
    public ChartType[] getChartTypes() {
        return new ChartType[]{ChartType.BEST_SET_DURATION};
    }

    @Override
    public List<ExerciseSet> getHighlights(SetGroup setGroup) {
        if (setGroup.hasPersonalRecords()) {
            return setGroup.getPersonalRecordSets();
        } else {
            // Immutable one-element list; it holds null if getMaxSecondsSet returns null.
            return Collections.singletonList(setGroup.getMaxSecondsSet());
        }
    }

    @Override
    public String getExerciseTypeName(Context context) {
        return context.getString(R.string.exercise_type__duration);
    }

    @Override
    public void transferPreviousValuesToExpectedValues(ExerciseSet exerciseSet, ExerciseSet previousSet) {
        // Only transferring over duration. Leaving RPE blank.
        exerciseSet.setExpectedSeconds(previousSet.getSeconds());

        // Cleared after copying, so the expected seconds keep the old value even when both
        // arguments are the same set.
        exerciseSet.setSeconds(null);
    }

    @Override
    public void transferPreviousValuesToValues(ExerciseSet exerciseSet, ExerciseSet previousSet) {
        // Only transferring over duration. Leaving RPE blank.
        exerciseSet.setSeconds(previousSet.getSeconds());
    }

    /**
     * The first input field is disabled for this type, so there is no value to move into.
     */
    @Override
    public void transferExpectedValuesToValuesFirstInputField(ExerciseSet exerciseSet) {
        // Do nothing intentionally
    }

    @Override
    public void transferExpectedValuesToValuesSecondInputField(ExerciseSet exerciseSet) {
        exerciseSet.setSeconds(exerciseSet.getExpectedSeconds());
    }

    @Override
    public boolean firstInputFieldHasExpectedValue(ExerciseSet exerciseSet) {
        // Always false, since this type keeps no expected value for the disabled first field.
        return false;
    }

    @Override
    public boolean secondInputFieldHasExpectedValue(ExerciseSet exerciseSet) {
        return exerciseSet.getExpectedSeconds() != null;
    }

    @Override
    public boolean containsAllExpectedValuesOrValues(ExerciseSet exerciseSet) {
        Integer expectedSeconds = exerciseSet.getExpectedSeconds();
        Integer seconds = exerciseSet.getSeconds();

        // True when either the actual or the expected seconds is set.
        return expectedSeconds != null || seconds != null;
    }

    @Override
    public boolean containsAllExpectedValues(ExerciseSet exerciseSet) {
        Integer expectedSeconds = exerciseSet.getExpectedSeconds();

        return expectedSeconds != null;
    }

    @Override
    public boolean isInvalid(ExerciseSet exerciseSet) {
        Integer seconds = exerciseSet.getSeconds();
        // Only actual seconds count; a set with just expected seconds is invalid.
        return seconds == null;
    }

    @Override
    public String toString(ExerciseSet exerciseSet) {
        // String.valueOf turns a missing value into "null"; 90 seconds gives "90".
        return String.valueOf(exerciseSet.getSeconds());
    }

    @Override
    public boolean weightUnitIsEnabled() {
        return false;
    }

    @Override
    public boolean barTypeIsEnabled() {
        return false;
    }

    @Override
    public boolean firstFieldIsEnabled() {
        return false;
    }

    @Override
    public boolean firstInputFieldIsEnabled() {
        return false;
    }

    @Override
    public boolean firstInputFieldIsOptional() {
        // The disabled first field counts as optional, while the time field is required; isInvalid
        // checks only seconds.
        return true;
    }

    @Override
    public String getFirstInputFieldHeader(Context context, String weightUnitAbbreviation, String distanceUnitAbbreviation) {
        return context.getString(R.string.log_workout__not_available);
    }

    @Override
    public String getSecondInputFieldHeader(Context context) {
        return context.getString(R.string.log_workout__time);
    }

    @Override
    public boolean plateCalculatorEnabled() {
        return false;
    }

    @Override
    public boolean warmUpCalculatorEnabled() {
        return false;
    }

    @Override
    public boolean secondInputFieldIsOptional() {
        return false;
    }

    @Override
    public String getExerciseSetValuesOrExpectedValuesSummary(Context context, User user, ExerciseSet exerciseSet) {
        Integer seconds = exerciseSet.getSeconds();
        Double meters = exerciseSet.getMeters();
        // Meters are passed too, with the same fallback, though this type's transfer methods only
        // ever write seconds.
        Integer mainDisplaySeconds = (seconds == null) ? exerciseSet.getExpectedSeconds() : seconds;
        Double mainDisplayMeters = (meters == null) ? exerciseSet.getExpectedMeters() : meters;

        return FormatterHelper.getSecondsOrMetersSummary(context, user, exerciseSet.getSetGroup().getExercise(),
                mainDisplaySeconds, mainDisplayMeters);
    }

    @Override
    public String getExerciseSetSummary(Context context, User user, ExerciseSet exerciseSet) {
        // Actual values only, with no fallback.
        return FormatterHelper.getSecondsOrMetersSummary(context, user, exerciseSet.getSetGroup().getExercise(),
                exerciseSet.getSeconds(), exerciseSet.getMeters());
    }
}
