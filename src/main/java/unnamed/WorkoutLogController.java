/*
 * Holds either a set of views or a set of services in the same Object fields, depending on which
 * constructor built it. It also serves as the main screen's billing listener and workout-sheet
 * helper. The methods read viewModel as a WorkoutRepository, footerText as a Context and view as a
 * MainActivity, so they expect the service constructor plus a MainActivity placed in view.
 * syncWorkout and openWorkout decide which workout sheet the activity shows, and
 * clearCustomTimerPrefs clears stored timer state. A successful billing setup starts a coroutine
 * task, while purchase updates are only null-checked.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import io.sydarix.strong.R;
import io.sydarix.strong.common.ProgressButton;
import io.sydarix.strong.common.keyboard.StrongKeyboard;
import io.sydarix.strong.ui.log_workout.StrongRecyclerView;
import io.sydarix.strong.ui.log_workout.rest_timer.RestTimerView;
import io.sydarix.strong.ui.main.MainActivity;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

public final class WorkoutLogController implements BillingClientStateListener, PurchasesUpdatedListener {
    public final Object rootLayout;
    public final Object actionButton;
    public final Object iconView;
    public final Object progressButton;
    public final Object headerText;
    /**
     * Every method that opens or dismisses a sheet reads this as the MainActivity. While it is
     * null, those methods call Objects2.throwUninitialized("view") and then throw null, so they
     * never continue without it.
     */
    public KeyEvent.Callback view;
    public final Object subtitleText;
    public final Object footerText;
    public Object contentFrame;
    public Object keyboard;
    public final Object infoIcon;
    public final Object viewModel;
    public final Object counterText;
    public Object recyclerView;
    public Object appBar;
    public final Object closeIcon;
    public final Object emptyText;
    public Object restTimerView;
    /**
     * The workout whose sheet syncWorkout last handled; only its id is compared with the
     * in-progress workout.
     */
    public Object workout;
    // The main screen's services and subscriptions, under the names MainActivity reads; the
    // activity's injector sets the services, onResume the rest.
    public Object userRepository, workoutRepository, sync, session, accountState, legacySettings, prCache, syncStore;
    public Object owner, dbChangeSubscription, workoutSubscription, healthConnectJob;

    /**
     * Stores each view as given and leaves the named service fields and the owner, subscription
     * and job fields null.
     */
    public WorkoutLogController(CoordinatorLayout rootLayout, MaterialButton actionButton, ImageView iconView,
            ProgressButton progressButton, TextView headerText, RelativeLayout containerLayout,
            TextView subtitleText, TextView footerText, FrameLayout contentFrame, ImageView infoIcon,
            ImageView toggleIcon, TextView counterText, StrongRecyclerView recyclerView, AppBarLayout appBar,
            ImageView closeIcon, TextView emptyText, RestTimerView restTimerView, StrongKeyboard keyboard) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.progressButton = progressButton;
        this.headerText = headerText;
        this.view = containerLayout;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.contentFrame = contentFrame;
        this.infoIcon = infoIcon;
        this.viewModel = toggleIcon;
        this.counterText = counterText;
        this.recyclerView = recyclerView;
        this.appBar = appBar;
        this.closeIcon = closeIcon;
        this.emptyText = emptyText;
        this.restTimerView = restTimerView;
        this.workout = keyboard;
        this.keyboard = keyboard;
    }

    public void clearCustomTimerPrefs() {
        ((LocalStore) ((WorkoutRepository) viewModel).primary).runWrite(new StoreAction((byte) 26));
        EventBus bus = ProxyRegistry.bus;
        Event event = new Event(Workout.class, EventKind.DELETE, "");
        ProxyRegistry.bus.post(event);
        PreferenceManager.getDefaultSharedPreferences((Context) footerText).edit().remove("lw:customTimer:start")
                .remove("lw:customTimer:end").remove("lw:customTimer:pause").apply();
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        result.getClass();
        Timber.d("Billing setup finished %s", result.getDebugMessage());
        // Only response code 0 launches the task, which is bound to the activity's lifecycle; any
        // other code is logged above and otherwise ignored.
        if (result.getResponseCode() == 0) {
            MainActivity activity = (MainActivity) this.view;
            if (activity == null) {
                Objects2.throwUninitialized("view");
                throw null;
            }
            CoroutineLauncher.launch((LifecycleOwner) activity, null, null, new PresenterTask(this, null, (byte) 16), 3);
            return;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List purchases) {
        result.getClass();
    }

    public void syncWorkout() {
        WorkoutRepository repository = (WorkoutRepository) this.viewModel;
        Workout shown = (Workout) this.workout;
        String shownId = shown != null ? shown.id : null;
        Workout inProgress = repository.getInProgressWorkoutEntry();
        // Equal ids leave everything as is, including when both are null; for example, showing A
        // while A is still in progress does nothing.
        if (!Objects2.areEqual(shownId, inProgress != null ? inProgress.id : null)) {
            // Close the sheet of the workout shown so far
            Workout previous = (Workout) this.workout;
            if (previous != null) {
                Workout stored = RealmLookup.findWorkout(repository, previous.id);
                // A workout that is no longer found counts as hidden, the same as one with
                // isHidden set.
                boolean hidden = stored != null ? stored.isHidden : true;
                Timber.d("Cancel workout");
                MainActivity activity = (MainActivity) this.view;
                if (activity == null) {
                    Objects2.throwUninitialized("view");
                    throw null;
                }
                LogWorkoutFragment sheet = activity.getLogWorkoutSheet();
                if (sheet != null) {
                    // Any existing sheet is marked for dismissal. Only a hidden workout also moves
                    // the sheet to state 5 and turns off hiding.
                    activity.sheetPendingDismiss = true;
                    if (hidden) {
                        sheet.setBottomSheetState(5);
                        sheet.getDelegate().setHideable(false);
                    }
                }
            }
            // The in-progress workout is read again and stored even when null. Showing A with
            // nothing in progress sets workout to null and opens no sheet. Showing nothing with B
            // in progress skips the close step and opens B.
            if ((this.workout = repository.getInProgressWorkoutEntry()) != null) {
                Timber.d("Start workout");
                MainActivity activity = (MainActivity) this.view;
                if (activity == null) {
                    Objects2.throwUninitialized("view");
                    throw null;
                }
                Workout current = (Workout) this.workout;
                current.getClass();
                activity.openLogWorkoutSheet(current);
                return;
            }
        }
    }

    public void openWorkout(String workoutId) {
        WorkoutRepository repository = (WorkoutRepository) this.viewModel;
        // A workout is already running: ask before replacing it
        if (repository.getInProgressWorkoutEntry() != null) {
            MainActivity activity = (MainActivity) this.view;
            if (activity == null) {
                Objects2.throwUninitialized("view");
                throw null;
            }
            // The dialog's listener holds the activity, the dialog and a runnable carrying
            // workoutId. This call itself creates and opens nothing.
            MainActivityRunnable onConfirm = new MainActivityRunnable(activity, workoutId, (byte) 0);
            ConfirmDialog dialog = ConfirmDialog.newInstance(activity.getString(R.string.all__discard_workout_question), activity.getString(R.string.all__discard_workout_detail),
                    activity.getString(R.string.all__yes), activity.getString(R.string.all__cancel));
            dialog.listener = new TypedHolder2(activity, dialog, onConfirm, (byte) 12);
            dialog.F0(activity.K(), "confirmCancelWorkoutMain");
            return;
        }
        if (workoutId == null) {
            // A null id means a new workout, named from the string resource that AppHelpers picks
            // for the current date.
            String name = ((Context) footerText).getString(AppHelpers.workoutNameRes(new Date()));
            name.getClass();
            Workout created = repository.createWorkout(name);
            MainActivity activity = (MainActivity) this.view;
            if (activity == null) {
                Objects2.throwUninitialized("view");
                throw null;
            }
            activity.openLogWorkoutSheet(created);
            return;
        }
        Workout found = RealmLookup.findWorkout(repository, workoutId);
        // An id with no stored workout returns without any message.
        if (found == null) {
            return;
        }
        MainActivity activity = (MainActivity) this.view;
        if (activity == null) {
            Objects2.throwUninitialized("view");
            throw null;
        }
        activity.openLogWorkoutSheet(found);
    }

    @Override
    public void onBillingServiceDisconnected() {
        Timber.d("Billing service disconnected");
    }

    public WorkoutLogController(UserRepository accountService, PreferencesWrapper userSettings, CalendarDialogBinding syncService,
            SessionHandle subscriptionStore, WorkoutRepository repository, DataSource timerStore,
            LegacySettings routineStore, SyncStore backupService, Object exerciseStore, Context context,
            PreferenceCallback healthService, Object reviewPrompter) {
        // Only these four arguments are null-checked up front, where getClass() throws
        // NullPointerException; the other arguments may be null.
        syncService.getClass();
        subscriptionStore.getClass();
        timerStore.getClass();
        backupService.getClass();
        // Here the generic fields take the services, with viewModel holding the WorkoutRepository
        // and footerText the Context that the methods rely on.
        this.rootLayout = accountService;
        this.actionButton = userSettings;
        this.iconView = syncService;
        this.infoIcon = subscriptionStore;
        this.viewModel = repository;
        this.closeIcon = timerStore;
        this.progressButton = routineStore;
        this.headerText = backupService;
        this.subtitleText = exerciseStore;
        this.footerText = context;
        this.counterText = healthService;
        this.emptyText = reviewPrompter;
        // The same services under the names MainActivity reads.
        this.userRepository = accountService;
        this.accountState = userSettings;
        this.sync = syncService;
        this.session = subscriptionStore;
        this.workoutRepository = timerStore;
        this.legacySettings = routineStore;
        this.syncStore = backupService;
        this.prCache = healthService;
    }
}
