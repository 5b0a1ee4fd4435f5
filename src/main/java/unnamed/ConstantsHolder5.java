/*
 * Exposes the shared DefaultHolder instance as a constant to implementers.
 */
package unnamed;

public interface ConstantsHolder5 {
    public static final DefaultHolder DEFAULT = DefaultHolder.INSTANCE;
}
