/*
 * An immutable value for a video tied to an exercise, with an optional local path and an attempt
 * count. Equality and hashing use all three fields.
 */
package unnamed;

public final class PendingVideo {
    public final int attempts;
    public final String exerciseId;
    public final String localPath;

    public PendingVideo(String exerciseId, int attempts, String localPath) {
        // A null exerciseId throws NullPointerException here. localPath may be null.
        exerciseId.getClass();
        this.exerciseId = exerciseId;
        this.localPath = localPath;
        this.attempts = attempts;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingVideo)) {
            return false;
        }
        PendingVideo other = (PendingVideo) obj;
        return Objects2.areEqual(this.exerciseId, other.exerciseId) && Objects2.areEqual(this.localPath, other.localPath) && this.attempts == other.attempts;
    }

    public final int hashCode() {
        // A null localPath counts as 0. attempts is added after the other two fields are combined
        // and multiplied by 31.
        return Integer.hashCode(this.attempts) + (this.exerciseId.hashCode() * 31 + (this.localPath == null ? 0 : this.localPath.hashCode())) * 31;
    }

    public final String toString() {
        return "PendingVideo(exerciseId=" + this.exerciseId + ", localPath=" + this.localPath + ", attempts=" + this.attempts + ")";
    }
}
