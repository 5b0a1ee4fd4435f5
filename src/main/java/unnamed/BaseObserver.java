/*
 * Marker interface extending jg8 with no members of its own.
 */
package unnamed;

public interface BaseObserver extends jg8 {
}
