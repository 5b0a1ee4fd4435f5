/*
 * Marker interface that adds no members beyond those of RootMarker.
 */
package unnamed;

public interface BaseMarker extends RootMarker {
}
