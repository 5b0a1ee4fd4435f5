/*
 * Mutable holder grouping a handle, a count and a marker key.
 */
package unnamed;

public final class SessionState {

    public Handle handle;
    public int count;
    public Marker key;

}
