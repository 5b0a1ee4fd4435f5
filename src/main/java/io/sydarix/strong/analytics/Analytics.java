/*
 * Gives the app one static place to report user events, but it keeps no state and reads none of
 * its parameters. Seven methods, init and log among them, have empty bodies. The other seven only
 * add a Sentry breadcrumb with a fixed label, so the trail shows which step ran but not the
 * method, source, workout or other argument passed. Calls need no order, since init sets nothing
 * up.
 */
package io.sydarix.strong.analytics;

import android.content.Context;

import com.android.billingclient.api.SkuDetails;

import io.sentry.Sentry;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.Workout;

public class Analytics {
    public static final String SOURCE_SELECT_ROUTINE = "Select Routine";
    public static final String SHARED_WORKOUT = "Shared Workout";

    public static void init(Context context) {
    }

    public static void log(String message) {
    }


    public static void logSignup(String method, boolean success) {
        Sentry.addBreadcrumb("Signup");
    }

    public static void logLogin(String method, boolean success) {
        Sentry.addBreadcrumb("Login");
    }

    public static void logLogout() {
        Sentry.addBreadcrumb("Logout");
        // Clearing the Sentry user after logout stops later events from being tied to the account
        // that just signed out.
        Sentry.setUser(null);
    }

    public static void logShare(String destination, String contentId) {
    }

    public static void logWorkoutStart(String source) {
        Sentry.addBreadcrumb("Start logging workout");
    }

    public static void logBranchSharedWorkout() {
    }

    public static void logWorkoutCancel() {
    }

    public static void logWorkoutSaved(Workout workout) {
        Sentry.addBreadcrumb("Save workout");
    }

    public static void logNewRoutine(String source) {
        Sentry.addBreadcrumb("New routine");
    }

    public static void logCreateExercise(Context context, Exercise exercise) {
        Sentry.addBreadcrumb("Create exercise");
    }

    public static void logPurchase(SkuDetails item) {
    }

    public static void logSubscriptionRenew(String subscriptionID) {
    }
}
