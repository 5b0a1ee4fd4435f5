/*
 * Shows a shared workout or routine and lets the user start it or save it as a routine. onCreate
 * reads an object id or a unique id from the Intent and hands it to the injected presenter. The
 * presenter then drives the screen through the View methods: progress display, rendering through
 * initWorkout or initRoutine, dialogs, and finishing with a result. Clicks, dialog answers and
 * back presses are forwarded to the presenter, and results go back to the opener through
 * setResult.
 */
package io.sydarix.strong.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.elevation.ElevationOverlayProvider;

import dagger.android.AndroidInjection;

import io.sydarix.strong.R;
import io.sydarix.strong.analytics.Analytics;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.CompactSetGroupSummary;
import io.sydarix.strong.common.FullWorkoutCard;
import io.sydarix.strong.common.dialogs.AlertDialogFragment;
import io.sydarix.strong.common.dialogs.DialogHelper;
import io.sydarix.strong.common.dialogs.EditTextDialogFragment;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.ui.ctl.CollapsingToolbarHelper;
import io.sydarix.strong.views.ctl.CollapsingToolbarLayout;
import io.sydarix.strong.util.UIUtil;

import javax.inject.Inject;

public class ReceivedWorkoutActivity extends BaseActivity implements ReceivedWorkoutContract.View {

    /**
     * Extra keys written by open and openWithUniqueId and read in onCreate. They differ from the
     * uniqueId and objectId extras that getCombinedId reads.
     */
    private static final String KEY_OBJECT_ID = "key_object_id";
    private static final String KEY_UNIQUE_ID = "key_unique_id";
    /**
     * Set by AndroidInjection.inject at the start of onCreate; the listeners and back handling
     * below rely on it being non-null.
     */
    @Inject
    ReceivedWorkoutContract.Presenter presenter;
    /**
     * These view fields are bound by findViewById in onCreate and stay null until then.
     */
    CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout appBarLayout;
    Toolbar toolbar;
    LinearLayout workoutDetailsContainer;
    LinearLayout downloadWorkoutProgressContainer;
    TextView downloadWorkoutProgressText;
    View buttonsContainer;
    Button startWorkoutButton;
    Button saveAsRoutineButton;

    /**
     * The screen is started for a result, so the caller receives RESULT_OK with the workout ids or
     * code 2003 after a routine save. CLEAR_TOP closes any activities above an existing instance
     * in the task instead of stacking another copy on top.
     */
    public static void open(Activity context, String objectId, int requestCode) {
        Intent intent = new Intent(context, ReceivedWorkoutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_OBJECT_ID, objectId);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same launch path as open, but carries a unique id, which onCreate passes to
     * initSharedWorkoutByUniqueId.
     */
    public static void openWithUniqueId(Activity context, String uniqueId, int requestCode) {
        Intent intent = new Intent(context, ReceivedWorkoutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_UNIQUE_ID, uniqueId);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Gets "uniqueId,objectId" from the Intent params.
     */
    public static String getCombinedId(Intent appLinkIntent) {
        // A missing extra becomes the text null through string concatenation. For example,
        // uniqueId abc with no objectId gives abc,null.
        String uniqueId = appLinkIntent.getStringExtra("uniqueId");
        String objectId = appLinkIntent.getStringExtra("objectId");
        return uniqueId + "," + objectId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, as dagger.android expects for activities, so
        // presenter is set before the code below uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_received_workout);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
        appBarLayout = findViewById(R.id.app_bar_layout);
        toolbar = findViewById(R.id.toolbar);
        workoutDetailsContainer = findViewById(R.id.workout_details_container);
        downloadWorkoutProgressContainer = findViewById(R.id.download_workout_progress_container);
        downloadWorkoutProgressText = findViewById(R.id.download_workout_text);
        buttonsContainer = findViewById(R.id.button_container);
        startWorkoutButton = findViewById(R.id.start_workout_button);
        saveAsRoutineButton = findViewById(R.id.save_as_routine_button);

        Analytics.logBranchSharedWorkout();


        Intent appLinkIntent = getIntent();
        // If both extras are present, the object id is used. If neither is present, the presenter
        // is never told which workout to load.
        if (appLinkIntent.hasExtra(KEY_OBJECT_ID)) {
            String workoutObjectId = getIntent().getStringExtra(KEY_OBJECT_ID);
            presenter.initSharedWorkoutByObjectId(workoutObjectId);
        } else if (appLinkIntent.hasExtra(KEY_UNIQUE_ID)) {
            String workoutUniqueId = getIntent().getStringExtra(KEY_UNIQUE_ID);
            presenter.initSharedWorkoutByUniqueId(workoutUniqueId);
        }

        initClickListeners();
        initToolBar();

        ElevationOverlayProvider elevationOverlayProvider = new ElevationOverlayProvider(this);

        // Tint the button bar to match its elevation
        int appHeaderColor = elevationOverlayProvider.compositeOverlayWithThemeSurfaceColorIfNeeded(buttonsContainer.getElevation());
        buttonsContainer.setBackgroundColor(appHeaderColor);

    }

    /**
     * Empties both titles. initWorkout or initRoutine later sets the collapsing toolbar title to
     * the workout name.
     */
    private void initToolBar() {
        setSupportActionBar(toolbar);
        CollapsingToolbarHelper.setupMultilineHeight(appBarLayout, collapsingToolbarLayout, toolbar);
        collapsingToolbarLayout.setTitle("");
        getSupportActionBar().setTitle("");
    }

    private void initClickListeners() {
        startWorkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onStartWorkoutClicked();
            }
        });

        saveAsRoutineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSaveAsRoutineClicked();
            }
        });
    }

    @Override
    public void showRoutineNameDialog(String workoutName) {
        // The dialog reference is final so the listener can dismiss it. A positive answer passes
        // the entered name to the presenter before dismissing, and the negative answer only
        // dismisses.
        final EditTextDialogFragment dialogFragment = DialogHelper.getSetRoutineNameDialog(this, workoutName, true);
        dialogFragment.setButtonClickListener(new EditTextDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked(String routineName) {
                presenter.onRoutineNameSet(routineName);
                dialogFragment.dismiss();
            }

            @Override
            public void onNegativeButtonClicked() {
                dialogFragment.dismiss();
            }
        });

        dialogFragment.show(getSupportFragmentManager(), "save_as_routine_dialog");
    }

    @Override
    public void onSaveAsRoutineDone() {
        // Result code 2003 is distinct from the RESULT_OK that startLogWorkout returns, so the
        // opener can tell the two outcomes apart.
        setResult(2003);
        finish();
    }

    @Override
    public void showCouldNotFindWorkoutDialog() {
        // Only the positive button does anything: it runs onBackPressed, which notifies the
        // presenter and closes the screen.
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.getInstance(
                getString(R.string.received_workout__not_found_title),
                getString(R.string.received_workout__not_found_message),
                getString(R.string.all__ok),
                "",
                false);

        alertDialogFragment.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                onBackPressed();
            }

            @Override
            public void onNegativeButtonClicked() {
            }
        });

        alertDialogFragment.show(getSupportFragmentManager(), "couldNotFindWorkoutDialog");
    }

    @Override
    public void promptUserAboutWorkoutAlreadyInProgress(final Runnable logWorkout) {
        // Confirming shows a toast saying the in-progress workout was deleted and then runs
        // logWorkout. The activity deletes nothing itself, so that work rests with the Runnable
        // the presenter supplies. Declining only closes the dialog.
        final AlertDialogFragment dialog = DialogHelper.getWorkoutAlreadyInProgressDialog(this);

        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                dialog.dismiss();

                UIUtil.showToastShort(ReceivedWorkoutActivity.this, getString(R.string.all__workout_in_progress_deleted));

                logWorkout.run();
            }

            @Override
            public void onNegativeButtonClicked() {
                dialog.dismiss();
            }
        });

        dialog.show(getSupportFragmentManager(), "confirmCancelWorkoutReceivedWorkout");
    }

    @Override
    public void initWorkout(Workout workout, User user) {
        collapsingToolbarLayout.setTitle(workout.getName());
        // Clearing first keeps repeated calls, or a switch between workout and routine display,
        // from stacking cards.
        workoutDetailsContainer.removeAllViews();
        FullWorkoutCard fullWorkoutCardView = new FullWorkoutCard(this, user, workout, false);
        workoutDetailsContainer.addView(fullWorkoutCardView);
    }

    @Override
    public void initRoutine(Workout routine, User user) {
        collapsingToolbarLayout.setTitle(routine.getName());
        workoutDetailsContainer.removeAllViews();
        // The view is inflated with the container as parent but not attached, so it already
        // carries LinearLayout.LayoutParams, which the cast below relies on.
        MaterialCardView routineView = (MaterialCardView) getLayoutInflater().inflate(R.layout.routine_item, workoutDetailsContainer, false);
        CompactSetGroupSummary setGroupSummary = routineView.findViewById(R.id.setgroups_container);
        setGroupSummary.initSetGroupsForNonCompletedWorkouts(routine.getSortedSetGroups());
        routineView.findViewById(R.id.more_menu_button).setVisibility(View.GONE);
        routineView.findViewById(R.id.last_time_performed).setVisibility(View.GONE);
        TextView titleTextView = routineView.findViewById(R.id.routine_item_title);
        titleTextView.setText(routine.getName());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) routineView.getLayoutParams();
        // The float from UIUtil.dpToPixels is truncated by the int cast before it is used as a
        // margin.
        layoutParams.topMargin = (int) UIUtil.dpToPixels(this, 8);
        layoutParams.bottomMargin = (int) UIUtil.dpToPixels(this, 8);
        routineView.setLayoutParams(layoutParams);
        workoutDetailsContainer.addView(routineView);
    }

    @Override
    public void startLogWorkout(Workout workout) {
        Analytics.logWorkoutStart("Shared Workout");

        // The ids go under the same objectId and uniqueId keys that getCombinedId reads, so the
        // opener can pass this intent to getCombinedId.
        Intent intent = new Intent()
                .putExtra("objectId", workout.getObjectId())
                .putExtra("uniqueId", workout.getUniqueId());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showDownloadProgress(String message) {
        downloadWorkoutProgressContainer.setVisibility(View.VISIBLE);
        downloadWorkoutProgressText.setText(message);
    }

    @Override
    public void hideDownloadProgress() {
        downloadWorkoutProgressContainer.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves the same as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter is told first, while the activity is still alive. super then finishes with
        // the result already set, or the default canceled result if none was set.
        presenter.onBackPressed();
        super.onBackPressed();
    }
}
