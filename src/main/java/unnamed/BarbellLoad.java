package unnamed;

import java.util.Map;

/**
 * One plate calculation: the plates for each side of the bar with their counts, the weight they
 * reach with the bar, the bar used and what is still missing. BarbellPlatesView draws it.
 */
public final class BarbellLoad {
    public final Map<ExerciseTypeEnum, Integer> plateCounts;
    public final double totalWeight;
    public final double barWeight;
    public final BarType barType;
    public final WeightUnit weightUnit;
    public final double remainingWeight;

    public BarbellLoad(Map<ExerciseTypeEnum, Integer> plateCounts, double totalWeight, double barWeight, BarType barType, WeightUnit weightUnit, double remainingWeight) {
        this.plateCounts = plateCounts;
        this.totalWeight = totalWeight;
        this.barWeight = barWeight;
        this.barType = barType;
        this.weightUnit = weightUnit;
        this.remainingWeight = remainingWeight;
    }
}
