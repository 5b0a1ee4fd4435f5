/*
 * Turns durations, given in seconds or as two Dates, into display strings, and converts typed time
 * text to and from seconds. Colon formats come from stringFromSeconds and Android's DateUtils,
 * while the letter formats append short unit suffixes read from string resources through the given
 * Context, so those methods need a usable Context. Date-based methods take the millisecond
 * difference, divide by 1000 and cast to int before handing off to the seconds-based methods.
 * formatTimeInput reshapes raw digit entry into colon-separated text that secondsFromTimeInput can
 * parse back into seconds.
 */
package io.sydarix.strong.util.formatters;

import android.content.Context;
import android.text.format.DateUtils;

import io.sydarix.strong.R;

import java.util.Date;
import java.util.Locale;

public class DurationFormatter {
    // For timers, where we want to show the leading zero
    public static String timeElapsedWithLeadingZero(long startTime, long endTime) {
        long millis = endTime - startTime;
        // Integer division drops any partial second; formatElapsedTime gives MM:SS under an hour
        // and H:MM:SS from an hour on.
        return DateUtils.formatElapsedTime(millis / 1000);
    }

    // HH:mm:ss, where leading can be left out
    private static String HOUR_MINUTE_SECOND_FORMAT = "%1d:%02d:%02d";
    private static String MINUTE_SECOND_FORMAT = "%1d:%02d";
    /**
     * Splits the total into hours, minutes and seconds, reusing the parameter for each remainder;
     * 3725 gives "1:02:05", while 125, having no hours, gives "2:05".
     */
    public static String stringFromSeconds(Integer seconds) {

        if (seconds == null) {
            return "";
        }

        int hours = seconds / 3600;
        seconds = seconds % 3600;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), HOUR_MINUTE_SECOND_FORMAT, hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), MINUTE_SECOND_FORMAT, minutes, seconds);
    }

    public static String timeSpentSeparatedByOneLetterString(Context context, Date startTime, Date endTime) {
        // Seconds are not shown here; a 90-second span gives 1 with the minute suffix.
        return DurationFormatter.hoursAndMinutesSeparatedByOneLetterString(context,(int) ((endTime.getTime() - startTime.getTime()) / 1000)).trim();
    }

    public static String elapsedTimeSeparatedByLetter(Context context, Date startTime, Date endTime) {
        return elapsedTimeSeparatedByLetter(context, (int) ((endTime.getTime() - startTime.getTime()) / 1000));
    }

    public static String elapsedTimeSeparatedByLetter(Context context, int seconds) {
        String string;
        // Below one minute only seconds are shown, such as 45 followed by the seconds suffix; from
        // 60 on, seconds are dropped and hours and minutes are shown.
        if (seconds < 60) {
            string = seconds + context.getString(R.string.all__seconds_short);
        } else {
            string = DurationFormatter.hoursAndMinutesSeparatedByOneLetterString(context,(seconds));
        }
        return string;
    }
    public static String hoursAndMinutesSeparatedByOneLetterString(Context context, int seconds) {
        // Minutes come from the remainder after whole hours; 3660 seconds gives 1 with the hour
        // suffix, a space, then 1 with the minute suffix.
        int minutes = (seconds % 3600) / 60;
        int hours = seconds / 3600;

        String string;
        // Any span under a minute, zero included, shows as 0 minutes rather than as an empty
        // string.
        if (hours == 0 && minutes == 0) {
            string = "0" + context.getString(R.string.all__minutes_short);
        } else {
            StringBuilder formatted = new StringBuilder();
            if (hours > 0) {
                formatted.append(hours);
                formatted.append(context.getString(R.string.all__hour_short));

            }
            if (minutes > 0) {
                // The space is only needed between two parts, so an exact 7200 seconds gives just
                // 2 with the hour suffix.
                if (hours > 0) {
                    formatted.append(" ");
                }
                formatted.append(minutes);
                formatted.append(context.getString(R.string.all__minutes_short));
            }

            string = formatted.toString();
        }
        return string;
    }

    public static String minutesAndSecondsSeparatedByOneLetterString(Context context, int seconds) {
        int minutes = seconds / 60;
        int sec = seconds % 60;
        StringBuilder formatted = new StringBuilder();
        if (minutes > 0) {
            formatted.append(minutes);
            formatted.append(context.getString(R.string.all__minutes_short));
        }
        // The seconds part always starts with a space, so 45 seconds gives text with a leading
        // space, and 0 seconds gives an empty string.
        if (sec > 0) {
            formatted.append(" ");
            formatted.append(sec);
            formatted.append(context.getString(R.string.all__seconds_short));
        }

        return formatted.toString();
    }

    /**
     * Accepts H:M:S or M:S with any digit counts, so "1:02:03" gives 3723 and "2:05" gives 125;
     * one part or more than three gives null, and a non-numeric part makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static Integer secondsFromTimeInput(String time) {
        String[] split = time.split(":");
        int seconds = 0;
        int minutes = 0;
        int hours = 0;
        if (split.length == 3) {
            hours = Integer.parseInt(split[0]);
            minutes = Integer.parseInt(split[1]);
            seconds = Integer.parseInt(split[2]);
        } else if (split.length == 2) {
            minutes = Integer.parseInt(split[0]);
            seconds = Integer.parseInt(split[1]);
        } else {
            return null;
        }
        return (hours * 3600) + (minutes * 60) + seconds;
    }

    /**
     * Regroups typed digits into time text from the right, two digits per field: "12345" becomes
     * "1:23:45" and "1234" becomes "12:34", while "0:05" turns into "5", then "005", and finally
     * "0:05"; input that is empty or all zeros gives "".
     */
    public static String formatTimeInput(String time) {
        StringBuilder stringBuilder = new StringBuilder(time);
        // remove all :
        while (stringBuilder.indexOf(":") != -1) {
            stringBuilder.deleteCharAt(stringBuilder.indexOf(":"));
        }
        // remove all leading zeros
        while (stringBuilder.indexOf("0") == 0) {
            stringBuilder.deleteCharAt(0);
        }
        if (stringBuilder.length() == 0) {
            return "";
        } else if (stringBuilder.length() == 1) {
            stringBuilder.insert(0, "00");
        } else if (stringBuilder.length() == 2) {
            stringBuilder.insert(0, "0");
        }
        // Time now has at least three digits; insert the separators from the right
        if (stringBuilder.length() > 4) {
            stringBuilder.insert(stringBuilder.length() - 4, ":");
        }
        stringBuilder.insert(stringBuilder.length() - 2, ":");
        return stringBuilder.toString();
    }
}
