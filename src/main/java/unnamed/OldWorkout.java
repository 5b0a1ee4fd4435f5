/*
 * Immutable value record of a stored workout with identifiers, schedule and timing data, notes,
 * set groups, body weight and two routine snapshots, plus hidden, in-progress and local-change
 * flags. Its only behaviour is value semantics: equals, hashCode and toString all walk the
 * eighteen fields in declaration order, so two instances built from the same values compare equal,
 * hash alike and print alike. Several fields may be null, and each of these three methods handles
 * them; uniqueId and setGroups are used without a null check.
 */
package unnamed;

import java.util.ArrayList;

public final class OldWorkout
{
    /**
     * Must be non-null: equals and hashCode call methods on it directly.
     */
    public final String uniqueId;
    public final String objectId;
    public final String googleFitUUID;
    public final String scheduledDate;
    public final String name;
    public final String notes;
    /**
     * Must be non-null for the same reason as uniqueId; equality follows the list's own
     * element-by-element equals.
     */
    public final ArrayList setGroups;
    public final String imageURL;
    public final double bodyWeightKilograms;
    public final RoutineSnapshot routine;
    public final RoutineSnapshot originRoutine;
    public final boolean isGlobal;
    /**
     * Nullable epoch-style boxed value; null hashes as 0 and is only equal to another null through
     * Objects2.areEqual.
     */
    public final Long startDate;
    public final Long completionDate;
    public final String timezoneId;
    public final boolean isHidden;
    public final boolean inProgress;
    public final boolean hasLocalChanges;
    
    public OldWorkout(final String uniqueId, final String objectId, final String googleFitUUID, final String scheduledDate, final String name, final String notes, final ArrayList setGroups, final String imageURL, final double bodyWeightKilograms, final RoutineSnapshot routine, final RoutineSnapshot originRoutine, final boolean isGlobal, final Long startDate, final Long completionDate, final String timezoneId, final boolean isHidden, final boolean inProgress, final boolean hasLocalChanges) {
        this.uniqueId = uniqueId;
        this.objectId = objectId;
        this.googleFitUUID = googleFitUUID;
        this.scheduledDate = scheduledDate;
        this.name = name;
        this.notes = notes;
        this.setGroups = setGroups;
        this.imageURL = imageURL;
        this.bodyWeightKilograms = bodyWeightKilograms;
        this.routine = routine;
        this.originRoutine = originRoutine;
        this.isGlobal = isGlobal;
        this.startDate = startDate;
        this.completionDate = completionDate;
        this.timezoneId = timezoneId;
        this.isHidden = isHidden;
        this.inProgress = inProgress;
        this.hasLocalChanges = hasLocalChanges;
    }
    
    /**
     * Checks uniqueId first, then short-circuits through the other fields in declaration order, so
     * the first mismatch ends the comparison.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OldWorkout)) {
            return false;
        }
        final OldWorkout oldWorkout = (OldWorkout)o;
        Label_0026: {
            // A uniqueId mismatch breaks out of the labelled block to the final return false.
            if (!this.uniqueId.equals(oldWorkout.uniqueId)) {
                break Label_0026;
            }
            final String objectId = this.objectId;
            final String objectId2 = oldWorkout.objectId;
            final boolean h = Objects2.areEqual(objectId, objectId2);
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the
            // == operator used for the booleans.
            return h && Objects2.areEqual(this.googleFitUUID, oldWorkout.googleFitUUID) && Objects2.areEqual(this.scheduledDate, oldWorkout.scheduledDate) && Objects2.areEqual(this.name, oldWorkout.name) && Objects2.areEqual(this.notes, oldWorkout.notes) && this.setGroups.equals(oldWorkout.setGroups) && Objects2.areEqual(this.imageURL, oldWorkout.imageURL) && Double.compare(this.bodyWeightKilograms, oldWorkout.bodyWeightKilograms) == 0 && Objects2.areEqual(this.routine, oldWorkout.routine) && Objects2.areEqual(this.originRoutine, oldWorkout.originRoutine) && this.isGlobal == oldWorkout.isGlobal && Objects2.areEqual(this.startDate, oldWorkout.startDate) && Objects2.areEqual(this.completionDate, oldWorkout.completionDate) && Objects2.areEqual(this.timezoneId, oldWorkout.timezoneId) && this.isHidden == oldWorkout.isHidden && this.inProgress == oldWorkout.inProgress && this.hasLocalChanges == oldWorkout.hasLocalChanges;
        }
        return false;
    }
    
    /**
     * Folds every field into a running value with the usual multiply-by-31 pattern, taking 0 for
     * each null field so that hashing matches the null-tolerant equals.
     */
    @Override
    public final int hashCode() {
        // Seed value: for a uniqueId whose hash is 1, n is 31; a null objectId then gives n2 = (31
        // + 0) * 31 = 961.
        final int n = this.uniqueId.hashCode() * 31;
        final int n0 = 0;
        final String objectId = this.objectId;
        final int n2 = (n + (objectId == null ? 0 : objectId.hashCode())) * 31;
        final String googleFitUUID = this.googleFitUUID;
        final int n3 = (n2 + (googleFitUUID == null ? 0 : googleFitUUID.hashCode())) * 31;
        final String scheduledDate = this.scheduledDate;
        final int n4 = (n3 + (scheduledDate == null ? 0 : scheduledDate.hashCode())) * 31;
        final String name = this.name;
        final int n5 = (n4 + (name == null ? 0 : name.hashCode())) * 31;
        final String notes = this.notes;
        final int n6 = (n5 + (notes == null ? 0 : notes.hashCode())) * 31;
        // setGroups is hashed without a null check, matching its direct use in equals.
        final int n7 = (this.setGroups.hashCode() + n6) * 31;
        final String imageURL = this.imageURL;
        final int n8 = (n7 + (imageURL == null ? 0 : imageURL.hashCode())) * 31;
        final int n9 = (Double.hashCode(this.bodyWeightKilograms) + n8) * 31;
        final RoutineSnapshot routine = this.routine;
        final int n10 = (n9 + (routine == null ? 0 : routine.hashCode())) * 31;
        final RoutineSnapshot originRoutine = this.originRoutine;
        // The boolean fields go through StringUtils.hashWithBoolean with the same multiplier of
        // 31, keeping their position in the chain.
        final int d1 = StringUtils.hashWithBoolean((n10 + (originRoutine == null ? 0 : originRoutine.hashCode())) * 31, 31, this.isGlobal);
        final Long startDate = this.startDate;
        final int n11 = (d1 + (startDate == null ? 0 : startDate.hashCode())) * 31;
        final Long completionDate = this.completionDate;
        final int n12 = (n11 + (completionDate == null ? 0 : completionDate.hashCode())) * 31;
        final String timezoneId = this.timezoneId;
        final int d2 = StringUtils.hashWithBoolean(StringUtils.hashWithBoolean((n12 + (timezoneId != null ? timezoneId.hashCode() : n0)) * 31, 31, this.isHidden), 31, this.inProgress);
        // The last field is added without a further multiplication, ending the chain.
        return Boolean.hashCode(this.hasLocalChanges) + d2;
    }
    
    /**
     * Prints the class name and every field as name=value pairs in declaration order; null fields
     * print as the word null.
     */
    @Override
    public final String toString() {
        // The first two fields and the label of the third are joined up front, and the builder is
        // then extended in place.
        final StringBuilder p = new StringBuilder(StringBuilders.concat("OldWorkout(uniqueId=", this.uniqueId, ", objectId=", this.objectId, ", googleFitUUID="));
        StringBuilders.appendAll(p, this.googleFitUUID, ", scheduledDate=", this.scheduledDate, ", name=");
        StringBuilders.appendAll(p, this.name, ", notes=", this.notes, ", setGroups=");
        p.append(this.setGroups);
        p.append(", imageURL=");
        p.append(this.imageURL);
        p.append(", bodyWeightKilograms=");
        p.append(this.bodyWeightKilograms);
        p.append(", routine=");
        p.append(this.routine);
        p.append(", originRoutine=");
        p.append(this.originRoutine);
        p.append(", isGlobal=");
        p.append(this.isGlobal);
        p.append(", startDate=");
        p.append(this.startDate);
        p.append(", completionDate=");
        p.append(this.completionDate);
        p.append(", timezoneId=");
        p.append(this.timezoneId);
        p.append(", isHidden=");
        p.append(this.isHidden);
        p.append(", inProgress=");
        p.append(this.inProgress);
        p.append(", hasLocalChanges=");
        p.append(this.hasLocalChanges);
        p.append(")");
        return p.toString();
    }
}
