package unnamed;

/**
 * A TrackedValue standing in for a missing one; it never counts as the same value. Nothing shows
 * more of it.
 */
public final class PlaceholderNode extends TrackedValue {
}
