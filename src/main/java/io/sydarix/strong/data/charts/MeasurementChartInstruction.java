/*
 * Builds the settings for measurement charts. Both factories delegate to
 * createCommonChartInstruction, which sets the user, green colours, the line style and a time
 * window. The window ends at the start date of the last measurement, or now when there are none.
 * The measurements are filtered to those starting on or after the window start and sorted by start
 * date, oldest first.
 */
package io.sydarix.strong.data.charts;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import io.realm.RealmResults;
import io.realm.Sort;
import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.util.helpers.ChartHelper;

import java.util.Date;

public class MeasurementChartInstruction extends ChartInstruction {
    public MeasurementType measurementType;
    public RealmResults<Measurement> measurements;

    public static MeasurementChartInstruction createFullScreenChartInstruction(Context context, User user, RealmResults<Measurement> measurements, MeasurementType measurementType, ChartHelper.ChartTimeframe chartTimeframe) {
        return createCommonChartInstruction(context, user, measurementType, measurements, chartTimeframe);
    }

    @NonNull
    public static MeasurementChartInstruction createChartInstruction(Context context, User user, RealmResults<Measurement> measurements, MeasurementType measurementType) {
        // The embedded chart always uses a three-month window; the full-screen factory takes any
        // timeframe.
        return createCommonChartInstruction(context, user, measurementType, measurements, ChartHelper.ChartTimeframe.THREE_MONTHS);
    }

    private static MeasurementChartInstruction createCommonChartInstruction(Context context, User user, MeasurementType measurementType, RealmResults<Measurement> measurements, ChartHelper.ChartTimeframe chartTimeframe) {
        MeasurementChartInstruction chartInstruction = new MeasurementChartInstruction();
        chartInstruction.user = user;
        chartInstruction.context = context;

        // Resources.
        chartInstruction.color = ContextCompat.getColor(context, R.color.green);
        chartInstruction.higlightColor = ContextCompat.getColor(context, R.color.green53);

        chartInstruction.chartStyle = ChartHelper.ChartStyle.LINE_CHART;

        chartInstruction.chartTimeframe = chartTimeframe;

        // This uses the last element, not the first, as the end of the window.
        Date end = measurements.size() == 0 ? new Date() : measurements.get(measurements.size() - 1).getStartDate();
        chartInstruction.timeFrame = TimeFrame.createTimeFrame(end, chartInstruction.chartTimeframe);

        chartInstruction.measurementType = measurementType;

        // With no measurements the field stays null rather than holding empty results.
        if (measurements.size() > 0) {
            chartInstruction.measurements = filterMeasurements(measurements, chartInstruction.timeFrame);
        }
        return chartInstruction;
    }

    private static RealmResults<Measurement> filterMeasurements(RealmResults<Measurement> measurements, TimeFrame timeFrame) {
        // The "startDate" string must match the Realm field name; the results are sorted ascending
        // by the same field.
        return measurements.where()
            .greaterThanOrEqualTo("startDate", timeFrame.start)
            .findAllSorted("startDate", Sort.ASCENDING);
    }
}
