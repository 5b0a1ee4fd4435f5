/*
 * Wraps one SharedPreferences store in typed holders, one per setting, each tied to its own key
 * and default when the constructor runs. PROPERTIES lists Kotlin property references in the same
 * order as the settings. Accessors pass one entry by index to a holder's getValue, so an index
 * must point at the matching setting. The sync continuation token has no holder of its own. It is
 * read and written through syncHelper's preferences under the key "syncContinuationToken".
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class AppSettings {
    /**
     * Order matters: getSimpleTimers2 reads entry 6, which names simpleTimers. Entry 5,
     * syncContinuation, is backed by syncHelper rather than by a field of its own.
     */
    public static final KProperty[] PROPERTIES = {new MutablePropertyReference1Impl(AppSettings.class, "chartTimeframe", "getChartTimeframe()Lio/sydarix/strong/util/helpers/ChartHelper$ChartTimeframe;", 0), new MutablePropertyReference1Impl(AppSettings.class, "rmFormula", "getRmFormula()Lio/sydarix/lib/enums/RMFormula;", 0), new MutablePropertyReference1Impl(AppSettings.class, "showUpdateRoutine", "getShowUpdateRoutine()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "lastSyncTimestamp", "getLastSyncTimestamp()J", 0), new MutablePropertyReference1Impl(AppSettings.class, "lastForceSyncTimestamp", "getLastForceSyncTimestamp()J", 0), new MutablePropertyReference1Impl(AppSettings.class, "syncContinuation", "getSyncContinuation()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(AppSettings.class, "simpleTimers", "getSimpleTimers()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "exerciseSortMethod", "getExerciseSortMethod()Lio/sydarix/strong/views/popup/SortMeasurementsPopUp$SortingOption;", 0), new MutablePropertyReference1Impl(AppSettings.class, "exerciseSortAscending", "getExerciseSortAscending()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "deleteSetConfirmation", "getDeleteSetConfirmation()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "weightChartWeeklyAverage", "getWeightChartWeeklyAverage()Z", 0), new MutablePropertyReference1Impl(AppSettings.class, "finishIncompleteSetsBehavior", "getFinishIncompleteSetsBehavior()Lio/sydarix/lib/enums/FinishIncompleteSetsBehavior;", 0), new MutablePropertyReference1Impl(AppSettings.class, "lastRestorePurchases", "getLastRestorePurchases()J", 0)};
    public final SharedPreferences prefs;
    public final EnumPreference chartTimeframe;
    public final EnumPreference rmFormula;
    public final BooleanPreference showUpdateRoutine;
    public final DataSource lastSyncTimestamp;
    public final DataSource lastForceSyncTimestamp;
    public final SyncPreferences syncHelper;
    public final BooleanPreference simpleTimers;
    public final EnumPreference exerciseSortMethod;
    public final BooleanPreference exerciseSortAscending;
    public final BooleanPreference deleteSetConfirmation;
    public final BooleanPreference weightChartWeeklyAverage;
    public final EnumPreference finishIncompleteSetsBehavior;
    public final DataSource lastRestorePurchases;

    public AppSettings(SharedPreferences prefs) {
        this.prefs = prefs;
        // Passes null as the default, unlike rmFormula, which falls back to HYBRID when its key is
        // unset.
        this.chartTimeframe = new EnumPreference(prefs, "CHART_TIMEFRAME", null, Timeframe.class);
        OneRepMaxFormula defaultRmFormula = OneRepMaxFormula.HYBRID;
        this.rmFormula = new EnumPreference(prefs, "RM_FORMULA", defaultRmFormula, OneRepMaxFormula.class);
        this.showUpdateRoutine = new BooleanPreference(prefs, "SHOW_UPDATE_ROUTINE_DIALOG", true);
        // Each timestamp holder gets its own key, so the normal and forced sync times are stored
        // separately.
        this.lastSyncTimestamp = new DataSource(prefs, "keyLastSync2");
        this.lastForceSyncTimestamp = new DataSource(prefs, "keyLastForceSync");
        this.syncHelper = new SyncPreferences(prefs);
        this.simpleTimers = new BooleanPreference(prefs, "simpleTimers", false);
        // Like chartTimeframe, the sort method is built with a null default; the sort direction
        // below defaults to ascending.
        this.exerciseSortMethod = new EnumPreference(prefs, "EXERCISE_SORT_METHOD", null, SortKey.class);
        this.exerciseSortAscending = new BooleanPreference(prefs, "EXERCISE_SORT_ASCENDING", true);
        this.deleteSetConfirmation = new BooleanPreference(prefs, "deleteSetConfirmation", true);
        this.weightChartWeeklyAverage = new BooleanPreference(prefs, "WEIGHT_CHART_WEEKLY_AVERAGE", false);
        FinishIncompleteSetsBehavior defaultFinishIncompleteSetsBehavior = FinishIncompleteSetsBehavior.NONE;
        this.finishIncompleteSetsBehavior = new EnumPreference(prefs, "finishIncompleteSetsBehavior", defaultFinishIncompleteSetsBehavior, FinishIncompleteSetsBehavior.class);
        this.lastRestorePurchases = new DataSource(prefs, "lastRestorePurchases");
    }

    public final String getSyncContinuation2() {
        SyncPreferences receiver = this.syncHelper;
        // Returns the empty string when no token has ever been stored.
        return receiver.preferences.getString("syncContinuationToken", "");
    }

    public final void setSyncContinuation(String str) {
        SyncPreferences receiver = this.syncHelper;
        SharedPreferences.Editor editor = receiver.preferences.edit();
        // Passing null to putString removes the key, so a later read gives back the empty string.
        editor.putString("syncContinuationToken", str);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call already sees the new token.
        editor.apply();
    }

    public final boolean getSimpleTimers2() {
        // Index 6 must stay in step with the position of simpleTimers in PROPERTIES.
        KProperty property = PROPERTIES[6];
        BooleanPreference receiver = this.simpleTimers;
        return receiver.getValue(property);
    }
}
