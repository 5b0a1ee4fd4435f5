/*
 * Downloads a shared workout from the Parse server, turns it into a temporary local workout and
 * lets the user start logging it, save it as a routine or discard it. Both public init methods run
 * the same query and differ only in the column they match on. The workout field stays null until
 * the download callback succeeds, so the later click handlers check it before acting. The user is
 * read once in the constructor and reused for every view and repository call.
 */
package io.sydarix.strong.share;

import android.content.Context;

import com.parse.ParseException;

import io.sentry.Sentry;
import io.sydarix.strong.analytics.Analytics;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.common.error.ErrorHelper;
import io.sydarix.strong.common.error.ParseErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.data.models.parse.ParseWorkout;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;

import java.util.List;

import javax.inject.Inject;

public class ReceivedWorkoutPresenter implements ReceivedWorkoutContract.Presenter {

    private final Context context;
    private final ReceivedWorkoutContract.View view;
    private final ReceivedWorkoutContract.Repository repository;
    /**
     * Set only by a successful download; null before that, or after a failed or empty query.
     */
    private Workout workout;
    /**
     * Fetched once at construction and not refreshed afterwards.
     */
    private User user;

    @Inject
    public ReceivedWorkoutPresenter(Context context,
                                    ReceivedWorkoutContract.View view,
                                    ReceivedWorkoutContract.Repository repository) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        user = repository.getUser();
    }

    @Override
    public void initSharedWorkoutByObjectId(String objectId) {
        // The string is the Parse column name that the repository passes to whereEqualTo.
        initSharedWorkout("objectId", objectId);
    }

    @Override
    public void initSharedWorkoutByUniqueId(String uniqueId) {
        initSharedWorkout("uniqueId", uniqueId);
    }

    private void initSharedWorkout(String key, String value) {
        // Shown before the asynchronous query starts; the callback hides it first, whatever the
        // outcome.
        view.showDownloadProgress("Downloading workout...");
        repository.queryWorkout(key, value, (List<ParseWorkout> parseWorkouts, ParseException e) -> {
            view.hideDownloadProgress();
            if (e == null) {
                // A null or empty result shows the not-found dialog; with several matches only the
                // first is used.
                if (parseWorkouts != null && parseWorkouts.size() > 0) {
                    ParseWorkout parseWorkout = parseWorkouts.get(0);
                    // The repository commits this conversion in a Realm transaction; from here on
                    // the click handlers have a workout to work with.
                    workout = repository.createTempWorkout(parseWorkout);
                    // A workout linked to a routine is shown through initRoutine, any other
                    // through initWorkout.
                    if(workout.getRoutine() != null)
                        view.initRoutine(workout, user);
                    else
                        view.initWorkout(workout, user);
                } else {
                    view.showCouldNotFindWorkoutDialog();
                }
            } else {
                Sentry.addBreadcrumb("Error when downloading shared workout: " + e.getCode() +
                        ",  " +
                        e.getMessage());
                // When ErrorHelper handles the exception itself it returns true and no second
                // error is shown.
                if (!ErrorHelper.handleParseException(context, e))
                    view.showError(new ParseErrorWrapper(RequestType.DOWNLOAD_SHARED_WORKOUT, e));

            }
        });
    }

    @Override
    public void onStartWorkoutClicked() {
        Workout workoutInProgress = repository.getWorkoutInProgress();

        // Both paths below run this runnable, so preparing the workout always comes before the
        // view starts logging it.
        Runnable startLogWorkout = () -> {
            repository.prepareShareWorkoutForLogging(user, workout);
            view.startLogWorkout(workout);
        };

        // With nothing in progress the shared workout starts at once; with a workout in progress
        // the user is asked first; without a downloaded workout nothing happens.
        if (workoutInProgress == null) {
            if(workout != null)
                startLogWorkout.run();
        } else if (workout != null) {
            // Prompt user about workout in progress that will be deleted.
            view.promptUserAboutWorkoutAlreadyInProgress(() -> {
                // The existing workout is deleted before the shared one is prepared and started.
                deleteWorkoutInProgress();
                startLogWorkout.run();
            });
        }
    }

    private void deleteWorkoutInProgress(){
        Analytics.logWorkoutCancel();
        repository.deleteWorkoutInProgress();
    }

    @Override
    public void onSaveAsRoutineClicked() {
        // The routine quota is checked first, so its error appears even before any workout has
        // been downloaded.
        if(!repository.canCreateNewRoutine()){
            view.showError(new DefaultErrorWrapper(RequestType.SAAS_CREATE_ROUTINE));
            return;
        }
        if(workout != null) {
            // The dialog is prefilled with the workout name; its result comes back through
            // onRoutineNameSet.
            view.showRoutineNameDialog(workout.getName());
        }
    }

    @Override
    public void onRoutineNameSet(String routineName) {
        // Reached from the name dialog, which only opens when a workout exists.
        repository.saveSharedWorkoutAsRoutine(workout, routineName);
        view.onSaveAsRoutineDone();
        Analytics.logNewRoutine("Shared Workout");
    }

    @Override
    public void onBackPressed() {
        // Leaving the screen removes the temporary workout; if the download never succeeded there
        // is nothing to delete.
        if(workout != null)
            repository.deleteWorkoutHard(workout);
    }
}
