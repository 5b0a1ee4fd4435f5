/*
 * Drives a TimeStretcher through the stream lifecycle. configure records the input format and
 * derives the output format. flush then builds or resets the stretcher from those formats and the
 * speed and pitch. queueInput feeds frames in, getOutput drains processed frames into a reusable
 * direct buffer, and queueEndOfStream pads with silence to release the tail. Input must not be
 * queued before an active flush has created the stretcher, because queueInput requires one. Byte
 * counters kept since the last flush let getPlayoutDuration map input time to output time.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor$UnhandledAudioFormatException;

import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Objects;

/**
 * An {@link AudioStage audio processor} that uses
 * {@link TimeStretcher} to adjust the speed, pitch and sample rate of audio,
 * playing through unmodified when none of them change and it is not always active.
 */
public final class TimeScaleAudioProcessor implements AudioStage {

    /**
     * Speed and pitch multipliers, both 1 by default, which flush passes to a newly built
     * stretcher.
     */
    public float speed;
    public float pitch;

    /**
     * configure sets inputFormat and outputFormat. The applied pair is copied from them at an
     * active flush, and getPlayoutDuration uses the applied pair.
     */
    public AudioFormatInfo inputFormat;
    public AudioFormatInfo outputFormat;
    public AudioFormatInfo appliedInputFormat;
    public AudioFormatInfo appliedOutputFormat;

    /**
     * pendingOutput is the buffer the next getOutput call returns, and stretchBuffer is the
     * reusable direct buffer that processed frames are copied into.
     */
    public ByteBuffer pendingOutput;
    public TimeStretcher stretcher;
    public ByteBuffer stretchBuffer;

    /**
     * Byte totals counted since the last flush, used to compute playout duration.
     */
    public long inputBytes;
    public long outputBytes;
    public boolean inputEnded;

    /**
     * When true, the processor stays active even at speed 1, pitch 1 and an unchanged sample rate.
     */
    public final boolean alwaysActive;
    /**
     * A value of -1 keeps the input sample rate for the output; any other value replaces that rate
     * in configure.
     */
    public int forcedSampleRate;
    /**
     * configure sets this flag so the next active flush builds a new stretcher instead of zeroing
     * the old one.
     */
    public boolean needsReconfigure;

    public TimeScaleAudioProcessor(boolean shouldApplyTimeScale) {
        speed = 1.0f;
        pitch = 1.0f;
        inputFormat = AudioFormatInfo.NOT_SET;
        outputFormat = AudioFormatInfo.NOT_SET;
        appliedInputFormat = AudioFormatInfo.NOT_SET;
        appliedOutputFormat = AudioFormatInfo.NOT_SET;
        pendingOutput = stretchBuffer = EMPTY_BUFFER;
        forcedSampleRate = -1;
        alwaysActive = shouldApplyTimeScale;
    }

    @Override
    public AudioFormatInfo configure(AudioFormatInfo inputAudioFormat) throws AudioProcessor$UnhandledAudioFormatException {
        // Only encodings 2 and 4 are accepted, and any other encoding throws before any state
        // changes.
        if (inputAudioFormat.encoding != 2 && inputAudioFormat.encoding != 4) {
            throw new AudioProcessor$UnhandledAudioFormatException(inputAudioFormat);
        }

        int outputSampleRate = forcedSampleRate == -1 ? inputAudioFormat.sampleRate : forcedSampleRate;
        inputFormat = inputAudioFormat;
        // Channel count and encoding pass through unchanged; only the sample rate may differ.
        outputFormat = new AudioFormatInfo(outputSampleRate, inputAudioFormat.channelCount, inputAudioFormat.encoding);

        needsReconfigure = true;
        return outputFormat;
    }

    @Override
    public boolean isActive() {
        // Speed and pitch count as changed only when they differ from 1 by at least 1e-4. An
        // output sample rate of -1 is never active.
        return outputFormat.sampleRate != -1
                && (alwaysActive
                        || !(Math.abs(speed - 1.0f) < 1e-4f)
                        || !(Math.abs(pitch - 1.0f) < 1e-4f)
                        || outputFormat.sampleRate != inputFormat.sampleRate);
    }

    @Override
    public void flush(StreamDetails streamDetails) {
        if (isActive()) {
            appliedInputFormat = inputFormat;
            appliedOutputFormat = outputFormat;
            // A new stretcher uses encoding 4 to select the high-quality speed-up mode. Otherwise
            // the existing stretcher keeps its settings and has only its positions, counters,
            // error and buffered samples cleared.
            if (needsReconfigure) {
                stretcher =
                        new TimeStretcher(
                                /* sampleRate= */ inputFormat.sampleRate,
                                /* channelCount= */ inputFormat.channelCount,
                                /* speed= */ speed,
                                /* pitch= */ pitch,
                                /* outputSampleRateHz= */ outputFormat.sampleRate,
                                /* useSpeedUpHighQualityMode = */ inputFormat.encoding == 4
                        );
            } else if (stretcher != null) {
                stretcher.inputFrameCount = 0;
                stretcher.outputFrameCount = 0;
                stretcher.pitchFrameCount = 0;
                stretcher.oldRatePosition = 0;
                stretcher.newRatePosition = 0;
                stretcher.remainingInputToCopyFrameCount = 0;
                stretcher.prevPeriod = 0;
                stretcher.accumulatedSpeedAdjustmentError = 0.0;
                stretcher.samples.flush();
            }
        }
        // Buffered output, counters and the end flag are cleared even when the processor is
        // inactive.
        pendingOutput = EMPTY_BUFFER;
        inputBytes = 0;
        outputBytes = 0;
        inputEnded = false;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        // Empty buffers return early, so they are accepted even before any stretcher exists.
        if (!inputBuffer.hasRemaining()) {
            return;
        }
        Objects.requireNonNull(stretcher);
        inputBytes += inputBuffer.remaining();
        int remaining = inputBuffer.remaining();
        int channelCount = stretcher.channelCount;
        SampleBuffer samples = stretcher.samples;
        // Only whole frames count: for example, 4096 bytes at 2 bytes per sample and 2 channels is
        // 1024 frames. All remaining bytes are still read in.
        int frameCount = remaining / (samples.bytesPerSample() * channelCount);
        samples.ensureInputCapacity(frameCount);
        samples.readInput(remaining, inputBuffer);
        stretcher.inputFrameCount += frameCount;
        stretcher.processStreamInput();
    }

    @Override
    public void queueEndOfStream() {
        if (stretcher != null) {
            int remainingFrameCount = stretcher.inputFrameCount;
            float stretcherSpeed = stretcher.speed;
            float stretcherPitch = stretcher.pitch;
            double rateTimesPitch = stretcher.rate * stretcherPitch;
            int copyFrameCount = stretcher.remainingInputToCopyFrameCount;
            // Predicts the total number of frames the tail should yield, before padding is added.
            // For example, 1000 pending frames, none to copy, speed 2, pitch 1, rate 1, no error
            // and no pitch frames give 500.
            int expectedOutputFrames = stretcher.outputFrameCount
                    + (int) (((double) (remainingFrameCount - copyFrameCount) / (stretcherSpeed / stretcherPitch)
                            + copyFrameCount + stretcher.accumulatedSpeedAdjustmentError + stretcher.pitchFrameCount)
                            / rateTimesPitch + 0.5);
            stretcher.accumulatedSpeedAdjustmentError = 0.0;
            SampleBuffer samples = stretcher.samples;
            // Pad the input with silence so the remaining frames can be processed
            int paddingFrameCount = stretcher.maxRequiredFrameCount * 2;
            samples.ensureInputCapacity(paddingFrameCount + remainingFrameCount);
            samples.clearInput(remainingFrameCount * stretcher.channelCount, paddingFrameCount);
            stretcher.inputFrameCount = paddingFrameCount + stretcher.inputFrameCount;
            stretcher.processStreamInput();
            // Any output beyond the prediction that comes from the padding is cut off, and the
            // count never goes below 0.
            if (stretcher.outputFrameCount > expectedOutputFrames) {
                stretcher.outputFrameCount = Math.max(expectedOutputFrames, 0);
            }
            // Counters are cleared so the padded frames are not processed again.
            stretcher.inputFrameCount = 0;
            stretcher.remainingInputToCopyFrameCount = 0;
            stretcher.pitchFrameCount = 0;
        }
        inputEnded = true;
    }

    @Override
    public ByteBuffer getOutput() {
        if (stretcher != null) {
            SampleBuffer samples = stretcher.samples;
            int channelCount = stretcher.channelCount;
            Checks.checkState(stretcher.outputFrameCount >= 0);
            int outputSampleCount = stretcher.outputFrameCount * channelCount;
            int outputSize = samples.bytesPerSample() * outputSampleCount;
            if (outputSize > 0) {
                // The direct, native-order buffer is reallocated only when it is too small;
                // otherwise it is cleared and reused from the start.
                if (stretchBuffer.capacity() < outputSize) {
                    stretchBuffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
                } else {
                    stretchBuffer.clear();
                }
                Checks.checkState(stretcher.outputFrameCount >= 0);
                // Writes as many whole frames as fit. The copy below shifts any leftover frames to
                // the front of the output array for the next call.
                int outputFrameCountWritten = Math.min(
                        stretchBuffer.remaining() / (samples.bytesPerSample() * channelCount),
                        stretcher.outputFrameCount);
                samples.writeFrames(outputFrameCountWritten, stretchBuffer);
                stretcher.outputFrameCount -= outputFrameCountWritten;
                // Move the frames that were not written to the start of the output array
                System.arraycopy(samples.outputArray(), outputFrameCountWritten * channelCount,
                        samples.outputArray(), 0, stretcher.outputFrameCount * channelCount);
                stretchBuffer.flip();
                outputBytes += outputSize;
                pendingOutput = stretchBuffer;
            }
        }
        // Each buffer is handed out once, and the next call returns the empty buffer unless new
        // output was produced.
        ByteBuffer temp = pendingOutput;
        pendingOutput = EMPTY_BUFFER;
        return temp;
    }

    @Override
    public boolean isEnded() {
        // Reports ended only after queueEndOfStream, and only once no processed frames remain to
        // be drained.
        if (inputEnded) {
            if (stretcher != null) {
                Checks.checkState(stretcher.outputFrameCount >= 0);
                int pendingSampleCount = stretcher.outputFrameCount * stretcher.channelCount;
                if (stretcher.samples.bytesPerSample() * pendingSampleCount != 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public long getPlayoutDuration(long timeUs) {
        // Below 1024 output bytes, time is simply divided by speed. For example, 1,000,000 µs at
        // speed 2 gives 500,000.
        if (outputBytes >= 1024) {
            Objects.requireNonNull(stretcher);
            int pendingInputSampleCount = stretcher.inputFrameCount * stretcher.channelCount;
            // Input still queued inside the stretcher is excluded, so only consumed bytes count.
            long processedInputBytes = inputBytes - stretcher.samples.bytesPerSample() * pendingInputSampleCount;
            int outputSampleRate = appliedOutputFormat.sampleRate;
            int inputSampleRate = appliedInputFormat.sampleRate;

            // Scales timeUs by output bytes over processed input bytes, rounding down, and folds
            // in the sample rates when they differ. For example, 1,000,000 µs with 50,000 output
            // and 100,000 processed bytes at equal rates gives 500,000.
            return outputSampleRate == inputSampleRate
                    ? MediaUtil.scaleLargeValue(timeUs, outputBytes, processedInputBytes, RoundingMode.DOWN)
                    : MediaUtil.scaleLargeValue(
                            timeUs,
                            outputBytes * inputSampleRate,
                            processedInputBytes * outputSampleRate,
                            RoundingMode.DOWN);
        } else {
            return (long) ((double) timeUs / speed);
        }
    }

    @Override
    public void reset() {
        // Unlike flush, this also drops the stretcher and clears needsReconfigure; alwaysActive is
        // final and keeps its value.
        speed = 1.0f;
        pitch = 1.0f;
        inputFormat = AudioFormatInfo.NOT_SET;
        outputFormat = AudioFormatInfo.NOT_SET;
        appliedInputFormat = AudioFormatInfo.NOT_SET;
        appliedOutputFormat = AudioFormatInfo.NOT_SET;
        pendingOutput = stretchBuffer = EMPTY_BUFFER;
        forcedSampleRate = -1;
        needsReconfigure = false;
        stretcher = null;
        inputBytes = 0;
        outputBytes = 0;
        inputEnded = false;
    }
}
