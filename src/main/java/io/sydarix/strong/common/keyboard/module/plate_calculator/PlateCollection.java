/*
 * Result of a plate calculation, read by the plate calculator panel: the bar, plate counts for one
 * side, unit, target and the unloaded remainder for the whole bar. The short constructor marks the
 * no-plates case, with an empty stack and the whole target remaining.
 */
package io.sydarix.strong.common.keyboard.module.plate_calculator;

import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.data.models.realm.Bar;
import io.sydarix.strong.data.models.realm.Plate;

import java.util.HashMap;
import java.util.Map;

public class PlateCollection {
    public Map<Plate, Integer> plateStack;
    public double totalWeight;
    public double remainingWeight;
    public Bar bar;
    public WeightUnit weightUnit;
    private boolean hasNoActivePlates;

    public PlateCollection(Bar bar, Map<Plate, Integer> plateStack, WeightUnit weightUnit, double totalWeight, double remainingWeight) {
        this.bar = bar;
        this.plateStack = plateStack;
        this.weightUnit = weightUnit;
        this.totalWeight = totalWeight;
        this.remainingWeight = remainingWeight;
    }

    public PlateCollection(Bar bar, WeightUnit weightUnit, double totalWeight) {
        this.bar = bar;
        this.plateStack = new HashMap<>();
        this.weightUnit = weightUnit;
        this.totalWeight = totalWeight;
        this.remainingWeight = totalWeight;
        this.hasNoActivePlates = true;
    }


    public boolean hasNoActivePlates() {
        return hasNoActivePlates;
    }

    public boolean notEnoughWeight() {
        // Requires a non-null bar; true for a zero target or one lighter than the bar alone.
        return (totalWeight == 0) || (totalWeight < bar.getWeight(weightUnit));
    }
}
