/*
 * Marker for rows nested under a ParentItem in the flattened list.
 */
package io.sydarix.strong.log_workout.data;

public interface ChildItem extends LogWorkoutItem {
}
