/*
 * Integer request codes, one for each kind of new goal.
 */
package io.sydarix.strong.main;

public class RequestCode {
    public static final int NEW_GOAL_NUTRITION_MACROS = 0;
    public static final int NEW_GOAL_NUTRITION_CALORIES = 1;
    public static final int NEW_GOAL_EXERCISE = 2;
}
