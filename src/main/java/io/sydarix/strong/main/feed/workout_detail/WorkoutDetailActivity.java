/*
 * Shows one logged workout on a screen with a collapsing toolbar and passes each user action to
 * the injected presenter, which calls back into this activity through the View contract methods.
 * Callers launch it with open, which asks for a result and shows the perform-again button, or with
 * openWithoutPerformAgainButton, which hides it; both pass the workout's combined id as an extra.
 * onCreate subscribes the presenter to database changes, onDestroy unsubscribes, and onResume
 * reloads the workout from the id each time the screen returns. Choosing perform again finishes
 * with RESULT_OK and the same id, while a missing or hidden workout finishes with RESULT_CANCELED.
 */
package io.sydarix.strong.main.feed.workout_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.work.WorkManager;

import com.google.android.material.appbar.AppBarLayout;

import dagger.android.AndroidInjection;

import io.sentry.Sentry;
import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.FullWorkoutCard;
import io.sydarix.strong.common.dialogs.AlertDialogFragment;
import io.sydarix.strong.common.dialogs.DialogHelper;
import io.sydarix.strong.common.dialogs.EditTextDialogFragment;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.error.ErrorHelper;
import io.sydarix.strong.common.error.ErrorWrapper;
import io.sydarix.strong.common.google_fit.GoogleFitHelper;
import io.sydarix.strong.common.services.UpdatePersonalRecordsWorker;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.log_workout.LogWorkoutActivity;
import io.sydarix.strong.share.BranchLinkContent;
import io.sydarix.strong.share.ShareSheet;
import io.sydarix.strong.ui.ctl.CollapsingToolbarHelper;
import io.sydarix.strong.views.ctl.CollapsingToolbarLayout;
import io.sydarix.strong.util.MenuUtil;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.helpers.ImageHelper;
import io.sydarix.strong.util.helpers.ShareHelper;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import javax.inject.Inject;

public class WorkoutDetailActivity extends BaseActivity implements WorkoutDetailContract.View {

    /**
     * Used for both the launch extra and the extra in the RESULT_OK intent built by
     * startLogWorkout, so a caller reading the result must look it up under this same key.
     */
    private static final String KEY_COMBINED_ID = "INTENT_ROUTINE_CID";
    /**
     * onCreate reads this with a default of true, so the button shows unless the launcher
     * explicitly passes false.
     */
    private static final String KEY_SHOW_BUTTON = "key_show_button";

    /**
     * Filled by AndroidInjection.inject at the start of onCreate; it stays null until then.
     */
    @Inject WorkoutDetailContract.Presenter presenter;

    /**
     * These view fields are bound with findViewById in onCreate after setContentView, and they are
     * null before that.
     */
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    Toolbar toolbar;
    LinearLayout workoutDetailsContainer;
    LinearLayout buttonContainer;
    Button performAgainButton;

    /**
     * Starts the screen for a result with the perform-again button visible. The caller's
     * onActivityResult gets RESULT_OK with the combined id when the user chooses to perform the
     * workout again. FLAG_ACTIVITY_CLEAR_TOP means that if an instance already sits in the task,
     * the activities above it are cleared instead of another copy being stacked.
     */
    public static void open(Activity activity, String combinedId, int requestCode) {
        Intent intent = new Intent(activity, WorkoutDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_COMBINED_ID, combinedId);
        intent.putExtra(KEY_SHOW_BUTTON, true);
        activity.startActivityForResult(
                intent, requestCode, ActivityOptionsCompat.makeBasic().toBundle()
        );
    }

    /**
     * Uses a plain start with no result and hides the button. Because of that, the perform-again
     * path and startLogWorkout are not reachable from this screen.
     */
    public static void openWithoutPerformAgainButton(
            Activity activity, String combinedId
    ) {
        Intent intent = new Intent(activity, WorkoutDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_COMBINED_ID, combinedId);
        intent.putExtra(KEY_SHOW_BUTTON, false);
        activity.startActivity(intent, ActivityOptionsCompat.makeBasic().toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the presenter is already set when the lifecycle
        // and any restored fragments begin using the activity.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_detail);

        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
        appBarLayout = findViewById(R.id.app_bar_layout);
        toolbar = findViewById(R.id.toolbar);
        workoutDetailsContainer = findViewById(R.id.workout_details_container);
        buttonContainer = findViewById(R.id.button_container);
        performAgainButton = findViewById(R.id.perform_again_button);

        // Called once per create. subscribe throws IllegalStateException if a live subscription
        // already exists, so it pairs with unsubscribe in onDestroy.
        presenter.subscribe();

        setSupportActionBar(toolbar);
        initToolBar();

        boolean showButton = getIntent().getBooleanExtra(KEY_SHOW_BUTTON, true);
        if (!showButton) {
            // GONE takes the whole container out of the layout, not only the button, so it leaves
            // no empty space.
            buttonContainer.setVisibility(View.GONE);
        } else {
            performAgainButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    presenter.onPerformAgainButtonClicked();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume lets the card show changes made while another screen was on
        // top, for example after editWorkout opens the logging screen in edit mode.
        String workoutCid = getIntent().getStringExtra(KEY_COMBINED_ID);
        presenter.initWorkout(workoutCid);

        // The presenter calls back synchronously, so the title has already been set for the
        // current workout when this runs.
        CollapsingToolbarHelper.setupMultilineHeight(appBarLayout, collapsingToolbarLayout, toolbar);
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);
    }

    /**
     * The presenter calls this on the first load and again on each Workout UPDATE or UPDATE_ALL
     * database notification. A null workout, a database object that is no longer valid, or a
     * hidden workout closes the screen with RESULT_CANCELED; this happens, for example, when the
     * workout is removed while the screen is showing.
     */
    @Override
    public void initWorkout(Workout workout, final User user) {
        if (workout == null || !workout.isValid() || workout.isHidden()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // Clearing first keeps exactly one card when a database update causes this method to run
        // again.
        workoutDetailsContainer.removeAllViews();
        collapsingToolbarLayout.setTitle(workout.getName());

        final FullWorkoutCard fullWorkoutCard = new FullWorkoutCard(this, user, workout, true);
        workoutDetailsContainer.addView(fullWorkoutCard);
    }

    @Override
    public void showShareSheet(final Workout workout, User user) {
        // Renders the workout into a view and turns it into an image for the share sheet. The
        // callback below lets the sheet upload the workout first if needed, and it fills the link
        // content and share text.
        View workoutView = ShareHelper.createWorkoutView(getLayoutInflater(), user, workout);
        final ShareSheet shareSheet = ShareSheet.getInstance(
                ShareSheet.ShareType.SHARE_WORKOUT_HISTORIC, ImageHelper.layoutToImage(workoutView)
        );
        shareSheet.setCallback(new ShareSheet.Callback() {

            @Override
            public void onSuccess() {
                shareSheet.dismiss();
            }

            @Override
            public void onError(ErrorWrapper errorWrapper) {
                WorkoutDetailActivity.this.showError(errorWrapper);
            }

            @Override
            public boolean isObjectSynced() {
                // A workout counts as synced once it has a server object id. Otherwise the sheet
                // calls syncObject before sharing.
                return workout.getObjectId() != null;
            }

            @Override
            public void syncObject(final ShareSheet.UploadCallback uploadCallback) {
                // The save goes through the presenter to Server.saveWorkout. On success the sheet
                // continues through uploaded. On failure the upload is canceled and the sheet is
                // closed before the error is reported.
                presenter.saveWorkout(
                        workout, new ShareSheet.SaveWorkoutCallback() {
                            @Override
                            public void onSuccess() {
                                uploadCallback.uploaded();
                            }

                            @Override
                            public void onError(ErrorWrapper errorWrapper) {
                                uploadCallback.canceled();
                                shareSheet.dismiss();
                                // Parse errors that the helper handles itself are not shown a
                                // second time. Any other error goes to showError, and in both
                                // cases a breadcrumb with the request type is added to Sentry.
                                boolean handled = ErrorHelper.handleParseException(
                                        WorkoutDetailActivity.this, errorWrapper.parseException
                                );
                                if(!handled){
                                    WorkoutDetailActivity.this.showError(errorWrapper);
                                }
                                Sentry.addBreadcrumb("Error when saving workout before share in WorkoutDetailActivity. " +
                                        "RequestType: " + errorWrapper.requestType.name());
                            }
                        }
                );
            }

            @Override
            public String getUniqueId() {
                return workout.getUniqueId();
            }

            @Override
            public void onCreateBranchLink(BranchLinkContent branchLinkContent) {
                // The description and email come from the workout's own user, not from the User
                // that was passed into showShareSheet.
                branchLinkContent.title = workout.getName();
                branchLinkContent.description =
                        FormatterHelper.getBranchLinkDescriptionForWorkout(
                                WorkoutDetailActivity.this, workout, workout.getUser()
                        );
                branchLinkContent.userEmail = workout.getUser().getEmail();
                branchLinkContent.workoutUniqueId = workout.getUniqueId();
                branchLinkContent.workoutObjectId = workout.getObjectId();
            }

            @Override
            public String getShareText(String source, boolean shareExtensiveMessage) {
                return FormatterHelper.getBranchLinkMessageForWorkout(
                        WorkoutDetailActivity.this, workout, workout.getUser(), source,
                        shareExtensiveMessage
                );
            }

            @Override
            public String getShareExtendedText(String source, boolean shareExtensiveMessage) {
                return FormatterHelper.getBranchExtensiveMessageForWorkout(
                        WorkoutDetailActivity.this, workout, workout.getUser(), source,
                        shareExtensiveMessage
                );
            }

        });
        shareSheet.show(getSupportFragmentManager(), "ShareSheet");
    }

    @Override
    public void startUploadingPRs() {
        // Schedules the personal-records worker 400 ms later with a Handler on the calling
        // thread's looper. The presenter calls this after the local delete, while the delete
        // dialog is finishing the screen.
        new Handler().postDelayed(
                () -> UpdatePersonalRecordsWorker.schedule(WorkManager.getInstance(this), true),
                400
        );
    }

    @Override
    public void deleteWorkoutSession(Workout workout) {
        // The presenter calls this before it deletes the workout locally, so the workout object
        // can still be read here.
        GoogleFitHelper.deleteWorkoutSession(this, workout);
    }

    @Override
    public void editWorkout(Workout workout) {
        // Opens the logging screen in edit mode, keyed by the workout's combined id. This activity
        // stays open and reloads the workout in onResume when the user comes back.
        startActivity(
                LogWorkoutActivity.getIntent(
                        this, UniquenessHelper.getCombinedIdForWorkout(workout),
                        LogWorkoutState.EDIT_PERFORMED_WORKOUT
                )
        );
    }

    /**
     * On confirmation the presenter deletes the workout and the screen finishes with a toast. No
     * result is set, so a caller that used open receives the default RESULT_CANCELED.
     */
    private void showDeleteWorkoutDialog() {
        final AlertDialogFragment dialog = AlertDialogFragment.getInstance(
                getString(R.string.all__delete_workout),
                getString(R.string.all__delete_workout_message), getString(R.string.all__delete),
                getString(R.string.all__cancel), true
        );
        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                dialog.dismiss();
                // The delete posts a Workout DELETE event. The presenter's subscription reacts
                // only to UPDATE and UPDATE_ALL, so the delete does not trigger a reload before
                // finish.
                presenter.onDeleteWorkoutConfirmed();
                UIUtil.showToastShort(
                        WorkoutDetailActivity.this,
                        getString(R.string.workout_detail__workout_deleted)
                );
                finish();
            }

            @Override
            public void onNegativeButtonClicked() {
                dialog.dismiss();
            }
        });

        dialog.show(getSupportFragmentManager(), "delete_workout_dialog");
    }

    @Override
    public void showSaveAsRoutineDialog(String workoutName) {
        final EditTextDialogFragment dialogFragment = DialogHelper.getSetRoutineNameDialog(
                this, workoutName, true
        );
        dialogFragment.setButtonClickListener(new EditTextDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked(String routineName) {
                dialogFragment.dismiss();

                presenter.onSaveAsRoutineConfirmed(routineName);
                UIUtil.showToastShort(
                        WorkoutDetailActivity.this, getString(R.string.all__workout_saved_as_routine)
                );
                finish();
            }

            @Override
            public void onNegativeButtonClicked() {
                dialogFragment.dismiss();
            }
        });

        dialogFragment.show(getSupportFragmentManager(), "save_as_routine_dialog");
    }

    @Override
    public void promptUserAboutWorkoutAlreadyInProgress() {
        final AlertDialogFragment dialog = DialogHelper.getWorkoutAlreadyInProgressDialog(this);
        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                dialog.dismiss();
                presenter.onCancelWorkoutInProgressConfirmed();
                UIUtil.showToastShort(
                        WorkoutDetailActivity.this, getString(R.string.all__workout_in_progress_deleted)
                );
            }

            @Override
            public void onNegativeButtonClicked() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "confirmCancelWorkoutInWorkoutDetailActivity");
    }

    @Override
    public void startLogWorkout() {
        // Sends back the same combined id the screen was opened with, so the caller knows which
        // workout to log again.
        setResult(RESULT_OK, new Intent().putExtra(KEY_COMBINED_ID,
                getIntent().getStringExtra(KEY_COMBINED_ID)));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_workout_detail_activity, menu);
        MenuUtil.applyTheme(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home calls onBackPressed and then breaks, so it also falls through to the superclass
        // handler. Each handled action returns true to consume the event.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_edit:
                presenter.onEditWorkoutClicked();
                return true;
            case R.id.action_delete:
                showDeleteWorkoutDialog();
                return true;
            case R.id.action_save_as_routine:
                presenter.onSaveAsRoutineClicked();
                return true;
            case R.id.action_share:
                presenter.onShareWorkoutClicked();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the database subscription started in onCreate. Without this, later Workout updates
        // would keep calling initWorkout on a destroyed activity.
        presenter.unsubscribe();
    }

}
