package unnamed;

/**
 * A warm-up set row: the formula (percent of the work set and reps), the work set's weight, the
 * unit it is shown in and the bar's weight (a set at or below it is shown as the bar alone).
 */
public final class BarSetItem {
    public final WarmUpFormula spec;
    public final double weight;
    public final WeightUnit unit;
    public final double barWeight;

    public BarSetItem(WarmUpFormula spec, double weight, WeightUnit unit, double barWeight) {
        this.spec = spec;
        this.weight = weight;
        this.unit = unit;
        this.barWeight = barWeight;
    }
}
