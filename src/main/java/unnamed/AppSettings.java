package unnamed;

import android.content.SharedPreferences;

public final class AppSettings {
    /**
     * Order matters: getters pass PROPERTIES[i] to the delegate of the same name, so index 6 must
     * stay simpleTimers. Keep entries in step with the fields.
     */
    public static final gy3[] PROPERTIES = {new i55(0, AppSettings.class, "chartTimeframe", "getChartTimeframe()Lio/sydarix/strong/util/helpers/ChartHelper$ChartTimeframe;"), new i55(0, AppSettings.class, "rmFormula", "getRmFormula()Lio/sydarix/lib/enums/RMFormula;"), new i55(0, AppSettings.class, "showUpdateRoutine", "getShowUpdateRoutine()Z"), new i55(0, AppSettings.class, "lastSyncTimestamp", "getLastSyncTimestamp()J"), new i55(0, AppSettings.class, "lastForceSyncTimestamp", "getLastForceSyncTimestamp()J"), new i55(0, AppSettings.class, "syncContinuation", "getSyncContinuation()Ljava/lang/String;"), new i55(0, AppSettings.class, "simpleTimers", "getSimpleTimers()Z"), new i55(0, AppSettings.class, "exerciseSortMethod", "getExerciseSortMethod()Lio/sydarix/strong/views/popup/SortMeasurementsPopUp$SortingOption;"), new i55(0, AppSettings.class, "exerciseSortAscending", "getExerciseSortAscending()Z"), new i55(0, AppSettings.class, "deleteSetConfirmation", "getDeleteSetConfirmation()Z"), new i55(0, AppSettings.class, "weightChartWeeklyAverage", "getWeightChartWeeklyAverage()Z"), new i55(0, AppSettings.class, "finishIncompleteSetsBehavior", "getFinishIncompleteSetsBehavior()Lio/sydarix/lib/enums/FinishIncompleteSetsBehavior;"), new i55(0, AppSettings.class, "lastRestorePurchases", "getLastRestorePurchases()J")};
    public final SharedPreferences prefs;
    public final WorkoutCsvImporter chartTimeframe;
    public final WorkoutCsvImporter rmFormula;
    public final ConverterPair showUpdateRoutine;
    public final WorkoutRepository lastSyncTimestamp;
    public final WorkoutRepository lastForceSyncTimestamp;
    public final SyncPreferences syncHelper;
    public final ConverterPair simpleTimers;
    public final WorkoutCsvImporter exerciseSortMethod;
    public final ConverterPair exerciseSortAscending;
    public final ConverterPair deleteSetConfirmation;
    public final ConverterPair weightChartWeeklyAverage;
    public final WorkoutCsvImporter finishIncompleteSetsBehavior;
    public final WorkoutRepository lastRestorePurchases;

    public AppSettings(SharedPreferences prefs) {
        this.prefs = prefs;
        // Takes null as its default, while the RM formula below falls back to HYBRID.
        this.chartTimeframe = new WorkoutCsvImporter(prefs, "CHART_TIMEFRAME", null, ChartTimeframe.class);
        RmFormula defaultRmFormula = RmFormula.HYBRID;
        this.rmFormula = new WorkoutCsvImporter(prefs, "RM_FORMULA", defaultRmFormula, RmFormula.class);
        // These strings are the keys already stored in SharedPreferences. Renaming one, even just
        // its case, leaves the saved value behind under the old key.
        this.showUpdateRoutine = new ConverterPair((byte) 4, prefs, "SHOW_UPDATE_ROUTINE_DIALOG", true);
        // The key differs from the field name. Keep it as is, or stored sync times are no longer
        // found.
        this.lastSyncTimestamp = new WorkoutRepository(prefs, "keyLastSync2");
        this.lastForceSyncTimestamp = new WorkoutRepository(prefs, "keyLastForceSync");
        this.syncHelper = new SyncPreferences(prefs);
        this.simpleTimers = new ConverterPair((byte) 4, prefs, "simpleTimers", false);
        this.exerciseSortMethod = new WorkoutCsvImporter(prefs, "EXERCISE_SORT_METHOD", null, SortKey.class);
        this.exerciseSortAscending = new ConverterPair((byte) 4, prefs, "EXERCISE_SORT_ASCENDING", true);
        this.deleteSetConfirmation = new ConverterPair((byte) 4, prefs, "deleteSetConfirmation", true);
        this.weightChartWeeklyAverage = new ConverterPair((byte) 4, prefs, "WEIGHT_CHART_WEEKLY_AVERAGE", false);
        FinishIncompleteSetsBehavior defaultFinishIncompleteSetsBehavior = FinishIncompleteSetsBehavior.NONE;
        this.finishIncompleteSetsBehavior = new WorkoutCsvImporter(prefs, "finishIncompleteSetsBehavior", defaultFinishIncompleteSetsBehavior, FinishIncompleteSetsBehavior.class);
        this.lastRestorePurchases = new WorkoutRepository(prefs, "lastRestorePurchases");
    }

    /**
     * Reads the token directly instead of through a PROPERTIES delegate. A missing token comes
     * back as the empty string, never null.
     */
    public final String getSyncContinuation2() {
        SyncPreferences receiver = this.syncHelper;
        return receiver.preferences.getString("syncContinuationToken", "");
    }

    /**
     * apply() updates memory at once and writes to disk in the background. Passing null removes
     * the key, so the getter returns its empty default again.
     */
    public final void setSyncContinuation(String str) {
        SyncPreferences receiver = this.syncHelper;
        SharedPreferences.Editor editor = receiver.preferences.edit();
        editor.putString("syncContinuationToken", str);
        editor.apply();
    }

    public final boolean getSimpleTimers2() {
        // Index 6 is the simpleTimers entry in PROPERTIES.
        gy3 property = PROPERTIES[6];
        ConverterPair receiver = this.simpleTimers;
        return receiver.getValue(property);
    }
}
