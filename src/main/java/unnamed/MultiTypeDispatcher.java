/*
 * One class implementing four unrelated callback interfaces. The kind byte chosen at construction
 * selects the behaviour: window-insets padding, step-array creation, mapping a step to its class
 * name, a media error log, and renderer event handling. onApplyWindowInsets, createSteps and
 * invoke each switch on kind. ZERO_KIND, ONE_KIND and TWO_KIND are shared instances whose kinds
 * fall to the default branch of every switch. The class also hosts static helpers that build and
 * throw standard exceptions in one call.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.Renderer;

import java.util.ConcurrentModificationException;

public final class MultiTypeDispatcher implements InsetsStepProvider, ValueMapper, ErrorListener, ActionConsumer {
    public static final MultiTypeDispatcher ZERO_KIND = new MultiTypeDispatcher((byte) 0);
    public static final MultiTypeDispatcher ONE_KIND = new MultiTypeDispatcher((byte) 1);
    public static final MultiTypeDispatcher TWO_KIND = new MultiTypeDispatcher((byte) 2);
    /**
     * Kind values named in the switches are 4–6, 9–12 and 15–18. Any other value takes each
     * switch's default branch.
     */
    public final byte kind;

    public MultiTypeDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * Each throw helper always throws. Messages are built by appending the arguments in parameter
     * order with no separator. For example, throwIllegalArgumentPair(3, "x", "bad: ") throws with
     * message "bad: 3x".
     */
    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * The message is the prefix, then the fragment's toString, then the fixed "is already
     * attached" text. A null fragment raises NullPointerException instead.
     */
    public static void throwAlreadyAttached(BaseFragment2 fragment, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append((Object) fragment.toString())
                .append((Object) " is already attached to a FragmentManager.").toString());
    }

    public static void throwAssertion(Object message) {
        throw new AssertionError(message);
    }

    public static void throwIllegalArgumentPair(Object first, Object second, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Here the prefix comes first in the parameter list. In the pair helpers it comes last.
     */
    public static void throwIllegalArgumentTriple(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * Calls value.toString() directly, so a null value raises NullPointerException instead of
     * IllegalArgumentException.
     */
    public static void throwIllegalArgumentValue(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalStatePair(Object first, Object second, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNumberFormat(Object first, Object second, String prefix) {
        throw new NumberFormatException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.kind) {
            case 6:
                Insets navigationBars = windowInsetsCompat.getInsets(527);
                view.setPadding(navigationBars.left, navigationBars.top, navigationBars.right, navigationBars.bottom);
                return windowInsetsCompat;
            case 9:
                // The getClass() calls act as null checks on the view and the insets, failing at
                // once with NullPointerException.
                view.getClass();
                Insets systemBars = windowInsetsCompat.getInsets(519);
                systemBars.getClass();
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return windowInsetsCompat;
            case 10:
                view.getClass();
                Insets statusBars = windowInsetsCompat.getInsets(1);
                statusBars.getClass();
                view.setPadding(statusBars.left, statusBars.top, statusBars.right, statusBars.bottom);
                return windowInsetsCompat;
            case 11:
                view.getClass();
                Insets systemBars2 = windowInsetsCompat.getInsets(2);
                systemBars2.getClass();
                view.setPadding(systemBars2.left, systemBars2.top, systemBars2.right, systemBars2.bottom);
                view.setClipToOutline(false);
                return windowInsetsCompat;
            case 12:
                view.getClass();
                Insets systemBars3 = windowInsetsCompat.getInsets(1);
                systemBars3.getClass();
                view.setPadding(systemBars3.left, systemBars3.top, systemBars3.right, systemBars3.bottom);
                return windowInsetsCompat;
            default:
                view.getClass();
                Insets systemBars4 = windowInsetsCompat.getInsets(2);
                systemBars4.getClass();
                view.setClipToOutline(false);
                view.setPadding(systemBars4.left, systemBars4.top, systemBars4.right, systemBars4.bottom);
                return windowInsetsCompat;
        }
    }

    @Override
    public Step[] createSteps() {
        switch (this.kind) {
            case 4:
                return new Step[]{new LoadStep()};
            case 5:
                return new Step[]{new ParseStep()};
            default:
                return new Step[]{new DefaultStep(0)};
        }
    }

    @Override
    public Object apply(Object obj) {
        Step step = (Step) obj;
        step.getClass();
        return step.getClass().getSimpleName();
    }

    @Override
    public void onError(VideoFrameProcessingException exception) {
        Log.w("BaseGlShaderProgram", "Exception caught by default BaseGlShaderProgram errorListener.", exception);
    }

    public void doNothing() {
    }

    @Override
    public void invoke(Object obj) {
        long duration;
        switch (this.kind) {
            case 15:
                RendererEvent rendererEvent = (RendererEvent) obj;
                RendererState rendererState = rendererEvent.state;
                if (rendererEvent == rendererState.activeEvent && rendererState.holder != null) {
                    FrameTiming frameTiming = rendererState.timing;
                    int frameRate = frameTiming.frameRate;
                    // A frameRate of -1 means no duration can be computed. Otherwise the config
                    // mode is divided by frameRate using integer division and converted to
                    // microseconds at the format's sample rate. For example, 96000 / 2 = 48000
                    // samples at 48000 Hz gives 1,000,000 µs.
                    if (frameRate != -1) {
                        long frameCount = ((ConfigSnapshot) frameTiming.config).mode / frameRate;
                        AudioFormatHolder audioFormatHolder = rendererState.audioFormat;
                        audioFormatHolder.getClass();
                        duration = Util.sampleCountToDurationUs(frameCount, audioFormatHolder.format.getSampleRate());
                    } else {
                        // Long.MIN_VALUE + 1 is used as the no-duration value when the rate is
                        // unknown.
                        duration = -9223372036854775807L;
                    }
                    // Milliseconds since the state's start time, measured on the elapsedRealtime
                    // clock, which keeps counting during deep sleep.
                    long elapsedRealtime = SystemClock.elapsedRealtime() - rendererState.startTimeMs;
                    TaggedHolder taggedHolder = rendererState.holder;
                    int mode = ((ConfigSnapshot) rendererState.timing.config).mode;
                    long micros = Util.usToMs(duration);
                    EventHandlerHolder eventHandlerHolder = ((VideoRenderer) taggedHolder.target).eventHandler;
                    Handler handler = eventHandlerHolder.handler;
                    // The EventTask runs on the handler's thread. With no handler, the event is
                    // dropped silently.
                    if (handler != null) {
                        handler.post(new EventTask(eventHandlerHolder, mode, micros, elapsedRealtime));
                        return;
                    }
                    return;
                }
                return;
            case 16:
                TaggedHolder taggedHolder2 = ((RendererEvent) obj).state.holder;
                if (taggedHolder2 != null) {
                    Base64Decoder base64Decoder = new Base64Decoder((byte) 1);
                    EventHandlerHolder eventHandlerHolder2 = ((VideoRenderer) taggedHolder2.target).eventHandler;
                    Handler handler2 = eventHandlerHolder2.handler;
                    if (handler2 != null) {
                        handler2.post(new EventTask(eventHandlerHolder2, base64Decoder, (byte) 3));
                        return;
                    }
                    return;
                }
                return;
            case 17:
                RendererEvent rendererEvent2 = (RendererEvent) obj;
                RendererState rendererState2 = rendererEvent2.state;
                if (rendererEvent2 == rendererState2.activeEvent) {
                    TaggedHolder taggedHolder3 = rendererState2.holder;
                    // Wakes the renderer only when a holder is attached and the surface is ready.
                    // A null sink means there is nothing to wake.
                    if (taggedHolder3 != null && rendererState2.surfaceReady) {
                        Renderer.WakeupListener wakeupListener = ((VideoRenderer) taggedHolder3.target).sink;
                        if (wakeupListener != null) {
                            wakeupListener.onWakeup();
                        }
                        return;
                    }
                    return;
                }
                return;
            case 18:
                RendererEvent rendererEvent3 = (RendererEvent) obj;
                RendererState rendererState3 = rendererEvent3.state;
                if (rendererEvent3 == rendererState3.activeEvent) {
                    // Sets ready only if already armed, so a ready event that arrives before
                    // arming has no effect.
                    if (rendererState3.armed) {
                        rendererState3.ready = true;
                    }
                    return;
                }
                return;
            default:
                TaggedHolder taggedHolder4 = ((EventWrapper) obj).state.holder;
                if (taggedHolder4 != null) {
                    BaseRenderer baseRenderer = (VideoRenderer) taggedHolder4.target;
                    Object obj2 = baseRenderer.lock;
                    PendingState pendingState = null;
                    // pendingState is read under the renderer's lock, so the read sees the latest
                    // value written under that same lock. It is then used outside the lock.
                    synchronized (obj2) {
                        if (baseRenderer.pendingState != null) {
                            pendingState = baseRenderer.pendingState;
                        }
                    }
                    // owner.getClass() only checks that the pending state's owner is non-null.
                    if (pendingState != null) {
                        pendingState.owner.getClass();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
