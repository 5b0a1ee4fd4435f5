/*
 * Handles menu item clicks for three owner types, chosen by the kind byte. Kind 0 forwards to a
 * FoldedCardView's action listener. Kind 1 opens a multi-choice dialog listing a
 * FullScreenChartActivity's workouts. Any other kind saves the exercise being edited in a
 * NewExerciseActivity. The target is stored as a KeyEvent.Callback and cast per kind, so the kind
 * must match the target's actual type. The save path checks the name, stops on a duplicate new
 * exercise, writes the updated Exercise, schedules work for pending media, then launches a
 * coroutine in the view model scope.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MenuItem;

import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.strong.media.VideoProcessingWorker;
import io.sydarix.strong.ui.fullscreen_charts.FullScreenChartActivity;
import io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.work.WorkManager;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final KeyEvent.Callback target;
    public final byte kind;

    public MenuItemClickHandler(KeyEvent.Callback callback, byte kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        List selection;
        boolean handled = true;
        byte kind = this.kind;
        // The shared empty list stands for "nothing selected" in kind 1 and for "no tracking" when
        // saving.
        List defaultList = CollectionsHolder.EMPTY;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0:
                FoldedCardView.ActionListener interactionListener = ((FoldedCardView) target).interactionListener;
                if (interactionListener != null) {
                    interactionListener.onAction();
                } else {
                    // Returning false when no listener is set lets normal menu handling continue.
                    handled = false;
                }
                return handled;
            case 1:
                FullScreenChartActivity fullScreenChartActivity = (FullScreenChartActivity) target;
                List points = fullScreenChartActivity.dataPoints;
                List selectedPoints = fullScreenChartActivity.selectedChartPoints;
                // A null selection leaves every item unchecked.
                if (selectedPoints != null) {
                    defaultList = selectedPoints;
                }
                String[] labels = new String[points.size()];
                int size = points.size();
                for (int i = 0; i < size; i++) {
                    labels[i] = ((Workout) points.get(i)).getName();
                }
                boolean[] checked = new boolean[points.size()];
                int size2 = points.size();
                for (int i = 0; i < size2; i++) {
                    // labels and checked line up with points by index; checked state uses
                    // contains, so it relies on Workout equality.
                    checked[i] = defaultList.contains(points.get(i));
                }
                AlertDialogBuilder alertDialogBuilder = new TintedMaterialDialog(fullScreenChartActivity, 0);
                alertDialogBuilder.setTitle(io.sydarix.strong.R.string.fullscreen_chart_multi_select_dialog_title);
                AlertDialogHandle dialogHandle = alertDialogBuilder.setPositiveButton(io.sydarix.strong.R.string.dialog_button_done, new CancelClickListener((byte) 0));
                ConfirmAlertParams alertParams = dialogHandle.params;
                alertParams.items = labels;
                // The listener receives the same points list, so a checked index maps back to its
                // Workout.
                ChartSelectionListener chartSelectionListener = new ChartSelectionListener(fullScreenChartActivity, points);
                alertParams.multiChoiceListener = chartSelectionListener;
                alertParams.checkedItems = checked;
                alertParams.isMultiChoice = true;
                dialogHandle.show();
                return true;
            default:
                NewExerciseActivity newExerciseActivity = (NewExerciseActivity) target;
                ExerciseEditViewModel viewModel = newExerciseActivity.getViewModel();
                WorkManager workManager = viewModel.preferences;
                ExerciseMeasurementRepository exerciseMeasurementRepository = viewModel.exerciseRepository;
                MutableStateFlow stateFlow = viewModel._state;
                EditState editState = (EditState) stateFlow.getValue();
                String name = editState.getName();
                ExerciseCategory equipment = editState.getPrimaryEquipment();
                // An empty name only publishes a copied state with the flag arguments false and
                // true, and nothing is saved; the click still counts as handled.
                if (name.length() == 0) {
                    stateFlow.setValue(EditState.copy(editState, null, null, null, null, null, false, true, null, null, 14335));
                    return true;
                }
                // Only a new exercise is checked for duplicates: the first Realm row with the same
                // cachedName and a category equal to the equipment enum name blocks the save and
                // sends event 2.
                if (editState.getMode() == ExerciseMode.NEW_EXERCISE) {
                    ExerciseRealm exerciseRealm = (ExerciseRealm) exerciseMeasurementRepository.realm.query(ServiceHolder.impl.getKClass(ExerciseRealm.class),
                            "cachedName == $0 AND category == $1", Arrays.copyOf(new Object[]{name, equipment.name()}, 2)).first().find();
                    if ((exerciseRealm != null ? AppUtils2.toExercise(exerciseRealm) : null) != null) {
                        viewModel.sendEvent((byte) 2);
                        return true;
                    }
                }
                Exercise exercise = viewModel.exercise;
                if (exercise == null) {
                    Objects2.throwUninitialized("exercise");
                    throw null;
                }
                // The entered name goes under the "custom" key next to the exercise's existing
                // names.
                Map names = MapCopyUtils.plus(exercise.name, new ObjectPair("custom", name));
                String description = editState.getPrompt();
                // An empty description is stored as null.
                int hasDescription = description.length() <= 0 ? 0 : 1;
                String descriptionOrNull = hasDescription != 0 ? description : null;
                Map singletonMap = Collections.singletonMap("custom", editState.getInstructions());
                List measurements = equipment.defaultFields();
                Present tracking = editState.getTracking();
                // With no tracking, the selection is the empty list.
                if (tracking != null) {
                    selection = Collections.singletonList(new TagWrapper((TagRef) tracking.getValue()));
                } else {
                    selection = defaultList;
                }
                // The copy takes the new names, instructions, default measurement fields,
                // selection and description.
                Exercise updated = Exercise.copy$default(exercise, names, singletonMap, false, measurements, selection, null, null, descriptionOrNull, 3481);
                // The exercise is written before the media scan, so it is saved whatever happens
                // with the media.
                ExerciseMeasurementRepository.insertArray(exerciseMeasurementRepository, new Exercise[]{updated});
                ArrayList pendingMedia = new ArrayList();
                for (Object obj : updated.media) {
                    MediaItem2 mediaItem = (MediaItem2) obj;
                    // Pending media means items that have a local path and are not yet uploaded.
                    if (mediaItem.localPath != null && !mediaItem.uploaded) {
                        pendingMedia.add(obj);
                    }
                }
                boolean hasVideo = false;
                if (!pendingMedia.isEmpty()) {
                    Iterator it = pendingMedia.iterator();
                    while (it.hasNext()) {
                        String mimeType = ((MediaItem2) it.next()).mimeType;
                        // One case-sensitive "video" match in a pending item's MIME type is
                        // enough.
                        if (mimeType != null && kotlin.text.StringsKt.contains(mimeType, "video", false)) {
                            hasVideo = true;
                            break;
                        }
                    }
                }
                if (hasVideo) {
                    androidx.work.OneTimeWorkRequest request = new androidx.work.OneTimeWorkRequest.Builder(VideoProcessingWorker.class).setBackoffCriteria(androidx.work.BackoffPolicy.EXPONENTIAL, 30L, java.util.concurrent.TimeUnit.SECONDS).build();
                    // With KEEP, a request is dropped if work named "video_processing" is already
                    // queued or running; failed runs retry with exponential backoff starting at 30
                    // seconds.
                    workManager.enqueueUniqueWork("video_processing", androidx.work.ExistingWorkPolicy.KEEP, request);
                } else if (!pendingMedia.isEmpty()) {
                    // Pending media with no video takes this path; with no pending media, no work
                    // is touched.
                    WorkManagerUtils.release(workManager);
                }
                // The flag is set before the coroutine is launched.
                viewModel.savingSucceeded = true;
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new StateCoroutine(viewModel, editState, null, (byte) 5), 3);
                return true;
        }
    }
}
