/*
 * Exposes the single ConstantsDefaults instance as a constant field of the interface.
 */
package unnamed;

public interface Constants {
    ConstantsDefaults defaults = ConstantsDefaults.INSTANCE;
}
