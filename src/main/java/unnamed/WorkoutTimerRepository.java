package unnamed;

/**
 * The rest-timer side of the workout store (LogWorkoutReceiver's RestTimerRepository);
 * WorkoutTimerStore declares its members.
 */
public interface WorkoutTimerRepository {
}
