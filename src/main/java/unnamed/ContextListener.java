package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import io.sydarix.strong.ui.log_workout.AddExerciseActivity;

/**
 * Injects a screen once its context is available (kind 2: AddExerciseActivity). The injected flag
 * keeps a repeated callback from injecting twice.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final Object target;
    public final byte kind;

    public ContextListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AddExerciseActivity activity = (AddExerciseActivity) target;
        if (!activity.injected) {
            activity.injected = true;
            // Building the component is the injection: the activity has no injected fields.
            activity.getComponent();
        }
    }
}
