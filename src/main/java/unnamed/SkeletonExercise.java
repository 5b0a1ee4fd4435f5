package unnamed;

import java.util.Objects;

/**
 * An exercise reference whose record is a skeleton: only its id is known, so get() gives null.
 */
public final class SkeletonExercise extends ExerciseSet {
    public final String id;

    public SkeletonExercise(String id) {
        this.id = id;
    }

    @Override
    public Object get() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SkeletonExercise && Objects.equals(id, ((SkeletonExercise) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "SkeletonExercise(id=" + id + ")";
    }
}
