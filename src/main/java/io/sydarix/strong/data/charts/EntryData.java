/*
 * A payload attached to chart entries that holds a ready-formatted summary string and a date,
 * which ChartMarkerView displays. Each static factory formats one kind of value with the matching
 * formatter and pairs it with the date.
 */
package io.sydarix.strong.data.charts;

import android.content.Context;

import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.util.formatters.DurationFormatter;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.formatters.RepsFormatter;

import java.util.Date;
import java.util.Locale;

public class EntryData {
    public String summary;
    public Date date;

    /**
     * The constructor is private, so every instance comes from one of the factories.
     */
    private EntryData(String summary, Date date) {
        this.summary = summary;
        this.date = date;
    }

    public static EntryData fromKilograms(Context context, Double weight, Date date, User user, Exercise exercise) {
        // The user and the exercise are passed through to the weight formatter together with the
        // value.
        String summary = FormatterHelper.getWeightAsStringWithUnit(context, user, exercise, weight, true);
        return new EntryData(summary, date);
    }

    public static EntryData fromSeconds(Context context, Integer durationInSeconds, Date date) {
        String summary = DurationFormatter.hoursAndMinutesSeparatedByOneLetterString(context, durationInSeconds);
        return new EntryData(summary, date);
    }

    public static EntryData fromReps(Context context, Integer reps, Date date) {
        String summary = RepsFormatter.stringFromRepsWithUnit(context, reps);
        return new EntryData(summary, date);
    }

    public static EntryData fromMeters(Context context, Double meter, Date date, User user) {
        // No exercise is passed, so the distance text depends only on the user and the value.
        String summary = FormatterHelper.getDistanceAsStringWithUnit(context, user, null, meter, true);
        return new EntryData(summary, date);
    }

    public static EntryData fromPercentage(double percentage, Date date) {
        // "%%" gives a literal percent sign; if the formatter returns "12.5", the summary is
        // "12.5%".
        String summary = String.format(Locale.getDefault(), "%s%%", FormatterHelper.getFormattedDecimalNumber(percentage));
        return new EntryData(summary, date);
    }

    public static EntryData fromCalories(double calories, Date date) {
        // The " kcal" suffix is fixed text, added after the formatted number.
        String summary = String.format(Locale.getDefault(), "%s kcal", FormatterHelper.getFormattedDecimalNumber(calories));
        return new EntryData(summary, date);
    }

    public static EntryData fromCentimeters(Context context, double centimeters, Date date, User user) {
        String summary = FormatterHelper.getSizeAsStringWithUnit(context, user, centimeters, true);
        return new EntryData(summary, date);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof EntryData)) {
            return false;
        }

        // Only the summary and the date are compared.
        EntryData entryData = (EntryData) obj;
        // Two entries with the same text and date are equal even when built by different
        // factories.
        return entryData.summary.equals(this.summary) && entryData.date.equals(this.date);
    }
}
