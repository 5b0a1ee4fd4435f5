/*
 * Shows the routines list as a RecyclerView created in code, acting as the view half of a
 * presenter contract. Row clicks, menu actions and drag reorders come from RoutinesListAdapter and
 * go straight to the presenter. The presenter then calls back into this fragment to push new rows,
 * open dialogs, start activities or show the share sheet. The host context must implement
 * Callback, which onAttach checks and onDetach clears; the presenter is injected in onAttach and
 * detached in onDetach. Show, hide and resume events update the host toolbar and tell the
 * presenter whether the list is visible.
 */
package io.sydarix.strong.main.routines;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.AndroidSupportInjection;

import io.sentry.Sentry;
import io.sydarix.strong.MarginItemDecoration;
import io.sydarix.strong.R;
import io.sydarix.strong.RecyclerComponent;
import io.sydarix.strong.common.BaseFragment;
import io.sydarix.strong.common.dialogs.AlertDialogFragment;
import io.sydarix.strong.common.dialogs.EditTextDialogFragment;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.common.error.ErrorHelper;
import io.sydarix.strong.common.error.ErrorWrapper;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.models.strong.StrongWorkout;
import io.sydarix.strong.log_workout.LogWorkoutActivity;
import io.sydarix.strong.main.routines.preview.WorkoutPreviewActivity;
import io.sydarix.strong.share.BranchLinkContent;
import io.sydarix.strong.share.ShareSheet;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.helpers.ImageHelper;
import io.sydarix.strong.util.helpers.ShareHelper;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Through RecyclerComponent it also hands out its RecyclerView, which is null until onViewCreated
 * has run.
 */
public class RoutinesFragment extends BaseFragment
        implements RoutinesContract.View, RecyclerComponent {

    /**
     * Set by RoutinesFragment_MembersInjector when onAttach calls AndroidSupportInjection.inject,
     * so it is null before attach.
     */
    @Inject RoutinesContract.Presenter presenter;

    /**
     * Whatever context the fragment attaches to must implement this, or onAttach throws; the
     * fragment passes the free-workout start, the toolbar setup and the in-progress prompt to it.
     */
    public interface Callback {
        void startNewFreeWorkout();
        void initRoutinesToolbar();
        void promptUserAboutWorkoutAlreadyInProgress(Runnable yesRunnable);
    }

    /**
     * Created in initRecyclerView, so it stays null until the view exists; isUIEmpty allows for
     * that.
     */
    private RoutinesListAdapter adapter;
    /**
     * Non-null only between onAttach and onDetach, so the methods that use it must not run outside
     * that window.
     */
    private Callback callback;
    private RecyclerView recyclerView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout file is used; onViewCreated casts the returned view back to RecyclerView, so
        // the root must stay a RecyclerView.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view;
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible is false while the fragment is hidden, so a resumed but hidden instance
        // reports false and leaves the host toolbar alone.
        presenter.onVisibilityChanged(isVisible());
        if (isVisible()) {
            callback.initRoutinesToolbar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Show and hide do not trigger onResume, so the toolbar and the presenter's visibility are
        // refreshed here as well.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            callback.initRoutinesToolbar();
        }
        presenter.onVisibilityChanged(!hidden);
    }

    /*
     * RECYCLER VIEW SETUP
     */
    void initRecyclerView() {
        // The adapter starts with an empty list; rows arrive only through setData, which diffs
        // against it. Each adapter event goes to the presenter unchanged, except that
        // onListItemClicked drops the position.
        adapter = new RoutinesListAdapter(getContext(), new ArrayList<RoutineListItem>(), new RoutinesListAdapter.Callback() {
            @Override
            public void onNewRoutineClicked() {
                presenter.onNewRoutineClick();
            }

            @Override
            public void onListItemClicked(Routine routine, int position) {
                presenter.onRoutineClicked(routine);
            }

            @Override
            public void onEditRoutineClicked(Routine routine, RoutinesListAdapter.RoutineViewHolder holder) {
                presenter.onEditRoutineClicked(routine, holder);
            }

            @Override
            public void onDuplicateRoutineClicked(Routine routine) {
                presenter.onDuplicateRoutineClicked(routine);
            }

            @Override
            public void onArchiveRoutineClicked(Routine routine) {
                presenter.onArchiveRoutineClicked(routine);
            }

            @Override
            public void onShareRoutineClicked(final Routine routine) {
                presenter.onShareRoutineClicked(routine);
            }

            @Override
            public void onDeleteRoutineClicked(final Routine routine) {
                presenter.onDeleteRoutineClicked(routine);
            }

            @Override
            public void onMove(List<RoutineListItem> orderedMyRoutines) {
                presenter.onMove(orderedMyRoutines);
            }

            @Override
            public void onRenameRoutineClicked(Routine routine) {
                presenter.onRenameRoutineClicked(routine);
            }
        });
        // ItemTouchHelper drives drag reordering through the adapter's onItemMove and onDrop; this
        // local variable hides the callback field.
        ReorderRoutineItemsCallback callback = new ReorderRoutineItemsCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MarginItemDecoration(getContext()));
    }
    
    /*
    * PROMPTS
     */
    @Override
    public void promptDeleteRoutine(final Routine routine) {
        // Deletion runs only on the positive button; both buttons dismiss the dialog.
        final AlertDialogFragment dialog = AlertDialogFragment.getInstance(
                getString(R.string.all__delete_routine),
                getString(R.string.all__delete_routine_message),
                getString(R.string.all__delete),
                getString(R.string.all__cancel),
                true
        );
        dialog.setButtonClickListener(new AlertDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                presenter.deleteRoutine(routine);
                dialog.dismiss();
            }
            @Override
            public void onNegativeButtonClicked() {
                dialog.dismiss();
            }
        });
        // The tag names the dialog in the fragment manager.
        dialog.show(getFragmentManager(), "deleteRoutineClicked");
    }


    @Override
    public void promptRenameRoutine(String routineName, final Action1<String> onPositive) {
        // Prefilled with the current name; the text the user enters goes to onPositive as typed,
        // before the dialog closes.
        final EditTextDialogFragment dialogFragment = EditTextDialogFragment.getInstance(
                getString(R.string.all__rename_routine),
                getString(R.string.all__save_as_routine_message),
                getString(R.string.all__ok),
                getString(R.string.all__cancel),
                routineName,
                true
        );
        dialogFragment.setButtonClickListener(new EditTextDialogFragment.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked(String newName) {
                onPositive.call(newName);
                dialogFragment.dismiss();
            }
            @Override
            public void onNegativeButtonClicked() {
                dialogFragment.dismiss();
            }
        });
        dialogFragment.show(getFragmentManager(), "renameRoutine");
    }

    /*
     * START WORKOUT
     */
    @Override
    public void startCreateNewRoutine() {
        // requireNonNull throws at once if the fragment is not attached; no workout is passed, so
        // only the NEW_ROUTINE state sets what the activity opens.
        Objects.requireNonNull(getContext()).startActivity(LogWorkoutActivity.getIntent((Context) getActivity(), (StrongWorkout) null, LogWorkoutState.NEW_ROUTINE));
    }

    @Override
    public void startNewFreeWorkout() {
        callback.startNewFreeWorkout();
    }


    @Override
    public void showWorkoutPreview(String workoutId) {
        // Started from the host activity, so the result arrives in the activity's onActivityResult
        // under request code 3001, not in this fragment.
        getActivity().startActivityForResult(WorkoutPreviewActivity.getIntent(getContext(), workoutId), 3001);
    }

    @Override
    public void promptUserAboutWorkoutAlreadyInProgress(Runnable yesRunnable) {
        callback.promptUserAboutWorkoutAlreadyInProgress(yesRunnable);
    }

    @Override
    public void startEditRoutine(Routine routine) {
        // Throws NullPointerException with this message when the routine has no template; the
        // activity gets the workout's combined id from UniquenessHelper, not the routine object.
        startActivity(LogWorkoutActivity.getIntent(
                getContext(),
                UniquenessHelper.getCombinedIdForWorkout(
                        Objects.requireNonNull(routine.getTemplateWorkout(), "Cannot start editing routine if template workout is null")
                ), LogWorkoutState.EDIT_ROUTINE
        ));
    }


    /*
     * SHARE SHEET
     */
    @Override
    public void showShareSheet(Routine routine, final String routineName, final String uniqueId) {
        final Workout workout = routine.getTemplateWorkout();
        // Without a template workout nothing is shown and no error is reported.
        if (workout != null) {
            // The routine card is inflated here and turned into an image by
            // ImageHelper.layoutToImage for the sheet.
            final View view = ShareHelper.createShareRoutineView(
                    getLayoutInflater(), routineName, presenter.getLastTimePerformedString(routine), routine.getTemplateWorkout().getSetGroups());
            Sentry.addBreadcrumb("Shows shareSheet to share routine.");

            final ShareSheet shareSheet = ShareSheet.getInstance(ShareSheet.ShareType.SHARE_ROUTINE, ImageHelper.layoutToImage(view));
            shareSheet.setCallback(new ShareSheet.Callback() {
                @Override
                public void onError(ErrorWrapper error) {
                    showError(error);
                }

                @Override
                public void syncObject(final ShareSheet.UploadCallback uploadCallback) {
                    // The workout is saved before the sheet uploads. On success uploadCallback is
                    // released; on failure the upload is cancelled, the sheet closes, and the
                    // error is shown unless ErrorHelper already handled the parse exception.
                    presenter.saveWorkout(workout, new ShareSheet.SaveWorkoutCallback() {
                        @Override
                        public void onSuccess() {
                            uploadCallback.uploaded();
                        }

                        @Override
                        public void onError(ErrorWrapper error) {
                            uploadCallback.canceled();
                            shareSheet.dismiss();
                            if (!ErrorHelper.handleParseException(getContext(), error.parseException)) {
                                showError(error);
                            }
                            Sentry.addBreadcrumb("Error when saving workout before share in MainActivity. RequestType: " + error.requestType.name());
                        }
                    });
                }

                @Override
                public String getUniqueId() {
                    return workout.getUniqueId();
                }

                @Override
                public void onCreateBranchLink(BranchLinkContent branchLinkContent) {
                    // Link fields come from the template workout; workoutObjectId can be null when
                    // the workout was never synced, as isObjectSynced shows.
                    branchLinkContent.title = workout.getName();
                    branchLinkContent.description = FormatterHelper.getBranchLinkDescriptionForRoutine(workout);
                    branchLinkContent.userEmail = workout.getUser().getEmail();
                    branchLinkContent.workoutUniqueId = workout.getUniqueId();
                    branchLinkContent.workoutObjectId = workout.getObjectId();
                }

                @Override
                public String getShareText(String channelValue, boolean userJustLoggedIn) {
                    return FormatterHelper.getBranchLinkMessageForRoutine(workout, channelValue, userJustLoggedIn);
                }

                @Override
                public String getShareExtendedText(String channelValue, boolean userJustLoggedIn) {
                    // Routines have no extended share text.
                    return null;
                }


                @Override
                public boolean isObjectSynced() {
                    // A workout counts as synced once it holds a server object id.
                    return workout.getObjectId() != null;
                }

                @Override
                public void onSuccess() {
                    shareSheet.dismiss();
                }
            });

            shareSheet.show(getFragmentManager(), "ShareSheet");
        }
    }


    /*
     * HELPERS
     */
    @Override
    public void setData(List<RoutineListItem> myRoutineList) {
        // Needs the adapter, so it only works after onViewCreated; the adapter diffs the new rows
        // against the current ones.
        adapter.updateRoutines(myRoutineList);
    }

    @Override
    public boolean isUIEmpty() {
        // A missing adapter, meaning the view is not created yet, counts as empty.
        return adapter == null || adapter.getItemCount() == 0;
    }

    /*
     * LIFECYCLE
     */
    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the presenter is set before any later lifecycle
        // step uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof Callback) {
            callback = (Callback) context;
        } else {
            // Fails fast when the host does not implement Callback, since later calls would
            // otherwise hit a null callback.
            throw new RuntimeException(context.toString()
                    + " must implement Routines.Callback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the callback drops the reference to the host; the presenter is detached so it
        // stops calling back into this view.
        callback = null;
        presenter.detach();
    }

    /*
     * RecyclerComponent
     */
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
