/*
 * Holds one set group as immutable data set once by the constructor. Its exercise is an
 * OldExercise, while notes and sets are raw Lists whose element types nothing here fixes.
 */
package unnamed;

import java.util.List;

/** A set group (an exercise and its sets) read from an old-format store for the pending legacy import. */
public final class OldSetGroup {
    public final String uniqueId;
    public final String objectId;
    public final List notes;
    public final OldExercise exercise;
    public final List sets;
    /**
     * superSetOrder, completionDate and startDate are boxed, so each can be null, unlike type and
     * isHidden.
     */
    public final Integer superSetOrder;
    public final int type;
    public final Long completionDate;
    public final Long startDate;
    public final boolean isHidden;

    public OldSetGroup(String uniqueId, String objectId, List notes, OldExercise exercise, List sets, Integer superSetOrder, int type,
            Long completionDate, Long startDate, boolean isHidden) {
        this.uniqueId = uniqueId;
        this.objectId = objectId;
        this.notes = notes;
        this.exercise = exercise;
        this.sets = sets;
        this.superSetOrder = superSetOrder;
        this.type = type;
        this.completionDate = completionDate;
        this.startDate = startDate;
        this.isHidden = isHidden;
    }
}
