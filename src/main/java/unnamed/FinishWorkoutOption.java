/*
 * Declares one shared option, finishWorkout, built from its name, a string resource id and
 * TimerRunningMode.TIMER_RUNNING as its parent.
 */
package unnamed;

import io.sydarix.strong.R;

public final class FinishWorkoutOption extends OrientationHelper {

   public static final FinishWorkoutOption finishWorkout = new FinishWorkoutOption(
         "FinishWorkout", R.string.finish_option__finish_workout, TimerRunningMode.TIMER_RUNNING);

   public FinishWorkoutOption(
         String name,
         int menuId,
         OrientationHelper parent
   ) {
      super(name, menuId, parent);
   }


}
