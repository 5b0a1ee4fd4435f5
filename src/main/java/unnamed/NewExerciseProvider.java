/*
 * Lazily supplies one of three view-model infrastructure objects from a NewExerciseActivity,
 * chosen by kind.
 */
package unnamed;

import io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity;

import kotlin.jvm.functions.Function0;

public final class NewExerciseProvider implements Function0 {
    public final byte kind;
    public final NewExerciseActivity activity;

    public NewExerciseProvider(NewExerciseActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the default factory and 1 the store. Every other value falls through to the
        // creation extras.
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
