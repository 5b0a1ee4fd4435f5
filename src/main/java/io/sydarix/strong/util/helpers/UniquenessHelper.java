/*
 * Builds combined identifiers for several model types as uniqueId + "," + objectId, and splits
 * them again. String concatenation writes a null id as the text "null", which is why isEmpty and
 * splitCombinedId treat that text as a missing id.
 */
package io.sydarix.strong.util.helpers;

import android.text.TextUtils;

import io.sydarix.strong.data.models.parse.ParseExercise;
import io.sydarix.strong.data.models.parse.ParseWorkout;
import io.sydarix.strong.data.models.realm.Exercise;
import io.sydarix.strong.data.models.realm.Routine;
import io.sydarix.strong.data.models.realm.SetGroup;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.data.models.strong.StrongExercise;
import io.sydarix.strong.data.models.strong.StrongRoutine;
import io.sydarix.strong.data.models.strong.StrongWorkout;

public class UniquenessHelper {

    /**
     * Example: uniqueId "abc" with a null objectId gives "abc,null".
     */
    public static String getCombinedIdForStrongExercise(StrongExercise object) {
        return object.getUniqueId() + "," + object.getObjectId();
    }

    public static String getCombinedIdForExercise(Exercise object) {
        return object.getUniqueId() + "," + object.getObjectId();
    }

    public static String getCombinedIdForParseExercise(ParseExercise object) {
        return object.getUniqueId() + "," + object.getObjectId();
    }

    public static String getCombinedIdForSetGroup(SetGroup object) {
        return object.getUniqueId() + "," + object.getObjectId();
    }

    public static String getCombinedIdForUser(User object) {
        return object.getUniqueId() + "," + object.getObjectId();
    }

    public static String getCombinedIdForWorkout(Workout object) {
        return object.getUniqueId() + "," + object.getObjectId();
    }

    /**
     * Reads the uniqueId and objectId fields directly, where the other builders call getters.
     */
    public static String getCombinedIdForStrongWorkout(StrongWorkout object) {
        return object.uniqueId + "," + object.objectId;
    }

    public static String getCombinedIdForRoutine(Routine object) {
        return object.getUniqueId() + "," + object.getObjectId();
    }

    public static String getCombinedIdForParseWorkout(ParseWorkout object) {
        return object.getUniqueId() + "," + object.getObjectId();
    }

    public static String getCombinedIdForStrongRoutine(StrongRoutine object) {
        return object.getUniqueId() + "," + object.getObjectId();
    }

    /**
     * True for null, for "" and for the literal text "null" produced when a null id was
     * concatenated.
     */
    public static boolean isEmpty(String id) {
        return TextUtils.isEmpty(id) || id.equals("null");
    }

    /**
     * Examples: "abc,xyz" gives {"abc", "xyz"}; "abc,null", "abc" and "abc," all give {"abc",
     * null}, since String.split drops trailing empty strings.
     */
    public static String[] splitCombinedId(String id) {
        String[] split = id.split(",");

        if (split.length == 1 || split[1].equals("null")) {
            return new String[]{split[0], null};
        }

        // Splits again to return both parts unchanged when the second part is real.
        return id.split(",");
    }

}
