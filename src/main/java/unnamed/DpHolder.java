/*
 * Holds one shared Dp instance, created once when the class initializes.
 */
package unnamed;

public final class DpHolder {
    public static final Dp DEFAULT_DP = new Dp((byte) 17);
}
