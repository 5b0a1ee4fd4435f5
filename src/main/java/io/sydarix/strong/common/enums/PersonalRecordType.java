/*
 * Describes each kind of personal record an exercise set can hold, and how to test whether a set
 * qualifies, decide whether one set beats another, turn the value into text and sort sets by it.
 * Each constant overrides the abstract methods. getBestExerciseSet walks a set group's completed
 * non-warm-up sets, starting from null and keeping whichever set newExerciseSetIsBetterThanOld
 * prefers. sortDescending orders a copy of a list by the integer key from getKeyValueInt. The two
 * _ADDED constants reuse MAX_VOLUME and MAX_WEIGHT for text and keys but carry their own full-name
 * resources, and every constant is written to a Parcel as its ordinal.
 */
package io.sydarix.strong.common.enums;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import io.sydarix.strong.R;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.util.formatters.DistanceFormatter;
import io.sydarix.strong.util.formatters.DurationFormatter;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.formatters.WeightFormatter;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;
import io.sydarix.strong.util.helpers.UnitHelper;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public enum PersonalRecordType implements Parcelable {
    /**
     * Ranks by rep count and breaks ties with the heavier weight; the sort key is the raw rep
     * count.
     */
    MAX_REPS(R.string.exercise_records__max_reps_pretty_name, R.string.exercise_records__max_reps_full_pretty_name) {
        // Plain rep count with no unit, so 12 reps gives "12"; format returns the pluralised form
        // instead.
        @Override
        public String getValueAsString(Context context, User preferencesUser, ExerciseSet exerciseSet) {
            return exerciseSet.getReps() + "";
        }

        // Same pattern as every other constant: a valid new set beats an invalid old one
        // (including null, since isCompleted rejects null), an invalid new set never wins, and the
        // values are compared only when both sets are valid.
        @Override
        public boolean newExerciseSetIsBetterThanOld(ExerciseSet newExerciseSet, ExerciseSet oldExerciseSet) {
            if (isValid(newExerciseSet) && !isValid(oldExerciseSet))
                return true;
            else if (!isValid(newExerciseSet))
                return false;

            if (newExerciseSet.getReps() > oldExerciseSet.getReps())
                return true;

            // On equal reps the heavier set wins, and a set with kilograms beats one without; 10
            // reps at 60 kg beats 10 reps at 50 kg, while two sets of 10 at 50 kg return false, so
            // the earlier set keeps the record.
            if (Objects.equals(newExerciseSet.getReps(), oldExerciseSet.getReps()) && newExerciseSet.getKilograms() != null) {
                return oldExerciseSet.getKilograms() == null ||
                        (oldExerciseSet.getKilograms() != null &&
                                newExerciseSet.getKilograms() > oldExerciseSet.getKilograms());
            }
            return false;
        }

        @Override
        public boolean isValid(ExerciseSet exerciseSet) {
            // Needs a completed non-warm-up set with at least one rep; weight is not required for
            // this record.
            return isCompleted(exerciseSet) &&
                    exerciseSet.getReps() != null &&
                    exerciseSet.getReps() > 0;
        }

        @Override
        public String format(Context context, User preferencesUser, ExerciseSet exerciseSet) {
            // getQuantityString picks the plural form from the rep count and also passes that
            // count as the format argument.
            return context.getResources().getQuantityString(R.plurals.all__reps, exerciseSet.getReps(), exerciseSet.getReps());
        }

        @Override
        protected int getKeyValueInt(ExerciseSet exerciseSet) {
            return exerciseSet.getReps();
        }
    },
    /**
     * Ranks by getVolume(), shown in the user's preferred weight unit for the set's exercise.
     */
    MAX_VOLUME(R.string.exercise_records__max_volume_pretty_name, R.string.exercise_records__max_volume_full_pretty_name) {
        @Override
        public String getValueAsString(Context context, User preferencesUser, ExerciseSet exerciseSet) {
            // Goes from the set to its group to its exercise so the unit preference is resolved
            // per exercise; the unit title is lower-cased and appended after a space.
            Exercise exercise = exerciseSet.getSetGroup().getExercise();
            String weightUnitTitle = UnitHelper.getWeightUnitTitle(context, preferencesUser, exercise).toLowerCase();
            return WeightFormatter.getInstance().getKilogramsAsString(exerciseSet.getVolume(), UnitHelper.getPreferredWeightUnitValue(preferencesUser, exercise), false) + " " + weightUnitTitle;
        }

        @Override
        public boolean newExerciseSetIsBetterThanOld(ExerciseSet newExerciseSet, ExerciseSet oldExerciseSet) {
            if (isValid(newExerciseSet) && !isValid(oldExerciseSet))
                return true;
            else if (!isValid(newExerciseSet))
                return false;

            // Strictly greater, so an equal volume found later in a group does not replace the
            // current best.
            return newExerciseSet.getVolume() > oldExerciseSet.getVolume();
        }

        @Override
        public boolean isValid(ExerciseSet exerciseSet) {
            // Besides a completed non-warm-up set, this needs positive kilograms and positive
            // reps.
            return isCompleted(exerciseSet) &&
                    exerciseSet.getKilograms() != null &&
                    exerciseSet.getKilograms() > 0 &&
                    exerciseSet.getReps() != null &&
                    exerciseSet.getReps() > 0;
        }

        @Override
        public String format(Context context, User preferencesUser, ExerciseSet exerciseSet) {
            return getValueAsString(context, preferencesUser, exerciseSet);
        }

        @Override
        protected int getKeyValueInt(ExerciseSet exerciseSet) {
            // The volume is rounded to a whole number for sorting, so 1502.6 becomes 1503, and
            // volumes that round to the same integer sort as equal.
            return (int) Math.round(exerciseSet.getVolume());
        }
    },

    /**
     * Uses the same validity and ranking as MAX_VOLUME and delegates text and sort key to it; only
     * the full-name resource differs.
     */
    MAX_VOLUME_ADDED(R.string.exercise_records__max_volume_pretty_name, R.string.exercise_records__max_volume_added_full_name) {
        @Override
        public String getValueAsString(Context context, User preferencesUser, ExerciseSet exerciseSet) {
            return PersonalRecordType.MAX_VOLUME.getValueAsString(context, preferencesUser, exerciseSet);
        }

        @Override
        public boolean newExerciseSetIsBetterThanOld(ExerciseSet newExerciseSet, ExerciseSet oldExerciseSet) {
            if (isValid(newExerciseSet) && !isValid(oldExerciseSet))
                return true;
            else if (!isValid(newExerciseSet))
                return false;

            return newExerciseSet.getVolume() > oldExerciseSet.getVolume();
        }

        @Override
        public boolean isValid(ExerciseSet exerciseSet) {
            return isCompleted(exerciseSet) &&
                    exerciseSet.getKilograms() != null &&
                    exerciseSet.getKilograms() > 0 &&
                    exerciseSet.getReps() != null &&
                    exerciseSet.getReps() > 0;
        }

        @Override
        public String format(Context context, User preferencesUser, ExerciseSet exerciseSet) {
            return PersonalRecordType.MAX_VOLUME.format(context, preferencesUser, exerciseSet);
        }

        @Override
        protected int getKeyValueInt(ExerciseSet exerciseSet) {
            return PersonalRecordType.MAX_VOLUME.getKeyValueInt(exerciseSet);
        }
    },

    /**
     * Ranks by kilograms, then by reps at equal weight; format shows the set's full value summary
     * from ExerciseTypeHelper, not just the weight.
     */
    MAX_WEIGHT(R.string.exercise_records__max_weight_pretty_name, R.string.exercise_records__max_weight_full_pretty_name) {
        @Override
        public String getValueAsString(Context context, User preferencesUser, ExerciseSet exerciseSet) {
            Exercise exercise = exerciseSet.getSetGroup().getExercise();
            String weightUnitTitle = UnitHelper.getWeightUnitTitle(context, preferencesUser, exercise).toLowerCase();
            return WeightFormatter.getInstance().getKilogramsAsString(exerciseSet.getKilograms(), UnitHelper.getPreferredWeightUnitValue(preferencesUser, exercise), false) + " " + weightUnitTitle;
        }

        @Override
        public boolean newExerciseSetIsBetterThanOld(ExerciseSet newExerciseSet, ExerciseSet oldExerciseSet) {
            if (isValid(newExerciseSet) && !isValid(oldExerciseSet))
                return true;
            else if (!isValid(newExerciseSet))
                return false;

            if (newExerciseSet == null || oldExerciseSet == null)
                return false;

            // Equal weights are compared with Double.equals, and then more reps wins, so 100 kg x
            // 5 beats 100 kg x 3; otherwise only a strictly heavier weight wins, so 100 kg x 3
            // does not beat 100 kg x 5.
            if (newExerciseSet.getKilograms().equals(oldExerciseSet.getKilograms()) && newExerciseSet.getReps() > oldExerciseSet.getReps()) {
                return true;
            } else if (newExerciseSet.getKilograms() > oldExerciseSet.getKilograms()) {
                return true;
            }

            return false;
        }

        @Override
        public boolean isValid(ExerciseSet exerciseSet) {
            return isCompleted(exerciseSet) &&
                    exerciseSet.getKilograms() != null &&
                    exerciseSet.getKilograms() > 0 &&
                    exerciseSet.getReps() != null &&
                    exerciseSet.getReps() > 0;
        }

        @Override
        public String format(Context context, User preferencesUser, ExerciseSet exerciseSet) {
            return ExerciseTypeHelper.getExerciseSetValuesSummary(context, preferencesUser, exerciseSet);
        }

        @Override
        protected int getKeyValueInt(ExerciseSet exerciseSet) {
            // Kilograms are scaled by 100 and truncated so two decimals survive in the integer
            // key; 62.5 kg gives 6250.
            return (int) (exerciseSet.getKilograms() * 100);
        }
    },

    /**
     * Ranks by getXRM(1) and shows that value in the preferred weight unit, using the same unit
     * lookup as MAX_VOLUME.
     */
    MAX_ONE_RM(R.string.all__one_rep_max, R.string.exercise_records__max_one_rep_max_pretty_name) {
        @Override
        public String getValueAsString(Context context, User preferencesUser, ExerciseSet exerciseSet) {
            Exercise exercise = exerciseSet.getSetGroup().getExercise();
            String weightUnitTitle = UnitHelper.getWeightUnitTitle(context, preferencesUser, exercise).toLowerCase();
            return WeightFormatter.getInstance().getKilogramsAsString(exerciseSet.getXRM(1), UnitHelper.getPreferredWeightUnitValue(preferencesUser, exercise), false) + " " + weightUnitTitle;
        }

        @Override
        public boolean newExerciseSetIsBetterThanOld(ExerciseSet newExerciseSet, ExerciseSet oldExerciseSet) {
            if (isValid(newExerciseSet) && !isValid(oldExerciseSet))
                return true;
            else if (!isValid(newExerciseSet))
                return false;

            // Strictly greater, so a tie keeps the set that was found first.
            return newExerciseSet.getXRM(1) > oldExerciseSet.getXRM(1);
        }

        @Override
        public boolean isValid(ExerciseSet exerciseSet) {
            return isCompleted(exerciseSet) &&
                    exerciseSet.getKilograms() != null &&
                    exerciseSet.getKilograms() > 0 &&
                    exerciseSet.getReps() != null &&
                    exerciseSet.getReps() > 0;
        }

        @Override
        public String format(Context context, User preferencesUser, ExerciseSet exerciseSet) {
            return getValueAsString(context, preferencesUser, exerciseSet);
        }

        @Override
        protected int getKeyValueInt(ExerciseSet exerciseSet) {
            // getXRM(1) is scaled by 1000 and truncated, so 112.3456 gives a key of 112345.
            return (int) (exerciseSet.getXRM(1) * 1000.0);
        }
    },

    /**
     * Ranks by seconds, with the longest set winning; the sort key is the raw seconds.
     */
    MAX_DURATION(R.string.exercise_records__max_duration_pretty_name, R.string.exercise_records__max_duration_full_pretty_name) {
        @Override
        public String getValueAsString(Context context, User preferencesUser, ExerciseSet exerciseSet) {
            return DurationFormatter.stringFromSeconds(exerciseSet.getSeconds());
        }

        @Override
        public boolean newExerciseSetIsBetterThanOld(ExerciseSet newExerciseSet, ExerciseSet oldExerciseSet) {
            if (isValid(newExerciseSet) && !isValid(oldExerciseSet))
                return true;
            else if (!isValid(newExerciseSet))
                return false;

            return newExerciseSet.getSeconds() > oldExerciseSet.getSeconds();
        }

        @Override
        public boolean isValid(ExerciseSet exerciseSet) {
            return isCompleted(exerciseSet) &&
                    exerciseSet.getSeconds() != null &&
                    exerciseSet.getSeconds() > 0;
        }

        @Override
        public String format(Context context, User preferencesUser, ExerciseSet exerciseSet) {
            return getValueAsString(context, preferencesUser, exerciseSet);
        }

        @Override
        protected int getKeyValueInt(ExerciseSet exerciseSet) {
            return exerciseSet.getSeconds();
        }
    },

    /**
     * Ranks by meters, shown through FormatterHelper in the distance unit preferred for the set's
     * exercise.
     */
    MAX_DISTANCE(R.string.exercise_records__max_distance_pretty_name, R.string.exercise_records__max_distance_full_pretty_name) {
        @Override
        public String getValueAsString(Context context, User preferencesUser, ExerciseSet exerciseSet) {
            return FormatterHelper.getDistanceAsStringWithUnit(context, preferencesUser, exerciseSet.getSetGroup().getExercise(), exerciseSet.getMeters(), true);
        }

        @Override
        public boolean newExerciseSetIsBetterThanOld(ExerciseSet newExerciseSet, ExerciseSet oldExerciseSet) {
            if (isValid(newExerciseSet) && !isValid(oldExerciseSet))
                return true;
            else if (!isValid(newExerciseSet))
                return false;

            return newExerciseSet.getMeters() > oldExerciseSet.getMeters();
        }

        @Override
        public boolean isValid(ExerciseSet exerciseSet) {
            return isCompleted(exerciseSet) &&
                    exerciseSet.getMeters() != null &&
                    exerciseSet.getMeters() > 0;
        }

        @Override
        public String format(Context context, User preferencesUser, ExerciseSet exerciseSet) {
            return getValueAsString(context, preferencesUser, exerciseSet);
        }

        @Override
        protected int getKeyValueInt(ExerciseSet exerciseSet) {
            // Meters are scaled by 100 and truncated, so 5000.25 m gives a key of 500025.
            return (int) (exerciseSet.getMeters() * 100);
        }
    },

    /**
     * Uses the same validity and tie-break as MAX_WEIGHT; text, format and sort key all delegate
     * to MAX_WEIGHT, and only the full-name resource differs.
     */
    MAX_WEIGHT_ADDED(R.string.exercise_records__max_weight_pretty_name, R.string.exercise_records__max_weight_added_full) {
        @Override
        public String getValueAsString(Context context, User preferencesUser, ExerciseSet exerciseSet) {
            return PersonalRecordType.MAX_WEIGHT.getValueAsString(context, preferencesUser, exerciseSet);
        }

        @Override
        public boolean newExerciseSetIsBetterThanOld(ExerciseSet newExerciseSet, ExerciseSet oldExerciseSet) {
            if (isValid(newExerciseSet) && !isValid(oldExerciseSet))
                return true;
            else if (!isValid(newExerciseSet))
                return false;

            if (newExerciseSet == null || oldExerciseSet == null)
                return false;

            Double newWeight = newExerciseSet.getKilograms();
            Double oldWeight = oldExerciseSet.getKilograms();
            if (newWeight == null)
                return false;

            // Same rule as MAX_WEIGHT: at equal weight more reps wins, otherwise only a strictly
            // heavier set wins.
            if (newWeight.equals(oldWeight) && newExerciseSet.getReps() > oldExerciseSet.getReps()) {
                return true;
            } else if (newExerciseSet.getKilograms() > oldExerciseSet.getKilograms()) {
                return true;
            }

            return false;
        }

        @Override
        public boolean isValid(ExerciseSet exerciseSet) {
            return isCompleted(exerciseSet) &&
                    exerciseSet.getKilograms() != null &&
                    exerciseSet.getKilograms() > 0 &&
                    exerciseSet.getReps() != null &&
                    exerciseSet.getReps() > 0;
        }

        @Override
        public String format(Context context, User preferencesUser, ExerciseSet exerciseSet) {
            return PersonalRecordType.MAX_WEIGHT.format(context, preferencesUser, exerciseSet);
        }

        @Override
        protected int getKeyValueInt(ExerciseSet exerciseSet) {
            return PersonalRecordType.MAX_WEIGHT.getKeyValueInt(exerciseSet);
        }
    },

    /**
     * The one record where a smaller value is better: fewer seconds per kilometre beats more.
     */
    BEST_PACE(R.string.exercise_records__best_pace_pretty_name, R.string.exercise_records__best_pace_full_pretty_name) {
        @Override
        public String getValueAsString(Context context, User preferencesUser, ExerciseSet exerciseSet) {
            // The stored pace per kilometre is converted to seconds per the user's distance unit
            // before formatting, then joined to the unit string with a slash.
            String durationString = DurationFormatter.stringFromSeconds(
                    DistanceFormatter.getSecondsPerDistanceUnit(exerciseSet.getPaceAsSecondsPerKilometer(), preferencesUser.getDistanceUnitValue()
                    ));

            String distanceUnitString = UnitHelper.getPreferredDistanceUnitString(context, preferencesUser, exerciseSet.getSetGroup().getExercise());
            return durationString + "/" + distanceUnitString;
        }

        @Override
        public boolean newExerciseSetIsBetterThanOld(ExerciseSet newExerciseSet, ExerciseSet oldExerciseSet) {
            if (isValid(newExerciseSet) && !isValid(oldExerciseSet))
                return true;
            else if (!isValid(newExerciseSet))
                return false;

            // Strictly lower pace wins, so an equal pace keeps the earlier set.
            return newExerciseSet.getPaceAsSecondsPerKilometer() < oldExerciseSet.getPaceAsSecondsPerKilometer();
        }

        @Override
        public boolean isValid(ExerciseSet exerciseSet) {
            // Needs only a completed non-warm-up set and a pace value, with no range check on the
            // pace itself.
            return isCompleted(exerciseSet) && exerciseSet.getPaceAsSecondsPerKilometer() != null;
        }

        @Override
        public String format(Context context, User preferencesUser, ExerciseSet exerciseSet) {
            return getValueAsString(context, preferencesUser, exerciseSet);
        }

        @Override
        protected int getKeyValueInt(ExerciseSet exerciseSet) {
            // Negated so that faster paces (fewer seconds per kilometre) sort first.
            return -exerciseSet.getPaceAsSecondsPerKilometer();
        }
    };

    /**
     * Returns false for null, which lets every isValid treat a missing old set as invalid and lets
     * getBestExerciseSet start from null.
     */
    private static boolean isCompleted(ExerciseSet exerciseSet) {
        return exerciseSet != null && exerciseSet.isCompletedNonWarmUp();
    }

    /**
     * String resource id for the short name returned by getPrettyNameShortForm.
     */
    private int prettyNameResource;
    /**
     * String resource id for the full name returned by getPrettyName; the _ADDED constants differ
     * from their base types only here.
     */
    private int prettyFullNameResource;

    PersonalRecordType(int prettyNameResource, int prettyFullNameResource) {
        this.prettyNameResource = prettyNameResource;
        this.prettyFullNameResource = prettyFullNameResource;
    }

    /**
     * Both names are looked up through the given Context on every call, not cached.
     */
    public String getPrettyNameShortForm(Context context) {
        return context.getString(prettyNameResource);
    }

    public String getPrettyName(Context context) {
        return context.getString(prettyFullNameResource);
    }

    public abstract String getValueAsString(Context context, User preferencesUser, ExerciseSet exerciseSet);

    /**
     * Returns true only when the new set should replace the old one; the old set may be null, and
     * ties return false in every constant.
     */
    public abstract boolean newExerciseSetIsBetterThanOld(ExerciseSet newExerciseSet, ExerciseSet oldExerciseSet);

    /**
     * Each constant checks that the set is completed and not a warm-up, plus the fields its own
     * comparison reads.
     */
    public abstract boolean isValid(ExerciseSet exerciseSet);

    /**
     * For MAX_REPS with sets of 8, 10 and 10 reps: null is replaced by the 8, the 8 by the first
     * 10, and the second 10 ties and is rejected, so the first 10-rep set is returned. Returns
     * null when no set passes isValid.
     */
    public ExerciseSet getBestExerciseSet(SetGroup setGroup) {
        ExerciseSet bestSet = null;
        for (ExerciseSet newSet : setGroup.getCompletedNonWarmUpSets()) {
            if (newExerciseSetIsBetterThanOld(newSet, bestSet)) {
                bestSet = newSet;
            }
        }

        return bestSet;
    }

    /**
     * Display text; this differs from getValueAsString only for MAX_REPS (plural string) and for
     * MAX_WEIGHT and MAX_WEIGHT_ADDED (value summary).
     */
    public abstract String format(Context context, User preferencesUser, ExerciseSet exerciseSet);

    /**
     * Integer key where a larger value means a better record. Each constant unboxes the field it
     * reads directly, so the set must carry that value.
     */
    protected abstract int getKeyValueInt(ExerciseSet exerciseSet);

    @Override
    public int describeContents() {
        return 0;
    }

    // Parcelled by ordinal, so the constant order must stay stable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

    public static final Creator<PersonalRecordType> CREATOR = new Creator<PersonalRecordType>() {
        @Override
        public PersonalRecordType createFromParcel(Parcel source) {
            // Reads the ordinal back and indexes values(); an int outside the constant range
            // throws ArrayIndexOutOfBoundsException.
            return PersonalRecordType.values()[source.readInt()];
        }

        @Override
        public PersonalRecordType[] newArray(int size) {
            return new PersonalRecordType[size];
        }
    };

    /**
     * Sorts a LinkedList copy, so the caller's list keeps its order. The comparator subtracts
     * es1's key from es2's to give descending keys, and Collections.sort is stable, so equal keys
     * keep their input order.
     */
    public List<ExerciseSet> sortDescending(List<ExerciseSet> exerciseSets) {
        List<ExerciseSet> sortedResults = new LinkedList<>(exerciseSets);
        Collections.sort(sortedResults, (es1, es2) ->
                getKeyValueInt(es2) - getKeyValueInt(es1)
        );

        return sortedResults;
    }
}
