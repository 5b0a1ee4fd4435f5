package io.sydarix.strong.main.profile.widgets.nutrition;

import java.util.Locale;

/**
 * Shares of the daily calories coming from carbs, protein and fats, e.g. 0.5, 0.25 and 0.25.
 */
public class Split {
    private float carbs;
    private float protein;
    private float fats;

    public Split(float carbs, float protein, float fats) {
        this.carbs = carbs;
        this.protein = protein;
        this.fats = fats;
    }

    /**
     * True when no split can be read from the values, e.g. when it was computed from zero
     * calories and every share came out NaN.
     */
    public boolean isNull() {
        return Float.isNaN(carbs) || Float.isNaN(protein) || Float.isNaN(fats)
                || (carbs == 0 && protein == 0 && fats == 0);
    }

    public float getCarbs() {
        return carbs;
    }

    public void setCarbs(float carbs) {
        this.carbs = carbs;
    }

    public float getProtein() {
        return protein;
    }

    public void setProtein(float protein) {
        this.protein = protein;
    }

    public float getFats() {
        return fats;
    }

    public void setFats(float fats) {
        this.fats = fats;
    }

    /**
     * Percentages as carbs/protein/fats, e.g. "50/25/25".
     */
    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "%d/%d/%d",
                Math.round(carbs * 100), Math.round(protein * 100), Math.round(fats * 100));
    }
}
