package unnamed;

import androidx.media3.exoplayer.Renderer;

/**
 * The app's copy of media3's video renderer as MultiTypeDispatcher reads it: the dispatcher its
 * events are posted through and the wakeup listener (sink) the player set, null until set.
 */
public class VideoRenderer extends BaseRenderer {
    public EventHandlerHolder eventHandler;
    public Renderer.WakeupListener sink;
}
