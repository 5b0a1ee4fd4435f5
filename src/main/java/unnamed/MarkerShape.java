/*
 * Enumerates six marker shapes; their ordinals follow the declaration order.
 */
package unnamed;

public enum MarkerShape {
    NONE,
    EMPTY,
    DEFAULT,
    SQUARE,
    CIRCLE,
    LINE
}
