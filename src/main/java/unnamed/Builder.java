package unnamed;

/**
 * A builder handed out by a builder source.
 */
public interface Builder {
}
