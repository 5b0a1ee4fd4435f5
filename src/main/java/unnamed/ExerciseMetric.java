/*
 * Four kinds of exercise measurement: resistance weight, weight, distance and length.
 */
package unnamed;

public enum ExerciseMetric {
    RESISTANCE_WEIGHT,
    WEIGHT,
    DISTANCE,
    LENGTH
}
