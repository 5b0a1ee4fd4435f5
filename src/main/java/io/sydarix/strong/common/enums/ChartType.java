/*
 * Turns an instruction's logged set groups or body measurements into chart points and an axis
 * label, with one strategy per constant. Each strategy walks its list in order, maps each entry's
 * date to a day offset from the time frame start through ChartHelper, and pairs the y value with
 * EntryData built for that entry. Each entry is compared only with the most recently added point,
 * so entries from one day merge only when they sit next to each other in the list. On a shared
 * day, the best-set charts keep the larger value, the totals add up, and measurements are
 * averaged, except caloric intake, which is summed. The progression chart instead adds a point
 * only when a value beats every earlier one.
 */
package io.sydarix.strong.common.enums;

import io.sydarix.strong.R;
import io.sydarix.strong.data.charts.ChartCoordinate;
import io.sydarix.strong.data.charts.TimeFrame;
import io.sydarix.strong.data.charts.data.EntryData;
import io.sydarix.strong.data.charts.instruction.ChartInstruction;
import io.sydarix.strong.data.charts.instruction.ExerciseChartInstruction;
import io.sydarix.strong.data.charts.instruction.MeasurementChartInstruction;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.util.helpers.ChartHelper;
import io.sydarix.strong.util.helpers.UnitHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public enum ChartType {
    /**
     * Plots a running record of best 1RM. For example, groups whose best 1RM values are 100, 95
     * and 110 give points only for 100 and 110.
     */
    BEST_SET_1RM_PROGRESSION(R.string.charts__best_set_1rm_progression) {
        @Override
        public String getLabel(ChartInstruction chartInstruction) {
            return chartInstruction.context.getString(label);
        }

        @Override
        public List<ChartCoordinate> getChartCoordinates(ChartInstruction chartInstruction) {
            List<SetGroup> performedSetGroups = ((ExerciseChartInstruction) chartInstruction).performedSetGroups;
            TimeFrame timeFrame = ((ExerciseChartInstruction) chartInstruction).timeFrame;

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(timeFrame.start);

            SetGroup setGroup;
            Double best1RMAtDate;
            // Starting at 0 means the first group with a positive best 1RM gets a point, while a
            // group at 0 or below is never plotted.
            Double best1RM = 0.0;
            int x;
            List<ChartCoordinate> points = new ArrayList<>();
            // Only points that beat the best so far are added
            for (int index = 0; index < performedSetGroups.size(); index++) {
                setGroup = performedSetGroups.get(index);
                best1RMAtDate = setGroup.getBest1RM();
                if (best1RMAtDate > best1RM) {
                    // Days are not merged here, so two records set on the same day produce two
                    // points that share one x.
                    x = ChartHelper.getDaysAfterStart(timeFrame.start, setGroup.getCompletionDate());
                    EntryData entryData = EntryData.fromKilograms(chartInstruction.context, best1RMAtDate, setGroup.getCompletionDate(), ((ExerciseChartInstruction) chartInstruction).user, ((ExerciseChartInstruction) chartInstruction).exercise);
                    points.add(new ChartCoordinate(x, (float) ((double) best1RMAtDate), entryData));
                    // The record is raised only when a point is added, so each added value is
                    // above the one before it.
                    best1RM = best1RMAtDate;
                }
            }

            return points;
        }
    },
    /**
     * Plots each group's best 1RM at its day offset, one point per day. Unlike the progression
     * chart, a value lower than an earlier day's still gets its own point.
     */
    BEST_SET_1RM(R.string.charts__best_set_1rm) {
        @Override
        public String getLabel(ChartInstruction chartInstruction) {
            return chartInstruction.context.getString(label);
        }

        @Override
        public List<ChartCoordinate> getChartCoordinates(ChartInstruction chartInstruction) {
            List<ChartCoordinate> points = new ArrayList<>(((ExerciseChartInstruction) chartInstruction).performedSetGroups.size());
            List<SetGroup> performedSetGroups = ((ExerciseChartInstruction) chartInstruction).performedSetGroups;
            TimeFrame timeFrame = ((ExerciseChartInstruction) chartInstruction).timeFrame;

            SetGroup setGroup;
            ChartCoordinate point;
            ExerciseSet set;
            // Holds the y value of the last kept point, not an all-time maximum, because it is
            // reassigned whenever a point is added or replaced.
            Double best1RM = (double) 0;
            // Because lastX starts at -1, the first group opens a new point unless its day offset
            // is itself -1.
            int x, lastX = -1;
            for (int index = 0; index < performedSetGroups.size(); index++) {
                setGroup = performedSetGroups.get(index);
                set = setGroup.getBest1RMSet();
                // Groups without a best-1RM set are skipped and leave lastX and best1RM untouched,
                // so a later group on the same day still compares with the earlier point.
                if (set != null) {
                    Double best1RMAtDate = setGroup.getBest1RM();
                    x = ChartHelper.getDaysAfterStart(timeFrame.start, setGroup.getCompletionDate());
                    point = new ChartCoordinate(x, best1RMAtDate.floatValue(), EntryData.from1RMandExerciseSet(chartInstruction.context, best1RMAtDate, set, setGroup.getCompletionDate(), ((ExerciseChartInstruction) chartInstruction).user, ((ExerciseChartInstruction) chartInstruction).exercise));
                    // One point per day: keep the best one
                    if (x == lastX) {
                        // A tie or a lower value on the same day keeps the earlier point. For
                        // example, 100 then 105 on day 3 leaves one point at 105, while 100 then
                        // 100 keeps the first.
                        if (!(best1RMAtDate > best1RM)) {
                            continue;
                        }
                        // The previous point is dropped and the new one is appended, so the merged
                        // point for the day stays last in the list.
                        points.remove(points.get(points.size() - 1));
                        points.add(point);
                    } else {
                        points.add(point);
                    }
                    lastX = x;
                    best1RM = best1RMAtDate;
                }
            }
            return points;
        }
    },
    /**
     * Plots the highest rep count of each group, keeping one point per day with the larger count.
     */
    BEST_SET_REPS(R.string.charts__best_set_reps) {
        @Override
        public String getLabel(ChartInstruction chartInstruction) {
            return chartInstruction.context.getString(label);
        }

        @Override
        public List<ChartCoordinate> getChartCoordinates(ChartInstruction chartInstruction) {
            List<ChartCoordinate> points = new ArrayList<>(((ExerciseChartInstruction) chartInstruction).performedSetGroups.size());
            List<SetGroup> performedSetGroups = ((ExerciseChartInstruction) chartInstruction).performedSetGroups;
            TimeFrame timeFrame = ((ExerciseChartInstruction) chartInstruction).timeFrame;

            SetGroup setGroup;
            ChartCoordinate point;
            // Reassigned together with lastX, so on a same-day match it holds the max-reps set
            // behind the last kept point.
            ExerciseSet set = null;
            ExerciseSet maxRepsSet;
            Integer repsAtDate;
            int x, lastX = -1;
            for (int index = 0; index < performedSetGroups.size(); index++) {
                setGroup = performedSetGroups.get(index);
                maxRepsSet = setGroup.getMaxRepsSet();
                if (maxRepsSet != null) {
                    repsAtDate = maxRepsSet.getReps();
                    x = ChartHelper.getDaysAfterStart(timeFrame.start, setGroup.getCompletionDate());
                    // The entry data is built from the whole max-reps set, not only its rep count.
                    point = new ChartCoordinate(x, repsAtDate.floatValue(), EntryData.fromExerciseSet(chartInstruction.context, maxRepsSet, ((ExerciseChartInstruction) chartInstruction).user, setGroup.getCompletionDate()));
                    if (x == lastX) {
                        // Equal reps keep the earlier point: 8 then 8 on one day stays at the
                        // first, while 8 then 10 replaces it with 10.
                        if (repsAtDate <= set.getReps()) {
                            continue;
                        }
                        points.remove(points.get(points.size() - 1));
                        points.add(point);
                    } else {
                        points.add(point);
                    }
                    set = maxRepsSet;
                    lastX = x;
                }
            }

            return points;
        }
    },
    /**
     * Plots each group's longest single set by distance, one point per day. The label appends the
     * unit string that UnitHelper picks for the user and exercise.
     */
    BEST_SET_DISTANCE(R.string.charts__best_set_distance) {
        @Override
        public String getLabel(ChartInstruction chartInstruction) {
            String unit = UnitHelper.getPreferredDistanceUnitString(chartInstruction.context, ((ExerciseChartInstruction) chartInstruction).user, ((ExerciseChartInstruction) chartInstruction).exercise);
            return chartInstruction.context.getString(label) + " (" + unit + ")";
        }

        @Override
        public List<ChartCoordinate> getChartCoordinates(ChartInstruction chartInstruction) {
            List<ChartCoordinate> points = new ArrayList<>(((ExerciseChartInstruction) chartInstruction).performedSetGroups.size());
            List<SetGroup> performedSetGroups = ((ExerciseChartInstruction) chartInstruction).performedSetGroups;
            TimeFrame timeFrame = ((ExerciseChartInstruction) chartInstruction).timeFrame;

            SetGroup setGroup;
            ChartCoordinate point;
            ExerciseSet set = null;
            ExerciseSet maxMetersSet;
            Double metersAtDate;
            int x, lastX = -1;
            for (int index = 0; index < performedSetGroups.size(); index++) {
                setGroup = performedSetGroups.get(index);
                maxMetersSet = setGroup.getMaxMetersSet();
                if (maxMetersSet != null) {
                    metersAtDate = maxMetersSet.getMeters();
                    x = ChartHelper.getDaysAfterStart(timeFrame.start, setGroup.getCompletionDate());
                    // y is the set's stored meters value as it is, and EntryData.fromMeters also
                    // receives the user and exercise.
                    point = new ChartCoordinate(x, metersAtDate.floatValue(), EntryData.fromMeters(chartInstruction.context, metersAtDate, setGroup.getCompletionDate(), ((ExerciseChartInstruction) chartInstruction).user, ((ExerciseChartInstruction) chartInstruction).exercise));
                    if (x == lastX) {
                        // Only a strictly longer distance replaces the same-day point, so 400 then
                        // 500 leaves 500, and 500 then 500 keeps the first.
                        if (!(metersAtDate > set.getMeters())) {
                            continue;
                        }
                        points.remove(points.get(points.size() - 1));
                        points.add(point);
                    } else {
                        points.add(point);
                    }
                    set = maxMetersSet;
                    lastX = x;
                }
            }

            return points;
        }
    },
    /**
     * Plots each group's longest set by time, one point per day, keeping the longest.
     */
    BEST_SET_DURATION(R.string.charts__best_set_duration) {
        @Override
        public String getLabel(ChartInstruction chartInstruction) {
            return chartInstruction.context.getString(label);
        }

        @Override
        public List<ChartCoordinate> getChartCoordinates(ChartInstruction chartInstruction) {
            List<ChartCoordinate> points = new ArrayList<>(((ExerciseChartInstruction) chartInstruction).performedSetGroups.size());
            List<SetGroup> performedSetGroups = ((ExerciseChartInstruction) chartInstruction).performedSetGroups;
            TimeFrame timeFrame = ((ExerciseChartInstruction) chartInstruction).timeFrame;

            SetGroup setGroup;
            ChartCoordinate point;
            ExerciseSet set = null;
            ExerciseSet maxSecondsSet;
            Integer secondsAtData;
            int x, lastX = -1;
            for (int index = 0; index < performedSetGroups.size(); index++) {
                setGroup = performedSetGroups.get(index);
                maxSecondsSet = setGroup.getMaxSecondsSet();
                if (maxSecondsSet != null) {
                    // Seconds stay whole for the same-day comparison and the entry data; only y is
                    // divided, so 90 seconds plots as 1.5.
                    secondsAtData = maxSecondsSet.getSeconds();
                    x = ChartHelper.getDaysAfterStart(timeFrame.start, setGroup.getCompletionDate());
                    // Plotted in minutes
                    point = new ChartCoordinate(x, secondsAtData.floatValue() / 60, EntryData.fromSeconds(chartInstruction.context, secondsAtData, setGroup.getCompletionDate()));
                    if (x == lastX) {
                        // Compared in seconds, so 90 then 90 keeps the earlier point, while 90
                        // then 120 replaces it with a y of 2.0.
                        if (secondsAtData <= set.getSeconds()) {
                            continue;
                        }
                        points.remove(points.get(points.size() - 1));
                        points.add(point);
                    } else {
                        points.add(point);
                    }
                    set = maxSecondsSet;
                    lastX = x;
                }
            }

            return points;
        }
    },
    /**
     * Plots the volume lifted per day, summed. Every group opens or extends a point, even one with
     * zero volume. The label appends the weight unit title.
     */
    TOTAL_VOLUME(R.string.all__total_volume) {
        @Override
        public String getLabel(ChartInstruction chartInstruction) {
            String unit = UnitHelper.getWeightUnitTitle(chartInstruction.context, ((ExerciseChartInstruction) chartInstruction).user, ((ExerciseChartInstruction) chartInstruction).exercise);
            return chartInstruction.context.getString(label) + " (" + unit + ")";
        }

        @Override
        public List<ChartCoordinate> getChartCoordinates(ChartInstruction chartInstruction) {
            List<SetGroup> performedSetGroups = ((ExerciseChartInstruction) chartInstruction).performedSetGroups;
            TimeFrame timeFrame = ((ExerciseChartInstruction) chartInstruction).timeFrame;

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(timeFrame.start);

            SetGroup setGroup;
            ChartCoordinate point;
            Double volumeAtDate;
            int x, lastX = -1;
            List<ChartCoordinate> points = new ArrayList<>();
            for (int index = 0; index < performedSetGroups.size(); index++) {
                setGroup = performedSetGroups.get(index);
                volumeAtDate = setGroup.getTotalVolumeLifted();

                x = ChartHelper.getDaysAfterStart(timeFrame.start, setGroup.getCompletionDate());
                // Volumes on the same day are summed into one point
                if (x == lastX) {
                    point = points.get(points.size() - 1);
                    // The running sum lives in the float y, so 1000 then 500 on one day gives
                    // 1500.
                    point.y = (float) (point.y + volumeAtDate);
                    // EntryData is rebuilt from the running float sum on each merge, using the
                    // latest group's completion date.
                    point.entryData = EntryData.fromKilograms(chartInstruction.context, (double) point.y, setGroup.getCompletionDate(), ((ExerciseChartInstruction) chartInstruction).user, ((ExerciseChartInstruction) chartInstruction).exercise);
                } else {
                    points.add(new ChartCoordinate(x, volumeAtDate.floatValue(), EntryData.fromKilograms(chartInstruction.context, volumeAtDate, setGroup.getCompletionDate(), ((ExerciseChartInstruction) chartInstruction).user, ((ExerciseChartInstruction) chartInstruction).exercise)));
                }
                lastX = x;
            }

            return points;
        }
    },
    /**
     * Sums volume per day as TOTAL_VOLUME does, except that groups with zero volume are skipped
     * entirely.
     */
    TOTAL_VOLUME_ADDED(R.string.charts__total_volume_added) {
        @Override
        public String getLabel(ChartInstruction chartInstruction) {
            String unit = UnitHelper.getWeightUnitTitle(chartInstruction.context, ((ExerciseChartInstruction) chartInstruction).user, ((ExerciseChartInstruction) chartInstruction).exercise);
            return chartInstruction.context.getString(label) + " (" + unit + ")";
        }

        @Override
        public List<ChartCoordinate> getChartCoordinates(ChartInstruction chartInstruction) {
            List<SetGroup> performedSetGroups = ((ExerciseChartInstruction) chartInstruction).performedSetGroups;
            TimeFrame timeFrame = ((ExerciseChartInstruction) chartInstruction).timeFrame;

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(timeFrame.start);

            SetGroup setGroup;
            ChartCoordinate point;
            Double volumeAtDate;
            int x, lastX = -1;
            List<ChartCoordinate> points = new ArrayList<>();
            for (int index = 0; index < performedSetGroups.size(); index++) {
                setGroup = performedSetGroups.get(index);
                volumeAtDate = setGroup.getTotalVolumeLifted();

                // A zero-volume group neither adds a point nor moves lastX. A day holding only
                // such groups has no point, while volumes of 0 and 300 on one day give one point
                // at 300.
                if (volumeAtDate != 0) {
                    x = ChartHelper.getDaysAfterStart(timeFrame.start, setGroup.getCompletionDate());
                    if (x == lastX) {
                        point = points.get(points.size() - 1);
                        point.y = (float) (point.y + volumeAtDate);
                        point.entryData = EntryData.fromKilograms(chartInstruction.context, (double) point.y, setGroup.getCompletionDate(), ((ExerciseChartInstruction) chartInstruction).user, ((ExerciseChartInstruction) chartInstruction).exercise);
                    } else {
                        points.add(new ChartCoordinate(x, volumeAtDate.floatValue(), EntryData.fromKilograms(chartInstruction.context, volumeAtDate, setGroup.getCompletionDate(), ((ExerciseChartInstruction) chartInstruction).user, ((ExerciseChartInstruction) chartInstruction).exercise)));

                    }
                    lastX = x;
                }
            }

            return points;
        }
    },
    /**
     * Plots the total reps per day, adding up every group of that day.
     */
    TOTAL_REPS(R.string.all__total_reps) {
        @Override
        public String getLabel(ChartInstruction chartInstruction) {
            return chartInstruction.context.getString(label);
        }

        @Override
        public List<ChartCoordinate> getChartCoordinates(ChartInstruction chartInstruction) {
            List<SetGroup> performedSetGroups = ((ExerciseChartInstruction) chartInstruction).performedSetGroups;
            TimeFrame timeFrame = ((ExerciseChartInstruction) chartInstruction).timeFrame;

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(timeFrame.start);

            SetGroup setGroup;
            ChartCoordinate point;
            Integer repsAtDate;
            int x, lastX = -1;
            List<ChartCoordinate> points = new ArrayList<>();
            for (int index = 0; index < performedSetGroups.size(); index++) {
                setGroup = performedSetGroups.get(index);
                repsAtDate = setGroup.getTotalReps();

                x = ChartHelper.getDaysAfterStart(timeFrame.start, setGroup.getCompletionDate());
                if (x == lastX) {
                    point = points.get(points.size() - 1);
                    // Reps build up in the float y, so 20 then 15 on one day gives 35.
                    point.y += repsAtDate.floatValue();
                    // The entry data takes y cast back to int, so it shows the float sum
                    // truncated.
                    point.entryData = EntryData.fromReps(chartInstruction.context, (int) point.y, setGroup.getCompletionDate());
                } else {
                    points.add(new ChartCoordinate(x, repsAtDate, EntryData.fromReps(chartInstruction.context, repsAtDate, setGroup.getCompletionDate())));
                }
                lastX = x;
            }

            return points;
        }
    },
    /**
     * Plots the distance summed per day from the stored meters values, with the preferred distance
     * unit named in the label.
     */
    TOTAL_DISTANCE(R.string.all__total_distance) {
        @Override
        public String getLabel(ChartInstruction chartInstruction) {
            String unit = UnitHelper.getPreferredDistanceUnitString(chartInstruction.context, ((ExerciseChartInstruction) chartInstruction).user, ((ExerciseChartInstruction) chartInstruction).exercise);
            return chartInstruction.context.getString(label) + " (" + unit + ")";
        }

        @Override
        public List<ChartCoordinate> getChartCoordinates(ChartInstruction chartInstruction) {
            List<SetGroup> performedSetGroups = ((ExerciseChartInstruction) chartInstruction).performedSetGroups;
            TimeFrame timeFrame = ((ExerciseChartInstruction) chartInstruction).timeFrame;

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(timeFrame.start);

            SetGroup setGroup;
            ChartCoordinate point;
            ExerciseSet set = null;
            Double metersAtDate;
            int x, lastX = -1;
            List<ChartCoordinate> points = new ArrayList<>();
            for (int index = 0; index < performedSetGroups.size(); index++) {
                setGroup = performedSetGroups.get(index);
                // Every completed work set's distance counts, and groups on one day add up. A group
                // without a positive distance is skipped and leaves lastX unchanged.
                set = setGroup.getMaxMetersSet();
                if (set != null) {
                    // The sum restarts at 0 for each group. Sets with null meters add nothing, so
                    // 3000, null and 2000 give 5000.
                    metersAtDate = 0.0;
                    for (ExerciseSet completedSet : setGroup.getCompletedNonWarmUpSets()) {
                        if (completedSet.getMeters() != null) metersAtDate += completedSet.getMeters();
                    }
                    x = ChartHelper.getDaysAfterStart(timeFrame.start, setGroup.getCompletionDate());
                    if (x == lastX) {
                        point = points.get(points.size() - 1);
                        // A group on the same day adds to the last point, so 5000 then 2500 gives
                        // 7500, and the entry data is rebuilt from the new sum.
                        point.y = (float) (point.y + metersAtDate);
                        point.entryData = EntryData.fromMeters(chartInstruction.context, (double) point.y, setGroup.getCompletionDate(), ((ExerciseChartInstruction) chartInstruction).user, ((ExerciseChartInstruction) chartInstruction).exercise);
                    } else {
                        points.add(new ChartCoordinate(x, metersAtDate.floatValue(), EntryData.fromMeters(chartInstruction.context, metersAtDate, setGroup.getCompletionDate(), ((ExerciseChartInstruction) chartInstruction).user, ((ExerciseChartInstruction) chartInstruction).exercise)));
                    }
                    lastX = x;
                }
            }

            return points;
        }
    },
    /**
     * Plots body measurements instead of exercise data. Its label id is 0, and getLabel takes the
     * text from the measurement type instead.
     */
    MEASUREMENT(0) {
        @Override
        public String getLabel(ChartInstruction chartInstruction) {
            // Any other kind of instruction gets the literal text error as its label.
            if(chartInstruction instanceof MeasurementChartInstruction) {
                MeasurementType measurementType = ((MeasurementChartInstruction) chartInstruction).measurementType;
                return measurementType.getLabel(((MeasurementChartInstruction) chartInstruction).context, ((MeasurementChartInstruction) chartInstruction).user);
            } else {
                return "error";
            }
        }

        @Override
        public List<ChartCoordinate> getChartCoordinates(ChartInstruction chartInstruction) {
            List<Measurement> measurements = ((MeasurementChartInstruction) chartInstruction).measurements;
            TimeFrame timeFrame = ((MeasurementChartInstruction) chartInstruction).timeFrame;

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(timeFrame.start);

            Measurement measurement;
            ChartCoordinate point;
            double valueAtDate;
            // totalValue and average hold the running sum and count for the current day's point,
            // and both reset when a new day opens.
            float totalValue = 0;
            int x, lastX = -1;
            MeasurementType measurementType;
            EntryData entryData;
            int average = 1;
            double average_y;
            List<ChartCoordinate> points = new ArrayList<>();
            for (int index = 0; index < measurements.size(); index++) {
                measurement = measurements.get(index);

                // The type is read from each measurement, so the scaling and the same-day rule
                // follow that measurement's own type.
                measurementType = MeasurementType.ofValue(measurement.getMeasurementTypeValue());
                valueAtDate = measurement.getValue();
                // Body fat is scaled by 100 before plotting, so 0.18 becomes 18.
                if (measurementType == MeasurementType.BODY_FAT_PERCENTAGE) valueAtDate *= 100;

                x = ChartHelper.getDaysAfterStart(timeFrame.start, measurement.getStartDate());
                // Same day: caloric intake is summed, other measurements are averaged
                if (x == lastX) {
                    // For types other than caloric intake, y becomes the mean of the day's values:
                    // 80 then 82 gives 162 / 2 = 81, and a third value of 84 gives 246 / 3 = 82.
                    average++;
                    point = points.get(points.size() - 1);
                    totalValue += valueAtDate;
                    if (measurementType == MeasurementType.CALORIC_INTAKE) {
                        // Caloric intake adds to the previous y instead, so 500 then 700 gives
                        // 1200.
                        average_y = valueAtDate + point.y;
                    } else {
                        average_y = totalValue / average;
                    }
                    point.y = (float) average_y;
                    // Entry data is rebuilt from the new y, using the latest measurement's start
                    // date.
                    entryData = measurementType.getEntryData(chartInstruction, average_y, measurement.getStartDate());
                    point.entryData = entryData;
                } else {
                    // A new day resets the running sum to this value, and the count is reset to 1
                    // just below.
                    totalValue = (float) valueAtDate;
                    entryData = measurementType.getEntryData(chartInstruction, valueAtDate, measurement.getStartDate());
                    points.add(new ChartCoordinate(x, totalValue, entryData));
                    average = 1;
                }
                lastX = x;
            }

            return points;
        }
    };

    /**
     * String resource id read by every getLabel override except MEASUREMENT's, which passes 0 and
     * builds its label without it.
     */
    public int label;

    ChartType(int label) {
        this.label = label;
    }

    /**
     * Label overrides that show a unit append it in parentheses after the resource string, for
     * example the total volume name followed by the weight unit title.
     */
    public abstract String getLabel(ChartInstruction chartInstruction);

    /**
     * Returns points in list order, with x as the day offset from the time frame start. The
     * exercise constants cast the instruction to ExerciseChartInstruction and MEASUREMENT casts it
     * to MeasurementChartInstruction, so a mismatched kind throws ClassCastException.
     */
    public abstract List<ChartCoordinate> getChartCoordinates(ChartInstruction chartInstruction);
}
