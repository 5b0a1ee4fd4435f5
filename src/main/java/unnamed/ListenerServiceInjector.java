package unnamed;

/**
 * Implemented by the service component; the WorkoutInProgressListenerService casts its component to this type.
 */
public interface ListenerServiceInjector {
}
