/*
 * Names the four ways a workout or routine is copied from another.
 */
package io.sydarix.strong.common.enums;

public enum DuplicateType {
    WORKOUT_FROM_ROUTINE,
    WORKOUT_FROM_WORKOUT,
    ROUTINE_FROM_ROUTINE,
    ROUTINE_FROM_WORKOUT
}
