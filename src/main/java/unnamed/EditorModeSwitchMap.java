/*
 * Maps each NewExerciseActivity.State ordinal to a switch case number: NEW_EXERCISE to 1,
 * EDIT_EXERCISE to 2, and any other state to 0.
 */
package unnamed;

public abstract class EditorModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$EditorMode;

    static {
        int[] map = new int[io.sydarix.strong.main.exercises.new_exercise.NewExerciseActivity.State.values().length];
        // Each lookup is guarded, so a constant missing at run time leaves its slot at 0 instead
        // of failing class initialization.
        try {
            map[io.sydarix.strong.main.exercises.new_exercise.NewExerciseActivity.State.NEW_EXERCISE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[io.sydarix.strong.main.exercises.new_exercise.NewExerciseActivity.State.EDIT_EXERCISE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$EditorMode = map;
    }
}
