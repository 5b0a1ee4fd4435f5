/*
 * Immutable value holding a work spec id, its generation and the id the system assigned. Equality,
 * hashing and the string form cover the same three fields, so instances can serve as map keys or
 * set members.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * ID information associated with a specific work spec.
 */
public final class SystemIdInfo {

    // Core fields
    public final String workSpecId;

    /**
     * Generation of the work spec.
     */
    public final int generation;

    /**
     * Id assigned by the system to the work spec.
     */
    public final int systemId;

    public SystemIdInfo(@NonNull final String workSpecId, final int generation, final int systemId) {
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SystemIdInfo)) return false;
        final SystemIdInfo otherInfo = (SystemIdInfo) other;

        // workSpecId is compared through Objects2.equal and the two ints directly; the first
        // mismatch returns false.
        if (!Objects2.equal(workSpecId, otherInfo.workSpecId)) return false;
        if (generation != otherInfo.generation) return false;
        return systemId == otherInfo.systemId;
    }

    @Override
    public int hashCode() {
        // workSpecId must be non-null here, since its hashCode is called directly.
        int result = workSpecId.hashCode() * 31;
        result = StringBuilders.hashWithInt(generation, result, 31);
        // systemId is added last with no further multiplier; for example, a running result of 1000
        // and systemId 7 give 1007.
        result = Integer.hashCode(systemId) + result;
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        final var builder = new StringBuilder("SystemIdInfo(workSpecId=");
        builder.append(workSpecId);
        builder.append(", generation=");
        builder.append(generation);
        builder.append(", systemId=");
        return StringBuilders.appendAndBuild(builder, systemId, ")");
    }
}
