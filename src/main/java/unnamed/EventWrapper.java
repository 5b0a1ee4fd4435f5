/*
 * Wraps a RendererState in one final field, set at construction.
 */
package unnamed;

public final class EventWrapper {
    public final RendererState state;

    public EventWrapper(RendererState state) {
        this.state = state;
    }
}
