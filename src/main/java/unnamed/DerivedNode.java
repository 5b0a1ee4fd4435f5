package unnamed;

/**
 * A TrackedValue that never counts as the same value as another; nothing shows more of it.
 */
public final class DerivedNode extends TrackedValue {
}
