/*
 * Two static helpers: one does nothing, and the other wraps an int in a new Android Health Connect
 * RateOfPerceivedExertionGoal.
 */
package unnamed;

import android.health.connect.datatypes.ExercisePerformanceGoal;

public abstract class ExerciseGoalFactory {

    public static void noOp() {
        // no-op
    }

    public static ExercisePerformanceGoal.RateOfPerceivedExertionGoal createRateOfPerceivedExertionGoal(int number) {
        return new ExercisePerformanceGoal.RateOfPerceivedExertionGoal(number);
    }
}
