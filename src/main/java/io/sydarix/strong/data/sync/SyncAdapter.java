/*
 * Runs one sync between the local Realm database and the Parse backend, picking its steps from the
 * SyncType named in the request extras. Upload steps read rows flagged for syncing from RealmDB,
 * save them to Parse and then clear their local-change flag, while download steps query Parse and
 * pass the results to RealmParser inside Realm transactions. Every step returns early when RealmDB
 * has no user, and each one catches its own Parse and runtime errors, so a failure ends only that
 * step and the later steps still run. The shouldNotifyWhenDone flag is set for each request and
 * cleared by any ParseException, and it decides whether a sync-finished event is posted on the
 * main thread at the end.
 */
package io.sydarix.strong.data.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.crashlytics.android.Crashlytics;
import com.parse.ParseACL;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import io.realm.Realm;
import io.realm.RealmResults;
import io.sydarix.strong.common.error.ErrorHelper;
import io.sydarix.strong.common.services.UpdatePersonalRecordsService;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.parse.ParseMeasurement;
import io.sydarix.strong.data.models.parse.ParseRoutine;
import io.sydarix.strong.data.models.parse.ParseWorkout;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.parsers.ParseParser;
import io.sydarix.strong.data.parsers.RealmParser;

import java.util.Date;
import java.util.List;

public class SyncAdapter extends AbstractThreadedSyncAdapter {
    
    /**
     * Read from the request extras at the start of each sync. Any step that catches a
     * ParseException sets it to false, which suppresses the final notification for the whole sync.
     */
    private boolean shouldNotifyWhenDone;

    private RealmDB realmDB;


    /**
     * RealmDB is looked up once here and reused by every sync this adapter runs.
     */
    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        realmDB = RealmDB.getInstance();
    }
    

    /**
     * Only adds a log line before the default cancel handling of AbstractThreadedSyncAdapter.
     */
    @Override
    public void onSyncCanceled() {
        Crashlytics.log("Sync canceled");
        super.onSyncCanceled();
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient client,
                              SyncResult syncResult) {

        Realm realm = Realm.getDefaultInstance();

        // A missing key falls back to REGULAR_INCLUDED. A name that matches no SyncType constant
        // makes valueOf throw IllegalArgumentException before any step runs.
        String requestedSyncTypeName = extras.getString("key_sync_type");

        SyncType requestedSyncType = requestedSyncTypeName == null ? SyncType.REGULAR_INCLUDED
                : SyncType.valueOf(requestedSyncTypeName);

        // Set public read access
        ParseUser currentUser = ParseUser.getCurrentUser();
        // The ACL is changed only on the in-memory current user and reaches the server when that
        // user is saved, as uploadUser does. With nobody logged in, this is skipped.
        if (currentUser != null) {
            ParseACL parseACL = new ParseACL(currentUser);
            parseACL.setPublicReadAccess(true);
            currentUser.setACL(parseACL);
        }

        Crashlytics.log("About to start syncing");

        // Notification defaults to on when the extra is absent.
        shouldNotifyWhenDone = extras.getBoolean("key_sync_should_notify_when_done", true);

        // In each regular and login case the uploads run before the user downloads, so local edits
        // are sent first. REGULAR_EXCLUDED differs from REGULAR_INCLUDED only by leaving out the
        // two global downloads. LOGIN_OLD_USER leaves out syncUser, and LOGIN_NEW_USER fetches
        // only global data. Any other constant does nothing but still reaches the notification
        // below.
        switch (requestedSyncType) {

            /** UPLOADS **/
            case UPLOAD_USER:
                syncUser();
                break;
            case UPLOAD_MEASUREMENTS:
                uploadMeasurements();
                break;
            case UPLOAD_WORKOUTS:
                uploadWorkouts();
                break;
            case UPLOAD_WORKOUTS_AND_UPDATE_PR:
                uploadWorkoutsAndUpdatePersonalRecords();
                break;
            /** REGULAR SYNCS **/
            case REGULAR_EXCLUDED:
                uploadRoutines();
                uploadWorkouts();   // Rather than separately, this will also upload routines
                uploadMeasurements();
                syncUser();
                downloadWorkouts();
                downloadMeasurements();
                break;
            case REGULAR_INCLUDED:
                downloadGlobalExercises();
                downloadGlobalWorkouts();
                uploadRoutines();
                uploadWorkouts();   // Rather than separately, this will also upload routines
                uploadMeasurements();
                syncUser();
                downloadWorkouts();
                downloadMeasurements();
                break;
            case LOGIN_OLD_USER:
                // Download all data that's in the cloud
                // First, upload any changes
                // Then download. This will most likely get everything that needs to be downloaded
                downloadGlobalExercises();
                downloadGlobalWorkouts();
                uploadRoutines();
                uploadWorkouts();   // Rather than uploading separately, this will also upload routines
                uploadMeasurements();
                downloadWorkouts();
                downloadMeasurements();
                break;
            case LOGIN_NEW_USER:
                downloadGlobalExercises();
                downloadGlobalWorkouts();
                break;
            default:
                break;
        }

        // The Realm opened at the start stays open across all steps, which open and close their
        // own instances, and is closed here before the notification.
        realm.close();

        Crashlytics.log("Done syncing");

        // Tell the views to update
        if (shouldNotifyWhenDone) {
            notifyAboutDbChanges();
        }
    }

    /**
     * Saves each syncable routine to Parse one at a time and stores the returned objectId. This
     * happens only when every routine already has an objectId and the first of its workouts has no
     * local changes. Otherwise the routines are left for uploadWorkouts to carry along with their
     * workouts.
     */
    private void uploadRoutines() {
        if (realmDB.getUser() == null) {
            return;
        }

        RealmResults<Routine> routinesToBeUpdated = realmDB.getSyncableRoutines();

        // Check if the newest workout has been uploaded yet. If it's not, routines should be uploaded together
        // with workouts.
        boolean latestWorkoutsHaveNotBeenUploadedYet = false;
        for (Routine routine : routinesToBeUpdated) {
            // A routine with no objectId has never been uploaded. get(0) expects each syncable
            // routine to hold at least one workout.
            if (routine.getObjectId() == null || routine.getWorkouts().get(0).hasLocalChanges()) {
                latestWorkoutsHaveNotBeenUploadedYet = true;
                break;
            }
        }

        if (latestWorkoutsHaveNotBeenUploadedYet) {
            Crashlytics.log("uploadRoutines will leave the work to uploadWorkouts");
            return;
        }

        Realm realm = Realm.getDefaultInstance();

        try {
            Crashlytics.log("About to upload " + routinesToBeUpdated.size() + " routine(s).");

            // Walking from the end keeps the indices of unvisited routines valid if a routine
            // whose flag is cleared drops out of the live results. Each routine is saved and
            // marked in its own step, so a failure partway leaves the earlier ones marked as
            // uploaded and the rest for the next sync.
            for (int i = routinesToBeUpdated.size() - 1; i >= 0; i--) {
                final Routine routine = routinesToBeUpdated.get(i);

                final ParseRoutine parseRoutine = ParseParser.parseRoutine(routine);
                parseRoutine.save();

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        routine.setObjectId(parseRoutine.getObjectId());
                        routine.setHasLocalChanges(false);
                    }
                });
            }


        } catch (ParseException ex) {
            ErrorHelper.handleParseException(getContext(), ex);
            shouldNotifyWhenDone = false;
        } catch (RuntimeException ex) {
            Crashlytics.logException(ex);
        } finally {
            realm.close();
        }
    }

    /**
     * Starts UpdatePersonalRecordsService after uploadWorkouts returns, whether or not the upload
     * succeeded, since uploadWorkouts catches its own errors.
     */
    private void uploadWorkoutsAndUpdatePersonalRecords() {
        uploadWorkouts();

        Intent updatePRIntent = new Intent(getContext(), UpdatePersonalRecordsService.class);
        getContext().startService(updatePRIntent);
    }

    private void uploadMeasurements() {
        if (realmDB.getUser() == null) {
            return;
        }

        final List<Measurement> measurementList = realmDB.getSyncableMeasurements();

        List<ParseMeasurement> parseMeasurements = ParseParser.parseMeasurements(measurementList);

        // With nothing to upload, no request is made and no Realm instance is opened.
        if (parseMeasurements.size() > 0) {
            try {
                // All measurements are saved in one batch call. If it throws, no local flag is
                // cleared and every measurement stays syncable for the next run.
                ParseMeasurement.saveAll(parseMeasurements);

                // Each local measurement is paired with the first saved object that has the same
                // uniqueId, found by scanning the whole saved list, so the cost grows with the
                // product of the two list sizes. A local row with no match keeps its local-change
                // flag.
                for (int i = measurementList.size() - 1; i >= 0; i--) {
                    final Measurement editedMeasurement = measurementList.get(i);
                    Realm realm = Realm.getDefaultInstance();
                    try {

                    for (int k = parseMeasurements.size() - 1; k >= 0; k--) {
                        final ParseMeasurement parseMeasurement = parseMeasurements.get(k);

                        if (matchingMeasurements(editedMeasurement, parseMeasurement)) {
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // An objectId is filled in only for a measurement that had
                                    // none; existing ids are kept.
                                    if (editedMeasurement.getObjectId() == null) {
                                        editedMeasurement.setObjectId(parseMeasurement.getObjectId());
                                    }
                                    editedMeasurement.setHasLocalChanges(false);
                                }
                            });
                            break;
                        }
                    }

                    } finally {
                        realm.close();
                    }
                }

            } catch (ParseException ex) {
                ErrorHelper.handleParseException(getContext(), ex);
                shouldNotifyWhenDone = false;
            } catch (RuntimeException ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Saves every syncable workout in one batch call, then pairs each local workout with its saved
     * Parse copy through matchingWorkouts and passes the pair to
     * RealmParser.setObjectIdAndMarkAsUpdated. A workout left unmatched is not passed on.
     */
    private void uploadWorkouts() {
        if (realmDB.getUser() == null) {
            return;
        }

        RealmResults<Workout> syncableWorkouts = realmDB.getSyncableWorkouts();

        List<ParseWorkout> parseWorkouts = ParseParser.parseWorkouts(syncableWorkouts);

        if (parseWorkouts.size() > 0) {
            try {
                ParseWorkout.saveAll(parseWorkouts);

                // Backward iteration mirrors uploadRoutines and keeps unvisited indices valid if
                // updated workouts leave the live results.
                for (int i = syncableWorkouts.size() - 1; i >= 0; i--) {
                    final Workout workout = syncableWorkouts.get(i);

                    for (int k = parseWorkouts.size() - 1; k >= 0; k--) {
                        final ParseWorkout parseWorkout = parseWorkouts.get(k);

                        if (matchingWorkouts(workout, parseWorkout)) {
                            RealmParser.setObjectIdAndMarkAsUpdated(parseWorkout, workout);
                            break;
                        }
                    }
                }

            } catch (ParseException ex) {
                ErrorHelper.handleParseException(getContext(), ex);
                shouldNotifyWhenDone = false;
            } catch (RuntimeException ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    // Taking into account that objectId might be null (i.e. a new workout)
    private boolean matchingWorkouts(Workout localWorkout, ParseWorkout parseWorkout) {
        // Example: equal uniqueIds with a null local objectId match, as on a first upload. Equal
        // uniqueIds with local objectId "a" and Parse objectId "b" do not match, and different
        // uniqueIds never match.
        return localWorkout.getUniqueId().equals(parseWorkout.getUniqueId())
                && (localWorkout.getObjectId() == null
                || localWorkout.getObjectId().equals(parseWorkout.getObjectId()));
    }

    private boolean matchingMeasurements(Measurement localMeasurement, ParseMeasurement parseMeasurement) {
        // Unlike workouts, only uniqueId is compared, so objectIds play no part in matching
        // measurements.
        return localMeasurement.getUniqueId().equals(parseMeasurement.getUniqueId());
    }

    /**
     * A run either uploads or downloads the user, never both. Local changes win, and server data
     * is fetched only when there is nothing local to send.
     */
    private void syncUser() {
        User user = realmDB.getUser();
        if (user == null) {
            return;
        }

        if (user.isHasLocalChanges()) { // If user has local changes, then upload data to the server
            uploadUser(user);
        } else {
            downloadUser();
        }
    }

    private void uploadUser(@NonNull final User user) {
        // The return value is not kept. The save that follows writes ParseUser.getCurrentUser(),
        // and the local flag is cleared only after that save returns without an exception.
        ParseParser.parseUser(user);

        try {
            ParseUser.getCurrentUser().save();

            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    user.setHasLocalChanges(false);
                }
            });
            realm.close();

        } catch (ParseException ex) {
            ErrorHelper.handleParseException(getContext(), ex);
            shouldNotifyWhenDone = false;
        } catch (RuntimeException ex) {
            Crashlytics.logException(ex);
        }
    }

    private void downloadUser() {
        ParseUser currentUser = ParseUser.getCurrentUser();

        try {
            // The user here is Parse user type.
            ParseUser user = currentUser.fetch();
            // fetch reloads the current user's fields from the server, and the result is handed to
            // RealmDB to update or create the local user.
            realmDB.updateOrCreateUser(getContext(), user);

        } catch (ParseException ex) {
            ErrorHelper.handleParseException(getContext(), ex);
            shouldNotifyWhenDone = false;
        } catch (RuntimeException ex) {
            Crashlytics.logException(ex);
        }
    }

    private void downloadMeasurements() {
        final User user = realmDB.getUser();
        if (user == null) {
            return;
        }

        // Pages through the current user's measurements changed since the last full measurement
        // sync, at most 1000 per request. The stored timestamp moves forward only once the last
        // page has been written.
        ParseQuery<ParseMeasurement> query = ParseQuery.getQuery("ParseMeasurement");

        Realm realm = null;
        try {
            query.setLimit(1000)
                    .whereGreaterThan("updatedAt", user.getLastSyncedMeasurementsTimestamp())
                    .whereEqualTo("user", ParseUser.getCurrentUser());

            realm = Realm.getDefaultInstance();

            // Taken before the query runs, so rows changed while it runs are fetched next time.
            final Date syncStart = new Date();
            // The count fixes how many rows the loop expects. An empty page ends the loop early,
            // in which case the timestamp is left unchanged and the same rows are requested again
            // next time.
            final int numberOfMeasurements = query.count();

            for (int skip = 0; skip < numberOfMeasurements; ) {
                final List<ParseMeasurement> measurements = query.setSkip(skip).find();
                if (measurements.isEmpty()) {
                    break;
                }
                // Example: 2500 matching rows give pages at skip 0, 1000 and 2000 with sizes 1000,
                // 1000 and 500. finalSkip equals the count only on the third page, so only that
                // transaction can set the timestamp, and only if measurementsFromParseToRealm
                // returns true.
                final int finalSkip = skip + measurements.size();

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if (RealmParser.measurementsFromParseToRealm(realm, measurements, user)
                                && finalSkip == numberOfMeasurements) {
                            // Last update was with success even throughout all of the measurements
                            user.setLastSyncedMeasurementsTimestamp(syncStart);
                        }
                    }
                });

                skip += measurements.size();
            }
        } catch (ParseException ex) {
            ErrorHelper.handleParseException(getContext(), ex);
            shouldNotifyWhenDone = false;
        } catch (RuntimeException ex) {
            Crashlytics.logException(ex);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Uses the same paging scheme as downloadMeasurements, with the user's workout timestamp. The
     * include calls ask Parse to return the set groups with their exercises and both routine
     * pointers filled in with each workout.
     */
    private void downloadWorkouts() {
        final User user = realmDB.getUser();
        if (user == null) {
            return;
        }

        ParseQuery<ParseWorkout> query = ParseQuery.getQuery("ParseWorkout");

        try {
            query.setLimit(1000)
                    .whereGreaterThan("updatedAt", user.getLastSyncedTimestamp())
                    .whereEqualTo("user", ParseUser.getCurrentUser())
                    .include("parseSetGroups.parseExercise")
                    .include("parseRoutine")
                    .include("parseOriginRoutine");

            // Captured before the count for the same reason as syncStart in downloadMeasurements.
            final Date syncStart = new Date();
            final int numberOfWorkouts = query.count();
            Realm realm = Realm.getDefaultInstance();
            try {

            for (int skip = 0; skip < numberOfWorkouts; ) {
                final List<ParseWorkout> workouts = query.setSkip(skip).find();
                if (workouts.isEmpty()) {
                    break;
                }
                final int finalSkip = skip + workouts.size();

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if (RealmParser.workoutsFromParseToRealm(realm, workouts, user) && finalSkip == numberOfWorkouts) {
                            // Last update was with success even throughout all of the workouts
                            user.setLastSyncedTimestamp(syncStart);
                        }
                    }
                });

                skip += workouts.size();
            }

            } finally {
                realm.close();
            }

        } catch (ParseException ex) {
            ErrorHelper.handleParseException(getContext(), ex);
            shouldNotifyWhenDone = false;
        } catch (RuntimeException ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Fetches exercises marked global and owned by no user in one request capped at 1000, with no
     * paging and no timestamp filter, so every run fetches the whole set and writes it in one
     * transaction.
     */
    private void downloadGlobalExercises() {
        final User user = realmDB.getUser();
        if (user == null) {
            return;
        }
        
        ParseQuery query = ParseQuery.getQuery("ParseExercise");

        try {
            final List exercises = query
                    .whereEqualTo("isGlobal", true)
                    .whereDoesNotExist("user")
                    .setLimit(1000)
                    .find();

            Realm realm = Realm.getDefaultInstance();
            try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmParser.exercisesFromParseToRealm(realm, exercises, user);
                }
            });
            } finally {
                realm.close();
            }

        } catch (ParseException ex) {
            ErrorHelper.handleParseException(getContext(), ex);
            shouldNotifyWhenDone = false;
        } catch (RuntimeException ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Works like downloadGlobalExercises but for global workouts attached to a routine, including
     * their set groups with exercises and sets. The whole set is fetched on every run, capped at
     * 1000, and written by the same parser as user workouts.
     */
    private void downloadGlobalWorkouts() {
        final User user = realmDB.getUser();
        if (user == null) {
            return;
        }

        ParseQuery<ParseWorkout> query = ParseQuery.getQuery("ParseWorkout");

        try {
            final List<ParseWorkout> workouts = query
                    .setLimit(1000)
                    .whereEqualTo("isGlobal", true)
                    .whereExists("parseRoutine")
                    .whereDoesNotExist("user")
                    .include("parseSetGroups.parseExercise")
                    .include("parseSetGroups.parseSets")
                    .include("parseRoutine")
                    .find();

            Realm realm = Realm.getDefaultInstance();
            try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmParser.workoutsFromParseToRealm(realm, workouts, user);
                }
            });
            } finally {
                realm.close();
            }

        } catch (ParseException ex) {
            ErrorHelper.handleParseException(getContext(), ex);
            shouldNotifyWhenDone = false;
        } catch (RuntimeException ex) {
            Crashlytics.logException(ex);
        }
    }


    private void notifyAboutDbChanges() {
        // Handlers only work on threads that have a looper. This will send an update event to the activities that
        // are listening for changes.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The user check runs on the main thread when the message is handled, not when it
                // is posted, so if RealmDB has no user by then, no event is sent.
                if (realmDB.getUser() != null) {
                    realmDB.postSyncFinishedEvent();
                }
            }
        });
    }

}
