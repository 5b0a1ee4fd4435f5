/*
 * Extends Lifecycle with a no-op reset hook and a required attach callback.
 */
package unnamed;

public abstract interface NodeCallbacks extends Lifecycle {
    public default void onReset() {
    }

    void attach(NodeCoordinates node);
}
