/*
 * Holds one shared WorkoutDetailBinding built with byte argument 2.
 */
package unnamed;

public abstract class ConstantsHolder {

    public static final WorkoutDetailBinding DEFAULT_CODEC = new WorkoutDetailBinding((byte) 2);
}
