/*
 * Holds one exercise as immutable data. Every field is final and set once by the constructor, with
 * no validation or conversion.
 */
package unnamed;

/** An exercise read from an old-format store (schemas 43/44) for the pending legacy import. */
public final class OldExercise {
    public final String uniqueId;
    public final String objectId;
    public final String originObjectId;
    public final String name;
    public final int exerciseType;
    public final boolean isGlobal;
    public final boolean isHidden;
    public final int bodyParts;
    public final String instructions;
    public final int timerDuration;
    public final int warmupTimerDuration;
    /**
     * The only boxed field, so it alone can be null, and unboxing it to a long without a check
     * would throw.
     */
    public final Long lastAddedDate;

    /**
     * Arguments come in field order. timerDuration and warmupTimerDuration are adjacent ints, so
     * no type stops them being swapped.
     */
    public OldExercise(String uniqueId, String objectId, String originObjectId, String name, int exerciseType, boolean isGlobal,
            boolean isHidden, int bodyParts, String instructions, int timerDuration, int warmupTimerDuration, Long lastAddedDate) {
        this.uniqueId = uniqueId;
        this.objectId = objectId;
        this.originObjectId = originObjectId;
        this.name = name;
        this.exerciseType = exerciseType;
        this.isGlobal = isGlobal;
        this.isHidden = isHidden;
        this.bodyParts = bodyParts;
        this.instructions = instructions;
        this.timerDuration = timerDuration;
        this.warmupTimerDuration = warmupTimerDuration;
        this.lastAddedDate = lastAddedDate;
    }
}
