/*
 * Maps the exercise type stored as an ordinal on an Exercise or ExerciseSet to a behaviour object
 * from the common exercise_types package, and forwards field, summary, calculator and chart
 * questions to it. The nested ExerciseType enum defines the ordinal order and the display names,
 * and getTypeOfExercise turns each constant into a new strategy instance on every call. Most
 * forwarding methods call straight into the strategy, so they require a non-null argument. The
 * input-field and isInvalid methods instead return false or do nothing when no type can be
 * resolved.
 */
package io.sydarix.strong.util.helpers;

import android.content.Context;

import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.common.enums.LifetimeStatsType;
import io.sydarix.strong.common.enums.PersonalRecordType;
import io.sydarix.strong.common.exercise_types.AssistedBodyExerciseType;
import io.sydarix.strong.common.exercise_types.BarbellExerciseType;
import io.sydarix.strong.common.exercise_types.CardioExerciseType;
import io.sydarix.strong.common.exercise_types.DumbbellExerciseType;
import io.sydarix.strong.common.exercise_types.DurationExerciseType;
import io.sydarix.strong.common.exercise_types.NoPlateExerciseType;
import io.sydarix.strong.common.exercise_types.RepsOnlyExerciseType;
import io.sydarix.strong.common.exercise_types.WeightedBodyExerciseType;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;

import java.util.List;

public class ExerciseTypeHelper {

    /**
     * The constant order is the stored value: an exercise's exercise-type value is used as an
     * index into values(), so reordering or inserting constants changes how saved data is read.
     */
    public enum ExerciseType {
        BARBELL(R.string.exercise_type__type_barbell),
        DUMBBELL(R.string.exercise_type__type_dumbbell),
        NO_PLATE(R.string.exercise_type__machine),
        WEIGHTED_BODY_WEIGHT(R.string.exercise_type__weighted_body),
        ASSISTED_BODY_WEIGHT(R.string.exercise_type__assisted_body),
        REPS_ONLY(R.string.exercise_type__reps_only),
        CARDIO(R.string.exercise_type__cardio_exercise),
        DURATION(R.string.exercise_type__duration);

        private int nameResource;

        ExerciseType(int nameResource) {
            this.nameResource = nameResource;
        }

        public String getName(Context context) {
            return context.getString(nameResource);
        }
    }

    /**
     * Turns a list position from 0 to 7 into the ordinal of the constant in the same order; any
     * other position gives -1.
     */
    public static int mapPositionToExerciseType(int pos) {
        switch (pos) {
            case 0:
                return ExerciseType.BARBELL.ordinal();
            case 1:
                return ExerciseType.DUMBBELL.ordinal();
            case 2:
                return ExerciseType.NO_PLATE.ordinal();
            case 3:
                return ExerciseType.WEIGHTED_BODY_WEIGHT.ordinal();
            case 4:
                return ExerciseType.ASSISTED_BODY_WEIGHT.ordinal();
            case 5:
                return ExerciseType.REPS_ONLY.ordinal();
            case 6:
                return ExerciseType.CARDIO.ordinal();
            case 7:
                return ExerciseType.DURATION.ordinal();
        }
        return -1;
    }

    /**
     * Null input gives null; a stored value outside the enum's range throws
     * ArrayIndexOutOfBoundsException from the values() lookup.
     */
    public static io.sydarix.strong.common.exercise_types.ExerciseType getExerciseType(ExerciseSet exerciseSet) {
        if (exerciseSet == null) {
            return null;
        } else {
            return getTypeOfExercise(ExerciseType.values()[exerciseSet.getExerciseTypeValue()]);
        }
    }

    public static io.sydarix.strong.common.exercise_types.ExerciseType getExerciseType(Exercise exercise) {
        if (exercise == null) {
            return null;
        } else {
            return getTypeOfExercise(ExerciseType.values()[exercise.getExerciseTypeValue()]);
        }
    }

    public static boolean firstFieldIsEnabled(SetGroup setGroup) {
        return getExerciseType(setGroup.getExercise()).firstFieldIsEnabled();
    }

    public static void transferPreviousValuesToValues(ExerciseSet previousSet, ExerciseSet currentSet) {
        getExerciseType(previousSet).transferPreviousValuesToValues(previousSet, currentSet);
    }

    public static void transferPreviousValuesToExpectedValues(ExerciseSet previousSet, ExerciseSet currentSet) {
        getExerciseType(previousSet).transferPreviousValuesToExpectedValues(previousSet, currentSet);
    }

    public static boolean warmUpCalculatorEnabled(Exercise exercise) {
        return getExerciseType(exercise).warmUpCalculatorEnabled();
    }

    public static boolean plateCalculatorEnabled(ExerciseSet exerciseSet) {
        return getExerciseType(exerciseSet).plateCalculatorEnabled();
    }

    public static boolean barTypeEnabled(Exercise exercise) {
        return getExerciseType(exercise).barTypeIsEnabled();
    }

    public static boolean weightUnitEnabled(Exercise exercise) {
        return getExerciseType(exercise).weightUnitIsEnabled();
    }

    public enum DetailsColumn {
        ONE_RM(R.string.all__one_rep_max);

        private int stringResourceId;

        DetailsColumn(int stringId) {
            stringResourceId = stringId;
        }

        public String getHeader(Context context) {
            return context.getString(stringResourceId);
        }

        /**
         * Only ONE_RM has text: the set's one-rep-max string in the weight unit preferred for the
         * set's exercise; any other column gives an empty string.
         */
        public String getText(ExerciseSet exerciseSet, User user) {
            if (name().equals(ONE_RM.name())) {
                return exerciseSet.getXRMString(1, UnitHelper.getPreferredWeightUnitValue(user, exerciseSet.getSetGroup().getExercise()));
            } else {
                return "";
            }
        }
    }

    public static DetailsColumn[] getDetailsColumns(Exercise exercise) {
        return getExerciseType(exercise).getDetailsColumns();
    }

    public static PersonalRecordType[] getPersonalRecordTypes(Exercise exercise) {
        return getExerciseType(exercise).getPersonalRecordTypes();
    }

    public static LifetimeStatsType[] getLifetimeStatsTypes(Exercise exercise) {
        return getExerciseType(exercise).getLifetimeStatsTypes();
    }

    public static ChartType[] getChartTypes(Exercise exercise) {
        return getExerciseType(exercise).getChartTypes();
    }

    /**
     * Creates a new strategy object on each lookup, so no state is shared between calls.
     */
    private static io.sydarix.strong.common.exercise_types.ExerciseType getTypeOfExercise(ExerciseType exerciseType) {
        switch (exerciseType) {
            case BARBELL:
                return new BarbellExerciseType();
            case DUMBBELL:
                return new DumbbellExerciseType();
            case NO_PLATE:
                return new NoPlateExerciseType();
            case WEIGHTED_BODY_WEIGHT:
                return new WeightedBodyExerciseType();
            case ASSISTED_BODY_WEIGHT:
                return new AssistedBodyExerciseType();
            case REPS_ONLY:
                return new RepsOnlyExerciseType();
            case CARDIO:
                return new CardioExerciseType();
            case DURATION:
                return new DurationExerciseType();
        }
        return null;
    }

    /**
     * Delegates to the strategy of the set group's exercise to pick which of its sets are
     * highlighted.
     */
    public static List<ExerciseSet> getHighlight(SetGroup setGroup) {
        return getExerciseType(setGroup.getExercise()).getHighlights(setGroup);
    }

    public static boolean firstInputFieldIsEnabled(ExerciseSet exerciseSet) {
        return getExerciseType(exerciseSet).firstInputFieldIsEnabled();
    }

    /**
     * A null set resolves to a null strategy, and the early return keeps the strategy from being
     * used.
     */
    public static void transferExpectedValuesToValuesForFirstInputField(ExerciseSet exerciseSet) {
        io.sydarix.strong.common.exercise_types.ExerciseType exerciseType = getExerciseType(exerciseSet);
        if (exerciseSet == null){
            return;
        } else {
            exerciseType.transferExpectedValuesToValuesFirstInputField(exerciseSet);
        }
    }

    public static void transferExpectedValuesToValuesForSecondInputField(ExerciseSet exerciseSet) {
        io.sydarix.strong.common.exercise_types.ExerciseType exerciseType = getExerciseType(exerciseSet);
        if (exerciseSet == null){
            return;
        } else {
            exerciseType.transferExpectedValuesToValuesSecondInputField(exerciseSet);
        }
    }

    /**
     * The null check comes before the call, so short-circuiting keeps a null strategy from being
     * called; the same pattern applies to the boolean checks that follow.
     */
    public static boolean firstInputFieldHasExpectedValue(ExerciseSet exerciseSet) {
        io.sydarix.strong.common.exercise_types.ExerciseType exerciseType = getExerciseType(exerciseSet);
        return exerciseSet != null && exerciseType.firstInputFieldHasExpectedValue(exerciseSet);
    }

    public static boolean secondInputFieldHasExpectedValue(ExerciseSet exerciseSet) {
        io.sydarix.strong.common.exercise_types.ExerciseType exerciseType = getExerciseType(exerciseSet);
        return exerciseSet != null && exerciseType.secondInputFieldHasExpectedValue(exerciseSet);
    }

    public static boolean firstInputFieldIsOptional(ExerciseSet exerciseSet) {
        io.sydarix.strong.common.exercise_types.ExerciseType exerciseType = getExerciseType(exerciseSet);
        return exerciseSet != null && exerciseType.firstInputFieldIsOptional();
    }

    public static boolean secondInputFieldIsOptional(ExerciseSet exerciseSet) {
        io.sydarix.strong.common.exercise_types.ExerciseType exerciseType = getExerciseType(exerciseSet);
        return exerciseSet != null && exerciseType.secondInputFieldIsOptional();
    }

    public static boolean containsAllExpectedValuesOrValues(ExerciseSet exerciseSet) {
        io.sydarix.strong.common.exercise_types.ExerciseType exerciseType = getExerciseType(exerciseSet);
        return exerciseSet != null && exerciseType.containsAllExpectedValuesOrValues(exerciseSet);
    }

    public static boolean containsAllExpectedValues(ExerciseSet exerciseSet) {
        io.sydarix.strong.common.exercise_types.ExerciseType exerciseType = getExerciseType(exerciseSet);
        return exerciseSet != null && exerciseType.containsAllExpectedValues(exerciseSet);
    }

    /**
     * This check tests the resolved strategy instead of the set, which comes to the same result
     * because only a null set yields a null strategy.
     */
    public static boolean isInvalid(ExerciseSet exerciseSet) {
        io.sydarix.strong.common.exercise_types.ExerciseType exerciseType = getExerciseType(exerciseSet);
        return exerciseType != null && exerciseType.isInvalid(exerciseSet);
    }

    /**
     * Delegates to the strategy; a null set fails here because no null check is made.
     */
    public static String toString(ExerciseSet exerciseSet) {
        return getExerciseType(exerciseSet).toString(exerciseSet);
    }

    public static String getExerciseSetValuesOrExpectedValuesSummary(Context context, User user, ExerciseSet exerciseSet) {
        return getExerciseType(exerciseSet).getExerciseSetValuesOrExpectedValuesSummary(context, user, exerciseSet);
    }

    public static String getExerciseSetValuesSummary(Context context, User user, ExerciseSet exerciseSet) {
        return getExerciseType(exerciseSet).getExerciseSetSummary(context, user, exerciseSet);
    }

    /**
     * The two suffix texts are passed through to the strategy, which builds the first column
     * header.
     */
    public static String getFirstInputFieldHeader(Context context, Exercise exercise, String suffixText, String secondSuffixText) {
        return getExerciseType(exercise).getFirstInputFieldHeader(context, suffixText, secondSuffixText);
    }

    public static String getSecondInputFieldHeader(Context context, Exercise exercise) {
        return getExerciseType(exercise).getSecondInputFieldHeader(context);
    }

    public static String getExerciseTypeName(Context context, Exercise exercise) {
        return getExerciseType(exercise).getExerciseTypeName(context);
    }
}
