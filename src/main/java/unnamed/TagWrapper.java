package unnamed;

import java.util.Objects;

/** An exercise's tag entry that holds a tag (value, a TagRef). */
public final class TagWrapper {
    public final Object value;

    public TagWrapper(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TagWrapper && Objects.equals(value, ((TagWrapper) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "TagWrapper(value=" + value + ")";
    }
}
