package unnamed;

/**
 * What a renderer is bound to and unbound from.
 */
public interface BindTarget {
}
