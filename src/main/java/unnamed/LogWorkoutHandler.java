/*
 * Handles results for a LogWorkoutActivity by dispatching on the mode byte given at construction.
 * Mode 0 passes the selected sets and done flag to the view model's addExercises. Mode 1 updates a
 * set group from a pair of strings. Every other mode refreshes the view model, but only when the
 * result flag is enabled.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import io.sydarix.strong.ui.log_workout.LogWorkoutActivity;

import java.util.List;

// Result callback for the log workout screen; the mode selects which result is handled.
public final class LogWorkoutHandler implements ActivityResultCallback {
    public final byte mode;
    public final LogWorkoutActivity activity;

    public LogWorkoutHandler(LogWorkoutActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object value) {
        LogWorkoutActivity ctx = this.activity;
        Object obj;
        switch (this.mode) {
            case 0: { // ExerciseSelection handler
                ExerciseSelection sel = (ExerciseSelection) value;
                LogWorkoutViewModel vm = ctx.getViewModel();
                boolean flag = sel.done;
                List sets = sel.sets;
                // getClass throws NullPointerException on a null list before the view model sees
                // it.
                sets.getClass();
                vm.addExercises(sets, flag);
                break;
            }
            case 1: { // SetGroupNotes handler
                ObjectPair notes = (ObjectPair) value;
                // A null pair is ignored, while a null element inside the pair throws through
                // getClass.
                if (notes == null) {
                    break;
                }
                LogWorkoutViewModel vm = ctx.getViewModel();
                obj = notes.first;
                obj.getClass();
                String group = (String) obj;
                obj = notes.second;
                obj.getClass();
                vm.updateSetGroup(group, (String) obj);
                break;
            }
            // Any mode other than 0 and 1 lands here, so an unexpected mode is treated as a
            // confirmation result.
            default: { // ConfirmationResult handler
                ResultFlag res = (ResultFlag) value;
                res.getClass();
                if (res.enabled) {
                    ctx.getViewModel().refresh();
                }
                break;
            }
        }
    }
}
