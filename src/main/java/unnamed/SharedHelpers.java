package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.SizeF;
import android.view.View;
import android.view.Window;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DateFormat;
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

import androidx.core.view.WindowCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class SharedHelpers {
    public static final int NONE = 0;

    public SharedHelpers() {}

    public SharedHelpers(int i) {}

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public static final long durationBetween(long startNanos, long endNanos) {
        long difference = startNanos - endNanos;
        DurationUnit nanoseconds = DurationUnit.NANOSECONDS;
        // The subtraction overflowed when the result's sign differs from what the operands imply.
        if (((difference ^ startNanos) & ~(difference ^ endNanos)) < 0L) {
            DurationUnit milliseconds = DurationUnit.MILLISECONDS;
            if (nanoseconds.compareTo(milliseconds) < 0) {
                long millis = startNanos / 1000000L - endNanos / 1000000L;
                long nanos = startNanos % 1000000L - endNanos % 1000000L;
                DurationCompanion companion = Duration.Companion;
                return Duration.plus(DurationKt.toDuration(millis, milliseconds), DurationKt.toDuration(nanos, nanoseconds));
            }
            // An overflowed difference has the wrong sign, so the infinity built from it is
            // negated to give the true direction.
            return Duration.unaryMinus(infiniteWithSign(difference));
        }
        return DurationKt.toDuration(difference, nanoseconds);
    }

    /**
     * Zero counts as non-negative and maps to INFINITE.
     */
    public static final long infiniteWithSign(long value) {
        if (value < 0L) {
            DurationCompanion companion = Duration.Companion;
            return Duration.NEG_INFINITE;
        }
        DurationCompanion companion = Duration.Companion;
        return Duration.INFINITE;
    }

    public static void setSystemBarsHidden(Window window, boolean hidden) {
        if (Build.VERSION.SDK_INT >= 35) {
            WindowCompat.setDecorFitsSystemWindows(window, hidden);
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, hidden);
            return;
        }
        // Below API 30, only bits 0x700 of the decor view's system UI flags change: cleared when
        // hidden is true, set otherwise. All other bits are kept.
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        int newVisibility = hidden ? visibility & ~0x700 : visibility | 0x700;
        decorView.setSystemUiVisibility(newVisibility);
    }

    // Returns 0 for well-formed UTF-8, -1 for malformed input, otherwise the state of an incomplete trailing sequence.
    public static int validateUtf8(byte[] buffer, int start, int end) {
        int i = start;
        // Fast path over the leading ASCII run. A range with no byte at or above 0x80 returns 0
        // here.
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
                if (byte0 < -32) {
                    // A two-byte lead is the last byte in range, so the lead itself is returned as
                    // the incomplete state.
                    if (i2 >= end) {
                        return byte0;
                    }
                    // Leads 0xC0 and 0xC1 (below -62) could only encode overlong ASCII, and a
                    // continuation byte cannot start a sequence, so both fail.
                    if (byte0 >= -62) {
                        i += 2;
                        if (buffer[i2] > -65) {
                            return -1;
                        }
                    } else {
                        return -1;
                    }
                } else if (byte0 < -16) {
                    // Fewer than two bytes follow a three-byte lead, so the tail counts as
                    // incomplete rather than malformed.
                    if (i2 >= end - 1) {
                        int pos = i2;
                        return decodeUtf8Partial(buffer, pos, end);
                    }
                    int i3 = i + 2;
                    byte byte1 = buffer[i2];
                    // As signed bytes, continuation bytes are -128..-65 (0x80..0xBF). After 0xE0
                    // the second byte must be at least 0xA0 to rule out overlong forms. After 0xED
                    // it must be below 0xA0 to exclude surrogates.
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
                    // Shifting the lead into the top four bits and adding 112 to the second byte
                    // leaves a nonzero value above bit 29 when the lead is above 0xF4, or when the
                    // second byte puts the code point below U+10000 or above U+10FFFF.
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
     * p is the index just after the lead byte, and limit - p is the number of bytes seen after it,
     * at most two. The state holds the lead in the low byte and each later byte eight bits higher.
     * A lead above 0xF4 (-12) or a non-continuation byte gives -1.
     */
    public static int decodeUtf8Partial(byte[] array, int p, int limit) {
        byte b1 = array[p - 1];
        int remaining = limit - p;
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining != 2) {
                    // Callers reach this only with zero to two bytes after the lead.
                    throw new AssertionError();
                }
                byte b2 = array[p];
                byte b3 = array[p + 1];
                if (b1 > -12 || b2 > -65 || b3 > -65) {
                    return -1;
                }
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
     * Packs a lead byte and one continuation byte into a state, with the lead in the low byte.
     * Returns -1 when the lead is above 0xF4 or the second byte is not a continuation byte.
     */
    public static int combineUtf8Pair(int b0, int b1) {
        if (b0 <= -12 && b1 <= -65) {
            return b0 ^ (b1 << 8);
        }
        return -1;
    }

    public abstract void execute(MutableCollector collector);

    public void onPrepared(MutableCollector biScope, MutableCollector scope) {}

    public void addAllItems(MutableCollector scope, Collection events) {
        scope.addAll(events);
    }

    // Reads the 33-bit timestamp from the adaptation field of the packet at offset; -9223372036854775807 when absent.
    public static long readPackedLong(ByteStreamReader reader, int offset, int fieldNumber) {
        reader.seekTo(offset);
        if (reader.remaining() >= 5) {
            int tag = reader.readInt();
            // The header needs bit 0x800000 clear, its 13 bits under 0x1fff00 equal to
            // fieldNumber, and bit 0x20 set. The adaptation length byte that follows must be at
            // least 7, and the flag byte after it must have 0x10 set.
            if ((0x800000 & tag) == 0 && (0x1fff00 & tag) >> 8 == fieldNumber && (tag & 0x20) != 0 && reader.readByte() >= 7
                    && reader.remaining() >= 7 && (reader.readByte() & 0x10) == 16) {
                byte[] packed = new byte[6];
                reader.readFully(packed, 0, 6);
                // Takes 32 bits from the first four bytes and the top bit of the fifth, 33 bits in
                // all. For example, 00 00 00 01 80 gives (1 << 1) | 1 = 3. The sixth byte is read
                // but not used.
                return (packed[0] & 0xffL) << 25 | (packed[1] & 0xffL) << 17 | (packed[2] & 0xffL) << 9
                        | (packed[3] & 0xffL) << 1 | (packed[4] & 0xffL) >> 7;
            }
        }
        // The missing-value marker is Long.MIN_VALUE + 1, not Long.MIN_VALUE.
        return -9223372036854775807L;
    }

    public static final ObjectBundle buildList(Object... identifier) {
        if ((identifier.length == 0 ? 1 : 0) != 0) {
            return new ObjectBundle();
        }
        ObjectBundle bundle2 = new ObjectBundle();
        CollectionsAddUtils.addAll(bundle2, identifier);
        return bundle2;
    }

    // Parses the digits in chunks of nine, accumulating them into a 128-bit unsigned value.
    public static DecimalTime parseDecimalTime(String str) {
        String value = str;
        // An empty string fails the requirement. "0" or any run of zeros returns ZERO.
        if (str.length() > 0) {
            char first = str.charAt(0);
            DecimalTime result = DecimalTime.ZERO;
            if (first == '0') {
                if (str.length() == 1) {
                    return result;
                }
                Pattern compile = Pattern.compile("^0+");
                value = compile.matcher(str).replaceFirst("");
                if (value.length() == 0) {
                    return result;
                }
            }
            while (value.length() > 0) {
                int length = value.length();
                int endIndex = 9;
                // The first section takes length % 9 digits so every later section has exactly
                // nine. For example, 13 digits split as 4, then 9.
                int sectionSize = length % 9;
                if (sectionSize != 0) {
                    endIndex = sectionSize;
                }
                String section = value.substring(0, endIndex);
                NanoValue number = HashUtils.parseDigits(section);
                if (number == null) {
                    StringUtils.failInvalidDigits(section);
                    throw null;
                }
                int sectionValue = number.value;
                long high = result.high;
                long low = result.low;
                // Multiply the accumulator by 10^9, then add the section.
                long lowProduct = (low & 0xffffffffL) * 1000000000L;
                long midProduct = (low >>> 32) * 1000000000L + (lowProduct >>> 32);
                long highLowProduct = (high & 0xffffffffL) * 1000000000L + (midProduct >>> 32);
                long newLow = (midProduct << 32) + (lowProduct & 0xffffffffL);
                long newHigh = ((high >>> 32) * 1000000000L + (highLowProduct >>> 32) << 32) + (highLowProduct & 0xffffffffL);
                long sum = (sectionValue & 0xffffffffL) + newLow;
                // An unsigned wraparound of the low word carries one into the high word.
                if (Long.compareUnsigned(sum, newLow) < 0) {
                    newHigh += 1L;
                }
                DecimalTime next = new DecimalTime(newHigh, sum);
                // A total that compares below the previous one is treated as having wrapped past
                // 128 bits, and fails the requirement.
                if (next.compareTo(result) >= 0) {
                    value = value.substring(endIndex);
                    result = next;
                    continue;
                }
                ErrorHelper.fail("Failed requirement.");
                return null;
            }
            return result;
        }
        ErrorHelper.fail("Failed requirement.");
        return null;
    }

    public static final double convertToUnit(MeasurementType type, double value, UserPreferences preferences) {
        // Branches on ordinal position, so reordering the MeasurementType constants changes the
        // conversion. Every ordinal above 2 is handled as a distance.
        switch (type.ordinal()) {
            case 0:
                WeightUnit unit = WeightConverters.BASE_UNIT;
                Object v = preferences.resolve(PreferenceKeys.WEIGHT_UNIT, null);
                WeightUnit usersWeightUnit = (WeightUnit) v;
                return unit.convert(value, usersWeightUnit);
            case 1:
                // Ordinal 1 is stored as a fraction and returned as a percentage, e.g. 0.185
                // becomes 18.5.
                return value * 100.0;
            case 2:
                return value;
            default:
                PreferenceKey distanceKey = DistancePreferenceKeys.DISTANCE_UNIT;
                return ((DistanceUnit) distanceKey.defaultValue).convert(value, (DistanceUnit) preferences.resolve(distanceKey, null));
        }
    }

    public static final String formatValueWithUnit(MeasurementType type, double value, android.content.Context context, UserPreferences preferences) {
        switch (type.ordinal()) {
            case 0: {
                DateFormat dateFormat = DateFormats.DEFAULT;
                WeightUnit weightUnit = (WeightUnit) preferences.resolve(PreferenceKeys.WEIGHT_UNIT, null);
                // A zero weight shows as "-" and needs no context. Any other weight requires a
                // non-null context.
                if (value == 0.0) {
                    return "-";
                }
                WeightUnit baseUnit = WeightConverters.BASE_UNIT;
                if (context != null) {
                    return StringJoins.concat(MapQuery.formatFourDigits(baseUnit.convert(value, weightUnit), true), " ",
                            context.getString(WeightUnitLabels.labelResId(weightUnit)));
                }
                ErrorHelper.fail("Required value was null.");
                return null;
            }
            case 1:
                return MapQuery.formatFourDigits(value * 100, true) + "%";
            case 2:
                Object[] objArr = {Double.valueOf(value), "kcal"};
                // Rounds to whole kilocalories in the default locale, e.g. 2150.6 gives "2151
                // kcal".
                return String.format("%.0f %s", Arrays.copyOf(objArr, objArr.length));
            default: {
                PreferenceKey distanceKey = DistancePreferenceKeys.DISTANCE_UNIT;
                DistanceUnit baseUnit = (DistanceUnit) distanceKey.defaultValue;
                DistanceUnit distanceUnit = (DistanceUnit) preferences.resolve(distanceKey, null);
                double converted = baseUnit.convert(value, distanceUnit);
                NumberFormat numberFormat = DistanceFormats.NUMBER_FORMAT;
                // Sets at most two fraction digits on DistanceFormats.NUMBER_FORMAT itself, e.g.
                // 3.14159 formats as 3.14.
                numberFormat.setMaximumFractionDigits(2);
                String formatted = numberFormat.format(converted);
                return StringJoins.concat(formatted, " ", context.getString(DistanceUnitLabels.labelResId(distanceUnit)));
            }
        }
    }

    public static final String getUnitSymbol(MeasurementType type, android.content.Context context, UserPreferences preferences) {
        switch (type.ordinal()) {
            case 0:
                return ((WeightUnit) preferences.resolve(PreferenceKeys.WEIGHT_UNIT, null)).symbol;
            case 1:
                return "%";
            case 2:
                return "kcal";
            default:
                Object v = preferences.resolve(DistancePreferenceKeys.DISTANCE_UNIT, null);
                DistanceUnit distanceUnit = (DistanceUnit) v;
                return distanceUnit.symbol;
        }
    }

    public static final String getLabel(MeasurementType type, android.content.Context context) {
        int resId = getLabelResId(type);
        String string = context.getString(resId);
        return string;
    }

    // Returns the string resource id of the measurement's label.
    public static final int getLabelResId(MeasurementType type) {
        switch (type) {
            case WEIGHT:
                return 2132017353;
            case BODY_FAT_PERCENTAGE:
                return 2132017933;
            case CALORIC_INTAKE:
                return 2132017934;
            case NECK:
                return 2132017948;
            case SHOULDERS:
                return 2132017394;
            case CHEST:
                return 2132017393;
            case LEFT_BICEP:
                return 2132017943;
            case RIGHT_BICEP:
                return 2132017950;
            case LEFT_FOREARM:
                return 2132017945;
            case RIGHT_FOREARM:
                return 2132017952;
            case UPPER_ABS:
                return 2132017955;
            case WAIST:
                return 2132017956;
            case LOWER_ABS:
                return 2132017947;
            case HIPS:
                return 2132017942;
            case LEFT_THIGH:
                return 2132017946;
            case RIGHT_THIGH:
                return 2132017953;
            case LEFT_CALF:
                return 2132017944;
            case RIGHT_CALF:
                return 2132017951;
            default:
                BranchErrors.unreachable();
                return 0;
        }
    }

    public static final Object getOrNull(PropertyHolder holder, PropertyKey key) {
        Object value = holder.properties.get(key);
        return value == null ? null : value;
    }

    /**
     * Writes "key : value" pairs separated by ",\n  " with no trailing separator. An empty
     * iterator writes nothing.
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

    /**
     * Substitutes the container's own type parameters into the first upper bound with OUT
     * variance, and a null result falls back to builtIns.defaultBoundType(). Only classifier and
     * callable containers are supported; any other container fails.
     */
    public static final TypeInfo starProjectionType(TypeParameterInfo parameter) {
        DeclarationInfo container = parameter.getContainer();
        boolean isClassifier = container instanceof ClassifierInfo;
        TypeVariance variance = TypeVariance.OUT_VARIANCE;
        if (isClassifier) {
            Iterable parameters = ((ClassifierInfo) container).getTypeConstructor().getParameters();
            ArrayList constructors = new ArrayList<>(CollectionSizes.sizeOrDefault(parameters, 10));
            for (TypeParameterInfo typeParameter : (Iterable<TypeParameterInfo>) parameters) {
                constructors.add(typeParameter.getTypeConstructor());
            }
            List upperBounds = parameter.getUpperBounds();
            BuiltInTypes builtIns = DescriptorHelpers.builtInsOf(parameter);
            ConstructorListSubstitution substitution = new ConstructorListSubstitution(constructors, (byte) 0);
            TypeInfo type = new kotlin.reflect.jvm.internal.impl.types.a(substitution).h((TypeInfo) IterableUtils.first(upperBounds), variance);
            if (type == null) {
                return builtIns.defaultBoundType();
            }
            return type;
        }
        if (container instanceof CallableInfo) {
            Iterable typeParameters = ((CallableInfo) container).getTypeParameters();
            ArrayList constructors = new ArrayList<>(CollectionSizes.sizeOrDefault(typeParameters, 10));
            for (TypeParameterInfo typeParameter : (Iterable<TypeParameterInfo>) typeParameters) {
                constructors.add(typeParameter.getTypeConstructor());
            }
            List upperBounds = parameter.getUpperBounds();
            BuiltInTypes builtIns = DescriptorHelpers.builtInsOf(parameter);
            ConstructorListSubstitution substitution = new ConstructorListSubstitution(constructors, (byte) 0);
            TypeInfo type = new kotlin.reflect.jvm.internal.impl.types.a(substitution).h((TypeInfo) IterableUtils.first(upperBounds), variance);
            if (type == null) {
                return builtIns.defaultBoundType();
            }
            return type;
        }
        ErrorHelper.fail("Unsupported descriptor type to build star projection type based on type parameters of it");
        return null;
    }

    // Composes the content once for every distinct size the widget may be shown at.
    public static final void sizeAwareContent(long defaultSize, Function2 content, ComposeContext composer, int changed) {
        composer.startRestartGroup(361732211);
        int dirty = (composer.changed(SizeAwareScope.INSTANCE) ? 4 : 2) | changed | (composer.changed(defaultSize) ? 32 : 16)
                | (composer.changedInstance(content) ? 256 : 128);
        // Slots 0, 1 and 2 mark "unchanged" with bits 1, 4 and 7 (2, 16, 128). The body is skipped
        // only when all three are set, bit 0 is clear and the composer allows skipping.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List sizes;
            if (Build.VERSION.SDK_INT >= 31) {
                composer.startReplaceGroup(291633998);
                Bundle options = (Bundle) composer.consume(WidgetLocals.OPTIONS);
                // defaultSize's slot sits in bits 0x70, where 32 means changed. The default
                // provider is rebuilt only then or on first composition.
                boolean sizeChanged = (dirty & 0x70) == 32;
                Object remembered = composer.rememberedValue();
                if (sizeChanged || remembered == ComposeSentinels.EMPTY) {
                    remembered = new DefaultSizeProvider(defaultSize);
                    composer.updateRememberedValue(remembered);
                }
                Function0 defaultSizes = (Function0) remembered;
                // A non-empty appWidgetSizes list takes precedence. Without it, portrait is
                // minWidth x maxHeight and landscape is maxWidth x minHeight, used only when all
                // four values are nonzero.
                ArrayList widgetSizes = options.getParcelableArrayList("appWidgetSizes");
                if (widgetSizes != null && !widgetSizes.isEmpty()) {
                    ArrayList converted = new ArrayList<>(CollectionSizes.sizeOrDefault(widgetSizes, 10));
                    sizes = converted;
                    for (SizeF size : (ArrayList<SizeF>) widgetSizes) {
                        long packed = CommonUtils.packDpSize(size.getWidth(), size.getHeight());
                        converted.add(new SizeValue(packed));
                    }
                } else {
                    int minHeight = options.getInt("appWidgetMinHeight", 0);
                    int maxHeight = options.getInt("appWidgetMaxHeight", 0);
                    int minWidth = options.getInt("appWidgetMinWidth", 0);
                    int maxWidth = options.getInt("appWidgetMaxWidth", 0);
                    if (minHeight != 0 && maxHeight != 0 && minWidth != 0 && maxWidth != 0) {
                        SizeValue[] bounds = new SizeValue[2];
                        long portrait = CommonUtils.packDpSize(minWidth, maxHeight);
                        bounds[0] = new SizeValue(portrait);
                        long landscape = CommonUtils.packDpSize(maxWidth, minHeight);
                        bounds[1] = new SizeValue(landscape);
                        sizes = ListUtils.listOf(bounds);
                    } else {
                        sizes = ListUtils.singletonListOf(defaultSizes.invoke());
                    }
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(291738344);
                BaseBundle options = (Bundle) composer.consume(WidgetLocals.OPTIONS);
                int minHeight = options.getInt("appWidgetMinHeight", 0);
                int maxWidth = options.getInt("appWidgetMaxWidth", 0);
                SizeValue portrait = null;
                SizeValue landscape;
                // Below API 31, each orientation is added only if both of its dimensions are
                // nonzero. With neither, defaultSize is used.
                if (minHeight != 0 && maxWidth != 0) {
                    long packed = CommonUtils.packDpSize(maxWidth, minHeight);
                    landscape = new SizeValue(packed);
                } else {
                    landscape = null;
                }
                int maxHeight = options.getInt("appWidgetMaxHeight", 0);
                int minWidth = options.getInt("appWidgetMinWidth", 0);
                if (maxHeight != 0 && minWidth != 0) {
                    long packed = CommonUtils.packDpSize(minWidth, maxHeight);
                    portrait = new SizeValue(packed);
                }
                ArrayList known = ArrayUtils.filterNotNull(new SizeValue[]{landscape, portrait});
                sizes = known.isEmpty() ? ListUtils.singletonListOf(new SizeValue(defaultSize)) : known;
                composer.endGroup(false);
            }
            // Duplicate sizes are dropped through a set, so each distinct size is composed once.
            Iterable distinctSizes = IterableUtils.toList(IterableUtils.toSet(sizes));
            ArrayList results = new ArrayList<>(CollectionSizes.sizeOrDefault(distinctSizes, 10));
            for (SizeValue size : (Iterable<SizeValue>) distinctSizes) {
                // Moves this call's scope bits from slot 0 into the callee's slot 1 and keeps the
                // content bits in slot 2. The callee works out its own size slot.
                singleSizeContent(size.packed, content, composer, dirty << 3 & 0x70 | dirty & 0x380);
                results.add(Unit.INSTANCE);
            }
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Recomposition re-enters with the original arguments and changed flags.
            scope.updateBlock = new WidgetSizeLambda(defaultSize, content, changed);
        }
    }

    public static final void singleSizeContent(long size, Function2 content, ComposeContext composer, int changed) {
        composer.startRestartGroup(-771692794);
        int dirty = (composer.changed(size) ? 4 : 2) | changed;
        // Scope bits are computed here only when the caller left slot 1 empty. Bit 0x40 selects an
        // instance comparison.
        if ((changed & 0x30) == 0) {
            SizeAwareScope sizeScope = SizeAwareScope.INSTANCE;
            dirty |= ((changed & 0x40) == 0 ? composer.changed(sizeScope) : composer.changedInstance(sizeScope)) ? 32 : 16;
        }
        if (((dirty | (composer.changedInstance(content) ? 256 : 128)) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // LOCAL_SIZE is provided so the content reads this one size.
            LocalProviders.provide(LocalSizes.LOCAL_SIZE.provides(new SizeValue(size)),
                    ComposableLambdas.composableLambda(-367769018, new WidgetSizeLambda(content, size), composer), composer, 56);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SingleSizeRestartLambda(size, content, changed);
        }
    }

    public static void drawOutline(DrawContext scope, ShapeOutline outline, long color, DrawStyleImpl style, int mask) {
        DrawStyle drawStyle;
        // Mask bit 8 marks style as not given, so FILL is used in its place.
        if ((mask & 8) != 0) {
            drawStyle = DrawStyles.FILL;
        } else {
            drawStyle = style;
        }
        if (outline instanceof RectangleOutline) {
            RectBounds rect = ((RectangleOutline) outline).rect;
            float left = rect.left;
            float top = rect.top;
            long leftBits = Float.floatToRawIntBits(left);
            // Two floats are packed into one long, the first in the high 32 bits. The low half is
            // masked because a negative float's bits sign-extend when widened. For example, 10f
            // and 20f give 0x41200000_41A00000.
            long topLeft = Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32;
            float width = rect.right - rect.left;
            float height = rect.bottom - rect.top;
            scope.drawRect(color, topLeft, (long) Float.floatToRawIntBits(width) << 32 | 0xffffffffL & Float.floatToRawIntBits(height), drawStyle, 3);
            return;
        }
        if (outline instanceof RoundedOutline) {
            RoundedOutline rounded = (RoundedOutline) outline;
            PathHandle path = rounded.path;
            // A stored path is drawn when present. Otherwise the x radius of the top-left corner,
            // taken from the high half of topLeftRadius, is used for both radii of every corner.
            if (path != null) {
                scope.drawPath(path, color, drawStyle);
                return;
            }
            RoundedBounds roundRect = rounded.roundRect;
            float top = roundRect.top;
            float left = roundRect.left;
            float radius = Float.intBitsToFloat((int) (roundRect.topLeftRadius >> 32));
            long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
            float width = roundRect.right - left;
            float height = roundRect.bottom - top;
            long packedSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
            long radiusBits = Float.floatToRawIntBits(radius);
            scope.drawRoundRect(color, topLeft, packedSize, Float.floatToRawIntBits(radius) & 0xffffffffL | radiusBits << 32, drawStyle);
            return;
        }
        if (outline instanceof PathOutline) {
            scope.drawPath(((PathOutline) outline).path, color, drawStyle);
            return;
        }
        BranchErrors.unreachable();
    }

    public static final MatcherMatch findMatch(Matcher matcher, int from, CharSequence input) {
        // Matcher.find(int) resets the matcher first and throws IndexOutOfBoundsException when
        // from is negative or past the input length.
        if (!matcher.find(from)) {
            return null;
        }
        return new MatcherMatch(matcher, input);
    }

    public static final Object getExtensionOrNull(ExtendableMessageBase message, GeneratedExtensionInfo extension) {
        if (message.hasExtension(extension)) {
            return message.getExtension(extension);
        }
        return null;
    }

    public static final Object getRepeatedExtensionOrNull(ExtendableMessageBase message, GeneratedExtensionInfo extension, int index) {
        message.verifyExtension(extension);
        ExtensionFieldSet extensions = message.extensions;
        ExtensionFieldDescriptor descriptor = extension.descriptor;
        SortedFieldMap fields = extensions.fields;
        if (descriptor.isRepeated) {
            Object value = fields.get(descriptor);
            // An absent field counts as size 0, so any non-negative index returns null. A negative
            // index passes this check, and List.get then throws.
            if (index < (value == null ? 0 : ((List) value).size())) {
                message.verifyExtension(extension);
                if (descriptor.isRepeated) {
                    Object repeated = fields.get(descriptor);
                    if (repeated == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    return extension.fromFieldValue(((List) repeated).get(index));
                }
                ErrorHelper.fail("getRepeatedField() can only be called on repeated fields.");
            }
            return null;
        }
        ErrorHelper.fail("getRepeatedField() can only be called on repeated fields.");
        return null;
    }

    public static final String constructorDescriptor(Constructor constructor) {
        Class[] parameterTypes = constructor.getParameterTypes();
        return ArrayUtils.joinToString(parameterTypes, "", "<init>(", ")V", TypeDescriptorMappers.CONSTRUCTOR_PARAMETER, 24);
    }

    public static final String fieldGetterDescriptor(Field field) {
        String name = field.getName();
        String getterName = JvmNames.getterName(name);
        StringBuilder builder = new StringBuilder(getterName).append("()");
        Class type = field.getType();
        return builder.append(ClassDescriptors.descriptorOf(type)).toString();
    }

    public static final String methodDescriptor(Method method) {
        String name = method.getName();
        Class[] parameterTypes = method.getParameterTypes();
        String parameters = ArrayUtils.joinToString(parameterTypes, "", "(", ")", TypeDescriptorMappers.METHOD_PARAMETER, 24);
        Class returnType = method.getReturnType();
        return name + parameters + ClassDescriptors.descriptorOf(returnType);
    }

    public static final ObserverDisposer disposeOnLifecycleDestroy(AbstractComposeHost view, LifecycleRegistryImpl lifecycle) {
        // The observer is added only while the lifecycle is above DESTROYED. An already destroyed
        // lifecycle fails.
        if (lifecycle.currentState.compareTo(LifecycleState.DESTROYED) > 0) {
            DisposeObserver observer = new DisposeObserver(view, (byte) 3);
            lifecycle.addObserver(observer);
            return new ObserverDisposer(lifecycle, observer, (byte) 20);
        }
        StateErrors.fail("Cannot configure ", view, " to disposeComposition at Lifecycle ON_DESTROY: ", lifecycle, "is already destroyed");
        return null;
    }

    public static ListeningDecorator listeningDecorator(ExecutorService service) {
        // An existing decorator is returned as is rather than wrapped again. Scheduled services
        // get a decorator of their own type.
        if (service instanceof ListeningDecorator) {
            return (ListeningDecorator) service;
        }
        if (service instanceof ScheduledExecutorService) {
            return new ScheduledListeningDecorator((ScheduledExecutorService) service);
        }
        return new ListeningDecorator(service);
    }

    // Reads column, foreign key and index metadata of a table through PRAGMA queries.
    public static TableInfo readTableInfo(SqliteConnection connection, String tableName) {
        SqliteStatement columnStatement = connection.prepare("PRAGMA table_info(`" + tableName + "`)");
        Map columns;
        try {
            if (!columnStatement.step()) {
                // No rows gives an empty column map, not null.
                columns = EmptyMap.INSTANCE;
            } else {
                int nameIndex = StatementUtils.columnIndexOf(columnStatement, "name");
                int typeIndex = StatementUtils.columnIndexOf(columnStatement, "type");
                int notNullIndex = StatementUtils.columnIndexOf(columnStatement, "notnull");
                int primaryKeyIndex = StatementUtils.columnIndexOf(columnStatement, "pk");
                int defaultValueIndex = StatementUtils.columnIndexOf(columnStatement, "dflt_value");
                MapBuilder columnMap = new MapBuilder();
                do {
                    String name = columnStatement.getText(nameIndex);
                    String type = columnStatement.getText(typeIndex);
                    boolean notNull = columnStatement.getLong(notNullIndex) != 0L;
                    // SQLite reports 0 for columns outside the primary key, otherwise the column's
                    // 1-based position within the key.
                    int primaryKeyPosition = (int) columnStatement.getLong(primaryKeyIndex);
                    String defaultValue = columnStatement.isNull(defaultValueIndex) ? null : columnStatement.getText(defaultValueIndex);
                    columnMap.put(name, new ColumnInfo(primaryKeyPosition, 2, name, type, defaultValue, notNull));
                } while (columnStatement.step());
                columns = columnMap.build();
            }
        } catch (Throwable columnError) {
            // On failure the statement is closed with the error as cause before the error is
            // rethrown. The success path closes it with null below.
            try {
                throw columnError;
            } finally {
                CommonUtils.closeFinally(columnStatement, columnError);
            }
        }
        CommonUtils.closeFinally(columnStatement, null);

        SqliteStatement foreignKeyStatement = connection.prepare("PRAGMA foreign_key_list(`" + tableName + "`)");
        SetBuilder foreignKeys;
        try {
            int idIndex = StatementUtils.columnIndexOf(foreignKeyStatement, "id");
            int seqIndex = StatementUtils.columnIndexOf(foreignKeyStatement, "seq");
            int tableIndex = StatementUtils.columnIndexOf(foreignKeyStatement, "table");
            int onDeleteIndex = StatementUtils.columnIndexOf(foreignKeyStatement, "on_delete");
            int onUpdateIndex = StatementUtils.columnIndexOf(foreignKeyStatement, "on_update");
            Iterable columnPairs = SchemaReaders.readForeignKeyColumns(foreignKeyStatement);
            // Rewinds the statement after readForeignKeyColumns, so the loop below starts from the
            // first row.
            foreignKeyStatement.reset();
            SetBuilder foreignKeySet = new SetBuilder();
            while (foreignKeyStatement.step()) {
                // Each foreign key has one row per column. Only its seq 0 row creates an entry,
                // and all its columns are gathered from columnPairs by id, in their order there.
                if (foreignKeyStatement.getLong(seqIndex) != 0L) {
                    continue;
                }
                int id = (int) foreignKeyStatement.getLong(idIndex);
                ArrayList fromColumns = new ArrayList<>();
                ArrayList toColumns = new ArrayList<>();
                ArrayList matching = new ArrayList<>();
                for (Object column : columnPairs) {
                    if (((ForeignKeyColumn) column).id == id) {
                        matching.add(column);
                    }
                }
                for (ForeignKeyColumn column : (ArrayList<ForeignKeyColumn>) matching) {
                    fromColumns.add(column.from);
                    toColumns.add(column.to);
                }
                foreignKeySet.add(new ForeignKeyInfo(foreignKeyStatement.getText(tableIndex), foreignKeyStatement.getText(onDeleteIndex),
                        foreignKeyStatement.getText(onUpdateIndex), fromColumns, toColumns));
            }
            foreignKeys = SetBuilders.build(foreignKeySet);
        } catch (Throwable foreignKeyError) {
            try {
                throw foreignKeyError;
            } finally {
                CommonUtils.closeFinally(foreignKeyStatement, foreignKeyError);
            }
        }
        CommonUtils.closeFinally(foreignKeyStatement, null);

        SqliteStatement indexStatement = connection.prepare("PRAGMA index_list(`" + tableName + "`)");
        SetBuilder indices;
        try {
            int nameIndex = StatementUtils.columnIndexOf(indexStatement, "name");
            int originIndex = StatementUtils.columnIndexOf(indexStatement, "origin");
            int uniqueIndex = StatementUtils.columnIndexOf(indexStatement, "unique");
            // Without the expected columns, or when any index cannot be read, indices are null
            // rather than a partial set.
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                indices = null;
            } else {
                SetBuilder indexSet = new SetBuilder();
                boolean complete = true;
                while (indexStatement.step()) {
                    // Only origin "c" indexes, those made by CREATE INDEX, are collected. Indexes
                    // SQLite creates for UNIQUE or PRIMARY KEY constraints are skipped.
                    if (!"c".equals(indexStatement.getText(originIndex))) {
                        continue;
                    }
                    IndexInfo index = SchemaReaders.readIndex(connection, indexStatement.getText(nameIndex), indexStatement.getLong(uniqueIndex) == 1L);
                    if (index == null) {
                        complete = false;
                        break;
                    }
                    indexSet.add(index);
                }
                indices = complete ? SetBuilders.build(indexSet) : null;
            }
        } catch (Throwable indexError) {
            try {
                throw indexError;
            } finally {
                CommonUtils.closeFinally(indexStatement, indexError);
            }
        }
        CommonUtils.closeFinally(indexStatement, null);
        return new TableInfo(tableName, columns, foreignKeys, indices);
    }
}
