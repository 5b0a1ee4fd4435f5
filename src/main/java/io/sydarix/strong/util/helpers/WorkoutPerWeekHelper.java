package io.sydarix.strong.util.helpers;

import androidx.collection.SimpleArrayMap;

import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.util.formatters.FormatterHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class WorkoutPerWeekHelper {
    /**
     * Groups workouts by week key, starting from the reference week and walking newest to oldest.
     * Same-week workouts must be adjacent, since each change of week starts a new list.
     */
    public static SimpleArrayMap<String, List<Workout>> getWorkoutsCompletedOnWeek(List<Workout> workouts, int referenceTime, int weeksAgo) {
        int initialCapacity = 8;
        SimpleArrayMap<String, List<Workout>> workoutsPerWeek = new SimpleArrayMap<>(initialCapacity);
        if (workouts.size() == 0) { return workoutsPerWeek; }

        Calendar calendar = DateHelper.getLocalizedCalendar(referenceTime);
        String formattedString = FormatterHelper.weekYearFormattedString(calendar);
        int startWeek = calendar.get(Calendar.WEEK_OF_YEAR);

        // A weeksAgo of 0 keeps the window at the reference week; otherwise it spans weeksAgo
        // weeks, so 4 moves the end back 3.
        if (weeksAgo == 0) {
            calendar.add(Calendar.WEEK_OF_YEAR, weeksAgo);
        } else {
            calendar.add(Calendar.WEEK_OF_YEAR, -weeksAgo + 1);
        }

        int endWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        int endWeekYear = DateHelper.getWeekYear(calendar);

        List<Workout> workoutsOnWeek = new ArrayList<>();
        for (int i = 0; i < workouts.size(); i ++) {
            Workout workout = workouts.get(i);
            calendar.setTime(workout.getCompletionDate());
            // use the workout's timezone AND if it's null, use the default timezone
            TimeZone timezone = TimeZone.getDefault();
            if (workout.getTimezoneId() != null) {
                timezone = TimeZone.getTimeZone(workout.getTimezoneId());
            }
            // setTimeZone keeps the instant and recomputes fields, so each week is taken in the
            // workout's own zone.
            calendar.setTimeZone(timezone);

            String checkString = FormatterHelper.weekYearFormattedString(calendar);
            int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
            int currentYear = DateHelper.getWeekYear(calendar);

            if (checkString.equals(formattedString)) {
                // Build array of workouts for the week
                workoutsOnWeek.add(workout);
                // If this is the last workout, store the list for this week
                if (i == workouts.size() - 1) {
                    // Add in the newly formed list of arrays to the arraymapping
                    workoutsPerWeek.put(formattedString, workoutsOnWeek);
                }
            } else {
                // If there are workouts logged for this week, put them under this week's formatted string
                if (workoutsOnWeek.size() > 0) {
                    workoutsPerWeek.put(formattedString, workoutsOnWeek);
                }
                // Only break if we have run through all needed weeks...
                final boolean haveRanThroughAllNeededWeeks = haveRanThroughAllNeededWeeks(currentWeek, currentYear, endWeek, endWeekYear);
                // and the weeks are not adjacent
                if (haveRanThroughAllNeededWeeks && streakIsBroken(calendar, startWeek)) {
                    break;
                }
                // before we move on to logging workouts for the next week, make sure we clear the array
                workoutsOnWeek = new ArrayList<>();
                // Start the new week's list with this workout
                workoutsOnWeek.add(workout);
                // If this is the last workout, store the new week's list
                if (i == workouts.size() - 1) {
                    if (workoutsOnWeek.size() > 0) {
                        workoutsPerWeek.put(checkString, workoutsOnWeek);
                    }
                }
                // Move on to the new week
                formattedString = checkString;
                startWeek = currentWeek;
            }
        }
        return workoutsPerWeek;
    }

    /**
     * Negative differences mean the scan crossed a year: week 1 against week 52 of a 52-week year
     * gives 52 - 51 = 1, not broken.
     */
    public static boolean streakIsBroken(Calendar calendar, int startWeek) {
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        boolean streakIsBroken = false;
        int difference = startWeek - currentWeek;

        if (difference < 0) {
            // Compensates for weeks that wrap around the end of the year
            streakIsBroken = (calendar.getActualMaximum(Calendar.WEEK_OF_YEAR) + difference) > 1;
        } else {
            streakIsBroken = difference > 1;
        }
        return streakIsBroken;
    }

    /**
     * True for an earlier week-year, or the same one with a smaller week: against end week 10,
     * week 9 is true and week 10 false.
     */
    public static boolean haveRanThroughAllNeededWeeks(int currentWeek, int currentYear, int endWeek, int endWeekYear) {
        int yearDifference = currentYear - endWeekYear;
        return yearDifference <= 0 && !(yearDifference >= 0 && currentWeek >= endWeek);
    }
}
