/*
 * Assembles chart settings for one measurement type from a list of measurements. Both factories
 * share createCommonChartInstruction, which fills in the user, theme colours and line style. It
 * also sets a timeframe anchored at the last measurement's start date. It then keeps measurements
 * starting on or after the timeframe start, sorted oldest first. The full-screen variant lets the
 * caller choose the timeframe; the other fixes it at three months.
 */
package io.sydarix.strong.data.charts.instruction;

import android.content.Context;
import android.content.res.TypedArray;

import io.realm.RealmResults;
import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.data.charts.TimeFrame;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.util.ListUtil;
import io.sydarix.strong.util.helpers.ChartHelper;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MeasurementChartInstruction extends ChartInstruction
{
    public MeasurementType measurementType;
    public List<Measurement> measurements;


    public static MeasurementChartInstruction createFullScreenChartInstruction(Context context,
                                                                               User user,
                                                                               RealmResults<Measurement> measurements,
                                                                               MeasurementType measurementType,
                                                                               ChartHelper.ChartTimeframe chartTimeframe)
    {
        // Unlike the exercise variant, an empty list still returns an instruction rather than
        // null.
        return createCommonChartInstruction(context, user, measurementType, measurements, chartTimeframe);
    }

    public static MeasurementChartInstruction createChartInstruction(Context context,
                                                                     User user,
                                                                     List<Measurement> measurements,
                                                                     MeasurementType measurementType)
    {
        // This accepts any List, not only RealmResults, because filtering here runs in memory
        // through ListUtil.
        return createCommonChartInstruction(context, user, measurementType, measurements, ChartHelper.ChartTimeframe.THREE_MONTHS);
    }

    private static MeasurementChartInstruction createCommonChartInstruction(Context context,
                                                                            User user,
                                                                            MeasurementType measurementType,
                                                                            List<Measurement> measurements,
                                                                            ChartHelper.ChartTimeframe chartTimeframe)
    {
        MeasurementChartInstruction instruction = new MeasurementChartInstruction();

        instruction.user = user;
        instruction.context = context;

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
        // The anchor is the last element's start date, read before sorting, so it depends on the
        // order the caller passes in; with no measurements, the current date is used.
        Date startDate = (measurements.size() == 0) ? (new Date()) : ((measurements.get(measurements.size() - 1)).getStartDate());
        instruction.timeFrame = TimeFrame.createTimeFrame(startDate, instruction.chartTimeframe);
        instruction.measurementType = measurementType;

        // With no measurements, the field is left null rather than set to an empty list, so
        // readers must check for null.
        if (measurements.size() > 0)
        {
            instruction.measurements = filterMeasurements(measurements, instruction.timeFrame);
        }

        return instruction;
    }

    private static List<Measurement> filterMeasurements(List<Measurement> measurements, TimeFrame timeFrame)
    {
        // The bound is inclusive: a measurement starting exactly at timeFrame.start compares as 0
        // and is kept.
        List<Measurement> filteredMeasurements = ListUtil.filter(measurements, measurement -> measurement.getStartDate().compareTo(timeFrame.start) >= 0);

        // Sorts ascending by start date, so points come out oldest first whatever the input order;
        // for example, start dates 3, 1, 2 become 1, 2, 3.
        Collections.sort(filteredMeasurements, (m1, m2) -> m1.getStartDate().compareTo(m2.getStartDate()));

        return filteredMeasurements;
    }
}
