/*
 * Gathers unrelated static helpers and an abstract byte/string codec base. One group builds Kotlin
 * ClassId values in the kotlin, kotlin.collections, kotlin.reflect and kotlin.annotation packages.
 * Another styles Android text and fonts, and computes RecyclerView scrollbar extent, offset and
 * range from two laid-out views. The Realm helpers share one path: a model instance is made from
 * the CompanionRegistry's companion, then initManagedObject attaches an ObjectRef built from the
 * realm handle and a native object pointer, while deepCopyObject walks such objects by schema,
 * keying its memo map by getObjectIdentifier. Subclass instances supply the abstract codec
 * methods, and decode checks the buffer before handing it to decodeBuffer.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.balloon.vectortext.VectorTextViewParams;

import io.github.xilinjia.krdb.dynamic.DynamicMutableRealmObject;
import io.github.xilinjia.krdb.ext.RealmDictionaryExtKt;
import io.github.xilinjia.krdb.ext.RealmListExtKt;
import io.github.xilinjia.krdb.ext.RealmSetExtKt;
import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.NativePointer;
import io.github.xilinjia.krdb.internal.interop.realm_class_info_t;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;
import io.github.xilinjia.krdb.types.RealmList;
import io.github.xilinjia.krdb.types.RealmObject;
import io.github.xilinjia.krdb.types.RealmSet;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.name.StandardClassIds;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.internal.TreeJsonDecoderKt;

/**
 * Abstract only for the codec and record members; every other method is static and needs no
 * instance.
 */
public abstract class RealmUtil {


    public static final int MODE_NONE = 0;
    public static final int FLAG_NONE = 0;

    /**
     * On API 31 and above, a Configuration.fontWeightAdjustment that is neither Integer.MAX_VALUE
     * (undefined) nor 0 is added to the typeface's weight, clamped to 1..1000, with italic kept:
     * weight 400 with +300 gives 700, and weight 900 with +300 gives 1000. Every other case,
     * including a null typeface or an older platform, returns null, so null means no adjusted
     * typeface was made.
     */
    public static Typeface applyFontWeightAdjustment(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31) {
            if (configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0) {
                return typeface == null ? null : Typeface.create(typeface, RangesKt.coerceIn(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the largest (findMax) or smallest value that source gives for the entries of lines,
     * or fallback when lines is empty or every value is NaN. NaN marks "nothing seen yet", so the
     * first value is always taken; for values 3, 7, 5 the maximum pass keeps 7 and the minimum
     * pass keeps 3.
     */
    public static final float findExtremeValue(vs5 source, boolean findMax, MeasureLine[] lines, float fallback) {
        float n = Float.NaN;
        for (MeasureLine at : lines) {
            float n2 = source.a(at);
            // While n is NaN the test passes regardless of findMax; after that, findMax == (n2 >
            // n) keeps a larger value when finding the maximum, and a value not larger than the
            // current one when finding the minimum.
            if (Float.isNaN(n) || findMax == n2 > n) {
                n = n2;
            }
        }
        return Float.isNaN(n) ? fallback : n;
    }

    /**
     * The name is prefix followed by "Array", in Array's package: Int gives kotlin.IntArray.
     */
    public static final ClassId buildMemberType(Name prefix) {
        StandardClassIds.INSTANCE.getBASE_KOTLIN_PACKAGE();
        ClassId st = StandardClassIds.INSTANCE.getArray();
        return new ClassId(st.getPackageFqName(), Name.identifier(prefix.asString().concat(st.getShortClassName().asString())));
    }

    /**
     * Decodes adStorageConsent with serializer by delegating to kotlinx.serialization's
     * readPolymorphicJson, passing the Json format and the string s through unchanged.
     */
    public static final Object invokeProcessor(Json format, String s, JsonObject adStorageConsent, DeserializationStrategy serializer) {
        // The getClass and getDescriptor calls discard their results; they only make a null
        // format, s or serializer fail with NullPointerException before decoding starts.
        format.getClass();
        s.getClass();
        serializer.getDescriptor();
        return TreeJsonDecoderKt.readPolymorphicJson(format, s, adStorageConsent, serializer);
    }

    /**
     * Builds a ClassId in kotlin.reflect: "KClass" gives kotlin.reflect.KClass.
     */
    public static final ClassId typeForName(String s) {
        StandardClassIds.INSTANCE.getBASE_KOTLIN_PACKAGE();
        FqName name2 = StandardClassIds.INSTANCE.getBASE_REFLECT_PACKAGE();
        return new ClassId(name2, Name.identifier(s));
    }

    /**
     * Rounds d to two decimals (HALF_UP), then to the nearest multiple of 2.5 for KILOGRAMS or 5.0
     * for any other unit, with a remainder of exactly half an increment going up. It never returns
     * less than one increment. Example in kilograms: 61.3 leaves remainder 1.3, which is at least
     * 1.25, so 61.3 + 1.2 = 62.5; 1.0 rounds down to 0 and is then raised to 2.5.
     */
    public static double roundToIncrement(double d, WeightUnit weightUnit) {
        // 소수점 둘째 자리까지 반올림
        BigDecimal bd = new BigDecimal(d).setScale(2, RoundingMode.HALF_UP);
        // bd came from new BigDecimal(d), which holds the double's exact binary value, so the
        // two-decimal rounding applies to that value rather than to its decimal text.
        double weight = bd.doubleValue();

        // 증분 단위 (kg/lb에 따라 2.5 또는 5.0)
        double incrementValue = (weightUnit == WeightUnit.KILOGRAMS) ? 2.5 : 5.0;

        // 증분 단위로 반올림
        double remainder = weight % incrementValue;

        // A zero or negative weight also ends at one increment. Java's % keeps the sign, so a
        // negative remainder is below half an increment; weight then moves toward zero to a
        // multiple no greater than 0, and Math.max returns the increment. For example, -3 kg gives
        // remainder -0.5, weight -2.5 and result 2.5.
        if (remainder != 0) {
            if (remainder < incrementValue/2) {
                // 더 내림
                weight = weight - remainder;
            } else {
                // 더 올림
                weight = weight + (incrementValue - remainder);
            }
        }

        // 최소 증분 단위로 처리
        return Math.max(weight, incrementValue);
    }

    /**
     * Resolves a stored object by its (class key, object key) pair. A new instance comes from the
     * companion of type, realm_get_object looks the object up through the realm's native pointer,
     * and the returned raw pointer is wrapped and attached by initManagedObject, so the caller
     * gets the instance already bound to handle.
     */
    public static final ManagedObjectWrapper loadManagedObject(Pair<Long, Long> key, KClass type, CompanionRegistry holder, RealmPointer handle) {
        // A null type, holder or handle fails here with NullPointerException, before any instance
        // is made.
        type.getClass();
        holder.getClass();
        handle.getClass();
        ManagedObjectWrapper obj = (ManagedObjectWrapper) holder.companionOf(type).newInstance();
        NativePointer pointer = handle.realmPointer();
        pointer.getClass();
        // The realm's NativePointer must be a LongPointerWrapper; the raw long it holds is what
        // the JNI layer takes.
        long l = ((LongPointerWrapper)pointer).getPtr$io_github_xilinjia_krdb_cinterop_release();
        long classKey = key.getFirst();
        long objectKey = key.getSecond();
        long realm_get_object = realmcJNI.realm_get_object(l, classKey, objectKey);
        LongPointerWrapper longPointerWrapper = new LongPointerWrapper(realm_get_object, false, 2, null);
        initManagedObject(obj, handle, holder, type, longPointerWrapper);
        return obj;
    }

    /**
     * Creates a typed instance for an existing ObjectRef, reusing the ref's mediator, owner and
     * object pointer instead of looking the object up again; the class comes from modelClassOf.
     */
    public static final ManagedObjectWrapper createManagedObject(ObjectRef ref) {
        CompanionRegistry holder = ref.getMediator();
        KClass type = modelClassOf(ref);
        ManagedObjectWrapper obj = (ManagedObjectWrapper) holder.companionOf(type).newInstance();
        initManagedObject(obj, ref.owner, holder, type, ref.objectPointer);
        return obj;
    }

    /**
     * Same as loadManagedObject, but for an object pointer the caller has already resolved, so no
     * native lookup happens here.
     */
    public static final ManagedObjectWrapper createObjectFromWrapper(LongPointerWrapper pointerWrapper, KClass type, CompanionRegistry holder, RealmPointer handle) {
        type.getClass();
        holder.getClass();
        handle.getClass();
        ManagedObjectWrapper obj = (ManagedObjectWrapper) holder.companionOf(type).newInstance();
        initManagedObject(obj, handle, holder, type, pointerWrapper);
        return obj;
    }

    /**
     * Prefixes "U" to the short name of typeId and places it in the kotlin package: kotlin.Int
     * gives kotlin.UInt, and a type from any other package also ends up as a kotlin.U-name.
     */
    public static final ClassId createUnmanagedType(ClassId typeId) {
        StandardClassIds.INSTANCE.getBASE_KOTLIN_PACKAGE();
        FqName name2 = StandardClassIds.INSTANCE.getBASE_KOTLIN_PACKAGE();
        return new ClassId(name2, Name.identifier("U".concat(typeId.getShortClassName().asString())));
    }

    /**
     * Escapes bytes C-style. The named control characters, backslash and both quotes get
     * two-character escapes, other printable ASCII (0x20 to 0x7e) is copied, and every other byte
     * becomes a backslash plus three octal digits. Bytes are signed, so 0x80 to 0xff arrive
     * negative and take the octal path through b < 0x20; for example, 0x01 gives \001 and 0xff
     * gives \377.
     */
    public static String escapeBytes(final byte[] input) {
        // The capacity covers only the unescaped size; the builder grows when escapes make the
        // text longer.
        final StringBuilder builder = new StringBuilder(input.length);
        for (byte b : input) {
            switch (b) {
                // ASCII
                case 0x7: // '\a'
                    builder.append("\\a");
                    break;
                case 0x8: // '\b'
                    builder.append("\\b");
                    break;
                case 0xC: // '\f'
                    builder.append("\\f");
                    break;
                case 0xA: // '\n'
                    builder.append("\\n");
                    break;
                case 0xD: // '\r'
                    builder.append("\\r");
                    break;
                case 0x9: // '\t'
                    builder.append("\\t");
                    break;
                case 0xB: // '\v'
                    builder.append("\\v");
                    break;
                case 0x5c: // '\\'
                    builder.append("\\\\");
                    break;
                case 0x27: // '\''
                    builder.append("\\\'");
                    break;
                case 0x22: // '"'
                    builder.append("\\\"");
                    break;
                default:
                    if (b < 0x20 || b > 0x7e) {
                        builder.append('\\');
                        // Three octal digits hold 2 + 3 + 3 bits. b is sign-extended to int before
                        // the shift, so the top digit is masked to its low two bits to stay within
                        // 0..3.
                        builder.append((char) ('0' + ((b >>> 6) & 0x3)));
                        builder.append((char) ('0' + ((b >>> 3) & 0x7)));
                        builder.append((char) ('0' + (b & 0x7)));
                    } else {
                        builder.append((char) b);
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Checks only the first length entries of array and throws NullPointerException naming the
     * first null index. A length larger than the array ends in ArrayIndexOutOfBoundsException, and
     * length 0 checks nothing.
     */
    public static void requireNonNullElements(final int length, final Object[] array) {
        for (int i = 0; i < length; ++i) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }

    /**
     * Sets up to four compound drawables on textView from spec. Height comes from
     * spec.getIconHeight, else the heightRes dimension, else the square size dimension; width
     * follows the same order with widthRes. Each drawable resource is loaded, drawn at that size
     * when both sizes are known, and passed with spec's tint color to AppHelpers.applyTint; a
     * missing id or resource leaves that slot null. Padding in pixels wins over the padding
     * resource, and the content description is always set, even to null.
     */
    public static final void applyTextViewStyle(TextView textView, VectorTextViewParams spec) {
        spec.getClass();
        // The square size feeds both the height and the width fallback, so one resource can size
        // the icon in both directions.
        final Number sizeRes = spec.getSquareSizeRes();
        Integer height;
        if ((height = spec.getIconHeight()) == null) {
            final Number heightRes = spec.getHeightRes();
            if (heightRes != null) {
                // getDimensionPixelSize converts the dimension resource to whole pixels for the
                // current display.
                height = textView.getContext().getResources().getDimensionPixelSize(heightRes.intValue());
            } else {
                height = null;
            }
            if (height == null) {
                Integer value;
                if (sizeRes != null) {
                    value = textView.getContext().getResources().getDimensionPixelSize(sizeRes.intValue());
                }
                else {
                    value = null;
                }
                height = value;
            }
        }

        Integer width;
        if ((width = spec.getIconWidth()) == null) {
            final Number widthRes = spec.getWidthRes();
            if (widthRes != null) {
                width = textView.getContext().getResources().getDimensionPixelSize(widthRes.intValue());
            } else {
                width = null;
            }
            if (width == null) {
                Integer value2;
                if (sizeRes != null) {
                    value2 = textView.getContext().getResources().getDimensionPixelSize(sizeRes.intValue());
                }
                else {
                    value2 = null;
                }
                width = value2;
            }
        }
        final Number start = spec.getDrawableStartRes();
        Drawable drawable = null;
        Drawable rasterizeDrawable2;

        if (start != null) {
            Drawable source = AppCompatResources.getDrawable(textView.getContext(), start.intValue());
            if (source != null) {
                rasterizeDrawable2 = rasterizeDrawable(source, textView.getContext(), width, height);
                AppHelpers.applyTint(rasterizeDrawable2, spec.getTintColor());
            }
            else {
                rasterizeDrawable2 = null;
            }
        }
        else {
            rasterizeDrawable2 = null;
        }
        final Number end = spec.getDrawableEndRes();
        Drawable rasterizeDrawable3;
        if (end != null) {
            Drawable source2 = AppCompatResources.getDrawable(textView.getContext(), end.intValue());
            if (source2 != null) {
                rasterizeDrawable3 = rasterizeDrawable(source2, textView.getContext(), width, height);
                AppHelpers.applyTint(rasterizeDrawable3, spec.getTintColor());
            }
            else {
                rasterizeDrawable3 = null;
            }
        }
        else {
            rasterizeDrawable3 = null;
        }
        final Number bottom = spec.getDrawableBottomRes();
        Drawable rasterizeDrawable1;
        if (bottom != null) {
            Drawable source3 = AppCompatResources.getDrawable(textView.getContext(), bottom.intValue());
            if (source3 != null) {
                rasterizeDrawable1 = rasterizeDrawable(source3, textView.getContext(), width, height);
                AppHelpers.applyTint(rasterizeDrawable1, spec.getTintColor());
            }
            else {
                rasterizeDrawable1 = null;
            }
        }
        else {
            rasterizeDrawable1 = null;
        }
        final Number top = spec.getDrawableTopRes();
        if (top != null) {
            Drawable source4 = AppCompatResources.getDrawable(textView.getContext(), top.intValue());
            if (source4 != null) {
                drawable = rasterizeDrawable(source4, textView.getContext(), width, height);
                AppHelpers.applyTint(drawable, spec.getTintColor());
            }
        }
        // setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom. In RTL the end
        // drawable goes to the left slot and the start drawable to the right; otherwise start is
        // left and end is right. Top and bottom are the same either way.
        if (spec.isRtlLayout()) {
            textView.setCompoundDrawablesWithIntrinsicBounds(rasterizeDrawable3, drawable, rasterizeDrawable2, rasterizeDrawable1);
        }
        else {
            textView.setCompoundDrawablesWithIntrinsicBounds(rasterizeDrawable2, drawable, rasterizeDrawable3, rasterizeDrawable1);
        }
        final Number padding = spec.getCompoundDrawablePadding();
        // An explicit padding value is used as pixels. The resource is read only when that value
        // is absent, and with neither, the view's padding stays as it was.
        if (padding != null) {
            textView.setCompoundDrawablePadding(padding.intValue());
        }
        else {
            final Number paddingRes = spec.getCompoundDrawablePaddingRes();
            if (paddingRes != null) {
                textView.setCompoundDrawablePadding(textView.getContext().getResources().getDimensionPixelSize(paddingRes.intValue()));
            }
        }
        textView.setContentDescription(spec.getContentDescription());
    }

    /** drawable drawn into a width x height bitmap; as it is unless both sizes are given. */
    private static Drawable rasterizeDrawable(Drawable drawable, Context context, Integer width, Integer height) {
        // With only one size known, the drawable keeps its own size, because toBitmap needs both.
        if (width == null || height == null) {
            return drawable;
        }
        // DrawableKt.toBitmap renders the drawable into a width x height bitmap, and a new
        // BitmapDrawable wraps it with the context's resources, so each call yields a separate
        // drawable.
        return new BitmapDrawable(context.getResources(), DrawableKt.toBitmap(drawable, width, height, null));
    }

    /**
     * Builds a ClassId in kotlin.collections: "List" gives kotlin.collections.List.
     */
    public static final ClassId createIndexedType(String s){
        StandardClassIds.INSTANCE.getBASE_KOTLIN_PACKAGE();
        FqName name2 = StandardClassIds.INSTANCE.getBASE_COLLECTIONS_PACKAGE();
        return new ClassId(name2, Name.identifier(s));
    }
    /**
     * Builds a ClassId directly in the kotlin package: "String" gives kotlin.String.
     */
    public static final ClassId createBaseType(String s){

        StandardClassIds.INSTANCE.getBASE_KOTLIN_PACKAGE();
        FqName name2 = StandardClassIds.INSTANCE.getBASE_KOTLIN_PACKAGE();
        return new ClassId(name2, Name.identifier(s));
    }
    /**
     * Returns a three-element list: the packet itself, an 8-byte value derived from packet bytes
     * 10 and 11, and a fixed 80000000 as 8 bytes, both values in the platform's native byte order.
     * The packet needs at least 12 bytes.
     */
    public static ArrayList buildPacketHeaders(byte[] packet) {
        // Bytes 10 and 11 are read as an unsigned 16-bit number with byte 11 high, then multiplied
        // by 10^9 and divided by 48000 in long arithmetic. A value of 312 gives 312,000,000,000 /
        // 48000 = 6,500,000. Multiplying first means the division drops only the final fraction.
        long length = ((((packet[11] & 255) << 8) | (packet[10] & 255)) * 1000000000L) / 48000L;
        ArrayList arrayList = new ArrayList(3);
        // putLong advances the position, but array() returns the whole backing array, so all 8
        // bytes come out.
        ByteBuffer order = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder());
        order.putLong(length);
        arrayList.add(packet);
        arrayList.add(order.array());
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return arrayList;
    }

    /**
     * Builds a ClassId in kotlin.annotation: "Target" gives kotlin.annotation.Target.
     */
    public static final ClassId createNamedType(String s){
        StandardClassIds.INSTANCE.getBASE_KOTLIN_PACKAGE();
        FqName name2 = StandardClassIds.INSTANCE.getBASE_ANNOTATION_PACKAGE();
        return new ClassId(name2, Name.identifier(s));
    }
    /**
     * Scrollbar extent between two laid-out views, view and view2. Without usePixels it is the
     * number of adapter positions they span, inclusive: positions 3 and 7 give 5. With usePixels
     * it is the pixel distance from view's decorated start to view2's decorated end, capped at the
     * helper's total space. No children, no items or a null view give 0.
     */
    public static int countItemsBetween(RecyclerView.State state, OrientationHelper helper, View view, View view2, RecyclerView.LayoutManager layout, boolean usePixels) {
        if (layout.getChildCount() == 0 || state.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        if (!usePixels) {
            return Math.abs(layout.getPosition(view) - layout.getPosition(view2)) + 1;
        }
        int span = helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view);
        return Math.min(helper.getTotalSpace(), span);
    }

    /**
     * Scrollbar offset: the number of items before the lower of the two positions, or, with
     * reverse, the number after the higher one, clamped at 0. With usePixels that count is
     * multiplied by the average pixel size of the visible items, and view's offset above the start
     * padding is added. Example: positions 10 to 14 spanning 500 px give 100 px per item, so min
     * 10 gives 1000, and view starting 20 px above the start padding makes it 1020.
     */
    public static int getOffsetBetween(RecyclerView.State state, OrientationHelper helper, View view, View view2, RecyclerView.LayoutManager layout, boolean usePixels, boolean reverse) {
        if (layout.getChildCount() == 0 || state.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        int min = Math.min(layout.getPosition(view), layout.getPosition(view2));
        int max = Math.max(layout.getPosition(view), layout.getPosition(view2));
        // With reverse and 50 items, a higher position of 14 leaves 50 - 14 - 1 = 35 items after
        // it.
        int max2 = reverse ? Math.max(0, (state.getItemCount() - max) - 1) : Math.max(0, min);
        if (!usePixels) {
            return max2;
        }
        return Math.round((max2 * (Math.abs(helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view)) / ((float) (Math.abs(layout.getPosition(view) - layout.getPosition(view2)) + 1)))) + (helper.getStartAfterPadding() - helper.getDecoratedStart(view)));
    }

    /**
     * Scrollbar range: the item count, or, with usePixels, the average pixel size of the items
     * from view to view2 times the item count. For example, 500 px over 5 items with 50 items
     * gives 5000. The float product is truncated to int.
     */
    public static int computeScrollRange(RecyclerView.State state, OrientationHelper helper, View view, View view2, RecyclerView.LayoutManager layout, boolean usePixels) {
        if (layout.getChildCount() == 0 || state.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        if (!usePixels) {
            return state.getItemCount();
        }
        return (int) (((float) (helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view)) / (Math.abs(layout.getPosition(view) - layout.getPosition(view2)) + 1)) * state.getItemCount());
    }

    /**
     * Returns the shared EMPTY list when messages has no items, so empty inputs allocate nothing;
     * otherwise wraps messages.items in a new VersionRequirementList.
     */
    public static VersionRequirementList wrapListOrEmpty(ProtoMessageList messages) {
        Objects.requireNonNull(messages);
        if (messages.items.size() == 0) {
            return VersionRequirementList.EMPTY;
        }
        return new VersionRequirementList(Objects.requireNonNull(messages.items));
    }

    /**
     * Copies a managed object graph into new instances made from the companions in holder. copies
     * maps each source's ObjectRef to its copy, so an object reached twice, or through a cycle, is
     * copied once. Properties are walked in schema order. Collection kind ordinal 0 is a single
     * value, 1 a list, 2 a set and 3 a dictionary. Value type 8 is a link copied recursively, type
     * 4 is copied recursively only when its kind is OBJECT, and the other handled types are copied
     * as they are. Links are followed unless depth is -1.
     */
    public static final WorkTask deepCopyObject(CompanionRegistry holder, WorkTask source, final int depth, LinkedHashMap copies) {
        holder.getClass();
        source.getClass();
        // getObjectIdentifier rejects an unmanaged source, since such an object has no ObjectRef
        // to key the map.
        final ObjectRef identifier = getObjectIdentifier(source);
        // A source already in copies returns its existing copy, which may still be filling if that
        // object is an ancestor in the current walk.
        WorkTask result = (WorkTask) copies.get(identifier);
        if (result == null) {
            final Class sourceClass = source.getClass();
            final KClass sourceType = Reflection.getOrCreateKotlinClass(sourceClass);
            final WorkTask copy = (WorkTask) holder.companionOf(sourceType).newInstance();
            // The copy is registered before its properties are walked, so a property leading back
            // to source returns this same copy instead of recursing without end.
            copies.put(identifier, copy);
            ObjectRef ref = ((ManagedObjectWrapper)source).getObjectRef();
            ref.getClass();
            final ClassMetadata schema = ref.getSchema();
            for (NativePropertyRef property : schema.properties) {
                // The accessor is looked up in the companion's field map under the schema's
                // property name.
                final KProperty1 accessor = accessorOf(holder, sourceType, property.name);
                final CollectionType collectionKind = property.collectionType;
                final PropertyType valueType = property.type;
                // Properties missing from that map are skipped.
                if (accessor == null) {
                    if (accessor == null) {
                        continue;
                    }
                    MultiTypeDispatcher.throwIllegalState(StringBuilders.concat("Typed object should always have an accessor: ", schema.className, ".", property.name));
                    return null;
                } else if (property.isComputed()) {
                    continue;
                }
                // Writing requires a mutable property; a read-only accessor fails this cast with
                // ClassCastException.
                final KMutableProperty1 field = (KMutableProperty1) accessor;
                final int ordinal = collectionKind.ordinal();
                final ValueKind objectKind = ValueKind.OBJECT;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                Failures.unknownValue(collectionKind, "Unknown collection type: ");
                                return null;
                            } else {
                                // Dictionary branch (collection kind ordinal 3).
                                final Object o = field.get(source);
                                o.getClass();
                                final Map map1 = (ExtendedMap)o;
                                switch (valueType.ordinal()) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 10:
                                    case 11:
                                    case 12:
                                        // Values of these types go into a new realm dictionary as
                                        // they are; the entries themselves are not copied further.
                                        field.set(copy, RealmDictionaryExtKt.toRealmDictionary(map1));
                                        continue;
                                    case 4:
                                        final ArrayList list = new ArrayList(map1.size());
                                        for (final Map.Entry entry : (Set<Map.Entry>) map1.entrySet()) {
                                            final ManagedObject value = (ManagedObject) entry.getValue();
                                            ObjectPair pair;
                                            // Only entries whose value kind is OBJECT are
                                            // deep-copied and rewrapped in a PropertyMap; others,
                                            // including null values, keep the original value
                                            // object.
                                            if ((value != null ? ((PropertyMap) value).kind : null) == objectKind) {
                                                ObjectPair obj;
                                                // -1 is the largest unsigned int, so this test holds
                                                // for every depth except -1; at -1 the linked value
                                                // becomes null while the key is kept.
                                                if (Integer.compareUnsigned(depth, -1) < 0) {
                                                    final ManagedObject value2 = (ManagedObject) entry.getValue();
                                                    if (value2 != null) {
                                                        KClass taskType = Reflection.getOrCreateKotlinClass(WorkTask.class);
                                                        final RealmObject copiedObject = (RealmObject) deepCopyObject(holder, ((PropertyMap) value2).asObject(taskType), depth + 1, copies);
                                                        final Object key = entry.getKey();
                                                        final KClass wrapperType = Reflection.getOrCreateKotlinClass(RealmObject.class);
                                                        final PropertyMap propertyMap = new PropertyMap(objectKind, wrapperType, copiedObject);
                                                        pair = new ObjectPair(key, propertyMap);
                                                        obj = pair;
                                                    } else {
                                                        final Object key2 = entry.getKey();
                                                        pair = new ObjectPair(key2, null);
                                                        obj = pair;
                                                    }
                                                } else {
                                                    final Object key2 = entry.getKey();
                                                    pair = new ObjectPair(key2, null);
                                                    obj = pair;
                                                }
                                                pair = obj;
                                            } else {
                                                final Object key3 = entry.getKey();
                                                final Object value3 = entry.getValue();
                                                pair = new ObjectPair(key3, value3);
                                            }
                                            list.add(pair);
                                        }
                                        final int size = list.size();
                                        Map copiedMap;
                                        // Zero entries give an empty realm dictionary, one entry
                                        // goes through AppHelpers2.combineAll, and more go through
                                        // MapCopyUtils.toMap into a new realm dictionary.
                                        if (size != 0) {
                                            if (size != 1) {
                                                copiedMap = RealmDictionaryExtKt.realmDictionaryOf();
                                                copiedMap.putAll(MapCopyUtils.toMap((ObjectPair[]) list.toArray(new ObjectPair[0])));
                                            }
                                            else {
                                                copiedMap = AppHelpers2.combineAll((ObjectPair)list.get(0));
                                            }
                                        }
                                        else {
                                            copiedMap = RealmDictionaryExtKt.realmDictionaryOf();
                                        }
                                        field.set(copy, copiedMap);
                                        continue;
                                    case 8:
                                        final Map objectMap = RealmDictionaryExtKt.realmDictionaryOf();
                                        // At depth -1 the dictionary of links stays empty;
                                        // otherwise each value is deep-copied under its original
                                        // key.
                                        if (Integer.compareUnsigned(depth, -1) < 0) {
                                            for (final Map.Entry entry2 : (Set<Map.Entry>) map1.entrySet()) {
                                                objectMap.put(entry2.getKey(), deepCopyObject(holder, (WorkTask)entry2.getValue(), depth + 1, copies));
                                            }
                                        }
                                        field.set(copy, objectMap);
                                        continue;
                                    default:
                                        Failures.unknownValue(valueType, "Unknown type: ");
                                        return null;
                                }
                            }
                        } else {
                            // Set branch (collection kind ordinal 2). It follows the dictionary's
                            // rules: at depth -1, OBJECT-kind elements become null elements and a
                            // set of links stays empty.
                            final Object o2 = field.get(source);
                            o2.getClass();
                            final Set set = (Set)o2;
                            switch (valueType.ordinal()) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                case 7:
                                case 10:
                                case 11:
                                case 12:
                                    field.set(copy, RealmSetExtKt.toRealmSet((Iterable)set));
                                    continue;
                                case 4:
                                    final Iterable iterable = (Iterable)set;
                                    final int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                                    final ArrayList list2 = new ArrayList(capacity);
                                    for (final Object next : iterable) {
                                        final ManagedObject element = (ManagedObject) next;
                                        ManagedObject copiedElement;
                                        if ((element != null ? ((PropertyMap) element).kind : null) == objectKind) {
                                            if (Integer.compareUnsigned(depth, -1) < 0) {
                                                final KClass taskType2 = Reflection.getOrCreateKotlinClass(WorkTask.class);
                                                final RealmObject copiedObject2 = (RealmObject) deepCopyObject(holder, ((PropertyMap) element).asObject(taskType2), depth + 1, copies);
                                                final KClass wrapperType2 = Reflection.getOrCreateKotlinClass(RealmObject.class);

                                                copiedElement = new PropertyMap(objectKind, wrapperType2, copiedObject2);
                                            } else {
                                                copiedElement = null;
                                            }
                                        }
                                        else {
                                            copiedElement = element;
                                        }
                                        list2.add(copiedElement);
                                    }
                                    field.set(copy, RealmSetExtKt.toRealmSet((Iterable)list2));
                                    continue;
                                case 8:
                                    final RealmSet setCopy = RealmSetExtKt.realmSetOf();
                                    if (Integer.compareUnsigned(depth, -1) < 0) {
                                        for (Object member : (Iterable)set) {
                                            setCopy.add(deepCopyObject(holder, (WorkTask)member, depth + 1, copies));
                                        }
                                    }
                                    field.set(copy, setCopy);
                                    continue;
                                default:
                                    Failures.unknownValue(valueType, "Unknown type: ");
                                    return null;
                            }
                        }
                    }
                    else {
                        // List branch (collection kind ordinal 1); copied elements are appended in
                        // source order, so the list order is kept.
                        final Object o3 = field.get(source);
                        o3.getClass();
                        final List list3 = (List)o3;
                        switch (valueType.ordinal()) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                            case 7:
                            case 10:
                            case 11:
                            case 12:
                                field.set(copy, RealmListExtKt.toRealmList(list3));
                                continue;
                            case 4:
                                final Iterable iterable2 = (Iterable)list3;
                                final int capacity2 = CollectionsKt.collectionSizeOrDefault(list3, 10);
                                final ArrayList list4 = new ArrayList(capacity2);
                                for (final Object next2 : iterable2) {
                                    final ManagedObject element3 = (ManagedObject) next2;
                                    ManagedObject copiedElement3;
                                    if ((element3 != null ? ((PropertyMap) element3).kind : null) == objectKind) {
                                        if (Integer.compareUnsigned(depth, -1) < 0) {
                                            final KClass taskType3 = Reflection.getOrCreateKotlinClass(WorkTask.class);
                                            final RealmObject copiedObject3 = (RealmObject) deepCopyObject(holder, ((PropertyMap) element3).asObject(taskType3), depth + 1, copies);
                                            final KClass wrapperType3 = Reflection.getOrCreateKotlinClass(RealmObject.class);

                                            copiedElement3 = new PropertyMap(objectKind, wrapperType3, copiedObject3);
                                        } else {
                                            copiedElement3 = null;
                                        }
                                    }
                                    else {
                                        copiedElement3 = element3;
                                    }
                                    list4.add(copiedElement3);
                                }
                                field.set(copy, RealmListExtKt.toRealmList(list4));
                                continue;
                            case 8:
                                final RealmList argList = RealmListExtKt.realmListOf();
                                if (Integer.compareUnsigned(depth, -1) < 0) {
                                    Iterator iterator = list3.iterator();
                                    while (iterator.hasNext()) {
                                        argList.add(deepCopyObject(holder, (WorkTask) iterator.next(), depth + 1, copies));
                                    }
                                }
                                field.set(copy, argList);
                                continue;
                            default:
                                Failures.unknownValue(valueType, "Unknown type: ");
                                return null;
                        }
                    }
                } else {
                    // Single-value branch (collection kind ordinal 0).
                    final int ordinal2 = valueType.ordinal();
                    if (ordinal2 != 0) {
                        if (ordinal2 != 4) {
                            if (ordinal2 != 8) {
                                // Every other value type is assigned by reference from source.
                                field.set(copy, field.get(source));
                            } else if (depth == -1) {
                                field.set(copy, null);
                            } else {
                                final WorkTask linked = (WorkTask)field.get(source);
                                // A null link leaves the copy's field at the value newInstance
                                // gave it.
                                if (linked != null) {
                                    field.set(copy, deepCopyObject(holder, linked, depth + 1, copies));
                                }
                            }
                        } else {
                            final ManagedObject element2 = (ManagedObject)field.get(source);
                            // An OBJECT-kind value is deep-copied and rewrapped in a PropertyMap;
                            // any other value, or null, is assigned as it is.
                            if ((element2 != null ? ((PropertyMap) element2).kind : null) == objectKind) {
                                if (depth == -1) {
                                    field.set(copy, null);
                                } else {
                                    final KClass taskType5 = Reflection.getOrCreateKotlinClass(WorkTask.class);
                                    final RealmObject copiedObject5 = (RealmObject) deepCopyObject(holder, ((PropertyMap) element2).asObject(taskType5), depth + 1, copies);
                                    final KClass wrapperType5 = Reflection.getOrCreateKotlinClass(RealmObject.class);

                                    final PropertyMap propertyMap2 = new PropertyMap(objectKind, wrapperType5, copiedObject5);
                                    field.set(copy, propertyMap2);
                                }
                            } else {
                                field.set(copy, element2);
                            }
                        }
                    } else {
                        final Object get = field.get(source);
                        // A RealmMutableInt is not shared with source; the copy gets a new
                        // RealmMutableInt from its no-argument constructor.
                        if (get instanceof RealmMutableInt) {
                            field.set(copy, new RealmMutableInt());
                        } else {
                            field.set(copy, get);
                        }
                    }
                }
            }
            result = copy;
        }
        return result;
    }
    /** The model property named name of type, from its companion's fields; null when it has none. */
    private static KProperty1 accessorOf(CompanionRegistry holder, KClass type, String name) {
        // Each field entry is a Pair whose second element is cast to the property accessor; the
        // first element is not read here.
        final Pair field = (Pair) holder.companionOf(type).getFields().get(name);
        return field != null ? (KProperty1) field.getSecond() : null;
    }

    /** The model class of ref's object: ObjectRef records only the stored class name, so none is known. */
    private static KClass modelClassOf(ObjectRef ref) {
        throw new UnsupportedOperationException("No model class is recorded for " + ref.className);
    }

    /**
     * Narrows query to objects whose lastChangedOnServer is nil or whose lastChanged is later than
     * it, using Realm query language on the given result.
     */
    public static final RealmQueryResult addServerChangeFilter(RealmQueryResult query) {
        query.getClass();
        return query.query("lastChangedOnServer == nil || lastChanged > lastChangedOnServer");
    }

    /**
     * The identifier is the object's ObjectRef, which compares by class key and object key (as
     * ManagedCollections.getObjectIdentifier gives it).
     */
    public static final ObjectRef getObjectIdentifier(WorkTask object) {
        object.getClass();
        // An unmanaged object has no ObjectRef and is rejected; for a managed one, the ref itself
        // serves as the identifier.
        final ObjectRef ref = ((ManagedObjectWrapper)object).getObjectRef();
        if (ref != null) {
            return ref;
        } else {
            MultiTypeDispatcher.throwIllegalState("Identifier can only be calculated for managed objects.");
            return null;
        }
    }

    /**
     * Same as getObjectIdentifier, but returns null for an unmanaged object instead of failing.
     * The ref is read once here and again inside getObjectIdentifier.
     */
    public static final ObjectRef getObjectIdentifierOrNull(WorkTask object) {
        object.getClass();
        if (((ManagedObjectWrapper)object).getObjectRef() != null) {
            return getObjectIdentifier(object);
        } else {
            return null;
        }
    }

    /**
     * Multiplies a frame count by a per-frame value, both taken from the header byte b, and from
     * b2 when needed. The low two bits of b give the count: 0 means 1, 1 or 2 mean 2, and 3 means
     * the low six bits of b2. The top five bits of b (the config) pick the per-frame value: 16 and
     * up gives 2500 shifted left by its low two bits, 12 to 15 gives 10000 or 20000 by its lowest
     * bit, and below 12 gives 10000, 20000 or 40000 for low bits 0 to 2 and 60000 for 3.
     */
    public static long computeFrameDuration(byte b, byte b2) {
        long j;
        // b & 255 undoes sign extension, so a byte such as 0xf8 is read as 248, and the shift by 3
        // gives config 31.
        int i = b & 255;
        int i2 = i & 3;
        int i3 = 1;
        if (i2 != 0) {
            i3 = 2;
            if (i2 != 1 && i2 != 2) {
                i3 = b2 & 63;
            }
        }
        int i4 = i >> 3;
        int i5 = i4 & 3;
        if (i4 >= 16) {
            j = 2500 << i5;
        } else if (i4 >= 12) {
            j = 10000 << (i4 & 1);
        } else {
            j = i5 == 3 ? 60000L : 10000 << i5;
        }
        // Examples: b = 0x78 is config 15 with count 1, giving 1 x 20000 = 20000; b = 0x03 with b2
        // = 0x05 is config 0 with 5 frames, giving 5 x 10000 = 50000.
        return i3 * j;
    }



    /**
     * Returns the last value reached by stepping from i toward i2 with step i3 without passing i2,
     * which is the end of an integer progression. For a positive step, i = 1, i2 = 10, i3 = 3
     * gives 10 (1, 4, 7, 10), and i = 0 gives 9. For a negative step the result is the smallest
     * value not below i2: i = 10, i2 = 0, i3 = -3 gives 1. If i is already at or past i2 in the
     * step's direction, i2 is returned; a zero step fails with "Step is zero."
     */
    public static final int alignToStep(int i, int i2, int i3) {
        if (i3 > 0) {
            if (i < i2) {
                int i4 = i2 % i3;
                // Java's % keeps the dividend's sign, so each remainder is shifted into 0..step-1:
                // -1 % 3 is -1 and becomes 2.
                if (i4 < 0) {
                    i4 += i3;
                }
                int i5 = i % i3;
                if (i5 < 0) {
                    i5 += i3;
                }
                int i6 = (i4 - i5) % i3;
                // i2 - ((i2 mod s - i mod s) mod s) removes the part of the distance that is not a
                // whole number of steps: with 0, 10 and 3, the difference is 1 - 0 = 1, and 10 - 1
                // = 9.
                return i2 - (i6 < 0 ? i6 + i3 : i6);
            }
            return i2;
        } else if (i3 >= 0) {
            MultiTypeDispatcher.throwIllegalArgument("Step is zero.");
            return 0;
        } else if (i <= i2) {
            return i2;
        } else {
            int i7 = -i3;
            int i8 = i % i7;
            if (i8 < 0) {
                i8 += i7;
            }
            int i9 = i2 % i7;
            if (i9 < 0) {
                i9 += i7;
            }
            int i10 = (i8 - i9) % i7;
            // Mirror case for negative steps: with s as the step's magnitude, the leftover (i mod
            // s - i2 mod s) mod s is added to i2. With 10, 0 and step -3 it is 1 - 0 = 1, giving
            // 1.
            return (i10 < 0 ? i10 + i7 : i10) + i2;
        }
    }



    /**
     * Returns i minus the dot product of iArr2 and iArr, in int arithmetic that wraps on overflow:
     * 10 with [1, 2] and [3, 4] gives 10 - (3 + 8) = -1. Arrays of different lengths fail with "x
     * and y must have the same size", and empty arrays return i.
     */
    public static int subtractDotProduct(int i, int[] iArr, int[] iArr2) {
        if (iArr2.length == iArr.length) {
            int i2 = 0;
            for (int i3 = 0; i3 < iArr2.length; i3++) {
                i2 += iArr2[i3] * iArr[i3];
            }
            return i - i2;
        }
        MultiTypeDispatcher.throwIllegalState("x and y must have the same size");
        return 0;
    }

    /**
     * Swaps the keys and values of map in place. The new entries are gathered in a separate map
     * first, because putting into map while iterating its entry set would throw
     * ConcurrentModificationException; map is then cleared and refilled. When two keys share a
     * value, the later key wins but keeps the first one's position: {a=1, b=1, c=2} becomes {1=b,
     * 2=c}. A null value becomes a null key.
     */
    public static final void invertMap(LinkedHashMap map) {
        Iterable<Map.Entry> entrySet = map.entrySet();
        int capacity = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(entrySet, 10));
        // The capacity never goes below 16, the default LinkedHashMap capacity.
        if (capacity < 16) {
            capacity = 16;
        }
        Map linkedHashMap = new LinkedHashMap(capacity);
        for (Map.Entry entry : entrySet) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            linkedHashMap.put(value, key);
        }
        map.clear();
        map.putAll(linkedHashMap);
    }

    /**
     * Binds obj to a stored object by setting its ObjectRef from the class name, the realm handle,
     * that class's ClassMetadata and the object pointer. For a DynamicMutableRealmObject, the
     * class name is read from the native table the object lives in; for any other object, it comes
     * from holder for type.
     */
    public static final void initManagedObject(ManagedObjectWrapper obj, RealmPointer handle, CompanionRegistry holder, KClass type, LongPointerWrapper pointerWrapper) {
        String className;
        handle.getClass();
        holder.getClass();
        type.getClass();
        if (obj instanceof DynamicMutableRealmObject) {
            NativePointer pointer = handle.realmPointer();
            long objectPointer = pointerWrapper.getPtr$io_github_xilinjia_krdb_cinterop_release();
            // realm_object_get_table gives the key of the table holding the object;
            // realm_get_class then fills classInfo for that key.
            long realm_object_get_table = realmcJNI.realm_object_get_table(objectPointer);
            pointer.getClass();
            realm_class_info_t classInfo = new realm_class_info_t();
            realmcJNI.realm_get_class(((LongPointerWrapper)pointer).getPtr$io_github_xilinjia_krdb_cinterop_release(), realm_object_get_table, classInfo.a, classInfo);
            String realm_class_info_t_name_get = realmcJNI.realm_class_info_t_name_get(classInfo.a, classInfo);
            // A null name from the native layer fails here with NullPointerException.
            realm_class_info_t_name_get.getClass();
            String s = realm_class_info_t_name_get;
            String realm_class_info_t_primary_key_get = realmcJNI.realm_class_info_t_primary_key_get(classInfo.a, classInfo);
            realm_class_info_t_primary_key_get.getClass();
            realmcJNI.realm_class_info_t_num_properties_get(classInfo.a, classInfo);
            realmcJNI.realm_class_info_t_num_computed_properties_get(classInfo.a, classInfo);
            realmcJNI.realm_class_info_t_key_get(classInfo.a, classInfo);
            realmcJNI.realm_class_info_t_flags_get(classInfo.a, classInfo);
            className = s;
        } else {
            className = holder.classNameOf(type);
        }
        obj.setObjectRef(new ObjectRef(className, handle, ClassMetadata.of(handle, className), pointerWrapper));
    }

    public abstract int encodeString(String str, byte[] out, int offset, int length);

    public abstract String decodeString(byte[] bytes, int index, int size);

    public abstract int encodeBytes(byte[] bytes, int index, int limit);

    /**
     * Receives the entry and its data buffer from decode once the buffer layout check has been
     * made.
     */
    public abstract TimedEntries decodeBuffer(TimedEntry entry, ByteBuffer buffer);

    /**
     * The condition passed to MiscUtilKt.requireTrue holds only for a buffer at position 0, backed
     * by an array with array offset 0. With it, index 0 of data.array() is the buffer's first byte
     * when decodeBuffer gets it.
     */
    public TimedEntries decode(TimedEntry entry) {
        ByteBuffer data = entry.data;
        data.getClass();
        MiscUtilKt.requireTrue(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0);
        return decodeBuffer(entry, data);
    }

    /**
     * Record support is off by default: isRecordClass answers false, and this lookup and the next
     * two throw UnsupportedOperationException. A subclass may override them.
     */
    public Method getRecordAccessor(Class cls, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    public Constructor getRecordConstructor(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    public String[] getRecordComponentNames(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    public boolean isRecordClass(Class cls) {
        return false;
    }
}
