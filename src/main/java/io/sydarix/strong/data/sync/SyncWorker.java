/*
 * Synchronizes the app's local Realm data (routines, workouts, widgets, measurements and the user
 * profile) with a Parse backend as a WorkManager worker. doWork reads the sync type and flags from
 * the input data, then sync runs a fixed sequence of upload and download steps chosen by that
 * type, and may afterwards post a sync-finished event on the main thread. A static lock lets only
 * one doWork sync at a time, and a static AtomicBoolean separately guards workout uploads. Most
 * steps hand a ParseException to ErrorHelper and turn off the finished event, while a
 * RuntimeException caused by InterruptedException is logged and swallowed and any other is
 * rethrown. Incremental downloads page through results and advance a per-user timestamp only after
 * the final page.
 */
package io.sydarix.strong.data.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.parse.ParseACL;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.sentry.Sentry;
import io.sydarix.strong.common.error.ErrorHelper;
import io.sydarix.strong.common.services.UpdatePersonalRecordsWorker;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.parse.ParseExercise;
import io.sydarix.strong.data.models.parse.ParseMeasurement;
import io.sydarix.strong.data.models.parse.ParseRoutine;
import io.sydarix.strong.data.models.parse.ParseWidget;
import io.sydarix.strong.data.models.parse.ParseWorkout;
import io.sydarix.strong.data.models.realm.Measurement;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Widget;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.parsers.ParseParser;
import io.sydarix.strong.data.parsers.RealmParser;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SyncWorker extends Worker {

  /**
   * Public and static, so it is shared by every worker and by any other code that reads it;
   * uploadWorkouts sets it while saving batches and clears it in its finally block.
   */
  public static final AtomicBoolean syncingWorkouts = new AtomicBoolean(false);
  /**
   * Shared by all SyncWorker instances; doWork uses tryLock, so a second concurrent run does not
   * wait for the first and returns without syncing.
   */
  private static final Lock lock = new ReentrantLock();
  /**
   * Assigned at the start of each doWork before any step reads it.
   */
  private RealmDB realmDB;
  /**
   * Starts from the input data, default true; a step that catches a ParseException sets it false
   * (the widget steps do not), which suppresses the finished event.
   */
  private boolean shouldNotifyWhenDone;
  /**
   * When true, the workout and measurement downloads drop their updatedAt filter and fetch every
   * row for the user.
   */
  private boolean syncSinceForever;

  public SyncWorker(Context context, WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @Override
  public Result doWork() {
    if (SyncWorker.lock.tryLock()) {
      try (Realm realm = Realm.getDefaultInstance()) {
        realmDB = RealmDB.getInstance();

        String typeValue = getInputData().getString("key_sync_type");
        // A missing key means REGULAR_INCLUDED; an unknown name makes valueOf throw, and that
        // exception leaves doWork after the finally block releases the lock.
        SyncType type = typeValue == null ? SyncType.REGULAR_INCLUDED : SyncType.valueOf(typeValue);
        log("type=" + typeValue);

        shouldNotifyWhenDone = getInputData().getBoolean("key_sync_should_notify_when_done", true);
        syncSinceForever = getInputData().getBoolean("manual_sync", false);
        if (syncSinceForever) {
          log("Sync with SinceForever flag");
        }

        sync(type);
        log("sync completed");

        if (shouldNotifyWhenDone) {
          notifyAboutDbChanges();
        }
      } finally {
        // Unlocking in finally keeps a step that throws from leaving the lock held, which would
        // turn every later run into a no-op.
        SyncWorker.lock.unlock();
      }
    } else {
      log("SyncWorker already busy");
    }

    return Result.success();
  }

  public void sync(SyncType type) {
    ParseUser user = ParseUser.getCurrentUser();
    if (user != null) {
      // Gives the current user an ACL with read and write access for that user only; this call
      // does not save it to the server.
      ParseACL acl = new ParseACL(user);
      user.setACL(acl);
    }

    switch (type) {
      // Uploads run before the matching downloads, so local edits reach the server before server
      // rows are written back. Because uploadRoutines runs before uploadWorkouts, a routine whose
      // workout is still dirty waits for a later sync.
      case REGULAR_INCLUDED:
        downloadGlobalExercises();
        downloadGlobalWorkouts();
        uploadRoutines();
        uploadWorkouts();
        downloadWorkouts();
        syncUser();
        uploadWidgets();
        downloadWidgets();
        uploadMeasurements();
        downloadMeasurements();
        break;
      // Same work as REGULAR_INCLUDED without the global exercise and workout downloads, and with
      // widgets handled before the user.
      case REGULAR_EXCLUDED:
        uploadRoutines();
        uploadWorkouts();
        downloadWorkouts();
        uploadWidgets();
        downloadWidgets();
        syncUser();
        uploadMeasurements();
        downloadMeasurements();
        break;
      case UPLOAD_WORKOUTS:
        uploadWorkouts();
        break;
      case UPLOAD_MEASUREMENTS:
        uploadMeasurements();
        break;
      case UPLOAD_USER:
        syncUser();
        break;
      case UPLOAD_WORKOUTS_AND_UPDATE_PR:
        uploadWorkoutsAndUpdatePersonalRecords();
        break;
      case UPLOAD_WIDGETS:
        uploadWidgets();
        break;
      // Only global content is fetched; like every step here, it returns at once if Realm has no
      // user.
      case LOGIN_NEW_USER:
        downloadGlobalExercises();
        downloadGlobalWorkouts();
        break;
      case LOGIN_OLD_USER:
        downloadGlobalExercises();
        downloadGlobalWorkouts();
        uploadRoutines();
        uploadWorkouts();
        downloadWorkouts();
        uploadWidgets();
        downloadWidgets();
        uploadMeasurements();
        downloadMeasurements();
        break;
    }
  }

  private void uploadRoutines() {
    User realmUser = realmDB.getUser();
    if (realmUser == null) {
      return;
    }

    RealmResults<Routine> routines = realmDB.getSyncableRoutines();
    log(routines.size() + " syncable routines");
    if (routines.isEmpty()) {
      return;
    }

    // skip routines if one has no object id or its workout still has local changes (upload workouts first)
    for (Routine routine : routines) {
      // Assumes every syncable routine has at least one workout. A single failing routine stops
      // the whole upload, not just that routine, because this is a return and not a continue.
      if (routine.getObjectId() == null || routine.getWorkouts().get(0).hasLocalChanges()) {
        log("skip syncable routines");
        return;
      }
    }

    try (Realm realm = Realm.getDefaultInstance()) {
      List<ParseRoutine> routinesToSave = ParseParser.parseRoutines(routines);
      // saveAll blocks on the network; if it throws, no routine is marked synced, so all of them
      // are sent again next run.
      ParseRoutine.saveAll(routinesToSave);
      // mark all routines as synced to prevent sending them another time
      realm.executeTransaction(r -> routines.setBoolean("hasLocalChanges", false));
      log("Routines: " + routinesToSave.size() + "/" + routinesToSave.size());
    } catch (ParseException error) {
      ErrorHelper.handleParseException(getApplicationContext(), error);
      shouldNotifyWhenDone = false;
    } catch (RuntimeException e) {
      // A RuntimeException whose cause is InterruptedException is treated as the worker being
      // stopped; it is logged and swallowed, and any other RuntimeException propagates out of
      // doWork.
      if (!(e.getCause() instanceof InterruptedException)) {
        throw e;
      } else {
        log("interrupted");
      }
    }
  }

  private void uploadWorkoutsAndUpdatePersonalRecords() {
    // The personal-records worker is scheduled after the upload whether or not the upload
    // succeeded.
    uploadWorkouts();
    WorkManager workManager = WorkManager.getInstance(getApplicationContext());
    UpdatePersonalRecordsWorker.schedule(workManager, true);
  }

  private void uploadMeasurements() {
    User realmUser = realmDB.getUser();
    if (realmUser == null) {
      return;
    }

    List<Measurement> measurements = realmDB.getSyncableMeasurements();
    List<ParseMeasurement> parseMeasurements = ParseParser.parseMeasurements(measurements);
    // Nothing is sent, and no Realm instance is opened, when the conversion yields no
    // measurements.
    if (parseMeasurements.size() > 0) {
      log("uploading measurements " + parseMeasurements.size());

      try (Realm realm = Realm.getDefaultInstance()) {
        ParseMeasurement.saveAll(parseMeasurements);

        // For each local measurement, finds the uploaded one with the same uniqueId, copies the
        // server objectId only if the local one had none, and clears its dirty flag, using one
        // transaction per match. For example, 3 local against 3 uploaded takes at most 9
        // comparisons. Going from the end means that if the list is a live result that drops
        // entries once they are marked synced, the indices still to visit are unaffected.
        for (int i = measurements.size() - 1; i >= 0; i--) {
          Measurement editedMeasurement = measurements.get(i);
          for (int j = parseMeasurements.size() - 1; j >= 0; j--) {
            ParseMeasurement parseMeasurement = parseMeasurements.get(j);
            if (matchingMeasurements(editedMeasurement, parseMeasurement)) {
              realm.executeTransaction(r -> {
                if (editedMeasurement.getObjectId() == null) {
                  editedMeasurement.setObjectId(parseMeasurement.getObjectId());
                }
                editedMeasurement.setHasLocalChanges(false);
              });
              break;
            }
          }
        }
      } catch (ParseException error) {
        ErrorHelper.handleParseException(getApplicationContext(), error);
        shouldNotifyWhenDone = false;
        log("ParseException: " + error.getCode());
      } catch (RuntimeException e) {
        if (!(e.getCause() instanceof InterruptedException)) {
          throw e;
        } else {
          log("interrupted");
        }
      }
    }
  }

  private void uploadWorkouts() {
    User realmUser = realmDB.getUser();
    if (realmUser == null) {
      return;
    }

    // An empty result returns before the Realm instance is opened or the upload flag is touched.
    RealmResults<Workout> workouts = realmDB.getSyncableWorkouts();
    if (workouts.isEmpty()) {
      return;
    }

    try (Realm realm = Realm.getDefaultInstance()) {
      List<ParseWorkout> dbWorkouts = ParseParser.parseWorkouts(realm, workouts);
      log(dbWorkouts.size() + " syncable workouts");

      // The conversion may yield nothing even when syncable workouts exist; that case returns
      // here, and the finally block still runs.
      if (dbWorkouts.isEmpty()) {
        return;
      }

      // Only one workout upload may run at a time.
      if (syncingWorkouts.compareAndSet(false, true)) {
        int length = dbWorkouts.size();
        // Saves in batches of BUFFER. For example, 23 workouts go as [0,10), [10,20), [20,23),
        // logged as 0/23, 10/23 and 20/23.
        for (int i = 0; i < length; i += SyncWorker.BUFFER) {
          List<ParseWorkout> step = dbWorkouts.subList(i, Math.min(i + SyncWorker.BUFFER, dbWorkouts.size()));
          int stepLength = step.size();
          log("Workouts: " + i + "/" + length + ". (" + stepLength + " in progress)");
          try {
            // A ParseException in one batch is handled, and the loop goes on to the next batch;
            // the failed batch keeps its dirty state for the next sync.
            ParseWorkout.saveAll(step);
            realm.executeTransaction(r -> {
              for (ParseWorkout object : step) {
                // Matches the uploaded object back to its local workout by uniqueId. If it is not
                // found, the thrown NullPointerException makes Realm cancel this batch's
                // transaction and rethrow, and the outer catch then rethrows it out of the worker.
                Workout w = workouts.where().equalTo("uniqueId", object.getUniqueId()).findFirst();
                if (w == null) {
                  throw new NullPointerException("workout is null during sync");
                }
                RealmParser.setObjectIdAndMarkAsUpdated(object, w);
                // the workout was changed again while it was being uploaded
                if (w.hasLocalChanges()) {
                  log("workout " + w.getUniqueId() + " marked as changed again");
                }
              }
            });
          } catch (ParseException error) {
            ErrorHelper.handleParseException(getApplicationContext(), error);
            shouldNotifyWhenDone = false;
            log("ParseException: " + error.getCode());
          }
        }
        // RealmResults is live, so workouts reflects the syncable query after the transactions
        // above, and any entry left in it is reported.
        if (workouts.size() > 0) {
          log("Some workouts were not synced");
        } else {
          log("Workouts synced.");
        }
      } else {
        log("Skip upload as a workout sync is already in progress.");
      }
    } catch (RuntimeException e) {
      if (!(e.getCause() instanceof InterruptedException)) {
        throw e;
      } else {
        log("interrupted");
      }
    } finally {
      // Mark the atomic boolean as not syncing.
      syncingWorkouts.set(false);
    }
  }

  // compares the measurements based on uniqueId
  private boolean matchingMeasurements(Measurement lhs, ParseMeasurement rhs) {
    // Calls equals on the local uniqueId, so a local measurement without a uniqueId throws here.
    return lhs.getUniqueId().equals(rhs.getUniqueId());
  }

  private void syncUser() {
    User realmUser = realmDB.getUser();
    if (realmUser == null) {
      return;
    }

    // Each run goes one way only: pending local changes are uploaded and nothing is fetched;
    // otherwise the server copy is fetched and written to Realm.
    if (realmUser.isHasLocalChanges()) {
      uploadUser(realmUser);
    } else {
      downloadUser();
    }
  }

  private void uploadUser(User realmUser) {
    try (Realm realm = Realm.getDefaultInstance()) {
      log("upload user");
      ParseParser.parseUser(realmUser).save();
      // The dirty flag is cleared only after save returns, so a failed save leaves the user
      // pending for the next run.
      realm.executeTransaction(r -> realmUser.setHasLocalChanges(false));
    } catch (ParseException error) {
      ErrorHelper.handleParseException(getApplicationContext(), error);
      shouldNotifyWhenDone = false;
      log("ParseException: " + error.getCode());
    } catch (RuntimeException e) {
      if (!(e.getCause() instanceof InterruptedException)) {
        throw e;
      } else {
        log("interrupted");
      }
    }
  }

  private void downloadUser() {
    final ParseUser parseUser = ParseUser.getCurrentUser();

    try {
      log("Download User");
      // fetch blocks and refreshes the current Parse user from the server before it is written
      // into Realm.
      ParseUser downloadedUser = parseUser.fetch();
      realmDB.updateOrCreateUser(getApplicationContext(), downloadedUser);
    } catch (ParseException error) {
      ErrorHelper.handleParseException(getApplicationContext(), error);
      shouldNotifyWhenDone = false;
      log("ParseException: " + error.getCode());
    } catch (RuntimeException e) {
      if (!(e.getCause() instanceof InterruptedException)) {
        throw e;
      } else {
        log("interrupted");
      }
    }
  }

  private void downloadMeasurements() {
    User realmUser = realmDB.getUser();
    if (realmUser == null) {
      return;
    }

    ParseQuery<ParseMeasurement> query = ParseQuery.getQuery("ParseMeasurement");

    try (Realm realm = Realm.getDefaultInstance()) {
      // Pages are at most 1000 rows and are restricted to the current user's measurements.
      query.setLimit(1000)
          .whereEqualTo("user", ParseUser.getCurrentUser());

      if (!syncSinceForever) {
        // Incremental mode fetches only rows updated strictly after the stored measurement
        // timestamp.
        query.whereGreaterThan("updatedAt", realmUser.getLastSyncedMeasurementsTimestamp());
      }

      // Taken before the query runs, so rows changed while it runs are fetched next time.
      Date syncStart = new Date();
      // Pages by skip, with i advancing by the rows actually returned. For example, with a count
      // of 2300, pages start at 0, 1000 and 2000 and return 1000, 1000 and 300 rows, so j is 1000,
      // 2000 and 2300. Only the last page, where j equals the count, can store the timestamp, and
      // only if the parser returns true. An empty page ends the loop early without advancing the
      // timestamp, and so does an overshoot past the count, which makes j unequal to it.
      int length = query.count();
      for (int i = 0; i < length; ) {
        query = query.setSkip(i);

        List<ParseMeasurement> results = query.find();
        int resultsSize = results.size();
        log("Downloading Measurements: " + i + "/" + length + " (" + resultsSize + " in progress)");
        if (resultsSize == 0) {
          break;
        }

        i += resultsSize;
        // An effectively final copy of i, so the lambda can read it.
        int j = i;
        // Each page is committed in its own transaction, so pages already written stay in Realm if
        // a later page fails.
        realm.executeTransaction(r -> {
          if (RealmParser.measurementsFromParseToRealm(r, results, realmUser) && j == length) {
            realmUser.setLastSyncedMeasurementsTimestamp(syncStart);
          }
        });
      }
    } catch (ParseException error) {
      ErrorHelper.handleParseException(getApplicationContext(), error);
      shouldNotifyWhenDone = false;
      log("ParseException: " + error.getCode());
    } catch (RuntimeException e) {
      if (!(e.getCause() instanceof InterruptedException)) {
        throw e;
      } else {
        log("interrupted");
      }
    }
  }

  private void downloadWorkouts() {
    User realmUser = realmDB.getUser();
    if (realmUser == null) {
      return;
    }

    ParseQuery<ParseWorkout> query = ParseQuery.getQuery("ParseWorkout");

    try (Realm realm = Realm.getDefaultInstance()) {
      // Each page holds at most 200 workouts; include makes the response carry the referenced set
      // groups, exercises and routines with each workout.
      query
          .setLimit(SyncWorker.WORKOUTS_DOWNLOAD_LIMIT)
          .whereEqualTo("user", ParseUser.getCurrentUser())
          .include("parseSetGroups.parseExercise")
          .include("parseRoutine")
          .include("parseOriginRoutine");

      if (!syncSinceForever) {
        query.whereGreaterThan("updatedAt", realmUser.getLastSyncedTimestamp());
      }

      // Taken before counting, and the filter uses strictly greater than, so workouts changed
      // while the download runs are fetched again next time.
      Date syncStart = new Date();
      // Uses the same skip paging and last-page timestamp rule as downloadMeasurements, storing
      // the workout timestamp instead.
      int length = query.count();
      for (int i = 0; i < length; ) {
        query = query.setSkip(i);

        List<ParseWorkout> results = query.find();
        int resultsSize = results.size();
        log("Download Workouts: " + i + "/" + length + ". (" + resultsSize + " in progress)");
        if (resultsSize == 0) {
          break;
        }

        i += resultsSize;
        int j = i;
        realm.executeTransaction(r -> {
          if (RealmParser.workoutsFromParseToRealm(r, results, realmUser) && j == length) {
            realmUser.setLastSyncedTimestamp(syncStart);
          }
        });
      }
    } catch (ParseException error) {
      ErrorHelper.handleParseException(getApplicationContext(), error);
      shouldNotifyWhenDone = false;
      log("ParseException: " + error.getCode());
    } catch (RuntimeException e) {
      if (!(e.getCause() instanceof InterruptedException)) {
        throw e;
      } else {
        log("interrupted");
      }
    }
  }

  private void uploadWidgets() {
    User realmUser = realmDB.getUser();
    if (realmUser == null) {
      return;
    }

    RealmResults<Widget> widgets = realmDB.getSyncableWidgets();
    if (widgets.isEmpty()) {
      return;
    }

    List<ParseWidget> widgetsToUpload = ParseParser.parseWidgets(widgets);
    if (widgetsToUpload.isEmpty()) {
      return;
    }

    // Unlike most other steps, a ParseException here does not turn off the sync-finished event.
    try (Realm realm = Realm.getDefaultInstance()) {
      log("Upload Widgets");
      ParseWidget.saveAll(widgetsToUpload);
      // All widgets in the result set are marked clean only after saveAll succeeds.
      realm.executeTransaction(r -> widgets.setBoolean("hasLocalChanges", false));
    } catch (ParseException error) {
      ErrorHelper.handleParseException(getApplicationContext(), error);
      log("ParseException: " + error.getCode());
    } catch (RuntimeException e) {
      if (!(e.getCause() instanceof InterruptedException)) {
        throw e;
      } else {
        log("interrupted");
      }
    }
  }

  private void downloadWidgets() {
    User realmUser = realmDB.getUser();
    if (realmUser == null) {
      return;
    }

    ParseQuery<ParseWidget> query = ParseQuery.getQuery("ParseWidget");

    log("Download Widgets");

    try (Realm realm = Realm.getDefaultInstance()) {
      // Fetches every widget of the current user in a single query, with no updatedAt filter and
      // no paging.
      List<ParseWidget> results = query.whereEqualTo("user", ParseUser.getCurrentUser()).find();
      realm.executeTransaction(r -> {
        List<Widget> realmWidgets = RealmParser.widgetsFromParseToRealm(results, realmUser);

        for (Widget widget : realmWidgets) {
          Widget storedWidget = r.where(Widget.class)
              .equalTo("uniqueId", widget.getUniqueId())
              .findFirst();
          // A server copy replaces the stored widget only if that widget is absent or has no
          // unsent local edits, so pending local changes are kept until they are uploaded.
          if (storedWidget == null || !storedWidget.hasLocalChanges()) {
            r.insertOrUpdate(widget);
          }
        }

        // With no widgets on the server, realmDB is asked to create a default widget, inside the
        // same transaction.
        if (results.size() == 0) {
          realmDB.createDefaultWidgetIfNeeded();
        }
      });
    } catch (ParseException error) {
      ErrorHelper.handleParseException(getApplicationContext(), error);
      log("ParseException: " + error.getCode());
    } catch (RuntimeException e) {
      if (!(e.getCause() instanceof InterruptedException)) {
        throw e;
      } else {
        log("interrupted");
      }
    }
  }

  private void downloadGlobalExercises() {
    User realmUser = realmDB.getUser();
    if (realmUser == null) {
      return;
    }

    ParseQuery<ParseExercise> query = ParseQuery.getQuery("ParseExercise");

    try (Realm realm = Realm.getDefaultInstance()) {
      // Fetches global exercises that have no owning user, as a single page of at most 1000 rows,
      // with no incremental filter, so every run fetches them again.
      List<ParseExercise> result = query
          .whereEqualTo("isGlobal", true)
          .whereDoesNotExist("user")
          .setLimit(1000)
          .find();

      realm.executeTransaction(r -> RealmParser.exercisesFromParseToRealm(r, result, realmUser));
    } catch (ParseException error) {
      ErrorHelper.handleParseException(getApplicationContext(), error);
      shouldNotifyWhenDone = false;
      log("ParseException: " + error.getCode());
    } catch (RuntimeException e) {
      if (!(e.getCause() instanceof InterruptedException)) {
        throw e;
      } else {
        log("interrupted");
      }
    }
  }

  private void downloadGlobalWorkouts() {
    User realmUser = realmDB.getUser();
    if (realmUser == null) {
      return;
    }

    ParseQuery<ParseWorkout> query = ParseQuery.getQuery("ParseWorkout");

    try (Realm realm = Realm.getDefaultInstance()) {
      // Fetches global workouts that belong to a routine and have no owning user, including their
      // set groups, sets, exercises and routine, as a single page of at most 1000 rows.
      List<ParseWorkout> result = query
          .setLimit(1000)
          .whereEqualTo("isGlobal", true)
          .whereExists("parseRoutine")
          .whereDoesNotExist("user")
          .include("parseSetGroups.parseExercise")
          .include("parseSetGroups.parseSets")
          .include("parseRoutine")
          .find();

      realm.executeTransaction(r -> RealmParser.workoutsFromParseToRealm(r, result, realmUser));
    } catch (ParseException error) {
      ErrorHelper.handleParseException(getApplicationContext(), error);
      shouldNotifyWhenDone = false;
      log("ParseException: " + error.getCode());
    } catch (RuntimeException e) {
      if (!(e.getCause() instanceof InterruptedException)) {
        throw e;
      } else {
        log("interrupted");
      }
    }
  }

  private void notifyAboutDbChanges() {
    // The event is posted to the main looper and runs later, possibly after doWork has returned;
    // the user is read again on the main thread, and no event is posted if that user is gone.
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(() -> {
      User user = realmDB.getUser();
      if (user != null) {
        realmDB.postSyncFinishedEvent();
      }
    });
  }

  private static void log(String message) {
    // Each message goes to logcat and is also recorded as a Sentry breadcrumb under the same
    // category.
    Log.d("SyncWorker", message);
    Sentry.addBreadcrumb(message, "SyncWorker");
  }

  private static void log(String message, Throwable throwable) {
    // Besides the breadcrumb, this overload prints the stack trace and reports the throwable to
    // Sentry as its own event.
    throwable.printStackTrace();
    Sentry.captureException(throwable);
    Log.d("SyncWorker", message, throwable);
    Sentry.addBreadcrumb(message + " - " + throwable.getMessage(), "SyncWorker");
  }

  /**
   * The number of workouts saved per saveAll call in uploadWorkouts.
   */
  private static final int BUFFER = 10;
  /**
   * The page size for incremental workout downloads; measurements and global content use 1000
   * instead.
   */
  private static final int WORKOUTS_DOWNLOAD_LIMIT = 200;
}
