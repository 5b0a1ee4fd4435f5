/*
 * Groups static helpers with a few instance methods. The static helpers copy a
 * ParcelFileDescriptor's bytes into a temporary file, build two composed UI blocks from a
 * Gradient, compare and hash Bundles by content, and escape bytes into quoted text. Others turn
 * reflected annotations and annotation-argument records into wrapper objects, report whether app
 * tracing is on, and push ancestor elevation into MaterialShapeDrawable backgrounds. The instance
 * methods forward getAndSet, lazySet and mq4.f0 calls to static objects held by m99, add multipart
 * parts, and read or write view alpha. The shared mutable state is static: isTraceEnabled caches
 * the trace tag and the isTagEnabled method, and both alpha methods read and clear
 * alphaReflectionAvailable. convertMessage and convertField call each other to handle nested
 * annotations and arrays.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavType;

import com.google.android.material.shape.MaterialShapeDrawable;

import io.sydarix.strong.R;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.text.HexExtensionsKt;

import okhttp3.MultipartBody;

import org.xmlpull.v1.XmlPullParserException;

public abstract class FieldWriter {
    public static final int INITIAL_VALUE = 0;
    public static long TRACE_TAG;
    public static Method traceIsTagEnabledMethod;
    public static Method cachedMethod;
    public static Method secondaryCachedMethod;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Shared by getViewAlpha and setViewAlpha. It starts true and is only ever set to false, so
     * after one NoSuchMethodError every later call on any view goes straight to the plain alpha
     * property.
     */
    public static boolean alphaReflectionAvailable = true;
    public static Field cachedField;
    public static boolean cachedFieldResolved;

    /**
     * Always throws; it never returns. For str "ab", i 1 and str2 "digit", the message is:
     * Expected digit at index 1, but was 'b'. An index outside str makes charAt throw
     * StringIndexOutOfBoundsException before the IllegalArgumentException is built.
     */
    public static final void throwUnexpectedCharacter(String str, int i, String str2) {
        throw new IllegalArgumentException(
                "Expected " + str2 + " at index " + i + ", but was '" + str.charAt(i) + "'");
    }

    /**
     * Streams every byte of the descriptor into a new temporary file in the given directory and
     * returns that file. IOException from creating the file propagates as declared. A failure
     * during the copy closes both streams, deletes the partial file and rethrows, so the caller
     * never gets a half-written file.
     */
    public static File copyDescriptorToTempFile(ParcelFileDescriptor parcelFileDescriptor, File file) throws IOException {
        InputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
        try {
            // Creates any missing parent directories so createTempFile has a place to write. The
            // return value is ignored, so an existing directory is fine.
            file.mkdirs();
            File createTempFile = File.createTempFile("asset", ".tmp", file);
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(createTempFile);
                // Copies in 10 KB chunks. read returns -1 at end of stream, which ends the loop,
                // and each chunk writes only the bytes actually read.
                byte[] bArr = new byte[10240];
                while (true) {
                    int read = autoCloseInputStream.read(bArr);
                    if (read < 0) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
            } catch (IOException e) {
                // An IOException during the copy leaves as an unchecked RuntimeException, not as
                // the declared IOException, so callers catching IOException will not see it.
                RuntimeException wrapped = new RuntimeException(e);
                closeQuietly(autoCloseInputStream);
                closeQuietly(fileOutputStream);
                createTempFile.delete();
                throw wrapped;
            } catch (Throwable th) {
                closeQuietly(autoCloseInputStream);
                closeQuietly(fileOutputStream);
                createTempFile.delete();
                throw th;
            }
            // On success both streams are closed before the file is returned. The finally block
            // closes the input stream again, which closeQuietly tolerates.
            closeQuietly(autoCloseInputStream);
            closeQuietly(fileOutputStream);
            return createTempFile;
        } finally {
            closeQuietly(autoCloseInputStream);
        }
    }

    /**
     * Does nothing for null and swallows any IOException from close, so it can be called from
     * cleanup paths that must not throw.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Works out pixel sizes from display density, two paints and three colours, then hands them to
     * ComposeContentLambda together with the gradient, f and a size floor. The GradientBlock
     * stored at the end carries the same gradient, f, modifier and i.
     */
    public static final void renderBorderedBlock(Gradient gradient, float f, a33 modifier,
                                                 RuntimeComposer composer, int i) {
        composer.Y(-36764261);
        // Each argument contributes one of a pair of bits: 4 or 2 for the gradient check, 32 or 16
        // for the float check, and 256 or 128 for the modifier check. These are ORed with the
        // caller's i.
        int i2 = (composer.h(gradient) ? 4 : 2) | i | (composer.c(f) ? 32 : 16)
                | (composer.f(modifier) ? 256 : 128);
        // With i of 0 and all three checks false, i2 is 2|16|128 = 146. Then i2 & 147 equals 146,
        // the second argument is false, and the else branch calls composer.Q.
        if (composer.N(i2 & 1, (i2 & 147) != 146)) {
            Context context = (Context) composer.j(Locals.b);
            float f2 = context.getResources().getDisplayMetrics().density;
            MacroDialogListener dialogListener = new MacroDialogListener();
            // The size is 6 dp converted to pixels. At density 2.0 it is 12 px.
            dialogListener.calories = 6.0f * f2;
            // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the fill paint draws anti-aliased.
            Paint paint = new Paint(1);
            paint.setStyle(Paint.Style.FILL);
            dialogListener.activity = paint;
            Paint paint2 = new Paint();
            // PorterDuff CLEAR makes this paint erase whatever it draws over. Its stroke width is
            // 1 dp in pixels.
            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint2.setStrokeWidth(f2 * 1.0f);
            dialogListener.macros = paint2;
            int color = context.getColor(R.color.progress_ring_fill);
            int color2 = context.getColor(R.color.progress_ring_track);
            // The faded colour is the fill colour with alpha scaled by 0.5.
            int fadedColor = AppUtils.withAlpha(color, 0.5f);
            int i3 = gradient.minSize;
            // Finds the largest position among the gradient's stops and leaves num null when there
            // are no stops.
            Iterator it = gradient.stops.iterator();
            Integer num;
            if (!it.hasNext()) {
                num = null;
            } else {
                num = ((ColorStop) it.next()).position;
                while (it.hasNext()) {
                    Integer num2 = ((ColorStop) it.next()).position;
                    if (num.compareTo(num2) < 0) {
                        num = num2;
                    }
                }
            }
            // The floor is the larger of minSize and the highest stop position, and never less
            // than 1. For minSize 3 and stops at 2 and 5 it is 5. For minSize 0 with no stops it
            // starts at 0 and is raised to 1.
            int max = Math.max(i3, num != null ? num.intValue() : 0);
            if (max < 1) {
                max = 1;
            }
            // Shifting i2 right by 6 and masking with 14 moves the modifier's bit pair down, so
            // 256 becomes 4 and 128 becomes 2. The 384 is ORed in after that.
            GlanceLayoutCalls.a(modifier, null, ed0.k0(949927677,
                    new ComposeContentLambda(gradient, f, dialogListener, f2, max, color, fadedColor, context, color2),
                    composer),
                    composer, (i2 >> 6 & 14) | 384, 2);
        } else {
            composer.Q();
        }
        // This runs on both branches. When composer.r returns an object, its d field gets a
        // GradientBlock holding this call's arguments.
        ContinuationState2 r = composer.r();
        if (r != null) {
            r.d = new GradientBlock(gradient, f, modifier, i);
        }
    }

    /**
     * Builds a modifier chain and renders ChipContent for the gradient with it. It follows the
     * same pattern as renderBorderedBlock: a bit check, an else branch that calls Q, and a
     * ContentBlock stored on the object returned by composer.r.
     */
    public static final void renderIconRow(Gradient gradient, RuntimeComposer composer, int i) {
        a33 modifier;
        composer.Y(-1596612221);
        int i2 = i | (composer.h(gradient) ? 4 : 2);
        // With i of 0 and the gradient check false, i2 is 2. Then i2 & 3 equals 2, so the else
        // branch runs.
        if (composer.N(i2 & 1, (i2 & 3) != 2)) {
            Context context = (Context) composer.j(Locals.b);
            a33 baseModifier = GlanceLayoutCalls.e(GlanceEmptyModifier.INSTANCE);
            // From API 31 the background colour comes straight from the theme colour A and has a
            // corner-radius modifier. Below that, ic_feature_badge is drawn as the background,
            // tinted with the same theme colour.
            if (Build.VERSION.SDK_INT >= 31) {
                composer.W(-272693212);
                modifier = baseModifier.d(new sw(((GlanceThemeColors) composer.j(Locals.e)).A)).d(em.a)
                        .d(new CornerRadiusModifier(new ts1()));
                composer.p(false);
            } else {
                composer.W(-272510467);
                bf painter = new bf(R.drawable.ic_feature_badge);
                mw0 tint = new mw0(new pz7(((GlanceThemeColors) composer.j(Locals.e)).A));
                tw background = new tw(painter, tint);
                modifier = baseModifier.d(background).d(em.a);
                composer.p(false);
            }
            // The first and fourth spacing values are 3 and the other four are 2. padding is one
            // shared instance reused in four slots.
            PaddingDimension padding = new PaddingDimension(2);
            jm5 spacing = new jm5(new PaddingDimension(3), padding, padding,
                    new PaddingDimension(3), padding, padding);
            modifier = modifier.d(spacing);
            j45 holder = GlanceLayoutCalls.E(Arrays.copyOf(new f6[0], 0));
            ki7 wrapper = new ki7(holder);
            GlanceLayoutCalls.renderContent(modifier.d(new d6(wrapper)), 1,
                    ed0.k0(1423950495, new ChipContent(gradient, context), composer), composer, 3072, 2);
        } else {
            composer.Q();
        }
        ContinuationState2 r = composer.r();
        if (r != null) {
            r.d = new ContentBlock(gradient, i);
        }
    }

    public static void registerBackCallback(OnBackPressedDispatcher dispatcher,
                                            LifecycleOwner lifecycleOwnerRef, Function1 function1) {
        // The callback is always created with true. It is registered with the owner's lifecycle
        // when an owner is given, otherwise on its own.
        BackCallback backCallback = new BackCallback(function1, true);
        if (lifecycleOwnerRef != null) {
            dispatcher.addCallback(lifecycleOwnerRef, backCallback);
        } else {
            dispatcher.addCallback(backCallback);
        }
    }

    /**
     * Appends i question marks joined by commas. For i of 3 the result is "?,?,?". For i of 0 or
     * less nothing is appended.
     */
    public static final void appendPlaceholders(int i, StringBuilder sb) {
        int i2 = 0;
        while (i2 < i) {
            sb.append("?");
            if (i2 < i - 1) {
                sb.append(",");
            }
            i2++;
        }
    }

    /**
     * Reads three points as x1, y1, x2, y2, x3, y3 and returns the triangle's area. Arrays shorter
     * than 6 give 0, and entries after the sixth are ignored.
     */
    public static float triangleArea(float[] fArr) {
        if (fArr.length < 6) {
            return 0.0f;
        }
        float f = fArr[0];
        float f2 = fArr[1];
        float f3 = fArr[2];
        float f4 = fArr[3];
        float f5 = fArr[4];
        float f6 = fArr[5];
        // This is the shoelace determinant. For (0,0), (4,0), (0,3) only f3*f6 = 4*3 is non-zero,
        // so f7 is 12. It is made positive if needed, then halved to an area of 6.
        float f7 = ((((f3 * f6) + ((f2 * f5) + (f * f4))) - (f5 * f4)) - (f2 * f3)) - (f * f6);
        if (f7 < 0.0f) {
            f7 *= -1.0f;
        }
        return f7 * 0.5f;
    }

    /**
     * When z is false, obj is returned untouched. When z is true and obj is a kw3 whose i is set,
     * the dotted name is turned into a jw3. Any other input comes back as given.
     */
    public static final Object convertClassRef(Object obj, boolean z) {
        Object result = obj;
        if (z) {
            result = (lw3) obj;
            if (result instanceof kw3) {
                nv3 classInfo = ((kw3) result).i;
                if (classInfo != null) {
                    // Turns dots into slashes, for example "a.b.C" becomes "a/b/C".
                    String internalName = classInfo.v.a.a.replace('.', '/');
                    if (internalName == null) {
                        ru3.a(7);
                        throw null;
                    }
                    return new jw3(internalName);
                }
            }
        }
        return result;
    }

    /**
     * A null navType, or one identical to defaultType, returns defaultType either way. Any other
     * navType throws an XmlPullParserException built from str, str2 and typedValue.data.
     * sneakyThrow lets it leave without a throws clause.
     */
    public static NavType checkTypeMatch(TypedValue typedValue, NavType navType, NavType defaultType, String str,
                                     String str2) {
        if (navType == null || navType == defaultType) {
            return navType == null ? defaultType : navType;
        }
        throw sneakyThrow(new XmlPullParserException(
                "Type is " + str + " but found " + str2 + ": " + typedValue.data));
    }

    /**
     * The message is formatted with String.format only when the check fails, so a passing check
     * costs no formatting.
     */
    public static void checkState(boolean z, String str, Object... objArr) {
        if (!z) {
            throw new IllegalStateException(String.format(str, objArr));
        }
    }

    /**
     * Compares two Bundles by content. Nested Bundles are compared recursively, arrays of objects
     * with deepEquals, primitive arrays with Arrays.equals, and anything else with equals. Two
     * references to the same Bundle return true at once.
     */
    public static final boolean bundlesEqual(Bundle bundle, Bundle bundle2) {
        if (bundle == bundle2) {
            return true;
        }
        // With equal sizes, walking only the first bundle's keys covers both sides. A key missing
        // from the second bundle reads as null there.
        if (bundle.size() != bundle2.size()) {
            return false;
        }
        for (String str : bundle.keySet()) {
            Object obj2 = bundle.get(str);
            Object obj3 = bundle2.get(str);
            // Values that are identical or pass Objects2.h need no further checks. Past this
            // point, a null on exactly one side means the bundles are not equal.
            if (obj2 != obj3 && !Objects2.h(obj2, obj3)) {
                if (obj2 == null || obj3 == null) {
                    return false;
                }
                // The type checks go in a fixed order and each one needs both values to be the
                // same kind. A pair that matches none of them, such as an int[] against a long[],
                // falls through to equals.
                if ((obj2 instanceof Bundle) && (obj3 instanceof Bundle)) {
                    if (!bundlesEqual((Bundle) obj2, (Bundle) obj3)) {
                        return false;
                    }
                } else if ((obj2 instanceof Object[]) && (obj3 instanceof Object[])) {
                    if (!Arrays.deepEquals((Object[]) obj2, (Object[]) obj3)) {
                        return false;
                    }
                } else if ((obj2 instanceof byte[]) && (obj3 instanceof byte[])) {
                    if (!Arrays.equals((byte[]) obj2, (byte[]) obj3)) {
                        return false;
                    }
                } else if ((obj2 instanceof short[]) && (obj3 instanceof short[])) {
                    if (!Arrays.equals((short[]) obj2, (short[]) obj3)) {
                        return false;
                    }
                } else if ((obj2 instanceof int[]) && (obj3 instanceof int[])) {
                    if (!Arrays.equals((int[]) obj2, (int[]) obj3)) {
                        return false;
                    }
                } else if ((obj2 instanceof long[]) && (obj3 instanceof long[])) {
                    if (!Arrays.equals((long[]) obj2, (long[]) obj3)) {
                        return false;
                    }
                } else if ((obj2 instanceof float[]) && (obj3 instanceof float[])) {
                    if (!Arrays.equals((float[]) obj2, (float[]) obj3)) {
                        return false;
                    }
                } else if ((obj2 instanceof double[]) && (obj3 instanceof double[])) {
                    if (!Arrays.equals((double[]) obj2, (double[]) obj3)) {
                        return false;
                    }
                } else if ((obj2 instanceof char[]) && (obj3 instanceof char[])) {
                    if (!Arrays.equals((char[]) obj2, (char[]) obj3)) {
                        return false;
                    }
                } else if ((obj2 instanceof boolean[]) && (obj3 instanceof boolean[])) {
                    if (!Arrays.equals((boolean[]) obj2, (boolean[]) obj3)) {
                        return false;
                    }
                } else if (!obj2.equals(obj3)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Combines each value's content hash as 31 * h + valueHash, starting from 1. Key names are not
     * included. It hashes Bundles and arrays by content, matching how bundlesEqual compares them.
     */
    public static final int bundleHashCode(Bundle bundle) {
        int i;
        int i2 = 1;
        for (String str : bundle.keySet()) {
            Object value = bundle.get(str);
            // For a single key holding int[]{1}, Arrays.hashCode gives 32, so the result is 31 * 1
            // + 32 = 63. A null value adds 0.
            int i3 = i2 * 31;
            if (value instanceof Bundle) {
                i = bundleHashCode((Bundle) value);
            } else if (value instanceof Object[]) {
                i = Arrays.deepHashCode((Object[]) value);
            } else if (value instanceof byte[]) {
                i = Arrays.hashCode((byte[]) value);
            } else if (value instanceof short[]) {
                i = Arrays.hashCode((short[]) value);
            } else if (value instanceof int[]) {
                i = Arrays.hashCode((int[]) value);
            } else if (value instanceof long[]) {
                i = Arrays.hashCode((long[]) value);
            } else if (value instanceof float[]) {
                i = Arrays.hashCode((float[]) value);
            } else if (value instanceof double[]) {
                i = Arrays.hashCode((double[]) value);
            } else if (value instanceof char[]) {
                i = Arrays.hashCode((char[]) value);
            } else if (value instanceof boolean[]) {
                i = Arrays.hashCode((boolean[]) value);
            } else if (value != null) {
                i = value.hashCode();
            } else {
                i = 0;
            }
            i2 = i3 + i;
        }
        return i2;
    }

    /**
     * Only 1 selects xb1. Every other value, 0 included, gives an ArcCutShape.
     */
    public static CornerShape createImplementation(int i) {
        if (i != 0) {
            return i != 1 ? new ArcCutShape() : new xb1();
        }
        return new ArcCutShape();
    }

    /**
     * Builds text with backslash escapes. Quote, apostrophe and backslash get a backslash in
     * front, control bytes 7 to 13 use letter escapes, and printable bytes 32 to 126 are copied as
     * they are. Every other byte becomes a three-digit octal escape.
     */
    public static String escapeBytes(ByteStringFactory bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte value = bytes.byteAt(i);
            if (value == 34) {
                sb.append("\\\"");
            } else if (value == 39) {
                sb.append("\\'");
            } else if (value != 92) {
                switch (value) {
                    case 7:
                        sb.append("\\a");
                        continue;
                    case 8:
                        sb.append("\\b");
                        continue;
                    case 9:
                        sb.append("\\t");
                        continue;
                    case 10:
                        sb.append("\\n");
                        continue;
                    case 11:
                        sb.append("\\v");
                        continue;
                    case 12:
                        sb.append("\\f");
                        continue;
                    case 13:
                        sb.append("\\r");
                        continue;
                    default:
                        // The byte is sign-extended before >>> is applied, and the masks keep only
                        // 2, 3 and 3 bits. Byte -1 becomes \377, and byte 0 becomes \000.
                        if (value < 32 || value > 126) {
                            sb.append('\\');
                            sb.append((char) (((value >>> 6) & 3) + 48));
                            sb.append((char) (((value >>> 3) & 7) + 48));
                            sb.append((char) ((value & 7) + 48));
                            break;
                        } else {
                            sb.append((char) value);
                            continue;
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    /**
     * Returns a wrapper for the first annotation whose class name, as an FqName, equals
     * annotationName, or null if none matches. Later matches are ignored.
     */
    public static final ReflectJavaAnnotation findAnnotation(Annotation[] annotationArr, FqName annotationName) {
        Annotation annotation;
        int length = annotationArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                annotation = null;
                break;
            }
            annotation = annotationArr[i];
            if (Objects2.areEqual(ReflectClassUtilKt.getClassId(JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(annotation))).asSingleFqName(),
                    annotationName)) {
                break;
            }
            i++;
        }
        Annotation annotation2 = annotation;
        if (annotation2 != null) {
            return new ReflectJavaAnnotation(annotation2);
        }
        return null;
    }

    /**
     * Unions the classifier names of every scope into a single HashSet. An empty iterable gives an
     * empty set.
     */
    public static final HashSet mergeNullableSets(Iterable iterable) {
        HashSet hashSet = new HashSet();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Iterable iterable2 = (Iterable) ((ClassMemberScope) it.next()).getClassifierNames();
            // If any scope reports null, the whole result is null, even when earlier names have
            // already been gathered.
            if (iterable2 == null) {
                return null;
            }
            CollectionsKt.addAll(hashSet, iterable2);
        }
        return hashSet;
    }

    // Writes the selected bytes of the value, most significant first, as two table-encoded bytes each.
    public static final void encodeBits(long j, byte[] bArr, int i, int i2, int i3) {
        // i4 is the index of the first byte to write, counted from the least significant byte, and
        // i5 is the last. With i2 of 0 and i3 of 8, all 8 bytes are written, producing 16 output
        // bytes starting at i.
        int i4 = 7 - i2;
        int i5 = 8 - i3;
        // When the start index is below the end index, nothing is written and i is left unused.
        if (i5 <= i4) {
            while (true) {
                // Shifting by i4 << 3 selects byte i4. The table entry packs two output bytes into
                // one int, high byte first, and i moves forward by 2 for each input byte.
                int encoded = HexExtensionsKt.getBYTE_TO_LOWER_CASE_HEX_DIGITS()[(int) ((j >> (i4 << 3)) & 255L)];
                bArr[i] = (byte) (encoded >> 8);
                bArr[i + 1] = (byte) encoded;
                i += 2;
                if (i4 == i5) {
                    return;
                }
                i4--;
            }
        }
    }

    /**
     * Wraps the annotations one for one, in the same order. The list is sized to the array length
     * up front.
     */
    public static final ArrayList wrapAnnotations(Annotation[] annotationArr) {
        ArrayList arrayList = new ArrayList(annotationArr.length);
        for (Annotation annotation : annotationArr) {
            arrayList.add(new ReflectJavaAnnotation(annotation));
        }
        return arrayList;
    }

    /**
     * Looks up the name at index i. When strings.b(i) is true, a dot is put in front, so "Foo"
     * becomes ".Foo".
     */
    public static final String formatName(u65 strings, int i) {
        String a = strings.a(i);
        return strings.b(i) ? ".".concat(a) : a;
    }

    /**
     * From API 29 the check goes to Trace.isEnabled. Below that, Trace's TRACE_TAG_APP and
     * isTagEnabled are reached by reflection. Once found, both are cached in static fields so the
     * lookup runs once.
     */
    public static final boolean isTraceEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return Trace.isEnabled();
        }
        try {
            // If the reflective lookup threw earlier, the method field is still null and the
            // lookup runs again on the next call.
            Method method = traceIsTagEnabledMethod;
            if (method == null) {
                long j = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                TRACE_TAG = j;
                Method method2 = Trace.class.getMethod("isTagEnabled", Long.TYPE);
                traceIsTagEnabledMethod = method2;
                method = method2;
            }
            if (method == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Object invoke = method.invoke(null, Long.valueOf(TRACE_TAG));
            return ((Boolean) invoke).booleanValue();
        } catch (Exception e) {
            // A RuntimeException raised inside isTagEnabled is rethrown to the caller. Any other
            // cause goes to jc2.n, and the method then returns false. Failures in the reflective
            // lookup itself are logged at verbose level and also give false.
            if (e instanceof InvocationTargetException) {
                Throwable cause = ((InvocationTargetException) e).getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                jc2.n(cause);
                return false;
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            return false;
        }
    }

    /**
     * Builds a dz3 from the annotation's formatted name and a map from argument names to converted
     * values. convertField does the conversion of each value.
     */
    public static final dz3 convertMessage(c46 annotation, u65 strings) {
        String formatName = formatName(strings, annotation.u);
        List v = annotation.v;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(v, 10));
        Iterator it = v.iterator();
        while (it.hasNext()) {
            a46 argument = (a46) it.next();
            z36 value = argument.v;
            xz3 convertField = convertField(value, strings);
            Pair pair = null;
            // Arguments whose values convert to null are left out of the map.
            if (convertField != null) {
                pair = new Pair(strings.getString(argument.u), convertField);
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        // MapsKt.toMap keeps the last pair when two arguments share a name.
        return new dz3(formatName, MapsKt.toMap(arrayList));
    }

    /**
     * Maps one annotation-argument record to a value object, chosen by the record's type ordinal.
     * When on2.U.e marks the record as unsigned, only the first four kinds are read and others
     * give null. Otherwise each kind picks a field: v for integers, chars and booleans, w and x, y
     * for strings, z and A for names, B for nested annotations, and C for arrays.
     */
    public static final xz3 convertField(z36 value, u65 strings) {
        boolean booleanValue = on2.U.e(value.E);
        y36 type = value.u;
        int i = -1;
        if (booleanValue) {
            if (type != null) {
                i = ea6.$SwitchMap$unnamed$y36[type.ordinal()];
            }
            switch (i) {
                case 1:
                    // The long in v is narrowed by a cast, so only the low bits survive. A v of
                    // 300 becomes byte 44.
                    return new tz3((byte) value.v);
                case 2:
                    return new wz3((short) value.v);
                case 3:
                    return new uz3((int) value.v);
                case 4:
                    return new vz3(value.v);
                default:
                    tg5.v(value.u, "Cannot read value of unsigned type: ");
                    return null;
            }
        } else {
            // A null type leaves the index at -1, which returns null. An ordinal with no case
            // throws NoWhenBranchMatchedException.
            switch (type != null ? ea6.$SwitchMap$unnamed$y36[type.ordinal()] : i) {
                case -1:
                    return null;
                case 1:
                    return new iz3((byte) value.v);
                case 2:
                    return new rz3((short) value.v);
                case 3:
                    return new nz3((int) value.v);
                case 4:
                    return new qz3(value.v);
                case 5:
                    return new jz3((char) value.v);
                case 6:
                    return new mz3(value.w);
                case 7:
                    return new kz3(value.x);
                case 8:
                    return new hz3(value.v != 0L);
                case 9:
                    return new sz3(strings.getString(value.y));
                // A dimension count of 0 makes an oz3 from the name alone. Any other count makes
                // an fz3 that also carries the count.
                case 10: {
                    String formatName = formatName(strings, value.z);
                    int dimensions = value.D;
                    if (dimensions == 0) {
                        return new oz3(formatName);
                    }
                    return new fz3(formatName, dimensions);
                }
                case 11:
                    return new lz3(formatName(strings, value.z), strings.getString(value.A));
                case 12: {
                    // Nested annotations go back through convertMessage, which in turn calls
                    // convertField on their arguments.
                    c46 annotation = value.B;
                    return new ez3(convertMessage(annotation, strings));
                }
                case 13: {
                    // Converts each element recursively and drops any that give null, so the
                    // result can be shorter than the source list.
                    List list = value.C;
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (z36 element : (List<z36>) list) {
                        xz3 convertField = convertField(element, strings);
                        if (convertField != null) {
                            arrayList.add(convertField);
                        }
                    }
                    return new gz3(arrayList);
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Sets the background drawable's elevation to f, and only when the background is a
     * MaterialShapeDrawable. Otherwise nothing happens.
     */
    public static void setBackgroundRadius(ViewGroup viewGroup, float f) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setElevation(f);
        }
    }

    public static void updateElevation(View view, MaterialShapeDrawable drawable) {
        // Runs only when the drawable's elevation overlay is enabled.
        if (drawable.isElevationOverlayEnabled()) {
            ViewParent parent = view.getParent();
            float f = 0.0f;
            // Adds the elevation of each ancestor that is a View and stops at the first parent
            // that is not. Ancestors with elevations 2 and 4 give 6.
            while (parent instanceof View) {
                f += ((View) parent).getElevation();
                parent = parent.getParent();
            }
            // The drawable is updated only when the summed value actually changed.
            if (drawable.getParentAbsoluteElevation() != f) {
                drawable.setParentAbsoluteElevation(f);
            }
        }
    }

    /**
     * Views whose background is not a MaterialShapeDrawable are left alone.
     */
    public static void applyElevationFromBackground(ViewGroup viewGroup) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            updateElevation(viewGroup, (MaterialShapeDrawable) background);
        }
    }

    /**
     * getAndSet returns the value stored before and leaves j99.d in its place. getAndResetSecond
     * does the same with p99.c through m99.l.
     */
    public j99 getAndResetFirst(wa9 future) {
        j99 tombstone = j99.d;
        return (j99) m99.m.getAndSet(future, tombstone);
    }

    public p99 getAndResetSecond(wa9 future) {
        p99 tombstone = p99.c;
        return (p99) m99.l.getAndSet(future, tombstone);
    }

    /**
     * These setters write with lazySet on m99.k and m99.j, not with a plain assignment.
     */
    public void setNext(p99 node, p99 next) {
        m99.k.lazySet(node, next);
    }

    public void setOwner(p99 node, Thread thread) {
        m99.j.lazySet(node, thread);
    }

    /**
     * Passes m99.m, the target and the two values to mq4.f0 and returns its boolean. casSecond and
     * casSecondP do the same with m99.n and m99.l.
     */
    public boolean casFirst(wa9 future, j99 expect, j99 update) {
        return mq4.f0(m99.m, future, expect, update);
    }

    public boolean casSecond(q99 future, Object expect, Object update) {
        return mq4.f0(m99.n, future, expect, update);
    }

    public boolean casSecondP(q99 future, p99 expect, p99 update) {
        return mq4.f0(m99.l, future, expect, update);
    }

    public void addToList(WriteContext writeContext, Object obj) {
        // Null items are ignored; others are added to the multipart builder i.
        MultipartBody.Part item = (MultipartBody.Part) obj;
        if (item != null) {
            writeContext.i.addPart(item);
        }
    }

    /**
     * Reads the transition alpha while that method is available. Once it throws NoSuchMethodError,
     * the flag is cleared and this call and every later one read getAlpha instead.
     */
    public float getViewAlpha(View view) {
        if (alphaReflectionAvailable) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError unused) {
                alphaReflectionAvailable = false;
            }
        }
        return view.getAlpha();
    }

    /**
     * The same fallback as getViewAlpha, and it shares the same flag. After the first
     * NoSuchMethodError from either method, only setAlpha is used.
     */
    public void setViewAlpha(View view, float f) {
        if (alphaReflectionAvailable) {
            try {
                view.setTransitionAlpha(f);
                return;
            } catch (NoSuchMethodError unused) {
                alphaReflectionAvailable = false;
            }
        }
        view.setAlpha(f);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
