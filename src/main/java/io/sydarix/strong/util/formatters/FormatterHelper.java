/*
 * Turns workout data, dates, weights, distances and counts into display and share text. Shared
 * static date and number formatters are built once at class load, and the static block limits the
 * number formatter to two fraction digits with no grouping. Weight text goes through the
 * WeightFormatter singleton, which converts stored kilograms into the unit UnitHelper prefers for
 * the user and exercise; distance and duration go through DistanceFormatter and DurationFormatter.
 * The share-message builders reuse the volume and date helpers, so changing those changes shared
 * text too. Many methods fall back to "", "-" or a placeholder string on null or zero input.
 */
package io.sydarix.strong.util.formatters;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import io.realm.RealmList;
import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.ExerciseSetTag;
import io.sydarix.strong.common.enums.PersonalRecordType;
import io.sydarix.strong.data.models.realm.Bar;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.util.helpers.DateHelper;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;
import io.sydarix.strong.util.helpers.RpeHelper;
import io.sydarix.strong.util.helpers.UnitHelper;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public class FormatterHelper {

    /**
     * The default locale is read once at class load, so a later locale change does not affect
     * these shared formatters.
     */
    private static DateFormat SHORT_DATE_TIME_FORMATTER = DateFormat.getDateTimeInstance(DateFormat.SHORT,
            DateFormat.SHORT);
    private static DateFormat FULL_MONTH_NAME_FORMATTER = new SimpleDateFormat("MMMM", Locale.getDefault());
    private static DateFormat SHORT_DATE_FORMATTER = DateFormat.getDateInstance(DateFormat.SHORT);
    private static DateFormat MEDIUM_DATE_FORMATTER = DateFormat.getDateInstance(DateFormat.MEDIUM);
    private static NumberFormat NUMBER_FORMATTER = NumberFormat.getInstance();

    static {
        // Shared output keeps at most two fraction digits and no grouping: 1234.567 gives
        // "1234.57" and 20.0 gives "20" in a locale with a dot separator.
        NUMBER_FORMATTER.setMaximumFractionDigits(2);
        NUMBER_FORMATTER.setGroupingUsed(false);
    }

    public static String getFormattedDecimalNumber(double number) {
        return NUMBER_FORMATTER.format(number);
    }

    public static String shortDateAndTime(Date date) {
        return SHORT_DATE_TIME_FORMATTER.format(date);
    }

    public static String getShortDateFormat(Date date) {
        return SHORT_DATE_FORMATTER.format(date);
    }

    public static String getMediumDateFormat(Date date) {
        return MEDIUM_DATE_FORMATTER.format(date);
    }

    public static String getFullDateTimeString(Context context,
                                               Workout workout) {
        // Start and end are the same instant, so formatDateRange prints one moment with weekday,
        // date, year and time, in the workout's stored time zone rather than the device's.
        int flags = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY
                | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE;

        // A fresh Formatter is made for each call; formatDateRange writes into its StringBuilder
        // and the result is read back with toString.
        Formatter stringFormatter = new Formatter(new StringBuilder(50), Locale.getDefault());
        return DateUtils.formatDateRange(context, stringFormatter, workout
                .getStartDate().getTime(), workout.getStartDate().getTime(), flags, workout.getTimezoneId()).toString();
    }

    public static String getFullSameYearDateString(Context context,
                                                   Workout workout) {

        // Omits the year and abbreviates the time; no time zone id is passed here, unlike
        // getFullDateTimeString, so the device zone applies.
        int flags = DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_TIME;

        return DateUtils.formatDateTime(context, workout.getStartDate()
                .getTime(), flags);
    }

    public static String getDayMonth(Context context, Date date) {
        // Gives a numeric day and month with no year, for compact labels.
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR
                | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_ABBREV_ALL;

        return DateUtils.formatDateTime(context, date.getTime(), flags);
    }

    /**
     * Returns a String with day and month if the input date is in the current
     * year, otherwise a String with month and year because input date is
     * in an earlier year.
     */
    public static String getDayMonthOrMonthYear(Context context, Date date) {
        Calendar currentCalendar = Calendar.getInstance();
        int currentYear = currentCalendar.get(Calendar.YEAR);
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);
        int weekdayDate = dateCalendar.get(Calendar.YEAR);
        String returnString;
        // Only years are compared, so a date later this year or in a future year takes the
        // day-and-month branch.
        if (weekdayDate < currentYear) {
            // FORMAT_NO_MONTH_DAY drops the day, leaving the abbreviated month and the year.
            int flags = DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY
                    | DateUtils.FORMAT_ABBREV_ALL;
            returnString = DateUtils.formatDateTime(context, date.getTime(),
                    flags);
        } else {
            int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL;
            returnString = DateUtils.formatDateTime(context, date.getTime(),
                    flags);
        }

        return returnString;
    }

    public static boolean moreThanOneDecimalSeperator(String value) {
        // True when the text holds two or more separators of either kind anywhere: "1.2,3" and
        // "1..5" match, "1.5" does not.
        return value.matches(".*[,.].*[,.].*");
    }

    public static String getWeightWithParenthesisWrappedReps(Double weight, Integer reps, int weightUnit, String unit) {
        // With showDecimals false the weight is rounded to a whole number and grouped; the result
        // is empty when weight is null.
        String weightString = WeightFormatter.getInstance().getKilogramsAsString(weight, weightUnit, false);

        if (TextUtils.isEmpty(weightString) || reps == null) {
            return "";
        }

        // Moves the multiplication sign into parentheses around the reps: "100 kg × 5" becomes
        // "100 kg (×5)".
        return getWeightXRepsString(weightString, unit, reps).replace("\u00D7 ", "(\u00D7") + ")";
    }

    public static String getWeightAndRepsSummaryWithRpe(Context context,
                                                       User user,
                                                       Exercise exercise,
                                                       Double weight,
                                                       Integer reps,
                                                       Double rpe,
                                                       boolean showPerArmLabel) {
        // Converts the stored kilograms into the preferred unit before delegating, because
        // getWeightAndRepsSummary formats the weight as already converted. A null weight stays
        // null, so the delegate returns its placeholder.
        int weightUnitValue = UnitHelper.getPreferredWeightUnitValue(user, exercise);
        Double weightInCorrectUnit;
        if (weight == null) {
            weightInCorrectUnit = null;
        } else {
            weightInCorrectUnit = WeightFormatter.getInstance().valueFromKilograms(weight, weightUnitValue);
        }

        return getWeightAndRepsSummary(context, weightUnitValue, weightInCorrectUnit, reps, rpe);
    }

    /**
     * This method returns a placeholder string if:
     * - weight is null
     * - OR reps is null
     */
    public static String getWeightAndRepsSummary(Context context, int weightUnit, Double weight, Integer reps, Double rpe) {
        if (weight == null || reps == null) {
            return context.getString(R.string.log_workout__no_previous);
        }
        String unit = UnitHelper.getWeightUnitString(context, weightUnit);
        // Formats with at most two decimals and applies no unit conversion.
        String weightString = WeightFormatter.getInstance().getWeightAsString(weight);

        if (TextUtils.isEmpty(weightString)) {
            return "";
        }
        StringBuilder summaryString = new StringBuilder(getWeightXRepsString(weightString, unit, reps));
        // The rpe is appended as a Double, so 8 shows as "8.0" and 8.5 as "8.5"; values RpeHelper
        // rejects are left out. For example, weight 100, reps 5 and rpe 8.5 give "100 <unit> × 5 @
        // 8.5".
        if (RpeHelper.isValidRpe(rpe)) {
            summaryString
                    .append(" @ ")
                    .append(rpe);
        }
        return summaryString.toString();
    }

    private static String getWeightXRepsString(String weightString, String unit, int reps) {
        // For example, "100", "kg" and 5 give "100 kg × 5"; the reps are formatted with the
        // default locale's digits.
        return String.format(Locale.getDefault(), "%s %s \u00D7 %d", weightString, unit, reps);
    }

    /**
     * This method returns the reps, or the added (+) or assisting (-) weight
     * with the reps, followed by the RPE if it is valid.
     * E.g. "10 reps", "(+20 kg) \u00D7 8", or "(-20 kg) \u00D7 8"
     * <p/>
     * Returns an empty string if reps is null.
     */
    public static String getRepsAndOrWeightSummaryWithRpe(Context context,
                                                          User user,
                                                          Exercise exercise,
                                                          Double weight,
                                                          Integer reps,
                                                          Double rpe,
                                                          boolean showPerArmLabel) {
        int weightUnitValue = UnitHelper.getPreferredWeightUnitValue(user, exercise);
        // The weight is formatted with two decimals in the preferred unit; a null weight gives "".
        String weightString = WeightFormatter.getInstance().getKilogramsAsString(weight, weightUnitValue, true);
        String unit = UnitHelper.getWeightUnitTitle(context, user, exercise).toLowerCase();

        StringBuilder summaryString = new StringBuilder();
        // A missing weight, or one that rounds to "0" at two decimals, is shown as reps alone,
        // e.g. "10 reps".
        if (TextUtils.isEmpty(weightString) || weightString.equals("0")) {
            if (reps == null) {
                return "";
            }
            summaryString
                    .append(reps)
                    .append(" reps");
        } else {
            if (reps == null) {
                return "";
            }
            // showPerArmLabel only picks the sign: true gives "(+20 kg) × 8" and false gives "(-20
            // kg) × 8", with the unit title lowercased.
            if (showPerArmLabel) {
                summaryString.append(String.format(Locale.getDefault(), "(+%s %s) \u00D7 %d",
                        weightString, unit, reps));
            } else {
                summaryString.append(String.format(Locale.getDefault(), "(-%s %s) \u00D7 %d",
                        weightString, unit, reps));
            }
        }
        // As in getWeightAndRepsSummary, the rpe is appended as a Double, e.g. " @ 7.5".
        if (RpeHelper.isValidRpe(rpe)) {
            summaryString
                    .append(" @ ")
                    .append(rpe);
        }
        return summaryString.toString();
    }

    /**
     * This method returns reps only.
     * E.g. "10 reps"
     * <p/>
     * Returns an empty string if number of reps is null.
     */
    public static String getRepsOnlySummary(Integer reps) {

        if (reps == null) {
            return "";
        }
        return String.format(Locale.getDefault(), "%d reps", reps);
    }

    /**
     * This method returns one of the following based on provided values:
     * the distance with its unit, the duration, both separated by " | ", or ""
     */
    public static String getSecondsOrMetersSummary(Context context,
                                                   User user,
                                                   Exercise exercise,
                                                   Integer seconds,
                                                   Double meters) {

        // The distance unit follows the user and exercise preference; both parts are formatted on
        // their own, and which of them is empty decides the layout.
        int distanceUnitValue = UnitHelper.getPreferredDistanceUnitValue(user, exercise);
        String distanceUnit = UnitHelper.getDistanceUnitString(context, distanceUnitValue);
        String durationString = DurationFormatter.stringFromSeconds(seconds);
        String metersString = DistanceFormatter.stringFromMeters(meters, distanceUnitValue, true);

        String summary;
        // With neither part the result is ""; with only distance it is "<distance> <unit>"; with
        // only duration it is the duration alone; with both it is "<distance> <unit> |
        // <duration>".
        if (TextUtils.isEmpty(durationString)) {
            if (TextUtils.isEmpty(metersString)) {
                summary = "";
            } else {
                summary = String.format(Locale.getDefault(), "%s %s", metersString, distanceUnit);
            }
        } else {
            if (TextUtils.isEmpty(metersString)) {
                summary = durationString;
            } else {
                summary = String.format(Locale.getDefault(), "%s %s | %s", metersString, distanceUnit, durationString);
            }
        }

        return summary;
    }

    public static String parseableString(String str) {
        // String.matches must cover the whole text, so "[\\D]" rejects only a single non-digit
        // character such as "a" or ".". Commas then become dots so Double.parseDouble reads "2,5"
        // as 2.5.
        if (TextUtils.isEmpty(str) || str.matches("[\\D]")) {
            return null;
        }

        return str.replace(",", ".");
    }

    public static String getTotalVolumeLiftedWithUnit(Context context, User user, Workout workout, boolean showWeightUnit) {
        Exercise firstExercise = null;
        // The first visible set group's exercise decides the unit for the whole total; with no
        // visible groups it stays null and UnitHelper receives null.
        RealmList<SetGroup> setGroups = workout.getSetGroupsNotHidden();

        if (setGroups.size() > 0) {
            firstExercise = setGroups.get(0).getExercise();
        }

        Double lifted = workout.getTotalVolumeLifted();
        // lifted is unboxed here. A zero total returns "0" joined to the lowercased unit title
        // with no space, instead of the "-" that getWeightAsStringWithUnit gives for zero.
        // showWeightUnit is passed on as that method's includeDecimals flag.
        if (lifted != 0) {
            return getWeightAsStringWithUnit(context, user, firstExercise, lifted, showWeightUnit);
        } else {
            return "0" + UnitHelper.getWeightUnitTitle(context, user, firstExercise).toLowerCase();
        }
    }

    public static String getWeightAsStringWithUnit(Context context, int weightUnit, double weightInKilograms, boolean includeDecimals) {
        String weightString;
          // Zero kilograms shows "-". Otherwise, for example, 100 kg in the US unit is 100 /
          // 0.45359237 ≈ 220.46, giving "220.46 <unit>" with decimals or "220 <unit>" without.
          if (weightInKilograms == 0) {
              weightString = "-";
          } else {
              String unit = UnitHelper.getWeightUnitString(context, weightUnit);
              weightString = WeightFormatter.getInstance().getKilogramsAsString(weightInKilograms, weightUnit, includeDecimals) + " " + unit;
          }

        return weightString;
    }

    public static String getWeightAsStringWithUnit(Context context, User user, Exercise exercise, Double weightInKilograms, boolean includeDecimals) {
          String weightString;
          // Follows the same rules as the overload above, but the unit comes from the user and
          // exercise and is lowercased, and a null weight also gives "-".
          if (weightInKilograms == null || weightInKilograms == 0) {
              weightString = "-";
          } else {
              int weightUnit = UnitHelper.getPreferredWeightUnitValue(user, exercise);
              String unit = UnitHelper.getWeightUnitString(context, weightUnit).toLowerCase();
              weightString = WeightFormatter.getInstance().getKilogramsAsString(weightInKilograms, weightUnit, includeDecimals) + " " + unit;
          }

        return weightString;
    }


    public static String getDistanceAsStringWithUnit(Context context, User user, Exercise exercise, Double distanceInMeters, boolean showLabel) {
        String distanceString;
        // Null or zero meters show "-"; showLabel is passed to DistanceFormatter, and the unit
        // string is appended after a space either way.
        if (distanceInMeters == null || distanceInMeters == 0) {
            distanceString = "-";
        } else {
            int distanceUnit = UnitHelper.getPreferredDistanceUnitValue(user, exercise);
            String unit = UnitHelper.getDistanceUnitString(context, distanceUnit);
            distanceString = DistanceFormatter.stringFromMeters(distanceInMeters, distanceUnit, showLabel) + " " + unit;
        }
        return distanceString;
    }

    public static String getSizeAsStringWithUnit(Context context, User user, double sizeInCentimeters, boolean showLabel) {
        // The size unit comes from the user alone, not from an exercise; user must be non-null.
        int sizeUnit = user.getSizeUnitValue();
        String unit = UnitHelper.getSizeUnitTitleShortform(context, user);
        return DistanceFormatter.getStringFromCentimeters(sizeInCentimeters, sizeUnit, showLabel) + " " + unit;
    }

    public static String getFeedHeader(Date date) {
        // A null date fails at once with a NullPointerException.
        Objects.requireNonNull(date);

        String headerString;

        Calendar currentCalendar = GregorianCalendar.getInstance();
        int currentYear = currentCalendar.get(GregorianCalendar.YEAR);

        Calendar dateCalendar = GregorianCalendar.getInstance();
        dateCalendar.setTime(date);
        int year = dateCalendar.get(GregorianCalendar.YEAR);

        String monthName = fullMonthNameFormat(date);
        // Only earlier years get a year suffix, e.g. "March <year>"; dates this year or later show
        // the month name alone.
        if (year < currentYear) {
            headerString = String.format(Locale.getDefault(), "%s %d", monthName, year);
        } else {
            headerString = monthName;
        }

        return headerString;
    }

    public static String getBranchLinkDescriptionForWorkout(Context context, Workout workout, User user) {
        // Builds share-link text from the volume with unit (the true flag turns on decimals) and
        // the completion date in medium style: "<volume> lifted on <date>."
        String totalVolumeLiftedWithUnit = getTotalVolumeLiftedWithUnit(context, user, workout, true);

        String workoutDate = FormatterHelper.getMediumDateFormat(workout.getCompletionDate());

        return String.format(Locale.getDefault(), "%s lifted on %s.", totalVolumeLiftedWithUnit, workoutDate);
    }

    public static String getBranchLinkMessageForWorkout(Context context, Workout workout, User user, String linkStringForWebsites, boolean hasEmail) {
        String totalVolumeLiftedWithUnit = getTotalVolumeLiftedWithUnit(context, user, workout, true);

        // Uses the completion date, while getBranchExtensiveMessageForWorkout shows the start
        // date.
        String workoutDate = FormatterHelper.getMediumDateFormat(workout.getCompletionDate());

        String descriptionTitle = "with Strong";
        // The closing phrase is a fixed English suffix picked by hasEmail; these share texts do
        // not come from string resources.
        if (hasEmail) {
            descriptionTitle = "@sydarix";
        }

        return String.format(Locale.getDefault(), "I lifted %s on %s %s.\n%s", totalVolumeLiftedWithUnit, workoutDate, descriptionTitle, linkStringForWebsites);
    }

    public static String getBranchExtensiveMessageForWorkout(Context context, Workout workout, User user, String linkStringForWebsites, boolean hasEmail) {
        StringBuilder stringBuilder = new StringBuilder();
        // A new formatter is built on each call; the pattern gives weekday, day, short month, year
        // and 24-hour time in the default locale.
        SimpleDateFormat localizedFormat = new SimpleDateFormat("EEEE d MMM yyyy, HH:mm", Locale.getDefault());

        // Workout name and date
        stringBuilder.append(workout.getName())
                .append("\n")
                .append(localizedFormat.format(workout.getStartDate()))
                .append("\n");
        
        // Exercise name, sets
        Integer previousSuperSetOrder = null;
        for (SetGroup setGroup : workout.getSetGroups()) {
            Integer superSetOrder = setGroup.getSuperSetOrder();
            // A SUPERSET header is written only when the superset order differs from the previous
            // group's, so consecutive groups with the same order share one header with no blank
            // line between them. Groups outside a superset each start with a blank line. Orders
            // null, 1, 1, 2 give a blank line, a header, nothing, then a header.
            if (superSetOrder != null) {
                if (!Objects.equals(previousSuperSetOrder, superSetOrder)) {
                    stringBuilder.append("\nSUPERSET")
                            .append("\n");
                }
            } else {
                stringBuilder.append("\n");
            }

            stringBuilder.append(setGroup.getExercise().getName())
                    .append("\n");
            
            int setCounter = 0;
            for (ExerciseSet exerciseSet : setGroup.getSortedExerciseSets()) {
                // setCounter numbers the sets from 1 in sorted order, whatever index is stored;
                // each line reads "Set N: <values summary>".
                stringBuilder.append("Set ")
                        .append(++setCounter)
                        .append(": ")
                        .append(ExerciseTypeHelper.getExerciseSetValuesSummary(context, user, exerciseSet));

                // Any tag other than NORMAL, FAILURE or DROP_SET is labeled "Warm-up".
                ExerciseSetTag tag = ExerciseSetTag.valueOf(exerciseSet.getTagsValue());
                if (tag != ExerciseSetTag.NORMAL) {
                    String tagString;
                    if (tag == ExerciseSetTag.FAILURE) {
                        tagString = "Failure";
                    } else if (tag == ExerciseSetTag.DROP_SET) {
                        tagString = "Drop Set";
                    } else {
                        tagString = "Warm-up";
                    }

                    stringBuilder.append(" [").append(tagString).append("]");
                }

                stringBuilder.append("\n");
            }

            // Notes
            for (String note : setGroup.getNotes()) {
                stringBuilder.append("Note: ")
                        .append(note)
                        .append("\n");
            }

            // Updated after each group so the next group can tell whether a new superset starts.
            previousSuperSetOrder = superSetOrder;
        }

        // Workout notes
        String workoutNotesString = workout.getNotes();
        // Workout notes are split on commas, and each non-blank piece gets its own "Workout
        // notes:" line with its spacing kept; "a, ,b" gives two lines.
        String[] workoutNotes = workoutNotesString.split(",");
        for (String note : workoutNotes) {
            if (note.trim().length() > 0) {
                stringBuilder.append("\nWorkout notes: ").append(note);
            }
        }

        // Description title
        stringBuilder.append("\n");
        // Uses the same hasEmail suffix as getBranchLinkMessageForWorkout.
        if (hasEmail) {
            stringBuilder.append("@sydarix")
                    .append("\n");
        } else {
            stringBuilder.append("with Strong")
                    .append("\n");
        }

        // Link to workout
        stringBuilder.append(linkStringForWebsites);

        return stringBuilder.toString();
    }

    public static String getBranchLinkMessageForRoutine(Workout workout, String linkStringForWebsites, boolean hasEmail) {
        String routineName = workout.getName();
        String descriptionTitle = "on Strong";
        // The same hasEmail switch applies here, but the default wording differs from the workout
        // message.
        if (hasEmail) {
            descriptionTitle = "@sydarix";
        }

        return String.format(Locale.getDefault(),"Check out my routine '%s' %s.\n%s", routineName, descriptionTitle, linkStringForWebsites);
    }

    public static String getBranchLinkDescriptionForRoutine(Workout workout) {
        String routineName = workout.getName();
        return String.format(Locale.getDefault(),"Check out my routine '%s'.", routineName);
    }

    private static String fullMonthNameFormat(Date date) {
        String monthName = FULL_MONTH_NAME_FORMATTER.format(date);
        // Only the first character is uppercased, in the default locale, because the month pattern
        // can return a lowercase name in some locales; the rest is left unchanged.
        String firstLetterUpper = monthName.substring(0, 1).toUpperCase();
        String restOfMonthName = monthName.substring(1, monthName.length());

        return String.format(Locale.getDefault(), "%s%s", firstLetterUpper, restOfMonthName);
    }

    public static String getNotificationExerciseNameAndSetnumber(Context context, String exerciseName, int setNumber, int totalSets) {
        // %s accepts the int counts; the result looks like "<name> (2 <of> 5)", with the middle
        // word taken from resources.
        return String.format(Locale.getDefault(), "%s (%s %s %s)",
                exerciseName,
                setNumber,
                context.getString(R.string.notifications__of),
                totalSets);
    }

    // SetGroupDetailsView's set group card heads with the workout's title; nothing else shows its form.
    public static String getSetGroupCardTitle(Workout workout) {
        return workout.getName();
    }

    public static String getPersonalRecordString(Context context, PersonalRecordType[] personalRecordTypes) {
        // No types give ""; one gives "(<name> PR)"; several are joined with ", " and the suffix
        // becomes plural, e.g. "(<a>, <b> PRs)".
        if (personalRecordTypes.length == 0) {
            return "";
        } else if (personalRecordTypes.length == 1) {
            return String.format(Locale.getDefault(), "(%s PR)", personalRecordTypes[0].getPrettyNameShortForm(context));
        }

        StringBuilder stringBuilder = new StringBuilder(personalRecordTypes[0]
                .getPrettyNameShortForm(context));
        for (int i = 1; i < personalRecordTypes.length; i++) {
            PersonalRecordType recordType = personalRecordTypes[i];

            stringBuilder
                    .append(", ")
                    .append(recordType.getPrettyNameShortForm(context));
        }
        return String.format(Locale.getDefault(), "(%s PRs)", stringBuilder.toString());
    }

    public static String getNameOfWeekday(Context context, int weekdayValue) {
        String weekday;
        // Only Monday, Sunday and Saturday map to the first-weekday setting labels; any other
        // Calendar constant gives "".
        switch(weekdayValue) {
            case Calendar.MONDAY:
                weekday = context.getString(R.string.settings__first_weekday_monday);
                break;
            case Calendar.SUNDAY:
                weekday = context.getString(R.string.settings__first_weekday_sunday);
                break;
            case Calendar.SATURDAY:
                weekday = context.getString(R.string.settings__first_weekday_saturday);
                break;
            default:
                weekday = "";
                break;
        }

        return weekday;
    }

    public static String getPreviousSetText(Context context, boolean showSameSetInPreviousWorkout) {
        String previousSetText;

        // true picks the "same set" settings text and false picks the "any" text.
        if (showSameSetInPreviousWorkout) {
            previousSetText = context.getString(R.string.settings__previous_set_same);
        } else {
            previousSetText = context.getString(R.string.settings__previous_set_any);
        }

        return previousSetText;
    }

    /**
     * Get the Calendars week and WeekYear in a string that can be saved to SharedPreferences.
     *
     * Example: week 51 of week year 2017 gives the String "51,2017"
     */
    public static String weekYearFormattedString(Calendar calendar) {
        int calendarWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        int weekYear = DateHelper.getWeekYear(calendar);

        return calendarWeek + "," + weekYear;
    }

    public static String getAppStatusString(Context context, int[] syncStatus) {
        // syncStatus must hold at least three counts: index 0 for uploaded workouts, 1 for
        // workouts not uploaded, 2 for routines not uploaded, each inserted into its resource
        // string.
        String workoutsCounter = context.getString(R.string.settings__app_status_uploaded_workouts, syncStatus[0]);
        String notUploadedWorkoutsCounter = context.getString(R.string.settings__app_status_not_uploaded_workouts, syncStatus[1]);
        String notUploadedRoutinesCounter = context.getString(R.string.settings__app_status_not_uploaded_routines, syncStatus[2]);

        String statusString;
        // Zero counts for pending items are left out; the pending-workouts text follows on the
        // same line after a space, and pending routines go on a new line.
        if (syncStatus[1] == 0) {
            if (syncStatus[2] == 0) {
                statusString = String.format(Locale.getDefault(), "%s",workoutsCounter);
            } else {
                statusString = String.format(Locale.getDefault(), "%s\n%s", workoutsCounter, notUploadedRoutinesCounter);
            }
        } else {
            if (syncStatus[2] == 0) {
                statusString = String.format(Locale.getDefault(), "%s %s",workoutsCounter, notUploadedWorkoutsCounter);
            } else {
                statusString = String.format(Locale.getDefault(), "%s %s\n%s", workoutsCounter, notUploadedWorkoutsCounter, notUploadedRoutinesCounter);
            }
        }

        return statusString;
    }

    public static String getBarWeightString(Bar bar) {
        // Both values use the shared two-decimal formatter, so a bar of 20 kg and 45 lb reads "20
        // kg / 45 lbs".
        return String.format(Locale.getDefault(),"%s kg / %s lbs",
                FormatterHelper.getFormattedDecimalNumber(bar.getKilograms()),
                FormatterHelper.getFormattedDecimalNumber(bar.getPounds()));
    }
}
