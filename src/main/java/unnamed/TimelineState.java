package unnamed;

/** Frame count and time scale (frames per second) of a timeline. */
public final class TimelineState {
    public final long timescale;
    public final long frameCount;

    public TimelineState(long timescale, long frameCount) {
        this.timescale = timescale;
        this.frameCount = frameCount;
    }
}
