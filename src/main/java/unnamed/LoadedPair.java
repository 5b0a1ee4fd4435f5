/*
 * Unpacks an event's two values into a typed source and label by casting.
 */
package unnamed;

public final class LoadedPair {

    public final SourceEntry source;

    public final String label;

    public LoadedPair(Listener2 event) {
        this.source = (SourceEntry) event.first;
        this.label = (String) event.second;
    }
}
