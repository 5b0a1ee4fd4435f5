// Stand-in for R8-renamed internals of a library that merged program code reads (not served under this name).
package unnamed;

/** Keeps the events it saw, in order. */
public class EventRecorder {
    public final java.util.List<RecordedEvent> events = new java.util.ArrayList<>();
}
