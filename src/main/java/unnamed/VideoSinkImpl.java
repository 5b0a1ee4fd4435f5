/*
 * Implements a video sink that releases decoded frames straight to an output surface, with no
 * effects pipeline. Each input frame and its timestamp are queued: the frame in pendingFrames, the
 * timestamp in FrameRenderer. render hands release timing to FrameRenderer, while
 * FrameReleaseControl holds start, surface, speed and first-frame state. Format and stream offset
 * changes are queued against the next input timestamp so they apply in order. Timestamps use
 * Long.MIN_VALUE + 1 (-9223372036854775807L) as the unset marker. redraw, setTimestampOffsetUs and
 * setVideoEffects always throw.
 */
package unnamed;

import android.view.Surface;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.video.VideoSink$VideoSinkException;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Executor;

public final class VideoSinkImpl implements VideoFrameSink {

    public final FrameReleaseControl frameController;
    public final FrameBufferManager bufferManager;
    public final FrameRenderer renderingPipeline;
    public final ArrayDeque pendingFrames;
    public Surface surface;
    public MediaItemInput format;
    public long lastStreamOffset;
    public ResultHandler listener;
    public Executor executor;
    public TrackOutput sinkCallback;
    public final FrameRateTracker speedController;

    public VideoSinkImpl(FrameReleaseControl frameController, FrameBufferManager bufferManager, Clock sinkCallback) {
        this.frameController = frameController;
        this.bufferManager = bufferManager;

        // Installs the given clock on the release control before the FrameRenderer that shares
        // that control is built.
        frameController.clock = sinkCallback;
        this.speedController = new FrameRateTracker(new BoundCallback(frameController, (byte) 20));
        this.renderingPipeline = new FrameRenderer(
            new FrameRendererCallback(this),
            frameController,
            bufferManager,
            speedController
        );
        this.pendingFrames = new ArrayDeque();
        MediaItemInputBuilder ut = new MediaItemInputBuilder();
        this.format = new MediaItemInput(ut);
        // Starts unset so that the first onInputStreamChanged always records its start position.
        this.lastStreamOffset = -9223372036854775807L;
        this.listener = ResultHandler.EMPTY;
        // Callbacks run on this executor until setListener swaps in DirectExecutor.INSTANCE.
        this.executor = new DispatchExecutor((byte) 2);
        this.sinkCallback = new NoOpFormatListener();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Surface getInputSurface() {
        Surface surface = this.surface;
        // Throws NullPointerException when no output surface has been set.
        surface.getClass();
        return surface;
    }

    @Override
    public final void signalEndOfInput() {
        FrameRenderer releaser = this.renderingPipeline;
        long lastInputTimeUs = releaser.lastInputTimeUs;
        // With no input received, all three times become Long.MIN_VALUE. The final and last-output
        // times then match and are not unset, so isEnded returns true at once.
        if (lastInputTimeUs == -9223372036854775807L) {
            lastInputTimeUs = Long.MIN_VALUE;
            releaser.lastInputTimeUs = Long.MIN_VALUE;
            releaser.lastOutputTimeUs = Long.MIN_VALUE;
        }
        releaser.finalTimeUs = lastInputTimeUs;
    }

    @Override
    public final boolean isEnded() {
        FrameRenderer releaser = this.renderingPipeline;
        long lastPresentationTimeUs = releaser.finalTimeUs;
        // Ended only after end of input has been signalled and the last output time has reached
        // the final input time.
        return lastPresentationTimeUs != -9223372036854775807L && releaser.lastOutputTimeUs == lastPresentationTimeUs;
    }

    @Override
    public final void redraw() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean handleInputFrame(long presentationTimeUs, FrameHandler frame) {
        // Frames are always accepted. Resetting finalTimeUs means new input cancels any earlier
        // end-of-input signal until it is signalled again.
        this.pendingFrames.add(frame);
        FrameRenderer releaser = this.renderingPipeline;
        releaser.pendingTimestamps.add(presentationTimeUs);
        releaser.lastInputTimeUs = presentationTimeUs;
        releaser.finalTimeUs = -9223372036854775807L;
        this.executor.execute(new EndCallback(this, (byte) 27));
        return true;
    }

    @Override
    public final void onStopped() {
        this.bufferManager.reset();
        FrameReleaseControl frameController = this.frameController;
        frameController.started = false;
        frameController.joiningDeadlineMs = -9223372036854775807L;
        // Stopping clears the started state of both the control and its frame-rate helper,
        // unregisters any display listener and drops the surface frame rate.
        FrameTimingHelper b = frameController.frameRateHelper;
        b.started = false;
        DisplayRefreshHelper c = b.displayHelper;
        if (c != null) {
            c.unregister();
        }
        b.clearFrameRate();
    }

    @Override
    public final void onStarted() {
        bufferManager.reset();
        frameController.onStarted();
    }

    @Override
    public final void setTimestampOffsetUs(long startPositionUs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setFrameRateStrategy(int scalingMode) {
        FrameTimingHelper b = frameController.frameRateHelper;
        // Skips the surface frame-rate update when the strategy is unchanged.
        if (b.frameRateStrategy == scalingMode) {
            return;
        }
        b.frameRateStrategy = scalingMode;
        b.updateSurfaceFrameRate(true);
    }

    @Override
    public final void setPlaybackSpeed(float playbackSpeed) {
        frameController.setPlaybackSpeed(playbackSpeed);
    }

    @Override
    public final void clearOutputSurface() {
        this.surface = null;
        frameController.setOutputSurface(null);
    }

    @Override
    public final void setListener(VideoSinkListenerImpl listener) {
        this.listener = listener;
        // Installing a listener also replaces the executor with DirectExecutor.INSTANCE.
        this.executor = DirectExecutor.INSTANCE;
    }

    @Override
    public final boolean initialize(MediaItemInput signal) {
        return true;
    }

    @Override
    public final void flush(boolean resetPosition) {
        // A position reset clears the last presentation time and joining deadline, and caps the
        // first-frame state at 1, so a state of 2 or more falls back to 1.
        if (resetPosition) {
            FrameReleaseControl frameController = this.frameController;
            frameController.frameRateHelper.onPositionReset();
            frameController.lastPresentationTimeUs = -9223372036854775807L;
            frameController.firstFrameState = Math.min(frameController.firstFrameState, 1);
            frameController.joiningDeadlineMs = -9223372036854775807L;
            frameController.frameRendered = false;
        }

        bufferManager.reset();

        FrameRenderer releaser = this.renderingPipeline;
        MeshData inputTimes = releaser.videoSizeChanges;
        LongArrayQueue frameQueue = releaser.pendingTimestamps;
        // Empties the timestamp queue in place by resetting its indices.
        frameQueue.head = 0;
        frameQueue.tail = -1;
        frameQueue.size = 0;
        releaser.lastInputTimeUs = -9223372036854775807L;
        releaser.lastOutputTimeUs = -9223372036854775807L;
        releaser.finalTimeUs = -9223372036854775807L;
        MeshData outputTimes = releaser.streamOffsets;
        // Drops every pending stream offset but the newest, which becomes the current one. For
        // example, pending offsets 1000 then 5000 leave outputStreamOffsetUs at 5000 and the queue
        // empty.
        if (outputTimes.size() > 0) {
            MiscUtilKt.checkState(outputTimes.size() > 0);
            while (outputTimes.size() > 1) {
                outputTimes.pollFirst();
            }
            Object lastValue = outputTimes.pollFirst();
            lastValue.getClass();
            releaser.outputStreamOffsetUs = (Long) lastValue;
        }

        // Keeps only the newest pending size change and re-adds it at time 0, so it applies to the
        // next frame after the flush.
        if (inputTimes.size() > 0) {
            MiscUtilKt.checkState(inputTimes.size() > 0);
            while (inputTimes.size() > 1) {
                inputTimes.pollFirst();
            }
            Object lastValue = inputTimes.pollFirst();
            lastValue.getClass();
            inputTimes.add(0L, (ResultPayload) lastValue);
        }

        this.pendingFrames.clear();
    }

    @Override
    public final void setVideoEffects(List configurations) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void render(long renderPositionUs, long renderTimeUs) {
        try {
            try {
                // lets the checked exception be caught although render does not declare it
                if (false) {
                    throw (ExoPlaybackException) null;
                }
                this.renderingPipeline.render(renderPositionUs, renderTimeUs);
            } catch (ExoPlaybackException e) {
                throw new VideoSink$VideoSinkException(e, this.format);
            }
        } catch (Throwable undeclared) {
            // Rethrows whatever was thrown, including VideoSinkException, without wrapping it,
            // through the generic rethrow below.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onEnabled(boolean isPlaying) {
        frameController.onEnabled(isPlaying);
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean isReady(boolean shouldUseInput) {
        return frameController.isReady(shouldUseInput);
    }

    @Override
    public final void setFrameMetadataListener(TrackOutput listener) {
        this.sinkCallback = listener;
    }

    @Override
    public final void setOutputSurface(Surface surface, OutputSize size) {
        this.surface = surface;
        frameController.setOutputSurface(surface);
    }

    @Override
    public final void onInputStreamChanged(
        int streamIndex,
        long startPositionUs,
        MediaItemInput format,
        List index
    ) {
        // Video effects are not supported, so the list must be empty.
        MiscUtilKt.checkArgument(index.isEmpty());
        int width = format.width;
        int height = format.height;

        // A size change is queued at one past the last input time, or at 0 before any input, so it
        // takes effect with the next frame.
        if (width != this.format.width || height != this.format.height) {
            FrameRenderer releaser = this.renderingPipeline;
            MeshData inputTimes = releaser.videoSizeChanges;
            ResultPayload value = new ResultPayload(width, height);
            inputTimes.add(releaser.lastInputTimeUs == -9223372036854775807L
                ? 0L
                : releaser.lastInputTimeUs + 1, value);
        }

        float timestamp = format.frameRate;
        // A new frame rate resets both matchers and the pending candidate state before recomputing
        // the rate.
        if (timestamp != this.format.frameRate) {
            FrameRateTracker speedController = this.speedController;
            speedController.formatFrameRate = timestamp;
            speedController.currentMatcher.reset();
            speedController.candidateMatcher.reset();
            speedController.candidateActive = false;
            speedController.pendingSinceNs = -9223372036854775807L;
            speedController.pendingFrameCount = 0;
            speedController.updateFrameRate();
        }

        this.format = format;
        if (startPositionUs != this.lastStreamOffset) {
            FrameRenderer releaser = this.renderingPipeline;

            // With no pending timestamps, the new offset applies at once and the release control
            // is told the stream changed. Otherwise it is queued at one past the last input time,
            // or at Long.MIN_VALUE / 2 when there is none.
            if (releaser.pendingTimestamps.size == 0) {
                releaser.releaseControl.onStreamChanged(streamIndex);
                releaser.outputStreamOffsetUs = startPositionUs;
            } else {
                MeshData outputTimes = releaser.streamOffsets;
                outputTimes.add(
                    releaser.lastInputTimeUs == -9223372036854775807L
                        ? -4611686018427387904L
                        : releaser.lastInputTimeUs + 1,
                    startPositionUs
                );
            }

            this.lastStreamOffset = startPositionUs;
        }
    }

    @Override
    public final void allowFirstFrameRelease() {
        // Only moves the first-frame state from 0 to 1; later states are left alone.
        if (frameController.firstFrameState == 0) {
            frameController.firstFrameState = 1;
        }
    }

    /**
     * Generic erasure lets any Throwable, checked ones included, escape without being declared;
     * the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
