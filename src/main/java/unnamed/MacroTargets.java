package unnamed;

import java.io.Serializable;

/**
 * Daily nutrition targets in grams of carbs, protein and fat, and the calories they make
 * (4 kcal per gram of carbs or protein, 9 per gram of fat). Bit 8 of mask leaves calories to be
 * worked out from the grams.
 */
public final class MacroTargets implements Serializable {
    public float carbs;
    public float protein;
    public float fat;
    public float calories;

    public MacroTargets(float carbs, float protein, float fat, float calories) {
        this.carbs = carbs;
        this.protein = protein;
        this.fat = fat;
        this.calories = calories;
    }

    public MacroTargets(float carbs, float protein, float fat, int mask) {
        this(carbs, protein, fat, (mask & 8) != 0 ? carbs * 4.0f + protein * 4.0f + fat * 9.0f : 0.0f);
    }

    /** Sets a new calorie total and scales the grams so that each keeps its share; with no calories yet the grams stay. */
    public final void update(float newCalories) {
        if (calories > 0.0f) {
            float scale = newCalories / calories;
            carbs *= scale;
            protein *= scale;
            fat *= scale;
        }
        calories = newCalories;
    }

    public final float carbs() {
        return carbs;
    }

    public final float protein() {
        return protein;
    }

    public final float fat() {
        return fat;
    }

    /** The names DailyMacroDialogActivity reads: the calories, and each macro's share of them. */
    public final float getCalories() {
        return calories;
    }

    public final MacroValues getMacroRatio() {
        return new MacroValues(protein * 4.0f / calories, carbs * 4.0f / calories, fat * 9.0f / calories);
    }

    /** The names NutrientProgressView reads: the calories, and its carbs, protein and fat bars. */
    public final float getTotal() {
        return calories;
    }

    public final float getPrimaryNutrient() {
        return carbs;
    }

    public final float getTertiaryNutrient() {
        return protein;
    }

    public final float getQuinaryNutrient() {
        return fat;
    }
}
