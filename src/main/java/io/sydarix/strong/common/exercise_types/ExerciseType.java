/*
 * Defines the contract every exercise type implements: which records, stats, charts and details
 * columns apply, how values move between a previous set, expected values and actual values, how a
 * set is validated, labelled and summarized, and which log inputs and calculators are enabled.
 * Every member is abstract, so a concrete type has to supply all of them.
 */
package io.sydarix.strong.common.exercise_types;

import android.content.Context;

import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.common.enums.LifetimeStatsType;
import io.sydarix.strong.common.enums.PersonalRecordType;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;

import java.util.List;

public abstract class ExerciseType {
    public abstract ExerciseTypeHelper.DetailsColumn[] getDetailsColumns();

    public abstract PersonalRecordType[] getPersonalRecordTypes();

    public abstract LifetimeStatsType[] getLifetimeStatsTypes();

    public abstract ChartType[] getChartTypes();

    public abstract List<ExerciseSet> getHighlights(SetGroup setGroup);

    public abstract String getExerciseTypeName(Context context);

    /**
     * The cardio, duration, dumbbell and no-plate types copy the previous set's values into the
     * expected fields and then clear the matching actual fields.
     */
    public abstract void transferPreviousValuesToExpectedValues(ExerciseSet exerciseSet, ExerciseSet previousSet);

    public abstract void transferPreviousValuesToValues(ExerciseSet exerciseSet, ExerciseSet previousSet);

    /**
     * Copies the expected value of one input field into its actual value; depending on the type,
     * the first field is weight or distance and the second is reps or time.
     */
    public abstract void transferExpectedValuesToValuesFirstInputField(ExerciseSet exerciseSet);

    public abstract void transferExpectedValuesToValuesSecondInputField(ExerciseSet exerciseSet);

    public abstract boolean firstInputFieldHasExpectedValue(ExerciseSet exerciseSet);

    public abstract boolean secondInputFieldHasExpectedValue(ExerciseSet exerciseSet);

    public abstract boolean containsAllExpectedValuesOrValues(ExerciseSet exerciseSet);

    public abstract boolean containsAllExpectedValues(ExerciseSet exerciseSet);

    /**
     * True when the actual values are not enough for the type, e.g. a missing weight or reps for
     * the weight-based types.
     */
    public abstract boolean isInvalid(ExerciseSet exerciseSet);

    public abstract boolean weightUnitIsEnabled();

    public abstract boolean barTypeIsEnabled();

    public abstract boolean firstFieldIsEnabled();

    public abstract boolean firstInputFieldIsEnabled();

    public abstract boolean firstInputFieldIsOptional();

    public abstract String getFirstInputFieldHeader(Context context, String weightUnitAbbreviation, String distanceUnitAbbreviation);

    public abstract String getSecondInputFieldHeader(Context context);

    public abstract boolean plateCalculatorEnabled();

    public abstract boolean warmUpCalculatorEnabled();

    public abstract boolean secondInputFieldIsOptional();

    public abstract String getExerciseSetValuesOrExpectedValuesSummary(Context context, User user, ExerciseSet exerciseSet);

    public abstract String getExerciseSetSummary(Context context, User user, ExerciseSet exerciseSet);

    /**
     * An overload taking a set, separate from Object.toString; implementations join the actual
     * values with a comma, or give the seconds alone for duration.
     */
    public abstract String toString(ExerciseSet exerciseSet);
}
