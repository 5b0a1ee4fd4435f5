/*
 * Holds a daily macro target as carbs, protein and fat amounts plus calories, at 4 kcal per gram
 * of carbs and protein and 9 per gram of fat. Instances are read from and written to a JsonObject,
 * or built from a calorie total and a Split of ratios. getSplit turns the amounts back into ratios
 * of the calories. bringUpCalories rescales the amounts to a new calorie total while keeping the
 * current ratios. The class is Serializable so it can travel as an Intent extra.
 */
package io.sydarix.strong.main.profile.widgets.nutrition;

import com.google.gson.JsonObject;

import io.sydarix.strong.data.UserGoalHelper;

import java.io.Serializable;

import unnamed.MacroValues;

public class Nutrients implements Serializable {
    /**
     * Amounts for the three macros. Calories are derived from them by calculateCalories, except in
     * the four-value constructor and setCalories.
     */
    private float carbs = 0.0f;
    private float protein =0.0f;
    private float fats = 0.0f;
    private float calories = 0.0f;

    public Nutrients() {
    }

    /**
     * Keys that are absent leave the matching amount at 0, so an empty object gives all zeros and
     * 0 calories. Calories are always recomputed from the three amounts that were read.
     */
    public static Nutrients inflate(JsonObject object) {
        Nutrients nutrients = new Nutrients();
        if (object.has("nutrition_carbs")) {
            nutrients.setCarbs(object.getAsJsonPrimitive("nutrition_carbs").getAsFloat());
        }
        if (object.has("nutrition_protein")) {
            nutrients.setProtein(object.getAsJsonPrimitive("nutrition_protein").getAsFloat());
        }
        if (object.has("nutrition_fat")) {
            nutrients.setFats(object.getAsJsonPrimitive("nutrition_fat").getAsFloat());
        }
        nutrients.calculateCalories();
        return nutrients;
    }

    /**
     * Converts each ratio of the total into an amount. For example, 2000 kcal with carbs 0.5,
     * protein 0.25 and fats 0.25 gives 250, 125 and about 55.6.
     */
    public static Nutrients inflate(float totalCalories, Split split) {
        return new Nutrients((totalCalories * split.getCarbs()) / 4,
                (totalCalories * split.getProtein()) / 4,(totalCalories * split.getFats()) / 9);
    }
    public Nutrients(float carbs, float protein, float fats) {
        this.setCarbs(carbs);
        this.setProtein(protein);
        this.setFats(fats);
        calculateCalories();
    }

    /**
     * Stores calories exactly as passed, without checking them against the three amounts.
     */
    public Nutrients(float carbs, float protein, float fats, float calories) {
        this.carbs = carbs;
        this.protein = protein;
        this.fats = fats;
        this.calories = calories;
    }

    /**
     * Writes only the three amounts. Calories are not stored, because inflate recomputes them on
     * read.
     */
    public JsonObject push(JsonObject object) {
        UserGoalHelper.setProperty("nutrition_carbs", carbs, object);
        UserGoalHelper.setProperty("nutrition_protein", protein, object);
        UserGoalHelper.setProperty("nutrition_fat", fats, object);
        return object;
    }

    /**
     * The order is carbs, protein, fats.
     */
    public float[] getAsFloatArray() {
        return new float[]{carbs, protein, fats};
    }

    public float getCarbs() {
        return carbs;
    }

    /**
     * The setters take boxed values so that a null becomes 0 instead of failing on unboxing.
     */
    public void setCarbs(Float carbs) {
        this.carbs = carbs == null ? 0 : carbs;
    }

    public float getProtein() {
        return protein;
    }

    public void setProtein(Float protein) {
        this.protein = protein == null ? 0 : protein;
    }

    public float getFats() {
        return fats;
    }

    public void setFats(Float fats) {
        this.fats = fats == null ? 0 : fats;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    /**
     * Keeps the current ratios but scales them to targetCalories. When the split reports isNull, a
     * 50/25/25 carbs/protein/fats split is used instead. For example, a target of 2000 gives 250
     * carbs, 125 protein and about 55.6 fat. This changes this object and returns it.
     */
    public Nutrients bringUpCalories(float targetCalories) {
        Split split = getSplit();
        if (split.isNull()) {
            split.setCarbs(0.5f);
            split.setProtein(0.25f);
            split.setFats(0.25f);
        }
        carbs = (targetCalories * split.getCarbs()) / 4.0f;
        protein = (targetCalories * split.getProtein()) / 4.0f;
        fats = (targetCalories * split.getFats()) / 9.0f;
        calories = targetCalories;
        return this;
    }

    /** The split as ratios of the calories, in the order MacroValues takes them. */
    public MacroValues getMacroRatio() {
        Split split = getSplit();
        return new MacroValues(split.getProtein(), split.getCarbs(), split.getFats());
    }

    /**
     * Each ratio is that macro's calories divided by the stored calories. For example, 250 carbs,
     * 125 protein and 55.6 fat at 2000 kcal gives 0.5, 0.25 and 0.25. With 0 calories the float
     * division produces NaN or infinite ratios, not an exception.
     */
    public Split getSplit() {
        return new Split((carbs * 4.0f) / calories,
                (protein * 4.0f) / calories, (fats * 9.0f) / calories);
    }

    public void calculateCalories() {
        this.calories = carbs * 4.0f + protein * 4.0f + fats * 9.0f;
    }

}
