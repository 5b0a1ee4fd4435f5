/*
 * Shows a routine's template workout as a list of set groups and lets the user start, edit,
 * rename, duplicate, archive, share or delete it. The activity acts as the passive view of
 * WorkoutPreviewContract. onCreate injects the presenter and wires the widgets, onResume reads the
 * routine id from the launching intent and asks the presenter to load it, and the presenter then
 * calls back into the show and prompt methods here. Menu items and the start button are forwarded
 * to the presenter. The results come back as dialogs, a share sheet, a new activity, or an id
 * handed to the launching activity through setResult.
 */
package io.sydarix.strong.main.routines.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import dagger.android.AndroidInjection;

import io.sentry.Sentry;
import io.sydarix.strong.R;
import io.sydarix.strong.common.BaseActivity;
import io.sydarix.strong.common.dialogs.AlertDialogFragment;
import io.sydarix.strong.common.dialogs.DialogHelper;
import io.sydarix.strong.common.dialogs.EditTextDialogFragment;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.error.ErrorHelper;
import io.sydarix.strong.common.error.ErrorWrapper;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.models.strong.StrongRoutine;
import io.sydarix.strong.data.models.strong.StrongSetGroup;
import io.sydarix.strong.data.models.strong.StrongWorkout;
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

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class WorkoutPreviewActivity extends BaseActivity implements WorkoutPreviewContract.View {

    /**
     * Extra key used twice: for the routine id in the launching intent, and for the combined
     * template id in the result intent built by onStartRoutine.
     */
    public static final String INTENT_ROUTINE_CID = "INTENT_ROUTINE_CID";

    /**
     * Set by AndroidInjection.inject in onCreate and null before that, so nothing may use it
     * earlier.
     */
    @Inject WorkoutPreviewContract.Presenter presenter;

    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    Toolbar toolbar;
    RecyclerView recyclerView;
    SetGroupAdapter adapter;
    Button button;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this screen in
     * the task, instead of stacking them on top of it.
     */
    public static Intent getIntent(Context context, String routineCid) {
        return new Intent(context, WorkoutPreviewActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(INTENT_ROUTINE_CID, routineCid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the presenter is already present when the
        // superclass's creation work runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routine_preview);

        appBarLayout = findViewById(R.id.toolbar_layout);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);
        button = findViewById(R.id.start_workout_button);

        // Making the toolbar the action bar is what lets onCreateOptionsMenu inflate the routine
        // menu into it.
        setSupportActionBar(toolbar);

        adapter = new SetGroupAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The header opens fully expanded, with the animation flag false so it does not animate on
        // entry.
        appBarLayout.setExpanded(true, false);

        // Back navigation only finishes the activity and sets no result, so the launching activity
        // receives RESULT_CANCELED.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        // The presenter decides whether to return the routine at once or to ask about a workout
        // that is already in progress.
        button.setOnClickListener(view -> {
            presenter.onStartRoutineClicked();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading happens in onResume rather than onCreate, so the routine is re-read and the
        // presenter's held routine is replaced each time the screen returns to the foreground.
        // Changes made while another screen was on top therefore show here.
        String routineCid = getIntent().getStringExtra(INTENT_ROUTINE_CID);
        presenter.initUI(routineCid);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Besides the activity title, the collapsing toolbar gets the text and is invalidated.
        // CollapsingToolbarHelper then redoes its multiline height setup so the header matches the
        // new title. This method is called both on load and after a rename.
        super.setTitle(title);
        collapsingToolbarLayout.setTitle(title);
        collapsingToolbarLayout.invalidate();
        CollapsingToolbarHelper.setupMultilineHeight(appBarLayout, collapsingToolbarLayout, toolbar);
    }

    @Override
    public void showList(List<StrongSetGroup> data, String lastPerformed) {
        // The adapter gets the new set groups and the last-performed text, and the whole list is
        // redrawn with notifyDataSetChanged rather than item-level updates.
        adapter.setData(this, data, lastPerformed);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEditRoutine(StrongWorkout workout) {
        // Editing happens in LogWorkoutActivity in EDIT_ROUTINE state. The preview finishes
        // immediately, so it is not left on the back stack showing the old contents.
        Intent intent = LogWorkoutActivity.getIntent(this, workout, LogWorkoutState.EDIT_ROUTINE);
        startActivity(intent);
        finish();
    }

    @Override
    public void showShareSheet(StrongRoutine strongRoutine, String workoutName, String setGroupSummary) {
        // Works from the Realm routine's template Workout, because its server objectId, unique id
        // and owner are needed. When there is no template the method returns without showing
        // anything.
        Workout workout = presenter.getRoutine(strongRoutine).getTemplateWorkout();
        if (workout == null) {
            return;
        }
        Sentry.addBreadcrumb("Shows shareSheet to share workout from WorkoutPreviewActivity.");

        // The shared image is laid out from the StrongRoutine's template set groups and the
        // last-performed text, then turned into a bitmap-backed view image by
        // ImageHelper.layoutToImage.
        View viewToRender = ShareHelper.createShareRoutineViewStrong(
                getLayoutInflater(),
                workoutName,
                presenter.getLastPerformedString(strongRoutine),
                strongRoutine.getTemplateWorkout().setGroups);
        ShareSheet shareSheet = ShareSheet.getInstance(ShareSheet.ShareType.SHARE_ROUTINE,
                ImageHelper.layoutToImage(viewToRender));
        // The callback lets the sheet find out whether the workout is on the server
        // (isObjectSynced) and have it saved there first (syncObject). It also fills the link
        // content and the share text. Each of these reads the Realm workout captured above.
        shareSheet.setCallback(new ShareSheet.Callback() {
            @Override
            public void onError(ErrorWrapper errorWrapper) {
                showError(errorWrapper);
            }

            @Override
            public void syncObject(ShareSheet.UploadCallback callback) {
                // Saving goes through the presenter to the server. Success reports uploaded to the
                // sheet. Failure reports canceled and closes the sheet.
                presenter.saveWorkout(workout, new ShareSheet.SaveWorkoutCallback() {
                    @Override
                    public void onSuccess() {
                        callback.uploaded();
                    }

                    @Override
                    public void onError(ErrorWrapper errorWrapper) {
                        callback.canceled();
                        shareSheet.dismiss();
                        // ErrorHelper gets the first chance at Parse-specific errors, and the
                        // generic error display is used only when it did not handle one. Either
                        // way a breadcrumb names the request type.
                        boolean handledParseException = ErrorHelper.handleParseException(WorkoutPreviewActivity.this, errorWrapper.parseException);
                        if (!handledParseException) {
                            showError(errorWrapper);
                        }
                        Sentry.addBreadcrumb("Error when saving workout before share in WorkoutPreviewActivity. RequestType: " + errorWrapper.requestType.name());
                    }
                });
            }

            @Override
            public void onSuccess() {
                shareSheet.dismiss();
            }

            @Override
            public boolean isObjectSynced() {
                // A null objectId means the workout has never been saved on the server, which is
                // the case in which syncObject is needed.
                return workout.getObjectId() != null;
            }

            @Override
            public String getUniqueId() {
                return workout.getUniqueId();
            }

            @Override
            public void onCreateBranchLink(BranchLinkContent content) {
                // Link metadata comes from the Realm workout: its name, a formatted description,
                // the owner's email, and both its local unique id and server objectId.
                content.title = workout.getName();
                content.description = FormatterHelper.getBranchLinkDescriptionForRoutine(workout);
                content.userEmail = workout.getUser().getEmail();
                content.workoutUniqueId = workout.getUniqueId();
                content.workoutObjectId = workout.getObjectId();
            }

            @Override
            public String getShareText(String link, boolean shortened) {
                return FormatterHelper.getBranchLinkMessageForRoutine(workout, link, shortened);
            }

            @Override
            public String getShareExtendedText(String link, boolean shortened) {
                // Routines supply no extended share text, so null is returned here.
                return null;
            }
        });
        shareSheet.show(getSupportFragmentManager(), "ShareSheet");
    }

    @Override
    public void showDeleteRoutine(StrongRoutine strongRoutine) {
        // The confirmation uses the delete and cancel strings. The positive button deletes through
        // the presenter, dismisses the dialog and finishes the screen, because the routine it
        // shows no longer exists.
        AlertDialogFragment dialog = AlertDialogFragment.getInstance(
                getString(R.string.all__delete_routine),
                getString(R.string.all__delete_routine_message),
                getString(R.string.all__delete),
                getString(R.string.all__cancel),
                true);
        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                presenter.onDeleteRoutine(strongRoutine);
                dialog.dismiss();
                finish();
            }

            @Override
            public void onNegativeButtonClicked() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "deleteRoutineClicked");
    }

    @Override
    public void onRenameRoutine(String currentName, Action1<String> newName) {
        // The dialog is prefilled with the current name. Confirming passes the typed text
        // unchanged to newName; this method does no empty-name check. Cancelling only dismisses,
        // so newName is never called.
        EditTextDialogFragment dialogFragment = EditTextDialogFragment.getInstance(
                getString(R.string.all__rename_routine),
                getString(R.string.all__save_as_routine_message),
                getString(R.string.all__ok),
                getString(R.string.all__cancel),
                currentName,
                true);
        dialogFragment.setButtonClickListener(new EditTextDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked(String name) {
                newName.call(name);
                dialogFragment.dismiss();
            }

            @Override
            public void onNegativeButtonClicked() {
                dialogFragment.dismiss();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "renameRoutine");
    }

    @Override
    public void onStartRoutine(StrongRoutine routine) {
        // The workout is not started here. The template's combined id is returned to the launching
        // activity as a RESULT_OK result under INTENT_ROUTINE_CID, and the preview closes.
        Intent ret = new Intent();
        ret.putExtra(INTENT_ROUTINE_CID, UniquenessHelper.getCombinedIdForStrongWorkout(routine.getTemplateWorkout()));
        setResult(RESULT_OK, ret);
        finish();
    }

    @Override
    public void promptUserAboutWorkoutAlreadyInProgress(Runnable onDelete) {
        // Confirming dismisses the dialog, runs onDelete and then shows a toast saying the
        // in-progress workout was deleted. With the presenter's startLogWorkout as onDelete, this
        // returns the routine as a result and finishes the screen. Cancelling changes nothing.
        AlertDialogFragment dialog = DialogHelper.getWorkoutAlreadyInProgressDialog(this);
        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                dialog.dismiss();
                onDelete.run();
                UIUtil.showToastShort(WorkoutPreviewActivity.this, getString(R.string.all__workout_in_progress_deleted));
            }

            @Override
            public void onNegativeButtonClicked() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "confirmCancelWorkoutPreview");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only when the presenter reports the loaded routine as neither
        // global nor archived. This reads the routine set by initUI, so it depends on onResume
        // having loaded it. Otherwise the options menu stays empty.
        if (presenter.shouldShowMenu()) {
            getMenuInflater().inflate(R.menu.menu_routine_list_item, menu);
            MenuUtil.applyTheme(this, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Duplicate and archive finish the screen as soon as the presenter returns. Edit finishes
        // through showEditRoutine and delete finishes only after confirmation. Rename and share
        // leave the screen open. Every selection still goes to super.
        if (item.getItemId() == R.id.pop_up_edit) {
            presenter.onEditRoutineClicked();
        } else if (item.getItemId() == R.id.pop_up_rename) {
            presenter.onRenameRoutineClicked();
        } else if (item.getItemId() == R.id.pop_up_duplicate) {
            presenter.onDuplicateRoutineClicked();
            finish();
        } else if (item.getItemId() == R.id.pop_up_archive) {
            presenter.onArchiveRoutineClicked();
            finish();
        } else if (item.getItemId() == R.id.pop_up_share) {
            presenter.onShareRoutineClicked();
        } else if (item.getItemId() == R.id.pop_up_delete) {
            presenter.onDeleteRoutineClicked();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
