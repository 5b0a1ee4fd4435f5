package unnamed;

import io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity;

/**
 * Implemented by the activity component; the NewExerciseActivity casts its component to this type.
 */
public interface NewExerciseActivityInjector {
    void inject(NewExerciseActivity instance);
}
