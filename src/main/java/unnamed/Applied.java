/*
 * Immutable result holding two flags: whether something was created and whether skeleton exercises
 * were created. Equality, hashing and text all use exactly those two flags.
 */
package unnamed;

public final class Applied implements ApplyResult {

    public final boolean created;

    public final boolean createdSkeletonExercises;


    public Applied(boolean created, boolean createdSkeletonExercises) {
        this.created = created;
        this.createdSkeletonExercises = createdSkeletonExercises;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before any cast is
        // attempted.
        boolean sameType = obj instanceof Applied;
        if (!sameType) {
            return false;
        }
        Applied applied = (Applied) obj;
        if (this.created != applied.created) {
            return false;
        }
        return this.createdSkeletonExercises == applied.createdSkeletonExercises;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so created=true with
        // skeleton=false hashes to 1231*31 + 1237 = 39398.
        return Boolean.hashCode(this.createdSkeletonExercises) + (Boolean.hashCode(this.created) * 31);
    }

    @Override
    public final String toString() {
        boolean createdValue = this.created;
        boolean skeletonValue = this.createdSkeletonExercises;
        return "Applied(created=" + createdValue + ", createdSkeletonExercises=" + skeletonValue + ")";
    }
}
