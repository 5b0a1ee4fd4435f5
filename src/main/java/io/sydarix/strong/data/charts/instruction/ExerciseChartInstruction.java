/*
 * Assembles chart settings for one exercise from its performed set groups. Both public factories
 * call createCommonChartInstruction, which fills in the user, theme colours, line style, timeframe
 * and exercise. They then call filterSetGroups, which keeps groups completed on or after the
 * timeframe start and, when routines are given, only groups whose workout came from one of those
 * routines. The full-screen factory charts one caller-chosen type with no trend line. The other
 * factory uses a three-month window, the exercise's chart types and a linear trend.
 */
package io.sydarix.strong.data.charts.instruction;

import android.content.Context;
import android.content.res.TypedArray;

import io.realm.RealmResults;
import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.data.charts.TimeFrame;
import io.sydarix.strong.data.charts.TrendLine;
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

/**
 * ChartInstruction used to chart exercise results
 */

public class ExerciseChartInstruction extends ChartInstruction
{
    public Exercise exercise;
    public List<SetGroup> performedSetGroups;

    public static ChartInstruction createFullScreenChartInstruction(Context context,
                                                                    RealmDB db,
                                                                    Exercise exercise,
                                                                    RealmResults<SetGroup> performedSetGroups,
                                                                    ChartType chartType,
                                                                    ChartHelper.ChartTimeframe chartTimeframe,
                                                                    List<Routine> originRoutines)
    {
        // An empty result yields null here, so full-screen callers must handle a missing
        // instruction; createChartInstruction has no such check.
        if (performedSetGroups.size() == 0)
        {
            return null;
        }

        ExerciseChartInstruction instruction = createCommonChartInstruction(context, db, exercise, performedSetGroups, chartTimeframe);
        // This must follow createCommonChartInstruction, because the filter reads the timeFrame
        // that it sets.
        instruction.performedSetGroups = filterSetGroups(performedSetGroups, instruction.timeFrame, originRoutines);
        instruction.chartTypes = new ChartType[] { chartType };

        return instruction;
    }

    public static ExerciseChartInstruction createChartInstruction(Context context,
                                                                  RealmDB db,
                                                                  Exercise exercise,
                                                                  RealmResults<SetGroup> performedSetGroups)
    {
        // Empty results are accepted: the timeframe is then anchored at the current date, and
        // filterSetGroups returns the empty results unchanged.
        ExerciseChartInstruction instruction = createCommonChartInstruction(context, db, exercise, performedSetGroups, ChartHelper.ChartTimeframe.THREE_MONTHS);
        // Passing null skips the routine filter, so every group inside the timeframe is kept.
        instruction.performedSetGroups = filterSetGroups(performedSetGroups, instruction.timeFrame, null);
        instruction.chartTypes = ExerciseTypeHelper.getChartTypes(exercise);
        instruction.trendLine = TrendLine.LINEAR_TREND;

        return instruction;
    }

    private static ExerciseChartInstruction createCommonChartInstruction(Context context,
                                                                        RealmDB db,
                                                                        Exercise exercise,
                                                                        RealmResults<SetGroup> performedSetGroups,
                                                                        ChartHelper.ChartTimeframe chartTimeframe)
    {
        ExerciseChartInstruction instruction = new ExerciseChartInstruction();

        instruction.user = db.getUser();
        instruction.context = context;

        // The array is recycled in the finally block so it is released even if a colour lookup
        // throws.
        TypedArray typedArray = context.obtainStyledAttributes(null, R.styleable.StrongChart, R.attr.chartStyle, R.style.StrongChart);
        try
        {
            // Indices into the StrongChart styleable
            instruction.color = typedArray.getColor(6, 0);
            instruction.backgroundColor = typedArray.getColor(1, 0);
            instruction.higlightColor = typedArray.getColor(0, 0);
        }
        finally
        {
            typedArray.recycle();
        }

        instruction.chartStyle = ChartHelper.ChartStyle.LINE_CHART;
        instruction.chartTimeframe = chartTimeframe;
        // The timeframe is anchored at the completion date of the first element of
        // performedSetGroups, in whatever order the caller queried them, or at the current date
        // when there are none.
        Date startDate = (performedSetGroups.size() == 0) ? (new Date()) : ((performedSetGroups.first()).getCompletionDate());
        instruction.timeFrame = TimeFrame.createTimeFrame(startDate, instruction.chartTimeframe);
        instruction.exercise = exercise;

        return instruction;
    }

    private static List<SetGroup> filterSetGroups(RealmResults<SetGroup> performedSetGroups, TimeFrame timeFrame, List<Routine> originRoutines)
    {
        if (performedSetGroups.size() == 0)
        {
            return performedSetGroups;
        }

        // This Realm query on the completionDate field uses an inclusive bound, so a group
        // completed exactly at timeFrame.start is kept.
        performedSetGroups =  performedSetGroups.where().greaterThanOrEqualTo("completionDate", timeFrame.start).findAll();

        // A null or empty routine list means no routine filtering. A non-empty list causes matches
        // to be copied into an ArrayList instead of returning the query results.
        if (originRoutines != null && originRoutines.size() > 0)
        {
            List<SetGroup> filteredSetGroups = new ArrayList<>();

            for (SetGroup s : performedSetGroups)
            {
                Workout workout = s.getWorkout();
                // Groups with no workout, or whose workout has no origin routine, are dropped.
                if (workout != null && routineInList(workout.getOriginRoutine(), originRoutines))
                {
                    filteredSetGroups.add(s);
                }
            }

            return filteredSetGroups;
        }

        return performedSetGroups;
    }

    /**
     * Matches by comparing combined ids from UniquenessHelper rather than by reference, and
     * returns true on the first equal id.
     */
    private static boolean routineInList(Routine currentRoutine, List<Routine> routines)
    {
        if (currentRoutine == null)
        {
            return false;
        }

        String combinedId = UniquenessHelper.getCombinedIdForRoutine(currentRoutine);

        for (Routine r : routines)
        {
            if (combinedId.equals(UniquenessHelper.getCombinedIdForRoutine(r)))
            {
                return true;
            }
        }

        return false;
    }
}
