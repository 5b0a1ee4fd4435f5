package unnamed;

import io.sydarix.strong.ui.log_workout.LogWorkoutReceiver;

/**
 * Implemented by the singleton component; the LogWorkoutReceiver casts its component to this type.
 */
public interface LogWorkoutReceiverInjector {
    void injectLogWorkoutReceiver(LogWorkoutReceiver instance);
}
