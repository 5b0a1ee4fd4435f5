package unnamed;

public final class FinishWorkoutOption extends OrientationHelper {

   /**
    * Shared instance whose parent option is TimerRunningMode.TIMER_RUNNING.
    */
   public static final FinishWorkoutOption finishWorkout = new FinishWorkoutOption(
         "FinishWorkout", 2132018538, TimerRunningMode.TIMER_RUNNING);

   public FinishWorkoutOption(
         String name,
         int menuId,
         OrientationHelper parent
   ) {
      super(name, menuId, parent);
   }


}
