/*
 * Holds a group key and an optional offset; equality, hash code and string form use only these
 * two. The sourceInfo argument is not kept, so toString always prints null for it.
 */
package unnamed;

public final class ComposeStackTraceFrame {
    public final int groupKey;
    public final Integer groupOffset;

    public ComposeStackTraceFrame(int groupKey, MiscUtilKt sourceInfo, Integer groupOffset) {
        this.groupKey = groupKey;
        this.groupOffset = groupOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeStackTraceFrame)) {
            return false;
        }
        ComposeStackTraceFrame composeStackTraceFrame = (ComposeStackTraceFrame) obj;
        if (this.groupKey != composeStackTraceFrame.groupKey) {
            return false;
        }
        // The first comparison is of two nulls, so equality rests on groupKey and groupOffset.
        return Objects2.areEqual(null, null) && Objects2.areEqual(this.groupOffset, composeStackTraceFrame.groupOffset);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.groupKey) * 31;
        Integer offset = this.groupOffset;
        // For example, key 5 with a null offset hashes to (5*31+0)*31+0 = 4805.
        return ((result + 0) * 31) + (offset != null ? offset.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + ((Object) null) + ", groupOffset=" + this.groupOffset + ")";
    }
}
