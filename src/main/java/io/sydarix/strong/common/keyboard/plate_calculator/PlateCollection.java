/*
 * Holds a plate calculation's result for display: the bar, the plates for one side, the unit, the
 * requested total and the weight left unloaded.
 */
package io.sydarix.strong.common.keyboard.plate_calculator;

import io.realm.RealmList;
import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.data.models.realm.Bar;
import io.sydarix.strong.data.models.realm.Plate;

import java.util.List;

public class PlateCollection {
  public List<Plate> plateStack;
  public WeightUnit weightUnit;
  public double totalWeight;
  public double remainingWeight;
  public Bar bar;
  private boolean hasNoActivePlates;

  public PlateCollection(Bar bar, List<Plate> plateStack, WeightUnit weightUnit, double totalWeight, double remainingWeight) {
    this.bar = bar;
    this.plateStack = plateStack;
    this.weightUnit = weightUnit;
    this.totalWeight = totalWeight;
    this.remainingWeight = remainingWeight;
  }

  /**
   * Used when no plates are active. The stack is empty, the whole total counts as remaining, and
   * the flag is set; the other constructor leaves it false.
   */
  public PlateCollection(Bar bar, WeightUnit weightUnit, double totalWeight) {
    this.bar = bar;
    this.plateStack = new RealmList<>();
    this.weightUnit = weightUnit;
    this.totalWeight = totalWeight;
    this.remainingWeight = totalWeight;
    this.hasNoActivePlates = true;
  }

  public boolean hasNoActivePlates() {
    return hasNoActivePlates;
  }

  public boolean notEnoughWeight() {
    // Needs a non-null bar. For example, a 20 kg bar with a total of 15 gives true, as does a
    // total of 0.
    return (totalWeight ==0 || totalWeight < bar.getWeight(weightUnit));
  }
}
