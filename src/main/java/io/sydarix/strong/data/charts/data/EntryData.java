/*
 * Pairs a date with a ready-to-show summary string for a chart entry. Each static factory formats
 * one kind of measurement into that string: weight, duration, reps, distance, percentage,
 * calories, body size, a whole exercise set, or an estimated one-rep max together with its set.
 * The private constructor means the factories are the only way to build one. Equality compares the
 * summary text and the date.
 */
package io.sydarix.strong.data.charts.data;

import android.content.Context;

import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.util.formatters.DurationFormatter;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.formatters.RepsFormatter;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;

import java.util.Date;
import java.util.Locale;

public class EntryData {

    /**
     * Public and mutable, so callers can change an entry after it is made.
     */
    public String summary;
    public Date date;

    /**
     * Private, so each instance gets its summary from one of the formatting factories below.
     */
    private EntryData(final String summary, final Date date) {
        this.summary = summary;
        this.date = date;
    }

    /**
     * Takes the user and exercise because the unit-aware weight formatter needs them; the final
     * true is passed straight through to it.
     */
    public static EntryData fromKilograms(Context context, final Double weight, final Date date, User user, Exercise exercise) {
        String summary = FormatterHelper.getWeightAsStringWithUnit(context, user, exercise, weight, true);
        return new EntryData(summary, date);
    }

    public static EntryData fromSeconds(final Context context, final Integer seconds, final Date date) {
        String summary = DurationFormatter.hoursAndMinutesSeparatedByOneLetterString(context, seconds);
        return new EntryData(summary, date);
    }

    public static EntryData fromReps(final Context context, final Integer reps, final Date date) {
        String summary = RepsFormatter.stringFromRepsWithUnit(context, reps);
        return new EntryData(summary, date);
    }

    public static EntryData fromMeters(final Context context, final Double distance, final Date date, User user, Exercise exercise) {
        String summary = FormatterHelper.getDistanceAsStringWithUnit(context, user, exercise, distance, true);
        return new EntryData(summary, date);
    }

    public static EntryData fromPercentage(final double percentage, final Date date) {
        // "%%" writes a literal percent sign after the number formatted by FormatterHelper.
        String summary = String.format(Locale.getDefault(), "%s%%", FormatterHelper.getFormattedDecimalNumber(percentage));
        return new EntryData(summary, date);
    }

    public static EntryData fromCalories(final double calories, final Date date) {
        // The " kcal" suffix is fixed text, not read from string resources.
        String summary = String.format(Locale.getDefault(), "%s kcal", FormatterHelper.getFormattedDecimalNumber(calories));
        return new EntryData(summary, date);
    }

    public static EntryData fromCentimeters(final Context context, final double centimeters, final Date date, User user) {
        String summary = FormatterHelper.getSizeAsStringWithUnit(context, user, centimeters, true);
        return new EntryData(summary, date);
    }

    public static EntryData fromExerciseSet(final Context context, final ExerciseSet exerciseSet, final User user, final Date date) {
        String summary = ExerciseTypeHelper.getExerciseSetValuesSummary(context, user, exerciseSet);
        return new EntryData(summary, date);
    }

    public static EntryData from1RMandExerciseSet(final Context context, final Double estimated1RM, final ExerciseSet exerciseSet,
                                                  final Date date, User user, Exercise exercise) {
        String estimated1RMString = FormatterHelper.getWeightAsStringWithUnit(context, user, exercise, estimated1RM, true);
        String exerciseSetString = ExerciseTypeHelper.getExerciseSetValuesSummary(context, user, exerciseSet);
        // Builds "weight (set summary)" with the default locale, because no Locale is passed to
        // format.
        String summary = String.format("%s (%s)", estimated1RMString, exerciseSetString);
        return new EntryData(summary, date);
    }

    @Override
    public boolean equals(final Object other) {
        if (other != null && other instanceof EntryData) {
            EntryData otherEntryData = (EntryData) other;
            // Calls equals on the other entry's fields, so its summary and date must be non-null
            // for this to return rather than throw.
            return otherEntryData.summary.equals(summary) && otherEntryData.date.equals(date);
        } else {
            return false;
        }
    }

}
