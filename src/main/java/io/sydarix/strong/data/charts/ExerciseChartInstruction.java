/*
 * Builds the settings for exercise charts. Both public factories go through
 * createCommonChartInstruction, which sets the user, blue colours, the line style and a time
 * window. They then keep only the set groups completed on or after the window start and store them
 * as performedSetGroups. The full-screen variant returns null for empty input, uses the given
 * timeframe and one chart type, and can restrict results to the active routines. The regular
 * variant uses a three-month timeframe and the exercise's chart types.
 */
package io.sydarix.strong.data.charts;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import io.realm.RealmResults;
import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.util.helpers.ChartHelper;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExerciseChartInstruction extends ChartInstruction {
    public Exercise exercise;
    public List<SetGroup> performedSetGroups;

    public static ChartInstruction createFullScreenChartInstruction(Context context, RealmDB db, Exercise exercise, RealmResults<SetGroup> setGroups, ChartType chartType, ChartHelper.ChartTimeframe chartTimeframe, List<Routine> activeRoutines) {
        // Callers of the full-screen factory must handle a null result when there are no set
        // groups.
        if (setGroups.size() == 0) {
            return null;
        }

        ExerciseChartInstruction chartInstruction = createCommonChartInstruction(context, db, exercise, setGroups, chartTimeframe);

        // A null or empty activeRoutines list keeps every set group in the window.
        List<SetGroup> twoMonthsSetGroups = filterSetGroups(setGroups, chartInstruction.timeFrame, activeRoutines);
        chartInstruction.performedSetGroups = twoMonthsSetGroups;
        chartInstruction.chartTypes = new ChartType[]{chartType};

        return chartInstruction;
    }

    @NonNull
    public static ExerciseChartInstruction createChartInstruction(Context context, RealmDB db, Exercise exercise, RealmResults<SetGroup> setGroups) {
        // Empty set groups are accepted here: the window ends now and the empty results pass
        // through the filter unchanged.
        ExerciseChartInstruction chartInstruction = createCommonChartInstruction(context, db, exercise, setGroups, ChartHelper.ChartTimeframe.THREE_MONTHS);
        List<SetGroup> twoMonthsSetGroups = filterSetGroups(setGroups, chartInstruction.timeFrame, null);
        chartInstruction.performedSetGroups = twoMonthsSetGroups;
        chartInstruction.chartTypes = ExerciseTypeHelper.getChartTypes(exercise);
        return chartInstruction;
    }

    @NonNull
    private static ExerciseChartInstruction createCommonChartInstruction(Context context, RealmDB db, Exercise exercise, RealmResults<SetGroup> setGroups, ChartHelper.ChartTimeframe chartTimeframe) {
        ExerciseChartInstruction chartInstruction = new ExerciseChartInstruction();
        chartInstruction.user = db.getUser();
        chartInstruction.context = context;

        // Resources.
        chartInstruction.color = ContextCompat.getColor(context, R.color.lightBlue);
        chartInstruction.higlightColor = ContextCompat.getColor(context, R.color.lightBlue53);

        chartInstruction.chartStyle = ChartHelper.ChartStyle.LINE_CHART;

        chartInstruction.chartTimeframe = chartTimeframe;

        // The window ends at the completion date of the first result, so the order of setGroups
        // decides which date anchors it.
        Date end = setGroups.size() == 0 ? new Date() : setGroups.first().getCompletionDate();
        chartInstruction.timeFrame = TimeFrame.createTimeFrame(end, chartInstruction.chartTimeframe);

        chartInstruction.exercise = exercise;
        return chartInstruction;
    }


    /**
     * Only the lower bound of the window is applied; set groups after its end are kept.
     */
    private static List<SetGroup> filterSetGroups(RealmResults<SetGroup> setGroups, TimeFrame timeFrame, List<Routine> activeRoutines) {
        if (setGroups.size() == 0) {
            return setGroups;
        }

        // The "completionDate" string must match the Realm field name of SetGroup.
        RealmResults<SetGroup> filteredSetGroups = setGroups.where()
                .greaterThanOrEqualTo("completionDate", timeFrame.start)
                .findAll();

        if (activeRoutines == null || activeRoutines.size() == 0) {
            return filteredSetGroups;
        }

        // With a routine filter the result is copied into a plain ArrayList instead of returning
        // the Realm query results.
        List<SetGroup> routineSpecificSetGroups = new ArrayList<>();
        for (SetGroup sg : filteredSetGroups) {
            Workout w = sg.getWorkout();
            // Set groups without a workout, or whose workout has no origin routine, are dropped.
            if (w != null && routineInList(w.getOriginRoutine(), activeRoutines)) {
                routineSpecificSetGroups.add(sg);
            }
        }

        return routineSpecificSetGroups;
    }

    private static boolean routineInList(Routine routine, List<Routine> list) {
        if (routine == null) {
            return false;
        }
        // Routines are matched by combined id, so equal routines held as separate objects still
        // match.
        String id = UniquenessHelper.getCombinedIdForRoutine(routine);
        for (Routine e : list) {
            if (id.equals(UniquenessHelper.getCombinedIdForRoutine(e))) {
                return true;
            }
        }
        return false;
    }
}
