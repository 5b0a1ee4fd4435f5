/*
 * A ValueFormatter2 subclass that only passes its name up; LENGTH is the shared instance.
 */
package unnamed;

public final class LengthCellType extends ValueFormatter2 {
    /**
     * Single shared instance, named "LENGTH".
     */
    public static final LengthCellType LENGTH = new LengthCellType("LENGTH");

    public LengthCellType(String name) {
        super(name);
    }
}
