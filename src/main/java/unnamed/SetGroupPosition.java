package unnamed;

/** A log row that stands for a whole set group (its header), so the group can be removed from it. */
public interface SetGroupPosition {
    ExerciseGroup setGroup();
}
