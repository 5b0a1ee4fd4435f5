/*
 * Runs the app's main screen: tab content under a collapsing app bar and bottom navigation, with a
 * log-workout sheet that slides over the tabs and is added or removed as a fragment. onCreate
 * binds the layout by hand, creates notification channels, republishes launcher shortcuts and acts
 * on the launching intent's extras and action. onResume binds the WorkoutLogController to this
 * activity, opens two change subscriptions and a Health Connect job, and runs session,
 * in-progress, block, version, cache and sync checks; onPause tears the subscriptions and job down
 * again. The selected tab lives in startPosition, which saved state, activity results (through
 * pendingResultCode and onPostResume) and the navigation view all write. Sheet movement arrives as
 * offsets in onSlideOffset, which recolors the status bar, slides the bottom bar and caps the
 * covered tab's lifecycle.
 */
package io.sydarix.strong.ui.main;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.drawable.IconCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import dagger.hilt.android.EntryPointAccessors;

import io.sentry.m;
import io.sentry.m1;
import io.sentry.w5;
import io.sentry.x4;
import io.sydarix.data.user.UserRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.R;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.os_widgets.WorkoutPerWeekWidget;
import io.sydarix.strong.sync.SyncWorker;
import io.sydarix.strong.ui.intro.ActivityIntro;
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity;
import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity;
import io.sydarix.strong.ui.store.UpgradeRequired;
import io.sydarix.strong.views.ctl.CollapsingToolbarLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import unnamed.ActivityComponentHolder;
import unnamed.ActivityInjector;
import unnamed.ActivityOptionsHolder;
import unnamed.AlertDialogBuilder;
import unnamed.AlertDialogHandle;
import unnamed.AppBarHost;
import unnamed.AppBarStateHelper;
import unnamed.AppComponent;
import unnamed.AppEntryPoint;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BaseActivity;
import unnamed.BaseFragment2;
import unnamed.BlockReason;
import unnamed.CalendarDialogBinding;
import unnamed.CancelClickListener;
import unnamed.ChangeSubscription;
import unnamed.ClassFactory;
import unnamed.CollectionUtils;
import unnamed.CommonHelpers;
import unnamed.ConfirmAlertParams;
import unnamed.ConfirmDialogFragment2;
import unnamed.CoroutineLauncher;
import unnamed.DataSource;
import unnamed.DateHelper;
import unnamed.DialogClickListener2;
import unnamed.DispatchRunnable2;
import unnamed.ErrorCallback;
import unnamed.ErrorCode;
import unnamed.Exceptions;
import unnamed.Exercise;
import unnamed.ExerciseSelectionHost;
import unnamed.ExpandedWorkoutType;
import unnamed.HasComponent;
import unnamed.HealthConnectSyncTask;
import unnamed.IteratorErrors;
import unnamed.KotlinReflection;
import unnamed.LegacySettings;
import unnamed.ListFilter;
import unnamed.LocalStore;
import unnamed.LogWorkoutFragment;
import unnamed.LoginBinding;
import unnamed.MainActivityCallback;
import unnamed.MainActivityListener;
import unnamed.MainActivityRunnable;
import unnamed.MainPreDrawListener;
import unnamed.MainTab;
import unnamed.MenuTint;
import unnamed.MiscUtilKt;
import unnamed.NewVersionInfoDialog;
import unnamed.ObjectPair;
import unnamed.Objects2;
import unnamed.OrientationHelper;
import unnamed.OwnerBuilder;
import unnamed.PreferenceCallback;
import unnamed.PreferencesWrapper;
import unnamed.PresenterTask;
import unnamed.RealmQueryResult;
import unnamed.RealmWriteTask;
import unnamed.RecordStore;
import unnamed.RestoreStateListener;
import unnamed.SessionHandle;
import unnamed.SettingsStore;
import unnamed.SharedWorkoutRepository;
import unnamed.SheetScrollRunnable;
import unnamed.ShortcutApi29;
import unnamed.ShortcutApi33;
import unnamed.ShortcutHelper;
import unnamed.ShortcutInfoData;
import unnamed.SubscriptionPlan;
import unnamed.SuspendLambdaTask;
import unnamed.SuspendOwner2;
import unnamed.SyncScheduler;
import unnamed.SyncStore;
import unnamed.ThrowingHelper;
import unnamed.Unreachable;
import unnamed.UpgradeArgs;
import unnamed.User;
import unnamed.UserChangeTask;
import unnamed.UserRealmRepository;
import unnamed.UserRepository;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;
import unnamed.Workout;
import unnamed.WorkoutChangeTask;
import unnamed.WorkoutLogController;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Serves HasComponent through componentManager and generatedComponent, AppBarHost through the
 * app-bar state and sheet callbacks, and ExerciseSelectionHost through the exercise methods
 * further down.
 */
public class MainActivity extends BaseActivity implements HasComponent, AppBarHost, ExerciseSelectionHost {
    public static final int DEFAULT_CODE = 0;
    /**
     * On an OK result, request 3000 reopens through openWorkout(null), while requests 3001 and
     * 4012 open the workout whose id is in the result's "id" extra.
     */
    private static final int RC_TRACED_OPEN_OLD_WORKOUT = 3000;
    private static final int RC_CREATE_FLOW = 3001;
    private static final int RC_NEW_WORKOUT = 4012;
    /**
     * Built lazily by componentManager under lock; volatile so the unlocked first read in the
     * double-checked pattern sees a fully constructed holder.
     */
    public volatile ActivityComponentHolder activityDelegate;
    /**
     * This class's presenter; it hides BaseActivity's field of the same name, which
     * onOptionsItemSelected reaches through super. onResume binds it to this activity and onPause
     * closes what it opened.
     */
    public WorkoutLogController viewModel;
    public LoginBinding binding;
    public CalendarDialogBinding fragmentHost;
    /**
     * Tab request taken from a child activity's result code (2001, 2002 or 2003) and applied in
     * onPostResume, then reset to -1. Its initial 0 matches no tab there, so the first
     * onPostResume only sets it to -1.
     */
    public int pendingResultCode;
    /**
     * Captured in onCreate; onSlideOffset uses it as the unscrimmed color and returns to it
     * unchanged for any negative offset.
     */
    public int originalStatusBarColor;
    /**
     * Inverse of the user's paid state, set in onResume; onCreateOptionsMenu applies it to the
     * store item after invalidateOptionsMenu.
     */
    public boolean optionsItemVisible;
    /**
     * A new handle is built and bound on each onResume; onPause and onDestroy unbind it only while
     * it is still bound, so the second of those two calls does nothing.
     */
    public SuspendOwner2 subscriptionHandle;
    public final Object lock = new Object();
    public boolean injected = false;
    /**
     * Shared by applyAppBarState and restoreAppBarState; saved under "appBarState" and replaced as
     * a whole in onRestoreInstanceState.
     */
    public Bundle appBarState = new Bundle();
    /**
     * Menu id of the selected tab. tabForMenuItem turns it into the tab whose fragment
     * onSlideOffset caps, and it is saved as "start_position". Without saved state the workout tab
     * is selected first.
     */
    public int startPosition = R.id.action_workout;
    /**
     * Marks that the sheet should be removed when its offset reaches -1, which onSlideOffset or
     * onStop then does. openLogWorkoutSheet clears it so a newly shown sheet is not removed by an
     * older request.
     */
    public boolean sheetPendingDismiss = false;
    /**
     * Quadratic path from (0,0) to (1,1) with control point (1,0): output stays low early and
     * rises steeply near 1. onSlideOffset multiplies it by the bottom bar's height.
     */
    public final PathInterpolator slideInterpolator = new PathInterpolator(1.0f, 0.0f);
    /**
     * True while the offset is below 1.0. It flips only when the offset crosses that mark, so the
     * lifecycle transaction in onSlideOffset runs once per crossing rather than on every frame of
     * a slide.
     */
    public boolean sheetExpanded = true;

    public MainActivity() {
        // The injector runs when the context becomes available inside the platform onCreate, which
        // initDelegateOnCreate calls before onCreate first reads viewModel.
        addOnContextAvailableListener(new ActivityInjector(this, (byte) 20));
        new ActivityManager.RunningAppProcessInfo();
    }

    /**
     * Unknown ids give null, and onSlideOffset checks for null before looking up the tab's
     * fragment by its tag.
     */
    public static MainTab tabForMenuItem(int id) {
        if (id == R.id.action_profile) {
            return MainTab.PROFILE;
        }
        if (id == R.id.action_history) {
            return MainTab.HISTORY;
        }
        if (id == R.id.action_workout) {
            return MainTab.WORKOUT;
        }
        if (id == R.id.action_exercises) {
            return MainTab.EXERCISES;
        }
        if (id == R.id.action_measure) {
            return MainTab.MEASURE;
        }
        return null;
    }

    /**
     * onCreate matches this action and, when EXTRA_LOG is present, installs a pre-draw listener
     * instead of handling the log there. Only the workout's id travels in the intent.
     */
    public static Intent createLogWorkoutIntent(Context context, Workout log) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("ACTION_OPEN_LOG_WORKOUT");
        intent.putExtra("EXTRA_LOG", log.id);
        return intent;
    }

    public final void inject() {
    }

    /**
     * The unlocked check skips the lock once the holder exists; the second check under the lock
     * stops two threads that both saw null from each building a holder.
     */
    public final ActivityComponentHolder componentManager() {
        if (this.activityDelegate == null) {
            synchronized (this.lock) {
                if (this.activityDelegate == null) {
                    this.activityDelegate = new ActivityComponentHolder(this);
                }
            }
        }
        return this.activityDelegate;
    }

    /**
     * Finds the sheet by the tag openLogWorkoutSheet registers. It returns null when no sheet is
     * attached, and each caller in this class checks for that.
     */
    public final LogWorkoutFragment getLogWorkoutSheet() {
        return (LogWorkoutFragment) K().findFragmentByTag("LogWorkoutBottomSheetFragment");
    }

    /**
     * Beyond the legacy host, a links.example URI with a non-empty path launches a coroutine
     * holding the shared-workout repository, the URI and this activity; the same host with a null
     * or empty path reports SHARE_WORKOUT_OLD_API; any other host, no data or a null intent
     * returns with nothing done. Called from both onStart and onNewIntent.
     */
    public final void handleDeepLink(Intent intent) {
        String clearDataURL = null;
        if (intent != null && intent.getData() != null) {
            clearDataURL = intent.getData().getHost();
        }
        // The legacy host is answered with a dialog. Its data is cleared, so a later onStart()
        // with the same intent does not show it again.
        if (Objects2.areEqual(clearDataURL, "legacy-links.example")) {
            intent.setData(null);
            AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);
            builder.setTitle(R.string.main__legacy_link_title);
            builder.setMessage(R.string.main__legacy_link_message);
            AlertDialogHandle dialog = builder.setNegativeButton(R.string.all__close, new CancelClickListener((byte) 2));
            DialogClickListener2 positiveListener = new DialogClickListener2(this, (byte) 6);
            ConfirmAlertParams params = dialog.params;
            params.positiveButtonText = params.context.getText(R.string.paywall__learn_more);
            params.positiveButtonListener = positiveListener;
            dialog.show();
            return;
        }
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                if (!Objects2.areEqual(uri.getHost(), "legacy-links.example")) {
                    if (!Objects2.areEqual(uri.getHost(), "links.example")) {
                        return;
                    }
                    String path = uri.getPath();
                    if (path != null && path.length() != 0) {
                        // The repository is taken from the application-level Hilt entry point
                        // rather than this activity's component.
                        SharedWorkoutRepository repository = ((AppComponent) (AppEntryPoint) EntryPointAccessors.fromApplication(this, AppEntryPoint.class)).sharedWorkoutRepository();
                        CoroutineLauncher.launch((LifecycleOwner) this, null, null, new SuspendLambdaTask(repository, uri, this, null, (byte) 6), 3);
                        // Clearing the data after launching keeps onStart, which calls this method
                        // again with getIntent(), from importing the same link a second time.
                        intent.setData(null);
                        return;
                    }
                }
                // Example: links.example with path "/" launches the import; links.example with an
                // empty path lands here and reports the old-API error.
                onError(new DefaultErrorWrapper(ErrorCode.SHARE_WORKOUT_OLD_API));
            }
        }
    }

    /**
     * Pads the content's bottom so tab content stays above the bars: with the sheet collapsed, the
     * sheet's peek height plus the navigation height; otherwise the navigation height alone. The
     * cast applies only to peekHeight, so 64.7 and a 56 px bar give 64 + 56 = 120. Top padding is
     * kept.
     */
    public final void updateBottomInset(boolean collapsed) {
        LogWorkoutFragment sheet;
        if (collapsed) {
            sheet = getLogWorkoutSheet();
            // Collapsed but with no sheet attached, the padding is left as it is.
            if (sheet == null) {
                return;
            }
            // A height of 0 means the bar has not been measured yet; the work is handed to a
            // callback posted to the bar instead of being computed from a zero height.
            if (((BottomNavigationView) binding.bottomNavigation).getHeight() == 0) {
                ((BottomNavigationView) binding.bottomNavigation).post(new DispatchRunnable2(this, sheet, (byte) 12));
                return;
            }
            int padding = (int) sheet.peekHeight + ((BottomNavigationView) binding.bottomNavigation).getHeight();
            ((FrameLayout) binding.content).setPadding(0, ((FrameLayout) binding.content).getPaddingTop(), 0, padding);
            return;
        }
        // Same zero-height deferral for the expanded case, through a different posted callback.
        if (((BottomNavigationView) binding.bottomNavigation).getHeight() == 0) {
            ((BottomNavigationView) binding.bottomNavigation).post(new MainActivityCallback(this, (byte) 0));
            return;
        }
        int bottomNav = ((BottomNavigationView) binding.bottomNavigation).getHeight();
        ((FrameLayout) binding.content).setPadding(0, ((FrameLayout) binding.content).getPaddingTop(), 0, bottomNav);
    }

    /**
     * Must run before anything reads injected members: the platform onCreate fires the injector,
     * then the component holder is attached.
     */
    public final void initDelegateOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentManager().attach();
    }

    /**
     * Mirror of initDelegateOnCreate: the platform onDestroy runs first and the component holder
     * is detached after it.
     */
    public final void destroyDelegate() {
        super.onDestroy();
        componentManager().detach();
    }

    /**
     * Offset -1 with a dismiss pending removes the sheet. Any other call drives, in order, the
     * covered tab's maximum lifecycle, the bottom bar's translation and visibility, the status bar
     * color, whether the content is enabled, and the scrim.
     */
    public final void onSlideOffset(float slideOffset) {
        if (slideOffset == -1.0f && sheetPendingDismiss) {
            // The flag is cleared before the recursive call below, so that call takes the normal
            // path with -1 instead of entering this branch again.
            sheetPendingDismiss = false;
            LogWorkoutFragment logWorkoutFragment = getLogWorkoutSheet();
            if (logWorkoutFragment != null) {
                // Padding falls back to the navigation height, and the -1 pass resets the bar, the
                // status bar (negative offsets keep originalStatusBarColor) and the scrim before
                // the fragment is removed.
                updateBottomInset(false);
                onSlideOffset(-1.0f);
                FragmentManager fragmentManager = K();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(logWorkoutFragment);
                transaction.commit();
            }
            return;
        }
        // Only an offset of exactly 1.0 or more counts as not expanded. Every smaller offset,
        // including -1, counts as expanded.
        boolean newExpanded = slideOffset < 1.0f;
        if (sheetExpanded != newExpanded) {
            sheetExpanded = newExpanded;
            MainTab selectedTab = tabForMenuItem(startPosition);
            if (selectedTab != null) {
                BaseFragment2 selected = (BaseFragment2) K().findFragmentByTag(selectedTab.tag);
                if (selected != null) {
                    // At offset 1.0 the selected tab's fragment is held at STARTED, and any
                    // smaller offset lets it resume again. commitAllowingStateLoss lets this
                    // change apply during a slide after state was saved, where commit would throw.
                    Lifecycle.State state = sheetExpanded
                            ? Lifecycle.State.RESUMED
                            : Lifecycle.State.STARTED;
                    FragmentManager fragmentManager = K();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setMaxLifecycle(selected, state);
                    transaction.commitAllowingStateLoss();
                }
            }
        }
        // Example: with a 168 px bar, offset 0 gives translation 0 and offset 1 gives 1 × 168, so
        // the bar moves its full height down. At exactly 1.0 it is also made invisible.
        int height = ((LinearLayout) binding.bottomBar).getHeight();
        ((LinearLayout) binding.bottomBar).setTranslationY(slideInterpolator.getInterpolation(slideOffset) * height);
        ((LinearLayout) binding.bottomBar).setVisibility(slideOffset == 1.0f ? View.INVISIBLE : View.VISIBLE);
        // The scrim's background must be a ColorDrawable. Its color's own alpha, as a 0..1
        // fraction, scales the tint laid over the status bar.
        int color = ((ColorDrawable) ((View) binding.scrim).getBackground()).getColor();
        float alpha = Color.alpha(color) / 255f;
        int targetColor = originalStatusBarColor;
        // Between 0 and 0.9 the status bar gets the scrim color, at its alpha times the offset,
        // blended over the original. For example, a scrim alpha of 0.6 at offset 0.5 gives 0.3.
        if (!(slideOffset < 0.0f)) {
            if (slideOffset < 0.9f) {
                targetColor = AppUtils.blendColor(AppUtils.withAlpha(color, alpha * slideOffset), targetColor);
            } else {
                int scrimColor = AppUtils.blendColor(AppUtils.withAlpha(color, alpha * 0.9f), targetColor);
                int startColor = originalStatusBarColor;
                // 0.100000024f equals 1.0f - 0.9f in float arithmetic, so fraction is 1 at offset
                // 0.9 and 0 at offset 1.0. Offset 0.95 gives 0.5.
                float fraction = (1.0f - slideOffset) / 0.100000024f;
                // Blend from the status bar color to the scrim color in linear (gamma 2.2) space
                float startRed = (float) Math.pow((startColor >> 16 & 0xff) / 255.0f, 2.2);
                float startGreen = (float) Math.pow((startColor >> 8 & 0xff) / 255.0f, 2.2);
                float startAlpha = (startColor >> 24 & 0xff) / 255.0f;
                float startBlue = (float) Math.pow((startColor & 0xff) / 255.0f, 2.2);
                float endRed = (float) Math.pow((scrimColor >> 16 & 0xff) / 255.0f, 2.2);
                float endGreen = (float) Math.pow((scrimColor >> 8 & 0xff) / 255.0f, 2.2);
                float endBlue = (float) Math.pow((scrimColor & 0xff) / 255.0f, 2.2);
                float blendedAlpha = CommonHelpers.interpolate((scrimColor >> 24 & 0xff) / 255.0f, startAlpha, fraction, startAlpha);
                float blendedRed = CommonHelpers.interpolate(endRed, startRed, fraction, startRed);
                float blendedGreen = CommonHelpers.interpolate(endGreen, startGreen, fraction, startGreen);
                float blendedBlue = CommonHelpers.interpolate(endBlue, startBlue, fraction, startBlue);
                // 0.4545… is 1/2.2, which undoes the gamma step before each channel is scaled back
                // to 0..255.
                float red = (float) Math.pow(blendedRed, 0.45454545454545453) * 255.0f;
                float green = (float) Math.pow(blendedGreen, 0.45454545454545453) * 255.0f;
                float blue = (float) Math.pow(blendedBlue, 0.45454545454545453) * 255.0f;
                // Channels are rounded and repacked as ARGB: alpha in bits 24–31, red 16–23, green
                // 8–15, blue 0–7. An alpha of 255 shifted by 24 sets the sign bit, the usual int
                // form of an opaque color.
                int alphaBits = Math.round(blendedAlpha * 255.0f) << 24;
                int colorBits = Math.round(red) << 16 | alphaBits | Math.round(green) << 8;
                targetColor = Math.round(blue) | colorBits;
            }
        }
        // After the color, the content accepts input only at offset exactly 1.0. Scrim alpha
        // follows the offset, the scrim's visibility follows whether the offset is nonzero, and it
        // is raised above its siblings.
        getWindow().setStatusBarColor(targetColor);
        ((FrameLayout) binding.content).setEnabled(slideOffset == 1.0f);
        ((View) binding.scrim).setAlpha(slideOffset);
        AppUtils.applyVisibility((View) binding.scrim, slideOffset != 0f, true);
        ((View) binding.scrim).bringToFront();
    }

    /**
     * Returning false leaves the exercise event unhandled here.
     */
    @Override
    public final boolean onNavigationEvent(Exercise exercise) {
        return false;
    }

    // The exercises tab's host (ExerciseSelectionHost) under this screen's names: a tap is left to
    // the list (it opens the exercise's detail) and the app bar is saved and restored around the
    // list's changes. The tab lists in VIEW_EXERCISE mode, so no selection is ever confirmed here.
    @Override
    public final boolean onExerciseClicked(Exercise item) {
        return onNavigationEvent(item);
    }

    @Override
    public final void setupTransition() {
        applyAppBarState();
    }

    @Override
    public final void setupExitTransition() {
        restoreAppBarState();
    }

    @Override
    public final void confirmSelection() {
    }

    @Override
    public final void confirmSelectionWithIndex() {
    }

    @Override
    public final void confirmSelectionForSetGroup() {
    }

    @Override
    public final void confirmSelectionNoIndex() {
    }

    /**
     * Shows the log sheet for a workout. If the attached sheet already holds the same
     * "workout_cid", it is only scrolled to the top. Otherwise a new LogWorkoutFragment replaces
     * whatever is in fragment_container, under the tag getLogWorkoutSheet searches for.
     */
    public final void openLogWorkoutSheet(Workout workout) {
        LogWorkoutFragment sheet = getLogWorkoutSheet();
        if (
                sheet != null
                && Objects.equals(sheet.requireArguments().getString("workout_cid"), workout.id)
        ) {
            scrollSheetToTop();
            return;
        }
        BaseFragment2 log = new LogWorkoutFragment();
        Bundle arguments = new Bundle();
        arguments.putString("workout_cid", workout.id);
        log.setArguments(arguments);
        // A dismiss requested for an earlier sheet must not remove this one when the offset next
        // reaches -1.
        sheetPendingDismiss = false;

        FragmentManager fragmentManager = K();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, log, "LogWorkoutBottomSheetFragment");
        MainActivityCallback onCommit = new MainActivityCallback(this, (byte) 1);
        // A fresh transaction is never on the back stack, so the commit callback is allowed.
        // Commit callbacks cannot be combined with addToBackStack.
        transaction.runOnCommit(onCommit);
        transaction.commit();
    }

    /**
     * Does nothing without a sheet. Otherwise the scroll is posted to the sheet's view, so it runs
     * later on that view's queue rather than inside this call; requireView expects the sheet's
     * view to exist.
     */
    public final void scrollSheetToTop() {
        LogWorkoutFragment sheetView = getLogWorkoutSheet();
        if (sheetView == null) {
            return;
        }
        sheetView.requireView().post(new SheetScrollRunnable(sheetView, (byte) 5));
    }

    /**
     * Hilt's component lookup goes through the lazily built holder.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onSheetHidden() {
    }

    /**
     * The keyboard is hidden before the platform finish runs.
     */
    @Override
    public final void finish() {
        AppUtils.hideKeyboard(this);
        super.finish();
    }

    /**
     * Writes appBarState onto the app bar, collapsing toolbar and toolbar; restoreAppBarState
     * reads them back into the same bundle.
     */
    @Override
    public final void applyAppBarState() {
        AppBarStateHelper.applyState(appBarState, (AppBarLayout) binding.appBar, (CollapsingToolbarLayout) binding.collapsingToolbar, (Toolbar) binding.toolbar);
    }

    /**
     * Wraps BaseActivity's factory with ViewModelFactories.activityFactory for this activity.
     */
    @Override
    public final ViewModelFactory l() {
        return ViewModelFactories.activityFactory(this, super.l());
    }

    @Override
    public final void onSheetDismissed() {
    }

    /**
     * Result codes 2001, 2002 and 2003 from any request are stored for onPostResume, which changes
     * tabs once the activity has resumed; other codes leave pendingResultCode as it is.
     * Separately, OK results for the known request codes open a workout. super runs last, so
     * fragments still get the result.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 2001) {
            pendingResultCode = 2001;
        } else if (resultCode == 2002) {
            pendingResultCode = 2002;
        } else if (resultCode == 2003) {
            pendingResultCode = 2003;
        }

        if (RC_TRACED_OPEN_OLD_WORKOUT == requestCode && RESULT_OK == resultCode) {
            viewModel.openWorkout(null);
        }
        if ((requestCode == RC_CREATE_FLOW || requestCode == RC_NEW_WORKOUT) && resultCode == RESULT_OK) {
            viewModel.openWorkout(data.getStringExtra("id"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The fragment factory must be set before initDelegateOnCreate calls the platform onCreate,
     * because fragments restored from saved state are created there.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FragmentManager fragmentManager = K();
        fragmentManager.setFragmentFactory(new FragmentFactory());
        initDelegateOnCreate(savedInstanceState);
        // Check user
        WorkoutLogController presenter = this.viewModel;
        // finish() does not end this method, so for a launch without a user the layout and setup
        // below still run before the intro takes over.
        if (((UserRealmRepository) (UserRepository) presenter.userRepository).getCurrentUser() == null) {
            startActivity(new Intent(this, ActivityIntro.class));
            finish();
        }

        // Manual view binding: each step stores the id it is about to look up, so if a required
        // view is absent the nested ifs fall through with that id. Example: with no scrim in the
        // layout, id is R.id.scrim when the chain ends.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) AppUtils.findChildViewById(rootView, R.id.app_bar_layout);
        if (appBarLayout != null) {
            id = R.id.bottom_navigation_view;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) AppUtils.findChildViewById(rootView, R.id.bottom_navigation_view);
            if (bottomNavigationView != null) {
                id = R.id.bottom_sheet;
                LinearLayout bottomSheet = (LinearLayout) AppUtils.findChildViewById(rootView, R.id.bottom_sheet);
                if (bottomSheet != null) {
                    id = R.id.collapsing_toolbar_layout;
                    CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) AppUtils.findChildViewById(rootView, R.id.collapsing_toolbar_layout);
                    if (collapsingToolbarLayout != null) {
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                        id = R.id.scrim;
                        View scrim = AppUtils.findChildViewById(rootView, R.id.scrim);
                        if (scrim != null) {
                            id = R.id.sub_fragment_base;
                            FrameLayout subFragmentBase = (FrameLayout) AppUtils.findChildViewById(rootView, R.id.sub_fragment_base);
                            if (subFragmentBase != null) {
                                id = R.id.activity_main_view;
                                // activity_main_view must be present but is not kept in the
                                // binding.
                                if (AppUtils.findChildViewById(rootView, R.id.activity_main_view) != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) AppUtils.findChildViewById(rootView, R.id.toolbar);
                                    if (toolbar != null) {
                                        // Judging by the casts elsewhere, binding.bottomBar is the
                                        // bottom_sheet LinearLayout and binding.content is
                                        // sub_fragment_base.
                                        binding = new LoginBinding(coordinatorLayout, appBarLayout, bottomNavigationView, bottomSheet, collapsingToolbarLayout, scrim, subFragmentBase, toolbar, (byte) 2);

                                        setContentView(coordinatorLayout);

                                        View tallerParent = (View) ((AppBarLayout) binding.appBar).getParent();
                                        ViewCompat.setOnApplyWindowInsetsListener(tallerParent, new ThrowingHelper((byte) 10));
                                        ViewCompat.setOnApplyWindowInsetsListener((BottomNavigationView) binding.bottomNavigation, new MainActivityListener(this));
                                        // Create channels
                                        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                                        // The channel ids are fixed. Creating a channel that
                                        // already exists on a later onCreate only updates its name
                                        // and description; the user's settings for it stay.
                                        NotificationChannel restTimerChannel = new NotificationChannel("channel_rest_timer", getString(R.string.notifications__rest_timer_channel), 4);
                                        restTimerChannel.setDescription(getString(R.string.notifications__rest_timer_channel_description));
                                        // Register the channel with the system.
                                        notificationManager.createNotificationChannel(restTimerChannel);
                                        NotificationChannel wearChannel = new NotificationChannel("channel_id_wearos", getString(R.string.notifications__wear_channel), 4);
                                        wearChannel.setDescription(getString(R.string.notifications__wear_channel_description));
                                        notificationManager.createNotificationChannel(wearChannel);
                                        setSupportActionBar((Toolbar) binding.toolbar);
                                        // Read before any sheet offset arrives, so it is the color
                                        // onSlideOffset returns to.
                                        originalStatusBarColor = getWindow().getStatusBarColor();
                                        // No sheet exists yet, so the content is padded by the
                                        // navigation height alone, or the padding is deferred
                                        // until the bar has a height.
                                        updateBottomInset(false);

                                        // fragmentHost receives the saved state;
                                        // onSaveInstanceState later reads its current fragment's
                                        // tag.
                                        fragmentHost = new CalendarDialogBinding(this, (FrameLayout) binding.content, savedInstanceState);

                                        // Saved state without "start_position" falls back to the
                                        // profile tab. The item listener is attached before the
                                        // item is selected, so the initial selection also goes
                                        // through that listener.
                                        if (savedInstanceState != null) {
                                            int position = savedInstanceState.getInt("start_position", R.id.action_profile);
                                            startPosition = position;
                                        }

                                        ((BottomNavigationView) binding.bottomNavigation).setOnItemSelectedListener(new MainActivityListener(this));
                                        ((BottomNavigationView) binding.bottomNavigation).setSelectedItemId(startPosition);

                                        // Launcher shortcuts: empty workout plus the most recent routines
                                        WorkoutLogController shortcutPresenter = this.viewModel;
                                        // Shortcuts are republished only for a signed-in user;
                                        // otherwise every dynamic shortcut is removed.
                                        if (((UserRealmRepository) (UserRepository) shortcutPresenter.userRepository).getCurrentUser() != null) {
                                            ArrayList<ShortcutInfoData> shortcuts = new ArrayList<>();
                                            // The empty-workout entry is added first. Its intent
                                            // has no EXTRA_TEMPLATE, so the runnable posted for
                                            // ACTION_NEW_WORKOUT gets a null template id.
                                            ShortcutInfoData emptyWorkout = new ShortcutInfoData();
                                            emptyWorkout.context = this;
                                            emptyWorkout.id = "empty_workout";
                                            // NEW_TASK together with CLEAR_TASK starts a fresh
                                            // task with this activity at its root each time a
                                            // shortcut is used.
                                            emptyWorkout.intents = new Intent[]{new Intent(this, MainActivity.class)
                                                    .setAction("io.sydarix.strong.ACTION_NEW_WORKOUT")
                                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)};
                                            emptyWorkout.longLabel = getString(R.string.shortcuts__empty_workout_long);
                                            emptyWorkout.shortLabel = getString(R.string.shortcuts__empty_workout_short);
                                            emptyWorkout.ranked = false;
                                            emptyWorkout.icon = IconCompat.createWithResource(getResources(), getPackageName(), R.drawable.shortcut_create);
                                            // An empty label or a missing intent hands a message
                                            // to Exceptions.illegalArgument and returns from
                                            // onCreate, which skips the remaining shortcut and
                                            // intent handling.
                                            if (TextUtils.isEmpty(emptyWorkout.shortLabel)) {
                                                Exceptions.illegalArgument("Shortcut must have a non-empty label");
                                                return;
                                            }
                                            Intent[] emptyWorkoutIntents = emptyWorkout.intents;
                                            if (emptyWorkoutIntents == null || emptyWorkoutIntents.length == 0) {
                                                Exceptions.illegalArgument("Shortcut must have an intent");
                                                return;
                                            }
                                            shortcuts.add(emptyWorkout);
                                            // At most three workouts that have an origin are read,
                                            // and each one contributes its origin routine.
                                            // Workouts whose origin is null or does not convert
                                            // are skipped, and order follows the query.
                                            Iterable recentWorkouts = ((DataSource) shortcutPresenter.workoutRepository).workouts().filter("origin != nil").limit(3).find();
                                            ArrayList<Workout> routines = new ArrayList<>();
                                            for (WorkoutRealm realm : (Iterable<WorkoutRealm>) recentWorkouts) {
                                                WorkoutRealm origin = realm.getOriginWorkout();
                                                Workout routine;
                                                if (origin != null) {
                                                    routine = MiscUtilKt.toWorkoutDefault(origin);
                                                } else {
                                                    routine = null;
                                                }
                                                if (routine != null) {
                                                    routines.add(routine);
                                                }
                                            }
                                            // The routine list is cut to the platform's
                                            // per-activity shortcut limit; the empty-workout entry
                                            // is added on top of that.
                                            Iterator iterator = CollectionUtils.take(getSystemService(ShortcutManager.class)
                                                    .getMaxShortcutCountPerActivity(), routines).iterator();
                                            while (iterator.hasNext()) {
                                                Workout routine = (Workout) iterator.next();
                                                // Ids are "routine_" plus the routine id. The long
                                                // label is the routine name, and the short label is
                                                // the start-routine string formatted with it.
                                                String shortcutId = CommonHelpers.concat("routine_", routine.id);
                                                ShortcutInfoData routineShortcut = new ShortcutInfoData();
                                                routineShortcut.context = this;
                                                routineShortcut.id = shortcutId;
                                                routineShortcut.intents = new Intent[]{new Intent(this, MainActivity.class)
                                                        .setAction("io.sydarix.strong.ACTION_NEW_WORKOUT")
                                                        .putExtra("EXTRA_TEMPLATE", routine.id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)};
                                                routineShortcut.longLabel = routine.getName();
                                                routineShortcut.shortLabel = getString(R.string.all__start_routine_shortcut, routine.getName());
                                                routineShortcut.ranked = true;
                                                routineShortcut.icon = IconCompat.createWithResource(getResources(), getPackageName(), R.drawable.shortcut_start);
                                                if (!TextUtils.isEmpty(routineShortcut.shortLabel)) {
                                                    Intent[] routineIntents = routineShortcut.intents;
                                                    if (routineIntents != null && routineIntents.length != 0) {
                                                        shortcuts.add(routineShortcut);
                                                        continue;
                                                    }
                                                    Exceptions.illegalArgument("Shortcut must have an intent");
                                                    return;
                                                }
                                                Exceptions.illegalArgument("Shortcut must have a non-empty label");
                                                return;
                                            }
                                            // Existing dynamic shortcuts are removed first, so
                                            // routines that are no longer recent disappear.
                                            ShortcutHelper.removeAllDynamicShortcuts(this);
                                            if (Build.VERSION.SDK_INT <= 32) {
                                                shortcuts = new ArrayList<>(shortcuts);
                                            }
                                            if (Build.VERSION.SDK_INT <= 29) {
                                                // Older launchers cannot load URI icons, so decode them into bitmaps
                                                for (ShortcutInfoData shortcut : new ArrayList<>(shortcuts)) {
                                                    IconCompat icon = shortcut.icon;
                                                    if (icon != null) {
                                                        int type = icon.mType;
                                                        if (type != 6 && type != 4) {
                                                            continue;
                                                        }
                                                        InputStream stream = icon.getUriInputStream(this);
                                                        if (stream != null) {
                                                            Bitmap bitmap = BitmapFactory.decodeStream(stream);
                                                            if (bitmap != null) {
                                                                IconCompat bitmapIcon;
                                                                if (type == 6) {
                                                                    bitmapIcon = IconCompat.createWithAdaptiveBitmap(bitmap);
                                                                } else {
                                                                    bitmapIcon = IconCompat.createWithBitmap(bitmap);
                                                                }
                                                                shortcut.icon = bitmapIcon;
                                                                continue;
                                                            }
                                                        }
                                                    }
                                                    shortcuts.remove(shortcut);
                                                }
                                            }
                                            ArrayList<ShortcutInfo> shortcutInfos = new ArrayList<>();
                                            // Each entry becomes a platform ShortcutInfo: rank 1
                                            // for routine shortcuts and 0 for the empty workout,
                                            // with the long label set only when it is non-empty.
                                            for (ShortcutInfoData shortcut : shortcuts) {
                                                ShortcutInfo.Builder builder = new ShortcutInfo.Builder(shortcut.context, shortcut.id)
                                                        .setShortLabel(shortcut.shortLabel).setIntents(shortcut.intents);
                                                IconCompat icon = shortcut.icon;
                                                if (icon != null) {
                                                    builder.setIcon(icon.toIcon(shortcut.context));
                                                }
                                                if (!TextUtils.isEmpty(shortcut.longLabel)) {
                                                    builder.setLongLabel(shortcut.longLabel);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    builder.setDisabledMessage(null);
                                                }
                                                builder.setRank(shortcut.ranked ? 1 : 0);
                                                PersistableBundle extras = shortcut.extras;
                                                if (extras != null) {
                                                    builder.setExtras(extras);
                                                }
                                                // From API 29 the builder marks the shortcut as not
                                                // long-lived; below that the same flag goes into the
                                                // extras under "extraLongLived", and the bundle is
                                                // created if absent.
                                                int sdkInt = Build.VERSION.SDK_INT;
                                                if (sdkInt >= 29) {
                                                    ShortcutApi29.setNotLongLived(builder);
                                                } else {
                                                    PersistableBundle longLivedExtras = shortcut.extras;
                                                    if (longLivedExtras == null) {
                                                        longLivedExtras = new PersistableBundle();
                                                        shortcut.extras = longLivedExtras;
                                                    }
                                                    longLivedExtras.putBoolean("extraLongLived", false);
                                                    builder.setExtras(shortcut.extras);
                                                }
                                                // From API 33 the shortcut is also excluded from
                                                // surfaces through ShortcutApi33.
                                                if (sdkInt >= 33) {
                                                    ShortcutApi33.excludeFromSurfaces(builder);
                                                }
                                                shortcutInfos.add(builder.build());
                                            }
                                            // The follow-up runs only if the platform accepted the
                                            // batch; addDynamicShortcuts returns false when the
                                            // call is rate-limited.
                                            if (getSystemService(ShortcutManager.class).addDynamicShortcuts(shortcutInfos)) {
                                                ShortcutHelper.getShortcutSaver(this);
                                                Iterator listeners = ((ArrayList) ShortcutHelper.getShortcutListeners(this)).iterator();
                                                if (listeners.hasNext()) {
                                                    throw IteratorErrors.unexpectedElement(listeners);
                                                }
                                            }
                                        } else {
                                            ShortcutHelper.removeAllDynamicShortcuts(this);
                                        }

                                        // A message extra is shown once as a toast, and the intent
                                        // is replaced so a recreated activity does not show it
                                        // again.
                                        if (getIntent() != null) {
                                            if (getIntent().hasExtra("EXTRA_MESSAGE")) {
                                                Toast.makeText(this, getIntent().getStringExtra("EXTRA_MESSAGE"), Toast.LENGTH_LONG).show();
                                                setIntent(new Intent());
                                            }
                                            // Log-workout actions with EXTRA_LOG are completed by
                                            // a pre-draw listener. A scheduled-workout action
                                            // opens ExpandedWorkoutActivity for result, and its OK
                                            // result returns through onActivityResult as request
                                            // 4012 with an "id" extra.
                                            if (!"ACTION_OPEN_LOG_WORKOUT".equals(getIntent().getAction())
                                                    && !"ACTION_FINISH_LOG_WORKOUT".equals(getIntent().getAction())) {
                                                if ("io.sydarix.strong.START_SCHEDULED_WORKOUT".equals(getIntent().getAction())) {
                                                    String logId = getIntent().getStringExtra("EXTRA_LOG");
                                                    ExpandedWorkoutType type = ExpandedWorkoutType.INCLUDE_ACTIONS;
                                                    Intent intent = new Intent(this, ExpandedWorkoutActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    intent.putExtra("key_show_button", true);
                                                    intent.putExtra("key_id", logId);
                                                    intent.putExtra("key_type", type);
                                                    // Basic ActivityOptions go along as a bundle. The
                                                    // intent is then replaced, so the ACTION_NEW_WORKOUT
                                                    // check below sees an empty intent.
                                                    startActivityForResult(intent, RC_NEW_WORKOUT,
                                                            ((ActivityOptions) ActivityOptionsHolder.makeBasic().options).toBundle());
                                                    setIntent(new Intent());
                                                }
                                            } else if (getIntent().hasExtra("EXTRA_LOG")) {
                                                getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(
                                                        new MainPreDrawListener(this, (byte) 1)
                                                );
                                            }
                                            // Shortcut launches post the start to the decor view
                                            // so it runs after onCreate returns. The intent is
                                            // then cleared so a recreated activity does not start
                                            // another workout.
                                            if ("io.sydarix.strong.ACTION_NEW_WORKOUT".equals(getIntent().getAction())) {
                                                String templateId = getIntent().getStringExtra("EXTRA_TEMPLATE");
                                                getWindow().getDecorView().post(new MainActivityRunnable(this, templateId, (byte) 1));
                                                setIntent(new Intent());
                                            }
                                            ((LinearLayout) binding.bottomBar).setOutlineProvider(null);
                                        }
                                        // Normal end of setup; only a missing required view
                                        // reaches the call below.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the resource of the last id checked, which is the view that was not
        // found.
        m.l("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The store item's visibility comes from optionsItemVisible, which onResume sets before
     * invalidating the menu.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_store, menu);
        menu.findItem(R.id.action_store).setVisible(optionsItemVisible);
        MenuTint.apply(this, menu);
        return true;
    }

    /**
     * destroyDelegate runs the platform onDestroy and detaches the component. The handle is then
     * unbound only if onPause left it bound.
     */
    @Override
    public final void onDestroy() {
        destroyDelegate();
        if (subscriptionHandle != null && subscriptionHandle.isBound()) {
            subscriptionHandle.unbind();
        }
    }

    /**
     * setIntent runs first so later getIntent() calls, including the one in onStart, see this
     * intent. A handled link has its data cleared here, so onStart does not import it again.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        setIntent(intent);
        handleDeepLink(intent);
        super.onNewIntent(intent);
    }

    /**
     * Home acts as back. The store item opens the upgrade flow through BaseActivity's viewModel
     * field, not this class's presenter.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_store) {
            UpgradeArgs upgradeArgs = new UpgradeArgs(0);
            super.viewModel.launch(upgradeArgs, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reverses onResume: unbinds the handle, closes both change subscriptions and cancels the
     * Health Connect job. onResume must have set both subscriptions. A null one is passed to
     * Objects2.throwUninitialized, and the throw null after it raises a NullPointerException if
     * that call returns.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (subscriptionHandle != null && subscriptionHandle.isBound()) {
            subscriptionHandle.unbind();
        }
        WorkoutLogController presenter = this.viewModel;
        ChangeSubscription dbChangeSubscription = (ChangeSubscription) presenter.dbChangeSubscription;
        if (dbChangeSubscription == null) {
            Objects2.throwUninitialized("dbChangeSubscription");
            throw null;
        }
        // A subscription that is AutoCloseable is closed. Otherwise, an ExecutorService other than
        // the common pool is shut down and waited on in one-day steps until it ends; the first
        // interrupt escalates to shutdownNow, and the thread's interrupt flag is set again after
        // waiting so callers still see it.
        boolean closeable = dbChangeSubscription instanceof AutoCloseable;
        TimeUnit unit = TimeUnit.DAYS;
        int interrupted = 0;
        if (closeable) {
            dbChangeSubscription.close();
        } else {
            if (!((Object) dbChangeSubscription instanceof ExecutorService)) {
                Unreachable.fail();
                return;
            }
            ExecutorService service = (ExecutorService) (Object) dbChangeSubscription;
            // The shared common ForkJoinPool is never shut down here.
            if (service != ForkJoinPool.commonPool()) {
                boolean terminated = service.isTerminated();
                if (!terminated) {
                    service.shutdown();
                    int dbInterrupted = 0;
                    while (!terminated) {
                        try {
                            terminated = service.awaitTermination(1L, unit);
                        } catch (InterruptedException e) {
                            if (dbInterrupted == 0) {
                                service.shutdownNow();
                                dbInterrupted = 1;
                            }
                        }
                    }
                    if (dbInterrupted != 0) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
        // The workout subscription goes through the same close-or-shut-down steps.
        ChangeSubscription workoutSubscription = (ChangeSubscription) presenter.workoutSubscription;
        if (workoutSubscription == null) {
            Objects2.throwUninitialized("workoutSubscription");
            throw null;
        }
        if (workoutSubscription instanceof AutoCloseable) {
            workoutSubscription.close();
        } else {
            if (!((Object) workoutSubscription instanceof ExecutorService)) {
                Unreachable.fail();
                return;
            }
            ExecutorService service = (ExecutorService) (Object) workoutSubscription;
            if (service != ForkJoinPool.commonPool()) {
                boolean terminated = service.isTerminated();
                if (!terminated) {
                    service.shutdown();
                    while (!terminated) {
                        try {
                            terminated = service.awaitTermination(1L, unit);
                        } catch (InterruptedException e) {
                            if (interrupted == 0) {
                                service.shutdownNow();
                                interrupted = 1;
                            }
                        }
                    }
                    if (interrupted != 0) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
        Job healthConnectJob = (Job) presenter.healthConnectJob;
        // Only a job that is still active is cancelled; a finished or missing job is left alone.
        if (healthConnectJob != null && healthConnectJob.isActive()) {
            Job runningJob = (Job) presenter.healthConnectJob;
            if (runningJob == null) {
                Objects2.throwUninitialized("healthConnectJob");
                throw null;
            }
            runningJob.cancel(null);
        }
    }

    /**
     * Applies a tab chosen by a returned result only once the activity has fully resumed. Example:
     * result 2002 selects the profile item and stores it in startPosition, then the code is reset
     * to -1 so the next resume changes nothing.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();
        if (this.pendingResultCode != -1) {
            if (this.pendingResultCode == 2001) {
                ((BottomNavigationView) binding.bottomNavigation).setSelectedItemId(R.id.action_history);
                startPosition = R.id.action_history;
            } else if (this.pendingResultCode == 2002) {
                ((BottomNavigationView) binding.bottomNavigation).setSelectedItemId(R.id.action_profile);
                startPosition = R.id.action_profile;
            } else if (this.pendingResultCode == 2003) {
                ((BottomNavigationView) binding.bottomNavigation).setSelectedItemId(R.id.action_workout);
                startPosition = R.id.action_workout;
            }
            pendingResultCode = -1;
        }
    }

    /**
     * The app-bar bundle is replaced by the saved one, or by an empty one, and the tab is read
     * again with profile as the default. The rest is left to a pre-draw listener on the bottom bar
     * that holds the saved state.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Timber.d("Restore", new Object[0]);
        Bundle savedAppBarState = savedInstanceState.getBundle("appBarState");
        if (savedAppBarState != null) {
            appBarState = savedAppBarState;
        } else {
            appBarState = new Bundle();
        }
        startPosition = savedInstanceState.getInt("start_position", R.id.action_profile);

        ((LinearLayout) binding.bottomBar).getViewTreeObserver().addOnPreDrawListener(new RestoreStateListener(this, savedInstanceState));
    }

    /**
     * Each resume builds a new subscription handle, binds the presenter to this view and owner,
     * and starts the user and workout observers. It then runs the session, in-progress, block,
     * version, cache and sync checks. The handle is bound to the presenter at the end on both
     * branches.
     */
    @Override
    public final void onResume() {
        super.onResume();
        OwnerBuilder ownerBuilder = new OwnerBuilder(this);
        ownerBuilder.presenter = this.viewModel;
        // Errors from the bound work are only logged, and completion needs no action.
        ownerBuilder.handler = new ErrorCallback() {
            @Override
            public void onError(Exception exception) {
                Timber.e(exception);
            }

            @Override
            public void onFinished() {
            }
        };
        SuspendOwner2 owner = subscriptionHandle = ownerBuilder.build();
        WorkoutLogController presenter = this.viewModel;
        CalendarDialogBinding syncHost = (CalendarDialogBinding) presenter.sync;
        // Bind view model
        presenter.view = this;
        presenter.owner = owner;
        UserRepository users = (UserRepository) presenter.userRepository;
        UserChangeTask onUserChanged = new UserChangeTask(this, presenter, null, (byte) 2);
        UserRealmRepository userRepository = (UserRealmRepository) users;
        // Both observers are stored on the presenter so onPause can close them, and each resume
        // replaces them.
        presenter.dbChangeSubscription = userRepository.observe(this, onUserChanged);
        DataSource workouts = (DataSource) presenter.workoutRepository;
        presenter.workoutSubscription = workouts.observeWorkouts(this, new WorkoutChangeTask(presenter, null, (byte) 3));
        SessionHandle session = (SessionHandle) presenter.session;
        // Reset the sync timestamps and force a sync when the session asks for it
        if ((session.isActive() || !session.isReady()) && session.isActive()) {
            // The condition as a whole holds only when the second isActive() call is true. Zeroing
            // both timestamps also makes the REPEAT_INTERVAL check further down find a sync
            // overdue.
            AppSettings settings = (AppSettings) syncHost.settings;
            DataSource lastSync = settings.lastSyncTimestamp;
            KProperty[] properties = AppSettings.PROPERTIES;
            lastSync.setValue(properties[3], 0L);
            settings.lastForceSyncTimestamp.setValue(properties[4], 0L);
            SyncScheduler.enqueueSync((Context) syncHost.context);
        }
        // Check if session is valid
        if (userRepository.getCurrentUser() == null) {
            // A missing user stops the session before readiness is checked below.
            session.stop();
        }
        // Not ready: the intro starts, this activity finishes and any queued "sync-maybe" work is
        // cancelled. The other checks are skipped, but the handle is still bound at the end.
        if (!session.isReady()) {
            Timber.d("User isn't logged in");
            startActivity(new Intent(this, ActivityIntro.class));
            finish();
            WorkManager scheduler = WorkManager.getInstance((Context) syncHost.context);
            scheduler.cancelUniqueWork("sync-maybe");
        } else {
            // In progress?
            LocalStore store = (LocalStore) workouts.store;
            // The first query binds $0..$2 to true, false and "TEMPLATE": a non-global TEMPLATE
            // log that is in progress or has a backup. Failing that, any WORKOUT log with a backup
            // is taken. Only the first row of each query is read.
            Object[] inProgressArgs = {Boolean.TRUE, Boolean.FALSE, "TEMPLATE"};
            ClassFactory classFactory = KotlinReflection.factory;
            WorkoutRealm realm = (WorkoutRealm) ((RealmQueryResult) ((RealmQueryResult) store.query(classFactory.kotlinClass(WorkoutRealm.class),
                    "(inProgress == $0 OR backup != nil) AND isGlobal == $1 AND logType == $2", Arrays.copyOf(inProgressArgs, 3))
                    .limit(1)).first()).getValue();
            if (realm == null) {
                Object[] backupArgs = {"WORKOUT"};
                realm = (WorkoutRealm) ((RealmQueryResult) ((RealmQueryResult) store.query(classFactory.kotlinClass(WorkoutRealm.class),
                        "backup != nil AND logType == $0", Arrays.copyOf(backupArgs, 1)).limit(1)).first()).getValue();
            }
            Workout inProgress;
            if (realm != null) {
                inProgress = MiscUtilKt.toWorkoutDefault(realm);
            } else {
                inProgress = null;
            }
            // A found log is reopened in LogWorkoutActivity, with its id passed as
            // "key_routine_id".
            if (inProgress != null) {
                String templateId = inProgress.id;
                Intent intent = new Intent(this, LogWorkoutActivity.class);
                intent.putExtra("key_routine_id", templateId);
                startActivity(intent);
            }
            presenter.syncWorkout();
            // Check whether the account is blocked
            String blockedString = ((SharedPreferences) ((PreferencesWrapper) presenter.accountState).preferences).getString("blocked", null);
            BlockReason blocked = blockedString != null ? BlockReason.valueOf(blockedString) : null;
            if (blocked != null) {
                switch (blocked) {
                    case AUTH: {
                        MainActivity view = (MainActivity) presenter.view;
                        if (view == null) {
                            Objects2.throwUninitialized("view");
                            throw null;
                        }
                        // AUTH shows the update dialog unless a fragment tagged "upgrade" is
                        // already attached, and at most once per 300000 ms (five minutes) since
                        // "lastWarning", which defaults to 0 so the first check passes. Example: a
                        // warning 200000 ms ago shows nothing. Touching outside does not dismiss
                        // it.
                        if (view.K().findFragmentByTag("upgrade") == null) {
                            PreferencesWrapper warnings = new PreferencesWrapper(view, (byte) 20);
                            if (System.currentTimeMillis() - ((SharedPreferences) warnings.preferences).getLong("lastWarning", 0L) >= 300000L) {
                                ConfirmDialogFragment2 dialog = ConfirmDialogFragment2.newInstance(view.getString(R.string.main__app_update_title), view.getString(R.string.main__app_update_message),
                                        view.getString(R.string.main__app_update_confirm), view.getString(R.string.all__later_reminder));
                                dialog.requireArguments().putBoolean("cancelable_on_touch_outside", false);
                                dialog.listener = new PreferenceCallback((byte) 3, view, warnings, false);
                                dialog.show(view.K(), "upgrade");
                            }
                        }
                        break;
                    }
                    case PAYMENT: {
                        MainActivity view = (MainActivity) presenter.view;
                        if (view == null) {
                            Objects2.throwUninitialized("view");
                            throw null;
                        }
                        // PAYMENT replaces this screen with UpgradeRequired.
                        view.startActivity(new Intent(view, UpgradeRequired.class));
                        view.finish();
                        break;
                    }
                    default:
                        break;
                }
            }
            CoroutineDispatcher io = Dispatchers.getIO();
            // Presenter task 0 is launched on the IO dispatcher with this activity as its
            // lifecycle owner.
            CoroutineLauncher.launch((LifecycleOwner) this, io, null, new PresenterTask(presenter, null, (byte) 0), 2);
            SettingsStore legacyStore = ((LegacySettings) presenter.legacySettings).store;
            // With the legacy lifetime flag set but a plan other than PRO_FOREVER, the user's
            // upgrades and plan are logged and an error is recorded. Nothing about the account is
            // changed.
            if (legacyStore.preferences.getBoolean("legacyProForever", false)) {
                User user = userRepository.getCurrentUser();
                if (user.getPlan() != SubscriptionPlan.PRO_FOREVER) {
                    Timber.Forest logger = Timber.Forest;
                    Object[] upgradeArgs = new Object[1];
                    User user2 = userRepository.getCurrentUser();
                    upgradeArgs[0] = CollectionUtils.joinToString((Iterable) user2.upgrades.upgrades, null, null, null, new ListFilter((byte) 3), 31);
                    logger.i("User upgrades are %s", upgradeArgs);
                    Object[] typeArgs = new Object[1];
                    User user3 = userRepository.getCurrentUser();
                    typeArgs[0] = user3.getPlan();
                    logger.i("User type is %s", typeArgs);
                    logger.e("PRO Forever is missing");
                }
            }
            User user4 = userRepository.getCurrentUser();
            // Paid users lose the store menu item; invalidateOptionsMenu makes onCreateOptionsMenu
            // apply the new value.
            optionsItemVisible = !user4.isPaid();
            invalidateOptionsMenu();
            // Show the new version dialog after an update
            LocalStore userStore = userRepository.store;
            // Reads the last launched build from the first stored user record. No record, or a
            // value of 0 or less, falls back to 603031, which skips the block below.
            UserRealm userRealm = (UserRealm) CollectionUtils.firstOrNull(userStore.query(classFactory.kotlinClass(UserRealm.class),
                    "TRUEPREDICATE", Arrays.copyOf(new Object[0], 0)).find());
            int storedVersion;
            if (userRealm != null) {
                storedVersion = userRealm.getLastLaunchedBuild();
            } else {
                storedVersion = 0;
            }
            Integer knownVersion = storedVersion;
            if (storedVersion <= 0) {
                knownVersion = null;
            }
            int lastVersion;
            if (knownVersion != null) {
                lastVersion = knownVersion;
            } else {
                lastVersion = 603031;
            }
            // Any other stored build updates the record through RealmWriteTask and is compared
            // with the threshold for the pair (6, 3), which is 603000. Example: 602500 is below
            // it, so the new-version dialog shows; 603004 is not below it, but it lies in
            // 603002..603006, so sync state is reset.
            if (lastVersion != 603031) {
                userRepository.store.write(new RealmWriteTask((byte) 25));
                Integer major = 6;
                Integer minor = 3;
                ObjectPair current = new ObjectPair(major, minor);
                Integer minorOne = 1;
                int releaseVersion;
                if (current.equals(new ObjectPair(major, minorOne))) {
                    releaseVersion = 601000;
                } else {
                    Integer minorTwo = 2;
                    releaseVersion = current.equals(new ObjectPair(major, minorTwo)) ? 602000
                            : current.equals(new ObjectPair(major, minor)) ? 603000 : Integer.MIN_VALUE;
                }
                if (lastVersion < releaseVersion) {
                    new NewVersionInfoDialog().show(K(), "newVersionInfoDialog");
                }
                if (603002 <= lastVersion && lastVersion < 603007) {
                    SyncScheduler.resetSyncState((SyncStore) presenter.syncStore, false);
                }
            }
            // The PR cache is rebuilt once: a stored version below 1 triggers the rebuild, then
            // version 1 is written with apply, so later resumes skip it.
            PreferenceCallback prCache = (PreferenceCallback) presenter.prCache;
            SharedPreferences prCachePreferences = (SharedPreferences) prCache.preferences;
            if (prCachePreferences.getInt("prCacheVersion", 0) < 1) {
                ((RecordStore) prCache.records).rebuild();
                SharedPreferences.Editor editor = prCachePreferences.edit();
                editor.putInt("prCacheVersion", 1);
                editor.apply();
            }
            // Sync workouts
            DataSource pendingWorkouts = (DataSource) syncHost.current;
            // Queued "sync-maybe" work is cancelled before the code decides how to sync now.
            WorkManager scheduler = WorkManager.getInstance((Context) syncHost.context);
            scheduler.cancelUniqueWork("sync-maybe");
            long currentTimeMillis = System.currentTimeMillis();
            DataSource lastSync = ((AppSettings) syncHost.settings).lastSyncTimestamp;
            // If more than REPEAT_INTERVAL has passed since the last sync (or none has run, since
            // the default is 0), a sync is enqueued right away. Otherwise only a delayed sync for
            // pending changes is considered.
            if (currentTimeMillis > ((SharedPreferences) lastSync.store).getLong((String) lastSync.key, 0L) + SyncWorker.REPEAT_INTERVAL) {
                SyncScheduler.enqueueSync((Context) syncHost.context);
            } else {
                // More than five pending logs of type WORKOUT are reported through hub.A.
                if ((int) ((Number) pendingWorkouts.pendingWorkouts().filter("logType == $0", "WORKOUT").count().get()).longValue() > 5) {
                    m1 hub = x4.d();
                    hub.A("Pending workouts > 5", w5.INFO);
                }
                // Pending changes queue one delayed sync, one minute later under SYNC_CONSTRAINTS
                // and tagged "sync-delayed". Earlier delayed requests are cancelled by tag first,
                // and KEEP leaves any unique "sync" work still pending in place instead of
                // replacing it.
                if (pendingWorkouts.hasPendingChanges()) {
                    Context context = (Context) syncHost.context;
                    OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(SyncWorker.class)
                            .setConstraints(SyncWorker.SYNC_CONSTRAINTS).setInitialDelay(1L, TimeUnit.MINUTES);
                    request.addTag("sync-delayed");
                    WorkManager delayedScheduler = WorkManager.getInstance(context);
                    delayedScheduler.cancelAllWorkByTag("sync-delayed");
                    delayedScheduler.enqueueUniqueWork("sync", ExistingWorkPolicy.KEEP, request.build());
                }
            }
            // Presenter task 1 is launched on IO after the sync decision.
            CoroutineLauncher.launch((LifecycleOwner) this, io, null, new PresenterTask(presenter, null, (byte) 1), 2);
            User user5 = userRepository.getCurrentUser();
            Date created = user5.created;
            Integer accountAgeDays;
            if (created != null) {
                // Account age in whole days. A null creation date leaves it null, so only the
                // workout count can decide.
                accountAgeDays = DateHelper.daysBetween(created, new Date());
            } else {
                accountAgeDays = null;
            }
            // The expression groups as (age known and > 90 days) or (more than 5 workouts). For
            // example, an account 30 days old with 6 workouts becomes experienced: the onboarding
            // tooltips (OrientationHelper.showPopup) no longer show.
            if (accountAgeDays != null && accountAgeDays.intValue() > 90 || (int) ((Number) workouts.workouts().count().get()).longValue() > 5) {
                OrientationHelper.disabled = true;
            }
            // Kept on the presenter so onPause can cancel it while it is still active.
            presenter.healthConnectJob = CoroutineLauncher.launch((LifecycleOwner) this, null, null, new HealthConnectSyncTask(presenter, null, (byte) 3), 3);
        }

        // Runs on both branches, after the presenter's view and owner have been set.
        subscriptionHandle.bind(this.viewModel);
    }

    /**
     * Saves the current fragment's tag (empty when there is none), the tab and the app-bar bundle.
     * onCreate and onRestoreInstanceState read "start_position" and "appBarState" back.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Timber.d("Save", new Object[0]);
        BaseFragment2 current = (BaseFragment2) fragmentHost.current;
        outState.putString("current_fragment", current == null ? "" : current.getTag());
        outState.putInt("start_position", startPosition);
        outState.putBundle("appBarState", appBarState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Deep links are checked on every start with the current intent. A handled link has its
        // data cleared, so it is processed only once.
        handleDeepLink(getIntent());
    }

    @Override
    public final void onStop() {
        // A pending dismiss is finished before stopping: padding reset, the -1 pass, then removal.
        // commitAllowingStateLoss is used because state may already be saved at this point, where
        // commit would throw.
        if (sheetPendingDismiss) {
            sheetPendingDismiss = false;
            LogWorkoutFragment logWorkoutFragment = getLogWorkoutSheet();
            if (logWorkoutFragment != null) {
                updateBottomInset(false);
                onSlideOffset(-1.0f);
                FragmentManager fragmentManager = K();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(logWorkoutFragment);
                transaction.commitAllowingStateLoss();
            }
        }
        super.onStop();
        // Update Weekly completed workout count
        int[] appWidgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(
                new ComponentName(this, WorkoutPerWeekWidget.class));

        // With no placed widgets nothing is sent. Otherwise, each stop broadcasts an update for
        // all of the widget provider's ids so its weekly count refreshes.
        if (appWidgetIds.length == 0) return;

        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(this, WorkoutPerWeekWidget.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        sendBroadcast(intent);
    }

    /**
     * Titles go to the collapsing toolbar rather than the action bar, and the toolbar height is
     * synced again after each change.
     */
    @Override
    public final void setTitle(CharSequence title) {
        ((CollapsingToolbarLayout) binding.collapsingToolbar).setTitle(title);
        AppUtils2.syncToolbarHeight((AppBarLayout) binding.appBar, (CollapsingToolbarLayout) binding.collapsingToolbar, (Toolbar) binding.toolbar);
    }

    @Override
    public final void onSheetShown() {
    }

    /**
     * Restores the saved app-bar state and clears the content's top padding, keeping the bottom
     * padding that updateBottomInset set.
     */
    @Override
    public final void restoreAppBarState() {
        AppBarStateHelper.restoreState(appBarState, (AppBarLayout) binding.appBar, (CollapsingToolbarLayout) binding.collapsingToolbar);
        ((FrameLayout) binding.content).setPadding(0, 0, 0, ((FrameLayout) binding.content).getPaddingBottom());
    }

    /**
     * Resolves the string resource and goes through the CharSequence overload, so both overloads
     * end up on the collapsing toolbar.
     */
    @Override
    public final void setTitle(int title) {
        setTitle(getString(title));
    }
}
