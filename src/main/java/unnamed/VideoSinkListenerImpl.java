/*
 * Passes video sink callbacks on to the owning VideoRenderer. It marks and reports the first
 * rendered frame, stores sink errors as a pending playback exception, updates frame counters and
 * wakes the renderer's listener. Every callback reads or writes renderer fields directly.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

import androidx.media3.exoplayer.video.VideoSink$VideoSinkException;

public final class VideoSinkListenerImpl implements ResultHandler {
    public final VideoRenderer videoRenderer;

    public VideoSinkListenerImpl(VideoRenderer videoRenderer) {
        this.videoRenderer = videoRenderer;
    }

    @Override
    public final void onSurfaceUpdate(ResultPayload payload) {
    }

    @Override
    public final void onRenderedFirstFrame() {
        VideoRenderer renderer = videoRenderer;
        Surface surface = renderer.displaySurface;

        // Without a display surface nothing is reported and firstFrameRendered is left unchanged.
        if (surface != null) {
            EventDispatcher eventDispatcher = renderer.eventDispatcher;
            Handler eventHandler = eventDispatcher.handler;
            // With no handler the event is skipped, but firstFrameRendered is still set below.
            if (eventHandler != null) {
                // The timestamp is taken before posting, so listeners get the time the frame was
                // seen, not the time the handler runs.
                long currentTimestamp = SystemClock.elapsedRealtime();
                eventHandler.post(new DispatcherTask(eventDispatcher, surface, currentTimestamp, (byte) 2));
            }
            renderer.firstFrameRendered = true;
        }
    }

    @Override
    public final void onVideoSinkError(VideoSink$VideoSinkException exception) {
        Format format = exception.s;
        VideoRenderer renderer = videoRenderer;
        // The error is stored on the renderer instead of being thrown from the callback; it
        // carries the format from the exception and the code 7001.
        renderer.pendingPlaybackException = renderer.createRendererException(exception, format, false, 7001);
    }

    @Override
    public final void onVideoSinkFrameReady() {
        VideoRenderer renderer = videoRenderer;
        if (renderer.displaySurface != null) {
            // The counter is updated only while a display surface is set, passing 0 and 1.
            renderer.updateDroppedBufferCounters(0, 1);
        }
    }

    @Override
    public final void onVideoSinkDisabled() {
        WakeupListener callback = videoRenderer.wakeupListener;
        // The listener is null when none is registered, and then nothing happens.
        if (callback != null) {
            callback.onWakeup();
        }
    }
}
