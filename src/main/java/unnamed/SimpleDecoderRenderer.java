/*
 * Base for renderers that read samples through readSource and hand them either to an input queue
 * or straight to a decoder obtained from the event dispatcher. Subclasses supply feedDecoder and
 * configureDecoder. Each render call first settles the input format in readSourceFormat, then
 * creates the decoder on demand in prepareDecoder, then loops while progress is made. State kept
 * in fields between calls lets a step that could not finish retry on the next render. An
 * ExportException stops the renderer and is passed to the dispatcher.
 */
package unnamed;

import androidx.media3.transformer.ExportException;

public abstract class SimpleDecoderRenderer extends TrackRendererBase {
    /**
     * Also returned as the media clock. It records each read sample's time under this track type.
     */
    public final TrackClock audioSink;
    /**
     * True between reading a dequeued buffer and the decoder accepting it. This way a retry
     * neither reads a new sample nor subtracts the offset a second time.
     */
    public boolean awaitingDecodeOutput;
    public SampleResult decoder;
    public final TransformerListener eventDispatcher;
    public MediaItemInput inputFormat;
    public InputQueue inputQueue;
    public final DecodeBuffer inputBuffer = new DecodeBuffer(0);
    /**
     * Set while configureDecoder still has to run for inputFormat.
     */
    public boolean needsDrmSession;
    public MediaItemInput outputFormat;
    public boolean outputStreamEnded;
    /**
     * Taken from startPositionUs. shouldDropBuffer subtracts it from sample times.
     */
    public long streamOffsetUs;
    public boolean started;

    public abstract boolean feedDecoder();

    public abstract void configureDecoder(MediaItemInput format) throws ExportException;

    public SimpleDecoderRenderer(int trackType, TrackClock audioSink, TransformerListener eventDispatcher) {
        super(trackType);
        this.audioSink = audioSink;
        this.eventDispatcher = eventDispatcher;
    }

    @Override
    public final int supportsFormat(MediaItemInput format) {
        // 4 and 0 are media3's FORMAT_HANDLED and FORMAT_UNSUPPORTED_TYPE. Support depends only on
        // whether the MIME type maps to this renderer's track type.
        byte b = (byte) (MimeTypeHelper.getTrackType(format.mimeType) == this.trackType ? 4 : 0);
        return TrackRendererBase.getFormatSupport(b, 0, 0, 0);
    }

    @Override
    public final PlaybackClock getMediaClock() {
        return this.audioSink;
    }

    @Override
    public final boolean isEnded() {
        return this.outputStreamEnded;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
        // Records a zero time for this track type before any sample is read.
        audioSink.writeTimestamp(0L, (byte) trackType);
    }

    @Override
    public final void onDisabled() {
        InputQueue queue = this.inputQueue;
        if (queue != null) {
            queue.clear();
        }
    }

    @Override
    public final void onStarted() {
        this.started = true;
    }

    @Override
    public final void onStopped() {
        this.started = false;
    }

    @Override
    public final void onStreamChanged(MediaItemInput[] formats, long startPositionUs, long offsetUs, PeriodId mediaPeriodId) {
        this.streamOffsetUs = startPositionUs;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        try {
            if (this.started && !this.outputStreamEnded) {
                if (!readSourceFormat()) {
                    return;
                }
                if (this.inputQueue != null) {
                    // Keep going while either the decoder was fed or a new input sample was queued.
                    boolean feedDecoder;
                    boolean queueInput;
                    do {
                        feedDecoder = prepareDecoder() ? feedDecoder() : false;
                        queueInput = this.inputQueue.read(this.inputBuffer) && decodeInputBuffer(this.inputBuffer);
                        if (queueInput) {
                            DecodeBuffer buffer = this.inputBuffer;
                            if (!shouldDropBuffer(buffer)) {
                                onQueueInput(buffer);
                                // A dropped buffer is not submitted, but it still counts as
                                // progress, so the loop keeps reading.
                                this.inputQueue.submit(buffer);
                            }
                        }
                    } while (feedDecoder | queueInput);
                    return;
                }
                if (!prepareDecoder()) {
                    return;
                }
                // Without an input queue, samples are handed straight to the decoder.
                boolean queueInput;
                do {
                    queueInput = false;
                    DecodeBuffer dequeue = this.decoder.dequeue();
                    if (dequeue != null) {
                        if (!this.awaitingDecodeOutput) {
                            if (!decodeInputBuffer(dequeue)) {
                                // continue jumps to the loop condition. queueInput is still false
                                // here, so the loop stops when no sample was read.
                                continue;
                            }
                            if (shouldDropBuffer(dequeue)) {
                                queueInput = true;
                                // The loop goes round again to read the next sample.
                                continue;
                            }
                            this.awaitingDecodeOutput = true;
                        }
                        boolean endOfStream = dequeue.hasFlag(4);
                        // A refused buffer keeps awaitingDecodeOutput set and ends the loop, so
                        // the next render retries the same buffer. An accepted end-of-stream
                        // buffer ends the stream.
                        if (this.decoder.queueInput()) {
                            this.awaitingDecodeOutput = false;
                            this.outputStreamEnded = endOfStream;
                            queueInput = !endOfStream;
                        }
                    }
                } while (queueInput);
            }
        } catch (ExportException e) {
            // The error is reported, not rethrown. Rendering stays off until onStarted runs again.
            this.started = false;
            this.eventDispatcher.onError(e);
        }
    }

    public void onQueueInput(DecodeBuffer buffer) {
    }

    public void onInputFormatChanged(MediaItemInput inputFormat) {
    }

    public MediaItemInput transformInputFormat(MediaItemInput inputFormat) {
        return inputFormat;
    }

    public MediaItemInput getOutputFormat(MediaItemInput inputFormat) {
        return inputFormat;
    }

    /**
     * Adjusts the buffer in place, so each buffer must pass through here only once. Example: an
     * offset of 1,000,000 and a timeUs of 400,000 give -600,000. That buffer is skipped only when
     * an input queue exists; without one, the negative time is kept.
     */
    public boolean shouldDropBuffer(DecodeBuffer inputBuffer) {
        if (!inputBuffer.hasFlag(4)) {
            inputBuffer.timeUs -= this.streamOffsetUs;
            if (this.inputQueue != null && inputBuffer.timeUs < 0) {
                inputBuffer.skip();
                return true;
            }
        }
        return false;
    }

    public boolean canReuseSession(MediaItemInput newFormat) {
        return false;
    }

    /**
     * A result of -4 means a sample was read: its unadjusted time is recorded unless it is end of
     * stream, and true is returned. A result of -5 means a format was read, which is rejected
     * because only readSourceFormat takes formats. Any other result returns false.
     */
    public final boolean decodeInputBuffer(DecodeBuffer inputBuffer) {
        FormatSlot formatHolder = this.formatHolder;
        formatHolder.reset();
        int readSource = readSource(formatHolder, inputBuffer, 0);
        if (readSource != -5) {
            if (readSource != -4) {
                return false;
            }
            inputBuffer.clear();
            if (!inputBuffer.hasFlag(4)) {
                this.audioSink.writeTimestamp(inputBuffer.timeUs, (byte) trackType);
            }
            return true;
        }
        ThrowHelper.throwIllegalState("Format changes are not supported.");
        return false;
    }

    /**
     * The output format is derived once. It comes from the queue's next format when a queue exists
     * and mapFontWeight gives 1 for the input MIME type, and from inputFormat otherwise. Returns
     * false, so a later render retries, when that next format or the dispatcher's decoder is still
     * missing.
     */
    public final boolean prepareDecoder() throws ExportException {
        MediaItemInput mediaItemInput;
        if (this.decoder != null) {
            return true;
        }
        MediaItemInput mediaItemInput2 = this.outputFormat;
        if (mediaItemInput2 == null) {
            if (this.inputQueue != null && CommonUtils.mapFontWeight(this.inputFormat.mimeType) == 1) {
                InputQueue queue = this.inputQueue;
                queue.setEnded(false);
                mediaItemInput = queue.nextFormat;
                if (mediaItemInput == null) {
                    return false;
                }
                mediaItemInput2 = getOutputFormat(mediaItemInput);
                this.outputFormat = mediaItemInput2;
            } else {
                mediaItemInput2 = getOutputFormat(this.inputFormat);
                this.outputFormat = mediaItemInput2;
            }
        }
        SampleResult createSample = this.eventDispatcher.createSample(mediaItemInput2);
        if (createSample == null) {
            return false;
        }
        this.decoder = createSample;
        return true;
    }

    public final boolean readSourceFormat() throws ExportException {
        if (this.inputFormat == null || this.needsDrmSession) {
            if (this.inputFormat == null) {
                FormatSlot formatHolder = this.formatHolder;
                formatHolder.reset();
                int readSource = readSource(formatHolder, this.inputBuffer, 2);
                // A stream that ends before any format arrives takes the first entry of
                // streamFormats.
                if (readSource == -4 && this.inputBuffer.hasFlag(4)) {
                    MediaItemInput[] mediaItemInputArr = this.streamFormats;
                    mediaItemInputArr.getClass();
                    formatHolder.state = mediaItemInputArr[0];
                } else if (readSource != -5) {
                    return false;
                }
                formatHolder.state.getClass();
                MediaItemInput transformInputFormat = transformInputFormat((MediaItemInput) formatHolder.state);
                this.inputFormat = transformInputFormat;
                onInputFormatChanged(transformInputFormat);
                // If transformInputFormat yields null, inputFormat stays null and the next render
                // reads a format again.
                if (this.inputFormat == null) {
                    return false;
                }
                this.needsDrmSession = this.eventDispatcher.shouldProcess(3, this.inputFormat) && !canReuseSession(this.inputFormat);
            }
            if (this.needsDrmSession) {
                // When mapFontWeight gives 2, configureDecoder waits until the decoder exists.
                // Otherwise it runs at once, and success clears the flag.
                if (CommonUtils.mapFontWeight(this.inputFormat.mimeType) != 2 || prepareDecoder()) {
                    configureDecoder(this.inputFormat);
                    this.needsDrmSession = false;
                } else {
                    return false;
                }
            }
        }
        return true;
    }
}
