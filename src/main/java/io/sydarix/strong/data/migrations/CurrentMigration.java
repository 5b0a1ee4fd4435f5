/*
 * Upgrades a stored Realm database one schema step at a time, from the version it was saved with
 * up to the current one. Each block is guarded by oldVersion below a threshold, so a database
 * skips the steps it already has and runs every later step in ascending order; newVersion is never
 * read. Blocks add, rename or remove classes and fields through the dynamic schema. Many then fill
 * the new fields from existing rows with a transform or a query. Order matters inside a block too:
 * a value has to be copied out of a field before that field is removed or renamed.
 */
package io.sydarix.strong.data.migrations;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.parse.ParseUser;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.sentry.Sentry;
import io.sydarix.strong.common.enums.SizeUnit;
import io.sydarix.strong.main.profile.widgets.WidgetType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds no state of its own: every step reads and writes through the DynamicRealm passed in, using
 * class and field names as strings rather than typed model classes.
 */
public class CurrentMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Lookups by class name return the class schema that each block chains its edits on;
        // create adds a class that does not exist yet.
        RealmSchema schema = realm.getSchema();

        if (oldVersion < 1) {
            // New field timerVibrate, set to true for existing users
            schema.get("User")
                    .addField("timerVibrate", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setBoolean("timerVibrate", true);
                        }
                    });
        }

        if (oldVersion < 2) {
            // The list field must exist before the SetGroup transform below, because that
            // transform appends to it.
            schema.get("Exercise")
                    .addRealmListField("setGroups", schema.get("SetGroup"));

            schema.get("SetGroup")
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Precondition: every SetGroup already links to an exercise, and the
                            // new setGroups lists are filled only from these existing links.
                            DynamicRealmObject exercise = obj.get("exercise");
                            exercise.getList("setGroups").add(obj);
                        }
                    });

        }

        // Version 3 drops the primary key on PersistentNote, turns uniqueId into an indexed id,
        // and adds a link back to the owning User.
        if (oldVersion < 3) {
            schema.get("PersistentNote")
                    .removePrimaryKey()
                    .renameField("uniqueId", "id")
                    .addIndex("id")
                    .addRealmObjectField("user", schema.get("User"))
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // This does not use obj; for each note visited it walks all users and
                            // sets user on every note in their persistentNotes lists, so the
                            // outcome is the same whichever note triggers it. Notes that are in no
                            // user's list keep a null user.
                            RealmResults<DynamicRealmObject> users = realm.where("User").findAll();
                            for (DynamicRealmObject user : users) {
                                RealmList<DynamicRealmObject> persistentNotes = user.getList("persistentNotes");
                                for (DynamicRealmObject persistentNote : persistentNotes) {
                                    persistentNote.setObject("user", user);
                                }
                            }
                        }
                    });
        }

        // Version 4 adds the fields with Realm defaults: false, 0 and null for existing rows.
        if (oldVersion < 4) {
            schema.get("User")
                    .addField("connectedToGoogleFit", boolean.class)
                    .addField("lastSyncedWithGoogleFitTimeStamp", long.class);

            schema.get("Workout")
                    .addField("googleFitUUID", String.class, FieldAttribute.INDEXED);
        }

        if (oldVersion < 5) {
            RealmObjectSchema exerciseSet = schema.get("ExerciseSet");
            // Every change in version 5 is guarded by hasField, so the step also runs on a schema
            // that already has some of these fields. Old isPersonalRecord values are dropped, not
            // copied into personalRecords.
            if (exerciseSet.hasField("isPersonalRecord")) {
                exerciseSet.removeField("isPersonalRecord");
            }
            if (!exerciseSet.hasField("personalRecords"))
                exerciseSet.addField("personalRecords", String.class);
            RealmObjectSchema user = schema.get("User");
            if (!user.hasField("lastLaunchedBuild")) {
                user.addField("lastLaunchedBuild", int.class);
            }
        }

        // Same pattern as version 1: the column starts at false, then the transform sets it to
        // true for every existing User.
        if (oldVersion < 6) {
            schema.get("User")
                    .addField("neverSleep", boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setBoolean("neverSleep", true);
                        }
                    });
        }

        if (oldVersion < 7) {
            // Indexed id of the exercise this one originates from
            schema.get("Exercise")
                    .addField("originObjectId", String.class)
                    .addIndex("originObjectId");
        }

        // The goal starts at 0 for existing users; version 30 later moves this value into the
        // goals JSON and removes the field.
        if (oldVersion < 8) {
            schema.get("User")
                    .addField("workoutsPerWeekGoal", int.class);
        }

        if (oldVersion < 9) {
            schema.get("User")
                    .addField("firstWeekday", int.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Uses the device's default locale, so the stored first weekday
                            // depends on the device the migration runs on.
                            Calendar cal = Calendar.getInstance();
                            int weekday = cal.getFirstDayOfWeek();
                            // Calendar day constants run from SUNDAY = 1 to SATURDAY = 7, so a
                            // value of 0 or below falls back to Sunday.
                            if (weekday <= 0) {
                                weekday = Calendar.SUNDAY;
                            }
                            obj.setInt("firstWeekday", weekday);
                        }
                    });
        }

        // Version 10 leaves originRoutine null for all existing workouts; only the new boolean
        // user setting starts at false.
        if (oldVersion < 10) {
            schema.get("Workout")
                    .addRealmObjectField("originRoutine", schema.get("Routine"));

            schema.get("User")
                    .addField("previousSetFromSameRoutine", boolean.class);
        }

        if (oldVersion < 11) {
            schema.get("Routine")
                    .addField("isGlobal", boolean.class);

            // Go through the workouts and all workouts for global routines have isGlobal set to true
            RealmResults<DynamicRealmObject> workoutsGlobal = realm.where("Workout")
                    .equalTo("isGlobal", true)
                    .findAll();

            // Precondition: each workout flagged isGlobal has a non-null routine link, and that
            // routine is marked global. Routines reached by no such workout keep false.
            for (DynamicRealmObject workoutGlobal : workoutsGlobal) {
                // Get routine for that workout
                DynamicRealmObject routine = workoutGlobal.get("routine");
                routine.setBoolean("isGlobal", true);
            }

            // Add a list field for exercise weight unit values
            schema.get("User")
                    .addRealmListField("exerciseWeightUnitValues", String.class);
        }

        if (oldVersion < 12) {
            // Measurement is created without a primary key; objectId and uniqueId are plain
            // strings, and the user link is its only relation.
            schema.create("Measurement")
                    .addRealmObjectField("user", schema.get("User"))
                    .addField("objectId", String.class)
                    .addField("uniqueId", String.class)
                    .addField("isHidden", boolean.class)
                    .addField("isSavedToGoogleFit", boolean.class)
                    .addField("measurementTypeValue", int.class)
                    .addField("startDate", Date.class)
                    .addField("value", double.class)
                    .addField("hasLocalChanges", boolean.class)
                    .addField("loggedOutsideStrong", boolean.class);

            // Renaming keeps the stored Google Fit timestamps, which is why the transform below
            // has to overwrite them. The new lastSyncedMeasurementsTimestamp starts null.
            schema.get("User")
                    .addField("lastSyncedMeasurementsTimestamp", Date.class)
                    .addField("lengthUnitValue", int.class)
                    .renameField("lastSyncedWithGoogleFitTimeStamp", "lastGoogleFitSyncedMeasurementTimestamp")
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Reset the renamed timestamp
                            obj.set("lastGoogleFitSyncedMeasurementTimestamp", 0);
                            // Set the default length unit value to metric
                            obj.setInt("lengthUnitValue", SizeUnit.SIZE_METRIC.getValue());
                        }
                    });
        }

        if (oldVersion < 13) {
            // Migration to add Instructions field on Exercise
            schema.get("Exercise")
                    .addField("instructions", String.class);
        }

        if (oldVersion < 14) {
            // Adding bars and plates to realm
            schema.create("Bar")
                    .addRealmObjectField("user", schema.get("User"))
                    .addField("id", String.class)
                    .addField("index", int.class)
                    .addField("name", String.class)
                    .addField("kilograms", Double.class)
                    .addField("pounds", Double.class)
                    .addField("isDefault", boolean.class);

            // The old barTypeValue column is removed without its values being copied anywhere;
            // per-exercise bar choices start as an empty string list.
            schema.get("User")
                    .addRealmListField("exerciseBars", String.class)
                    .removeField("barTypeValue");

            // Plate gets no id or primary key; each plate is tied to its owner only through the
            // user link.
            schema.create("Plate")
                    .addRealmObjectField("user", schema.get("User"))
                    .addField("weight", double.class)
                    .addField("weightUnitValue", int.class)
                    .addField("isActive", boolean.class)
                    .addField("height", float.class)
                    .addField("width", float.class)
                    .addField("color", String.class);
        }

        // WarmUpFormula is keyed by uniqueId, so every formula created later needs a distinct id.
        if (oldVersion < 15) {
            // Warm-up formula: percentage of the weight and number of reps
            schema.create("WarmUpFormula")
                    .addField("uniqueId", String.class)
                    .addPrimaryKey("uniqueId")
                    .addRealmObjectField("user", schema.get("User"))
                    .addField("percentage", int.class)
                    .addField("reps", int.class);
        }

        // Purchase state for existing users starts empty: both dates null and the forever flag
        // false.
        if (oldVersion < 16) {
            schema.get("User")
                    .addField("proExpirationDate", Date.class)
                    .addField("mattExpirationDate", Date.class)
                    .addField("hasPurchasedPROForever", boolean.class);
        }

        if (oldVersion < 17) {
            schema.get("Workout").addField("bodyWeightKilograms", double.class);
        }

        // restTimerSound starts at 0 for every existing user.
        if (oldVersion < 18) {
            schema.get("User")
                    .addField("restTimerSound", int.class);
        }

        if (oldVersion < 19) {
            // Give each exercise set a new random id
            schema.get("ExerciseSet").transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(final DynamicRealmObject object) {
                    // Replaces whatever id each set had with a new random UUID, so an id saved
                    // elsewhere for a set will not equal the set's new id.
                    object.setString("id", UUID.randomUUID().toString());
                }
            });
        }

        if (oldVersion < 20) {
            // PersistentNote.id becomes exerciseId and the single note moves into a notes list;
            // SetGroup notes string is turned into a list of notes
            schema.get("PersistentNote")
                    .renameField("id", "exerciseId")
                    .addRealmListField("notes", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(final DynamicRealmObject object) {
                            // move from note to notes
                            object.getList("notes", String.class).add((String) object.get("note"));
                        }
                    }).removeField("note"); // Cleanup the old note field

            // notes changes type here, so it cannot be renamed in place: the values go into
            // tempNotes, the old string field is dropped, and tempNotes then takes the old name.
            schema.get("SetGroup")
                    .addRealmListField("tempNotes", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(final DynamicRealmObject object) {
                            String notes = object.getString("notes");
                            // A null or empty note gives an empty list rather than a list holding
                            // one blank entry.
                            if(!TextUtils.isEmpty(notes))
                                object.getList("tempNotes", String.class).add(notes);
                        }
                    }).removeField("notes").renameField("tempNotes", "notes");
        }

        // Adds a link from a SetGroup to another SetGroup; it is null for all existing rows.
        if (oldVersion < 21) {
            schema.get("SetGroup")
                    .addRealmObjectField("originSetGroup", schema.get("SetGroup"));
        }

        // Repeats the version 21 change behind a hasField guard, so a database that reached
        // version 21 without the field gets it, and any other database is left unchanged.
        if (oldVersion < 22) {
            RealmObjectSchema setGroup = schema.get("SetGroup");
            if(!setGroup.hasField("originSetGroup"))
                setGroup.addRealmObjectField("originSetGroup", schema.get("SetGroup"));
        }

        // No steps exist between versions 22 and 30, so any oldVersion below 30 runs this block.
        if(oldVersion < 30) {
            // Adding the objects for new widgets
            schema.create("Widget")
                    .addField("uniqueId", String.class)
                    .addPrimaryKey("uniqueId")
                    .addField("objectId", String.class)
                    .addIndex("objectId")
                    .addRealmObjectField("user", schema.get("User"))
                    .addField("type", String.class)
                    .addField("parameters", String.class)
                    .addField("index", int.class)
                    .addField("isHidden", boolean.class)
                    .addField("hasLocalChanges", boolean.class);

            // Adding a goals object, the workouts per week goal is saved inside the goals json

            RealmObjectSchema user = schema.get("User").addField("goals", String.class);

            // This must be first so the value from workoutsPerWeekGoal field is saved
            user.transform(obj -> {
                // Example: a stored goal of 3 becomes the goals string {"workouts_per_week":3}; a
                // goal of 0 is still written as 0.
                int workoutPerWeekGoal = obj.getInt("workoutsPerWeekGoal");

                JsonObject goalsJson = new JsonObject();
                goalsJson.addProperty("workouts_per_week", workoutPerWeekGoal);

                obj.setString("goals", goalsJson.toString());
            });
            // Removing the column loses nothing at this point, because the transform has already
            // copied every user's value into goals.
            user.removeField("workoutsPerWeekGoal");

            // Adding default widget for workouts per week for all users.

            RealmResults<DynamicRealmObject> users = realm.where("User").findAll();

            // Creates at most one default widget per user. Users who already own any widget,
            // matched through the user.objectId link path, are skipped, so running this loop again
            // would add no duplicates.
            for(DynamicRealmObject dUser : users) {
                // Check if it already exists
                long widgetCount = realm.where("Widget")
                        .equalTo("user.objectId", dUser.getString("objectId"))
                        .count();

                if(widgetCount == 0) {
                    // The two-argument createObject fills the primary key, which Widget requires;
                    // a random UUID gives each new widget its own key.
                    DynamicRealmObject widget = realm.createObject("Widget", UUID.randomUUID().toString());
                    widget.setObject("user", dUser);
                    widget.setString("type", WidgetType.WORKOUTS_PER_WEEK.name());
                    widget.setString("parameters", "{}");
                    widget.setInt("index", 0);
                    widget.setBoolean("isHidden", false);
                    // The widget starts as the first visible entry, index 0, with isHidden false.
                    widget.setBoolean("hasLocalChanges", true); // so it will be sent to the server
                }
            }
        }

        if(oldVersion < 32) {
            // Creation of primary key on ExerciseSet
            RealmObjectSchema exerciseSet = schema.get("ExerciseSet");
            // If ExerciseSet already has a primary key, the whole duplicate cleanup is skipped.
            if(!exerciseSet.hasPrimaryKey()) {
                // Before adding primary key, the existing exercise set duplicates must be removed
                List<DynamicRealmObject> exerciseSets = new ArrayList<>(realm.where("ExerciseSet").findAll());
                // Walks a copied list from the end and skips entries that are no longer valid,
                // because sets can be deleted while earlier duplicates are being processed.
                for(int i = exerciseSets.size()-1; i >= 0; i--) {
                    DynamicRealmObject eSet = exerciseSets.get(i);
                    if(!eSet.isValid()) continue;
                    // The result includes eSet itself, so a size of 1 means the id is unique and
                    // nothing changes.
                    RealmResults<DynamicRealmObject> eSetsOfId = realm.where("ExerciseSet")
                            .equalTo("id", eSet.getString("id")).findAll();

                    if(eSetsOfId.size() > 1) { // there are some duplicates
                        // Example: three sets share id A, and the setGroup's exerciseSets list
                        // holds the second. All three lose their setGroup, only the second gets it
                        // back, and the loop below deletes the first and third.
                        DynamicRealmObject setGroup = eSet.getObject("setGroup");
                        // Search this eSet inside the setGroup
                        if(setGroup != null) {
                            RealmList<DynamicRealmObject> allExerciseSetsEvenDeletedOnes = setGroup.getList("exerciseSets");
                            // findFirst picks the first match in the setGroup's own list, so when
                            // the list holds several copies, the earliest one is kept.
                            DynamicRealmObject originalESetWithSetGroup = (DynamicRealmObject) allExerciseSetsEvenDeletedOnes
                                                            .where()
                                                            .equalTo("id", eSet.getString("id"))
                                                            .findFirst();

                            // Remove the relationship between setGroup and eSet for all eSetsOfId
                            for (DynamicRealmObject dESet : eSetsOfId) {
                                dESet.setObject("setGroup", null);
                            }

                            // Set the setGroup back on the set found in the setGroup's list, or on this set if none is found
                            (originalESetWithSetGroup != null ? originalESetWithSetGroup : eSet).setObject("setGroup", setGroup);
                        }

                        // Deletes every copy with no setGroup. When eSet itself had no setGroup,
                        // the block above is skipped: every copy without a setGroup is deleted,
                        // eSet included, and copies that have a setGroup stay. Runs from the end
                        // so that deleting rows does not shift the indexes still to be visited.
                        for(int j = eSetsOfId.size()-1; j >= 0; j--) {
                            DynamicRealmObject dESet = eSetsOfId.get(j);
                            if(dESet.getObject("setGroup") == null)
                                dESet.deleteFromRealm();
                        }

                    }
                }
                // Runs only after the loop has removed the duplicates it found, because a primary
                // key cannot be added while rows share the same id.
                exerciseSet.addPrimaryKey("id");

            }
            // Adding a distance unit values list

            RealmObjectSchema user = schema.get("User");
            // Guarded so that a schema which already has the distance list keeps it unchanged.
            if(!user.hasField("exerciseDistanceUnitValues")) {
                user.addRealmListField("exerciseDistanceUnitValues", String.class);
            }

        }

        if(oldVersion < 33) {
            // Mark template workouts (no objectId, with a routine that has local changes) as
            // having local changes too

            RealmResults<DynamicRealmObject> templateWorkouts = realm.where("Workout")
                    .isNull("objectId")
                    .isNotNull("routine")
                    .equalTo("routine.hasLocalChanges", true)
                    .equalTo("hasLocalChanges", false)
                    .findAll();

            // Runs from the end, so if setting the flag drops a workout from these live results,
            // the indexes still to be visited are not affected. One breadcrumb is recorded for
            // each workout changed.
            for (int i = templateWorkouts.size() - 1; i >= 0; i--) {
                DynamicRealmObject templateWorkout = templateWorkouts.get(i);
                templateWorkout.setBoolean("hasLocalChanges", true);

                // Add bread crumb about this change
                Sentry.addBreadcrumb("Template workout got its hasLocalChanges set to true");
            }

        }

        // Version 38 removes this list again, so a database at version 33 or below adds it and
        // drops it in the same run.
        if(oldVersion < 34) {
            // Adding preferred pr values for exercises
            schema.get("User")
                    .addRealmListField("exercisePreferredPRTypesValues", String.class);
        }

        if(oldVersion < 35) {
            // Adding a last added date to exercises
            schema.get("Exercise")
                    .addField("lastAddedDate", Date.class);
        }

        // Each exercise gets warmupTimerDuration set to 0. Exercises whose timerDuration is 0 then
        // receive the general timer described below.
        if(oldVersion < 36) {

            schema.get("Exercise")
                    .addField("warmupTimerDuration", int.class);

            // Used when no Parse user is logged in, or when no local User row matches that user's
            // objectId.
            int generalTimerDuration = 120;

            // Only the currently logged-in Parse user's row is read, so every exercise with a zero
            // timer gets that one user's value.
            if(ParseUser.getCurrentUser() != null) {
                // Check if there is user data available in the Realm Database

                String userObjectId = ParseUser.getCurrentUser().getObjectId();
                DynamicRealmObject user = realm.where("User")
                        .equalTo("objectId", userObjectId)
                        .findFirst();

                if(user != null) {
                    // If present, get the timerDuration value and set it
                    generalTimerDuration = user.getInt("timerDuration");
                }
            }


            // Example: a stored user timerDuration of 90 sets every exercise with 0 to 90. A
            // stored value of 0 or below skips the update, so those exercises keep 0.
            if(generalTimerDuration > 0) {
                RealmResults<DynamicRealmObject> exercises = realm.where("Exercise")
                        .equalTo("timerDuration", 0)
                        .findAll();

                // Set all exercises with 0 to this value, just as initial values
                for(DynamicRealmObject exercise : exercises) {
                    exercise.set("timerDuration", generalTimerDuration);
                }
            }
        }

        // The fields use boxed Double, so existing sets start with no RPE (null) rather than 0.
        if(oldVersion < 37) {
            schema.get("ExerciseSet")
                    .addField("rpe", Double.class)
                    .addField("expectedRpe", Double.class);
        }

        if(oldVersion < 38) {
            // Cleaning the list field not needed any more
            schema.get("User")
                    .removeField("exercisePreferredPRTypesValues");
        }


        if(oldVersion < 39) {
            // The lambda can only capture effectively final locals, so the mutable counter lives
            // inside an AtomicInteger.
            AtomicInteger unnamedCount = new AtomicInteger(1);
            // Create Unnamed n. title for the exercises with null or empty name value
            schema.get("Exercise")
                    .transform(obj -> {
                        // isNull is checked first so getString is never called on a null name.
                        // Names are numbered in the order the transform visits exercises: the
                        // first empty one becomes "Unnamed n.1", the next "Unnamed n.2".
                        if (obj.isNull("name") || obj.getString("name").isEmpty()) {
                            obj.setString("name", "Unnamed n." + unnamedCount.getAndIncrement());
                        }
                    });
        }

        if(oldVersion < 40) {
            // Adding avatar field
            schema.get("User")
                    .addField("avatar", String.class);
        }

        // The stored SetGroup index values are discarded without being copied anywhere.
        if(oldVersion < 41) {
            // removing the field not needed anymore
            schema.get("SetGroup")
                    .removeField("index");
        }


        // statisticsDate starts null for every existing user.
        if(oldVersion < 42) {
            schema.get("User")
                    .addField("statisticsDate", Date.class);
        }

        if(oldVersion < 43) {
            // Remove hidden set groups from workouts
            schema.get("Workout").transform(workout -> {
                RealmList<DynamicRealmObject> setGroups = workout.getList("setGroups");
                // Hidden groups are collected first and removed after the loop, because removing
                // items from a list while iterating over it breaks the iteration.
                ArrayList<DynamicRealmObject> hiddenSetGroups = new ArrayList<>();
                for (DynamicRealmObject setGroup : setGroups) {
                    if(setGroup.getBoolean("isHidden")) {
                        hiddenSetGroups.add(setGroup);
                    }
                }
                // Removing items from a RealmList only unlinks them from this workout; the
                // SetGroup objects themselves stay in the database.
                setGroups.removeAll(hiddenSetGroups);
            });
        }

        // Existing workouts get a null timezoneId.
        if(oldVersion < 44) {
            // Adding a timezone id field to workouts
            schema.get("Workout")
                    .addField("timezoneId", String.class);
        }
    }
}
