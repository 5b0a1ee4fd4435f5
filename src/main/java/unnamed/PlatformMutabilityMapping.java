/*
 * Holds a triple of class references with value equality, a combined hash and a readable string
 * form.
 */
package unnamed;

public final class PlatformMutabilityMapping {
    public final ClassRef javaClass;
    public final ClassRef kotlinReadOnly;
    public final ClassRef kotlinMutable;

    public PlatformMutabilityMapping(ClassRef javaClass, ClassRef kotlinReadOnly, ClassRef kotlinMutable) {
        this.javaClass = javaClass;
        this.kotlinReadOnly = kotlinReadOnly;
        this.kotlinMutable = kotlinMutable;
    }

    /**
     * Equal when it is the same instance, or when all three fields are pairwise equal. The fields
     * must be non-null, because equals and hashCode call methods on them.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlatformMutabilityMapping) {
                PlatformMutabilityMapping other = (PlatformMutabilityMapping) obj;
                if (javaClass.equals(other.javaClass) && kotlinReadOnly.equals(other.kotlinReadOnly) && kotlinMutable.equals(other.kotlinMutable)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the hashes as ((j*31)+r)*31+m: field hashes 1, 2 and 3 give ((31+2)*31)+3 = 1026.
     */
    @Override
    public int hashCode() {
        int javaHash = javaClass.hashCode() * 31;
        int readOnlyHash = kotlinReadOnly.hashCode();
        int hashCode = kotlinMutable.hashCode();
        return ((javaHash + readOnlyHash) * 31) + hashCode;
    }

    @Override
    public String toString() {
        return "PlatformMutabilityMapping(javaClass=" + javaClass + ", kotlinReadOnly=" + kotlinReadOnly + ", kotlinMutable=" + kotlinMutable + ')';
    }
}
