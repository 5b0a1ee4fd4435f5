/*
 * Marker interface that adds no members to Cancellable.
 */
package unnamed;

public interface Dismissable extends Cancellable {
}
