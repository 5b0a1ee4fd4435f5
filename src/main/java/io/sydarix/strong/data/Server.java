/*
 * Uploads workouts and image files to the Parse backend and reports each outcome through a
 * ServerCallback. saveWorkout converts a Realm workout into a ParseWorkout and claims the shared
 * SyncWorker.syncingWorkouts flag so it cannot overlap a workout sync. It then saves in the
 * background, and on success writes the server object id back into Realm before releasing the
 * flag. saveImage uploads a file and hands back its URL, and each step is logged to logcat and
 * recorded as a Sentry breadcrumb.
 */
package io.sydarix.strong.data;

import android.util.Log;

import com.parse.ParseACL;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import io.realm.Realm;
import io.sentry.Sentry;
import io.sydarix.strong.data.models.parse.ParseWorkout;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.parsers.ParseParser;
import io.sydarix.strong.data.parsers.RealmParser;
import io.sydarix.strong.data.sync.SyncWorker;

import java.io.File;

public class Server {

    private static final String TAG = "Server";

    /**
     * Receives the result of an asynchronous save; onFailure may be given null when the save was
     * refused before reaching the server.
     */
    public interface ServerCallback<T> {

        void onSuccess(T result);

        void onFailure(ParseException e);
    }


    public static void saveWorkout(final Workout workout, final ServerCallback<Workout> serverCallback) {
        ParseUser parseUser = ParseUser.getCurrentUser();
        if (parseUser != null) {
            // Gives the current user an ACL owned by that user with public read access before the
            // workout is saved.
            ParseACL acl = new ParseACL(parseUser);
            acl.setPublicReadAccess(true);
            parseUser.setACL(acl);
        }

        try (Realm realm = Realm.getDefaultInstance()) {
            final ParseWorkout parseWorkout = ParseParser.parseWorkout(realm, workout, true, true);

            // A failed conversion reports failure with a null exception and returns before the
            // sync flag is touched.
            if (parseWorkout == null) {
                serverCallback.onFailure(null);
                return;
            }

            // Only one workout save/sync may run at a time.
            if (!SyncWorker.syncingWorkouts.compareAndSet(false, true)) {
                Sentry.addBreadcrumb("Skip saving ParseWorkout/Workout as a workout sync is already in progress.", TAG);
                // The flag still belongs to the save or sync that is running, so this path leaves
                // it set.
                serverCallback.onFailure(null);
                return;
            }

            log("saving workout");
            parseWorkout.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        // The Realm opened above is closed once saveWorkout returns, so the
                        // callback opens its own instance for this write.
                        try (Realm realm = Realm.getDefaultInstance()) {
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    RealmParser.setObjectIdAndMarkAsUpdated(parseWorkout, workout);
                                }
                            });
                            if (!workout.hasLocalChanges()) {
                                log("workout saved");
                            } else {
                                log("workout saved but marked as changed");
                            }
                        }
                        serverCallback.onSuccess(workout);

                    } else {
                        log("error when saving workout");
                        serverCallback.onFailure(e);
                        e.printStackTrace();
                    }
                    // Released after both success and failure, so a failed save does not block
                    // later saves or syncs.
                    SyncWorker.syncingWorkouts.set(false);
                }
            });
        }
    }

    public static void saveImage(File file, final ServerCallback<String> serverCallback) {

        final ParseFile parseFile = new ParseFile(file);

        log("saving image");
        parseFile.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    log("image saved");
                    // On success the callback receives the uploaded file's URL rather than the
                    // file itself.
                    serverCallback.onSuccess(parseFile.getUrl());
                } else {
                    log("error when saving image");
                    serverCallback.onFailure(e);
                    e.printStackTrace();
                }
            }
        });
    }

    private static void log(String message) {
        Log.d(TAG, message);
        Sentry.addBreadcrumb(message, TAG);
    }
}
