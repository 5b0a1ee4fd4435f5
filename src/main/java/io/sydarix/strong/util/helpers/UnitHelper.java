/*
 * Chooses unit systems for weight, distance and size, and maps them to display strings. Default
 * units depend on the locale: a locale whose three-letter country code is USA gets US units, and
 * any other locale gets metric. Per-exercise overrides are kept on the User as strings of the form
 * "identifier,unitValue", where the identifier is the objectId for global exercises and the
 * uniqueId for other exercises. The getPreferred methods use an exercise's override when one
 * exists, otherwise the user's own setting, and the title and string methods turn that int into
 * resource text.
 */
package io.sydarix.strong.util.helpers;

import android.content.Context;
import android.text.TextUtils;

import io.realm.RealmList;
import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.DistanceUnit;
import io.sydarix.strong.common.enums.SizeUnit;
import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.User;

import java.util.List;
import java.util.Locale;

public class UnitHelper {
    /**
     * getISO3Country throws MissingResourceException when the country has no three-letter code;
     * that case, like an empty country, falls back to metric.
     */
    public static int getDefaultWeightUnit(Locale locale) {
        try {
            if (!TextUtils.isEmpty(locale.getISO3Country()) && locale.getISO3Country().toUpperCase().equals("USA")) {
                return WeightUnit.WEIGHT_US.getValue();
            } else {
                return WeightUnit.WEIGHT_METRIC.getValue();
            }
        } catch (java.util.MissingResourceException ignored) {
            return WeightUnit.WEIGHT_METRIC.getValue();
        }
    }

    public static int getDefaultDistanceUnit(Locale locale) {
        try {
            if (!TextUtils.isEmpty(locale.getISO3Country()) && locale.getISO3Country().toUpperCase().equals("USA")) {
                return DistanceUnit.DISTANCE_US.getValue();
            } else {
                return DistanceUnit.DISTANCE_METRIC.getValue();
            }
        } catch (java.util.MissingResourceException ignored) {
            return DistanceUnit.DISTANCE_METRIC.getValue();
        }
    }

    public static int getDefaultSizeUnit(Locale locale) {
        try {
            if (!TextUtils.isEmpty(locale.getISO3Country()) && locale.getISO3Country().toUpperCase().equals("USA")) {
                return SizeUnit.SIZE_US.getValue();
            } else {
                return SizeUnit.SIZE_METRIC.getValue();
            }
        } catch (java.util.MissingResourceException ignored) {
            return SizeUnit.SIZE_METRIC.getValue();
        }
    }

    /**
     * Resolves the unit for this exercise first, so an exercise-specific override wins over the
     * user's setting.
     */
    public static String getWeightUnitTitle(Context context, User user, Exercise exercise) {
        return getWeightUnitString(context, getPreferredWeightUnitValue(user, exercise));
    }

    public static String getWeightUnitString(Context context, int weightUnitValue) {
        if (weightUnitValue == WeightUnit.WEIGHT_US.getValue()) {
            return context.getString(R.string.all__weight_us);
        } else {
            return context.getString(R.string.all__weight_metric);
        }
    }

    /**
     * Only the metric label is uppercased; the US label is returned as the resource gives it.
     */
    public static String getDistanceUnitTitle(Context context, User user, Exercise exercise) {
        String unitSystemLabel;
        if (getPreferredDistanceUnitValue(user, exercise) == DistanceUnit.DISTANCE_US.getValue()) {
            unitSystemLabel = context.getString(R.string.all__distance_us);
        } else {
            unitSystemLabel = context.getString(R.string.all__distance_metric).toUpperCase();
        }

        return unitSystemLabel;
    }

    public static String getPreferredDistanceUnitString(Context context, User user, Exercise exercise) {
        if (getPreferredDistanceUnitValue(user, exercise) == DistanceUnit.DISTANCE_US.getValue()) {
            return context.getString(R.string.all__distance_us);
        } else {
            return context.getString(R.string.all__distance_metric).toUpperCase();
        }
    }

    /**
     * Unlike the title methods, the US case uses the short resource and the metric label is not
     * uppercased.
     */
    public static String getDistanceUnitString(Context context, int distanceUnitValue) {
        if (distanceUnitValue == DistanceUnit.DISTANCE_US.getValue()) {
            return context.getString(R.string.all__distance_us_short);
        } else {
            return context.getString(R.string.all__distance_metric);
        }
    }

    public static String getSizeUnitTitleShortform(Context context, int sizeUnitValue) {
        String unitSystemLabel;
        if (sizeUnitValue == SizeUnit.SIZE_US.getValue()) {
            unitSystemLabel = context.getString(R.string.all__size_us_short);
        } else {
            unitSystemLabel = context.getString(R.string.all__size_metric_short);
        }

        return unitSystemLabel;
    }

    /**
     * Convenience overload that uses the user's own size unit value.
     */
    public static String getSizeUnitTitleShortform(Context context, User user) {
        return getSizeUnitTitleShortform(context, user.getSizeUnitValue());
    }

    public static String getWeightSettingString(Context context, int weightUnitValue) {
        return weightUnitValue == WeightUnit.WEIGHT_US.getValue() ? context.getString(R.string.all__weight_us_imperial) : context.getString(R.string.all__weight_metric_kg);
    }

    public static String getDistanceSettingString(Context context, int distanceUnitValue) {
        return distanceUnitValue == DistanceUnit.DISTANCE_US.getValue() ? context.getString(R.string.all__distance_us_imperial) : context.getString(R.string.all__distance_metric_km);
    }

    public static String getDistanceSettingShortString(Context context, int distanceUnitValue) {
        return distanceUnitValue == DistanceUnit.DISTANCE_US.getValue() ? context.getString(R.string.all__distance_us_imperial_short) : context.getString(R.string.all__distance_metric_km_short);
    }

    public static String getSizeSettingString(Context context, int sizeUnitValue) {
        return sizeUnitValue == SizeUnit.SIZE_US.getValue() ? context.getString(R.string.settings__size_us_imperial) : context.getString(R.string.settings__size_metric);
    }

    /**
     * @param distanceUnit when this is null the exercise's entry will be removed
     * @return true if edit was successful, false if nothing was changed
     */
    public static boolean addExerciseDistanceUnitValue(User user, Exercise exercise, DistanceUnit distanceUnit) {
        // Changes the list returned by user.getExerciseDistanceUnitValues() in place. The first
        // entry that matches is removed and, if a unit was given, a new entry is appended at the
        // end, so the entry's position changes. With no match, an entry is appended only for a
        // non-null unit; a null unit with no match returns false.
        boolean edited = false;
        //First check if already has an entry for that exercise and save it
        String exerciseIdentifier;

        // Global exercises are identified by objectId and all others by uniqueId; the getters pick
        // the identifier the same way so lookups find these entries.
        if (exercise.isGlobal()) {
            exerciseIdentifier = exercise.getObjectId();
        } else {
            exerciseIdentifier = exercise.getUniqueId();
        }

        List<String> exerciseDistanceUnitValues = user.getExerciseDistanceUnitValues();

        for (int i = 0; i < exerciseDistanceUnitValues.size(); i++) {
            String unitValue = exerciseDistanceUnitValues.get(i);
            // Null list entries are skipped rather than matched.
            if (unitValue == null) continue;

            // Matching is a substring test on the whole stored string, not an equality check on
            // its identifier part.
            if (unitValue.contains(exerciseIdentifier)) {
                //If has an entry, delete it and insert a new one
                exerciseDistanceUnitValues.remove(i);
                if (distanceUnit != null) {
                    exerciseDistanceUnitValues.add(exerciseIdentifier + "," + distanceUnit.getValue());
                }
                edited = true;
                break;
            }
        }

        // Example: identifier "ex1" with a unit whose value is 2 stores "ex1,2".
        if (!edited && distanceUnit != null) {
            exerciseDistanceUnitValues.add(exerciseIdentifier + "," + distanceUnit.getValue());
            edited = true;
        }

        return edited;
    }

    public static boolean addExerciseWeightUnitValue(User user, Exercise exercise, WeightUnit weightUnit) {
        // Same logic as addExerciseDistanceUnitValue applied to the weight list: a null weightUnit
        // removes a matching entry, and the result is true only when the list changed.
        boolean edited = false;
        //First check if already has an entry for that exercise and save it
        String exerciseIdentifier;

        if (exercise.isGlobal()) {
            exerciseIdentifier = exercise.getObjectId();
        } else {
            exerciseIdentifier = exercise.getUniqueId();
        }

        List<String> exerciseWeightUnitValues = user.getExerciseWeightUnitValues();

        for (int i = 0; i < exerciseWeightUnitValues.size(); i++) {
            String unitValue = exerciseWeightUnitValues.get(i);
            if (unitValue == null) continue;

            if (unitValue.contains(exerciseIdentifier)) {
                //If has an entry, delete it and insert a new one
                exerciseWeightUnitValues.remove(i);
                if (weightUnit != null) {
                    exerciseWeightUnitValues.add(exerciseIdentifier + "," + weightUnit.getValue());
                }
                edited = true;
                break;
            }
        }

        if (!edited && weightUnit != null) {
            exerciseWeightUnitValues.add(exerciseIdentifier + "," + weightUnit.getValue());
            edited = true;
        }

        return edited;
    }

    public static int getExerciseDistanceUnitValue(User user, Exercise exercise) {
        // Returns -1 when the exercise is null or has no entry; otherwise it parses the part after
        // the comma, so "ex1,2" gives 2.
        if (exercise == null) return -1;

        String unitIdentifier = exercise.isGlobal() ? exercise.getObjectId() : exercise.getUniqueId();
        List<String> exerciseDistanceUnitValues = user.getExerciseDistanceUnitValues();
        for (String unitValue : exerciseDistanceUnitValues) {
            if (unitValue != null && unitValue.contains(unitIdentifier)) {
                String[] split = unitValue.split(",");
                return Integer.parseInt(split[1]);
            }
        }
        return -1;
    }

    public static int getExerciseWeightUnitValue(User user, Exercise exercise) {
        // Same lookup as getExerciseDistanceUnitValue over the weight list, with -1 meaning no
        // override.
        if (exercise == null) return -1;

        String unitIdentifier = exercise.isGlobal() ? exercise.getObjectId() : exercise.getUniqueId();
        List<String> exerciseWeightUnitValues = user.getExerciseWeightUnitValues();
        for (String unitValue : exerciseWeightUnitValues) {
            if (unitValue != null && unitValue.contains(unitIdentifier)) {
                String[] split = unitValue.split(",");
                return Integer.parseInt(split[1]);
            }
        }
        return -1;
    }

    public static void removeExerciseWeightUnitValueByExerciseId(User user, String exerciseId) {
        RealmList<String> exerciseWeightUnitValues = user.getExerciseWeightUnitValues();
        // An empty string marks "no match", so remove runs only when a matching entry was found;
        // remove(Object) deletes the first equal element.
        String stringToRemove = "";

        for (String id : exerciseWeightUnitValues) {
            if (id != null && id.contains(exerciseId)) {
                stringToRemove = id;
                break;
            }
        }

        if (!TextUtils.isEmpty(stringToRemove)) {
            exerciseWeightUnitValues.remove(stringToRemove);
        }
    }

    /**
     * The -1 from getExerciseWeightUnitValue, whether from a null exercise or a missing entry,
     * falls back to the user-wide unit.
     */
    public static int getPreferredWeightUnitValue(User user, Exercise exercise) {
        int unitValue = getExerciseWeightUnitValue(user, exercise);
        if (unitValue == -1) {
            //No exercise specific unit set, so use user unit
            return user.getWeightUnitValue();
        } else {
            return unitValue;
        }
    }

    /**
     * The same fallback for distance: no exercise override, or a null exercise, returns the user's
     * distance unit.
     */
    public static int getPreferredDistanceUnitValue(User user, Exercise exercise) {
        int unitValue = getExerciseDistanceUnitValue(user, exercise);
        if (unitValue == -1) {
            //No exercise specific unit set, so use user unit
            return user.getDistanceUnitValue();
        } else {
            return unitValue;
        }
    }
}
