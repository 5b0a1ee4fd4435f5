/*
 * Holds the current input format (size and frame rate) and a queue of timed frames, and pushes
 * each format or stream change to the VideoSinkImpl through updateRenderer. renderAt picks the
 * newest queued frame at or before the playback position, makes it current, queues rendering, and
 * signals end of input once the position reaches endPositionUs. flush, which acts only while state
 * is 1, trims the queue to its last frame, resets the pending position and posts a task to the
 * output executor. Listeners are notified on their own executors. The value -9223372036854775807
 * marks a time as unset throughout.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Surface;

import androidx.media3.common.VideoFrameProcessingException;

import java.util.concurrent.CopyOnWriteArraySet;

public final class PlaybackVideoGraphWrapper implements FrameSink {
    public static final DispatchExecutor DEFAULT_CONFIG = new DispatchExecutor((byte) 2);
    public final ClockSource clock;
    public final Context context;
    public Pair currentFrame;
    public int currentIndex;
    /**
     * Set once renderAt reaches the end position; cleared only by a flush with its flag set.
     */
    public boolean endOfStream;
    public bj8 bufferingSink;
    public long endPositionUs;
    /**
     * Raised by each flush; renderAt does nothing while it is above zero.
     */
    public int flushDepth;
    /**
     * Frames keyed by timestamp; renderAt looks up the floor entry, and flush keeps only the last
     * entry.
     */
    public MeshData frameQueue;
    public final TimestampProcessor timestampProcessor;
    public TaskExecutor outputHolder;
    public final ek6 defaultColorInfo;
    public final VideoSinkImpl frameRenderer;
    public final ForwardingClock rendererListener;
    public VideoProcessor videoProcessor;
    public final CopyOnWriteArraySet listeners;
    /**
     * Immutable format description; setters rebuild it through its builder and then push it to the
     * renderer.
     */
    public MediaItemInput frameInfo;
    public long streamStartUs;
    public int pendingRotation;
    public byte state;
    public long pendingPositionUs;
    public final FrameTimer frameTimer;
    public final SparseArray surfaceMap;
    public final RealmObjectFactory defaultPixelSize;
    public final boolean hasSurfaceCallback;
    public final long offsetUs;
    public int pendingFlushCount;

    public PlaybackVideoGraphWrapper(VideoSinkConfig videoSinkConfig) {
        this.context = videoSinkConfig.context;
        this.frameQueue = new MeshData();
        ClockSource clock = videoSinkConfig.clock;
        clock.getClass();
        this.clock = clock;
        this.surfaceMap = new SparseArray<>();
        this.defaultColorInfo = ek6.w;
        this.defaultPixelSize = RealmObjectFactory.DEFAULT;
        this.hasSurfaceCallback = videoSinkConfig.hasSurfaceCallback;
        this.frameTimer = videoSinkConfig.frameTimer;
        long offset = videoSinkConfig.offset;
        // Stores the negated offset, so an offset of 1000 becomes -1000. The unset marker is kept
        // as it is instead of being negated.
        this.offsetUs = offset != -9223372036854775807L ? -offset : -9223372036854775807L;
        this.timestampProcessor = videoSinkConfig.timestampProcessor;
        this.frameRenderer = new VideoSinkImpl(videoSinkConfig.renderingHost, this.timestampProcessor, this.frameTimer);
        this.rendererListener = new ForwardingClock(this);
        this.listeners = new CopyOnWriteArraySet<>();
        MediaItemInputBuilder builder = new MediaItemInputBuilder();
        this.frameInfo = new MediaItemInput(builder);
        this.streamStartUs = -9223372036854775807L;
        this.pendingPositionUs = -9223372036854775807L;
        this.endPositionUs = -9223372036854775807L;
        this.pendingRotation = -1;
        this.state = (byte) 0;
    }

    @Override
    public final void onStreamOffset(long positionUs) {
        for (ru5 entry : (CopyOnWriteArraySet<ru5>) this.listeners) {
            entry.getClass();
        }
    }

    @Override
    public final void onError(VideoFrameProcessingException videoFrameProcessingException) {
        for (ru5 entry : (CopyOnWriteArraySet<ru5>) this.listeners) {
            FrameListener listener = entry.listener;
            entry.executor.execute(new ListenerNotification(entry, listener, videoFrameProcessingException, (byte) 16));
        }
    }

    /**
     * The flag also clears the end position and the end-of-stream mark. Without it, a pending end
     * still applies after the flush.
     */
    public final void flush(boolean z) {
        if (this.state == 1) {
            this.flushDepth++;
            this.frameRenderer.flush(z);
            // Keep only the most recent queued frame
            while (this.frameQueue.size() > 1) {
                this.frameQueue.removeFirst();
            }
            if (this.frameQueue.size() == 1) {
                TimedFrame timedFrame = (TimedFrame) this.frameQueue.removeFirst();
                timedFrame.getClass();
                // The one remaining frame becomes the current stream start and index before the
                // renderer is updated.
                this.streamStartUs = timedFrame.timestampUs;
                this.currentIndex = timedFrame.index;
                updateRenderer();
            }
            this.pendingPositionUs = -9223372036854775807L;
            if (z) {
                this.endPositionUs = -9223372036854775807L;
                this.endOfStream = false;
            }
            TaskExecutor taskExecutor = this.outputHolder;
            // Throws when no output executor has been set.
            taskExecutor.getClass();
            taskExecutor.execute(new TaskRunnable(this, (byte) 14));
        }
    }

    @Override
    public final void setSize(int i, int i2) {
        MediaItemInputBuilder builder = this.frameInfo.buildUpon();
        builder.width = i;
        builder.height = i2;
        this.frameInfo = new MediaItemInput(builder);
        updateRenderer();
    }

    @Override
    public final void renderAt(long positionUs, boolean isBuffering) {
        if (this.flushDepth > 0) {
            return;
        }

        for (ru5 entry : (CopyOnWriteArraySet<ru5>) this.listeners) {
            FrameListener listener = entry.listener;
            entry.executor.execute(new ListenerTask(listener, (byte) 0));
        }

        if (isBuffering) {
            bj8 bufferingSink = this.bufferingSink;
            if (bufferingSink != null) {
                bufferingSink.d(positionUs, -9223372036854775807L, this.frameInfo, null);
                return;
            }
            return;
        }

        this.pendingPositionUs = positionUs;

        TimedFrame frame = (TimedFrame) this.frameQueue.floorValue(positionUs);
        if (frame != null) {
            this.streamStartUs = frame.timestampUs;
            this.currentIndex = frame.index;
            updateRenderer();
        }

        this.frameRenderer.queueInputFrame(positionUs, this.rendererListener);
        long endPositionUs = this.endPositionUs;
        // End of input is signalled only when an end position is set and the position has reached
        // it.
        if (endPositionUs != -9223372036854775807L && positionUs >= endPositionUs) {
            this.frameRenderer.signalEndOfInput();
            this.endOfStream = true;
        }
    }

    /**
     * Does nothing until a video processor exists. A null surface detaches the output from both
     * the processor and the sink.
     */
    public final void setOutputSurface(Surface surface, int i, int i2) {
        VideoProcessor videoProcessor = this.videoProcessor;
        if (videoProcessor == null) {
            return;
        }
        VideoSinkImpl videoSinkImpl = this.frameRenderer;
        if (surface != null) {
            videoProcessor.setOutput(new up7(surface, i, i2, 0, false));
            videoSinkImpl.setOutputSurface(surface, new SurfaceSize(i, i2));
        } else {
            videoProcessor.setOutput(null);
            videoSinkImpl.clearSurface();
        }
    }

    /**
     * Sends the current index, start time and format to the sink with the default color info.
     */
    public final void updateRenderer() {
        MediaItemInput mediaItemInput = this.frameInfo;
        long startUs = this.streamStartUs;
        int index = this.currentIndex;
        this.frameRenderer.onInputStreamChanged(index, startUs, mediaItemInput, ek6.w);
    }

    @Override
    public final void setFrameRate(float f) {
        MediaItemInputBuilder builder = this.frameInfo.buildUpon();
        builder.setFrameRate(f);
        this.frameInfo = new MediaItemInput(builder);
        updateRenderer();
    }
}
