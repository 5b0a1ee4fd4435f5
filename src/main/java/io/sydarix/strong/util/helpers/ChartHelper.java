/*
 * Builds MPAndroidChart data objects for the app's charts: progression line charts for exercises
 * and body measurements, a stacked bar chart of completed workouts per week, and a bar chart of
 * daily calories with a weekly average bar. For the line charts, a ChartType turns the instruction
 * into raw ChartCoordinate points, convertChartCoordinates rescales each y value from the stored
 * unit (kilograms, meters or centimeters) into the user's preferred unit, and the result is
 * wrapped in StrongLineDataSet and StrongLineData. The bar charts read their input from RealmDB or
 * from SharedPreferencesHelper. Either bar builder returns null when there is nothing to draw.
 */
package io.sydarix.strong.util.helpers;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.common.google_fit.GoogleFitHelper;
import io.sydarix.strong.data.charts.ChartCoordinate;
import io.sydarix.strong.data.charts.data.StrongLineData;
import io.sydarix.strong.data.charts.dataset.CaloriesThisWeekDataSet;
import io.sydarix.strong.data.charts.dataset.StrongBarDataSet;
import io.sydarix.strong.data.charts.dataset.StrongLineDataSet;
import io.sydarix.strong.data.charts.instruction.ChartInstruction;
import io.sydarix.strong.data.charts.instruction.ExerciseChartInstruction;
import io.sydarix.strong.data.charts.instruction.MeasurementChartInstruction;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.util.formatters.DistanceFormatter;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.formatters.WeightFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChartHelper {

    /**
     * Number of weeks requested from the database for the workouts-per-week chart; the caller's
     * numberOfWeeks separately decides how many bars are built from that result.
     */
    public static final int NUMBER_OF_WEEKS_IN_CHART = 8;


    /**
     * Measurement charts always use ChartType.MEASUREMENT, so the result holds one line data set
     * built from the instruction's coordinates after unit conversion.
     */
    public static BarLineScatterCandleBubbleData getMeasurementChart(MeasurementChartInstruction instruction) {
        ChartType chartType = ChartType.MEASUREMENT;
        List<Entry> values = convertChartCoordinates(chartType, chartType.getChartCoordinates(instruction), instruction);
        StrongLineDataSet lineDataSet = new StrongLineDataSet(values, chartType.getLabel(instruction), instruction);
        return new StrongLineData(chartType, lineDataSet);
    }


    /**
     * Produces one BarDataSet per week, each holding a single stacked bar whose segment count is
     * that week's workout count, coloured by whether the week met targetWorkoutsPerWeek.
     */
    public static BarData getWorkoutsPerWeekBarData(Context context, RealmDB db, int targetWorkoutsPerWeek, int numberOfWeeks, int firstDayOfWeek) {

        // The map is keyed by a week-year string, and each value is the list of workouts completed
        // in that week.
        SimpleArrayMap<String, List<Workout>> arrayMap = db.getWorkoutsCompletedOnWeek(firstDayOfWeek, NUMBER_OF_WEEKS_IN_CHART);
        // No completed workouts in the queried range gives null, not an empty BarData, so callers
        // must handle null.
        if (arrayMap.size() == 0) {
            return null;
        } else {
            List<ChartCoordinate> chartCoordinates = getWorkoutsPerWeekChartCoordinatesFromMap(arrayMap, numberOfWeeks, firstDayOfWeek);
            List<IBarDataSet> barDataSets = new ArrayList<>();
            for (ChartCoordinate coordinate : chartCoordinates) {
                // The y value holds a whole workout count stored as a float, so the cast does not
                // lose anything.
                int workoutsThisWeek = (int) coordinate.y;
                // One stacked segment per completed workout
                float[] stackedValues = new float[workoutsThisWeek];
                for (int i = 0; i < workoutsThisWeek; i++) {
                    stackedValues[i] = 1;
                }
                // With 3 workouts the bar is stacked as {1, 1, 1}; with 0 workouts the array is
                // empty and no segments are drawn.
                BarEntry barEntry = new BarEntry(coordinate.x, stackedValues);
                List<BarEntry> entries = new ArrayList<>();
                entries.add(barEntry);
                BarDataSet barDataSet = new StrongBarDataSet(context, entries, context.getString(R.string.profile__workouts_per_week));
                barDataSets.add(barDataSet);

                // Styled attributes are read again for each week and recycled in the finally
                // block, so the TypedArray is released even if reading a colour throws.
                TypedArray a = context.obtainStyledAttributes(null, R.styleable.StrongChart, R.attr.chartStyle, R.style.StrongChart);
                try {
                    // A week at or above the target takes the colour at index 6 of the StrongChart
                    // styleable, and a week below it takes index 0; 0 is the fallback when the
                    // attribute is unset.
                    if (workoutsThisWeek >= targetWorkoutsPerWeek) {
                        barDataSet.setColor(a.getColor(6, 0));
                    } else {
                        barDataSet.setColor(a.getColor(0, 0));
                    }
                } finally {
                    a.recycle();
                }
            }
            return new BarData(barDataSets);
        }
    }

    /**
     * Walks week by week from the oldest to the current week and looks up each week's workouts by
     * its formatted week-year key, so weeks with no entry still produce a zero bar.
     */
    private static List<ChartCoordinate> getWorkoutsPerWeekChartCoordinatesFromMap(SimpleArrayMap<String, List<Workout>> workoutCountPerWeek, int numberOfWeeks, int firstDayOfWeek) {
        if (workoutCountPerWeek.size() == 0) {
            return new ArrayList<>();
        }

        List<ChartCoordinate> output = new ArrayList<>();
        Calendar cal = DateHelper.getLocalizedCalendar(firstDayOfWeek);
        // A request for zero weeks is widened to one, so at least the current week is charted.
        if (numberOfWeeks == 0) {
            numberOfWeeks = 1;
        }
        // Moves back the full span first, because the loop advances one week before each lookup;
        // the last iteration therefore lands on the current week.
        cal.add(Calendar.WEEK_OF_YEAR, -numberOfWeeks);

        // Bars sit at half-integers; with 8 weeks x runs 0.5, 1.5, …, 7.5, with the oldest week
        // first.
        float x = .5f;
        for (int i = 0; i < numberOfWeeks; i++) {
            cal.add(Calendar.WEEK_OF_YEAR, 1);
            List<Workout> workouts = workoutCountPerWeek.get(FormatterHelper.weekYearFormattedString(cal));
            // A week absent from the map counts as zero workouts instead of being skipped.
            float workoutCount = workouts == null ? 0 : workouts.size();

            output.add(new ChartCoordinate(x, workoutCount));
            x += 1;
        }
        return output;
    }

    /**
     * Lays out one bar per stored day at index 1 plus the number of whole days since the start of
     * the current week, and adds an average bar at index 8; returns null when nothing is stored or
     * every day is zero.
     */
    public static BarData getCaloriesThisWeek(Context context, float target, Calendar calendar) {
        LinkedHashMap<Long, Float> weeklyCalories = SharedPreferencesHelper.getWeeklyCalories(context);
        if (weeklyCalories == null) {
            return null;
        }
        List<BarEntry> barEntries = new ArrayList<>();
        long startOfWeek = GoogleFitHelper.getStartDate(calendar, System.currentTimeMillis());
        float averageCalories = 0;
        int numberTrackedDays = 0;
        for (Map.Entry<Long, Float> dailyCalories : weeklyCalories.entrySet()) {
            // The millisecond gap is divided by the length of a day, giving fractional days that
            // are then rounded.
            double daysAfter = (dailyCalories.getKey() - startOfWeek) / (float) (1000 * 60 * 60 * 24);
            // Rounding lets a timestamp that is a few hours off a day boundary fall on the nearest
            // day; 23 hours after the start rounds to 1, so the bar index is 2.
            float roundedDaysAfter = Math.round(daysAfter);
            int barIndex = 1 + (int) roundedDaysAfter;

            barEntries.add(new BarEntry(barIndex, dailyCalories.getValue()));

            // Days with zero or negative calories still get a bar but are left out of the average;
            // for 2000, 0 and 1000 the average is 3000 / 2 = 1500.
            if (dailyCalories.getValue() > 0) {
                averageCalories += dailyCalories.getValue();
                numberTrackedDays++;
            }
        }

        // Returning here also prevents a division by zero in the average below.
        if (numberTrackedDays == 0) {
            return null;
        }

        averageCalories = averageCalories / numberTrackedDays;

        // Index 8 places the average bar just after the daily bars.
        barEntries.add(new BarEntry(8, averageCalories));

        CaloriesThisWeekDataSet barDataSet = new CaloriesThisWeekDataSet(context, barEntries, context.getString(R.string.profile__calories_this_week), target, YAxis.AxisDependency.RIGHT);
        BarData output = new BarData(barDataSet);
        // Narrow bars leave visible gaps between adjacent day indices.
        output.setBarWidth(.5f);
        return output;
    }

    /**
     * Builds one line chart per chart type in the instruction, in the instruction's order.
     */
    public static List<BarLineScatterCandleBubbleData> getAllCharts(ChartInstruction chartInstruction) {
        List<BarLineScatterCandleBubbleData> output = new ArrayList<>();

        for (ChartType chartType : chartInstruction.chartTypes) {
            List<Entry> values = convertChartCoordinates(chartType, chartType.getChartCoordinates(chartInstruction), chartInstruction);

            // The instruction's single trend line is set up again for each chart type, so after
            // the loop it reflects the values of the last type.
            if (chartInstruction.trendLine != null) {
                chartInstruction.trendLine.setup(values);
            }

            StrongLineDataSet lineDataSet = new StrongLineDataSet(values, chartType.getLabel(chartInstruction), chartInstruction);
            output.add(new StrongLineData(chartType, lineDataSet));
        }

        return output;
    }

    /**
     * Counts calendar days between two dates in the default time zone by truncating both to local
     * midnight; for example, Monday 22:00 to Wednesday 01:00 gives 2, and an end before the start
     * gives a negative count.
     */
    public static int getDaysAfterStart(Date start, Date end) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(start);
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(end);
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 0);

        // Rounding the midnight-to-midnight gap absorbs days that are not exactly 24 hours long,
        // such as a 23-hour day, which would otherwise truncate to one day fewer.
        return (int) Math.round((calendar2.getTimeInMillis() - startCal.getTimeInMillis()) / (double) (24 * 60 * 60 * 1000));
    }

    /**
     * Keeps each coordinate's x value and attached entry data and replaces only y with the
     * unit-converted value; any chart style other than LINE_CHART yields null.
     */
    private static List<Entry> convertChartCoordinates(ChartType chartType, List<ChartCoordinate> chartCoordinates, ChartInstruction instruction) {
        switch (instruction.chartStyle) {
            case LINE_CHART:
                // The timeframe's day count is used only as the initial capacity of the list.
                List<Entry> output = new ArrayList<>(instruction.timeFrame.numberOfDays);
                for (ChartCoordinate chartCoordinate : chartCoordinates) {
                    float y;
                    // Measurement instructions convert by measurement type; every other
                    // instruction is cast to ExerciseChartInstruction and converts by chart type
                    // and exercise.
                    if (instruction instanceof MeasurementChartInstruction) {
                        y = convertYIfNeeded(instruction.user, ((MeasurementChartInstruction) instruction).measurementType, chartCoordinate.y);
                    } else {
                        y = convertYIfNeeded(instruction.user, ((ExerciseChartInstruction) instruction).exercise, chartType, chartCoordinate.y);
                    }
                    output.add(new Entry(chartCoordinate.x, y, chartCoordinate.entryData));
                }
                return output;
        }
        return null;
    }

    /**
     * Weight-based chart types are stored in kilograms and distance-based ones in meters, and both
     * are converted to the unit preferred for this user and exercise; other chart types, such as
     * counts or durations, pass through unchanged.
     */
    private static float convertYIfNeeded(User user, Exercise exercise, ChartType chartType, float yValue) {
        switch (chartType) {
            case BEST_SET_1RM_PROGRESSION:
            case BEST_SET_1RM:
            case TOTAL_VOLUME:
                return (float) WeightFormatter.getInstance().valueFromKilograms(yValue, UnitHelper.getPreferredWeightUnitValue(user, exercise));
            case BEST_SET_DISTANCE:
            case TOTAL_DISTANCE:
                return DistanceFormatter.valueForMeters(yValue, UnitHelper.getPreferredDistanceUnitValue(user, exercise)).floatValue();
            default:
                return yValue;
        }
    }

    /**
     * Body weight is stored in kilograms, and body fat and caloric intake need no conversion.
     */
    private static float convertYIfNeeded(User user, MeasurementType measurementType, float yValue) {
        switch (measurementType) {
            case WEIGHT:
                return (float) WeightFormatter.getInstance().valueFromKilograms(yValue, UnitHelper.getPreferredWeightUnitValue(user, null));
            case BODY_FAT_PERCENTAGE:
            case CALORIC_INTAKE:
                return yValue;
        }
        // Every other measurement type is treated as a body size stored in centimeters and is
        // converted to the user's size unit.
        double size = DistanceFormatter.valueForCentimeters(yValue, user.getSizeUnitValue());
        return (float) size;
    }

    /**
     * Horizontal reference line at y whose label is y rounded to a whole number; 1499.6 is
     * labelled "1500".
     */
    public static LimitLine getLimitLine(Context context, Number y) {
        LimitLine limitLine = new LimitLine(y.floatValue(), String.valueOf(Math.round(y.floatValue())));
        limitLine.setLineColor(ContextCompat.getColor(context, R.color.strong2__purple_025));
        limitLine.setLineWidth(0.5f);
        limitLine.setTextColor(ContextCompat.getColor(context, R.color.strong2__purple_100));
        return limitLine;
    }

    public enum ChartStyle {
        LINE_CHART
    }

    public enum ChartTimeframe {
        ONE_MONTH,
        THREE_MONTHS,
        SIX_MONTHS,
        ONE_YEAR,
        FULL
    }

}
