/*
 * Drains a queue of frame timestamps, asking FrameReleaseControl what to do with the head frame
 * and acting on the answer. Stream offsets and video sizes are looked up per timestamp in
 * outputTimes and inputTimes. A new size builds a VideoFormat, stores it in context.first and
 * posts it on the sink's executor. A rendered frame notifies the sink's metadata listener and
 * completes the oldest pending frame; a dropped frame completes it as dropped. The loop ends when
 * the queue empties, on action 5, or on an unknown action.
 */
package unnamed;

import android.os.SystemClock;

public final class FrameReleaser {
    public final PairHolder context;
    public final FrameTimingSink sinkHolder;
    public final FrameClock clockHelper;
    public final ReleaseInfo timingStore;
    public final MeshData inputTimes;
    public final MeshData outputTimes;
    public final TimestampQueue frameQueue;
    public final FrameReleaseControl frameReleaseHelper;
    public long startTimeUs;
    public ResultPayload currentFormat;
    public long lastRenderedTimeUs;
    public long lastReleaseTimeUs;
    public long lastPresentationTimeUs;

    public FrameReleaser(PairHolder context, FrameReleaseControl helper, FrameTimingSink sink, FrameClock common) {
        this.context = context;
        this.frameReleaseHelper = helper;
        this.sinkHolder = sink;
        this.clockHelper = common;
        this.timingStore = new ReleaseInfo();
        this.inputTimes = new MeshData();
        this.outputTimes = new MeshData();
        // Frame timestamps waiting for a release decision, created with capacity 16.
        this.frameQueue = new TimestampQueue(16);
        // startTimeUs, lastReleaseTimeUs and lastPresentationTimeUs all start at Long.MIN_VALUE +
        // 1.
        this.startTimeUs = -9223372036854775807L;
        this.currentFormat = ResultPayload.UNSET;
        this.lastReleaseTimeUs = -9223372036854775807L;
        this.lastPresentationTimeUs = -9223372036854775807L;
    }

    public void releaseFrames(long positionUs, long elapsedRealtimeUs) {
        PairHolder context = this.context;
        VideoSinkImpl sink = (VideoSinkImpl) context.second;
        while (true) {
            TimestampQueue frameQueue = this.frameQueue;
            if (frameQueue.size == 0) {
                return;
            }
            // Peeks without removing, so the frame stays queued for actions 4 and 5.
            long frameTimeUs = frameQueue.peekFirst();
            Long streamOffset = (Long) outputTimes.pollFloor(frameTimeUs);
            // lastRenderedTimeUs holds the last stream offset seen. onStreamChanged(2) fires only
            // when pollFloor finds an entry that differs from it.
            if (streamOffset != null && streamOffset.longValue() != this.lastRenderedTimeUs) {
                this.lastRenderedTimeUs = streamOffset;
                this.frameReleaseHelper.onStreamChanged(2);
            }
            // Microseconds to nanoseconds: 33,333 us becomes 33,333,000 ns.
            long frameTimeNs = 1000L * frameTimeUs;
            this.clockHelper.update(frameTimeNs);
            int action = this.frameReleaseHelper.getFrameReleaseAction(frameTimeUs, positionUs, elapsedRealtimeUs, this.lastRenderedTimeUs, false, false, this.clockHelper.elapsedTime(), this.clockHelper.referenceTime, this.timingStore);
            // Timing is reported to the sink for actions 0 to 3 only.
            if (action != 5 && action != 4) {
                this.sinkHolder.onFrameTiming(frameTimeUs, this.timingStore.offsetUs);
            }
            // Actions 0 and 1 render the head frame and remove it from the queue.
            if (action == 0 || action == 1) {
                this.lastReleaseTimeUs = frameTimeUs;
                long presentationTimeUs = frameQueue.popFirst();
                ResultPayload videoSize = (ResultPayload) this.inputTimes.pollFloor(presentationTimeUs);
                if (videoSize != null && !videoSize.equals(ResultPayload.UNSET) && !videoSize.equals(this.currentFormat)) {
                    this.currentFormat = videoSize;
                    FormatBuilder builder = new FormatBuilder();
                    builder.width = videoSize.width;
                    builder.height = videoSize.height;
                    builder.sampleMimeType = MimeTypeUtils.normalize("video/raw");
                    context.first = new VideoFormat(builder);
                    sink.executor.execute(new TaskRunnable(context, videoSize, (byte) 29));
                }
                // Action 0 releases at the current time; action 1 uses the release time the
                // control wrote into timingStore.
                long releaseTimeNs = action == 0 ? System.nanoTime() : this.timingStore.releaseTimeNs;
                // Only the first frame after a state change notifies the sink.
                boolean firstFrame = this.frameReleaseHelper.frameState != 3;
                this.frameReleaseHelper.frameState = 3;
                this.frameReleaseHelper.clock.getClass();
                // Release realtime is the elapsed realtime in milliseconds converted to
                // microseconds.
                this.frameReleaseHelper.lastReleaseRealtimeUs = DebugTags.msToUs(SystemClock.elapsedRealtime());
                if (firstFrame && sink.surface != null) {
                    sink.executor.execute(new SinkRunnable(context, (byte) 0));
                }
                VideoFormat format = (VideoFormat) context.first;
                // If no size was ever recorded, an empty format is passed to the listener.
                if (format == null) {
                    FormatBuilder builder = new FormatBuilder();
                    format = new VideoFormat(builder);
                }
                // Pending frames complete in queue order, exactly one per frame rendered or
                // dropped.
                sink.frameMetadataListener.onFrameAboutToBeRendered(presentationTimeUs, releaseTimeNs, format, null);
                ((PendingFrame) sink.pendingFrames.remove()).onRendered(releaseTimeNs);
            } else if (action == 2 || action == 3) {
                // Actions 2 and 3 drop the head frame, notify the sink on its executor, and
                // complete the oldest pending frame as dropped.
                this.lastReleaseTimeUs = frameTimeUs;
                frameQueue.popFirst();
                sink.executor.execute(new SinkRunnable(context, (byte) 1));
                ((PendingFrame) sink.pendingFrames.remove()).onDropped();
            } else if (action == 4) {
                // Action 4 records the time but leaves the frame at the head, so the next pass
                // asks about the same frame again.
                this.lastReleaseTimeUs = frameTimeUs;
            } else if (action == 5) {
                // Action 5 stops draining; the head frame waits for the next call.
                return;
            } else {
                // Any other action is reported through Failures.unexpectedValue and ends the call.
                Failures.unexpectedValue(String.valueOf(action));
                return;
            }
        }
    }
}
