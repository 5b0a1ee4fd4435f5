// Stand-in for R8-renamed internals of media3 transformer that merged program code reads (not served under this name).
package unnamed;

/** Moves a sequence on to its next item and adds up the durations played. */
public class ItemAdvanceTask {
    public BitmapSink sink;
    public long totalDuration;
}
