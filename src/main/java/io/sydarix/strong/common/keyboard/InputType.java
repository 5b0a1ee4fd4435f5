/*
 * Enumerates input kinds; the constants carry no data or behavior.
 */
package io.sydarix.strong.common.keyboard;

public enum InputType {
    NUMBER_PAD,
    WEIGHT,
    REPS,
    DURATION,
    METERS,
    PLATE_CALCULATOR
}
