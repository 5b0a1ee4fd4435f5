package unnamed;

import java.util.Objects;

/**
 * A tag given to an exercise (Exercise.collectTags unwraps these): its key and its display name.
 * Not the cell configuration ExerciseTag, which shares the name in some callers.
 */
public final class TagRef {
    public final String key;
    public final String name;

    public TagRef(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagRef)) {
            return false;
        }
        TagRef other = (TagRef) obj;
        return Objects.equals(this.key, other.key) && Objects.equals(this.name, other.name);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.key, this.name);
    }

    @Override
    public final String toString() {
        return "TagRef(key=" + this.key + ", name=" + this.name + ")";
    }
}
