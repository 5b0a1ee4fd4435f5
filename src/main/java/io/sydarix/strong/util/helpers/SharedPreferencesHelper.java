/*
 * Stores and reads small app settings and UI state in the default SharedPreferences of the given
 * Context, mostly as a static getter and setter pair over one key. Each method fetches the
 * preferences again, and each write goes through an editor with apply(), which updates the
 * in-memory values at once and writes to disk in the background. Nutrition data and weekly
 * calories are kept as Gson JSON strings, custom timer durations as a comma-separated list of four
 * ints, and enums by ordinal or by name. Some keys are built at run time from an enum name plus a
 * fixed prefix or suffix.
 */
package io.sydarix.strong.util.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.sydarix.strong.StrongTheme;
import io.sydarix.strong.common.Language;
import io.sydarix.strong.common.enums.ExerciseSetTag;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.main.profile.widgets.nutrition.Nutrients;
import io.sydarix.strong.ui.popup.SetGroupPopup;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

import javax.annotation.Nullable;

public class SharedPreferencesHelper {
    private static final String KEY_FIRST_LAUNCH = "keyFirstLaunch";
    private static final String KEY_LAST_LOOKED_AT_MEASURMENT_TYPE = "keyLastLookedAtMeasurementType";
    private static final String KEY_LAST_VIEWED_EXERCISE_DETAIL_POSITION = "keyLastViewedExerciseDetailPosition";
    /**
     * Prefix only: the full key is this text plus an ExerciseSetTag name, so each tag keeps its
     * own seen flag.
     */
    private static final String KEY_HELP_DIALOG_EXERCISE_SET_TAG = "KEY_HELP_DIALOG_EXERCISE_SET_TAG_";

    private static final String KEY_LAST_SYNC = "keyLastSync";

    private static final String KEY_UPDATE_CHECK_TIMESTAMP = "KEY_UPDATE_CHECK_TIMESTAMP";
    private static final String KEY_ITEM_POSITION = "key_scroll_position";

    private static final String KEY_SCROLL_OFFSET = "key_scroll_offsett";
    private static final String KEY_LAST_CUSTOM_TIMER_DURATIONS = "key_last_custom_timer_durations";
    /**
     * Used when nothing is saved yet and when the setter receives an array whose length is not
     * four; its four entries match the array size the getter fills.
     */
    private static final String DEFAULT_CUSTOM_TIMER_DURATIONS = "60,120,180,240";

    private static final String SHOW_UPDATE_ROUTINE_DIALOG = "SHOW_UPDATE_ROUTINE_DIALOG";

    private static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns true until setAsLaunched has run, because a missing key falls back to true.
     */
    public static boolean isFirstLaunch(Context context) {
        return getSharedPreferences(context).getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public static void setAsLaunched(Context context) {
        getSharedPreferences(context).edit().putBoolean(KEY_FIRST_LAUNCH, false).apply();
    }

    /**
     * With nothing stored, WEIGHT's value is used, and the int read here is passed to
     * MeasurementType.ofValue to get the enum back.
     */
    public static MeasurementType getLastLookedAtMeasurementType(Context context) {
        return MeasurementType.ofValue(
                getSharedPreferences(context).getInt(KEY_LAST_LOOKED_AT_MEASURMENT_TYPE, MeasurementType.WEIGHT.getValue())
        );
    }

    public static void setLastLookedAtMeasurementType(Context context, MeasurementType measurementType) {
        // Writes the enum's ordinal under the key that getLastLookedAtMeasurementType reads.
        getSharedPreferences(context).edit().putInt(KEY_LAST_LOOKED_AT_MEASURMENT_TYPE, measurementType.ordinal()).apply();
    }

    /**
     * 0 means no sync has been recorded, or resetLastSyncTimestamp has cleared it.
     */
    public static long getLastSyncTimestamp(Context context) {
        return getSharedPreferences(context).getLong(KEY_LAST_SYNC, 0);
    }

    /**
     * Records the current wall-clock time in milliseconds since the epoch.
     */
    public static void setLastSyncTimestamp(Context context) {
        getSharedPreferences(context).edit().putLong(KEY_LAST_SYNC, new Date().getTime()).apply();
    }

    public static void resetLastSyncTimestamp(Context context) {
        getSharedPreferences(context).edit().putLong(KEY_LAST_SYNC, 0).apply();
    }

    public static int getLastExerciseDetailViewedScreen(Context context) {
        return getSharedPreferences(context).getInt(KEY_LAST_VIEWED_EXERCISE_DETAIL_POSITION, 0);
    }

    public static void setLastExerciseDetailViewedScreen(Context context, int position) {
        getSharedPreferences(context).edit().putInt(KEY_LAST_VIEWED_EXERCISE_DETAIL_POSITION, position).apply();
    }

    /**
     * Result is {item index, pixel offset}, each 0 when not stored; the setter below writes both
     * in a single editor so they are saved together.
     */
    public static int[] getScrollPositionForWorkoutInProgress(Context context) {
        int[] returnValues = new int[2];
        SharedPreferences sp = getSharedPreferences(context);
        returnValues[0] = sp.getInt(KEY_ITEM_POSITION, 0);
        returnValues[1] = sp.getInt(KEY_SCROLL_OFFSET, 0);
        return returnValues;
    }

    public static void setScrollPositionForWorkoutInProgress(Context context, int itemIndex, int pixelOffset) {
        getSharedPreferences(context).edit()
                .putInt(KEY_ITEM_POSITION, itemIndex)
                .putInt(KEY_SCROLL_OFFSET, pixelOffset)
                .apply();
    }

    /**
     * The nutrients expire one calendar day after the timestamp DateHelper.getBaseTimestamp gives
     * for now; Calendar.add carries over month and year ends.
     */
    public static void setTodayNutrients(Context context, Nutrients nutrients) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(DateHelper.getBaseTimestamp(System.currentTimeMillis()));
        c.add(Calendar.DAY_OF_MONTH,1);

        getSharedPreferences(context).edit()
                .putString("TODAY_NUTRIENTS_2",new Gson().toJson(nutrients))
                .putLong("nutrients_valid_until", c.getTimeInMillis())
                .apply();
    }

    public static void setWeeklyCalories(Context context, LinkedHashMap<Long,Float> weeklyCalories) {
        getSharedPreferences(context).edit().putString("WEEKLY_CALORIES",new Gson().toJson(weeklyCalories)).apply();
    }

    public static Nutrients getTodayNutrients(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);

        // Once the current time passes the saved limit, or no limit was ever saved (default 0), a
        // fresh Nutrients is returned instead of the stored one.
        if (System.currentTimeMillis() > preferences.getLong("nutrients_valid_until", 0)) return new Nutrients();

        // Gson returns null for the empty default string, which the next line turns into a
        // zero-valued Nutrients.
        Nutrients nutrients = new Gson().fromJson(preferences.getString("TODAY_NUTRIENTS_2",""), Nutrients.class);
        if (nutrients == null) nutrients = new Nutrients(0f,0f,0f);
        return nutrients;
    }

    public static LinkedHashMap<Long,Float> getWeeklyCalories(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        // The TypeToken makes Gson rebuild keys as Long and values as Float, with insertion order
        // kept by LinkedHashMap.
        return new Gson().fromJson(preferences.getString("WEEKLY_CALORIES","[]"),new TypeToken<LinkedHashMap<Long,Float>>(){}.getType());
    }

    /**
     * Parses the first four comma-separated entries; for example the default "60,120,180,240"
     * gives [60, 120, 180, 240].
     */
    public static int[] getLastCustomTimerDurations(Context context) {
        int[] durations = new int[4];
        String durationString = getSharedPreferences(context).getString(KEY_LAST_CUSTOM_TIMER_DURATIONS, DEFAULT_CUSTOM_TIMER_DURATIONS);
        String[] durationsString = durationString.split(",");
        for (int i = 0; i < durations.length; i++) {
            durations[i] = Integer.parseInt(durationsString[i]);
        }

        return durations;
    }

    /**
     * Joins the ints with commas and no trailing comma; any array not of length four saves the
     * default list instead.
     */
    private static void setLastCustomTimerDurations(Context context, int[] durations) {
        String stringToSave;
        if (durations.length != 4) {
            stringToSave = DEFAULT_CUSTOM_TIMER_DURATIONS;
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < durations.length; i++) {
                builder.append(durations[i]);
                if (i != durations.length - 1) {
                    builder.append(",");
                }
            }
            stringToSave = builder.toString();
        }
        getSharedPreferences(context).edit().putString(KEY_LAST_CUSTOM_TIMER_DURATIONS, stringToSave).apply();
    }

    /**
     * Keeps the four most recent durations, newest first: with [60, 120, 180, 240] stored, adding
     * 90 saves [90, 60, 120, 180] and drops 240.
     */
    public static void addToLastCustomTimerDurations(Context context, int duration) {
        int[] existingDurations = getLastCustomTimerDurations(context);
        // System.arraycopy copies overlapping ranges as if through a temporary array, so shifting
        // right by one inside the same array keeps every value.
        System.arraycopy(existingDurations, 0, existingDurations, 1, existingDurations.length - 1);
        existingDurations[0] = duration;
        setLastCustomTimerDurations(context, existingDurations);
    }

    public static void setExerciseSetTagHelpDialogSeen(Context context, ExerciseSetTag exerciseSetTag, boolean seen) {
        getSharedPreferences(context).edit().putBoolean(KEY_HELP_DIALOG_EXERCISE_SET_TAG + exerciseSetTag.name(), seen).apply();
    }

    public static boolean isExerciseSetTagHelpDialogSeen(Context context, ExerciseSetTag exerciseSetTag) {
        return getSharedPreferences(context).getBoolean(KEY_HELP_DIALOG_EXERCISE_SET_TAG + exerciseSetTag.name(), false);
    }

    public static long getUpdateCheckTimestamp(Context context) {
        return getSharedPreferences(context).getLong(KEY_UPDATE_CHECK_TIMESTAMP, 0);
    }

    public static void setUpdateCheckTimestamp(Context context, long timestamp) {
        getSharedPreferences(context).edit().putLong(KEY_UPDATE_CHECK_TIMESTAMP, timestamp).apply();
    }

    public static StrongTheme getApplicationTheme(Context context) {
        // The stored ordinal indexes StrongTheme.values(); ordinal 3 is used when nothing has been
        // saved.
        int themeOrdinal = getSharedPreferences(context).getInt("app_theme_ordinal", 3);
        StrongTheme[] themes = StrongTheme.values();
        return themes[themeOrdinal];
    }

    public static void setApplicationTheme(Context context, StrongTheme strongTheme) {
        getSharedPreferences(context).edit().putInt("app_theme_ordinal", strongTheme.ordinal()).apply();
    }

    public static int getLatestTimer(Context context, SetGroupPopup.RestTimerMode restTimerMode, int defaultTimer) {
        // The key is the RestTimerMode name plus "_latest", so each mode keeps its own last timer;
        // defaultTimer is returned when none is saved.
        return getSharedPreferences(context).getInt(restTimerMode.name() + "_latest", defaultTimer);
    }

    public static void setLatestTimer(Context context, SetGroupPopup.RestTimerMode restTimerMode, int timer) {
        getSharedPreferences(context).edit().putInt(restTimerMode.name() + "_latest", timer).apply();
    }

    @Nullable
    public static Language getLanguage(Context context) {
        // Null means no language has been chosen; a stored value is an enum name turned back into
        // a Language with valueOf.
        String languageName = getSharedPreferences(context).getString("language", null);
        if (languageName == null) return null;
        return Language.valueOf(languageName);
    }

    public static void setLanguage(Context context, @Nullable Language language) {
        SharedPreferences.Editor edit = getSharedPreferences(context).edit();
        // Removing the key, rather than storing a value, makes getLanguage return null again.
        if (language == null) {
            edit.remove("language");
        } else {
            edit.putString("language", language.name());
        }
        edit.apply();
    }

    public static boolean isShowUpdateRoutineDialog(Context context) {
        // True until it is explicitly set to false.
        return getSharedPreferences(context).getBoolean(SHOW_UPDATE_ROUTINE_DIALOG, true);
    }

    public static void setShowUpdateRoutineDialog(Context context, boolean showUpdateRoutineDialog) {
        getSharedPreferences(context).edit().putBoolean(SHOW_UPDATE_ROUTINE_DIALOG, showUpdateRoutineDialog).apply();
    }


}
