/*
 * Gathers unrelated static helpers for Android views, dates, Kotlin durations, JSON error text,
 * reflection descriptors, Realm object handles and Compose graphics layers. The largest group
 * works on a packed duration long. parseDuration reads an ISO-style string, sums its components
 * with addDurations, and builds its result through toDurationFromLong. That method chooses between
 * durationOfNanos (low bit clear) and toRawDuration (low bit set, millisecond value). The Realm
 * helpers all start from the object handle of a ManagedObjectWrapper, where a null handle means
 * the object is unmanaged; the static block fills the shared constants once at class load, and no
 * method here reads or writes those static fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.format.DateUtils;

import com.google.android.material.button.MaterialButton;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.NativePointer;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;

import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.json.internal.JsonEncodingException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmExtension;
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmExtensionType;
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.internal.AbstractJsonLexer;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.GeometryUtilsKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerScopeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.constraintlayout.core.LinearSystem;
import androidx.core.os.BundleCompat;
import androidx.core.os.HandlerCompat;
import androidx.work.ListenableFutureKt;

import com.google.common.util.concurrent.ListenableFuture;

import io.sydarix.strong.R;

/**
 * Abstract and mostly static; only setCornerRadius and getCornerRadius need an instance, which
 * must come from a subclass.
 */
public abstract class AppUtils3 {

    /**
     * Public and non-final, so any caller may replace it; it starts as null.
     */
    public static SharedState sharedInstance;
    public static final int INITIAL_VALUE;
    /**
     * A shared zero-length array; being empty it can be handed to many callers without copying.
     */
    public static final Continuation[] emptyArray;
    /**
     * Created once in the static block, so every caller synchronizing on it shares the same
     * monitor.
     */
    public static final Object lock;
    /**
     * Three booleans, all false at class load; the array reference is final but its elements can
     * still be changed.
     */
    public static final boolean[] flags;
    /**
     * Both codec fields wrap a single tag byte, 2 here and 1 below, fixed when the class loads.
     */
    public static final EmptyIterator byteTwoCodec;
    public static final IteratorSource byteOneCodec;
    /**
     * Stored on its own and also placed as the last element of ALL_FEATURES, so both refer to the
     * same instance.
     */
    public static final ApiFeature GET_RESTORE_CREDENTIAL;
    /**
     * Eleven entries, each pairing a number with a feature name; the array reference is final but
     * its slots are writable.
     */
    public static final ApiFeature[] ALL_FEATURES;

    static {
        INITIAL_VALUE = 0;
        emptyArray = new Continuation[0];
        lock = new Object();
        flags = new boolean[3];
        byteTwoCodec = new EmptyIterator((byte) 2);
        byteOneCodec = new IteratorSource((byte) 1);
        // Slots 0 to 9 are filled in declaration order; slot 10 is set only after
        // GET_RESTORE_CREDENTIAL exists, so the table holds that same object.
        ApiFeature[] features = new ApiFeature[11];
        features[0] = new ApiFeature(3L, "auth_blockstore");
        features[1] = new ApiFeature(1L, "blockstore_data_transfer");
        features[2] = new ApiFeature(1L, "blockstore_notify_app_restore");
        features[3] = new ApiFeature(2L, "blockstore_store_bytes_with_options");
        features[4] = new ApiFeature(1L, "blockstore_is_end_to_end_encryption_available");
        features[5] = new ApiFeature(1L, "blockstore_enable_cloud_backup");
        features[6] = new ApiFeature(2L, "blockstore_delete_bytes");
        features[7] = new ApiFeature(3L, "blockstore_retrieve_bytes_with_options");
        features[8] = new ApiFeature(1L, "auth_clear_restore_credential");
        features[9] = new ApiFeature(1L, "auth_create_restore_credential");
        GET_RESTORE_CREDENTIAL = new ApiFeature(1L, "auth_get_restore_credential");
        features[10] = GET_RESTORE_CREDENTIAL;
        ALL_FEATURES = features;
    }

    /**
     * Keeps the card's rounded background in step with the CardView's current radius and padding
     * flags, then sets the card's own padding from that background.
     */
    public static void updateCardPadding(CardViewDelegate card, float radius) {
        RoundedBackground background = (RoundedBackground) card.background;
        final CardView delegate = card.delegate;
        boolean useCompatPadding = delegate.getUseCompatPadding();
        boolean preventCornerOverlap = delegate.getPreventCornerOverlap();
        // Only a change in radius or in either flag triggers updateBounds and invalidateSelf, so
        // repeating a call with the same values does no redraw work.
        if (radius != background.radius || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap) {
            background.radius = radius;
            background.useCompatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        // Without compat padding the card gets zero padding on all sides and the shadow padding
        // below is skipped.
        if (!delegate.getUseCompatPadding()) {
            card.setPadding(0, 0, 0, 0);
            return;
        }
        // Reads the background again after the update above, so the padding uses the radius just
        // stored together with its maxShadowSize.
        RoundedBackground background2 = (RoundedBackground) card.background;
        final float radius2 = background2.radius;
        final float maxShadowSize = background2.maxShadowSize;
        // Both paddings are rounded up with Math.ceil, so a computed 4.2 pixels becomes 5; left
        // equals right and top equals bottom.
        final int ceil = (int) Math.ceil(CardHelper.getHorizontalPadding(radius2, maxShadowSize, delegate.getPreventCornerOverlap()));
        final int ceil2 = (int) Math.ceil(CardHelper.getVerticalPadding(radius2, maxShadowSize, delegate.getPreventCornerOverlap()));
        card.setPadding(ceil, ceil2, ceil, ceil2);
    }

    /**
     * Always throws. The argument i selects the parameter name and the method name for the
     * message: 1 and 2 share companionObject, 3 names memberDescriptor of hasJvmFieldAnnotation,
     * and any other value, including 0, falls to propertyDescriptor of
     * isPropertyWithBackingFieldInOuterClass.
     */
    public static void throwArgumentNotNull(int i) {
        final Object[] p = new Object[3];
        switch (i) {
            case 1:
            case 2:
                p[0] = "companionObject";
                break;
            case 3:
                p[0] = "memberDescriptor";
                break;
            default:
                p[0] = "propertyDescriptor";
                break;
        }
        p[1] = "kotlin/reflect/jvm/internal/impl/load/java/DescriptorsJvmAbiUtil";
        switch (i) {
            case 1:
                p[2] = "isClassCompanionObjectWithBackingFieldsInOuter";
                break;
            case 2:
                p[2] = "isMappedIntrinsicCompanionObject";
                break;
            case 3:
                p[2] = "hasJvmFieldAnnotation";
                break;
            default:
                p[2] = "isPropertyWithBackingFieldInOuterClass";
                break;
        }
        // String.format fills the three slots in order: parameter name, owner class path, method
        // name.
        throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", p));
    }

    /**
     * Returns text unchanged when it has fewer than 200 characters; longer text is cut to a window
     * of at most 60 characters, with five dots marking each side where text was dropped.
     */
    public static final CharSequence ellipsizeAround(CharSequence text, int center) {
        if (text.length() >= 200) {
            String ellipsis = ".....";
            // With a center the window is [center - 30, center + 30) clipped to the text; for a
            // 300-character text and center 100 this gives five dots, characters 70 to 129 and
            // five dots, 70 characters in all.
            if (center != -1) {
                int i3 = center - 30;
                int i4 = center + 30;
                // The leading dots appear only when the window starts after index 0, the trailing
                // ones only when it ends before the text does.
                String str = i3 <= 0 ? "" : ".....";
                String str2 = i4 >= text.length() ? "" : ellipsis;
                StringBuilder builder = new StringBuilder(str);
                int i5 = i3 < 0 ? 0 : i3;
                int length3 = text.length();
                return builder.append(text.subSequence(i5, i4 > length3 ? length3 : i4).toString()).append(str2).toString();
            }
            // A center of -1 keeps the last 60 characters behind five dots.
            int length2 = text.length() - 60;
            if (length2 > 0) {
                return "....." + text.subSequence(length2, text.length()).toString();
            }
        }
        return text;
    }

    // Parses a duration written as [+-]P[nD][T[nH][nM][n[.n]S]].
    public static long parseDuration(String s) {
        // An empty string is rejected at the end of the method with "The string is empty".
        if (s.length() != 0) {
            char first = s.charAt(0);
            int start;
            int negative;
            // A leading '+' or '-' is consumed: for '-' start and negative both become 1, for '+'
            // start is 1 and negative 0, and with no sign both stay 0.
            if (first != '+') {
                if (first != '-') {
                    start = 0;
                } else {
                    start = 1;
                }
                negative = start;
            } else {
                negative = 0;
                start = 1;
            }
            // After the sign there must be a 'P'; a lone sign gives "No components", and any other
            // character is rejected.
            if (s.length() > start) {
                if (s.charAt(start) == 'P') {
                    int index = start + 1;
                    // 'P' with nothing after it is rejected, so "P" alone is not a zero duration.
                    if (index != s.length()) {
                        int inTimePart = 0;
                        DurationUnit lastUnit = null;
                        long wholePart = 0L;
                        long fractionPart = 0L;
                        // Each pass reads one signed number and its unit letter; the inner
                        // while(true) ends with a break once the component is stored, after index
                        // has moved past the unit letter.
                        while (index < s.length()) {
                            char ch = s.charAt(index);
                            // 'T' switches to the time part. It may appear only once and may not
                            // be the last character, so "PT" and "P1DTT1H" are both rejected.
                            if (ch == 'T') {
                                if (inTimePart == 0) {
                                    index++;
                                    if (index != s.length()) {
                                        inTimePart = 1;
                                        continue;
                                    }
                                }
                                Assertions.throwIllegalArgument("");
                                return 0L;
                            }
                            OverflowLimits overflowLimits = OverflowLimits.INSTANCE;
                            // Each component carries its own sign, so "PT-5M" is accepted as minus
                            // five minutes; this sign is separate from the one before 'P'.
                            char signChar = s.charAt(index);
                            int pos;
                            int sign;
                            if (signChar != '+') {
                                if (signChar == '-') {
                                    pos = index + 1;
                                    sign = -1;
                                } else {
                                    pos = index;
                                    sign = 1;
                                }
                            } else {
                                pos = index + 1;
                                sign = 1;
                            }
                            // skip leading zeros
                            for (; pos < s.length() && s.charAt(pos) == '0'; pos++) {}
                            // The zeros skipped above still count as digits for the empty-number
                            // check below, so "P0D" is accepted with value 0.
                            long value = 0L;
                            while (true) {
                                digits: {
                                    if (pos < s.length()) {
                                        int digit = s.charAt(pos);
                                        // 48 and 58 bound the character codes of '0' to '9'.
                                        if (48 <= digit && digit < 58) {
                                            digit -= 48;
                                            long maxValue = overflowLimits.maxValue;
                                            // Another digit is taken only while value is below
                                            // OverflowLimits.maxValue, or equal to it with a digit
                                            // no larger than maxDigit; anything else is treated as
                                            // an overflowing number.
                                            if (value <= maxValue && (value != maxValue || digit <= overflowLimits.maxDigit)) {
                                                // (value << 3) + (value << 1) is value * 8 + value *
                                                // 2, that is value * 10; reading "42" gives 4 and
                                                // then 42.
                                                value = (value << 3) + (value << 1) + digit;
                                                pos++;
                                                continue;
                                            }
                                            // value overflows: skip the remaining digits and saturate
                                            for (; pos < s.length(); pos++) {
                                                char rest = s.charAt(pos);
                                                if ('0' > rest || rest >= ':') {
                                                    break;
                                                }
                                            }
                                            // An overflowing number still needs a character after
                                            // its digits; it is then pinned to
                                            // 4611686018427387903, the same bound addDurations
                                            // treats as infinite, and parsing moves on to the unit
                                            // letter.
                                            if (pos != s.length()
                                                    && pos != index + (ch != '+' && ch != '-' ? 0 : 1)) {
                                                value = 4611686018427387903L;
                                                break digits;
                                            }
                                            Assertions.throwIllegalArgument("");
                                            return 0L;
                                        }
                                    }
                                    // Reached at the first non-digit or at the end: the number
                                    // must have at least one digit and a character after it, so
                                    // "PTS" and "PT5" are both rejected.
                                    if (pos == s.length() || pos == index + (ch != '+' && ch != '-' ? 0 : 1)) {
                                        Assertions.throwIllegalArgument("");
                                        return 0L;
                                    }
                                }
                                char marker = s.charAt(pos);
                                DurationUnit unit = DurationUnit.SECONDS;
                                // A '.' is accepted only before 'S'. Up to 15 fraction digits are
                                // read, split into a six-digit high part and a nine-digit low part
                                // so that each fits in an int.
                                if (marker == '.') {
                                    int fracStart = pos + 1;
                                    // pos starts at the dot, so pos + 7 is the index just after
                                    // six digits, and min caps the high part at six digits or the
                                    // end of the string.
                                    pos += 7;
                                    int min = Math.min(pos, s.length());
                                    int fracEnd = fracStart;
                                    int fractionHigh = 0;
                                    for (; fracEnd < min; fracEnd++) {
                                        int fracDigit = s.charAt(fracEnd);
                                        if (48 > fracDigit || fracDigit >= 58) {
                                            break;
                                        }
                                        fracDigit -= 48;
                                        fractionHigh = fracDigit + ((fractionHigh << 3) + (fractionHigh << 1));
                                    }
                                    // Missing high digits are filled by multiplying by ten, so
                                    // ".5" yields 500000 as the high part.
                                    int missingHigh = 6 - (fracEnd - fracStart);
                                    for (int k = 0; k < missingHigh; k++) {
                                        fractionHigh = (fractionHigh << 1) + (fractionHigh << 3);
                                    }
                                    int min2 = Math.min(fracEnd + 9, s.length());
                                    pos = fracEnd;
                                    int fractionLow = 0;
                                    for (; pos < min2; pos++) {
                                        int fracDigit = s.charAt(pos);
                                        if (48 > fracDigit || fracDigit >= 58) {
                                            break;
                                        }
                                        fracDigit -= 48;
                                        fractionLow = fracDigit + ((fractionLow << 3) + (fractionLow << 1));
                                    }
                                    // The low part is padded to nine digits the same way; any
                                    // digits after the fifteenth are skipped unread by the loop
                                    // below.
                                    int missingLow = 9 - (pos - fracEnd);
                                    for (int k = 0; k < missingLow; k++) {
                                        fractionLow = (fractionLow << 1) + (fractionLow << 3);
                                    }
                                    for (; pos < s.length(); pos++) {
                                        char rest = s.charAt(pos);
                                        if ('0' > rest || rest >= ':') {
                                            break;
                                        }
                                    }
                                    // The fraction needs at least one digit and must be followed
                                    // by 'S', so "PT1.S" and "PT1.5M" are rejected.
                                    if (pos == fracStart || pos == s.length() || s.charAt(pos) != 'S') {
                                        Assertions.throwIllegalArgument("");
                                        return 0L;
                                    }
                                    long signLong = sign;
                                    // scaled counts units of 10^-15 second. unit is still SECONDS
                                    // here, whose ordinal 3 selects factor 1e-06 and gives
                                    // nanoseconds: for "PT1.5S", scaled is 5e14 and fractionPart
                                    // becomes 500000000.
                                    double scaled = fractionHigh * 1000000000L + fractionLow;
                                    long rounded;
                                    double factor;
                                    switch (unit.ordinal()) {
                                        case 0:
                                            factor = 1e-15;
                                            rounded = MathKt.roundToLong(scaled * factor);
                                            break;
                                        case 1:
                                            factor = 1e-12;
                                            rounded = MathKt.roundToLong(scaled * factor);
                                            break;
                                        case 2:
                                            factor = 1e-09;
                                            rounded = MathKt.roundToLong(scaled * factor);
                                            break;
                                        case 3:
                                            factor = 1e-06;
                                            rounded = MathKt.roundToLong(scaled * factor);
                                            break;
                                        case 4:
                                            factor = 6e-05;
                                            rounded = MathKt.roundToLong(scaled * factor);
                                            break;
                                        case 5:
                                            factor = 0.0036;
                                            rounded = MathKt.roundToLong(scaled * factor);
                                            break;
                                        case 6:
                                            factor = 0.0864;
                                            rounded = MathKt.roundToLong(scaled * factor);
                                            break;
                                        default:
                                            Errors.fail("Unknown unit: " + unit);
                                            rounded = 0L;
                                            break;
                                    }
                                    // The component's own sign is applied to the fraction; the
                                    // whole seconds are handled below together with the other
                                    // units.
                                    fractionPart = rounded * signLong;
                                }
                                // Maps D, H, M and S to their units; unit already holds SECONDS at
                                // this point and keeps it for 'S'.
                                char unitChar = s.charAt(pos);
                                DurationUnit days = DurationUnit.DAYS;
                                if (unitChar != 'D') {
                                    if (unitChar != 'H') {
                                        if (unitChar != 'M') {
                                            if (unitChar != 'S') {
                                                unit = null;
                                            }
                                        } else {
                                            unit = DurationUnit.MINUTES;
                                        }
                                    } else {
                                        unit = DurationUnit.HOURS;
                                    }
                                } else {
                                    unit = days;
                                }
                                // Any other letter, such as 'W' or 'Y', ends parsing with an
                                // IllegalArgumentException naming that letter.
                                if (unit == null) {
                                    throw new IllegalArgumentException("Unknown duration unit short name: " + s.charAt(pos));
                                }
                                // Units must strictly decrease in DurationUnit order (DAYS, HOURS,
                                // MINUTES, SECONDS), so "PT5M3H" and "PT1H1H" are rejected.
                                if (lastUnit != null && lastUnit.compareTo(unit) <= 0) {
                                    Assertions.throwIllegalArgument("Unexpected order of duration components");
                                    return 0L;
                                }
                                // Days are accepted only before 'T' and the other units only after
                                // it, so "P1H" and "PT1D" are rejected, and "P1M" fails here
                                // rather than meaning months.
                                if (unit == days) {
                                    if (inTimePart != 0) {
                                        Assertions.throwIllegalArgument("");
                                        return 0L;
                                    }
                                    // Days can only be the first component, so the value is
                                    // assigned rather than added; the scaleTo result is later read
                                    // as milliseconds.
                                    wholePart = KotlinHelpers.scaleTo(value, unit) * sign;
                                } else {
                                    if (inTimePart == 0) {
                                        Assertions.throwIllegalArgument("");
                                        return 0L;
                                    }
                                    // Time components are summed with addDurations, which clamps
                                    // finite sums and keeps infinite ones.
                                    wholePart = addDurations(wholePart, KotlinHelpers.scaleTo(value, unit) * sign);
                                    // That value is the marker addDurations returns when its two
                                    // inputs are opposite infinities.
                                    if (wholePart == 9223372036854759646L) {
                                        Assertions.throwIllegalArgument("");
                                        return 0L;
                                    }
                                }
                                // The next component starts after the unit letter; the break
                                // leaves the inner while(true) and returns to the outer loop.
                                index = pos + 1;
                                lastUnit = unit;
                                break;
                            }
                        }
                        // The whole part is converted as milliseconds and the fraction as
                        // nanoseconds, and the two are combined with DurationOps.plus; for
                        // "PT1.5S" the 1 goes into wholePart and the .5 into fractionPart as
                        // 500000000.
                        long plus = DurationOps.plus(toDurationFromLong(wholePart, DurationUnit.MILLISECONDS), toDurationFromLong(fractionPart, DurationUnit.NANOSECONDS));
                        // The leading '-' is applied once to the whole result. An infinite result
                        // is negated as well.
                        return negative != 0 ? DurationOps.negate(plus) : plus;
                    }
                    Assertions.throwIllegalArgument("");
                    return 0L;
                }
                Assertions.throwIllegalArgument("");
                return 0L;
            }
            Assertions.throwIllegalArgument("No components");
            return 0L;
        }
        Assertions.throwIllegalArgument("The string is empty");
        return 0L;
    }

    /**
     * Never returns normally: error.fail receives the message, the comma's offset (one before
     * currentPosition) and a hint, and throw null would raise a NullPointerException if fail ever
     * returned.
     */
    public static final void throwTrailingComma(AbstractJsonLexer error, String hint) {
        error.fail("Trailing comma before the end of JSON ".concat(hint), error.currentPosition - 1,
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.");
        throw null;
    }

    /**
     * n holds two floats, the first in the high 32 bits and the second in the low 32 bits, and n2
     * holds two ints packed the same way. Each int is added to the matching float, so (1.5, 2.0)
     * plus (3, 4) gives (4.5, 6.0), which is repacked as raw float bits.
     */
    public static final long addPackedFloats(long n, long n2) {
        final float n3 = Float.intBitsToFloat((int) (n >> 32)) + ((int) (n2 >> 32));
        final float n4 = Float.intBitsToFloat((int) (n & 0xFFFFFFFFL)) + ((int) (n2 & 0xFFFFFFFFL));
        // Masking the low word keeps a negative float's sign bits from spreading into the high
        // word.
        return ((long) Float.floatToRawIntBits(n3) << 32 | (long) Float.floatToRawIntBits(n4) & 0xFFFFFFFFL);
    }

    /**
     * Reads the single attribute i from the android.R.style.Animation_Activity style and returns
     * its resource id, or -1 when the style does not define it.
     */
    public static int resolveAttrResourceId(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{i});
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        // The TypedArray is recycled once the id has been read, so it must not be used afterwards.
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    /**
     * Combines the chars at i and i + 1 as first * 128 + second, so chars with values 1 and 2 give
     * 130. The string needs at least i + 2 characters, or charAt throws
     * StringIndexOutOfBoundsException.
     */
    public static final int decodeCharPair(int i, String str) {
        return (str.charAt(i) << 7) + str.charAt(i + 1);
    }

    /**
     * A Result.Failure is turned into Failures.create of its exception; any other value, including
     * null, is returned as it is.
     */
    public static final Object unwrapValue(Object obj) {
        return obj instanceof Result.Failure ? Failures.create(((Result.Failure) obj).exception) : obj;
    }

    /**
     * Rounds each packed float with Math.round, where halves go up, so (1.5, -1.5) becomes (2,
     * -1). The result packs ints, not float bits, in the same high and low halves.
     */
    public static final long roundPackedFloats(long n) {
        final int round = Math.round(Float.intBitsToFloat((int) (n >> 32)));
        final long n2 = Math.round(Float.intBitsToFloat((int) (n & 0xFFFFFFFFL)));
        return ((long) round << 32 | n2 & 0xFFFFFFFFL);
    }

    /**
     * On API 34 and later the typed BundleCompat lookup is used; on older versions the untyped
     * getParcelable result is kept only if it is an instance of cls.
     */
    public static Object getParcelableCompat(Bundle bundle, String str, Class cls) {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleCompat.getParcelable(bundle, str, cls);
        }
        Parcelable parcelable = bundle.getParcelable(str);
        // isInstance is false for null, so a missing key and a value of another type both give
        // null.
        if (cls.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    /**
     * Turns the 3x3 android.graphics.Matrix into a 4x4 column-major matrix inside array, which
     * needs at least 16 slots. getValues first writes the nine values row by row, and they are
     * copied to locals because the writes below overwrite those same slots.
     */
    public static final void matrixToFloat4x4(float[] array, Matrix matrix) {
        matrix.getValues(array);
        float fN0 = array[0];
        float fN1 = array[1];
        float fN2 = array[2];
        float fN3 = array[3];
        float fN4 = array[4];
        float fN5 = array[5];
        float fN6 = array[6];
        float fN7 = array[7];
        float fN8 = array[8];
        // Column 0 takes scale x, skew y and the first perspective value; the third row and column
        // become the identity z axis, with 1 at index 10.
        array[0] = fN0;
        array[1] = fN3;
        array[2] = 0.0f;
        array[3] = fN6;
        array[4] = fN1;
        array[5] = fN4;
        array[6] = 0.0f;
        array[7] = fN7;
        array[8] = 0.0f;
        array[9] = 0.0f;
        array[10] = 1.0f;
        array[11] = 0.0f;
        // Translation x and y land at indices 12 and 13 and the last perspective value at 15, so a
        // pure translation (tx, ty) yields the identity with tx and ty at 12 and 13.
        array[12] = fN2;
        array[13] = fN5;
        array[14] = 0.0f;
        array[15] = fN8;
    }

    /**
     * True when every bit of i2 is set in i: hasFlags(6, 4) is true, hasFlags(4, 6) is false, and
     * hasFlags(x, 0) is true for any x.
     */
    public static final boolean hasFlags(int i, int i2) {
        return (i & i2) == i2;
    }

    /**
     * Builds the JSON error text in a fixed order: offset, message, path, hint, input. For (5,
     * "Expected quote", "$.a", null, null) it returns "Unexpected JSON token at offset 5: Expected
     * quote at path: $.a".
     */
    public static final String buildJsonErrorMessage(int i, String str, String str2, String str3, String str4) {
        StringBuilder sb = new StringBuilder();
        // A negative offset leaves out the offset prefix.
        if (i >= 0) {
            sb.append("Unexpected JSON token at offset " + i + ": ");
        }
        sb.append(str);
        if (str2 != null && !StringsKt.isBlank(str2)) {
            sb.append(" at path: ");
            sb.append(str2);
        }
        if (str3 != null && !StringsKt.isBlank(str3)) {
            sb.append("\n" + str3);
        }
        // Path and hint are skipped when blank, but the input is appended whenever it is non-null,
        // even if it is empty.
        if (str4 != null) {
            sb.append("\nJSON input: ");
            sb.append(str4);
        }
        return sb.toString();
    }

    /**
     * Picks one of three formats: the time alone for today, the localized yesterday text followed
     * by the time, or DateUtility.SHORT_FORMAT for any other date.
     */
    public static String formatRelativeDate(Context context, Date date) {
        // Style 3 is DateFormat.SHORT, in the default locale.
        String format = DateFormat.getTimeInstance(3).format(date);
        if (DateUtils.isToday(date.getTime())) {
            return format;
        }
        // Adding 86400000 ms (24 hours) and checking isToday detects a date from yesterday.
        if (DateUtils.isToday(date.getTime() + 86400000)) {
            return context.getString(R.string.date_time_yesterday) + ", " + format;
        }
        return DateUtility.SHORT_FORMAT.format(date);
    }

    /**
     * Describes how long before max the earlier instant min lies; the two arguments are ordered
     * first, so either order gives the same text, and a min of zero gives the empty string.
     */
    public static String formatDateRange(Context context, long d, long d2) {
        long min = Math.min(d, d2);
        long max = Math.max(d, d2);
        Calendar.getInstance().setTimeInMillis(min);
        Calendar.getInstance().setTimeInMillis(max);
        // calendar3 ends up at the start of the previous day: local midnight of max's day moved
        // back with add(DAY_OF_MONTH, -1).
        Calendar calendar3 = Calendar.getInstance();
        calendar3.setTimeInMillis(startOfDay(max));
        calendar3.add(5, -1);
        // d3 is the gap in days (8.64E7 ms per day), and d4, d5 and d6 are the same gap in hours,
        // minutes and seconds.
        double d3 = Math.abs(min - max) / 8.64E7d;
        double d4 = d3 * 24.0d;
        double d5 = d4 * 60.0d;
        double d6 = d5 * 60.0d;
        long jStartOfDay = startOfDay(max);
        long timeInMillis = calendar3.getTimeInMillis();
        if (min != 0) {
            // A gap of more than 28 days shows min as a date in DateUtility.LONG_FORMAT.
            if (d3 > 28.0d) {
                Date date = new Date(min);
                return DateUtility.LONG_FORMAT.format(date);
            }
            // A min between the start of yesterday and the start of max's day gives the yesterday
            // text, even if fewer than 24 hours have passed.
            if (timeInMillis < min && min < jStartOfDay) {
                return context.getString(R.string.date_time_yesterday);
            }
            // Earlier than yesterday and more than a day away, the day count is rounded, so 2.6
            // days gives 3 in the days plural inside text_ago.
            if (min < timeInMillis && d3 > 1.0d) {
                return context.getString(R.string.text_ago, context.getResources().getQuantityString(R.plurals.days, (int) Math.round(d3), Long.valueOf(Math.round(d3))));
            }
            // Otherwise the first unit with a value of at least 1 is used, in the order hours,
            // minutes, seconds, each rounded; a 90-minute gap within one day gives 2 hours because
            // Math.round(1.5) is 2. A gap under one second matches nothing and gives the empty
            // string.
            if (d4 >= 1.0d) {
                return context.getString(R.string.text_ago, context.getResources().getQuantityString(R.plurals.hours, (int) Math.round(d4), Integer.valueOf((int) Math.round(d4))));
            }
            if (d5 >= 1.0d) {
                return context.getString(R.string.text_ago, context.getResources().getQuantityString(R.plurals.minutes, (int) Math.round(d5), Integer.valueOf((int) Math.round(d5))));
            }
            if (d6 >= 1.0d) {
                return context.getString(R.string.text_ago, context.getResources().getQuantityString(R.plurals.seconds, (int) Math.round(d6), Integer.valueOf((int) Math.round(d6))));
            }
        }
        return "";
    }

    /**
     * Unmanaged objects count as valid; a managed one is valid only while its native pointer is
     * unreleased and realm_object_is_valid returns true for it.
     */
    public static final boolean isValidObject(RealmObjectRef realmObjectRef) {
        ObjectRef ref = ((ManagedObjectWrapper) realmObjectRef).getObjectHandle();
        if (ref != null) {
            LongPointerWrapper pointer = ref.getPointer();
            // The released check comes first, so a released pointer is never passed to the native
            // call.
            if (!pointer.isReleased()) {
                long ptr = pointer.getPtr$io_github_xilinjia_krdb_cinterop_release();
                if (realmcJNI.realm_object_is_valid(ptr)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Passes function1 straight to Compose's graphicsLayer, which uses it to configure the layer
     * added to the modifier.
     */
    public static final Modifier withCallback(Modifier modifier, Function1 function1) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, function1);
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError unchanged; for any other
     * throwable it returns normally and leaves the handling to the caller.
     */
    public static void rethrowFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        }
        if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        }
        if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }

    /**
     * Pairs a type's declared parameters with its actual arguments. It first normalizes a
     * SimpleTypeRef that reports needsNormalization, and stores whether normalization ran in the
     * result.
     */
    public static ResolvedArgs toTypeArguments(TypeRef type) {
        TypeRef typeRef = type;
        SimpleTypeRef simpleType;
        if (type instanceof SimpleTypeRef) {
            simpleType = (SimpleTypeRef) type;
        } else {
            simpleType = null;
        }
        int i = 0;
        boolean needsProcessing;
        if (simpleType != null) {
            boolean requiresNormalization = simpleType.needsNormalization();
            needsProcessing = true;
            if (!requiresNormalization) {
                needsProcessing = false;
            }
        } else {
            needsProcessing = false;
        }
        if (needsProcessing) {
            typeRef = KotlinHelpers.normalizeType(type, type, false);
        }
        LazyState lazyState = LazyState.INSTANCE;
        // The cast requires typeRef, original or normalized, to be a SimpleTypeRef; any other type
        // throws ClassCastException.
        ParamsRef params = lazyState.asParams((SimpleTypeRef) typeRef);
        int size = lazyState.sizeOf(params);
        ArrayList arrayList = new ArrayList<>(size);
        for (; i < size; i++) {
            arrayList.add((TypeParamRef) lazyState.parameterAt(params, i));
        }
        // Parameter and argument counts must match: a type with two parameters and one argument
        // fails with "Params vs args count mismatch (2 != 1)".
        if (arrayList.size() != typeRef.getArguments().size()) {
            String message = "Params vs args count mismatch (" + arrayList.size() + " != " + typeRef.getArguments().size()
                    + ") for type '" + typeRef + "'";
            throw new IllegalStateException(message.toString());
        }
        // With no parameters the shared EMPTY result is built with the same flag; otherwise zip
        // pairs parameter i with argument i.
        if (arrayList.isEmpty()) {
            return ResolvedArgs.EMPTY.create(needsProcessing);
        }
        return new ResolvedArgs(CollectionsKt.toList(CollectionsKt.zip(arrayList, typeRef.getArguments())), needsProcessing);
    }

    /**
     * The cast to int truncates toward zero, so 7.9 becomes a corner radius of 7.
     */
    public void setCornerRadius(MaterialButton cornerRadiusTarget, float f) {
        cornerRadiusTarget.setCornerRadius((int) f);
    }

    /**
     * Returns the button's int corner radius widened to float, so it reads back as 7.0 after
     * setting 7.9.
     */
    public float getCornerRadius(MaterialButton cornerRadiusTarget) {
        return cornerRadiusTarget.getCornerRadius();
    }

    // 9223372036854759646L marks the sum of two opposite infinite durations.
    public static final long addDurations(long j, long j2) {
        // The values ±4611686018427387903 act as infinities here. Two finite inputs are summed and
        // clamped into that range, so 4611686018427387900 plus 10 gives 4611686018427387903.
        if (j != 4611686018427387903L && j != -4611686018427387903L) {
            if (j2 != 4611686018427387903L && j2 != -4611686018427387903L) {
                return RangesKt.coerceIn(j + j2, -4611686018427387903L, 4611686018427387903L);
            }
            // A single infinite input wins over a finite one, whichever side it is on.
            return j2;
        }
        if (-4611686018427387903L < j2 && j2 < 4611686018427387903L) {
            return j;
        }
        // (j2 ^ j) >= 0 exactly when the sign bits match, so two infinities of the same sign
        // return that infinity.
        if ((j2 ^ j) >= 0L) {
            return j;
        }
        return 9223372036854759646L;
    }

    /**
     * Converts a value in sourceUnit to a packed duration. maxInUnit is the nanosecond limit
     * 4611686018426999999 expressed in sourceUnit, and values within it are stored exactly as
     * nanoseconds, so 5 SECONDS becomes 5000000000 ns, encoded as 10000000000.
     */
    public static final long toDurationFromLong(long j, DurationUnit sourceUnit) {
        TimeUnit timeUnit = DurationUnitKt.toTimeUnit(sourceUnit);
        TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
        long maxInUnit = timeUnit.convert(4611686018426999999L, nanoseconds);
        if (-maxInUnit <= j && j <= maxInUnit) {
            return durationOfNanos(nanoseconds.convert(j, timeUnit));
        }
        // Larger values in milliseconds or coarser units go through scaleTo and are stored as
        // milliseconds. Long.MIN_VALUE is first raised to -Long.MAX_VALUE because Math.abs of
        // MIN_VALUE stays negative.
        if (sourceUnit.compareTo(DurationUnit.MILLISECONDS) >= 0) {
            long signum = Long.signum(j);
            return toRawDuration(KotlinHelpers.scaleTo(Math.abs(j < -9223372036854775807L ? -9223372036854775807L : j), sourceUnit) * signum);
        }
        // Finer units outside the nanosecond range are converted to milliseconds by TimeUnit and
        // clamped to ±4611686018427387903 before encoding.
        return toRawDuration(RangesKt.coerceIn(TimeUnit.MILLISECONDS.convert(j, timeUnit), -4611686018427387903L, 4611686018427387903L));
    }

    /**
     * Checks, in order, that the object is managed, that its Realm is open and that the object is
     * still valid, and only then asks the owner's notifier for a change stream. Each failed check
     * goes to Assertions.throwIllegalState with its own message.
     */
    public static final ChangeFlow observeChanges(RealmObjectRef flow) {
        ObjectRef ref = ((ManagedObjectWrapper) flow).getObjectHandle();
        if (ref != null) {
            OwnerReference owner = OwnerReference.of(ref.owner);
            NativePointer pointer = owner.getDbPointer();
            long ptr = ((LongPointerWrapper) pointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
            // The closed check runs on the owner's database pointer before ref.isValid is
            // consulted.
            if (!realmcJNI.realm_is_closed(ptr)) {
                if (ref.isValid()) {
                    return owner.getNotifier().changesFor(ref, null);
                }
                Assertions.throwIllegalState("Changes cannot be observed on objects that have been deleted from the Realm.");
                return null;
            }
            Assertions.throwIllegalState("Changes cannot be observed when the Realm has been closed.");
            return null;
        }
        Assertions.throwIllegalState("Changes cannot be observed on unmanaged objects.");
        return null;
    }

    /**
     * Finds the owner of the given Realm through InternalUtils and calls its flush.
     */
    public static final void flushChanges(FlushableRealm flushableRealm) {
        InternalUtils.getOwner(flushableRealm).flush();
    }

    /**
     * A non-null object handle means managed; isValidObject and observeChanges begin with the same
     * test.
     */
    public static final boolean isManaged(RealmObjectRef realmObjectRef) {
        return ((ManagedObjectWrapper) realmObjectRef).getObjectHandle() != null;
    }

    public static boolean isPlainSerializable(CallableMemberDescriptor descriptor) {
        // The name must be in KEY_NAMES. A known key with no parameters qualifies directly.
        // Otherwise the descriptor must be collection-like and at least one supertype must qualify,
        // checked recursively. An empty supertype list gives false.
        if (BuiltinSpecialProperties.INSTANCE.getSPECIAL_SHORT_NAMES().contains(descriptor.getName())) {
            // A descriptor whose fully qualified name is in SPECIAL_FQ_NAMES and that takes no
            // value parameters returns true without looking at the members it overrides.
            if (!CollectionsKt.contains((Iterable) BuiltinSpecialProperties.INSTANCE.getSPECIAL_FQ_NAMES(), DescriptorUtilsKt.fqNameOrNull(descriptor)) || !descriptor.getValueParameters().isEmpty()) {
                // Otherwise only a built-in descriptor can go on, and it qualifies through its
                // overridden descriptors.
                if (!KotlinBuiltIns.isBuiltIn(descriptor)) {
                    return false;
                }
                Collection supertypes = descriptor.getOverriddenDescriptors();
                Iterable iterable = (Iterable) supertypes;
                if (((Collection) iterable).isEmpty()) {
                    return false;
                }
                Iterator iterator = iterable.iterator();
                CallableMemberDescriptor supertype;
                // The do-while returns true as soon as one overridden descriptor passes the same
                // test and false once the iterator runs out, so the recursion climbs the override
                // chain until a match is found or the chain ends.
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                    supertype = (CallableMemberDescriptor) iterator.next();
                } while (!isPlainSerializable(supertype));
            }
            return true;
        }
        return false;
    }

    /**
     * Returns a JsonEncodingException rather than throwing it, so the caller must throw it. The
     * text names the descriptor's serial name and kind and ends with the allowStructuredMapKeys
     * hint.
     */
    public static final JsonEncodingException mapKeyError(SerialDescriptor serialDescriptor) {
        String message = "Value of type '" + serialDescriptor.getSerialName()
                + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '"
                + serialDescriptor.getKind() + "'";
        serialDescriptor.getSerialName();
        return new JsonEncodingException(message
                + "\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
    }

    /**
     * Units up to SECONDS always fit, because an int number of seconds times 10^9 stays below the
     * nanosecond limit, so they go straight to nanosecond encoding; coarser units go through
     * toDurationFromLong and its range checks.
     */
    public static final long toDurationFromInt(int i, DurationUnit durationUnit) {
        if (durationUnit.compareTo(DurationUnit.SECONDS) <= 0) {
            return durationOfNanos(TimeUnit.NANOSECONDS.convert(i, DurationUnitKt.toTimeUnit(durationUnit)));
        }
        return toDurationFromLong(i, durationUnit);
    }

    /**
     * Builds the message for a non-finite number. With a key the middle part is " with key <key>.
     * ", without one just ". ", and the fixed explanation follows.
     */
    public static final String nonFiniteError(Number number, String key) {
        return StringHelper.build(new StringBuilder("Unexpected special floating-point value ").append(number),
                key != null ? StringHelper.concat(" with key ", key, ". ") : ". ",
                "By default, non-finite floating point values are prohibited because they do not conform JSON specification.");
    }

    // Encodes a nanosecond value; the low bit stays clear.
    public static final long durationOfNanos(long nanos) {
        // Shifting left doubles the value, so 3 ns is stored as 6; values beyond ±2^62 would lose
        // their top bit, and toDurationFromLong and durationOfMillis keep their inputs inside that
        // range.
        return nanos << 1;
    }

    /**
     * Milliseconds from -4611686018426 to 4611686018426 are converted to nanoseconds, so 1500 ms
     * becomes 1500000000 ns, stored as 3000000000. Larger values stay in milliseconds, clamped to
     * ±4611686018427387903.
     */
    public static final long durationOfMillis(long millis) {
        if (-4611686018426L <= millis && millis < 4611686018427L) {
            return durationOfNanos(millis * 1000000L);
        }
        return toRawDuration(RangesKt.coerceIn(millis, -4611686018427387903L, 4611686018427387903L));
    }

    // Encodes a millisecond value; the low bit is set.
    public static final long toRawDuration(long j) {
        // For example 2 ms is stored as 5; with inputs clamped to ±4611686018427387903 the result
        // stays within the range of a long.
        return (j << 1) + 1L;
    }

    /**
     * Equality is exact equality of the raw longs, including the unit bit.
     */
    public static final boolean equalsRaw(long j, long j2) {
        return j == j2;
    }

    /**
     * Starts block in the given context right away (CoroutineStart.DEFAULT) and returns a
     * ListenableFuture that completes with the block's result.
     */
    public static ListenableFuture createFlow(CoroutineContext context, Function2 block) {
        return ListenableFutureKt.launchFuture(context, CoroutineStart.DEFAULT, block);
    }

    /**
     * Requires exactly one extension whose type equals the requested one and returns it; entries
     * of other types are ignored. A second match goes to Errors.fail with "Multiple extensions…",
     * and no match with "No extensions…".
     */
    public static final KmExtension findExtension(Collection collection, KmExtensionType type) {
        KmExtension found = null;
        // The unchecked cast does not test the elements up front, so a non-KmExtension element
        // fails with ClassCastException only when it is reached.
        for (KmExtension candidate : (Collection<KmExtension>) collection) {
            if (Intrinsics.areEqual(candidate.getType(), type)) {
                if (found == null) {
                    found = candidate;
                    continue;
                }
                Errors.fail("Multiple extensions handle the same extension type: " + type);
                return null;
            }
        }
        if (found != null) {
            return found;
        }
        Errors.fail("No extensions handle the extension type: " + type);
        return null;
    }

    /**
     * The high 32 bits hold x and the low 32 bits hold y as float bits. Equal radii print as
     * circular with one decimal, so (4, 4) gives "CornerRadius.circular(4.0)"; otherwise both
     * values are printed in the elliptical form.
     */
    public static String cornerRadiusToString(long packed) {
        int xBits = (int) (packed >> 32);
        float x = Float.intBitsToFloat(xBits);
        int yBits = (int) (packed & 0xffffffffL);
        // A float comparison is false for NaN, so a NaN radius always prints in the elliptical
        // form.
        if (x == Float.intBitsToFloat(yBits)) {
            return StringHelper.concat("CornerRadius.circular(", GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat(xBits), 1), ")");
        }
        return StringHelper.concat("CornerRadius.elliptical(", GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat(xBits), 1), ", ",
                GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat(yBits), 1), ")");
    }

    // Pins a widget whose dimension behaviour is 4 to its parent's edges.
    public static void resolveMatchParent(WidgetContainer container, LinearSystem solver, SolverWidget widget) {
        // Both resolution markers are reset to -1 first, so an axis left untouched below stays
        // unresolved.
        widget.horizontalResolution = -1;
        Anchor baseline = widget.baseline;
        int[] behaviour = widget.dimensionBehaviour;
        Anchor bottom = widget.bottom;
        Anchor top = widget.top;
        Anchor right = widget.right;
        Anchor left = widget.left;
        widget.verticalResolution = -1;
        int[] parentBehaviour = container.dimensionBehaviour;
        // The horizontal axis is pinned only when the parent's horizontal behaviour is not 2 and
        // the widget's is 4. Left is fixed at its margin and right at parent width minus its
        // margin, so a width of 400 with margins 10 and 20 gives x 10 and width 370.
        if (parentBehaviour[0] != 2 && behaviour[0] == 4) {
            int leftMargin = left.margin;
            int rightEdge = container.getWidth() - right.margin;
            left.variable = solver.createObjectVariable(left);
            right.variable = solver.createObjectVariable(right);
            solver.addEquality(left.variable, leftMargin);
            solver.addEquality(right.variable, rightEdge);
            widget.horizontalResolution = 2;
            widget.x = leftMargin;
            // width is raised to minWidth when the space is smaller, while the right equality
            // stays at the parent edge.
            int width = widget.width = rightEdge - leftMargin;
            int minWidth = widget.minWidth;
            if (width < minWidth) {
                widget.width = minWidth;
            }
        }
        // The vertical axis follows the same steps with the top and bottom margins and the parent
        // height.
        if (parentBehaviour[1] != 2 && behaviour[1] == 4) {
            int topMargin = top.margin;
            int bottomEdge = container.getHeight() - bottom.margin;
            top.variable = solver.createObjectVariable(top);
            bottom.variable = solver.createObjectVariable(bottom);
            solver.addEquality(top.variable, topMargin);
            solver.addEquality(bottom.variable, bottomEdge);
            // The baseline gets its own variable, fixed at topMargin plus baselineDistance, only
            // when baselineDistance is positive or visibility is 8.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                solver.addEquality(baseline.variable = solver.createObjectVariable(baseline), widget.baselineDistance + topMargin);
            }
            widget.verticalResolution = 2;
            widget.y = topMargin;
            int height = widget.height = bottomEdge - topMargin;
            int minHeight = widget.minHeight;
            if (height < minHeight) {
                widget.height = minHeight;
            }
        }
    }

    /**
     * Returns a Handler for looper whose messages are asynchronous where possible. API 28 and
     * later use HandlerCompat.createAsync; older versions call the Handler(Looper, Callback,
     * boolean) constructor through reflection with async set to true.
     */
    public static Handler createAsyncHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerCompat.createAsync(looper);
        }
        try {
            Class[] types = {Looper.class, Handler.Callback.class, boolean.class};
            return Handler.class.getDeclaredConstructor(types).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            io.sentry.android.core.p0.l("HandlerCompat",
                    "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    /**
     * Returns local midnight of the day that contains time, in the default time zone; fields 14,
     * 13, 12 and 11 are MILLISECOND, SECOND, MINUTE and HOUR_OF_DAY, all set to zero.
     */
    public static long startOfDay(long time) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time);
        instance.set(14, 0);
        instance.set(13, 0);
        instance.set(12, 0);
        instance.set(11, 0);
        return instance.getTimeInMillis();
    }

    /**
     * Returns a new Calendar for the current time in the default zone and locale, whose week
     * starts on firstDayOfWeek, such as Calendar.MONDAY.
     */
    public static Calendar calendarWithFirstDay(int firstDayOfWeek) {
        Calendar instance = Calendar.getInstance();
        instance.setFirstDayOfWeek(firstDayOfWeek);
        return instance;
    }

    // Bits of the mask mark the arguments that take their default value.
    public static Modifier graphicsLayer(Modifier modifier, float alpha, float shadowElevation, long transformOrigin,
            Shape shape, boolean clip, long ambientShadowColor, long spotShadowColor, int defaultsMask) {
        // Each set bit of defaultsMask replaces one argument with its default: 4 gives alpha 1,
        // 0x20 elevation 0, 0x400 a centred transform origin, 0x800 the rectangle shape, and
        // 0x4000 and 0x8000 the default shadow colours. A mask of 0x24 therefore ignores both
        // alpha and shadowElevation.
        float resolvedAlpha = (defaultsMask & 4) != 0 ? 1.0F : alpha;
        float resolvedElevation = (defaultsMask & 0x20) != 0 ? 0.0F : shadowElevation;
        long resolvedOrigin = (defaultsMask & 0x400) != 0 ? TransformOriginKt.TransformOrigin(0.5F, 0.5F) : transformOrigin;
        Shape resolvedShape = (defaultsMask & 0x800) != 0 ? RectangleShapeKt.getRectangleShape() : shape;
        long resolvedAmbient = (defaultsMask & 0x4000) != 0 ? GraphicsLayerScopeKt.getDefaultShadowColor() : ambientShadowColor;
        long resolvedSpot = (defaultsMask & 0x8000) != 0 ? GraphicsLayerScopeKt.getDefaultShadowColor() : spotShadowColor;
        DefaultConstructorMarker compositing = null;
        // clip is never defaulted. The layer element receives the resolved values together with
        // clip, and fixed constants in all its other positions.
        return modifier.then(new LayerElement(1.0F, 1.0F, resolvedAlpha, 0.0F, 0.0F, resolvedElevation, 0.0F, 0.0F, 0.0F, 8.0F,
                resolvedOrigin, resolvedShape, clip, null, resolvedAmbient, resolvedSpot, 0, 3, null, compositing));
    }

}
