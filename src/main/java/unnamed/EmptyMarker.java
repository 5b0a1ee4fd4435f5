/*
 * Provides one shared MarkerBase instance that adds no state or behavior.
 */
package unnamed;

public final class EmptyMarker extends MarkerBase {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
