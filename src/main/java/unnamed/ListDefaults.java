/*
 * Holds one shared ValueBucket, created with argument 0 when the class loads.
 */
package unnamed;

public abstract class ListDefaults {
    public static final ValueBucket defaults = new ValueBucket(0);
}
