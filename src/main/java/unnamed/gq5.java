/*
 * Holds a single int constant, set to zero in a static initializer.
 */
package unnamed;

public abstract class gq5 {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}
