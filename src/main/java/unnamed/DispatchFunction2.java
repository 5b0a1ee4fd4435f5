/*
 * Bundles several unrelated small callbacks into one class, with the byte kind fixed at
 * construction choosing the branch each interface method takes. apply handles Cue bundle
 * conversion and zIndex for kinds 21 to 23, with a timestamp mapping as its default.
 * invoke(double) supplies transfer curves for kinds 5 to 10. construct supplies Gson collection
 * factories. onError logs media3 frame-processing errors whatever the kind. The static helpers
 * build a message and throw.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.media3.common.VideoFrameProcessingException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import kotlin.NoWhenBranchMatchedException;

/**
 * Shared implementation of several small callbacks; {@link #kind} selects the behaviour.
 */
public final class DispatchFunction2 implements ValueMapper, androidx.media3.common.util.ListenerSet.Event, com.google.gson.internal.ObjectConstructor, androidx.compose.ui.graphics.colorspace.DoubleFunction, ErrorListener {
    /**
     * Each method reads only its own range of kinds; a kind outside that range lands in the
     * method's default branch instead of failing.
     */
    public final byte kind;

    public DispatchFunction2(byte b) {
        this.kind = b;
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Example: (2, 3) gives "Callable expects 2 arguments, but 3 were provided."
     */
    public static void throwArgumentCountMismatch(int expected, int provided) {
        String message = "Callable expects " + expected + " arguments, but " + provided + " were provided.";
        throw new IllegalArgumentException(message);
    }

    /**
     * capacity only sizes the StringBuilder; the message is prefix followed by index, so prefix
     * "index: " and 5 give "index: 5".
     */
    public static void throwIndexOutOfBounds(int capacity, int index, Object prefix) {
        throw new IndexOutOfBoundsException(new StringBuilder(capacity).append(prefix).append(index).toString());
    }

    public static void throwIllegalState(Object first, Object second, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwParseFailure(String prefix, Object first, Object second, Object third) {
        throw new ParseFailureException(new StringBuilder(prefix).append(first).append(second).append(third).append(')').toString());
    }

    public static void throwFormattedIllegalArgument(String format, Object[] args) {
        String message = String.format(format, args);
        throw new IllegalArgumentException(message);
    }

    /**
     * Appends into the caller's builder, so that builder is already modified when the exception is
     * thrown.
     */
    public static void throwIllegalArgument(StringBuilder builder, Object value) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 21: {
                Bundle bundle = (Bundle) obj;
                // media3's own Cue.fromBundle (the served public API) reads that layout.
                return androidx.media3.common.text.Cue.fromBundle(bundle);
            }
            case 22: {
                // media3's own Cue.toBundle (the served public API) writes the layout case 21 reads.
                return ((androidx.media3.common.text.Cue) obj).toBundle();
            }
            case 23:
                // The int zIndex is returned boxed.
                return ((androidx.media3.common.text.Cue) obj).zIndex;
            default: {
                long j = ((TimestampHolder) obj).timestamp;
                // The value -9223372036854775807 (Long.MIN_VALUE + 1) reads as 0L; every other
                // timestamp passes through unchanged and is returned boxed.
                return j == -9223372036854775807L ? 0L : j;
            }
        }
    }

    @Override
    public final void onError(VideoFrameProcessingException videoFrameProcessingException) {
        androidx.media3.common.util.Log.w("DebugViewShaderProgram", "Exception caught by errorListener.", videoFrameProcessingException);
    }

    @Override
    public final double invoke(double d) {
        double d2;
        switch (this.kind) {
            // A piecewise curve: values under the threshold are divided by 0.0774 (about times
            // 12.92), and larger ones go through a 1/2.4 power with an offset and a scale. Only
            // the magnitude is transformed and copySign restores the sign, so negatives mirror
            // positives. Example: 0.002 gives about 0.0258, and -0.002 gives about -0.0258.
            case 5: {
                double magnitude = d < 0.0d ? -d : d;
                if (magnitude < 0.0031308049535603718d) {
                    d2 = magnitude / 0.07739938080495357d;
                } else {
                    d2 = (Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d;
                }
                return Math.copySign(d2, d);
            }
            // Inverse of kind 5. Its threshold 0.04045 is kind 5's threshold after the linear
            // step, so both pieces meet at the same point; 0.0258 times 0.0774 returns about
            // 0.002.
            case 6: {
                double magnitude = d < 0.0d ? -d : d;
                if (magnitude < 0.04045d) {
                    d2 = magnitude * 0.07739938080495357d;
                } else {
                    d2 = Math.pow(0.9478672985781991d * magnitude + 0.05213270142180095d, 2.4d);
                }
                return Math.copySign(d2, d);
            }
            // Kinds 7 to 10 delegate to the OETF or EOTF of Compose's BT.2020 HLG and PQ color
            // spaces and unbox the result.
            case 7: {
                androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getBt2020().getPrimaries();
                return androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getBt2020Hlg().getOetf().invoke(d).doubleValue();
            }
            case 8: {
                androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getBt2020().getPrimaries();
                return androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getBt2020Hlg().getEotf().invoke(d).doubleValue();
            }
            case 9: {
                androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getBt2020().getPrimaries();
                return androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getBt2020Pq().getOetf().invoke(d).doubleValue();
            }
            default: {
                androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getBt2020().getPrimaries();
                return androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getBt2020Pq().getEotf().invoke(d).doubleValue();
            }
        }
    }

    public final void cancel() {
    }

    @Override
    public final Object construct() {
        // Each call returns a new empty collection; any kind outside 11 to 17 yields a
        // ConcurrentSkipListMap.
        switch (this.kind) {
            case 11:
                return new ArrayList();
            case 12:
                return new LinkedHashSet();
            case 13:
                return new TreeSet();
            case 14:
                return new ArrayDeque();
            case 15:
                return new LinkedHashMap();
            case 16:
                return new TreeMap();
            case 17:
                return new ConcurrentHashMap();
            default:
                return new ConcurrentSkipListMap();
        }
    }

    @Override
    public final void invoke(Object obj) {
        Object changeCallbackArg = obj;
        switch (this.kind) {
            case 27:
                changeCallbackArg.getClass();
                return;
            case 28:
                changeCallbackArg.getClass();
                return;
            default:
                changeCallbackArg.getClass();
                return;
        }
    }
}
