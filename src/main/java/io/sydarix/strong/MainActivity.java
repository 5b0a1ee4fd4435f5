/*
 * Runs the app's main screen. It switches tab fragments through a FragmentHandler driven by the
 * bottom navigation, and manages a collapsing toolbar and a log-workout bottom sheet fragment that
 * is always looked up by one fixed tag; most decisions go to the injected presenter through
 * MainActivityContract. Launch intents, app shortcuts, Branch links and activity results start,
 * resume, finish or replace that sheet. Hiding the sheet and removing it are split: cancel or
 * finish hides it and sets delayDetachLogWorkoutFragment, and removal happens when onSheetMoved
 * later reports -1. A rest timer service is started and bound while in the foreground, and unbound
 * again in onStop.
 */
package io.sydarix.strong;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.WorkManager;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dagger.android.AndroidInjection;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.sentry.Sentry;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.CustomInterpolator;
import io.sydarix.strong.common.Notifications;
import io.sydarix.strong.common.calendar.domain.Event;
import io.sydarix.strong.common.dialogs.AdjustWorkoutTimeDialog;
import io.sydarix.strong.common.dialogs.AlertDialogFragment;
import io.sydarix.strong.common.dialogs.DialogHelper;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.enums.MeasurementType;
import io.sydarix.strong.common.google_fit.GoogleFitHelper;
import io.sydarix.strong.common.services.UpdateBodyWeightOnWorkoutWorker;
import io.sydarix.strong.common.services.UpdatePersonalRecordsWorker;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.models.strong.StrongWorkout;
import io.sydarix.strong.intro.ActivityIntro;
import io.sydarix.strong.log_workout.LogWorkoutBottomSheetFragment;
import io.sydarix.strong.log_workout.rest_timer.RestTimerService;
import io.sydarix.strong.main.exercises.ExercisesFragment;
import io.sydarix.strong.main.exercises.new_exercise.NewExerciseActivity;
import io.sydarix.strong.main.feed.CalendarFragment;
import io.sydarix.strong.main.feed.FeedFragment;
import io.sydarix.strong.main.measurements.chooser_fragment.MeasurementChooserFragment;
import io.sydarix.strong.main.new_version_info.NewVersionDialog;
import io.sydarix.strong.main.profile.ProfileFragment;
import io.sydarix.strong.main.routines.RoutinesFragment;
import io.sydarix.strong.main.routines.preview.WorkoutPreviewActivity;
import io.sydarix.strong.main.settings.SettingsActivity;
import io.sydarix.strong.main.store.UpgradeActivity;
import io.sydarix.strong.share.ReceivedWorkoutActivity;
import io.sydarix.strong.ui.ctl.CollapsingToolbarHelper;
import io.sydarix.strong.views.ctl.CollapsingToolbarLayout;
import io.sydarix.strong.util.AnimationUtil;
import io.sydarix.strong.util.AppBarLayoutHelper;
import io.sydarix.strong.util.DisplayUtil;
import io.sydarix.strong.util.ExtensionsKt;
import io.sydarix.strong.util.MenuUtil;
import io.sydarix.strong.util.ThemeUtil;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.util.formatters.DurationFormatter;
import io.sydarix.strong.util.helpers.AppStartHelper;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Acts as the view for the presenter and as the callback target for its tab fragments, the search
 * view, the log-workout sheet and the measurement chooser, so most methods below are called from
 * those collaborators rather than from this class.
 */
public class MainActivity extends BaseActivity implements MainActivityContract.View, ProfileFragment.Callback,
        FeedFragment.Callback, RoutinesFragment.Callback, CalendarFragment.FeedInteractionListener,
        SearchView.OnQueryTextListener,
        ExercisesFragment.Callback,
        LogWorkoutBottomSheetFragment.Delegate,
        MeasurementChooserFragment.MeasurementListener,
        FragmentHandler.AppBarInterface {

    /**
     * Set by AndroidInjection.inject at the top of onCreate, so it is available before any
     * fragment or callback can reach it.
     */
    @Inject MainActivityContract.Presenter presenter;

    /**
     * Preference key: once it is true, showRatingNag returns early; rateUsClicked in the
     * new-version dialog sets it.
     */
    private final static String HAS_ANSWERED_RATING_NAG = "HasAnsweredRatingNag";
    private final static String KEY_MESSAGE = "key_message";
    /**
     * Saved-state key for currentNavigationItem, the menu id of the selected bottom tab.
     */
    private static String KEY_START_POSITION = "start_position";
    /**
     * Saved-state key under which onSaveInstanceState stores the tag of the current tab fragment.
     */
    public static String KEY_CURRENT_FRAGMENT = "current_fragment";

    /**
     * Request codes passed to startActivityForResult, GoogleSignIn and UpgradeActivity;
     * onActivityResult branches on them.
     */
    public static final int REQUEST_CODE_START_STORE = 4001;
    public static final int REQUEST_CODE_START_STORE_ROUTINE_CAP = 4002;
    public static final int REQUEST_CODE_START_STORE_MEASUREMENT = 4003;
    public static final int REQUEST_CODE_PURCHASE_SUBSCRIPTIONS = 4010;
    public static final int REQUEST_CODE_PURCHASE_PRO_FOREVER = 4011;
    public static final int REQUEST_CODE_WORKOUT_DETAIL = 4012;
    public static final int REQUEST_CODE_RECEIVED_WORKOUT = 3000;
    public static final int REQUEST_CODE_WORKOUT_PREVIEW = 3001;
    public static final int REQUEST_CODE_GOOGLE_FIT = 4013;

    /**
     * Result codes a child activity can return; onActivityResult records them in
     * didReturnWithResult and onPostResume turns them into a tab switch.
     */
    public static final int RESULT_CODE_START_FEED = 2001;
    public static final int RESULT_CODE_START_PROFILE = 2002;
    public static final int RESULT_CODE_START_WORKOUTS = 2003;

    /**
     * Filled by AppBarLayoutHelper when the app bar is collapsed or expanded; the tab listener
     * only expands the bar when this is non-empty. It is saved across recreation only while the
     * exercises tab is current.
     */
    private Bundle appBarState = new Bundle();

    /**
     * Defaults to the profile tab, is replaced from saved state in onCreate, and is compared with
     * the tapped item to detect a reselect.
     */
    private int currentNavigationItem = R.id.action_menu_profile;

    /**
     * Pending tab-switch result from onActivityResult, consumed and reset to -1 in onPostResume.
     * It starts at 0, which onPostResume treats as pending but matches none of the three codes, so
     * it is only reset.
     */
    private int didReturnWithResult;

    /**
     * View references bound by findViewById in onCreate; they are null before that.
     */
    LinearLayout bottomNavigationWrapper;
    BottomNavigationView bottomNavigation;
    Toolbar toolbar;
    FrameLayout fragmentContainer;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Overlay dimmed as the sheet opens; onSheetMoved casts its background to ColorDrawable, so
     * the layout must give it a plain color background.
     */
    View dimView;

    /**
     * Created in onCreateOptionsMenu and null until the menu exists; the query listener is
     * attached only when the search view is clicked and is removed on pause and on collapse.
     */
    private SearchView searchView;

    /**
     * Created in onCreate from the saved state; every tab, search and back action goes through it.
     */
    private FragmentHandler fragmentHandler;

    /**
     * Saved-state key for the sheet's BottomSheetBehavior state, written only when a sheet is
     * attached.
     */
    private static final String KEY_BOTTOM_SHEET_STATE = "bottomSheetState";
    private static final String EXTRA_ROUTINE = "EXTRA_ROUTINE";
    /**
     * Action on every launcher shortcut intent built in initShortcuts; onCreate routes it to
     * presenter.onShortcutClicked.
     */
    private static final String ACTION_NEW_WORKOUT = "io.sydarix.strong.ACTION_NEW_WORKOUT";
    private static final String ACTION_OPEN_LOG_WORKOUT = "ACTION_OPEN_LOG_WORKOUT";
    /**
     * The state extra carries LogWorkoutState.ordinal() and is decoded with values()[...], so the
     * enum order must match between the code that builds the intent and onCreate.
     */
    private static final String ACTION_OPEN_LOG_WORKOUT_DATA_WORKOUT_STATE = "ACTION_OPEN_LOG_WORKOUT_DATA_WORKOUT_STATE";
    private static final String ACTION_OPEN_LOG_WORKOUT_DATA_WORKOUT_CID = "ACTION_OPEN_LOG_WORKOUT_DATA_WORKOUT_CID";
    private static final String ACTION_FINISH_LOG_WORKOUT = "ACTION_FINISH_LOG_WORKOUT";

    /**
     * Only key used to find the log-workout sheet; attach and lookup must both use it or
     * getLogWorkoutBottomSheet returns null.
     */
    private static final String LOG_WORKOUT_FRAGMENT_TAG = "LogWorkoutBottomSheetFragment";

    /**
     * Set when the binding connects and cleared on disconnect; getService and getRestTimerService
     * return it, possibly null.
     */
    private RestTimerService restTimerService;

    /**
     * Read by onCreateOptionsMenu to show or hide the store item; changed through
     * setStoreButtonVisible.
     */
    private boolean storeButtonVisible;

    /*
     *Constructors / Intent
     */

    public static void openFresh(final Context context) {
        // A null context makes this a no-op rather than a crash.
        if (context == null) {
            return;
        }

        Intent i = new Intent(context, MainActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK; the pair clears the existing task
        // so this activity starts as its new root.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Same fresh start, plus a message that onCreate shows as a long toast.
     */
    public static void openFresh(final Context context, final String message) {
        if (context == null) {
            return;
        }

        Intent i = new Intent(context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(KEY_MESSAGE, message);
        context.startActivity(i);
    }

    /**
     * Only builds the intent; the caller starts it. onCreate handles this action by resuming the
     * workout with the given combined id and state, while this class's onNewIntent does not check
     * the action.
     */
    public static Intent openLogWorkout(Context context, Workout workout, LogWorkoutState state) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(ACTION_OPEN_LOG_WORKOUT);
        intent.putExtra(ACTION_OPEN_LOG_WORKOUT_DATA_WORKOUT_CID, UniquenessHelper.getCombinedIdForWorkout(workout));
        intent.putExtra(ACTION_OPEN_LOG_WORKOUT_DATA_WORKOUT_STATE, state.ordinal());
        return intent;
    }

    /**
     * Same extras as openLogWorkout but with the finish action, for which onCreate also calls
     * finishWorkout on the sheet after showing it.
     */
    public static Intent getFinishIntent(Context context, Workout workout, LogWorkoutState state) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(ACTION_FINISH_LOG_WORKOUT);
        intent.putExtra(ACTION_OPEN_LOG_WORKOUT_DATA_WORKOUT_CID, UniquenessHelper.getCombinedIdForWorkout(workout));
        intent.putExtra(ACTION_OPEN_LOG_WORKOUT_DATA_WORKOUT_STATE, state.ordinal());
        return intent;
    }

    /*
     * States
     */

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the presenter is set before restored fragments
        // can call back into this activity.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bottomNavigationWrapper = findViewById(R.id.bottom_navigation_wrapper);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        toolbar = findViewById(R.id.toolbar);
        fragmentContainer = findViewById(R.id.fragment_container);
        appBarLayout = findViewById(R.id.app_bar_layout);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
        dimView = findViewById(R.id.dim_background);

        // Notification channels exist only from API 26, so earlier versions skip creating them.
        if (Build.VERSION.SDK_INT >= 26) {
            Notifications.createChannels(this);
        }

        initToolbar();

        // Captured once as the base color that onSheetMoved blends the dim color into and returns
        // to.
        statusBarColor = getWindow().getStatusBarColor();
        // No sheet is attached yet, so this only reserves bottom padding for the navigation bar.
        onBottomSheetHeightChanged(false);
        // FragmentHandler gets the saved state so it can restore the tab fragments after
        // recreation.
        fragmentHandler = new FragmentHandler(this, fragmentContainer, savedInstanceState);

        // The billing client is built here with an empty purchases listener and handed to the
        // presenter, which drives UI setup and later calls back, e.g. into startMainView.
        presenter.initUI(BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener((billingResult, purchases) -> {})
                .build()
        );
        initShortcuts(this);

        // After recreation the previously selected tab replaces the profile default.
        if (savedInstanceState != null) {
            currentNavigationItem = savedInstanceState.getInt(KEY_START_POSITION, R.id.action_menu_profile);
        }

        if (getIntent() != null) {
            if (getIntent().hasExtra(KEY_MESSAGE)) {
                UIUtil.showToastLong(this, getIntent().getStringExtra(KEY_MESSAGE));
            }

            // Open and finish actions wait for the first pre-draw so the sheet's views are
            // measured. The listener removes itself, so it runs once. If no sheet exists, for
            // example after a cold start, the presenter resumes the workout by combined id; then
            // the sheet is expanded, and the finish action additionally ends the workout.
            // Returning true lets that frame draw.
            if (ACTION_OPEN_LOG_WORKOUT.equals(getIntent().getAction()) || ACTION_FINISH_LOG_WORKOUT.equals(getIntent().getAction())) {
                if (getIntent().hasExtra(ACTION_OPEN_LOG_WORKOUT_DATA_WORKOUT_CID)) {
                    getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
                            if (getLogWorkoutBottomSheet() == null) {
                                // A missing state extra falls back to ordinal 0.
                                presenter.onResumeLogWorkout(getIntent().getStringExtra(ACTION_OPEN_LOG_WORKOUT_DATA_WORKOUT_CID), LogWorkoutState.values()[getIntent().getIntExtra(ACTION_OPEN_LOG_WORKOUT_DATA_WORKOUT_STATE, 0)]);

                            }
                            showBottomSheet();

                            if (getLogWorkoutBottomSheet() != null && ACTION_FINISH_LOG_WORKOUT.equals(getIntent().getAction())) {
                                getLogWorkoutBottomSheet().finishWorkout();
                            }
                            return true;
                        }
                    });
                }
            }

            // The empty-workout shortcut carries no EXTRA_ROUTINE, so routineCid is null for it.
            // The click is posted to the decor view so it runs after onCreate has returned.
            if (ACTION_NEW_WORKOUT.equals(getIntent().getAction())) {
                String routineCid = getIntent().getStringExtra(EXTRA_ROUTINE);
                getWindow().getDecorView().post(() -> presenter.onShortcutClicked(routineCid));
            }

            // A null outline provider removes the elevation shadow of the navigation wrapper.
            bottomNavigationWrapper.setOutlineProvider(null);
        }

        // Runs once per install, when the first-launch preference is still unset. Any non-zero
        // result of AppStartHelper.validApk is reported to Sentry, with the number as the
        // exception message.
        if (SharedPreferencesHelper.isFirstLaunch(this)) {
            SharedPreferencesHelper.setAsLaunched(this);
            int signature = AppStartHelper.validApk(this);
            if (signature != 0) {
                Sentry.captureException(new IllegalSignatureException("" + signature));
            }
        }
    }

    /**
     * Rebuilds the launcher's dynamic shortcuts: one empty-workout shortcut plus one per routine
     * from getShortcutsRoutines, with ids "empty_workout" and "routine_" plus the object id.
     * Existing shortcuts are removed first, so routines no longer returned disappear. With no user
     * stored, all dynamic shortcuts are removed. Being static, it can be called from other screens
     * with any Context.
     */
    public static void initShortcuts(Context context) {
        User user = RealmDB.getInstance().getUser();

        if (user != null) {
            List<ShortcutInfoCompat> shortcuts = new ArrayList<>();
            shortcuts.add(
                    new ShortcutInfoCompat.Builder(context, "empty_workout")
                            .setIntent(new Intent(context, MainActivity.class)
                                    .setAction(ACTION_NEW_WORKOUT)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            .setLongLabel(context.getString(R.string.shortcuts__empty_workout))
                            .setShortLabel(context.getString(R.string.shortcuts__start_empty_workout))
                            .setIcon(IconCompat.createWithResource(context, R.drawable.shortcut_create))
                            .build()
            );

            // Each routine shortcut carries the routine's combined id as EXTRA_ROUTINE, and its
            // labels come from the template workout's name, so every returned routine needs a
            // template workout.
            for (Routine r : RealmDB.getInstance().getShortcutsRoutines()) {
                shortcuts.add(
                        new ShortcutInfoCompat.Builder(context, "routine_" + r.getObjectId())
                                .setIntent(new Intent(context, MainActivity.class)
                                        .setAction(ACTION_NEW_WORKOUT)
                                        .putExtra(EXTRA_ROUTINE, UniquenessHelper.getCombinedIdForRoutine(r))
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK))
                                .setLongLabel(r.getTemplateWorkout().getName())
                                .setShortLabel(context.getString(R.string.all__start_with_string, r.getTemplateWorkout().getName()))
                                .setIcon(IconCompat.createWithResource(context, R.drawable.shortcut_start))
                                .build()
                );
            }

            ShortcutManagerCompat.removeAllDynamicShortcuts(context);
            ShortcutManagerCompat.addDynamicShortcuts(context, shortcuts);
        } else {
            ShortcutManagerCompat.removeAllDynamicShortcuts(context);
        }
    }

    @Override
    protected void onPause() {
        // Dropping the query listener stops text changes while paused from filtering the
        // exercises; clicking the search view attaches it again.
        super.onPause();
        presenter.onPause();

        if (searchView != null) {
            searchView.setOnQueryTextListener(null);
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        // The app bar state is saved only while the exercises tab is current; restore keeps the
        // current bundle when the key is absent.
        if (fragmentHandler.exercisesFragmentIsCurrent()) {
            outState.putBundle("appBarState", appBarState);
        }
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        Bundle restoredAppBarState = savedInstanceState.getBundle("appBarState");
        if (restoredAppBarState != null) {
            appBarState = restoredAppBarState;
        }
    }

    /**
     * Every tap clears the whole fragment back stack, so a tab always opens at its root.
     * isReselect is computed before currentNavigationItem is updated; otherwise it would always be
     * true. The fragment is shown from inside the listener, so the setSelectedItemId calls at the
     * end also load the first tab. For example, on a first launch the workout tab is selected
     * whatever was restored.
     */
    private void initBottomNavigation(boolean firstLaunch) {
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            if (!appBarState.isEmpty()) {
                expandAppBar();
            }

            boolean isReselect = item.getItemId() == currentNavigationItem;
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            currentNavigationItem = item.getItemId();

            int itemId = item.getItemId();
            if (itemId == R.id.action_menu_profile) {
                fragmentHandler.showFragment(FragmentHandler.StrongFragment.PROFILE, isReselect);
            } else if (itemId == R.id.action_menu_history) {
                fragmentHandler.showFragment(FragmentHandler.StrongFragment.HISTORY, isReselect);
            } else if (itemId == R.id.action_menu_workout) {
                fragmentHandler.showFragment(FragmentHandler.StrongFragment.WORKOUT, isReselect);
            } else if (itemId == R.id.action_menu_exercises) {
                fragmentHandler.showFragment(FragmentHandler.StrongFragment.EXERCISES, isReselect);
            } else if (itemId == R.id.action_menu_measure) {
                fragmentHandler.showFragment(FragmentHandler.StrongFragment.MEASURE, isReselect);
            }

            return true;
        });

        if (firstLaunch) {
            bottomNavigation.setSelectedItemId(R.id.action_menu_workout);
        } else {
            bottomNavigation.setSelectedItemId(currentNavigationItem);
        }
    }

    /**
     * Precondition: no sheet attached. Callers that replace a sheet detach it first with the delay
     * flag cleared, otherwise this throws.
     */
    private void initLogWorkoutBottomSheet(StrongWorkout workout, LogWorkoutState state) {
        if (getLogWorkoutBottomSheet() != null) {
            throw new IllegalStateException("Must remove bottomsheet before adding a new one");
        }

        LogWorkoutBottomSheetFragment fragment = LogWorkoutBottomSheetFragment.getInstance(workout, state);
        Log.d("MainActivity", "Start log workout: " + fragment.getArguments().getString("workout_cid"));

        attachLogWorkoutFragment(fragment);
    }

    /**
     * Confirming stops the sheet's chronometer before the presenter handles the cancel; resuming
     * only closes the dialog.
     */
    @Override
    public void promptUserBeforeCancelWorkout() {
        AlertDialogFragment dialog = AlertDialogFragment.getInstance(
                getString(R.string.main__discard_workout_title),
                getString(R.string.main__discard_workout_message),
                getString(R.string.log_workout__cancel_workout),
                getString(R.string.all__resume),
                true);

        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                dialog.dismiss();
                getLogWorkoutBottomSheet().stopChronometer();
                presenter.onCancelWorkoutConfirmed();
            }

            @Override
            public void onNegativeButtonClicked() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "confirmCancelWorkoutMain");
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
    }

    /**
     * Each init*Toolbar method delegates to the matching FragmentHandler.StrongFragment entry,
     * which configures the toolbar using this activity.
     */
    @Override
    public void initRoutinesToolbar() {
        FragmentHandler.StrongFragment.WORKOUT.initToolbar(this);
    }

    @Override
    public void initProfileToolbar() {
        FragmentHandler.StrongFragment.PROFILE.initToolbar(this);
    }

    @Override
    public void initHistoryToolbar() {
        FragmentHandler.StrongFragment.HISTORY.initToolbar(this);
    }

    @Override
    public void initMeasurementToolbar() {
        FragmentHandler.StrongFragment.MEASURE.initToolbar(this);
    }

    @Override
    public void initExercisesToolbar() {
        FragmentHandler.StrongFragment.EXERCISES.initToolbar(this);
    }

    @Override
    public List<Event> getEvents() {
        return presenter.getCalendarEvents();
    }

    /**
     * After the fragment handler reacts to the calendar event, the app bar is collapsed with
     * animation.
     */
    @Override
    public void onEventClick(Event event) {
        fragmentHandler.onCalendarEventClick(event);
        appBarLayout.setExpanded(false, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with bindToService; unbinding happens only if the bound flag is set.
        unbindService();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The sheet state is stored only when a sheet exists, so onRestoreInstanceState then reads
        // 0 from getInt, which is neither the collapsed nor the expanded constant.
        outState.putString(KEY_CURRENT_FRAGMENT, fragmentHandler.getCurrentFragmentTag());
        outState.putInt(KEY_START_POSITION, currentNavigationItem);

        if (getLogWorkoutBottomSheet() != null) {
            outState.putInt(KEY_BOTTOM_SHEET_STATE, getLogWorkoutBottomSheetState());
        }
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restoring waits for the wrapper's next pre-draw so the sheet view is laid out. Replaying
        // onSlide with 0 for collapsed or 1 for expanded lets the sheet's callback redraw the
        // slide-dependent state. Returning false cancels that frame so the corrected state is
        // drawn next; the early exit returns true and draws normally.
        bottomNavigationWrapper.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                bottomNavigationWrapper.getViewTreeObserver().removeOnPreDrawListener(this);
                if (getLogWorkoutBottomSheet() == null || getLogWorkoutBottomSheet().getView() == null || getLogWorkoutBottomSheet().getBottomSheetCallback() == null) {
                    return true;
                }

                switch (savedInstanceState.getInt(KEY_BOTTOM_SHEET_STATE)) {
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        getLogWorkoutBottomSheet().getBottomSheetCallback().onSlide(getLogWorkoutBottomSheet().getView(), 0.0f);
                        break;
                    }
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        getLogWorkoutBottomSheet().getBottomSheetCallback().onSlide(getLogWorkoutBottomSheet().getView(), 1.0f);
                        break;
                    }
                }

                return false;
            }
        });
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filtering runs on every keystroke; onQueryTextSubmit does nothing extra.
        fragmentHandler.setSearchFilter(newText);
        return true;
    }

    /**
     * The query is cleared without submitting, and the filter is reset even when the search view
     * doesn't exist yet.
     */
    @Override
    public void onQueryFilterClearedByFragment() {
        if (searchView != null) {
            searchView.setQuery("", false);
        }
        fragmentHandler.setSearchFilter("");
    }

    /**
     * A stored lastLaunchedBuild of 0 marks a first launch: the tab bar opens on the workout tab,
     * the build is set to 265 and both workers are scheduled. Older builds run the migration steps
     * that apply. For example, 100 resets the sync timestamp and schedules the body-weight worker,
     * 104 only schedules the worker, and 200 only updates the stored build. At 265 or above
     * nothing is migrated.
     */
    @Override
    public void startMainView(final User user) {
        final int lastLaunchedBuild = user.getLastLaunchedBuild();

        boolean firstLaunch = lastLaunchedBuild == 0;

        initBottomNavigation(firstLaunch);
        WorkManager workManager = WorkManager.getInstance(this);

        if (firstLaunch) {
            realm.executeTransaction(r -> user.setLastLaunchedBuild(265));
            UpdatePersonalRecordsWorker.schedule(workManager, false);
            UpdateBodyWeightOnWorkoutWorker.Companion.schedule(workManager);
        } else if (lastLaunchedBuild < 265) {
            if (lastLaunchedBuild <= 103) {
                SharedPreferencesHelper.resetLastSyncTimestamp(this);
            }

            if (lastLaunchedBuild <= 104) {
                UpdateBodyWeightOnWorkoutWorker.Companion.schedule(workManager);
            }

            realm.executeTransaction(r -> user.setLastLaunchedBuild(265));

            // The dialog check uses the build read before the transaction, not the stored 265.
            if (NewVersionDialog.couldShowDialog(lastLaunchedBuild)) {
                showNewVersionInfoDialog();
            }
        }

        // Google Fit sync runs only in the foreground for a connected user; the breadcrumb is
        // recorded whenever sync is skipped, including when the user isn't connected.
        if (isForeground() && user.isConnectedToGoogleFit()) {
            GoogleFitHelper.syncAllData(this);
        } else {
            Sentry.addBreadcrumb("Could not start GoogleFitService while in background", "MainActivity");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls, such as the Branch init in onStart, see the new
        // intent's data.
        setIntent(intent);

        // An objectId extra wins over a uniqueId extra; either opens the received workout for a
        // result that onActivityResult handles.
        if (intent.hasExtra("objectId")) {
            ReceivedWorkoutActivity.open(this, intent.getStringExtra("objectId"), REQUEST_CODE_RECEIVED_WORKOUT);
        } else if (intent.hasExtra("uniqueId")) {
            ReceivedWorkoutActivity.openWithUniqueId(this, intent.getStringExtra("uniqueId"), REQUEST_CODE_RECEIVED_WORKOUT);
        }

        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The Branch session is started on every onStart with the current intent's data. optString
        // with a null fallback yields null for a missing key, so the same objectId-then-uniqueId
        // priority as onNewIntent applies. A failure only adds a breadcrumb with the error code
        // and message.
        Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Log.d("MainActivity", "Branch init OK");
                    Sentry.addBreadcrumb("Branch init OK", "MainActivity");
                    String objectId = referringParams.optString("objectId", null);
                    String uniqueId = referringParams.optString("uniqueId", null);

                    if (objectId != null) {
                        ReceivedWorkoutActivity.open(MainActivity.this, objectId, REQUEST_CODE_RECEIVED_WORKOUT);
                    } else if (uniqueId != null) {
                        ReceivedWorkoutActivity.openWithUniqueId(MainActivity.this, uniqueId, REQUEST_CODE_RECEIVED_WORKOUT);
                    }
                } else {
                    Sentry.addBreadcrumb("Branch init failed (" + error.getErrorCode() + "): " + error.getMessage(), "MainActivity");
                }
            }
        }, getIntent().getData(), this);
    }

    /**
     * Skipped once the rating preference is answered. A negative review opens a feedback dialog
     * whose positive button asks the presenter to send feedback.
     */
    private void showRatingNag(boolean isAfterUpdates) {
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(HAS_ANSWERED_RATING_NAG, false)) {
            return;
        }

        DialogHelper.getRatingDialog(MainActivity.this, isAfterUpdates)
                .setNegativeReviewListener(rating -> {
                    final AlertDialogFragment feedbackDialog = DialogHelper.getFeedbackDialog(MainActivity.this);
                    feedbackDialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
                        @Override
                        public void onPositiveButtonClicked() {
                            presenter.onSendFeedbackClicked();
                        }

                        @Override
                        public void onNegativeButtonClicked() {
                            feedbackDialog.dismiss();
                        }
                    });
                });
    }

    /**
     * Opens a mail chooser addressed to the support address with the subject "Feedback", passing
     * the user and counts to AppStartHelper.
     */
    @Override
    public void startMailApp(User user, int[] counts) {
        AppStartHelper.startMailChooser(
                this,
                getString(R.string.email__help_support_address),
                "Feedback",
                user,
                counts);
    }

    /**
     * Choosing to rate opens the store page and also marks the rating preference as answered, so
     * showRatingNag stays silent afterwards.
     */
    private void showNewVersionInfoDialog() {
        NewVersionDialog dialog = NewVersionDialog.getInstance();
        dialog.setOnInteractionCallback(new NewVersionDialog.OnNewVersionInfoInteraction() {
            @Override
            public void rateUsClicked() {
                AppStartHelper.openStorePage(MainActivity.this);

                PreferenceManager.getDefaultSharedPreferences(MainActivity.this)
                        .edit()
                        .putBoolean(HAS_ANSWERED_RATING_NAG, true)
                        .apply();
            }

        });

        dialog.show(getSupportFragmentManager(), "newVersionInfoDialog");
    }

    /*
     * Log Workout
     */

    @Override
    public void startLogWorkout(StrongWorkout workout, LogWorkoutState state) {
        if (!state.isRecoveredWorkout()) {
            SharedPreferencesHelper.setScrollPositionForWorkoutInProgress(this, 0, 0);
        }

        LogWorkoutBottomSheetFragment logWorkout = getLogWorkoutBottomSheet();

        if (logWorkout == null) {
            initLogWorkoutBottomSheet(workout, state);
        } else {
            if (workout == null || !logWorkout.getWorkout().getUniqueId().equals(workout.uniqueId)) {
                delayDetachLogWorkoutFragment = false;
                detachLogWorkoutFragment();
                initLogWorkoutBottomSheet(workout, state);
            }
        }
    }

    /**
     * Expansion is posted to the sheet's view so it runs after pending layout; requireNonNull
     * throws if the fragment has no view yet.
     */
    @Override
    public void showBottomSheet() {
        LogWorkoutBottomSheetFragment f = getLogWorkoutBottomSheet();

        if (f == null) {
            return;
        }

        Objects.requireNonNull(f.getView()).post(f::expand);
    }

    /**
     * The sheet is only hidden here; the flag makes onSheetMoved remove it once the hide animation
     * reports -1.
     */
    @Override
    public void onCancelWorkout() {
        if (getLogWorkoutBottomSheet() != null) {
            getLogWorkoutBottomSheet().hide();
            delayDetachLogWorkoutFragment = true;
        }
    }

    /**
     * While true, detachLogWorkoutFragment does nothing; callers that need removal now clear it
     * first.
     */
    private boolean delayDetachLogWorkoutFragment = false;
    /**
     * Removal is synchronous so a following getLogWorkoutBottomSheet returns null, after which the
     * padding and onSheetMoved(-1) restore the navigation bar, dim and status bar. That inner
     * onSheetMoved sees the flag already false, so it doesn't detach again. If the commit throws,
     * the exception goes to Sentry and the same removal is retried as a posted message on the main
     * looper.
     */
    private void detachLogWorkoutFragment() {
        LogWorkoutBottomSheetFragment logWorkout = getLogWorkoutBottomSheet();

        if (delayDetachLogWorkoutFragment || logWorkout == null) {
            return;
        }

        Runnable detachAction = () -> {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(logWorkout)
                    .commitNowAllowingStateLoss();

            onBottomSheetHeightChanged(false);
            onSheetMoved(-1);
        };

        try {
            detachAction.run();
        } catch (Exception e) {
            e.printStackTrace();
            Sentry.captureException(e);
            new Handler().post(detachAction);
            Log.i("MainActivity", "Delaying detachment of LogWorkoutBottomSheetFragment");
        }
    }

    /**
     * Returns null when no sheet is attached; callers null-check it before use.
     */
    private LogWorkoutBottomSheetFragment getLogWorkoutBottomSheet() {
        return (LogWorkoutBottomSheetFragment) getSupportFragmentManager().findFragmentByTag(LOG_WORKOUT_FRAGMENT_TAG);
    }

    /**
     * Precondition: no sheet attached. The commit runs now, allowing state loss, so the new
     * fragment is findable at once and the padding can include its collapsed height.
     */
    private void attachLogWorkoutFragment(LogWorkoutBottomSheetFragment fragment) {
        if (getLogWorkoutBottomSheet() != null) {
            throw new IllegalStateException("Cannot attach LogWorkoutBottomSheetFragment if already attached.");
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, LOG_WORKOUT_FRAGMENT_TAG)
                .commitNowAllowingStateLoss();

        onBottomSheetHeightChanged(true);
    }

    /*
     * Callbacks
     */

    @Override
    public void startLogin() {
        // The activity finishes so back navigation from the intro doesn't return here.
        ActivityIntro.open(this);
        finish();
    }

    @Override
    public void startNewFreeWorkout() {
        // A null workout with NEW_FREE_WORKOUT always creates a fresh sheet, which is then
        // expanded.
        startLogWorkout(null, LogWorkoutState.NEW_FREE_WORKOUT);
        showBottomSheet();
    }

    @Override
    public void showWorkoutPreview(String routineUniqueId) {
        // The outcome comes back in onActivityResult under REQUEST_CODE_WORKOUT_PREVIEW.
        startActivityForResult(WorkoutPreviewActivity.getIntent(this, routineUniqueId), REQUEST_CODE_WORKOUT_PREVIEW);
    }

    /**
     * Confirming discards the running workout through the presenter, shows a toast and only then
     * runs the optional callback, so the callback starts from a state with no workout; declining
     * only closes the dialog.
     */
    @Override
    public void promptUserAboutWorkoutAlreadyInProgress(Runnable callback) {
        final AlertDialogFragment dialog = DialogHelper.getWorkoutAlreadyInProgressDialog(this);
        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                dialog.dismiss();
                presenter.onCancelWorkoutConfirmed();
                UIUtil.showToastShort(MainActivity.this, getString(R.string.all__workout_in_progress_deleted));

                if (callback != null) {
                    callback.run();
                }
            }

            @Override
            public void onNegativeButtonClicked() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "confirmCancelWorkoutMain");
    }

    /**
     * Authorize asks Google Sign-In for the fitness permissions under REQUEST_CODE_GOOGLE_FIT, and
     * onActivityResult removes this dialog by its "gfit" tag on success; disconnect runs the given
     * callback.
     */
    @Override
    public void showGoogleNotAuthorizedDialog(GoogleSignInAccount account, FitnessOptions fitnessOptions, Runnable onDisconnect) {
        AlertDialogFragment dialog = AlertDialogFragment.getInstance(
                getString(R.string.gfit_resync_title),
                getString(R.string.gfit_resync_description),
                getString(R.string.all__authorize),
                getString(R.string.settings__disconnect),
                false
        );
        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                GoogleSignIn.requestPermissions(MainActivity.this, REQUEST_CODE_GOOGLE_FIT, account, fitnessOptions);
            }

            @Override
            public void onNegativeButtonClicked() {
                onDisconnect.run();
            }
        });
        dialog.show(getSupportFragmentManager(), "gfit");
    }

    @Override
    public void setTitle(CharSequence title) {
        collapsingToolbarLayout.setTitle(title);
        CollapsingToolbarHelper.setupMultilineHeight(appBarLayout, collapsingToolbarLayout, toolbar);
    }

    @Override
    public void setTitle(int titleRes) {
        setTitle(getString(titleRes));
    }

    /**
     * The container's top padding is cleared while its bottom padding, which reserves space for
     * the navigation bar and sheet, is kept.
     */
    private void expandAppBar() {
        AppBarLayoutHelper.expandAppBar(appBarState, appBarLayout, collapsingToolbarLayout, toolbar);
        fragmentContainer.setPadding(0, 0, 0, fragmentContainer.getPaddingBottom());
    }

    private void collapseAppBar() {
        AppBarLayoutHelper.collapseAppBar(appBarState, appBarLayout, collapsingToolbarLayout, toolbar);
    }

    /*
     * Options Menu
     */

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_activity, menu);

        MenuItem itemFilter = menu.findItem(R.id.action_filter);
        MenuItem itemSettings = menu.findItem(R.id.action_settings);
        MenuItem itemNewExercise = menu.findItem(R.id.action_new_exercise);
        MenuItem itemStore = menu.findItem(R.id.action_store);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        if (searchView != null) {
            searchView.setMaxWidth(getSearchViewWidth());
            // The query listener is attached only when the user clicks the search icon.
            searchView.setOnSearchClickListener(v -> searchView.setOnQueryTextListener(this));
            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem menuItem) {
                    // Expanding search collapses the app bar, hides the other items and refills
                    // the stored exercise query, posted so the view is ready and submitted.
                    collapseAppBar();
                    AppBarLayoutHelper.setMenuItemsVisibility(menu, false, menuItem, itemFilter);

                    searchView.post(() -> searchView.setQuery(fragmentHandler.getExerciseQuery(), true));

                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // Collapsing restores the app bar, rebuilds the menu to reset item visibility,
                    // and detaches the query listener.
                    expandAppBar();
                    invalidateOptionsMenu();

                    searchView.setOnQueryTextListener(null);

                    return true;
                }
            });
        }

        itemSettings.setVisible(false);
        searchItem.setVisible(false);
        itemNewExercise.setVisible(false);
        itemFilter.setVisible(false);

        if (fragmentHandler.profileFragmentIsCurrent()) {
            itemSettings.setVisible(true);
        } else if (fragmentHandler.exercisesFragmentIsCurrent()) {
            searchItem.setVisible(true);
            itemNewExercise.setVisible(true);
            itemFilter.setVisible(true);
        }

        itemStore.setVisible(storeButtonVisible);

        /* Tinting the background of the popup menu */
        MenuUtil.applyTheme(this, menu);

        // Posted until the app bar is laid out; when the bar has no scroll range and the search
        // item isn't expanded yet, the search action view is expanded automatically.
        appBarLayout.post(() -> {
            if (appBarLayout.getTotalScrollRange() == 0 && !searchItem.isActionViewExpanded()) {
                searchItem.expandActionView();
            }
        });

        return true;
    }

    @Override
    public void setStoreButtonVisible(boolean visible) {
        storeButtonVisible = visible;
        invalidateOptionsMenu();
    }

    private int getSearchViewWidth() {
        // The search view may take the decor view's full width minus ExtensionsKt.dpSize(16).
        int offset = ExtensionsKt.dpSize(16);
        return getWindow().getDecorView().getWidth() - offset;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Home behaves like back; settings and new exercise are consumed here, while store and
        // filter also fall through to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (item.getItemId() == R.id.action_settings) {
            SettingsActivity.open(MainActivity.this);
            return true;
        }

        if (item.getItemId() == R.id.action_new_exercise) {
            NewExerciseActivity.open(this, "");
            return true;
        }

        if (item.getItemId() == R.id.action_store) {
            // A successful return from the store invalidates the menu in onActivityResult so the
            // store item can update.
            UpgradeActivity.Companion.open(this, REQUEST_CODE_START_STORE, 0);
        } else if (item.getItemId() == R.id.action_filter) {
            showExerciseFilter();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The reveal starts at the horizontal center and top of the filter icon on screen, spans the
     * window size and uses the platform's medium animation time.
     */
    private void showExerciseFilter() {
        View view = findViewById(R.id.action_filter);
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        AnimationUtil.RevealAnimationSetting revealSetting = new AnimationUtil.RevealAnimationSetting(
                view.getWidth() / 2 + location[0],
                location[1],
                DisplayUtil.getWindowWidth(this),
                DisplayUtil.getWindowHeight(this),
                getResources().getInteger(android.R.integer.config_mediumAnimTime));

        fragmentHandler.showExerciseFilterFragment(view, revealSetting);
    }

    /*
     * Back navigation
     */

    @Override
    public void onBackPressed() {
        // The sheet handles back first, then the fragment handler; only if neither consumes it is
        // the keyboard hidden and default back run.
        final LogWorkoutBottomSheetFragment logWorkout = getLogWorkoutBottomSheet();

        if ((logWorkout == null || !logWorkout.onBackPress()) && !fragmentHandler.onBackPressed()) {
            UIUtil.hideKeyboard(this);
            super.onBackPressed();
        }
    }

    /*
     * Services
     */

    private boolean boundToRestTimerService;
    /**
     * The binder is cast to RestTimerService.LocalBinder, so this connection expects the service
     * in the same process. With a timer running, the remaining time is duration minus elapsed
     * seconds; for example 90 - 30 = 60 seconds is formatted into the sheet's rest timer title. A
     * missing sheet is reported to Sentry instead of throwing.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            // The flag is set at bindService and again on connection, so unbindService also
            // unbinds a binding whose connection has not been made yet.
            boundToRestTimerService = true;

            RestTimerService.LocalBinder binder = (RestTimerService.LocalBinder) service;
            restTimerService = binder.getService();
            presenter.onServiceConnected(restTimerService);

            if (restTimerService.isTimerRunning()) {
                String text = DurationFormatter.stringFromSeconds(restTimerService.getDuration() - restTimerService.getSecondsElapsed());
                if (getLogWorkoutBottomSheet() != null) {
                    getLogWorkoutBottomSheet().setRestTimerTitle(text);
                } else {
                    Sentry.captureException(new NullPointerException("Trying to update LogWorkout subtitle"));
                }
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            restTimerService = null;
        }
    };

    @Override
    public void bindToService() {
        if (isForeground()) {
            final Intent i = new Intent(this, RestTimerService.class);
            startService(i);
            boundToRestTimerService = bindService(i, serviceConnection, Context.BIND_IMPORTANT | Context.BIND_AUTO_CREATE);
        } else {
            Sentry.addBreadcrumb("Could not start RestTimerService while in background", "MainActivity");
        }
    }

    /**
     * Reused on every call; getMyMemoryState fills it in place.
     */
    private ActivityManager.RunningAppProcessInfo myState = new ActivityManager.RunningAppProcessInfo();
    /**
     * Lower importance values mean higher priority, so anything at or below IMPORTANCE_FOREGROUND
     * counts as foreground.
     */
    private boolean isForeground() {
        ActivityManager.getMyMemoryState(myState);
        return myState.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    @Override
    public void showDialog(DialogFragment dialogFragment, String tag) {
        dialogFragment.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void showUpgradeToForeverWarning() {
        final AlertDialogFragment dialog = DialogHelper.getUpgradeToPROForeverWarning(this);
        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                AppStartHelper.openSubscriptionManage(MainActivity.this);
                dialog.dismiss();
            }

            @Override
            public void onNegativeButtonClicked() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "showUpgradeToForeverWarning");
    }

    @Override
    public void postElapsedTime(String elapsedTime) {
        AdjustWorkoutTimeDialog dialog = (AdjustWorkoutTimeDialog) getSupportFragmentManager().findFragmentByTag("AdjustWorkoutTimeDialog");

        if (dialog != null) {
            dialog.setDuration(elapsedTime);
        }
    }

    /*
     * BottomSheet Delegate
     */

    @Override
    public void onFinishWorkout() {
        if (getLogWorkoutBottomSheet() != null) {
            getLogWorkoutBottomSheet().hide();
            delayDetachLogWorkoutFragment = true;
        }
    }

    /**
     * Base status bar color captured in onCreate.
     */
    private int statusBarColor;
    /**
     * Maps the slide offset to the fraction of the wrapper's height by which the navigation bar is
     * shifted.
     */
    CustomInterpolator navigationTranslation = new CustomInterpolator(1f, 0);
    @Override
    public void onSheetMoved(float slideOffset) {
        float ty = navigationTranslation.getInterpolation(slideOffset);
        bottomNavigationWrapper.setTranslationY(bottomNavigationWrapper.getHeight() * ty);
        bottomNavigationWrapper.setVisibility(slideOffset == 1 ? View.INVISIBLE : View.VISIBLE);

        int statusBarBlend = 0;
        int dimColor = ((ColorDrawable) dimView.getBackground()).getColor();
        float alpha = Color.alpha(dimColor) / 255f;

        if (slideOffset < 0) {
            statusBarBlend = statusBarColor;
        } else if (slideOffset < 0.9f) {
            statusBarBlend = ThemeUtil.blendColor(ThemeUtil.modifyAlpha(dimColor, alpha * slideOffset), statusBarColor);
        } else {
            int sb1 = ThemeUtil.blendColor(ThemeUtil.modifyAlpha(dimColor, alpha * 0.9f), statusBarColor);
            int sb2 = statusBarColor;
            statusBarBlend = ArgbEvaluatorCompat.getInstance().evaluate((1 - slideOffset) / (1f - 0.9f), sb2, sb1);
        }

        getWindow().setStatusBarColor(statusBarBlend);

        // The fragment container is enabled only while the sheet is fully expanded.
        fragmentContainer.setEnabled(slideOffset == 1);
        dimView.setAlpha(slideOffset);
        UIUtil.setVisible(dimView, slideOffset != 0, true);
        dimView.bringToFront();

        // Completes the deferred removal set by cancel or finish, clearing the flag first so the
        // detach runs.
        if (slideOffset == -1 && delayDetachLogWorkoutFragment) {
            delayDetachLogWorkoutFragment = false;
            detachLogWorkoutFragment();
        }
    }

    @Override
    public void onBottomSheetCollapsedClick() {
        // A tap only expands a sheet that is currently collapsed; with no sheet the state reads as
        // hidden.
        if (getLogWorkoutBottomSheetState() == BottomSheetBehavior.STATE_COLLAPSED) {
            getLogWorkoutBottomSheet().expand();
        }
    }

    @Override
    public void onCancel() {
        presenter.cancelWorkout();
    }

    @Override
    public void forceWorkoutCancel() {
        if (getLogWorkoutBottomSheet() != null) {
            getLogWorkoutBottomSheet().setCallback(null);
        }

        delayDetachLogWorkoutFragment = false;
        detachLogWorkoutFragment();

        new Handler().post(() -> presenter.onCancelWorkoutConfirmed());
    }

    @Override
    public void unbindService() {
        // The flag prevents unbinding a connection that was never bound.
        if (boundToRestTimerService) {
            unbindService(serviceConnection);
            boundToRestTimerService = false;
        }
    }

    @Override
    public RestTimerService getService() {
        return restTimerService;
    }

    @Override
    public void stopService() {
        final Intent i = new Intent(this, RestTimerService.class);
        stopService(i);
    }

    @Override
    public void initNeverSleep() {
        // Keeps the screen on for as long as this window has the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBottomSheetHeightChanged(boolean bottomSheetShown) {
        if (bottomSheetShown) {
            LogWorkoutBottomSheetFragment f = getLogWorkoutBottomSheet();
            if (f == null) {
                return;
            }

            if (bottomNavigation.getHeight() == 0) {
                bottomNavigation.post(() -> {
                    int padding = f.getCollapsedHeight() + getResources().getDimensionPixelSize(R.dimen.bottom_navigation_height);
                    fragmentContainer.setPadding(0, fragmentContainer.getPaddingTop(), 0, padding);
                });
            } else {
                int padding = f.getCollapsedHeight() + getResources().getDimensionPixelSize(R.dimen.bottom_navigation_height);
                fragmentContainer.setPadding(0, fragmentContainer.getPaddingTop(), 0, padding);
            }
        } else {
            if (bottomNavigation.getHeight() == 0) {
                bottomNavigation.post(() -> {
                    int navigationHeight = getResources().getDimensionPixelSize(R.dimen.bottom_navigation_height);
                    fragmentContainer.setPadding(0, fragmentContainer.getPaddingTop(), 0, navigationHeight);
                });
            } else {
                int navigationHeight = getResources().getDimensionPixelSize(R.dimen.bottom_navigation_height);
                fragmentContainer.setPadding(0, fragmentContainer.getPaddingTop(), 0, navigationHeight);
            }
        }
    }

    @Override
    public boolean isLogWorkoutBottomSheetLoaded() {
        // False when no sheet is attached, even before the sheet's own loading state is read.
        LogWorkoutBottomSheetFragment f = getLogWorkoutBottomSheet();
        return f != null && f.isLoaded();
    }

    @Override
    public int getLogWorkoutBottomSheetState() {
        LogWorkoutBottomSheetFragment f = getLogWorkoutBottomSheet();
        // With no sheet attached this reports STATE_HIDDEN, which callers compare against the
        // other sheet states.
        return f != null ? f.getState() : BottomSheetBehavior.STATE_HIDDEN;
    }

    @Override
    public RestTimerService getRestTimerService() {
        return restTimerService;
    }

    /*
     * Result Callback
     */

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The tab-switch codes take precedence over the store check, and the switch itself waits
        // for onPostResume.
        if (resultCode == RESULT_CODE_START_FEED) {
            didReturnWithResult = RESULT_CODE_START_FEED;
        } else if (resultCode == RESULT_CODE_START_PROFILE) {
            didReturnWithResult = RESULT_CODE_START_PROFILE;
        } else if (resultCode == RESULT_CODE_START_WORKOUTS) {
            didReturnWithResult = RESULT_CODE_START_WORKOUTS;
        } else if (requestCode == REQUEST_CODE_START_STORE && resultCode == Activity.RESULT_OK) {
            invalidateOptionsMenu();
        }

        // A received workout replaces the current sheet with one recovered from a routine, and it
        // is expanded 200 ms later if attached by then.
        if (REQUEST_CODE_RECEIVED_WORKOUT == requestCode && Activity.RESULT_OK == resultCode) {
            delayDetachLogWorkoutFragment = false;
            detachLogWorkoutFragment();
            startLogWorkout(null, LogWorkoutState.RECOVERED_WORKOUT_FROM_ROUTINE);
            new Handler().postDelayed(() -> {
                if (getLogWorkoutBottomSheet() != null) {
                    getLogWorkoutBottomSheet().expand();
                }
            }, 200);
        }

        // After a preview or detail returns OK, the sheet is removed now and the presenter handles
        // the result 400 ms later.
        if ((REQUEST_CODE_WORKOUT_PREVIEW == requestCode || REQUEST_CODE_WORKOUT_DETAIL == requestCode) && Activity.RESULT_OK == resultCode) {
            delayDetachLogWorkoutFragment = false;
            detachLogWorkoutFragment();
            new Handler().postDelayed(() -> presenter.handleWorkoutPreviewResult(data), 400);
        }

        // Request code 2000 removes the sheet unless didReturnWithResult equals RESULT_OK.
        if (requestCode == 2000 && didReturnWithResult != RESULT_OK) {
            delayDetachLogWorkoutFragment = false;
            detachLogWorkoutFragment();
        }

        // On successful authorization the "gfit" dialog is removed before Google Fit setup
        // completes.
        if (requestCode == REQUEST_CODE_GOOGLE_FIT && resultCode == Activity.RESULT_OK) {
            Fragment f = getSupportFragmentManager().findFragmentByTag("gfit");

            if (f != null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(f)
                        .commit();
            }

            GoogleFitHelper.authenticationCompleted(this);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // The tab switch is applied after the activity has resumed rather than in
        // onActivityResult, which runs before onResume. The value is reset to -1 so it happens
        // once.
        if (didReturnWithResult != -1) {
            if (didReturnWithResult == RESULT_CODE_START_FEED) {
                bottomNavigation.setSelectedItemId(R.id.action_menu_history);
                currentNavigationItem = R.id.action_menu_history;
            } else if (didReturnWithResult == RESULT_CODE_START_PROFILE) {
                bottomNavigation.setSelectedItemId(R.id.action_menu_profile);
                currentNavigationItem = R.id.action_menu_profile;
            } else if (didReturnWithResult == RESULT_CODE_START_WORKOUTS) {
                bottomNavigation.setSelectedItemId(R.id.action_menu_workout);
                currentNavigationItem = R.id.action_menu_workout;
            }

            didReturnWithResult = -1;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onMeasurementClick(MeasurementType type) {
        fragmentHandler.showMeasurementsFragment(type);
    }

    /*
     * ExercisesFragment Callback
     */

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the search view's default handling; filtering
        // already happens in onQueryTextChange.
        return false;
    }

    @Override
    public void addExercise() {
    }

    @Override
    public void addSuperset() {
    }

    @Override
    public void replaceExercise() {
    }

    @Override
    public void transferExerciseData() {
    }

    @Override
    public void expandAppBar(boolean exercisesFragmentIsCurrent, boolean animate) {
        if (!exercisesFragmentIsCurrent) {
            appBarLayout.setExpanded(false, animate);
        }
    }
}
