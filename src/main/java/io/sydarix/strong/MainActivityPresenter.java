/*
 * Coordinates the main screen between the View and the Repository. On resume it checks login and
 * recovers or re-shows a workout still in progress. It keeps the rest timer service bound only
 * while such a workout exists, and otherwise stops it. Store button visibility follows the user's
 * PRO status, with the Google Play BillingClient connected on demand to find a purchase to apply
 * or acknowledge. A database subscription made in the constructor refreshes the user and the store
 * button, and onDestroy releases it, the billing connection and the service binding. initUI must
 * supply the BillingClient before any purchase check can run.
 */
package io.sydarix.strong;

import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import io.sentry.Sentry;
import io.sydarix.strong.analytics.Analytics;
import io.sydarix.strong.billing.SaasHelper;
import io.sydarix.strong.common.calendar.domain.Event;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.db_notifications.DBOperationType;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.models.strong.StrongWorkout;
import io.sydarix.strong.data.parsers.StrongParser;
import io.sydarix.strong.log_workout.rest_timer.RestTimerService;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class MainActivityPresenter implements MainActivityContract.Presenter {

    private final MainActivityContract.View view;
    private MainActivityContract.Repository repository;

    /**
     * Bundle the View fills on pause and gets back on the next resume; it is then cleared, so
     * saved state is restored at most once per pause.
     */
    private Bundle savedInstanceState;
    private Workout workout;

    private User user;
    private BillingClient billingClient;

    // Indicates if we've done setup yet (connected with Google Play).
    private boolean mIABSetupDone = false;

    private Subscription dbChangeSubscription;

    /**
     * Last visibility chosen for the store button. While a billing check for a non-PRO user is
     * pending, the button keeps this value until the check reports.
     */
    private boolean storeButtonWasVisible;

    @Inject
    public MainActivityPresenter(MainActivityContract.View view, MainActivityContract.Repository repository) {
        this.view = view;
        this.repository = repository;

        savedInstanceState = new Bundle();
        // Subscribing in the constructor means user changes are seen for the presenter's whole
        // lifetime, until onDestroy unsubscribes.
        subscribeForDBChanges();
    }

    @Override
    public void onSendFeedbackClicked() {
        view.startMailApp(repository.getUser(), repository.getSyncStats());
    }

    @Override
    public void onPause() {
        view.onSaveState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (dbChangeSubscription != null) {
            dbChangeSubscription.unsubscribe();
        }
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
            mIABSetupDone = false;
        }
        view.unbindService();
    }

    @Override
    public void onResume() {
        if (!savedInstanceState.isEmpty()) {
            view.onRestoreState(savedInstanceState);
            savedInstanceState.clear();
        }

        if (!repository.isLoggedIn()) {
            view.startLogin();
        } else {
            workout = workoutInProgress();
            user = repository.getUser();

            // A workout still in the database is recovered into the log sheet when the sheet is
            // not loaded. Its state is a recovered free workout when it has no origin routine, and
            // a recovered routine workout otherwise. If the sheet is already loaded and its state
            // equals 3, it is shown again.
            if (workout != null) {
                if (!view.isLogWorkoutBottomSheetLoaded()) {
                    StrongWorkout strongWorkout = StrongParser.getStrongWorkout(workout);
                    view.startLogWorkout(
                            strongWorkout,
                            workout.getOriginRoutine() == null ? LogWorkoutState.RECOVERED_FREE_WORKOUT : LogWorkoutState.RECOVERED_WORKOUT_FROM_ROUTINE
                    );

                } else if (view.getLogWorkoutBottomSheetState() == 3) {
                    view.showBottomSheet();
                }

                // The timer service is bound only when the View does not already hold it. Without
                // a workout, the service is unbound and stopped and the View is told the workout
                // ended.
                if (view.getRestTimerService() == null) {
                    view.bindToService();
                }
            } else {
                view.unbindService();
                view.stopService();
                view.onCancelWorkout();
            }

            syncDataIfNeeded();
        }

        // Also runs when logged out, where user keeps whatever value it last had; a null user
        // shows the button.
        invalidateStoreButton(user);
    }

    @Override
    public void onServiceConnected(RestTimerService restTimerService) {
        if (workoutInProgress() != null) {
            restTimerService.setWorkout(workoutInProgress());
        } else {
            view.unbindService();
            view.stopService();
        }
    }

    void syncDataIfNeeded() {
        repository.startSync();
    }

    @Override
    public void initUI(BillingClient billingClient) {
        this.billingClient = billingClient;

        if (!repository.isLoggedIn()) {
            view.startLogin();
        } else {
            user = repository.getUser();

            io.sentry.protocol.User sentryUser = new io.sentry.protocol.User();
            sentryUser.setId(user.getUniqueId());
            Sentry.setUser(sentryUser);

            repository.syncUser();
            repository.createDefaultIfNeeded();

            view.startMainView(user);
        }
    }

    private void subscribeForDBChanges() {
        // Only User notifications are requested, and the condition also accepts any SYNC
        // operation.
        dbChangeSubscription = repository.subscribe(new Class[]{User.class}, notification -> {
            if (notification.clazz.equals(User.class) || notification.dbOperationType == DBOperationType.SYNC) {
                user = repository.getUser();
                invalidateStoreButton(user);
            }
        });
    }

    /**
     * There are three outcomes. No user shows the button, and a PRO user hides it. Any other user
     * keeps the previous visibility while billing is checked, and the callback shows the button
     * once the check finds the user still without PRO.
     */
    void invalidateStoreButton(User user) {
        if (user == null) {
            storeButtonWasVisible = true;
            view.setStoreButtonVisible(true);
        } else if (user.hasPRO()) {
            storeButtonWasVisible = false;
            view.setStoreButtonVisible(false);
        } else {
            Sentry.addBreadcrumb("MainActivityPresenter. Needs to check subscription.");
            view.setStoreButtonVisible(storeButtonWasVisible);
            initBillingHelper(() -> {
                storeButtonWasVisible = true;
                view.setStoreButtonVisible(true);
            });
        }
    }

    /**
     * Connects only once. After a successful setup mIABSetupDone is true, and later calls do
     * nothing, not even invoke the callback. With no BillingClient (before initUI or after
     * onDestroy) it also does nothing. A failed setup leaves the flag false, so the next call
     * tries again.
     */
    void initBillingHelper(BillingHelperCallback billingHelperCallback) {
        if (!mIABSetupDone) {
            if (billingClient != null) {
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // The BillingClient is ready. You can query purchases here.
                            mIABSetupDone = true;
                            onQueryInventoryFinished(billingHelperCallback);
                        } else {
                            onBillingServiceDisconnected();
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        Sentry.addBreadcrumb("BillingClient was disconnected");
                    }
                });
            }
        }
    }

    /**
     * Picks the most valuable of the user's purchases. A purchased and already acknowledged one
     * upgrades the user and syncs, returning early without the callback. A purchased but
     * unacknowledged one is acknowledged through MainAcknowledgeCallback, after which the callback
     * still runs if the user is not PRO at that moment. Pending or absent purchases fall straight
     * through to that same check.
     */
    private void onQueryInventoryFinished(BillingHelperCallback billingHelperCallback) {
        List<Purchase> allPurchases = SaasHelper.getAllPurchases(billingClient, user);
        Purchase mostValuablePurchase = SaasHelper.getUserMostValuablePurchase(user, allPurchases);

        if (mostValuablePurchase != null
                && mostValuablePurchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (mostValuablePurchase.isAcknowledged()) {
                SaasHelper.upgradeUser(user, RealmDB.getInstance(), mostValuablePurchase);
                repository.syncUser();
                return;
            }

            SaasHelper.acknowledgePurchase(
                    user,
                    RealmDB.getInstance(),
                    billingClient,
                    mostValuablePurchase,
                    new MainAcknowledgeCallback(
                            allPurchases,
                            mostValuablePurchase,
                            view,
                            repository,
                            null
                    )
            );
        }

        if (!user.hasPRO()) {
            billingHelperCallback.notSubscribing();
        }
    }

    @Override
    public void handleWorkoutPreviewResult(Intent intent) {
        // The routine id is read from the "INTENT_ROUTINE_CID" extra.
        startLogWorkout(intent.getStringExtra("INTENT_ROUTINE_CID"));
        view.showBottomSheet();
    }

    @Override
    public void onResumeLogWorkout(String workoutCid, LogWorkoutState logWorkoutState) {
        // workoutCid is used only while a workout is still in progress. Otherwise the timer
        // service is unbound and stopped, and logWorkoutState is ignored.
        Workout workout = workoutInProgress();
        if (workout == null) {
            view.unbindService();
            view.stopService();
        } else {
            StrongWorkout strongWorkout = repository.getStrongWorkout(workoutCid);
            view.startLogWorkout(strongWorkout, logWorkoutState);
        }
    }

    @Override
    public void onShortcutClicked(String routineCid) {
        Runnable onConfirmed = () -> {
            Analytics.logWorkoutStart("Select Routine");
            view.startNewFreeWorkout();
        };

        // A null routineCid starts a free workout. It starts at once, or only after the user
        // confirms when another workout is already in progress. A routine id opens that routine's
        // preview instead.
        if (routineCid == null) {
            if (workoutInProgress() != null) {
                view.promptUserAboutWorkoutAlreadyInProgress(onConfirmed);
            } else {
                onConfirmed.run();
            }

        } else {
            view.showWorkoutPreview(routineCid);
        }
    }

    private Workout workoutInProgress() {
        return repository.getWorkoutInProgress();
    }

    @Override
    public void cancelWorkout() {
        view.promptUserBeforeCancelWorkout();
    }

    @Override
    public void onCancelWorkoutConfirmed() {
        Analytics.logWorkoutCancel();
        view.onCancelWorkout();
        repository.deleteWorkoutInProgress();

        // Read again after deletion, so the breadcrumb records whether another in-progress workout
        // remains and, if so, its combined id.
        Workout workout = workoutInProgress();

        if (workout == null) {
            Sentry.addBreadcrumb("Workout(s) was deleted. No more workouts in progress.");
        } else {
            Sentry.addBreadcrumb("Workout(s) was deleted. Another workout in progress! CombinedId: " + UniquenessHelper.getCombinedIdForWorkout(workout));
        }

        view.unbindService();
        view.stopService();

        Sentry.addBreadcrumb("Setting workout to null");
        this.workout = null;
    }

    @Override
    public void startLogWorkout(String routineCid) {
        StrongWorkout strongWorkout = repository.getStrongTemplateWorkout(routineCid);

        // When the repository returns no template, nothing is logged or started.
        if (strongWorkout != null) {
            Analytics.logWorkoutStart("Select Routine");
            view.startLogWorkout(strongWorkout, LogWorkoutState.NEW_WORKOUT_FROM_ROUTINE);
        }
    }

    @Override
    public List<Event> getCalendarEvents() {
        // Builds one calendar event per completed workout in the repository's by-day order, all
        // with the same colour. Each event is keyed by getStartDate().getTime() and carries its
        // workout.
        int color = view.getColor(R.color.strong2__blue_100);
        List<Event> events = new ArrayList<>();
        for (Workout workout : repository.getCompletedWorkoutsSortedByDay()) {
            events.add(new Event(color, workout.getStartDate().getTime(), workout));
        }

        return events;
    }

    /**
     * Called only when a billing check completes and the user still lacks PRO.
     */
    public interface BillingHelperCallback {
        void notSubscribing();
    }

}
