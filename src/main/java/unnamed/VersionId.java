/*
 * Comparable wrapper over a non-negative long version; a negative value makes the constructor
 * throw through MultiTypeDispatcher.throwIllegalArgument, and equality, hashing and ordering all
 * use the number alone.
 */
package unnamed;

public final class VersionId implements Comparable {
    public final long version;

    public VersionId(long version) {
        this.version = version;
        if (version < 0) {
            MultiTypeDispatcher.throwIllegalArgument(StringUtils.concat(version, "'version' must both be numbers >= 0. It was: "));
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VersionId)) {
            return false;
        }
        VersionId versionId = (VersionId) other;
        if (this.version != versionId.version) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.version);
    }

    @Override
    public final String toString() {
        return StringBuilders.concat("VersionId(version=", this.version, ")");
    }

    @Override
    public final int compareTo(Object other) {
        // Comparing with anything but a VersionId throws ClassCastException, and null throws
        // NullPointerException on the next line. Example: version 3 against 7 returns -1, 7
        // against 3 returns 1, and equal versions return 0.
        VersionId versionId = (VersionId) other;
        versionId.getClass();
        long j = this.version;
        long j2 = versionId.version;
        if (j > j2) {
            return 1;
        }
        return j < j2 ? -1 : 0;
    }
}
