/*
 * Static helpers for duration arithmetic, UTF-8 validation, reading a timestamp from a byte
 * packet, converting and formatting body measurements with the user's units, Glance widget
 * composition per size, JVM descriptor strings, and thin wrappers over Compose, Guava, Room and
 * Kotlin reflection utilities. validateUtf8 hands a truncated multi-byte tail to
 * decodeUtf8Partial, which may call combineUtf8Pair. sizeAwareContent works out the widget sizes
 * and composes singleSizeContent once per distinct size. convertToUnit, formatValueWithUnit and
 * getUnitSymbol branch on the same MeasurementType ordinals, and formatValueWithUnit changes the
 * shared DistanceFormats.NUMBER_FORMAT on each distance call. The instance side is only the
 * abstract execute plus two overridable hooks that take MutableCollector arguments.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.SizeF;
import android.view.View;
import android.view.Window;

import io.sydarix.strong.R;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.unit.DpSize;
import androidx.core.view.WindowCompat;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.appwidget.SizeMode;
import androidx.lifecycle.Lifecycle;
import androidx.media3.common.util.ParsableByteArray;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoBufUtilKt;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImplKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.time.DurationUnit;

import org.mongodb.kbson.internal.UInt128;

/**
 * Subclasses supply execute; none of the static helpers reads or writes instance state.
 */
public abstract class SharedHelpers {
    public static final int NONE = 0;

    public SharedHelpers() {}

    /**
     * The int argument is ignored, so both constructors leave an instance in the same state.
     */
    public SharedHelpers(int i) {}

    /**
     * Java thread ids can be reused once a thread ends, so this id identifies the caller only
     * while it is running.
     */
    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * Returns a Duration encoded as a long for startNanos minus endNanos. When the plain
     * subtraction fits in a long, it is converted directly as nanoseconds. When it overflows, the
     * operands are split into milliseconds and leftover nanoseconds, each part is subtracted
     * separately, and the two durations are summed.
     */
    public static final long durationBetween(long startNanos, long endNanos) {
        // Example: start 5000 and end 2000 give 3000 ns. If start is Long.MAX_VALUE and end is -1,
        // this wraps to Long.MIN_VALUE, which the overflow test below catches.
        long difference = startNanos - endNanos;
        DurationUnit nanoseconds = DurationUnit.NANOSECONDS;
        // The subtraction overflowed when the result's sign differs from what the operands imply.
        if (((difference ^ startNanos) & ~(difference ^ endNanos)) < 0L) {
            DurationUnit milliseconds = DurationUnit.MILLISECONDS;
            if (nanoseconds.compareTo(milliseconds) < 0) {
                // Worked example for start Long.MAX_VALUE and end -1: millis = 9223372036854 - 0,
                // and nanos = 775807 - (-1) = 775808. Neither part overflows, and the total is
                // exact.
                long millis = startNanos / 1000000L - endNanos / 1000000L;
                long nanos = startNanos % 1000000L - endNanos % 1000000L;
                return DurationMath.plus(DurationMath.toDuration(millis, milliseconds), DurationMath.toDuration(nanos, nanoseconds));
            }
            return DurationMath.unaryMinus(infiniteWithSign(difference));
        }
        return DurationMath.toDuration(difference, nanoseconds);
    }

    /**
     * Zero counts as non-negative and gives the positive infinite duration.
     */
    public static final long infiniteWithSign(long value) {
        if (value < 0L) {
            return DurationMath.negInfinite();
        }
        return DurationMath.infinite();
    }

    /**
     * On API 30 and above, the flag goes straight to WindowCompat.setDecorFitsSystemWindows. Both
     * branches pass hidden unchanged, so true asks the decor view to fit system windows.
     */
    public static void setSystemBarsHidden(Window window, boolean hidden) {
        if (Build.VERSION.SDK_INT >= 35) {
            WindowCompat.setDecorFitsSystemWindows(window, hidden);
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, hidden);
            return;
        }
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        // For older APIs, hidden=true clears the three bits in 0x700 and false sets them, leaving
        // every other visibility bit as it was. Example: visibility 0x1 with hidden=false becomes
        // 0x701.
        int newVisibility = hidden ? visibility & ~0x700 : visibility | 0x700;
        decorView.setSystemUiVisibility(newVisibility);
    }

    // Returns 0 for well-formed UTF-8, -1 for malformed input, otherwise the state of an incomplete trailing sequence.
    public static int validateUtf8(byte[] buffer, int start, int end) {
        // Bytes are signed, so any negative value is 0x80 or higher and non-negative values are
        // single-byte characters. A range with start >= end returns 0 without reading the buffer.
        int i = start;
        // The leading run of single-byte characters is skipped first. An input made only of those
        // exits at the check below.
        while (i < end && buffer[i] >= 0) {
            i++;
        }
        if (i >= end) {
            return 0;
        }
        while (i < end) {
            int i2 = i + 1;
            byte byte0 = buffer[i];
            if (byte0 < 0) {
                // Lead bytes below -32 (0x80 to 0xDF) take the two-byte path. If the buffer ends
                // right after the lead, the lead byte itself is returned as the state.
                if (byte0 < -32) {
                    if (i2 >= end) {
                        return byte0;
                    }
                    // Values below -62 are continuation bytes or the 0xC0/0xC1 leads, and both are
                    // rejected. The second byte must be at most -65, that is 0x80 to 0xBF.
                    if (byte0 >= -62) {
                        i += 2;
                        if (buffer[i2] > -65) {
                            return -1;
                        }
                    } else {
                        return -1;
                    }
                } else if (byte0 < -16) {
                    // Three-byte leads (0xE0 to 0xEF). When fewer than two bytes follow,
                    // decodeUtf8Partial packs the state, with i2 pointing just past the lead.
                    if (i2 >= end - 1) {
                        int pos = i2;
                        return decodeUtf8Partial(buffer, pos, end);
                    }
                    int i3 = i + 2;
                    byte byte1 = buffer[i2];
                    // Besides needing a continuation byte, lead -32 (0xE0) requires the second
                    // byte to be at least 0xA0, and lead -19 (0xED) requires it to be below 0xA0.
                    if (byte1 > -65 || ((byte0 == -32 && byte1 < -96) || (byte0 == -19 && byte1 >= -96))) {
                        return -1;
                    }
                    i += 3;
                    if (buffer[i3] > -65) {
                        return -1;
                    }
                } else if (i2 >= end - 2) {
                    int pos2 = i2;
                    return decodeUtf8Partial(buffer, pos2, end);
                } else {
                    int i4 = i + 2;
                    byte byte2 = buffer[i2];
                    // One test checks the lead and the second byte together. For lead 0xF0 (-16),
                    // shifting left 28 gives 0, so the second byte needs byte2+112 >= 0, i.e. at
                    // least 0x90: 0x8F gives -1, and -1 >> 30 is nonzero. For 0xF4 (-12), the
                    // shift gives 0x40000000, so 0x90 adds 0 and shifts to 1, which is rejected,
                    // while 0x8F passes.
                    if (byte2 > -65 || (((byte0 << 28) + (byte2 + 112)) >> 30) != 0) {
                        return -1;
                    }
                    int i5 = i + 3;
                    if (buffer[i4] > -65 || buffer[i5] > -65) {
                        return -1;
                    }
                    i += 4;
                }
                continue;
            }
            i = i2;
        }
        return 0;
    }

    /**
     * p is the index just after the lead byte, and limit - p is how many bytes follow it. The
     * result is -1 when the bytes already present are invalid, otherwise a nonzero state whose low
     * byte is the lead and whose next bytes are the continuations present.
     */
    public static int decodeUtf8Partial(byte[] array, int p, int limit) {
        byte b1 = array[p - 1];
        int remaining = limit - p;
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining != 2) {
                    // Callers pass at most two trailing bytes. Any larger count breaks this
                    // precondition and throws.
                    throw new AssertionError();
                }
                byte b2 = array[p];
                byte b3 = array[p + 1];
                if (b1 > -12 || b2 > -65 || b3 > -65) {
                    return -1;
                }
                // With two continuations, the lead stays in bits 0 to 7, b2 goes in bits 8 to 15
                // and b3 in bits 16 to 23. The XOR with the sign-extended shifted bytes fills the
                // upper bits.
                int i2 = (b2 << 8) ^ b1;
                int i3 = b3 << 16;
                return i2 ^ i3;
            }
            return combineUtf8Pair(b1, array[p]);
        } else if (b1 > -12) {
            return -1;
        } else {
            return b1;
        }
    }

    /**
     * Example: lead 0xE2 (-30) followed by 0x82 (-126) gives 0xFFFFFFE2 ^ 0xFFFF8200 = 0x7DE2. A
     * lead above -12 (0xF4) or a second byte that is not a continuation gives -1.
     */
    public static int combineUtf8Pair(int b0, int b1) {
        if (b0 <= -12 && b1 <= -65) {
            return b0 ^ (b1 << 8);
        }
        return -1;
    }

    public abstract void execute(MutableCollector collector);

    /**
     * Does nothing by default. Subclasses may override it.
     */
    public void onPrepared(MutableCollector biScope, MutableCollector scope) {}

    /**
     * Delegates to the collector's addAll without checking for nulls or duplicates.
     */
    public void addAllItems(MutableCollector scope, Collection events) {
        scope.addAll(events);
    }

    // Reads the 33-bit timestamp from the adaptation field of the packet at offset; -9223372036854775807 when absent.
    public static long readPackedLong(ParsableByteArray reader, int offset, int fieldNumber) {
        // Moves the reader to offset and leaves it wherever the reads stop, so callers must set
        // the position again before any further reads.
        reader.setPosition(offset);
        if (reader.bytesLeft() >= 5) {
            int tag = reader.readInt();
            // The reads happen inside the condition and stop at the first failed test. The 4-byte
            // header must have bit 0x800000 clear, bits 0x1fff00 shifted right by 8 equal to
            // fieldNumber (so only values 0 to 0x1FFF can match), and bit 0x20 set. The next byte
            // must be at least 7, and the byte after that must have bit 0x10 set.
            if ((0x800000 & tag) == 0 && (0x1fff00 & tag) >> 8 == fieldNumber && (tag & 0x20) != 0 && reader.readUnsignedByte() >= 7
                    && reader.bytesLeft() >= 7 && (reader.readUnsignedByte() & 0x10) == 16) {
                byte[] packed = new byte[6];
                reader.readBytes(packed, 0, 6);
                // Builds 33 bits from the first five bytes: 32 bits from bytes 0 to 3 shifted into
                // place, plus the top bit of byte 4. Masking with 0xffL stops sign extension.
                // Example: 00 00 00 01 80 gives (1 << 1) | (0x80 >> 7) = 3.
                return (packed[0] & 0xffL) << 25 | (packed[1] & 0xffL) << 17 | (packed[2] & 0xffL) << 9
                        | (packed[3] & 0xffL) << 1 | (packed[4] & 0xffL) >> 7;
            }
        }
        return -9223372036854775807L;
    }

    /**
     * Both paths return a new mutable ArrayList. The elements are copied in order, so later
     * changes to the varargs array do not affect the list.
     */
    public static final ArrayList buildList(Object... elements) {
        if ((elements.length == 0 ? 1 : 0) != 0) {
            return new ArrayList();
        }
        ArrayList list = new ArrayList();
        java.util.Collections.addAll(list, elements);
        return list;
    }

    // Parses the digits in chunks of nine, accumulating them into a 128-bit unsigned value
    // (kbson's parser: an empty string or a value past 128 bits fails the requirement).
    public static UInt128 parseDecimalTime(String str) {
        return UInt128.Companion.parse(str);
    }

    /**
     * Branches on the enum ordinal, so reordering the MeasurementType constants changes which
     * branch each one takes. Ordinal 0 is converted from kilograms to the stored weight unit, 1 is
     * scaled by 100, 2 is returned as it is, and every other ordinal is converted from the length
     * key's default unit to the stored one.
     */
    public static final double convertToUnit(MeasurementType type, double value, UserPreferences preferences) {
        switch (type.ordinal()) {
            case 0:
                WeightUnit unit = WeightUnit.KILOGRAMS;
                Object v = preferences.get(WeightUnitKey.KEY, null);
                WeightUnit usersWeightUnit = (WeightUnit) v;
                return unit.convert(value, usersWeightUnit);
            case 1:
                // Example: a fraction of 0.185 becomes 18.5.
                return value * 100.0;
            case 2:
                return value;
            default:
                PreferenceKey distanceKey = LengthUnitKey.KEY;
                return ((DistanceUnit) distanceKey.defaultValue()).convert(value, (DistanceUnit) preferences.get(distanceKey, null));
        }
    }

    /**
     * Uses the same ordinal mapping as convertToUnit, then appends a unit label or symbol.
     */
    public static final String formatValueWithUnit(MeasurementType type, double value, android.content.Context context, UserPreferences preferences) {
        switch (type.ordinal()) {
            case 0: {
                WeightUnit weightUnit = (WeightUnit) preferences.get(WeightUnitKey.KEY, null);
                // A zero weight gives "-" before the context is checked, so a null context is
                // accepted in that case.
                if (value == 0.0) {
                    return "-";
                }
                WeightUnit baseUnit = WeightUnit.KILOGRAMS;
                if (context != null) {
                    return StringJoins.concat(MapQuery.formatFourDigits(baseUnit.convert(value, weightUnit), true), " ",
                            context.getString(WeightUnitLabels.labelResId(weightUnit)));
                }
                // A non-zero weight needs a context to look up the unit label.
                Assertions.fail("Required value was null.");
                return null;
            }
            case 1:
                return MapQuery.formatFourDigits(value * 100, true) + "%";
            case 2:
                Object[] objArr = {Double.valueOf(value), "kcal"};
                // "%.0f" rounds to a whole number using the default locale, e.g. 2150.6 gives
                // "2151 kcal".
                return String.format("%.0f %s", Arrays.copyOf(objArr, objArr.length));
            default: {
                PreferenceKey distanceKey = LengthUnitKey.KEY;
                DistanceUnit baseUnit = (DistanceUnit) distanceKey.defaultValue();
                DistanceUnit distanceUnit = (DistanceUnit) preferences.get(distanceKey, null);
                double converted = baseUnit.convert(value, distanceUnit);
                NumberFormat numberFormat = DistanceFormats.NUMBER_FORMAT;
                // The shared NumberFormat is reset to two fraction digits on each call, e.g.
                // 12.3456 is formatted as "12.35", and that setting stays on the shared instance.
                numberFormat.setMaximumFractionDigits(2);
                String formatted = numberFormat.format(converted);
                return StringJoins.concat(formatted, " ", context.getString(DistanceUnitLabels.labelResId(distanceUnit)));
            }
        }
    }

    /**
     * Returns the symbol field of the stored unit for weight and distance, and fixed strings for
     * the other two ordinals. The context argument is not read.
     */
    public static final String getUnitSymbol(MeasurementType type, android.content.Context context, UserPreferences preferences) {
        switch (type.ordinal()) {
            case 0:
                return ((WeightUnit) preferences.get(WeightUnitKey.KEY, null)).symbol;
            case 1:
                return "%";
            case 2:
                return "kcal";
            default:
                Object v = preferences.get(LengthUnitKey.KEY, null);
                DistanceUnit distanceUnit = (DistanceUnit) v;
                return distanceUnit.symbol;
        }
    }

    /**
     * Resolves the resource id through getLabelResId, so unhandled constants behave the same way
     * here.
     */
    public static final String getLabel(MeasurementType type, android.content.Context context) {
        int resId = getLabelResId(type);
        return context.getString(resId);
    }

    // Returns the string resource id of the measurement's label.
    public static final int getLabelResId(MeasurementType type) {
        // Matches by constant rather than by ordinal, so reordering the enum does not affect it. A
        // new constant with no case here goes to the default branch.
        switch (type) {
            case WEIGHT:
                return R.string.all__measurement_weight;
            case BODY_FAT_PERCENTAGE:
                return R.string.measurements__body_fat_percentage;
            case CALORIC_INTAKE:
                return R.string.measurements__caloric_intake;
            case NECK:
                return R.string.measurements__neck;
            case SHOULDERS:
                return R.string.bodyparts__measurement_shoulders;
            case CHEST:
                return R.string.bodyparts__measurement_chest;
            case LEFT_BICEP:
                return R.string.measurements__left_bicep;
            case RIGHT_BICEP:
                return R.string.measurements__right_bicep;
            case LEFT_FOREARM:
                return R.string.measurements__left_forearm;
            case RIGHT_FOREARM:
                return R.string.measurements__right_forearm;
            case UPPER_ABS:
                return R.string.measurements__upper_abs;
            case WAIST:
                return R.string.measurements__waist;
            case LOWER_ABS:
                return R.string.measurements__lower_abs;
            case HIPS:
                return R.string.measurements__hips;
            case LEFT_THIGH:
                return R.string.measurements__left_thigh;
            case RIGHT_THIGH:
                return R.string.measurements__right_thigh;
            case LEFT_CALF:
                return R.string.measurements__left_calf;
            case RIGHT_CALF:
                return R.string.measurements__right_calf;
            default:
                BranchErrors.unreachable();
                return 0;
        }
    }

    /**
     * Returns what SemanticsConfigurationKt.getOrNull gives, which is null when the key is not set
     * in the configuration.
     */
    public static final Object getOrNull(SemanticsConfiguration config, SemanticsPropertyKey key) {
        Object value = SemanticsConfigurationKt.getOrNull(config, key);
        return value == null ? null : value;
    }

    /**
     * Writes "key : value" pairs separated by ",\n  ", with no separator at the start or end. An
     * empty iterator writes nothing. Example: entries a=1 and b=2 produce "a : 1,\n  b : 2".
     */
    public static final void appendEntries(StringBuilder builder, Iterator iterator, MiscHelpers thisRef) throws IOException {
        if (!iterator.hasNext()) {
            return;
        }
        Map.Entry first = (Map.Entry) iterator.next();
        builder.append(MiscHelpers.toCharSequence(first.getKey()));
        builder.append((CharSequence) " : ");
        builder.append(MiscHelpers.toCharSequence(first.getValue()));
        while (iterator.hasNext()) {
            builder.append((CharSequence) ",\n  ");
            Map.Entry element = (Map.Entry) iterator.next();
            builder.append(MiscHelpers.toCharSequence(element.getKey()));
            builder.append((CharSequence) " : ");
            builder.append(MiscHelpers.toCharSequence(element.getValue()));
        }
    }

    public static final KotlinType starProjectionType(TypeParameterDescriptor parameter) {
        return StarProjectionImplKt.starProjectionType(parameter);
    }

    // Composes the content once for every distinct size the widget may be shown at.
    public static final void sizeAwareContent(long defaultSize, Function2 content, Composer composer, int changed) {
        // The group keys passed to startRestartGroup and startReplaceGroup identify these groups
        // across recompositions, so changing them discards remembered values such as the
        // default-size lambda.
        composer.startRestartGroup(361732211);
        // Each argument gets a pair of bits: 4/2 for the SizeMode.Exact receiver, 32/16 for
        // defaultSize, and 256/128 for content. The higher value means changed and the lower means
        // unchanged, and the caller's changed bits are ORed in.
        int dirty = (composer.changed(SizeMode.Exact.INSTANCE) ? 4 : 2) | changed | (composer.changed(defaultSize) ? 32 : 16)
                | (composer.changedInstance(content) ? 256 : 128);
        // The masked value equals 146 only when all three unchanged markers (2, 16, 128) are set
        // and bit 1 is clear. Only then, and only while the composer is skipping, is the body
        // skipped.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List sizes;
            // From API 31, an explicit "appWidgetSizes" list of SizeF takes priority. Each entry
            // becomes a DpSize made from its width and height.
            if (Build.VERSION.SDK_INT >= 31) {
                composer.startReplaceGroup(291633998);
                Bundle options = composer.consume(androidx.glance.appwidget.CompositionLocalsKt.getLocalAppWidgetOptions());
                boolean sizeChanged = (dirty & 0x70) == 32;
                Object remembered = composer.rememberedValue();
                // The fallback lambda is rebuilt when defaultSize changed ((dirty & 0x70) == 32)
                // or on first composition, when nothing has been remembered yet.
                if (sizeChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> DpSizes.box(defaultSize);
                    composer.updateRememberedValue(remembered);
                }
                Function0 defaultSizes = (Function0) remembered;
                ArrayList widgetSizes = options.getParcelableArrayList("appWidgetSizes");
                if (widgetSizes != null && !widgetSizes.isEmpty()) {
                    ArrayList converted = new ArrayList<>(CollectionSizes.sizeOrDefault(widgetSizes, 10));
                    sizes = converted;
                    for (SizeF size : (ArrayList<SizeF>) widgetSizes) {
                        long packed = DpSizes.pack(size.getWidth(), size.getHeight());
                        converted.add(DpSizes.box(packed));
                    }
                } else {
                    int minHeight = options.getInt("appWidgetMinHeight", 0);
                    int maxHeight = options.getInt("appWidgetMaxHeight", 0);
                    int minWidth = options.getInt("appWidgetMinWidth", 0);
                    int maxWidth = options.getInt("appWidgetMaxWidth", 0);
                    // Without a size list, all four bounds must be nonzero, since a missing key
                    // reads as 0. They then give a portrait size (minWidth, maxHeight) and a
                    // landscape size (maxWidth, minHeight). Otherwise the single default size is
                    // used.
                    if (minHeight != 0 && maxHeight != 0 && minWidth != 0 && maxWidth != 0) {
                        Object[] bounds = new Object[2];
                        long portrait = DpSizes.pack(minWidth, maxHeight);
                        bounds[0] = DpSizes.box(portrait);
                        long landscape = DpSizes.pack(maxWidth, minHeight);
                        bounds[1] = DpSizes.box(landscape);
                        sizes = CollectionsKt.listOf(bounds);
                    } else {
                        sizes = CollectionsKt.listOf(defaultSizes.invoke());
                    }
                }
                composer.endReplaceGroup();
            } else {
                // Before API 31, each orientation is built on its own and only when both of its
                // bounds are nonzero. Landscape is listed before portrait here, and the default
                // size is used when neither can be built.
                composer.startReplaceGroup(291738344);
                BaseBundle options = composer.consume(androidx.glance.appwidget.CompositionLocalsKt.getLocalAppWidgetOptions());
                int minHeight = options.getInt("appWidgetMinHeight", 0);
                int maxWidth = options.getInt("appWidgetMaxWidth", 0);
                Object portrait = null;
                Object landscape;
                if (minHeight != 0 && maxWidth != 0) {
                    long packed = DpSizes.pack(maxWidth, minHeight);
                    landscape = DpSizes.box(packed);
                } else {
                    landscape = null;
                }
                int maxHeight = options.getInt("appWidgetMaxHeight", 0);
                int minWidth = options.getInt("appWidgetMinWidth", 0);
                if (maxHeight != 0 && minWidth != 0) {
                    long packed = DpSizes.pack(minWidth, maxHeight);
                    portrait = DpSizes.box(packed);
                }
                List known = ArraysKt.filterNotNull(new Object[]{landscape, portrait});
                sizes = known.isEmpty() ? CollectionsKt.listOf(DpSizes.box(defaultSize)) : known;
                composer.endReplaceGroup();
            }
            // Duplicate sizes are composed only once, and toSet keeps the first-seen order.
            // Example: min and max both 100 in each direction give (100,100) twice, which
            // collapses to one composition.
            Iterable distinctSizes = CollectionsKt.toList(CollectionsKt.toSet(sizes));
            ArrayList results = new ArrayList<>(CollectionSizes.sizeOrDefault(distinctSizes, 10));
            for (Object size : distinctSizes) {
                // Shifting left by 3 moves the receiver's bits from the first slot into
                // singleSizeContent's second slot (0x70), and 0x380 keeps the content bits in the
                // third slot. The size slot is computed again by the callee.
                singleSizeContent(DpSizes.unbox(size), content, composer, dirty << 3 & 0x70 | dirty & 0x380);
                results.add(Unit.INSTANCE);
            }
        }
        // When the group can restart, it calls this function again with the same size and content,
        // ORing 1 into the flags before updateChangedFlags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((recomposer, ignored) -> {
                sizeAwareContent(defaultSize, content, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Provides size as LocalSize and then runs content inside it, using the same skip rule as
     * sizeAwareContent.
     */
    public static final void singleSizeContent(long size, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(-771692794);
        int dirty = (composer.changed(size) ? 4 : 2) | changed;
        // When the caller gave no information for the receiver slot, the receiver's change is
        // checked here. Bit 0x40 chooses an instance comparison over an equality comparison.
        if ((changed & 0x30) == 0) {
            SizeMode.Exact sizeScope = SizeMode.Exact.INSTANCE;
            dirty |= ((changed & 0x40) == 0 ? composer.changed(sizeScope) : composer.changedInstance(sizeScope)) ? 32 : 16;
        }
        // The content's changed bit is tested only for skipping and is not stored in dirty.
        if (((dirty | (composer.changedInstance(content) ? 256 : 128)) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CompositionLocalKt.CompositionLocalProvider(CompositionLocalsKt.getLocalSize().provides((DpSize) DpSizes.box(size)),
                    (Function2) ComposableLambdaKt.composableLambda(composer, -367769018, true, (Function2) (inner, innerChanged) -> {
                        Composer innerComposer = (Composer) inner;
                        // The inner lambda skips when its own flags report nothing changed and the
                        // composer is skipping. Otherwise content is called with flags 0.
                        if (((Integer) innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                            innerComposer.skipToGroupEnd();
                        } else {
                            content.invoke(innerComposer, 0);
                        }
                        return Unit.INSTANCE;
                    }), composer, 56);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((recomposer, ignored) -> {
                singleSizeContent(size, content, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Bit 8 in mask means the style argument was left out, and Fill is then used instead. For
     * example, mask 8 with a stroke style still fills the shape.
     */
    public static void drawOutline(DrawScope scope, Outline outline, long color, DrawStyle style, int mask) {
        DrawStyle drawStyle;
        if ((mask & 8) != 0) {
            drawStyle = Fill.INSTANCE;
        } else {
            drawStyle = style;
        }
        // Rectangles, rounded rectangles (a stored path when present) and paths are drawn
        // with the given color and style.
        OutlineDrawing.drawOutline(scope, outline, color, drawStyle);
    }

    /**
     * Matcher.find(from) resets the matcher and only serves as a presence check. The returned
     * result comes from a new Kotlin Regex over input starting at from, so the search runs twice.
     * A from outside the matcher's input makes Matcher.find throw IndexOutOfBoundsException.
     */
    public static final MatchResult findMatch(Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        return new Regex(matcher.pattern()).find(input, from);
    }

    public static final Object getExtensionOrNull(GeneratedMessageLite.ExtendableMessage message, GeneratedMessageLite.GeneratedExtension extension) {
        return ProtoBufUtilKt.getExtensionOrNull(message, extension);
    }

    // An index past the repeated field's size gives null.
    public static final Object getRepeatedExtensionOrNull(GeneratedMessageLite.ExtendableMessage message, GeneratedMessageLite.GeneratedExtension extension, int index) {
        return ProtoBufUtilKt.getExtensionOrNull(message, extension, index);
    }

    public static final String constructorDescriptor(Constructor constructor) {
        Class[] parameterTypes = constructor.getParameterTypes();
        // Joins the parameter descriptors with no separator and no length limit (limit -1), inside
        // "<init>(" and ")V". Example: a constructor taking (String, int) gives
        // "<init>(Ljava/lang/String;I)V".
        return ArraysKt.joinToString(parameterTypes, "", "<init>(", ")V", -1, "...", type -> ReflectClassUtilKt.getDesc(type));
    }

    public static final String fieldGetterDescriptor(Field field) {
        String name = field.getName();
        // Example: an int field named count gives "getCount()I". The getter name comes from
        // JvmAbi, not from any method declared on the class.
        String getterName = JvmAbi.getterName(name);
        StringBuilder builder = new StringBuilder(getterName).append("()");
        Class type = field.getType();
        return builder.append(ReflectClassUtilKt.getDesc(type)).toString();
    }

    public static final String methodDescriptor(Method method) {
        String name = method.getName();
        Class[] parameterTypes = method.getParameterTypes();
        // Builds the name, then the parameter descriptors in parentheses, then the return type
        // descriptor. Example: String valueOf(int) gives "valueOf(I)Ljava/lang/String;".
        String parameters = ArraysKt.joinToString(parameterTypes, "", "(", ")", -1, "...", type -> ReflectClassUtilKt.getDesc(type));
        Class returnType = method.getReturnType();
        return name + parameters + ReflectClassUtilKt.getDesc(returnType);
    }

    public static final Function0 disposeOnLifecycleDestroy(AbstractComposeView view, Lifecycle lifecycle) {
        // The observer is added only while the lifecycle is above DESTROYED. An already destroyed
        // lifecycle fails. The result removes the observer again.
        return new ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle).installFor(view);
    }

    /**
     * A service that is already listening is returned unwrapped. A scheduled executor gets the
     * scheduling decorator so its schedule methods stay available, and any other service gets the
     * plain decorator around the same executor.
     */
    public static ListeningExecutorService listeningDecorator(ExecutorService service) {
        if (service instanceof ListeningExecutorService) {
            return (ListeningExecutorService) service;
        }
        if (service instanceof ScheduledExecutorService) {
            return MoreExecutors.listeningDecorator((ScheduledExecutorService) service);
        }
        return MoreExecutors.listeningDecorator(service);
    }

    // Reads column, foreign key and index metadata of a table through PRAGMA queries.
    public static TableInfo readTableInfo(SupportSQLiteDatabase connection, String tableName) {
        return TableInfo.read(connection, tableName);
    }
}
