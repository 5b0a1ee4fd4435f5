/*
 * Uploads workouts to Google Fit as weightlifting sessions and removes or replaces them there;
 * nothing is downloaded. Each upload creates a session with a fresh random identifier plus one
 * activity-segment data point spanning the workout, and on success stores that identifier on the
 * workout. Update and delete both locate the session again through the stored identifier in
 * deleteWorkoutSession, so they skip a workout that has none. All remote calls block for up to one
 * minute, and all local writes run as transactions on the constructor's Realm.
 */
package io.sydarix.strong.common.google_fit;

import android.content.Context;
import android.support.annotation.NonNull;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessActivities;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResult;

import io.realm.Realm;
import io.realm.RealmList;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.Workout;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class GoogleFitWorkouts implements GoogleFitHelperContract<Workout> {

    private final Realm realm;
    private final GoogleApiClient googleApiClient;
    private final RealmDB realmDB;

    public GoogleFitWorkouts(Realm realm, GoogleApiClient googleApiClient, RealmDB realmDB) {
        this.realm = realm;
        this.realmDB = realmDB;
        this.googleApiClient = googleApiClient;
    }

    @Override
    public void downloadAll() {
        // Workouts are not downloaded from Google Fit.
    }

    @Override
    public void saveAll() {
        RealmList<Workout> workoutsNotYetSavedToGoogleFit = realmDB.getNotSavedToGoogleFitWorkouts();
        for (Workout workout : workoutsNotYetSavedToGoogleFit) {
            // Dates are corrected before upload because both the session and its data point are
            // built from the start and completion dates.
            workout.fixDatesIfInvalid(realm);
            saveWorkoutSession(workout);
        }

        if (workoutsNotYetSavedToGoogleFit.size() > 0) {
            Crashlytics.log("Done saving workouts to Google Fit");
        }
    }

    private Status saveWorkoutSession(@NonNull final Workout workout) {
        // A new identifier is generated on every call, so re-saving a workout gives it a new
        // session id; the id is stored on the workout only after the insert succeeds.
        final String workoutUUID = UUID.randomUUID().toString();
        Session workoutSession = createWorkoutSession(workoutUUID, workout);
        // The data source uses the application context obtained through the Facebook SDK, because
        // this class holds no Context of its own.
        DataSet dataSet = createDataSet(workout, createWorkoutDataSource(FacebookSdk.getApplicationContext()));

        SessionInsertRequest sessionInsertRequest = new SessionInsertRequest.Builder()
                .setSession(workoutSession)
                .addDataSet(dataSet)
                .build();

        // The session and its activity data set are inserted together in one blocking request of
        // up to one minute.
        Status status = Fitness.SessionsApi.insertSession(googleApiClient, sessionInsertRequest).await(1, TimeUnit.MINUTES);

        if (status.isSuccess()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Storing the identifier is what lets update and delete find this session
                    // later; the workout is also flagged as locally changed.
                    workout.setGoogleFitUUID(workoutUUID);
                    workout.setHasLocalChanges(true);
                }
            });
        } else {
            Crashlytics.log("Workout failed being saved to Google Fit. Cause: " + status.getStatusMessage());
        }

        return status;
    }

    @Override
    public void updateData(final Workout workout) {
        Status status = deleteWorkoutSession(workout);

        // Update means delete and then reinsert. The re-upload happens only when a delete status
        // came back successful, so a workout with no stored id, or whose session is not found, is
        // left unchanged in Google Fit.
        if (status != null && status.isSuccess()) {
            Crashlytics.log("Session was deleted from Google Fit");
            saveWorkoutSession(workout);
        } else {
            Crashlytics.log("Session failed to be deleted from Google Fit");
        }
    }

    @Override
    public void deleteData() {

        RealmList<Workout> workoutsToBeDeleted = realmDB.getDeletableGoogleFitWorkouts();
        for (final Workout workout : workoutsToBeDeleted) {
            Status status = deleteWorkoutSession(workout);
            // After a successful delete the stored id is cleared and the workout is flagged as
            // changed; on failure or a null status the id is kept.
            if (status != null && status.isSuccess()) {
                Crashlytics.log("Deleted workoutSession");
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        workout.setGoogleFitUUID(null);
                        workout.setHasLocalChanges(true);
                    }
                });
            } else {
                Crashlytics.log("Failed to delete workoutSession");
            }
        }
    }


    /**
     * Returns null when the workout has no id, when no session with that id is found in the window
     * from one year ago to now, or when the returned session's id differs; otherwise it returns
     * the status of the delete.
     */
    private Status deleteWorkoutSession(@NonNull Workout workout) {
        if (workout.getGoogleFitUUID() == null) {
            return null;
        }

        Status status = null;

        // Prepare timing: search the last year
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        long endTime = cal.getTimeInMillis();
        // The search window reaches back one calendar year from the current instant, and the same
        // bounds are reused for the delete below.
        cal.add(Calendar.YEAR, -1);
        long startTime = cal.getTimeInMillis();

        SessionReadRequest readRequest = new SessionReadRequest.Builder()
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                .setSessionId(workout.getGoogleFitUUID())
                .build();

        com.google.android.gms.common.api.PendingResult<SessionReadResult> pendingResult = Fitness.SessionsApi.readSession(googleApiClient, readRequest);
        SessionReadResult sessionReadResult = pendingResult.await(1, TimeUnit.MINUTES);

        List<Session> sessions = sessionReadResult.getSessions();
        if (sessions.size() > 0) {

            Session session = sessions.get(0);

            // Double check if we really got the right session.
            if (session.getIdentifier().equals(workout.getGoogleFitUUID())) {
                // Removes this session together with all of its data inside the window, including
                // the activity segment inserted with it.
                DataDeleteRequest deleteRequest = new DataDeleteRequest.Builder()
                        .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                        .deleteAllData()
                        .addSession(session)
                        .build();

                status = Fitness.HistoryApi.deleteData(googleApiClient, deleteRequest).await(1, TimeUnit.MINUTES);
            }
        }

        return status;
    }

    private Session createWorkoutSession(String workoutSessionUUID, Workout workout) {
        // The session spans the workout's start to completion date, is named after the workout and
        // tagged as weightlifting; the identifier passed in is what deleteWorkoutSession later
        // searches for.
        return new Session.Builder()
                .setName(workout.getName())
                .setIdentifier(workoutSessionUUID)
                .setActivity(FitnessActivities.WEIGHTLIFTING)
                .setStartTime(workout.getStartDate().getTime(), TimeUnit.MILLISECONDS)
                .setEndTime(workout.getCompletionDate().getTime(), TimeUnit.MILLISECONDS)
                .build();
    }

    private DataSource createWorkoutDataSource(Context context) {

        return new DataSource.Builder()
                .setAppPackageName(context)
                .setDataType(DataType.TYPE_ACTIVITY_SEGMENT)
                .setType(DataSource.TYPE_RAW)
                .build();
    }

    private DataSet createDataSet(Workout workout, DataSource dataSource) {
        DataSet dataSet = DataSet.create(dataSource);

        // One activity-segment point covers the same interval as the session, with the activity
        // set to weightlifting.
        DataPoint dataPoint = dataSet.createDataPoint().setTimeInterval(workout.getStartDate().getTime(), workout.getCompletionDate().getTime(), TimeUnit.MILLISECONDS);
        dataPoint.getValue(Field.FIELD_ACTIVITY).setActivity(FitnessActivities.WEIGHTLIFTING);

        dataSet.add(dataPoint);

        return dataSet;
    }
}
