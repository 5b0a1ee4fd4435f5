package unnamed;

/** An exercise of the picker's list, as its host hears it tapped (ExerciseSelectionHost). */
public interface ExerciseItem {
}
