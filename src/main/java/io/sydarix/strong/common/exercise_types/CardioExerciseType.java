/*
 * Describes cardio sets measured by distance in meters and time in seconds: which records,
 * lifetime stats and charts apply, which set is highlighted, and how a set is validated,
 * serialized and summarized. Values from a previous set either become expected values, with the
 * actual values cleared, or are copied straight into the actual values. The per-field transfer
 * methods later copy one expected value into its actual value. The first input field is distance
 * and the second is time, both optional, so the presence checks pass when either measure is there
 * and a set is invalid only when both are missing.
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

public class CardioExerciseType extends ExerciseType {
    @Override
    public ExerciseTypeHelper.DetailsColumn[] getDetailsColumns() {
        // An empty array, not null, so code that loops over the columns shows none for cardio.
        return new ExerciseTypeHelper.DetailsColumn[]{};
    }

    @Override
    public PersonalRecordType[] getPersonalRecordTypes() {
        return new PersonalRecordType[]{
                PersonalRecordType.BEST_PACE,
                PersonalRecordType.MAX_DISTANCE,
                PersonalRecordType.MAX_DURATION
        };
    }

    @Override
    public LifetimeStatsType[] getLifetimeStatsTypes() {
        return new LifetimeStatsType[]{
                LifetimeStatsType.TOTAL_DISTANCE,
                LifetimeStatsType.TOTAL_DURATION
        };
    }

    @Override
    public ChartType[] getChartTypes() {
        return new ChartType[]{
                ChartType.BEST_SET_DISTANCE,
                ChartType.BEST_SET_DURATION
        };
    }

    @Override
    public List<ExerciseSet> getHighlights(SetGroup setGroup) {
        // Sets marked as personal records take precedence; otherwise the single set returned by
        // getBestPaceSet is highlighted.
        if (setGroup.hasPersonalRecords()) {
            return setGroup.getPersonalRecordSets();
        } else {
            // singletonList gives an immutable one-element list, and it holds null if
            // getBestPaceSet returns null.
            return Collections.singletonList(setGroup.getBestPaceSet());
        }
    }

    @Override
    public String getExerciseTypeName(Context context) {
        return context.getString(R.string.bodyparts__cardio);
    }

    @Override
    public void transferPreviousValuesToExpectedValues(ExerciseSet exerciseSet, ExerciseSet previousSet) {
        // Only transferring over time and distance. Leaving RPE blank.
        exerciseSet.setExpectedSeconds(previousSet.getSeconds());
        exerciseSet.setExpectedMeters(previousSet.getMeters());

        // Clearing comes after copying, so even when exerciseSet and previousSet are the same
        // object the expected values keep the old time and distance.
        exerciseSet.setSeconds(null);
        exerciseSet.setMeters(null);
    }

    @Override
    public void transferPreviousValuesToValues(ExerciseSet exerciseSet, ExerciseSet previousSet) {
        // Only transferring over duration and distance. Leaving RPE blank.
        exerciseSet.setSeconds(previousSet.getSeconds());
        // Nulls are copied as they are, and expected values are left untouched.
        exerciseSet.setMeters(previousSet.getMeters());
    }

    @Override
    public void transferExpectedValuesToValuesFirstInputField(ExerciseSet exerciseSet) {
        // The first input field is distance, so it maps to meters; a missing expected distance
        // sets meters to null.
        exerciseSet.setMeters(exerciseSet.getExpectedMeters());
    }

    @Override
    public void transferExpectedValuesToValuesSecondInputField(ExerciseSet exerciseSet) {
        exerciseSet.setSeconds(exerciseSet.getExpectedSeconds());
    }

    @Override
    public boolean firstInputFieldHasExpectedValue(ExerciseSet exerciseSet) {
        return exerciseSet.getExpectedMeters() != null;
    }

    @Override
    public boolean secondInputFieldHasExpectedValue(ExerciseSet exerciseSet) {
        return exerciseSet.getExpectedSeconds() != null;
    }

    @Override
    public boolean containsAllExpectedValuesOrValues(ExerciseSet exerciseSet) {
        Integer expectedSeconds = exerciseSet.getExpectedSeconds();
        Integer seconds = exerciseSet.getSeconds();
        Double expectedMeters = exerciseSet.getExpectedMeters();
        Double meters = exerciseSet.getMeters();

        // True when any one of the four values is non-null, since both fields are optional; for
        // example a set with only expectedMeters 5000.0 returns true.
        return expectedSeconds != null || seconds != null || expectedMeters != null || meters != null;
    }

    @Override
    public boolean containsAllExpectedValues(ExerciseSet exerciseSet) {
        Integer expectedSeconds = exerciseSet.getExpectedSeconds();
        Double expectedMeters = exerciseSet.getExpectedMeters();

        // Either expected value is enough, e.g. expectedSeconds 1200 with no expected meters
        // returns true.
        return expectedSeconds != null || expectedMeters != null;
    }

    @Override
    public boolean isInvalid(ExerciseSet exerciseSet) {
        Double meters = exerciseSet.getMeters();
        Integer seconds = exerciseSet.getSeconds();
        // Only actual values count: meters 3000.0 with seconds null is valid, and a set holding
        // only expected values is invalid.
        return meters == null && seconds == null;
    }

    @Override
    public String toString(ExerciseSet exerciseSet) {
        // String concatenation writes "null" for a missing value, so 5000.0 meters with no time
        // gives "5000.0,null".
        return exerciseSet.getMeters() + "," + exerciseSet.getSeconds();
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
        return true;
    }

    @Override
    public boolean firstInputFieldIsEnabled() {
        return true;
    }

    @Override
    public boolean firstInputFieldIsOptional() {
        return true;
    }

    @Override
    public String getFirstInputFieldHeader(Context context, String weightUnitAbbreviation, String distanceUnitAbbreviation) {
        // The weight unit is ignored; the header is the distance unit abbreviation passed in.
        return distanceUnitAbbreviation;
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
        return true;
    }

    @Override
    public String getExerciseSetValuesOrExpectedValuesSummary(Context context, User user, ExerciseSet exerciseSet) {
        Integer seconds = exerciseSet.getSeconds();
        Double meters = exerciseSet.getMeters();
        // Time and distance each fall back to their expected value on their own, so actual seconds
        // 600 with only expected meters 2000.0 shows 600 seconds and 2000.0 meters.
        Integer mainDisplaySeconds = (seconds == null) ? exerciseSet.getExpectedSeconds() : seconds;
        Double mainDisplayMeters = (meters == null) ? exerciseSet.getExpectedMeters() : meters;

        return FormatterHelper.getSecondsOrMetersSummary(context, user, exerciseSet.getSetGroup().getExercise(),
                mainDisplaySeconds, mainDisplayMeters);
    }

    @Override
    public String getExerciseSetSummary(Context context, User user, ExerciseSet exerciseSet) {
        // Only actual values are passed, with no fallback to expected values.
        return FormatterHelper.getSecondsOrMetersSummary(context, user, exerciseSet.getSetGroup().getExercise(),
                exerciseSet.getSeconds(), exerciseSet.getMeters());
    }
}
