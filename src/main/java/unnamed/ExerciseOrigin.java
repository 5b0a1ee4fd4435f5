/*
 * A value type around a source exercise id. Equality, hash and text depend only on value, which
 * may be null, and two null-valued origins are equal.
 */
package unnamed;

import java.util.Objects;

/** The exercise an exercise was copied from, by id (value). */
public final class ExerciseOrigin {
    public final String value;

    public ExerciseOrigin(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ExerciseOrigin && Objects.equals(value, ((ExerciseOrigin) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "ExerciseOrigin(value=" + value + ")";
    }
}
