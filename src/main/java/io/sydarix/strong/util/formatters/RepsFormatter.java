/*
 * Turns a rep count into text, either alone or followed by the lowercased reps label; null reps
 * give "" for the number part.
 */
package io.sydarix.strong.util.formatters;

import android.content.Context;

import io.sydarix.strong.R;

import java.util.Locale;

public class RepsFormatter {
    public static String stringFromReps(Integer reps) {
        if (reps == null) {
            return "";
        }
        return String.format(Locale.getDefault(), "%d", reps);
    }

    public static String stringFromRepsWithUnit(Context context, Integer reps) {
        return stringFromReps(reps) + " " + context.getString(R.string.all__reps).toLowerCase();
    }
}
