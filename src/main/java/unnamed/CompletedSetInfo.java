/*
 * Value object pairing a CellSet with the end date of its workout; equality, hashing and the text
 * form all use both fields.
 */
package unnamed;

import java.util.Date;

public final class CompletedSetInfo {
    public final CellSet set;
    public final Date workoutEndDate;

    public CompletedSetInfo(CellSet set, Date workoutEndDate) {
        this.set = set;
        this.workoutEndDate = workoutEndDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CompletedSetInfo) {
                CompletedSetInfo other = (CompletedSetInfo) obj;
                // Both fields must be non-null, because equals and hashCode call methods on them
                // directly.
                if (this.set.equals(other.set) && this.workoutEndDate.equals(other.workoutEndDate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 times the set's hash plus the date's hash, consistent with
        // equals.
        int hash = this.set.hashCode() * 31;
        return this.workoutEndDate.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "CompletedSet(set=" + this.set + ", workoutEndDate=" + this.workoutEndDate + ")";
    }
}
