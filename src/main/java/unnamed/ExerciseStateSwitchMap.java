/*
 * Maps each SoundEffectEvent ordinal to a case number, 1 for EXERCISE_ADDED and 2 for
 * EXERCISE_CHECKED, with 0 for all others; each assignment ignores NoSuchFieldError so a missing
 * constant leaves its slot at 0.
 */
package unnamed;

public abstract class ExerciseStateSwitchMap {
   public static final int[] $SwitchMap$unnamed$ExerciseChangeType = new int[io.sydarix.strong.common.enums.SoundEffectEvent.values().length];

   static {
      try {
         $SwitchMap$unnamed$ExerciseChangeType[io.sydarix.strong.common.enums.SoundEffectEvent.EXERCISE_ADDED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$unnamed$ExerciseChangeType[io.sydarix.strong.common.enums.SoundEffectEvent.EXERCISE_CHECKED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
   }
}
