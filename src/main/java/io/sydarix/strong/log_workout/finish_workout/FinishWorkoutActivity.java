/*
 * Shows the post-workout celebration screen. The static open() renders the calling screen's view
 * to an image file and starts this activity with the workout id, log state and routine change
 * status. onCreate resolves the workout through the injected presenter, starts a save and asks the
 * presenter to set up the UI; on the first frame the card then grows out of that snapshot while
 * confetti plays. After that the presenter drives the screen through the View callbacks: toolbar,
 * card, subtitle and result code, routine prompts and the share sheet. Saving and sharing meet in
 * the uploadCallback field, which holds a share upload that is waiting for a save already in
 * progress.
 */
package io.sydarix.strong.log_workout.finish_workout;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.SimpleArrayMap;

import com.github.jinatonic.confetti.ConfettiManager;
import com.github.jinatonic.confetti.ConfettiSource;
import com.github.jinatonic.confetti.ConfettoGenerator;
import com.github.jinatonic.confetti.Utils;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.math.MathUtils;

import dagger.android.AndroidInjection;

import io.sentry.Sentry;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongTheme;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.CompactWorkoutCard;
import io.sydarix.strong.common.dialogs.AlertDialogFragment;
import io.sydarix.strong.common.dialogs.DialogHelper;
import io.sydarix.strong.common.dialogs.EditTextDialogFragment;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.enums.RoutineChangedStatus;
import io.sydarix.strong.common.error.ErrorHelper;
import io.sydarix.strong.common.error.ErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.main.feed.workout_detail.WorkoutDetailActivity;
import io.sydarix.strong.share.BranchLinkContent;
import io.sydarix.strong.share.ShareSheet;
import io.sydarix.strong.sound.FinishWorkoutSound;
import io.sydarix.strong.util.MenuUtil;
import io.sydarix.strong.util.UIUtil;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.helpers.FileHelper;
import io.sydarix.strong.util.helpers.ImageHelper;
import io.sydarix.strong.util.helpers.ShareHelper;
import io.sydarix.strong.util.helpers.SharedPreferencesHelper;
import io.sydarix.strong.util.helpers.UniquenessHelper;
import io.sydarix.strong.util.helpers.WorkoutHelper;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class FinishWorkoutActivity extends BaseActivity implements FinishWorkoutContract.View {

    /**
     * The combined id key serves as both the intent extra and the saved-state key, so onCreate can
     * read it from either source under the same name.
     */
    private static final String KEY_WORKOUT_COMBINED_ID = "key_workout_combined_id";
    private static final String KEY_STATE_VALUE = "key_state_value";
    private static final String KEY_ROUTINE_CHANGED_STATUS = "key_routine_changed_status";

    /**
     * Filled by AndroidInjection.inject in onCreate. Every presenter call below depends on that
     * having run first.
     */
    @Inject
    FinishWorkoutContract.Presenter presenter;

    /**
     * Looked up in onCreate right after setContentView, so they are non-null only after that
     * point.
     */
    Toolbar toolbar;
    TextView subtitle;
    MaterialCardView cardView;
    ImageView stars, workoutPreview;

    /**
     * Set only when a share upload finds a save already running. The save callback in onCreate
     * later completes or cancels it and then clears it, so each parked upload is resolved once.
     */
    private ShareSheet.UploadCallback uploadCallback;

    /**
     * The view is rendered to an image and written to a file, and the file's URI string travels
     * under the "bitmap" extra, which animateCard later shows and deletes. The routine status goes
     * in as a Parcelable and comes back through getParcelableExtra. overridePendingTransition(0,
     * 0) removes the default transition, so the new screen starts looking like the snapshot of the
     * old one.
     */
    public static void open(Activity activity, Workout workout, LogWorkoutState state, RoutineChangedStatus routineChangedStatus, int requestCode, View view) {
        Intent intent = new Intent(activity, FinishWorkoutActivity.class);
        intent.putExtra(KEY_WORKOUT_COMBINED_ID, UniquenessHelper.getCombinedIdForWorkout(workout));
        intent.putExtra(KEY_STATE_VALUE, state.name());
        intent.putExtra(KEY_ROUTINE_CHANGED_STATUS, routineChangedStatus);
        File file = FileHelper.saveImageToFile(ImageHelper.layoutToImage(view));
        intent.putExtra("bitmap", Uri.fromFile(file).toString());
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView; Android throws if they are
        // requested afterwards.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        // Injection comes before super.onCreate, which is the order dagger.android expects for
        // activities.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_workout);

        toolbar = findViewById(R.id.toolbar);
        subtitle = findViewById(R.id.subtitle);
        cardView = findViewById(R.id.card_view);
        stars = findViewById(R.id.imageView);
        workoutPreview = findViewById(R.id.workout_preview);

        Intent intent = getIntent();

        // if intent is null, close activity.
        if (intent == null) {
            finish();
            return;
        }

        String combinedId;

        // When the activity is recreated, take the workout id from the saved state.
        if (savedInstanceState == null) {
            combinedId = intent.getStringExtra(KEY_WORKOUT_COMBINED_ID);
        } else {
            combinedId = savedInstanceState.getString(KEY_WORKOUT_COMBINED_ID);
        }
        // The state is always read from the intent, even after recreation, because the activity
        // keeps its intent. A missing extra makes valueOf throw here.
        LogWorkoutState state = LogWorkoutState.valueOf(intent.getStringExtra(KEY_STATE_VALUE));
        RoutineChangedStatus routineChangedStatus = intent.getParcelableExtra(KEY_ROUTINE_CHANGED_STATUS);

        boolean foundWorkout = presenter.setWorkout(combinedId);
        presenter.setWorkoutState(state);
        presenter.setRoutineStatus(routineChangedStatus);

        // Without a workout there is nothing to show, so the activity is finished.
        if (!foundWorkout) {
            // The breadcrumb records which id failed to resolve, and the caller receives
            // RESULT_CANCELED.
            Sentry.addBreadcrumb("Didn't find workout (" + combinedId + "). Finishing FinishWorkoutActivity");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // The workout is saved before presenter.initUI() is called.
        presenter.saveWorkout(new ShareSheet.SaveWorkoutCallback() {
            @Override
            public void onSuccess() {
                if (uploadCallback != null) {
                    Sentry.addBreadcrumb("Share workout - Workout is saved. Will continue sharing.");
                    uploadCallback.uploaded();
                    uploadCallback = null;
                }
            }

            @Override
            public void onError(ErrorWrapper errorWrapper) {
                if (uploadCallback != null) {
                    Sentry.addBreadcrumb("Share workout - Saving workout failed. Will cancel sharing.");
                    handleErrorInShareWorkout(errorWrapper, uploadCallback);
                    uploadCallback = null;
                }
            }
        });

        presenter.initUI();
        // Runs once, after layout has measured the views but before the first draw, so getWidth,
        // getHeight, getTop and getY return real values for both animations. The listener removes
        // itself to stay one-shot. Returning false cancels this draw pass, so the card is not
        // shown at its final size for a frame before the animation starts.
        getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
                        View rootView = findViewById(android.R.id.content);
                        animateCard(rootView);
                        animateConfetti(rootView);
                        return false;
                    }
                });
    }

    /**
     * Does nothing when the theme supplies no generator. Otherwise 100 confetti start at once,
     * more are emitted at 100 per second for 2000 ms, and each one lives 2000 ms and fades out.
     */
    private void animateConfetti(View rootView) {
        ConfettoGenerator confettoGenerator = StrongTheme.getConfettiGenerator(this);
        if (confettoGenerator != null) {
            // The source is centred horizontally and sits at the vertical middle of the stars
            // image. For example, a root 1080 wide with stars at y 300 and 200 tall gives the
            // point (540, 400).
            ConfettiSource confettiSource = new ConfettiSource(rootView.getWidth() / 2, (int) stars.getY() + stars.getHeight() / 2);
            new ConfettiManager(this, confettoGenerator, confettiSource, (ViewGroup) rootView)
                    .setEmissionRate(100f)
                    .setNumInitialCount(100)
                    .setTTL(2000)
                    .enableFadeOut(Utils.getDefaultAlphaInterpolator())
                    .setEmissionDuration(2000)
                    .setAccelerationY(500f, 500f)
                    .setVelocityX(0f, 500f)
                    .setVelocityY(0f, 400f)
                    .setRotationalVelocity(0f, 180f)
                    .animate();
        }
    }

    /**
     * With t running from 0 to 1 over 500 ms, the card's scale goes from root/card to 1. For
     * example, a root 1080 wide and a card 900 wide give 1.2 down to 1, so the card starts filling
     * the width. The preview scale is lerp(root, card)/root, which goes from 1 down to 900/1080 ≈
     * 0.83 and shrinks the full-screen snapshot toward the card's centre pivot. Meanwhile the card
     * content fades in and the preview fades out.
     */
    private void animateCard(final View rootView) {
        final Uri parse = Uri.parse(getIntent().getStringExtra("bitmap"));
        workoutPreview.setImageURI(parse);
        // The snapshot file is deleted right after it is handed to the preview, since only this
        // animation uses it.
        new File(parse.getPath()).delete();
        final int finalHeight = cardView.getHeight();
        final int finalWidth = cardView.getWidth();
        int finalLeftMargin = cardView.getLeft();
        final int finalTopMargin = cardView.getTop();
        // Keeps the snapshot drawn above the card while the two cross-fade.
        workoutPreview.bringToFront();
        workoutPreview.setPivotX(finalLeftMargin + finalWidth / 2);
        workoutPreview.setPivotY(finalTopMargin + finalHeight / 2);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(animation -> {
            float scaleX = MathUtils.lerp((float) rootView.getWidth() / finalWidth, 1f, (Float) animation.getAnimatedValue());
            float scaleY = MathUtils.lerp((float) rootView.getHeight() / finalHeight, 1f, (Float) animation.getAnimatedValue());
            final int height = (int) MathUtils.lerp(rootView.getHeight(), finalHeight, (Float) animation.getAnimatedValue());
            final int width = (int) MathUtils.lerp(rootView.getWidth(), finalWidth, (Float) animation.getAnimatedValue());
            cardView.setScaleX(scaleX);
            cardView.setScaleY(scaleY);
            // Child 0 is the CompactWorkoutCard added in initWorkoutCard. The clamp is needed
            // because the overshoot pushes t past 1, and alpha must stay within 0..1.
            cardView.getChildAt(0).setAlpha(androidx.core.math.MathUtils
                    .clamp((Float) animation.getAnimatedValue(), 0.0f, 1.0f));
            workoutPreview.setScaleX(width / ((float) rootView.getWidth()));
            workoutPreview.setScaleY(height / ((float) rootView.getHeight()));
            workoutPreview.setAlpha(androidx.core.math.MathUtils
                    .clamp(1f - (Float) animation.getAnimatedValue(), 0f, 1f));
        });
        valueAnimator.setDuration(500);
        // The overshoot carries t above 1 before it settles. Since lerp(1.2, 1, t) drops below 1
        // when t > 1, the card briefly shrinks under its final size and then springs back.
        valueAnimator.setInterpolator(new OvershootInterpolator(1.5f));
        valueAnimator.start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the id is saved; the state and routine status are read from the intent again after
        // recreation.
        outState.putString(KEY_WORKOUT_COMBINED_ID, presenter.getWorkoutCombinedId());
    }

    /**
     * Cancels the upload first so the share sheet stops waiting. ErrorHelper gets the first chance
     * to handle a parse exception, and the generic error is shown only when it declines.
     */
    private void handleErrorInShareWorkout(ErrorWrapper errorWrapper, ShareSheet.UploadCallback uploadCallback) {
        uploadCallback.canceled();

        if (!ErrorHelper.handleParseException(this, errorWrapper.parseException)) {
            showError(errorWrapper);
        }

        Sentry.addBreadcrumb("Error when saving workout before share in FinishWorkoutActivity. RequestType: " + errorWrapper.requestType.name());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finish_workout, menu);
        MenuUtil.applyTheme(this, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The home arrow goes through onBackPressed, so it reaches prepareFinishView the same way
        // a back press does.
        if (itemId == R.id.action_share) {
            presenter.onShareWorkoutClicked();
        } else if (itemId == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void playSuccessSound(FinishWorkoutSound sound) {
        sound.play(this);
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle.setText(subtitle);
    }

    @Override
    public void promptUpdateRoutine(RoutineChangedStatus status, final Runnable updateAll, final Runnable updateValues) {
        UpdateRoutineDialog updateRoutineDialog = new UpdateRoutineDialog(status);
        updateRoutineDialog.setOnKeepOriginal(this::finish);
        updateRoutineDialog.setOnUpdateAll(updateAll);
        updateRoutineDialog.setOnUpdateValuesOnly(updateValues);
        updateRoutineDialog.show(getSupportFragmentManager(), "updateRoutineDialog");
    }

    @Override
    public void promptCreateRoutine(String routineName, final Runnable createRoutine) {
        showDialog(getString(R.string.finish_workout__save_as_routine_title),
                getString(R.string.finish_workout__save_as_routine_message),
                R.string.all__save_as_routine,
                R.string.all__cancel,
                createRoutine,
                this::finish);
    }

    /**
     * Each button dismisses the dialog before running its action, whether that action continues
     * the flow or finishes the activity.
     */
    private void showDialog(String title, String message, int positiveText, int negativeText, Runnable positive, Runnable negative) {
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.getInstance(title, message, getString(positiveText), getString(negativeText), false);
        alertDialogFragment.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                alertDialogFragment.dismiss();
                positive.run();
            }

            @Override
            public void onNegativeButtonClicked() {
                alertDialogFragment.dismiss();
                negative.run();
            }
        });
        alertDialogFragment.show(getSupportFragmentManager(), "updateRoutineDialogPrompt");
    }

    @Override
    public void showSaveAsRoutineDialog(String dialogTitle, Action1<String> onConfirm) {
        final EditTextDialogFragment editTextDialogFragment = DialogHelper.getSetRoutineNameDialog(this, dialogTitle, false);
        editTextDialogFragment.setButtonClickListener(new EditTextDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked(String name) {
                editTextDialogFragment.dismiss();
                onConfirm.call(name);
            }

            @Override
            public void onNegativeButtonClicked() {
                editTextDialogFragment.dismiss();
            }

        });
        editTextDialogFragment.show(getSupportFragmentManager(), "save_as_routine_dialog");
    }

    @Override
    public void showShareSheet(User user, Workout workout) {
        Sentry.addBreadcrumb("Shows shareSheet to share workout from FinishWorkoutActivity.");
        View view = ShareHelper.createWorkoutView(getLayoutInflater(), user, workout);
        ShareSheet shareSheet = ShareSheet.getInstance(ShareSheet.ShareType.SHARE_WORKOUT_POST, ImageHelper.layoutToImage(view));
        shareSheet.setCallback(new ShareSheet.Callback() {
            @Override
            public void onError(ErrorWrapper errorWrapper) {
                showError(errorWrapper);
            }

            @Override
            public void onSuccess() {
                shareSheet.dismiss();
            }

            @Override
            public void syncObject(final ShareSheet.UploadCallback uploadCallback) {
                presenter.saveWorkout(workout, new ShareSheet.SaveWorkoutCallback() {
                    @Override
                    public void onSuccess() {
                        uploadCallback.uploaded();
                    }

                    @Override
                    public void onError(ErrorWrapper errorWrapper) {
                        // When a save is already running, the upload is parked in the field, and
                        // the save callback from onCreate resolves it once that save returns. Only
                        // one upload can be parked; a second one replaces the first.
                        if (errorWrapper.requestType == RequestType.SAVE_WORKOUT_BEFORE_SHARE_ALREADY_SAVING) {
                            FinishWorkoutActivity.this.uploadCallback = uploadCallback;
                            Sentry.addBreadcrumb("Share workout - Already saving workout. Will postpone sharing until response.");
                        } else {
                            handleErrorInShareWorkout(errorWrapper, uploadCallback);
                        }
                    }
                });
            }

            @Override
            public boolean isObjectSynced() {
                // A workout counts as synced once it has a server object id.
                return workout.getObjectId() != null;
            }

            @Override
            public String getUniqueId() {
                return workout.getUniqueId();
            }

            @Override
            public void onCreateBranchLink(BranchLinkContent branchLinkContent) {
                // The link content is filled from the workout and its owner, including both the
                // unique id and the object id.
                branchLinkContent.title = workout.getName();
                branchLinkContent.description = FormatterHelper.getBranchLinkDescriptionForWorkout(FinishWorkoutActivity.this, workout, workout.getUser());
                branchLinkContent.userEmail = workout.getUser().getEmail();
                branchLinkContent.workoutUniqueId = workout.getUniqueId();
                branchLinkContent.workoutObjectId = workout.getObjectId();
            }

            @Override
            public String getShareText(String branchLink, boolean textMessage) {
                return FormatterHelper.getBranchLinkMessageForWorkout(FinishWorkoutActivity.this, workout, workout.getUser(), branchLink, textMessage);
            }

            @Override
            public String getShareExtendedText(String branchLink, boolean textMessage) {
                return FormatterHelper.getBranchExtensiveMessageForWorkout(FinishWorkoutActivity.this, workout, workout.getUser(), branchLink, textMessage);
            }
        });
        shareSheet.show(getSupportFragmentManager(), "ShareSheet");
    }

    @Override
    public void initToolbar() {
        setSupportActionBar(toolbar);
        // The title is cleared, so the subtitle and card carry the text. The navigation click uses
        // the same prepareFinishView path as back.
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(view -> {
            presenter.prepareFinishView();
        });

        // Rebuilds the options menu now that the toolbar is the action bar, so the share item gets
        // inflated.
        invalidateOptionsMenu();
    }

    @Override
    public void initWorkoutCard(Workout workout, User user) {
        // Clearing first keeps exactly one card if this is called again, and that card stays child
        // 0 for animateCard.
        cardView.removeAllViews();
        CompactWorkoutCard workoutCard = new CompactWorkoutCard(this, user, workout);
        cardView.addView(workoutCard);
        cardView.setOnClickListener(v -> {
            WorkoutDetailActivity.openWithoutPerformAgainButton(this, UniquenessHelper.getCombinedIdForWorkout(workout));
        });
    }
    
    @Override
    public void onBackPressed() {
        UIUtil.hideKeyboard(this);
        presenter.prepareFinishView();
    }

    @Override
    public void updateLastSync() {
        SharedPreferencesHelper.setLastSyncTimestamp(this);
    }

    @Override
    public void showToastShort(int message) {
        UIUtil.showToastShort(this, getString(message));
    }

    @Override
    public void initTitle(int mostWeeklyWorkouts, int workoutsPerWeekGoal, SimpleArrayMap<String, List<Workout>> workoutsCompletedOnWeek, int totalWorkouts) {
        String goalSuccessMessage = WorkoutHelper
                .getSuccessMessageForWorkoutsPerWeekGoal(this, mostWeeklyWorkouts, workoutsPerWeekGoal, workoutsCompletedOnWeek);

        // 2002: weekly goal reached, 2001: workout finished
        if (goalSuccessMessage != null) {
            setResult(2002);
            setSubtitle(goalSuccessMessage);
        } else {
            setResult(2001);
            final String workoutMessage = getString(R.string.finish_workout__workout_complete, totalWorkouts);
            setSubtitle(workoutMessage);
        }
    }
}
