// Stand-in for R8-renamed internals of play-services-wearable (the data-event buffer)
// (not served under this name): only the shape its callers use.
package unnamed;

public class DataEventList {
    public void release() {
        throw new UnsupportedOperationException("play-services-wearable internal");
    }
}
