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
public final class DispatchFunction2 implements ValueMapper, ValueConsumer, InstanceFactory, DoubleTransform, ErrorListener, Callback {
    /**
     * Selects the branch in every method: apply handles 21, 22 and 23, transform 5 to 9, construct
     * 11 to 17, invoke 27 and 28. Any other value takes that method's default branch.
     */
    public final byte kind;

    public DispatchFunction2(byte b) {
        this.kind = b;
    }

    /**
     * These helpers never return normally. Callers still need a return after the call so that the
     * code after it compiles.
     */
    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwArgumentCountMismatch(int expected, int provided) {
        String message = "Callable expects " + expected + " arguments, but " + provided + " were provided.";
        throw new IllegalArgumentException(message);
    }

    /**
     * capacity only presizes the builder. The message is prefix followed by index, e.g. "Index: "
     * and 7 give "Index: 7".
     */
    public static void throwIndexOutOfBounds(int capacity, int index, Object prefix) {
        throw new IndexOutOfBoundsException(new StringBuilder(capacity).append(prefix).append(index).toString());
    }

    public static void throwIllegalState(Object first, Object second, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message.toString());
    }

    /**
     * The message ends with ')' after the three values, so a prefix ending in '(' yields a
     * balanced message.
     */
    public static void throwParseFailure(String prefix, Object first, Object second, Object third) {
        throw new ParseFailureException(new StringBuilder(prefix).append(first).append(second).append(third).append(')').toString());
    }

    public static void throwFormattedIllegalArgument(String format, Object[] args) {
        String message = String.format(format, args);
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(StringBuilder builder, Object value) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Rebuilds a cue from a bundle in the layout case 22 writes. Spans are restored only
            // when both the text and the span list are present.
            case 21: {
                Bundle bundle = (Bundle) obj;
                CharSequence charSequence = bundle.getCharSequence(SubtitleCue.KEY_TEXT);
                if (charSequence != null) {
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(SubtitleCue.KEY_SPANS);
                    if (parcelableArrayList != null) {
                        SpannableString valueOf = SpannableString.valueOf(charSequence);
                        charSequence = valueOf;
                        // Span types 1 to 4 match the codes case 22 writes. Any other type is
                        // skipped. Types 1, 2 and 4 read from params, so they need a params
                        // bundle, and types 1 and 4 throw NullPointerException when their string
                        // is missing.
                        for (Bundle spanBundle : (ArrayList<Bundle>) parcelableArrayList) {
                            int start = spanBundle.getInt(SpanBundleKeys.KEY_START);
                            int end = spanBundle.getInt(SpanBundleKeys.KEY_END);
                            int flags = spanBundle.getInt(SpanBundleKeys.KEY_FLAGS);
                            // The default of -1 sends an entry without a type to continue.
                            int type = spanBundle.getInt(SpanBundleKeys.KEY_TYPE, -1);
                            Bundle params = spanBundle.getBundle(SpanBundleKeys.KEY_PARAMS);
                            if (type == 1) {
                                valueOf.setSpan(new StyledSpanInfo(Objects.requireNonNull(params.getString(StyledSpanInfo.KEY_TEXT)), params.getInt(StyledSpanInfo.KEY_POSITION)), start, end, flags);
                            } else if (type != 2) {
                                if (type != 3) {
                                    if (type != 4) {
                                        continue;
                                    } else {
                                        valueOf.setSpan(new UrlSpanInfo(Objects.requireNonNull(params.getString(UrlSpanInfo.KEY_URL))), start, end, flags);
                                    }
                                } else {
                                    valueOf.setSpan(new BoldSpan(), start, end, flags);
                                }
                            } else {
                                valueOf.setSpan(new ColorSpanInfo(params.getInt(ColorSpanInfo.KEY_SHAPE), params.getInt(ColorSpanInfo.KEY_FILL), params.getInt(ColorSpanInfo.KEY_POSITION)), start, end, flags);
                            }
                        }
                    }
                } else {
                    charSequence = null;
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(SubtitleCue.KEY_ALIGNMENT);
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(SubtitleCue.KEY_SECONDARY_ALIGNMENT);
                // A parcelled bitmap wins over encoded bytes, and either one discards the text, so
                // a cue from this path never carries both. If the bytes fail to decode, bitmap and
                // text both end up null.
                Bitmap bitmap = (Bitmap) bundle.getParcelable(SubtitleCue.KEY_BITMAP);
                if (bitmap == null) {
                    byte[] byteArray = bundle.getByteArray(SubtitleCue.KEY_BITMAP_BYTES);
                    if (byteArray == null) {
                        bitmap = null;
                    } else {
                        bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        charSequence = null;
                    }
                } else {
                    charSequence = null;
                }
                // -3.4028235E38f and Integer.MIN_VALUE mark values that are not set
                boolean windowColorPresent = true;
                float line;
                int lineType;
                // line and lineType are taken only as a pair. If either key is absent, both stay
                // at the unset markers.
                if (bundle.containsKey(SubtitleCue.KEY_LINE)) {
                    if (bundle.containsKey(SubtitleCue.KEY_LINE_TYPE)) {
                        line = bundle.getFloat(SubtitleCue.KEY_LINE);
                        lineType = bundle.getInt(SubtitleCue.KEY_LINE_TYPE);
                    } else {
                        line = -3.4028235E38f;
                        lineType = Integer.MIN_VALUE;
                    }
                } else {
                    line = -3.4028235E38f;
                    lineType = Integer.MIN_VALUE;
                }
                int lineAnchor = bundle.containsKey(SubtitleCue.KEY_LINE_ANCHOR) ? bundle.getInt(SubtitleCue.KEY_LINE_ANCHOR) : Integer.MIN_VALUE;
                float position = bundle.containsKey(SubtitleCue.KEY_POSITION) ? bundle.getFloat(SubtitleCue.KEY_POSITION) : -3.4028235E38f;
                int positionAnchor = bundle.containsKey(SubtitleCue.KEY_POSITION_ANCHOR) ? bundle.getInt(SubtitleCue.KEY_POSITION_ANCHOR) : Integer.MIN_VALUE;
                float textSize;
                int textSizeType;
                // Same pairing rule as line and lineType.
                if (bundle.containsKey(SubtitleCue.KEY_TEXT_SIZE)) {
                    if (bundle.containsKey(SubtitleCue.KEY_TEXT_SIZE_TYPE)) {
                        textSize = bundle.getFloat(SubtitleCue.KEY_TEXT_SIZE);
                        textSizeType = bundle.getInt(SubtitleCue.KEY_TEXT_SIZE_TYPE);
                    } else {
                        textSize = -3.4028235E38f;
                        textSizeType = Integer.MIN_VALUE;
                    }
                } else {
                    textSize = -3.4028235E38f;
                    textSizeType = Integer.MIN_VALUE;
                }
                float size = bundle.containsKey(SubtitleCue.KEY_SIZE) ? bundle.getFloat(SubtitleCue.KEY_SIZE) : -3.4028235E38f;
                float bitmapHeight = bundle.containsKey(SubtitleCue.KEY_BITMAP_HEIGHT) ? bundle.getFloat(SubtitleCue.KEY_BITMAP_HEIGHT) : -3.4028235E38f;
                int windowColor;
                // -16777216 is 0xFF000000 as an ARGB int. It only fills the field, because
                // windowColorSet is forced false when the colour key is absent.
                if (bundle.containsKey(SubtitleCue.KEY_WINDOW_COLOR)) {
                    windowColor = bundle.getInt(SubtitleCue.KEY_WINDOW_COLOR);
                } else {
                    windowColor = -16777216;
                    windowColorPresent = false;
                }
                boolean windowColorSet = bundle.getBoolean(SubtitleCue.KEY_WINDOW_COLOR_SET, false) && windowColorPresent;
                int verticalType = bundle.containsKey(SubtitleCue.KEY_VERTICAL_TYPE) ? bundle.getInt(SubtitleCue.KEY_VERTICAL_TYPE) : Integer.MIN_VALUE;
                // Unlike the other fields, shear and zIndex default to 0 rather than to the unset
                // markers.
                float shear = bundle.containsKey(SubtitleCue.KEY_SHEAR) ? bundle.getFloat(SubtitleCue.KEY_SHEAR) : 0.0f;
                int zIndex = bundle.containsKey(SubtitleCue.KEY_Z_INDEX) ? bundle.getInt(SubtitleCue.KEY_Z_INDEX) : 0;
                return new SubtitleCue(charSequence, alignment, alignment2, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shear, zIndex);
            }
            case 22: {
                // Every field is written unconditionally, unset markers included, so case 21 reads
                // them back unchanged.
                SubtitleCue subtitleCue = (SubtitleCue) obj;
                Bitmap bitmap2 = subtitleCue.bitmap;
                Bundle bundle4 = new Bundle();
                CharSequence charSequence2 = subtitleCue.text;
                if (charSequence2 != null) {
                    bundle4.putCharSequence(SubtitleCue.KEY_TEXT, charSequence2);
                    if (charSequence2 instanceof Spanned) {
                        Spanned spanned = (Spanned) charSequence2;
                        String startKey = SpanBundleKeys.KEY_START;
                        ArrayList arrayList = new ArrayList();
                        // Span classes are collected in the fixed order 1, 2, 3, 4. Spans of any
                        // other class are not written.
                        for (StyledSpanInfo styledSpan : spanned.getSpans(0, spanned.length(), StyledSpanInfo.class)) {
                            Bundle bundle5 = new Bundle();
                            bundle5.putString(StyledSpanInfo.KEY_TEXT, styledSpan.text);
                            bundle5.putInt(StyledSpanInfo.KEY_POSITION, styledSpan.position);
                            arrayList.add(SpanBundleKeys.toBundle(spanned, styledSpan, 1, bundle5));
                        }
                        for (ColorSpanInfo colorSpan : spanned.getSpans(0, spanned.length(), ColorSpanInfo.class)) {
                            Bundle bundle6 = new Bundle();
                            bundle6.putInt(ColorSpanInfo.KEY_SHAPE, colorSpan.shape);
                            bundle6.putInt(ColorSpanInfo.KEY_FILL, colorSpan.fill);
                            bundle6.putInt(ColorSpanInfo.KEY_POSITION, colorSpan.position);
                            arrayList.add(SpanBundleKeys.toBundle(spanned, colorSpan, 2, bundle6));
                        }
                        for (BoldSpan boldSpan : spanned.getSpans(0, spanned.length(), BoldSpan.class)) {
                            arrayList.add(SpanBundleKeys.toBundle(spanned, boldSpan, 3, null));
                        }
                        for (UrlSpanInfo urlSpan : spanned.getSpans(0, spanned.length(), UrlSpanInfo.class)) {
                            Bundle bundle7 = new Bundle();
                            bundle7.putString(UrlSpanInfo.KEY_URL, urlSpan.url);
                            arrayList.add(SpanBundleKeys.toBundle(spanned, urlSpan, 4, bundle7));
                        }
                        // The span list key is left out when no span of the four known classes
                        // exists, and case 21 then keeps the text as is.
                        if (!arrayList.isEmpty()) {
                            bundle4.putParcelableArrayList(SubtitleCue.KEY_SPANS, arrayList);
                        }
                    }
                }
                bundle4.putSerializable(SubtitleCue.KEY_ALIGNMENT, subtitleCue.alignment);
                bundle4.putSerializable(SubtitleCue.KEY_SECONDARY_ALIGNMENT, subtitleCue.secondaryAlignment);
                bundle4.putFloat(SubtitleCue.KEY_LINE, subtitleCue.line);
                bundle4.putInt(SubtitleCue.KEY_LINE_TYPE, subtitleCue.lineType);
                bundle4.putInt(SubtitleCue.KEY_LINE_ANCHOR, subtitleCue.lineAnchor);
                bundle4.putFloat(SubtitleCue.KEY_POSITION, subtitleCue.position);
                bundle4.putInt(SubtitleCue.KEY_POSITION_ANCHOR, subtitleCue.positionAnchor);
                bundle4.putInt(SubtitleCue.KEY_TEXT_SIZE_TYPE, subtitleCue.textSizeType);
                bundle4.putFloat(SubtitleCue.KEY_TEXT_SIZE, subtitleCue.textSize);
                bundle4.putFloat(SubtitleCue.KEY_SIZE, subtitleCue.size);
                bundle4.putFloat(SubtitleCue.KEY_BITMAP_HEIGHT, subtitleCue.bitmapHeight);
                bundle4.putBoolean(SubtitleCue.KEY_WINDOW_COLOR_SET, subtitleCue.windowColorSet);
                bundle4.putInt(SubtitleCue.KEY_WINDOW_COLOR, subtitleCue.windowColor);
                bundle4.putInt(SubtitleCue.KEY_VERTICAL_TYPE, subtitleCue.verticalType);
                bundle4.putFloat(SubtitleCue.KEY_SHEAR, subtitleCue.shear);
                bundle4.putInt(SubtitleCue.KEY_Z_INDEX, subtitleCue.zIndex);
                // The bitmap is stored as PNG bytes, not as a parcelable. PNG is lossless, so
                // quality 0 does not degrade it. Case 21 decodes these bytes and then drops the
                // text that was also written above.
                if (bitmap2 != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    MiscUtilKt.requireState(bitmap2.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                    bundle4.putByteArray(SubtitleCue.KEY_BITMAP_BYTES, byteArrayOutputStream.toByteArray());
                }
                return bundle4;
            }
            case 23:
                // The int is boxed to Integer through the Object return type.
                return ((SubtitleCue) obj).zIndex;
            default: {
                // Only the exact value -9223372036854775807 maps to 0. Every other timestamp,
                // negative ones included, is returned as is.
                long j = ((TimestampHolder) obj).timestamp;
                return j == -9223372036854775807L ? 0L : j;
            }
        }
    }

    @Override
    public final void onError(VideoFrameProcessingException videoFrameProcessingException) {
        // Only logs. The exception is not rethrown.
        AppLog.w("DebugViewShaderProgram", "Exception caught by errorListener.", videoFrameProcessingException);
    }

    @Override
    public final double transform(double d) {
        double d2;
        switch (this.kind) {
            // Inverse of case 6. It is linear below 0.0031308, dividing by 0.0773994 (i.e. ×
            // 12.92), and uses power 1/2.4 above. copySign mirrors negatives, e.g. -0.0031 → about
            // -0.0400.
            case 5: {
                double magnitude = d < 0.0d ? -d : d;
                if (magnitude < 0.0031308049535603718d) {
                    d2 = magnitude / 0.07739938080495357d;
                } else {
                    d2 = (Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d;
                }
                return Math.copySign(d2, d);
            }
            // Linear below 0.04045, else (0.9478673·x + 0.0521327)^2.4. For example, 0.5 → about
            // 0.214, and -0.5 → about -0.214 through copySign. The thresholds line up: 0.04045 ×
            // 0.0773994 ≈ 0.0031308.
            case 6: {
                double magnitude = d < 0.0d ? -d : d;
                if (magnitude < 0.04045d) {
                    d2 = magnitude * 0.07739938080495357d;
                } else {
                    d2 = Math.pow(0.9478672985781991d * magnitude + 0.05213270142180095d, 2.4d);
                }
                return Math.copySign(d2, d);
            }
            case 7: {
                float[] primaries = TransferCurves.PRIMARIES;
                return TransferCurves.hlgOetf(TransferCurves.HLG_PARAMETERS, d);
            }
            case 8: {
                float[] primaries = TransferCurves.PRIMARIES;
                return TransferCurves.hlgEotf(TransferCurves.HLG_PARAMETERS, d);
            }
            case 9: {
                float[] primaries = TransferCurves.PRIMARIES;
                return TransferCurves.pqOetf(TransferCurves.PQ_PARAMETERS, d);
            }
            // The default branch, PQ EOTF, also catches every kind outside 5 to 9.
            default: {
                float[] primaries = TransferCurves.PRIMARIES;
                return TransferCurves.pqEotf(TransferCurves.PQ_PARAMETERS, d);
            }
        }
    }

    /**
     * Does nothing for every kind.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final Object construct() {
        // Returns a fresh empty collection on each call. TreeSet, TreeMap and
        // ConcurrentSkipListMap use natural ordering here, so their elements or keys must be
        // Comparable.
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
        // All kinds behave the same. The cast rejects other types, and getClass() only forces a
        // NullPointerException on null.
        ChangeCallbackArg changeCallbackArg = (ChangeCallbackArg) obj;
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
