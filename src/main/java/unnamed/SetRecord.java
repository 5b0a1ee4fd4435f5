/*
 * Holds one set's values as immutable public fields, each copied unchanged from the constructor
 * argument of the same name; nothing here validates, converts or defaults them, so whatever the
 * reader passed in is what the import sees.
 */
package unnamed;

/** A set read from an old-format store (schemas 43/44) for the pending legacy import. */
public final class SetRecord {
    public final String id;
    public final int setNumber;
    /**
     * The measurements are boxed, so null keeps an absent value apart from a real zero; each one
     * sits next to its expected counterpart.
     */
    public final Integer reps;
    public final Integer expectedReps;
    public final Double kilograms;
    public final Double expectedKilograms;
    public final Double meters;
    public final Double expectedMeters;
    public final Integer seconds;
    public final Integer expectedSeconds;
    /**
     * tags, isChecked and exerciseType are primitives, so every record carries a value for them
     * even when all the measurements are null.
     */
    public final int tags;
    public final boolean isChecked;
    public final int exerciseType;
    public final String personalRecords;
    public final Double rpe;
    public final Double expectedRpe;

    public SetRecord(String id, int setNumber, Integer reps, Integer expectedReps, Double kilograms, Double expectedKilograms, Double meters,
            Double expectedMeters, Integer seconds, Integer expectedSeconds, int tags, boolean isChecked, int exerciseType, String personalRecords,
            Double rpe, Double expectedRpe) {
        this.id = id;
        this.setNumber = setNumber;
        this.reps = reps;
        this.expectedReps = expectedReps;
        this.kilograms = kilograms;
        this.expectedKilograms = expectedKilograms;
        this.meters = meters;
        this.expectedMeters = expectedMeters;
        this.seconds = seconds;
        this.expectedSeconds = expectedSeconds;
        this.tags = tags;
        this.isChecked = isChecked;
        this.exerciseType = exerciseType;
        this.personalRecords = personalRecords;
        this.rpe = rpe;
        this.expectedRpe = expectedRpe;
    }
}
