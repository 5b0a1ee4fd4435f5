package unnamed;

import java.util.Objects;

/**
 * An exercise reference whose record was loaded; value is the exercise (or the exercise with its
 * stats).
 */
public final class LoadedExercise<T> extends ExerciseSet {
    public final T value;

    public LoadedExercise(T value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LoadedExercise && Objects.equals(value, ((LoadedExercise<?>) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "LoadedExercise(value=" + value + ")";
    }
}
