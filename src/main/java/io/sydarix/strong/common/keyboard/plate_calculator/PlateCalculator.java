package io.sydarix.strong.common.keyboard.plate_calculator;

import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.data.models.realm.Bar;
import io.sydarix.strong.data.models.realm.Plate;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class PlateCalculator {

  /**
   * Returns the plates for one side of the bar and the weight still unloaded for totalWeight.
   * Exact combinations are searched first, and the best partial load is the fallback.
   */
  public static PlateCollection getPlateCollection(Bar bar, List<Plate> allActivePlates, WeightUnit weightUnit, double totalWeight) {
    // With no plates, the result is flagged hasNoActivePlates and its remaining weight is the
    // whole total.
    if (allActivePlates.size() == 0) {
      return new PlateCollection(bar, weightUnit, totalWeight);
    }

    // Rounding first lets the % 1 checks below match, e.g. 102.499999 becomes 102.5 and counts as
    // a half weight.
    totalWeight = round(totalWeight, 2);
    
    // Whole, quarter and half weights can in theory be loaded exactly, so try an exact combination first.
    boolean totalWeightIsInteger = totalWeight % 1 == 0;
    boolean quarterWeight = totalWeight % 1 == 0.25;
    boolean halfWeight = totalWeight % 1 == 0.5;
    boolean exactPlateWeightInTheory = totalWeightIsInteger || quarterWeight || halfWeight;

    PlateCollection plateCollection = getPlateCollection(exactPlateWeightInTheory, bar, allActivePlates, weightUnit, totalWeight);

    // If we tried to find an exact match, but were unsuccessful, one more time try to find the maximum match
    if (exactPlateWeightInTheory && plateCollection.remainingWeight > 0) {
      return getPlateCollection(false, bar, allActivePlates, weightUnit, totalWeight);
    } else {
      return plateCollection;
    }
  }

  /**
   Returns a PlateCollection that finds the max combination for the isPlateExactnessRequired flag.
   @param isPlateExactnessRequired boolean that indicates if the returned PlateCollection either needs to be exact, or it can have a remainder.
   */
  private static PlateCollection getPlateCollection(boolean isPlateExactnessRequired, Bar bar, List<Plate> allActivePlates, WeightUnit weightUnit, double totalWeight) {
    // Per side, this is (total − bar) / 2, e.g. 100 kg on a 20 kg bar leaves 40 kg for each side.
    double maxPlatesWeight = totalWeight;
    
    // A null bar puts all of totalWeight on the plates.
    if (bar != null) {
      if (weightUnit == WeightUnit.WEIGHT_US) {
        maxPlatesWeight -= bar.getPounds();
      } else {
        maxPlatesWeight -= bar.getKilograms();
      }
    }

    maxPlatesWeight = maxPlatesWeight / 2; // Plates go on both sides of the bar.

    List<Plate> maxPlateSet = new ArrayList<>();

    int currentPlateIndex = 0;
    // Ends when one side is filled exactly or when no plate in the list remains to try.
    while (maxPlatesWeight != 0 && currentPlateIndex != allActivePlates.size()) {
      Plate currentPlate = allActivePlates.get(currentPlateIndex);
      double remainingWeightIfAdded = maxPlatesWeight - currentPlate.getWeight();

      // The index advances only when a plate no longer fits, so the same weight can be added
      // several times in a row.
      if (canAddPlate(isPlateExactnessRequired, currentPlateIndex, allActivePlates, remainingWeightIfAdded)) {
        maxPlateSet.add(currentPlate);
        maxPlatesWeight = remainingWeightIfAdded;
      } else {
        if (isPlateExactnessRequired) {
          if (currentPlateIndex == allActivePlates.size() - 1) {
            // We're at the end, remove all previous plates of this weight
            while (maxPlateSet.size() > 0 && maxPlateSet.get(maxPlateSet.size() -1).getWeight() == currentPlate.getWeight()) {
              Plate removedPlate = maxPlateSet.remove(maxPlateSet.size() - 1);
              maxPlatesWeight += removedPlate.getWeight();
            }

            // Remove the previous plate(s) as well, and re-try
            if (maxPlateSet.size() != 0) {
              Plate plateToRemove = maxPlateSet.remove(maxPlateSet.size() - 1);
              maxPlatesWeight += plateToRemove.getWeight();
              // The search resumes at the removed plate's position, and the increment below moves
              // it on to the next entry.
              currentPlateIndex = allActivePlates.indexOf(plateToRemove);
            } // Nothing left to backtrack to at the last plate: give up
            if (maxPlateSet.size() == 0 && currentPlateIndex == allActivePlates.size() - 1) {
              break;
            }
          } 
          currentPlateIndex++;
        } else {
          if (currentPlateIndex < allActivePlates.size() - 1 ) {
            currentPlateIndex++; // Not finished yet, continue
          } else if (currentPlateIndex == allActivePlates.size() - 1) {
            break; // The end of our inventory, finished. If we get here we couldn't add a plate.
          }
        }
      }
    }

    // Converts the per-side rest back to both sides, e.g. 1.25 left per side reports 2.5.
    maxPlatesWeight = round(maxPlatesWeight * 2, 2);

    return new PlateCollection(bar, maxPlateSet, weightUnit, totalWeight, maxPlatesWeight);
  }

  /**
   * In exact mode a plate fits if it fills the side exactly or if a plate from here on can still
   * go into the rest. Otherwise any plate that leaves zero or more fits.
   */
  private static boolean canAddPlate(boolean exactPlateWeightInTheory, int currentPlateIndex, List<Plate> allActivePlates, double remainingWeightIfAdded) {
    return (!exactPlateWeightInTheory && remainingWeightIfAdded > 0) || remainingWeightIfAdded == 0 || remainingWeightIsBiggerThanAtLeastOneSmallerPlate(remainingWeightIfAdded, currentPlateIndex, allActivePlates);
  }

  /**
   * Only plates at or after currentPlateIndex are checked.
   */
  private static boolean remainingWeightIsBiggerThanAtLeastOneSmallerPlate(double remainingWeightIfAdded, int currentPlateIndex, List<Plate> allActivePlates) {
    boolean canAddSmallerPlate = false;
    for (int i = currentPlateIndex; i < allActivePlates.size(); i++) {
      Plate testPlate = allActivePlates.get(i);
      if (remainingWeightIfAdded >= testPlate.getWeight()) {
        canAddSmallerPlate = true;
        break;
      }
    }
    return canAddSmallerPlate;
  }

  /**
   * Rounds a double to x decimals, half up.

   * @param roundDecimal Double in decimals to round.
   * @param roundPrecision The number of decimals to round to.
   * @return The rounded number in decimals.
   */
  public static double round(final double roundDecimal, final int roundPrecision) {
    if (roundPrecision < 0) {
      throw new IllegalArgumentException();
    }

    // new BigDecimal(double) keeps the exact binary value, so 2.675, stored slightly below, rounds
    // to 2.67.
    BigDecimal bigDecimal = new BigDecimal(roundDecimal);
    bigDecimal = bigDecimal.setScale(roundPrecision, RoundingMode.HALF_UP);
    return bigDecimal.doubleValue();
  }
}
