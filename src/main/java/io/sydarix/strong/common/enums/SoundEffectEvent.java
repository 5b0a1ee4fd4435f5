/*
 * A plain set of event constants, from checking a box to finishing a workout.
 */
package io.sydarix.strong.common.enums;

public enum SoundEffectEvent {
    CHECKBOX_CHECKED,
    SET_ADDED,
    SET_DELETED,
    SET_GROUP_DELETED,
    WORKOUT_FINISHED,
    EXERCISE_ADDED,
    EXERCISE_CHECKED
}
