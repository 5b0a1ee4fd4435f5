/*
 * Works out which plates go on each side of a barbell for a target weight. getPlateCollection
 * takes off the bar, halves the rest and gets a greedy count per plate weight from addUpTo.
 * simplify then trades small plates for heavier or combined ones, weights are mapped back to Plate
 * objects, and whatever could not be loaded is recorded. Counts are keyed by weight, so plates of
 * equal weight share an entry and getPlates hands it to the first matching Plate.
 */
package io.sydarix.strong.common.keyboard.module.plate_calculator;

import io.sydarix.strong.common.enums.WeightUnit;
import io.sydarix.strong.data.models.realm.Bar;
import io.sydarix.strong.data.models.realm.Plate;
import io.sydarix.strong.util.ListUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlateCalculator {

    /**
     * Example in kilograms: 100 target, 20 bar, plates 25, 20, 15, 10, 5, 2.5 in that order. That
     * leaves 80 after the bar, 40 per side; addUpTo picks one 25 and one 15, simplify keeps them,
     * and the remaining weight is 0.
     */
    public static PlateCollection getPlateCollection(Bar bar, List<Plate> plates, WeightUnit weightUnit, double totalWeight) {
        // no plates available
        if (plates.size() == 0) {
            // All of the unrounded target counts as remaining, and the result is flagged as having
            // no plates.
            return new PlateCollection(bar, weightUnit, totalWeight);
        }

        totalWeight = round(totalWeight, 3); // round to 3 decimal places

        double currentWeight = totalWeight;

        if (bar != null) {
            currentWeight -= (weightUnit == WeightUnit.WEIGHT_US) ?
                    bar.getPounds().doubleValue() :
                    bar.getKilograms().doubleValue();
        }
        currentWeight /= 2;

        // currentWeight stays unrounded, so the final remainder is taken from it, not from this
        // goal.
        final double plateWeightPerSide = round(currentWeight, 2);// round to 2 DP
        List<Double> plateWeights = ListUtil.map(plates, Plate::getWeight);

        Map<Double, Integer> plateStackMap = addUpTo(plateWeights, plateWeightPerSide);
        plateStackMap = simplify(plateStackMap, plateWeights);

        Map<Plate, Integer> plateStack = getPlates(plateStackMap, plates);

        for (Map.Entry<Plate, Integer> entry : plateStack.entrySet()) {
            currentWeight -= (entry.getKey().getWeight() * entry.getValue());
        }
        // Doubling the per-side leftover gives the remainder for the whole bar.
        return new PlateCollection(bar, plateStack, weightUnit, totalWeight, round(currentWeight * 2, 2));
    }

    /**
     * Simplify then return using the largest plates.
     *
     * @param sortedPlateStack   plate stack from addUpTo method
     * @param availablePlates    available plate weights, sorted in place from largest to smallest
     */
    private static Map<Double, Integer> simplify(Map<Double, Integer> sortedPlateStack, List<Double> availablePlates) {
        List<Double> plateWeights = new ArrayList<>(sortedPlateStack.keySet());
        Collections.sort(plateWeights, (p1, p2) -> p2.compareTo(p1));
        Collections.sort(availablePlates, (p1, p2) -> p2.compareTo(p1));

        // replace each stack with heavier plates where the remainder is still a whole number of the original plate
        for (int i = 0; i < plateWeights.size(); i++) {
            Double plateWeight = plateWeights.get(i);
            Integer numberOfPlates = sortedPlateStack.get(plateWeight);

            Double currentPlates = numberOfPlates * plateWeight;
            for (Double availablePlate : availablePlates) {
                // availablePlates is largest first, so the first plate no heavier than the current
                // one ends the search.
                if (availablePlate <= plateWeight) {
                    break;
                }

                Integer numberOfAvailablePlates = (int) Math.floor(currentPlates / availablePlate);
                Double remainingWeightOnFewerPlates = currentPlates % availablePlate;

                // Example: four 5s with a 20 available give one 20 and remainder 0, so the 5 count
                // becomes 0 and a 20 is added; zero counts stay in the map.
                if (numberOfAvailablePlates >= 1 && remainingWeightOnFewerPlates % plateWeight == 0) {
                    sortedPlateStack.put(plateWeight, (int) (remainingWeightOnFewerPlates / plateWeight));
                    increaseBy(sortedPlateStack, availablePlate, numberOfAvailablePlates);
                    break;
                }
            }
        }

        // merge pairs of plates into a single plate of their combined weight
        for (int i = availablePlates.size() - 1; i >= 1; i--) {
            Double plateWeightRHS = availablePlates.get(i);

            for (int j = i; j >= 0; j--) {
                Double plateWeightLHS = availablePlates.get(j);
                Double newPlate = plateWeightLHS + plateWeightRHS; // check if we have this plate

                // binarySearch needs the same largest-first order the list was sorted in.
                int searchResult = Collections.binarySearch(availablePlates, newPlate, (Double d1, Double d2) -> d2.compareTo(d1));
                if (searchResult >= 0) {
                    Integer numberOfLHS = sortedPlateStack.get(plateWeightLHS);
                    Integer numberOfRHS = sortedPlateStack.get(plateWeightRHS);

                    if (numberOfLHS != null && numberOfRHS != null) {
                        // Equal weights need at least two plates and merge a single pair.
                        // Different weights merge as many pairs as the smaller count, e.g. one 10
                        // and one 5 become one 15 when a 15 exists.
                        if (plateWeightLHS.equals(plateWeightRHS) && numberOfLHS > 1) {
                            increaseBy(sortedPlateStack, plateWeightLHS, -2);
                            increaseBy(sortedPlateStack, newPlate, 1);

                        } else if (!plateWeightLHS.equals(plateWeightRHS) && numberOfLHS > 0 && numberOfRHS > 0) {
                            int numberOfNewPlates = Math.min(numberOfLHS, numberOfRHS);
                            increaseBy(sortedPlateStack, plateWeightLHS, -numberOfNewPlates);
                            increaseBy(sortedPlateStack, plateWeightRHS, -numberOfNewPlates);
                            increaseBy(sortedPlateStack, newPlate, numberOfNewPlates);
                        }
                    }
                }
            }
        }

        return sortedPlateStack;
    }

    /**
     * Greedily counts how many of each available plate add up to the goal.
     *
     * @param goal weight to reach
     * @return map from plate weight to number of plates
     */
    public static <T extends Number> Map<T, Integer> addUpTo(List<T> availablePlates, T goal) {
        Map<T, Integer> result = new HashMap<T, Integer>();
        Double currentPlates = goal.doubleValue();

        int lastValidIndex = -1;
        for (int i = 0; i < availablePlates.size(); i++) {
            T plate = availablePlates.get(i);

            int fewerPlates = (int) Math.floor(currentPlates.doubleValue() / plate.doubleValue());
            double remainingLHS = currentPlates.doubleValue() % plate.doubleValue();

            // On the last plate, with weight still left and an earlier plate used, one plate of
            // the last used size is taken back and the later plates are tried again. Example: goal
            // 30, plates 25 then 10: a 25 leaves 5 that no 10 fits, so the 25 is returned and the
            // retry takes three 10s, giving {25: 0, 10: 3}.
            if (i == availablePlates.size() - 1 && remainingLHS > 0 && lastValidIndex >= 0) {
                T lastValidPlate = availablePlates.get(lastValidIndex);

                int availablePlateCount = result.containsKey(lastValidPlate) ? result.get(lastValidPlate) : 0;
                if (availablePlateCount > 0) {
                    increaseBy(result, lastValidPlate, -1);
                    currentPlates = currentPlates.doubleValue() + lastValidPlate.doubleValue(); // add back one plate of the last used size

                    // try fit again with the plates after the last used one
                    i = lastValidIndex;
                    continue;
                }
            }

            if (fewerPlates > 0) {
                lastValidIndex = i;
                result.put(plate, fewerPlates);
                currentPlates = remainingLHS;
            }
        }

        return result;
    }

    /**
     * An absent key counts as 0; negative values decrement and may leave a 0 entry.
     */
    private static <K> void increaseBy(Map<K, Integer> map, K key, Integer value) {
        int existingValue = map.containsKey(key) ? map.get(key) : 0;
        map.put(key, existingValue + value);
    }

    /**
     * Drops zero counts, such as those left by backtracking or simplify, and weights with no Plate
     * of exactly that value.
     */
    private static Map<Plate, Integer> getPlates(Map<Double, Integer> sortedPlateWeightStack, List<Plate> plates) {
        Map<Plate, Integer> plateStack = new HashMap<>();
        for (Map.Entry<Double, Integer> plateStackEntry : sortedPlateWeightStack.entrySet()) {
            if (plateStackEntry.getValue() == 0) {
                continue;
            }
            Plate foundPlate = null;
            for (Plate plate : plates) {
                if (plate.getWeight() == plateStackEntry.getKey().doubleValue()) {
                    foundPlate = plate;
                    break;
                }
            }
            if (foundPlate != null) {
                plateStack.put(foundPlate, plateStackEntry.getValue());
            }
        }
        return plateStack;
    }

    public static double round(double value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException();
        }

        // BigDecimal(double) keeps the double's exact binary value before HALF_UP rounding;
        // round(12.3456, 2) gives 12.35.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }
}
