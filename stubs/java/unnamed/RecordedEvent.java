// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** One value a recorder saw and who waits for it. */
public class RecordedEvent {
    public final Object value;
    public final Object resumable;

    public RecordedEvent(Object value, Object resumable) {
        this.value = value;
        this.resumable = resumable;
    }
}
