package unnamed;

/**
 * An event of a renderer's output. MultiTypeDispatcher acts on it only while it is the state's
 * activeEvent.
 */
public final class RendererEvent {
    public final RendererState state;

    public RendererEvent(RendererState state) {
        this.state = state;
    }
}
