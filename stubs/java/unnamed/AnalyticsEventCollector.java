// Stand-in for R8-renamed internals of media3 exoplayer that merged program code reads (not served under this name).
package unnamed;

/** Hands events to the analytics listeners, each stamped with the current event time. */
public class AnalyticsEventCollector {
    public Object currentEventTime() {
        return null;
    }

    public void sendEvent(Object eventTime, int eventFlag, Object event) {
    }
}
