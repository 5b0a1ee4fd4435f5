/*
 * Declares the model-view-presenter contract for the main screen. The View, which is also an
 * ErrorHandler, exposes UI actions such as starting login, opening or showing the workout-logging
 * sheet, and binding or stopping the rest timer service. The Presenter receives lifecycle and user
 * events. The Repository wraps the Realm database, sync and workout lookups. The presenter drives
 * the View from what the Repository returns, and learns of database changes through subscribe.
 */
package io.sydarix.strong;

import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;

import io.realm.Realm;
import io.realm.RealmResults;
import io.sydarix.strong.common.calendar.domain.Event;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.error.ErrorHandler;
import io.sydarix.strong.data.db_notifications.DBNotification;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.models.strong.StrongWorkout;
import io.sydarix.strong.log_workout.rest_timer.RestTimerService;

import java.util.List;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public interface MainActivityContract {

    interface View extends ErrorHandler {
        boolean isLogWorkoutBottomSheetLoaded();

        void startLogin();

        void startNewFreeWorkout();

        int getColor(int id);

        void showWorkoutPreview(String workoutId);

        void startLogWorkout(StrongWorkout workout, LogWorkoutState logWorkoutState);

        void showBottomSheet();

        void bindToService();

        void onSaveState(Bundle bundle);

        void onRestoreState(Bundle savedInstanceState);

        /**
         * syncStats comes from Repository.getSyncStats and is passed through unchanged when
         * feedback is sent.
         */
        void startMailApp(User user, int[] syncStats);

        RestTimerService getRestTimerService();

        void startMainView(User user);

        /**
         * Returns the log-workout sheet's state as a plain int, which the presenter compares with
         * a numeric value before showing the sheet again.
         */
        int getLogWorkoutBottomSheetState();

        void setStoreButtonVisible(boolean b);

        void unbindService();

        void stopService();

        /**
         * The Runnable is the action the presenter wants run if the user chooses to go ahead.
         */
        void promptUserAboutWorkoutAlreadyInProgress(Runnable runnable);

        void promptUserBeforeCancelWorkout();

        void showUpgradeToForeverWarning();

        void onCancelWorkout();

        void showGoogleNotAuthorizedDialog(GoogleSignInAccount googleSignInAccount, FitnessOptions fitnessOptions, Runnable googleAuthCallback);
    }

    interface Presenter {
        void onSendFeedbackClicked();

        void onServiceConnected(RestTimerService restTimerService);

        void initUI(BillingClient billingClient);

        void onResume();

        void onDestroy();

        void handleWorkoutPreviewResult(Intent data);

        void onResumeLogWorkout(String workoutCid, LogWorkoutState logWorkoutState);

        void onShortcutClicked(String routineCid);

        void onCancelWorkoutConfirmed();

        void onPause();

        void startLogWorkout(String routineCid);

        void cancelWorkout();

        List<Event> getCalendarEvents();
    }

    interface Repository {
        void transaction(Realm.Transaction transaction);

        void postDBChangedEvent(Class<User> userClass, Action0 action0, DBOperationType dbOperationType, String key);

        boolean isLoggedIn();

        User getUser();

        void syncUser();

        void startSync();

        void createDefaultIfNeeded();

        int[] getSyncStats();

        /**
         * Returns every in-progress workout, whereas getWorkoutInProgress returns a single one;
         * the presenter treats null from the latter as no workout running.
         */
        RealmResults<Workout> getWorkoutsInProgress();

        Workout getWorkoutInProgress();

        /**
         * The presenter treats a null result as nothing to start.
         */
        StrongWorkout getStrongTemplateWorkout(String routineCid);

        RealmResults<Workout> getCompletedWorkoutsSortedByDay();

        void deleteWorkoutInProgress();

        /**
         * Delivers notifications for the given model classes to onNext. The presenter keeps the
         * returned Subscription and unsubscribes it in onDestroy.
         */
        Subscription subscribe(Class[] classes, Action1<DBNotification> onNext);

        StrongWorkout getStrongWorkout(String workoutCid);
    }
}
