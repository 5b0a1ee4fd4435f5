/*
 * `IntConsumer` that sends each accepted int as a renderer message to the `MediaPlayerState` held
 * in the binding's `tertiary` field.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class RendererMessageForwarder implements IntConsumer {
    public final SearchItemBinding target;

    public RendererMessageForwarder(SearchItemBinding searchItemBinding) {
        this.target = searchItemBinding;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int it) {
        MediaPlayerState mediaPlayerState = (MediaPlayerState) target.tertiary;
        // A released state receives nothing, and the value is dropped.
        if (mediaPlayerState.released) {
            return;
        }
        mediaPlayerState.sendRendererMessage(1, 19, it);
    }
}
