/*
 * Holds the shared NO_OWNER OwnerState, created once when the class initializes.
 */
package unnamed;

public abstract class OwnerConstants {
    public static final OwnerState NO_OWNER = new OwnerState("NO_OWNER", (byte) 3);
}
