package unnamed;

/**
 * Output state of a renderer, read by the event kinds of MultiTypeDispatcher.
 */
public final class RendererState {
    public RendererEvent activeEvent;
    // Its target is the renderer that receives the events.
    public TaggedHolder holder;
    public FrameTiming timing;
    public AudioFormatHolder audioFormat;
    public long startTimeMs;
    public boolean surfaceReady;
    public boolean armed;
    public boolean ready;
}
