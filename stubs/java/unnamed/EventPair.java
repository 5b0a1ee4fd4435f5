// Stand-in for R8-renamed internals of media3 (a media source event's window index and period id) that merged program code reads (not served under this name).
package unnamed;

public final class EventPair {
    public final int first;
    public final androidx.media3.exoplayer.source.MediaSource.MediaPeriodId second;

    public EventPair(int first, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId second) {
        this.first = first;
        this.second = second;
    }
}
