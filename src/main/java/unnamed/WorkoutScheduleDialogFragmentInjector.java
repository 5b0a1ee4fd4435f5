package unnamed;

/**
 * Implemented by the fragment component; the WorkoutScheduleDialogFragment casts its component to this type.
 */
public interface WorkoutScheduleDialogFragmentInjector {
}
