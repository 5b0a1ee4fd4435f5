/*
 * Provides static helpers for the Google Fit connection. disableFromGoogleFit asks the Fitness
 * config client to disable Fit for the signed-in account, and authenticationCompleted records a
 * successful connection; both store the state through RealmDB and show a toast. The two calendar
 * helpers set a calendar to midnight bounds, giving the start of the current week and the start of
 * the next day for a given time.
 */
package io.sydarix.strong.common.google_fit;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;

import io.sentry.Sentry;
import io.sydarix.strong.R;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.util.UIUtil;

import java.util.Calendar;
import java.util.Objects;

public final class GoogleFitHelper {

    public static final String WEEKLY_CALORIES = "WEEKLY_CALORIES";
    public static final String TODAY_NUTRIENTS = "TODAY_NUTRIENTS_2";

    public static void syncAllData(Context context) {
    }

    public static void addMeasurements(Context context) {
    }

    public static void updateMeasurements(Context context, Measurement measurement) {
    }

    public static void deleteMeasurements(Context context) {
    }

    public static void createWorkoutSession(Context context) {
    }

    public static void updateWorkoutSession(Context context, Workout workout) {
    }

    public static void deleteWorkoutSession(Context context, Workout workout) {
    }

    public static void deleteAllWorkoutSessions(Context context, GoogleFitReceiver.ResultReceiverCallBack<Void> callback) {
    }

    public static void updateNutrition(Context context, GoogleFitReceiver.ResultReceiverCallBack<Void> callback) {
    }

    /**
     * The call is asynchronous and returns at once. On success it stores "not connected" and shows
     * a toast. On failure it logs the error and stores the flag as connected, without a toast.
     */
    public static void disableFromGoogleFit(final Context context) {
        Fitness.getConfigClient(context, GoogleSignIn.getAccountForExtension(context, GoogleFitService.Companion.getOptions()))
                .disableFit()
                .addOnSuccessListener(aVoid -> {
                    Log.d("GoogleFit", "Successfully disabled GoogleFit");
                    RealmDB.getInstance().saveConnectedToGoogleFit(false);
                    UIUtil.showToastShort(context, context.getString(R.string.settings__google_fit_disconneted));
                }).addOnFailureListener(aVoid -> {
                    Log.d("GoogleFit", "Failed to disable GoogleFit");
                    aVoid.printStackTrace();
                    RealmDB.getInstance().saveConnectedToGoogleFit(true);
                });
    }

    /**
     * requireNonNull throws before anything is logged or saved, so a null context changes no
     * state.
     */
    public static void authenticationCompleted(Context context) {
        Objects.requireNonNull(context);
        Log.d("GoogleFit", "Connected to Google Fit");
        Sentry.addBreadcrumb("Connected to Google Fit");
        RealmDB.getInstance().saveConnectedToGoogleFit(true);
        UIUtil.showToastShort(context, context.getString(R.string.settings__google_fit_connected));
    }

    // Midnight at the start of the week containing the given time.
    public static long getStartDate(final Calendar calendar, long time) {
        // Mutates the calendar that is passed in; its first-day-of-week setting decides where the
        // week starts.
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // With Sunday first and a Wednesday input, this gives 1 - 4 = -3, which moves back to
        // Sunday.
        int daysToBeSubtracted = calendar.getFirstDayOfWeek() - calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DAY_OF_MONTH, daysToBeSubtracted);
        // A positive value only happens when the input falls before the first weekday. For
        // example, with Monday first and a Sunday input, 2 - 1 = 1 moves forward to the next
        // Monday, and subtracting a week lands on the Monday before.
        if (daysToBeSubtracted > 0) {
            calendar.add(Calendar.WEEK_OF_YEAR, -1);
        }
        return calendar.getTimeInMillis();
    }

    // Midnight at the start of the day after the given time.
    public static long getEndDate(final Calendar calendar, long time) {
        calendar.setTimeInMillis(time);
        // The day is added before the time fields are zeroed, so an input of 15:30 on a Tuesday
        // gives Wednesday at 00:00. This also mutates the caller's calendar.
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        return calendar.getTimeInMillis();
    }

}
