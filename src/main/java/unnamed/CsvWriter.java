/*
 * Exports user data as CSV through Apache Commons CSV. writeMetricCsv writes one date and value
 * row per sample of a single measurement type, and writeWorkoutCsv writes one row per set,
 * repeating workout and exercise data on each row. Both read unit choices from UserPreferences,
 * derive a headed format from CSV_FORMAT and print through a CSVPrinter wrapped around the
 * caller's writer. Columns that do not apply are passed as null and print empty.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.text.NumberFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;

public abstract class CsvWriter {
    /**
     * Formats a date-time without zone or offset; writeWorkoutCsv puts the zone in its own column.
     */
    public static final DateTimeFormatter TIMESTAMP_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * Shared base format; builder() gives each export its own copy with a header, leaving this
     * constant unchanged.
     */
    public static final CSVFormat CSV_FORMAT = CSVFormat.DEFAULT;

    /**
     * The header is Date plus a localized label, which gets the weight unit for WEIGHT, no unit
     * for body fat and caloric intake, and the distance unit for every other type. metricSamples
     * must hold only MetricSample objects, or the cast in the loop fails.
     */
    public static void writeMetricCsv(BufferedWriter writer, MeasurementType metricType, StringResources formatter, User user, ArrayList metricSamples) throws IOException {
        String unitAbbreviation;

        // Throws NullPointerException for a null metricType before any output is written.
        metricType.getClass();

        UserPreferences preferences = (user.settings.preferences);
        String name;
        String columnHeader;
        CSVFormat format;
        String[] dateColumn;

        switch (metricType) {
            case WEIGHT: {
                WeightUnit weightUnit = (WeightUnit) (preferences.get(WeightUnitKey.KEY, null));
                name = formatter.getString(SharedHelpers.getLabelResId(metricType));
                String unitLabel = formatter.getString(WeightUnitLabels.labelResId(weightUnit));
                columnHeader = StringBuilders.concat(name, " (", unitLabel, ")");
                break;
            }
            case BODY_FAT_PERCENTAGE:
            case CALORIC_INTAKE:
                columnHeader = formatter.getString(SharedHelpers.getLabelResId(metricType));
                break;
            default: {
                DistanceUnit distanceUnit = (DistanceUnit) (preferences.get(DistanceUnitKey.KEY, null));
                name = formatter.getString(SharedHelpers.getLabelResId(metricType));
                unitAbbreviation = formatter.getString(DistanceUnitLabels.labelResId(distanceUnit));
                columnHeader = StringBuilders.concat(name, " (", unitAbbreviation, ")");
                break;
            }
        }

        format = CSV_FORMAT;
        format.getClass();
        CSVFormat.Builder formatBuilder = format.builder();

        dateColumn = new String[]{"Date", columnHeader};
        formatBuilder.setHeader(dateColumn);
        CSVFormat builtCsvFormat = formatBuilder.get();

        CSVPrinter printer = new CSVPrinter(writer, builtCsvFormat);
        Iterator iterator = metricSamples.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            MetricSample sample = (MetricSample) obj;
            // Sample dates are shown in the JVM's default time zone, not in a zone stored with the
            // sample.
            ZonedDateTime time = sample.date.toInstant().atZone(ZoneId.systemDefault());
            String date = TIMESTAMP_FORMAT.format(time);
            // Converts into the user's unit and keeps one decimal: 72.46 becomes 724.6, rounds to
            // 725 and is written as 72.5.
            double roundedValue = MathKt.roundToLong(SharedHelpers.convertToUnit(metricType, sample.value, preferences) * 10.0) / 10.0;
            Object[] columns = new Object[]{date, (Object) Double.valueOf(roundedValue)};
            printer.printRecord(columns);
        }
        // Flushes without closing the printer, so the caller keeps ownership of writer and must
        // close it.
        printer.flush();
    }

    /**
     * Writes one row per set in workout, group and set order under a fixed 15-column header, with
     * weights in kilograms or pounds and distances in meters or feet depending on the user's
     * preferred units.
     */
    public static void writeWorkoutCsv(BufferedWriter writer, ArrayList workouts, UserPreferences preferences) throws IOException {
        WeightUnit weightUnit;
        DistanceUnit distanceUnit;

        WeightUnit targetWeightUnit = (WeightUnit) (preferences.get(WeightUnitKey.KEY, null));

        // Grams are exported as kilograms; every other weight preference, including null, falls
        // back to pounds.
        if (targetWeightUnit == WeightUnit.KILOGRAMS || targetWeightUnit == WeightUnit.GRAMS) {
            weightUnit = WeightUnit.KILOGRAMS;
        } else {
            weightUnit = WeightUnit.POUNDS;
        }

        DistanceUnit distance = (DistanceUnit) (preferences.get(DistanceUnitKey.KEY, null));
        // The distance preference must be non-null, since isMetric is called on it.
        if (distance.isMetric()) {
            distanceUnit = DistanceUnit.METERS;
        } else {
            distanceUnit = DistanceUnit.FEET;
        }

        CSVFormat baseFormat = CSV_FORMAT;
        baseFormat.getClass();
        CSVFormat.Builder formatBuilder = baseFormat.builder();

        String columnHeader, unitAbbreviation;
        if (weightUnit == WeightUnit.KILOGRAMS || weightUnit == WeightUnit.GRAMS) {
            columnHeader = "Weight (kg)";
        } else {
            columnHeader = "Weight (lb)";
        }

        if (distanceUnit.isMetric()) {
            unitAbbreviation = "Distance (m)";
        } else {
            unitAbbreviation = "Distance (ft)";
        }

        // This order must match the arguments of printRecord at the end of the set loop.
        String[] headers = new String[]{"Date", "Timezone", "Workout", "Workout Duration (s)", "Group", "Exercise", "Set", columnHeader, "Reps", "RPE", unitAbbreviation, "Duration (s)", "Rest Timer (s)", "Workout Notes", "Exercise Notes"};
        formatBuilder.setHeader(headers);
        CSVFormat formatWithHeader = formatBuilder.get();

        CSVPrinter printer = new CSVPrinter(writer, formatWithHeader);

        Iterator iterator = workouts.iterator();
        while (iterator.hasNext()) {
            Object currentWorkout = iterator.next();
            Workout workout = (Workout) currentWorkout;

            String workoutTitle = workout.getName();
            ZonedDateTime startTime = workout.getStartDateTime();
            String startDateString = TIMESTAMP_FORMAT.format(startTime);
            // A null timezoneId marks a workout without its own zone, whose column gets the
            // [device] suffix.
            boolean isDeviceTimezone = workout.timezoneId == null;

            // Timezone column, e.g. "Europe/Berlin (+01:00)"
            char offsetSign = startTime.getOffset().getTotalSeconds() < 0 ? '-' : '+';
            // Sign and magnitude are split so negative offsets print correctly: -18000 seconds
            // gives '-', 300 minutes, and (-05:00).
            int offsetMinutes = Math.abs(startTime.getOffset().getTotalSeconds()) / 60;
            String timezone = String.format(Locale.ROOT, "%s (%c%02d:%02d)", startTime.getZone().getId(), offsetSign, offsetMinutes / 60, offsetMinutes % 60);
            if (isDeviceTimezone) {
                timezone = timezone.concat(" [device]");
            }

            Date endDate = workout.endDate;
            long startMillis = 0L;
            // A missing start or end date counts as 0 ms; the division truncates, so 90500 ms
            // becomes 90 seconds.
            long endMillis = endDate != null ? endDate.getTime() : 0L;
            Date startDate = workout.startDate;
            if (startDate != null) {
                startMillis = startDate.getTime();
            }
            int workoutSeconds = (int) ((endMillis - startMillis) / 1000L);

            // Only the first workout note is exported, or null when there is none.
            String workoutNotes = (String) CollectionUtils.firstOrNull(workout.notes);
            Iterator groupIterator = ((List) workout.setGroups).iterator();
            while (groupIterator.hasNext()) {
                Object groupObj = groupIterator.next();

                ExerciseGroup group = (ExerciseGroup) groupObj;
                Exercise exercise;
                String setLabel, groupLabel, unitAbbreviation2, unitAbbreviation3;

                // A group whose exercise reference yields null is skipped and writes no rows.
                exercise = (Exercise) group.exerciseRef.get();
                if (exercise == null) {
                    continue;
                }

                List tags = exercise.cellTypeConfigs;
                // These flags choose which optional columns get values: weight, reps and distance;
                // with a flag false the column stays empty for every set of this exercise.
                boolean hadRn = exercise.hasBoundedSumCellType();
                boolean hadOther = exercise.hasOtherCellType();
                boolean hadSpecial = exercise.hasSpecialCellType();

                boolean hadDuration = false;
                for (Object tag : tags) {
                    if (Objects2.areEqual(((ExerciseTag) tag).cellType, DurationDefinition.DURATION)) {
                        hadDuration = true;
                        break;
                    }
                }
                // Assisted bodyweight loads are exported negated, so a 20 kg assist appears as
                // -20.
                double rnMultiplier = 1.0;
                for (Object tag : tags) {
                    if (Objects2.areEqual(((ExerciseTag) tag).cellType, WeightedBodyweightCategory.ASSISTED_BODYWEIGHT)) {
                        rnMultiplier = -1.0;
                        break;
                    }
                }

                String exerciseNotes = null;
                List groupNotes = group.notes;
                // An empty notes list is treated as no notes, leaving the column empty rather than
                // an empty joined string.
                if (groupNotes.isEmpty()) {
                    groupNotes = null;
                }
                if (groupNotes != null) {
                    // Several notes are joined with a blank line, three dashes and another blank
                    // line between them.
                    exerciseNotes = CollectionUtils.joinToString(groupNotes, "\n\n---\n\n", null, null, null, 62);
                }

                Iterator setIterator = ((List) group.sets).iterator();
                int setNum = 0;
                while (setIterator.hasNext()) {
                    Object setObj = setIterator.next();
                    CellSet cellSet = (CellSet) setObj;
                    // Numbering skips warm-up and drop sets: tags [WARM_UP, null, DROP_SET, null]
                    // give the labels WARM_UP's label, 1, DROP_SET's label, 2.
                    if (cellSet.cellSetTag != SetType.WARM_UP && cellSet.cellSetTag != SetType.DROP_SET) {
                        setNum++;
                    }

                    String weightString;
                    if (hadRn) {
                        Double weight = cellSet.weight;
                        // Weights are stored in kilograms and converted to the export unit; a
                        // missing weight is written as 0, not left empty.
                        double weightValue = (weight != null) ? weight * rnMultiplier : 0.0;
                        weightString = Formatters.formatNumber(WeightUnit.KILOGRAMS.convert(weightValue, weightUnit));
                    } else {
                        weightString = null;
                    }

                    Integer reps;
                    if (hadOther) {
                        Integer repsValue = cellSet.reps;
                        reps = (repsValue != null) ? repsValue.intValue() : 0;
                    } else {
                        reps = null;
                    }

                    Integer durationSeconds;
                    if (hadDuration) {
                        Float duration = cellSet.duration;
                        // Fractional seconds are truncated, so 45.9 becomes 45; a missing duration
                        // becomes 0.
                        durationSeconds = (duration != null) ? (int) duration.floatValue() : 0;
                    } else {
                        durationSeconds = null;
                    }

                    if (hadSpecial) {
                        Double setDistance = cellSet.distance;
                        double distanceValue;
                        if (setDistance != null) {
                            distanceValue = setDistance;
                        } else {
                            distanceValue = 0.0;
                        }
                        DistanceUnit distanceSource = DistanceUnit.METERS;
                        distanceSource.getClass();
                        // Stored meters are converted to the meters or feet chosen at the start.
                        double convertedDistance = distanceSource.convert(distanceValue, distanceUnit);

                        NumberFormat numberFormat = DistanceFormats.NUMBER_FORMAT;
                        // Caps output at two fraction digits by changing the shared
                        // DistanceFormats.NUMBER_FORMAT instance, so the setting persists after
                        // this method.
                        numberFormat.setMaximumFractionDigits(2);
                        unitAbbreviation2 = numberFormat.format(convertedDistance);
                        unitAbbreviation2.getClass();
                    } else {
                        unitAbbreviation2 = null;
                    }

                    Integer workoutDuration = workoutSeconds;
                    Integer groupIndexValue = group.groupIndex;
                    if (groupIndexValue != null) {
                        int groupIndex = groupIndexValue;
                        // Negative indexes are rejected with a message naming the value before any
                        // letters are built.
                        if (groupIndex < 0) {
                            MultiTypeDispatcher.throwIllegalArgumentValue(StringBuilders.concat("index must not be negative, was ", groupIndex));
                            return;
                        }
                        // Zero-based index to letters: 0 -> A, 25 -> Z, 26 -> AA
                        StringBuilder builder = new StringBuilder();
                        int i = groupIndex;
                        while (true) {
                            // Letters come out least significant first and are reversed
                            // afterwards; subtracting 1 after each division avoids a zero digit:
                            // 27 gives 'B', then i becomes 0 giving 'A', and BA reverses to AB.
                            builder.append((char) ((i % 26) + 65));
                            i = (i / 26) - 1;
                            if (i < 0) {
                                break;
                            }
                        }
                        groupLabel = builder.toString();
                        groupLabel = new StringBuilder((CharSequence) groupLabel).reverse().toString();
                    } else {
                        groupLabel = null;
                    }

                    unitAbbreviation3 = exercise.getLocalizedName();
                    SetType cellSetTag = cellSet.cellSetTag;
                    // A tagged set shows its tag's label instead of its running number.
                    if (cellSetTag != null) {
                        setLabel = cellSetTag.label;
                    } else {
                        setLabel = String.valueOf(setNum);
                    }

                    Double rpeValue = ((Double) cellSet.getActual(RpeDefinition.RPE));
                    String rpeString = null;
                    if (rpeValue != null) {
                        // Only RPE values from 6 to 10 in half steps are exported
                        boolean validRpe = rpeValue >= 6.0 && rpeValue <= 10.0 && rpeValue % 0.5 == 0.0;
                        if (!validRpe) {
                            rpeValue = null;
                        }

                        if (rpeValue != null) {
                            // Whole values print without decimals: 8.0 truncates to 8, matches and
                            // prints 8, while 7.5 truncates to 7, differs and prints 7.5.
                            long roundedRpe = (long) rpeValue.doubleValue();
                            if (Intrinsics.areEqual(rpeValue, (double) roundedRpe)) {
                                rpeString = String.format(Locale.ROOT, "%d", roundedRpe);
                            } else {
                                rpeString = String.format(Locale.ROOT, "%s", rpeValue);
                            }
                        }
                    }

                    Float restTimer = cellSet.restTimer;
                    Integer finalTimerSeconds;
                    if (restTimer != null) {
                        // The rest timer is rounded to whole seconds; a set without one leaves the
                        // column empty.
                        finalTimerSeconds = CursorUtils.roundToInt(restTimer);
                    } else {
                        finalTimerSeconds = null;
                    }

                    // Workout-level values repeat on every set row; a workout without groups or a
                    // group without sets writes nothing.
                    printer.printRecord(startDateString, timezone, workoutTitle, workoutDuration, groupLabel, unitAbbreviation3, setLabel, weightString, reps, rpeString, unitAbbreviation2, durationSeconds, finalTimerSeconds, workoutNotes, exerciseNotes);
                }
            }
        }

        // Flushes without closing, leaving writer open for the caller.
        printer.flush();
    }
}
