/*
 * Runs the screen for creating or editing an exercise, keeping one detached Exercise in memory
 * that every handler reads and edits. initUI must come first: it caches WorkManager and the label
 * arrays, picks NEW or EDIT state from whether combinedId is empty, loads or creates the exercise
 * and then sets up toolbar, fields and buttons. Field handlers change only the in-memory copy
 * until saveExercise writes it through the repository. Merging is two steps:
 * onTargetExerciseSelected loads the target and asks the view to confirm, then
 * onTransferExerciseDataConfirmed runs the merge and schedules a personal-records update.
 */
package io.sydarix.strong.main.exercises.new_exercise;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.WorkManager;

import io.sentry.Sentry;
import io.sydarix.strong.R;
import io.sydarix.strong.analytics.Analytics;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.common.services.UpdatePersonalRecordsWorker;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.main.exercises.BodyPartHelper;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;
import io.sydarix.strong.util.helpers.UniquenessHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewExercisePresenter implements NewExerciseContract.Presenter {

    private final NewExerciseContract.View view;
    private final NewExerciseContract.Repository repository;

    /**
     * Read once at construction and passed to createUnmanagedExercise, so a new exercise takes
     * this user as owner and copies its timer duration.
     */
    private User user;

    private String combinedId;
    /**
     * Detached copy from the repository; edits here reach storage only through saveExercise or the
     * repository's dispatch methods.
     */
    private Exercise exercise;

    /**
     * Indexed by dialog position: onCategoryChosen uses the chosen index directly to pick the
     * label.
     */
    private String[] categories;
    /**
     * Entry i labels flag i of the boolean arrays built by BodyPartHelper, which getBodyPartsText
     * relies on.
     */
    private String[] bodyPartTexts;

    private String name;
    private NewExerciseActivity.State state;

    /**
     * Set by onTargetExerciseSelected and reused when the merge is confirmed, so the target is not
     * loaded twice.
     */
    private Exercise targetExercise;
    private WorkManager workManager;

    @Inject
    public NewExercisePresenter(NewExerciseContract.View newExerciseActivityView, NewExerciseContract.Repository newExerciseActivityRepository) {
        view = newExerciseActivityView;
        repository = newExerciseActivityRepository;
        user = repository.getUser();
    }

    @Override
    public void initUI(Context context, String combinedId, String name) {
        // Cached for onTransferExerciseDataConfirmed, so a merge confirmed before initUI would
        // schedule with a null WorkManager.
        workManager = WorkManager.getInstance(context);
        this.bodyPartTexts = context.getResources().getStringArray(R.array.body_parts_with_none);
        this.categories = context.getResources().getStringArray(R.array.exercise_types);
        this.combinedId = combinedId;
        this.name = name;

        // An empty combinedId means nothing is stored yet, so the screen creates rather than
        // edits.
        if (UniquenessHelper.isEmpty(combinedId)) {
            // new exercise
            state = NewExerciseActivity.State.NEW_EXERCISE;
        } else {
            // existing exercise
            state = NewExerciseActivity.State.EDIT_EXERCISE;
        }

        // Must run before the init methods below, since each of them reads exercise.
        fetchData();

        initToolbar();
        initTextFields(context);
        initSaveButton();
        initMergeExercisesButton();
        initHideExerciseButton();
    }

    private void fetchData() {
        if (state == NewExerciseActivity.State.EDIT_EXERCISE) {
            // fetch requested exercise
            exercise = repository.getUnmanagedExercise(combinedId);
        } else {
            exercise = repository.createUnmanagedExercise(user);
            exercise.setName(name);
        }
    }

    @Override
    public Exercise saveExercise(Context context) {
        // Global exercises are read-only; initSaveButton hides the save button for them, and this
        // guard rejects a save that gets through anyway.
        if (exercise.isGlobal()) {
            throw new IllegalStateException("Must not apply changes to global exercise");
        }

        if (state == NewExerciseActivity.State.NEW_EXERCISE) {
            Analytics.logCreateExercise(context, exercise);
            // The repository creates new exercises hidden, so they become visible only once saved
            // here.
            exercise.setHidden(false); // set not hidden
        }
        repository.saveUnmanagedExercise(exercise);
        return exercise;
    }

    @Override
    public boolean isValid() {
        // Each check runs on its own, so a missing name and a missing category can both be flagged
        // at once; a new exercise keeps type -1 and fails until a category is picked.
        if (TextUtils.isEmpty(exercise.getName())) {
            view.setNameError(true);
        }

        if (exercise.getExerciseTypeValue() < 0) {
            view.showCategoryError();
        }

        return exercise.getName().length() > 0 && exercise.getExerciseTypeValue() >= 0;
    }

    private void initSaveButton() {
        if (exercise.isGlobal()) {
            // cannot edit global exercise
            view.hideSaveButton();
        } else {
            view.showSaveButton();
        }
    }

    private void initTextFields(Context context) {
        if (state == NewExerciseActivity.State.NEW_EXERCISE) {
            // start with empty fields (no predefined body part or exercise type)
            String bodypartNone = view.getString(R.string.bodyparts__none);
            view.setChosenBodyPartText(bodypartNone);
            view.setChosenCategoryText(bodypartNone);
            view.setExerciseName(exercise.getName(), false);
        } else {
            // Edit mode shows the stored values; getBodyPartsText shows only the first selected
            // body part.
            view.setChosenBodyPartText(getBodyPartsText(BodyPartHelper.getSelectedBodyParts(exercise.getBodyPartsValue())));
            view.setChosenCategoryText(ExerciseTypeHelper.getExerciseTypeName(context, exercise));

            // Global exercises lock name, body part and category; custom ones lock body part and
            // category but leave the name unlocked.
            if (exercise.isGlobal()) {
                // global exercise
                view.setExerciseName(exercise.getName(), false);
                view.lockBodyPart();
                view.lockCategory();
                view.lockName();
                view.setLockedExerciseFieldsText(view.getString(R.string.new_exercise__global_exercise_locked_info, exercise.getName()));
                view.hideKeyboard();
            } else {
                // custom exercise
                view.setExerciseName(exercise.getName(), true);
                view.lockCategory();
                view.lockBodyPart();
                view.setLockedExerciseFieldsText(view.getString(R.string.new_exercise__custom_exercise_locked_info));
            }
        }
    }

    private void initMergeExercisesButton() {
        view.setMergeExercisesButtonVisibility(this.state == NewExerciseActivity.State.EDIT_EXERCISE);
    }

    private void initHideExerciseButton() {
        // In NEW state neither hide nor restore button is touched, so their visibility stays as
        // the view left it.
        if (this.state == NewExerciseActivity.State.EDIT_EXERCISE) {
            if (exercise.isHidden()) {
                view.showRestoreButton(true);
                view.showHideButton(false);
            } else {
                view.showRestoreButton(false);
                view.showHideButton(true);
            }
        }
    }

    private void initToolbar() {
        if (state == NewExerciseActivity.State.NEW_EXERCISE) {
            view.initToolbar(R.drawable.ic_close_black);
            view.setToolbarTitle(R.string.new_exercise__title);
        } else {
            view.initToolbar(R.drawable.ic_arrow_back_black_24dp);
            view.setToolbarTitle(R.string.new_exercise__title_edit_exercise);
        }
    }

    @Override
    public void onExerciseNameChanged(String newName) {
        // Return before touching the name or clearing the error when the exercise reports itself
        // invalid.
        if (!exercise.isValid()) {
            return; // might be due to deletion of exercise
        }
        exercise.setName(newName);
        view.setNameError(false);
    }

    @Override
    public void onBodyPartClicked() {
        view.showBodyPartsDialog(bodyPartTexts, BodyPartHelper.getSelectedBodyParts(exercise.getBodyPartsValue()));
    }

    @Override
    public void onBodyPartsChosen(boolean[] chosenBodyParts) {
        setBodyPartValue(BodyPartHelper.createBodyPartValue(chosenBodyParts));
        view.setChosenBodyPartText(getBodyPartsText(chosenBodyParts));
    }

    @Override
    public void onCategoryClicked() {
        view.showCategoryDialog(categories, exercise.getExerciseTypeValue());
    }

    @Override
    public void onCategoryChosen(int chosenCategory) {
        // -1 means the dialog closed without a choice; otherwise the position is mapped to the
        // stored type value and the label comes from the same index in categories.
        if (chosenCategory != -1) {
            setExerciseTypeValue(ExerciseTypeHelper.mapPositionToExerciseType(chosenCategory));
            view.setChosenCategoryText(categories[chosenCategory]);
        }
    }

    @Override
    public void onTransferExerciseDataClicked() {
        view.startExerciseScreenForTransferExerciseData(exercise);
    }

    @Override
    public void onTargetExerciseSelected(String targetCombinedId, Context context) {
        targetExercise = repository.getUnmanagedExercise(targetCombinedId);

        // resolve icons of target and source exercise
        String objectId = targetExercise.getObjectId();
        // Icon is the drawable named "thu" plus the lowercased objectId; getIdentifier returns 0
        // if no such drawable exists, and a null objectId gives -1.
        int targetExerciseImageId = objectId == null ? -1 : context.getResources().getIdentifier("thu" + objectId.toLowerCase(),
                "drawable", context.getPackageName());
        objectId = exercise.getObjectId();
        int sourceExerciseImageId = objectId == null ? -1 : context.getResources().getIdentifier("thu" + exercise.getObjectId().toLowerCase(),
                "drawable", context.getPackageName());

        view.showConfirmTransferDialog(exercise.getName(), getNumberOfSets(exercise),
                targetExercise.getName(), getNumberOfSets(targetExercise), sourceExerciseImageId, targetExerciseImageId,
                targetCombinedId);
    }

    /**
     * Counts sets in groups whose workout is not global and that are not hidden; e.g. eligible
     * groups of 3 and 4 sets plus one hidden group of 5 give 7.
     */
    private int getNumberOfSets(Exercise exercise) {
        int numberOfSets = 0;

        List<SetGroup> setGroups = new ArrayList<>();
        for (SetGroup setGroup : exercise.getSetGroups()) {
            if (!setGroup.getWorkout().isGlobal() && !setGroup.isHidden()) {
                setGroups.add(setGroup);
            }
        }

        for (SetGroup setGroup : setGroups) {
            numberOfSets = numberOfSets + setGroup.getExerciseSets().size();
        }

        return numberOfSets;
    }

    @Override
    public void onTransferExerciseDataConfirmed(String targetCombinedId) {
        // do actual transfer

        if (targetExercise == null) {
            // onTargetExerciseSelected might not have been called
            targetExercise = repository.getUnmanagedExercise(targetCombinedId);
        }

        // Only error code 2 reaches the user, as a different-type message; other merge errors
        // surface only through the repository's Sentry report.
        repository.mergeExercises(exercise, targetExercise, e -> {
            // error code 2: exercises have different categories
            if (e.getErrorCode() == 2) {
                view.showError(new DefaultErrorWrapper(RequestType.MERGE_EXERCISES_DIFFERENT_TYPE));
            }
        });

        // update personal records
        UpdatePersonalRecordsWorker.schedule(workManager, false);
        Sentry.addBreadcrumb("Done merging from " + exercise.getName() + " to " + targetExercise.getName());
    }

    @Override
    public void onHideExerciseClicked() {
        view.showConfirmHideExerciseDialog(exercise.getName());
    }

    @Override
    public void dispatchHideExercise() {
        repository.dispatchHideExercise(exercise);
    }

    @Override
    public void onRestoreExerciseClicked() {
        repository.dispatchRestoreExercise(exercise);
        // The detached copy still says hidden after the restore, so it is reloaded; this re-reads
        // by combinedId only in EDIT state, the only state that shows the restore button.
        fetchData(); // re-fetch data

        // update UI (e.g. show hide button)
        initHideExerciseButton();
    }

    private void setExerciseTypeValue(int exerciseTypeValue) {
        exercise.setExerciseTypeValue(exerciseTypeValue);
    }

    private void setBodyPartValue(int bodyPartValue) {
        exercise.setBodyPartsValue(bodyPartValue);
    }

    /**
     * Returns the label of the first true flag, e.g. [false, true, true] gives bodyPartTexts[1];
     * an empty or all-false array gives "".
     */
    private String getBodyPartsText(boolean[] chosenBodyParts) {
        for (int i = 0; i < chosenBodyParts.length; i++) {
            if (chosenBodyParts[i]) {
                return bodyPartTexts[i];
            }
        }
        return ""; // no body part selected
    }
}
