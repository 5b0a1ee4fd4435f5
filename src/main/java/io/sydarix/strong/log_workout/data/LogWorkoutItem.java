/*
 * Any row of the log list; getViewType gives its view-type code.
 */
package io.sydarix.strong.log_workout.data;

public interface LogWorkoutItem {

    int getViewType();
}
