/*
 * Holds three calorie shares, compares them by exact float value, and prints them as rounded whole
 * percentages.
 */
package unnamed;

/**
 * Shares of the daily calories taken by protein, carbs and fat (0.5 = 50%).
 */
public final class MacroValues {
    public final float protein;
    public final float carbs;
    public final float fat;

    public MacroValues(float protein, float carbs, float fat) {
        this.protein = protein;
        this.carbs = carbs;
        this.fat = fat;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MacroValues)) return false;
        MacroValues that = (MacroValues) other;
        // Float.compare counts NaN as equal to itself and 0.0 as unequal to -0.0, which matches
        // the bit-based Float.hashCode below, so equal objects hash alike.
        return Float.compare(protein, that.protein) == 0 && Float.compare(carbs, that.carbs) == 0
                && Float.compare(fat, that.fat) == 0;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(protein) * 31 + Float.hashCode(carbs)) * 31 + Float.hashCode(fat);
    }

    /**
     * The three shares as whole percentages, e.g. "50/25/25".
     */
    @Override
    public String toString() {
        // Each share is rounded on its own, so the parts need not sum to 100: 0.333 three times
        // prints "33/33/33".
        return Math.round(protein * 100) + "/" + Math.round(carbs * 100) + "/" + Math.round(fat * 100);
    }
}
