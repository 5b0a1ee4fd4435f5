package unnamed;

/**
 * Two sides, LEFT and RIGHT, with ordinals 0 and 1.
 */
public enum Side {
    LEFT,
    RIGHT,
}
