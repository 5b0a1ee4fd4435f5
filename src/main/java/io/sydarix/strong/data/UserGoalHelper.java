/*
 * Reads and edits a user's goals, which are kept as one JSON object serialised into the user's
 * goals string. Each setter parses that string, changes one part and writes the whole object back,
 * so keys it does not touch are kept. Nutrient goals are mapped to and from the JSON by Nutrients,
 * while the workouts-per-week goal is a plain integer key.
 */
package io.sydarix.strong.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.main.profile.widgets.nutrition.Nutrients;

public final class UserGoalHelper {

    private static final String TAG = "UserGoalHelper";

    public static final String GOAL_NUTRITION_PROTEIN = "nutrition_protein";
    public static final String GOAL_NUTRITION_CARBS = "nutrition_carbs";
    public static final String GOAL_NUTRITION_FAT = "nutrition_fat";
    public static final String GOAL_WORKOUTS_PER_WEEK = "workouts_per_week";
    public static final String GOAL_EXERCISES = "exercises";

    public static Nutrients getNutrients(User user) {
        return getUserNutrients(user);
    }

    public static void setNutrients(Nutrients nutrients, User user) {
        JsonObject jsonObject = getJSON(user.getGoals());
        if (jsonObject != null) user.setGoals(nutrients.push(jsonObject).toString());
    }

    public static float getCalories(User user) {
        return getUserNutrients(user).getCalories();
    }

    public static void setCalories(float calories, User user) {
        // Loads the stored nutrients, lets bringUpCalories derive new ones for the given calories,
        // and saves those through setNutrients.
        Nutrients nutrients = getUserNutrients(user);

        setNutrients(nutrients.bringUpCalories(calories), user);
    }

    private static Nutrients getUserNutrients(User user) {
        JsonObject jsonObject = getJSON(user.getGoals());
        return jsonObject == null ? null : Nutrients.inflate(jsonObject);
    }

    public static int getWorkoutsPerWeek(User user) {
        JsonObject jsonObject = getJSON(user.getGoals());
        // A missing key yields 0, so a user who never set this goal reads as zero workouts per
        // week.
        return jsonObject == null || !jsonObject.has(GOAL_WORKOUTS_PER_WEEK) ? 0 : jsonObject.get(GOAL_WORKOUTS_PER_WEEK).getAsInt();
    }

    public static void setWorkoutsPerWeek(int workoutsPerWeek, User user) {
        JsonObject jsonObject = getJSON(user.getGoals());
        if (jsonObject != null) {
            user.setGoals(setProperty(GOAL_WORKOUTS_PER_WEEK, workoutsPerWeek, jsonObject).toString());
            // Besides rewriting the goals string, this setter flags the user as having local
            // changes.
            user.setHasLocalChanges(true);
        }
    }

    public static JsonObject getJSON(String s) {
        // Throws if the string parses to JSON that is not an object, for example an array.
        return new JsonParser().parse(s).getAsJsonObject();
    }

    /**
     * Each overload replaces any existing value of the property and returns the same object, so
     * calls can be chained before toString.
     */
    public static JsonObject setProperty(String property, String value, JsonObject jsonObject) {
        jsonObject.remove(property);
        jsonObject.addProperty(property, value);

        return jsonObject;
    }

    public static JsonObject setProperty(String property, Number value, JsonObject jsonObject) {
        jsonObject.remove(property);
        jsonObject.addProperty(property, value);

        return jsonObject;
    }

    public static JsonObject setProperty(String property, Boolean value, JsonObject jsonObject) {
        jsonObject.remove(property);
        jsonObject.addProperty(property, value);

        return jsonObject;
    }

    public static JsonObject setProperty(String property, Character value, JsonObject jsonObject) {
        jsonObject.remove(property);
        jsonObject.addProperty(property, value);

        return jsonObject;
    }

    public static JsonObject setProperty(String property, JsonElement value, JsonObject jsonObject) {
        jsonObject.remove(property);
        jsonObject.add(property, value);

        return jsonObject;
    }


    public @interface Property {
    }
}
