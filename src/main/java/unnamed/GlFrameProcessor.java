/*
 * Feeds video frames through a lazily built GL effect processor and reports to listeners and an
 * error callback. configureSize fetches the EGL display on first use, keeps the first frame size,
 * and builds the effect processor once, with a single size entry and a transfer mode taken from
 * the color info. queueFrame configures from each frame's size and sends GL or processing
 * exceptions to the error executor. flush, signalEnded and setOutputListener reset the listener
 * held in inputListener. release frees the effect processor and then the GL state.
 */
package unnamed;

import android.content.Context;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.GlUtil;

import java.util.Arrays;
import java.util.concurrent.Executor;

public final class GlFrameProcessor implements FrameProcessor {
    public final Context context;
    public final MultiTypeDispatcher dispatcher;
    public final ColorInfo colorInfo;
    public int width;
    public int height;
    public RowCallbacks inputListener;
    public ResettableListener outputListener;
    public ErrorListener errorListener;
    public Executor executor;
    public EGLDisplay eglDisplay;
    public GlEffectProcessor glEffect;

    public GlFrameProcessor(Context context, MultiTypeDispatcher multiTypeDispatcher, ColorInfo colorInfo) {
        this.context = context;
        this.dispatcher = multiTypeDispatcher;
        this.colorInfo = colorInfo;
        // -1 marks the size as unknown until configureSize stores the first frame's dimensions.
        this.width = -1;
        this.height = -1;
        // The listeners and executor start as default objects, so the methods can call them before
        // any setter runs.
        this.inputListener = new EmptyKey((byte) 21, false);
        this.outputListener = new Base64Decoder((byte) 22);
        this.errorListener = new DispatchFunction2((byte) 25);
        this.executor = DirectExecutor.INSTANCE;
    }

    public final void configureSize(int width, int height) {
        if (this.eglDisplay == null) {
            this.eglDisplay = TimeUtils.getEglDisplay();
        }
        EGL14.eglGetCurrentContext();
        // Only the first size is kept. Once both values are set, later frames of another size
        // leave width and height unchanged.
        if (this.width == -1 || this.height == -1) {
            this.width = width;
            this.height = height;
        }
        MultiTypeDispatcher multiTypeDispatcher = this.dispatcher;
        multiTypeDispatcher.getClass();
        // The effect processor is built once; later calls skip this block.
        if (this.glEffect == null) {
            // Single-element list built the way a collection builder sizes its backing array.
            CollectionChecks.checkNonnegative(4, "initialCapacity");
            Object[] objArr = new Object[4];
            SizeKey of = SizeKey.of(this.width, this.height);
            int capacity = Hashing.expandedCapacity(4, 1);
            if (capacity > 4) {
                objArr = Arrays.copyOf(objArr, capacity);
            }
            objArr[0] = of;
            ImmutableList asImmutableList = ImmutableIntList.asImmutableList(1, objArr);
            ImmutableList immutableList = ImmutableList.EMPTY;
            ColorInfo colorInfo2 = this.colorInfo;
            // A color transfer of 1 selects transfer mode 2; every other value selects 0.
            int transferMode = colorInfo2.colorTransfer == 1 ? 2 : 0;
            this.glEffect = GlEffectProcessor.create(this.context, asImmutableList, immutableList, colorInfo2, transferMode);
        }
    }

    @Override
    public final void flushInput() {
        this.outputListener.onReset();
    }

    @Override
    public final void setInputListener(FrameOutputSink frameOutputSink) {
        this.outputListener = frameOutputSink;
    }

    @Override
    public final void queueFrame(TextureInfo textureInfo, FrameInfo frameInfo, long j) {
        try {
            // Lets the checked exceptions thrown inside be caught below.
            if (false) {
                throw (VideoFrameProcessingException) null;
            }
            if (false) {
                throw (GlUtil.GlException) null;
            }
            // configureSize may throw either checked exception. Both are handed to the error
            // executor together with j.
            configureSize(frameInfo.width, frameInfo.height);
            this.glEffect.getClass();
        } catch (VideoFrameProcessingException | GlUtil.GlException e) {
            this.executor.execute(new ErrorTask(this, e, j, (byte) 0));
            return;
        }
        throw null;
    }

    @Override
    public final void signalEnded(FrameInfo frameInfo) {
        this.inputListener.onEvent(frameInfo);
        this.inputListener.onReset();
    }

    @Override
    public final void flush() {
        // glEffect stays null until the first configureSize, so a flush before any frame only
        // stops and resets the listener.
        BaseTimer baseTimer = this.glEffect;
        if (baseTimer != null) {
            baseTimer.flush();
        }
        this.inputListener.onStop();
        this.inputListener.onReset();
    }

    @Override
    public final void setErrorListener(Executor executor2, VideoFrameErrorForwarder videoFrameErrorForwarder) {
        this.errorListener = videoFrameErrorForwarder;
        this.executor = executor2;
    }

    @Override
    public final void setOutputListener(RowCallbacks rowCallbacks) {
        this.inputListener = rowCallbacks;
        // A newly installed listener is reset at once.
        rowCallbacks.onReset();
    }

    @Override
    public final void release() {
        try {
            GlEffectProcessor glEffectProcessor = this.glEffect;
            // The effect processor is released before the GL state. A GlException from releaseGl
            // is wrapped in VideoFrameProcessingException and rethrown unchecked.
            if (glEffectProcessor != null) {
                glEffectProcessor.release();
            }
            try {
                if (false) {
                    throw (GlUtil.GlException) null;
                }
                TimeUtils.releaseGl();
            } catch (GlUtil.GlException e) {
                throw new VideoFrameProcessingException(e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
