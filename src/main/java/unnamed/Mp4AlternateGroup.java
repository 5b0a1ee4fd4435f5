/*
 * Metadata entry holding one MP4 alternate group id; equality and hashing depend only on that id.
 */
package unnamed;

public final class Mp4AlternateGroup implements TimeMetadata {
    public final int groupId;

    public Mp4AlternateGroup(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mp4AlternateGroup)) {
            return false;
        }
        if (this.groupId == ((Mp4AlternateGroup) obj).groupId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The id itself serves as the hash, which is consistent with equals.
        return this.groupId;
    }

    @Override
    public final String toString() {
        return "Mp4AlternateGroup: " + this.groupId;
    }
}
