/*
 * Kinds of exercise totals: reps, volume, added or assisted weight, duration, distance.
 */
package unnamed;

public enum ExerciseTotalType {
   TOTAL_REPS,
   TOTAL_VOLUME,
   TOTAL_WEIGHT_ADDED,
   @TypeMarker
   TOTAL_WEIGHT_ASSISTED,
   TOTAL_DURATION,
   TOTAL_DISTANCE;
}
