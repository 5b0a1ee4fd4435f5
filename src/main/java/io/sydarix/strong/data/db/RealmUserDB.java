/*
 * Looks up the Realm user row that matches the logged-in Parse user, and copies Parse user data
 * into Realm through RealmParser inside a transaction. It also keeps a per-exercise bar choice as
 * "exerciseKey,barId" strings in that user's exerciseBars list. The bar methods all start from
 * getUser, so they need a current Parse user with a matching Realm row. A global exercise is keyed
 * by its objectId and any other exercise by its uniqueId.
 */
package io.sydarix.strong.data.db;

import android.content.Context;

import com.parse.ParseUser;

import io.realm.Realm;
import io.realm.RealmResults;
import io.sentry.Sentry;
import io.sydarix.strong.data.models.realm.Bar;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.parsers.RealmParser;
import io.sydarix.strong.util.ListUtil;

import java.util.List;

public class RealmUserDB {

    /**
     * Returns null, leaving a Sentry breadcrumb, when no Parse user is logged in or when no Realm
     * row has that objectId.
     */
    public User getUser() {
        ParseUser currentUser = ParseUser.getCurrentUser();
        if (currentUser == null) {
            Sentry.addBreadcrumb("CurrentParseUser is null");
            return null;
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            User user = realm.where(User.class).equalTo("objectId", currentUser.getObjectId()).findFirst();
            if (user == null) {
                Sentry.addBreadcrumb("Didn't find user");
            }
            return user;
        }
    }

    public RealmResults<User> getUsers() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Unlike getUser, this does not check for a missing Parse user, so a logged-in user is
            // a precondition.
            return realm.where(User.class).equalTo("objectId", ParseUser.getCurrentUser().getObjectId()).findAll();
        }
    }

    public void updateOrCreateUser(final Context context, final ParseUser parseUser) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(inRealm -> RealmParser.userFromParseToRealm(context, inRealm, parseUser));
        }
    }

    /**
     * Removing any old entry first keeps at most one entry per key, so "ex1,barA" is replaced by
     * "ex1,barB" rather than joined by it.
     */
    private static void addEntry(List<String> exerciseBars, String key, String id) {
        removeEntry(exerciseBars, key);
        exerciseBars.add(key + "," + id);
    }

    private static void removeEntry(List<String> exerciseBars, String key) {
        // Matching on the key plus a comma stops key "ex1" from matching "ex10,barX".
        String entryFound = ListUtil.first(exerciseBars, s -> (s != null && s.startsWith(key + ",")));
        if (entryFound != null) {
            exerciseBars.remove(entryFound);
        }
    }

    /**
     * A null bar changes nothing, so any existing mapping for the exercise is kept.
     */
    public void addExerciseBar(Exercise exercise, Bar bar) {
        String id = exercise.isGlobal() ? exercise.getObjectId() : exercise.getUniqueId();
        if (bar != null) {
            addEntry(getUser().getExerciseBars(), id, bar.getId());
        }
    }

    /**
     * Returns "" both for a null exercise and for an exercise with no saved bar.
     */
    public String getBarIdFromExercise(Exercise exercise) {
        if (exercise == null) {
            return "";
        }
        String id = exercise.isGlobal() ? exercise.getObjectId() : exercise.getUniqueId();
        List<String> exerciseBars = getUser().getExerciseBars();
        String entryFound = ListUtil.first(exerciseBars, s -> (s != null && s.startsWith(id + ",")));
        if (entryFound == null) {
            return "";
        }
        // The second comma-separated field is the bar id, for example "abc,bar7" gives "bar7".
        return entryFound.split(",")[1];
    }

    /**
     * The id must use the same key form as addExerciseBar: objectId for global exercises, uniqueId
     * otherwise.
     */
    public void removeExerciseBarByExerciseId(String id) {
        List<String> exerciseBars = getUser().getExerciseBars();
        String entryFound = ListUtil.first(exerciseBars, s -> (s != null && s.startsWith(id + ",")));
        if (entryFound != null) {
            exerciseBars.remove(entryFound);
        }
    }
}
