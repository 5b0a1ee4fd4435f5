package unnamed;

/**
 * The change a ResultCallback receives (ResultHolder keeps one); no caller reads a member of it.
 */
public final class ColorChange {
}
