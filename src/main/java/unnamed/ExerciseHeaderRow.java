/*
 * An immutable folder header. Its equality covers all five fields, so a changed count or a changed
 * collapsed flag makes two rows unequal.
 */
package unnamed;

import java.util.Objects;

/** A folder's header row: its name, kind, how many templates it holds and whether it is collapsed. */
public final class ExerciseHeaderRow extends ListRow {
    public final String folderKey;
    public final String name;
    public final ExerciseType type;
    public final long count;
    public final boolean collapsed;

    public ExerciseHeaderRow(String folderKey, String name, ExerciseType type, long count, boolean collapsed) {
        // The folder key also serves as the row's key.
        super(folderKey, 1000);
        this.folderKey = folderKey;
        this.name = name;
        this.type = type;
        this.count = count;
        this.collapsed = collapsed;
    }

    /**
     * Copies the row with only the count replaced. For example, withCount(row, 3) keeps the same
     * folder with a count of 3.
     */
    public static ExerciseHeaderRow withCount(ExerciseHeaderRow row, long count) {
        return new ExerciseHeaderRow(row.folderKey, row.name, row.type, count, row.collapsed);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExerciseHeaderRow)) return false;
        ExerciseHeaderRow that = (ExerciseHeaderRow) o;
        // name may be null, so it is compared with Objects.equals. folderKey is called directly,
        // so it must be non-null. type is compared by identity, which is correct for enum
        // constants.
        return count == that.count && collapsed == that.collapsed && folderKey.equals(that.folderKey)
                && Objects.equals(name, that.name) && type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(folderKey, name, type, count, collapsed);
    }

    @Override
    public String toString() {
        return "ExerciseHeaderRow(folderKey=" + folderKey + ", name=" + name + ", type=" + type + ", count=" + count + ", collapsed=" + collapsed + ")";
    }
}
