package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import coil3.SingletonImageLoader;
import coil3.compose.AsyncImagePainter;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import io.github.xilinjia.krdb.internal.interop.NativePointer;
import io.github.xilinjia.krdb.types.RealmInstant;
import io.sydarix.data.measurements.MeasurementRealm;

import androidx.glance.Emittable;
import androidx.glance.EmittableImage;
import androidx.glance.EmittableWithChildren;
import androidx.glance.appwidget.EmittableAndroidRemoteViews;
import androidx.glance.appwidget.EmittableSizeBox;
import androidx.glance.appwidget.LayoutSelectionKt;
import androidx.glance.appwidget.RadioButtonKt;
import androidx.glance.appwidget.proto.LayoutProto;
import androidx.glance.layout.EmittableBox;
import androidx.glance.layout.EmittableColumn;
import androidx.glance.layout.EmittableRow;
import androidx.glance.layout.EmittableSpacer;
import androidx.glance.layout.HeightModifier;
import androidx.glance.layout.WidthModifier;
import androidx.glance.text.EmittableText;
import androidx.glance.unit.Dimension;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.DelegatableNode;

import io.sydarix.strong.R;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.SpreadBuilder;
import kotlin.ranges.IntRange;
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

/**
 * AppUtils provides utility functions for theme attribute resolution,
 * measurement type mapping, coroutine bridging, image loading,
 * widget conversion, and various UI helper operations.
 */
public abstract class AppUtils {

    /** Alpha value for disabled views. */
    public static final float DISABLED_ALPHA = 0.38f;

    public static final int DEFAULT_VALUE = 0;

    // -------------------------------------------------------------------------
    // Theme / resource helpers
    // -------------------------------------------------------------------------

    @NonNull
    public static TypedValue getThemeAttribute(@NonNull final Context context, @AttrRes final int attr) {
        return AppUtils.resolveThemeAttribute(context.getTheme(), attr);
    }

    /** Resolves a theme attribute and returns its corresponding {@link TypedValue}. */
    @NonNull
    public static TypedValue resolveThemeAttribute(@NonNull final Resources.Theme theme, @AttrRes final int attr) {
        final TypedValue tv = new TypedValue();
        // resolveRefs true follows references to the final value. The boolean result is dropped,
        // so an unresolved attribute shows only in the returned value's fields.
        theme.resolveAttribute(attr, tv, true);
        return tv;
    }

    // -------------------------------------------------------------------------
    // Misc helpers
    // -------------------------------------------------------------------------

    /**
     * Clears the interrupted flag of the current thread and runs [block] through the blocking bridge.
     *
     * @param [block] the coroutine code.
     */
    public static Object runBlockingCoroutine(@NonNull final Function2 block) throws InterruptedException {
        // Clears the calling thread's interrupt status and discards the result. A pending
        // interrupt therefore does not reach the blocking run and is lost to the caller.
        Thread.interrupted();
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
    }

    // -------------------------------------------------------------------------
    // View helpers
    // -------------------------------------------------------------------------

    /**
     * @param goneWhenHidden whether a hidden view is marked [View.GONE] instead of [View.INVISIBLE]
     */
    public static void applyVisibility(@NonNull final View view, final boolean shouldShow,
                                       final boolean goneWhenHidden) {
        // GONE also frees the view's layout space, while INVISIBLE keeps it reserved.
        if (!shouldShow) {
            if (goneWhenHidden) {
                view.setVisibility(View.GONE);
                return;
            }
            view.setVisibility(View.INVISIBLE);
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

    public static void showToast(@NonNull final Context context, @NonNull final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // -------------------------------------------------------------------------
    // System-property helpers
    // -------------------------------------------------------------------------

    /**
     * Reads a long from the system property [propertyName].
     * Returns [defaultValue] if the property is not set; values outside [min]..[max] are rejected.
     */
    public static long getLongSystemProperty(String propertyName, long defaultValue, long min, long max) {
        final String value;
        try {
            // Under a security manager, reading a property can throw SecurityException; that case
            // yields defaultValue, like an unset property.
            value = System.getProperty(propertyName);
        } catch (SecurityException ignored) {
            return defaultValue;
        }
        if (value == null)
            return defaultValue;
        // A null result means the text is not a number; that case is handled below.
        final Long parsedValue = StringsKt.toLongOrNull(value);

        if (parsedValue != null) {
            final long longValue = parsedValue;
            // Both bounds are inclusive. A parsed value outside them throws IllegalStateException
            // instead of falling back to defaultValue.
            if (min <= longValue && longValue <= max)
                return longValue;
            throw new IllegalStateException(
                    "System property '"
                            + propertyName
                            + "' should be in range "
                            + min
                            + ".."
                            + max
                            + ", but is '"
                            + longValue
                            + "'"
            );
        }
        // A property that is set but not numeric is logged, not thrown.
        android.util.Log.w("AppUtils",
                "System property '" + propertyName + "' has unrecognized value '" + value + "'"
        );
        return defaultValue;
    }

    /**
     * Reads an int from the system property [propertyName] with a minimum of 1.
     * The maximum depends on bit 8 of [mask].
     *
     * @see getLongSystemProperty
     */
    public static int getIntSystemProperty(
            int defaultValue,
            int mask,
            @NonNull String propertyName) {
        // 0x1FFFFE is 2,097,150. With min 1, a value of 0 or below throws. The (int) cast cannot
        // truncate, because every possible result is at most Integer.MAX_VALUE.
        final long max;
        if ((mask & 8) != 0)
            max = java.lang.Integer.MAX_VALUE;
        else
            max = 0x1FFFFE;

        return (int) AppUtils.getLongSystemProperty(propertyName, defaultValue, 1L, max);
    }

    // -------------------------------------------------------------------------
    // Data mapping

    /**
     * Converts a [MeasurementRealm] to a [MetricSample].
     */
    @NonNull
    public static MetricSample convertMeasurement(@NonNull final MeasurementRealm userMetricRealm) {
        final String id = userMetricRealm.getId();
        final Date startDate = InstantDates.toDate(userMetricRealm.getStartDate());
        final double value = userMetricRealm.getValue();

        final int typeCode;
        MeasurementType type;
        resolved:
        {
            // The code is compared in the order listed and the first match wins, so each type's
            // code must stay unique.
            typeCode = userMetricRealm.getMeasurementTypeValue();
            type = MeasurementType.WEIGHT;
            if (typeCode == type.code) {
                break resolved;
            }

            type = MeasurementType.BODY_FAT_PERCENTAGE;
            if (typeCode == type.code) {
                break resolved;
            }

            type = MeasurementType.CALORIC_INTAKE;
            if (typeCode == type.code) {
                break resolved;
            }

            type = MeasurementType.LEFT_BICEP;
            if (typeCode == type.code) {
                break resolved;
            }

            type = MeasurementType.RIGHT_BICEP;
            if (typeCode == type.code) {
                break resolved;
            }

            type = MeasurementType.LEFT_CALF;
            if (typeCode == type.code) {
                break resolved;
            }

            type = MeasurementType.RIGHT_CALF;
            if (typeCode == type.code) {
                break resolved;
            }

            type = MeasurementType.CHEST;
            if (typeCode == type.code) {
                break resolved;
            }

            type = MeasurementType.LEFT_FOREARM;
            if (typeCode == type.code) {
                break resolved;
            }

            type = MeasurementType.RIGHT_FOREARM;
            if (typeCode == type.code) {
                break resolved;
            }

            type = MeasurementType.HIPS;
            if (typeCode == type.code) {
                break resolved;
            }

            type = MeasurementType.NECK;
            if (typeCode == type.code) {
                break resolved;
            }

            type = MeasurementType.SHOULDERS;
            if (typeCode == type.code) {
                break resolved;
            }

            type = MeasurementType.LEFT_THIGH;
            if (typeCode == type.code) {
                break resolved;
            }

            type = MeasurementType.RIGHT_THIGH;
            if (typeCode == type.code) {
                break resolved;
            }

            type = MeasurementType.WAIST;
            if (typeCode == type.code) {
                break resolved;
            }

            type = MeasurementType.UPPER_ABS;
            if (typeCode == type.code) {
                break resolved;
            }

            // Any code that matches none of the checks above, unknown codes included, maps to
            // LOWER_ABS, so this mapping never fails.
            type = MeasurementType.LOWER_ABS;
        }

        final boolean hidden = userMetricRealm.isHidden();
        final String dataOrigin = userMetricRealm.getDataOrigin();
        final RealmInstant created = userMetricRealm.getCreated();
        // created may be null, and then createdDate is null as well.
        final Date createdDate = created != null ? InstantDates.toDate(created) : null;
        return new MetricSample(
                id,
                startDate,
                value,
                type,
                hidden,
                dataOrigin,
                createdDate
        );
    }

    /**
     * Converts a [Dimension] to a [LayoutProto.DimensionType].
     */
    @NonNull
    public static LayoutProto.DimensionType toSizeMode(@NonNull final Dimension dimension, @NonNull final Context context) {
        // From API level 31 the spec is not resolved. Dimension.Expand maps to EXPAND and every other
        // type maps to WRAP.
        if (Build.VERSION.SDK_INT >= 31) {
            if (dimension instanceof Dimension.Expand) {
                return LayoutProto.DimensionType.EXPAND;
            } else {
                return LayoutProto.DimensionType.WRAP;
            }
        } else {
            // Below API level 31 the spec is first resolved against context; after that only the
            // four types checked here are expected.
            final var dim = LayoutSelectionKt.resolveDimension(dimension, context);
            if (dim instanceof Dimension.Dp) {
                return LayoutProto.DimensionType.EXACT;
            } else if (dim instanceof Dimension.Wrap) {
                return LayoutProto.DimensionType.WRAP;
            } else if (dim instanceof Dimension.Fill) {
                return LayoutProto.DimensionType.FILL;
            } else if (dim instanceof Dimension.Expand) {
                return LayoutProto.DimensionType.EXPAND;
            } else {
                MultiTypeDispatcher.throwIllegalState("After resolution, no other type should be present");
                return null;
            }
        }
    }

    /**
     * Maps a vertical alignment code to the matching [LayoutProto.VerticalAlignment] value.
     */
    @NonNull
    public static LayoutProto.VerticalAlignment toVerticalAlignment(final int alignment) {
        // Only codes 0, 1 and 2 are mapped; any other code goes to Checks.fail.
        if (alignment == 0) {
            return LayoutProto.VerticalAlignment.TOP;
        } else if (alignment == 1) {
            return LayoutProto.VerticalAlignment.CENTER_VERTICALLY;
        } else if (alignment == 2) {
            return LayoutProto.VerticalAlignment.BOTTOM;
        } else {
            Checks.throwIllegalState(String.valueOf(alignment), "unknown vertical alignment ");
            return null;
        }
    }

    /**
     * Maps a horizontal alignment code to the matching [LayoutProto.HorizontalAlignment] value.
     */
    @NonNull
    public static LayoutProto.HorizontalAlignment toHorizontalAlignment(final int alignment) {
        // Only codes 0, 1 and 2 are mapped; any other code goes to Checks.fail.
        if (alignment == 0) {
            return LayoutProto.HorizontalAlignment.START;
        } else if (alignment == 1) {
            return LayoutProto.HorizontalAlignment.CENTER_HORIZONTALLY;
        } else if (alignment == 2) {
            return LayoutProto.HorizontalAlignment.END;
        } else {
            Checks.throwIllegalState(String.valueOf(alignment), "unknown horizontal alignment ");
            return null;
        }
    }

    /**
     * Returns true if this byte is not a UTF-8 continuation byte (`10xxxxxx`).
     */
    public static boolean isNonContinuationByte(final byte value) {
        // As signed bytes, the continuation range 0x80..0xBF is -128..-65, so > -65 is true for
        // every other byte. 0xBF (-65) gives false; 0xC0 (-64) and ASCII 0x41 give true.
        return value > -65;
    }

    public abstract Rect getCodec();

    public abstract int encodedLength(byte[] str, int length, int offset);

    public abstract int encodeToBytes(String str, byte[] bytes, int start, int utf8Length);

    public abstract String decodeToString(byte[] bytes, int byteCount, int offset);

    // -------------------------------------------------------------------------
    // Image loading
    public static void AsyncImageBlock(
            @Nullable Object link,
            androidx.compose.ui.Modifier modifier,
            @Nullable Function1 defaultFilterQuality,
            @Nullable Function1 contentDescription,
            @Nullable Alignment alignment,
            @NonNull Composer composer,
            int off,
            int len) {
        // When the 128 flag of len is set, the filter-quality callback is dropped and treated as
        // not given.
        if ((len & 128) != 0) {
            defaultFilterQuality = null;
        }

        final var imageSizeSpec = ContentScale.Companion.getFit();
        final var imageCallback = SingletonImageLoader.get(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));

        AsyncImageStateListener asyncImageStateListener;
        // A listener is built only when at least one callback remains; with neither, null is
        // passed on.
        if (defaultFilterQuality == null && contentDescription == null) {
            asyncImageStateListener = null;
        } else {
            asyncImageStateListener = new AsyncImageStateListener(defaultFilterQuality, contentDescription, (byte) 2);
        }

        final AsyncImageStateListener asyncImageStateListener2 = asyncImageStateListener;
        // AsyncImage compares models through LocalAsyncImageModelEqualityDelegate itself.
        AsyncImages.render(
                link,
                imageCallback,
                modifier,
                asyncImageStateListener2,
                alignment,
                imageSizeSpec,
                composer,
                // The hint bits are laid out for coil's inner composable; the public one gets no
                // stability hints and compares every argument.
                0
        );
    }

    // -------------------------------------------------------------------------
    // Color helpers
    public static int blendColor(int foreground, int background) {
        // Only the foreground alpha weights the mix and the background alpha is ignored, so the
        // result is always fully opaque. The & 0xFF drops sign extension from >> when alpha is
        // 0x80 or more.
        final var ratio = (float) (foreground >> 24 & 0xFF) / 255.0f;
        if (ratio == 1.0f)
            return foreground;

        final var bgR = background >> 16 & 0xFF;
        final var bgG = background >> 8 & 0xFF;
        final var bgB = background & 0xFF;
        final var fgR = foreground >> 16 & 0xFF;
        final var fgG = foreground >> 8 & 0xFF;
        final var fgB = foreground & 0xFF;

        // For example, foreground 0x80FFFFFF over 0xFF000000 gives ratio 128/255 and channels of
        // 128, so the result is 0xFF808080. The (int) cast truncates and does not round.
        final var r = (int) ((fgR - bgR) * ratio + bgR);
        final var g = (int) ((fgG - bgG) * ratio + bgG);
        final var b = (int) ((fgB - bgB) * ratio + bgB);

        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    // -------------------------------------------------------------------------
    // Glance / widget helpers
    @NonNull
    public static LayoutProto.LayoutNode convertElement(@NonNull final Context context, @NonNull final Emittable element) {

        final LayoutProto.LayoutType elementType;
        final LayoutProto.LayoutNode.Builder remoteNodeBuilder = LayoutProto.LayoutNode.newBuilder();
        if (element instanceof EmittableBox) {
            elementType = LayoutProto.LayoutType.BOX;
        } else if (element instanceof EmittableRow) {
            // A row or column whose modifier isRadioGroup accepts becomes its radio variant.
            elementType = RadioButtonKt.isSelectableGroup(((EmittableRow) element).getModifier())
                    ? LayoutProto.LayoutType.RADIO_ROW
                    : LayoutProto.LayoutType.ROW;
        } else if (element instanceof EmittableColumn) {
            elementType = RadioButtonKt.isSelectableGroup(((EmittableColumn) element).getModifier())
                    ? LayoutProto.LayoutType.RADIO_COLUMN
                    : LayoutProto.LayoutType.COLUMN;
        } else if (element instanceof EmittableText) {
            elementType = LayoutProto.LayoutType.TEXT;
        } else if (element instanceof EmittableSpacer) {
            elementType = LayoutProto.LayoutType.SPACER;
        } else if (element instanceof EmittableImage) {
            elementType = LayoutProto.LayoutType.IMAGE;
        } else if (element instanceof EmittableAndroidRemoteViews) {
            elementType = LayoutProto.LayoutType.REMOTE_VIEWS_ROOT;
        } else if (element instanceof EmittableSizeBox) {
            elementType = LayoutProto.LayoutType.SIZE_BOX;
        } else {
            // Element classes outside this chain are not converted, and nothing is built for them.
            io.sentry.m.k(element.getClass().getCanonicalName(), "Unknown element type ");
            return null;
        }

        // Every write through instance below follows a copyOnWrite() call on the builder. Keep
        // that pairing for any field added here.
        remoteNodeBuilder.setType(elementType);
        {
            // The fold keeps the last WidthModifier in the chain (see ConditionalFold). Without
            // one, the width defaults to Dimension.Wrap.
            final WidthModifier sizeModifier = (WidthModifier) element.getModifier().foldIn(null, ConditionalFold.SIZE_FOLD);
            final LayoutProto.DimensionType width = AppUtils.toSizeMode(sizeModifier != null ? sizeModifier.getWidth() : Dimension.Wrap.INSTANCE, context);
            remoteNodeBuilder.setWidth(width);
        }
        {
            // Height comes from the last HeightModifier in the chain and defaults to Dimension.Wrap
            // when there is none.
            final HeightModifier sizeModifier = (HeightModifier) element.getModifier().foldIn(null, ConditionalFold.SPACING_FOLD);
            final LayoutProto.DimensionType height = AppUtils.toSizeMode(sizeModifier != null ? sizeModifier.getHeight() : Dimension.Wrap.INSTANCE, context);
            remoteNodeBuilder.setHeight(height);
        }
        final boolean hasClickable = element.getModifier().any((Function1<androidx.glance.GlanceModifier.Element, Boolean>) e -> e instanceof androidx.glance.action.ActionModifier);
        remoteNodeBuilder.setHasAction(hasClickable);

        if (element.getModifier().any((Function1<androidx.glance.GlanceModifier.Element, Boolean>) e -> e instanceof androidx.glance.appwidget.AppWidgetBackgroundModifier)) {
            remoteNodeBuilder.setIdentity(LayoutProto.NodeIdentity.BACKGROUND_NODE);
        }

        if (element instanceof EmittableImage) {
            final LayoutProto.ContentScale contentScaleProto;
            final EmittableImage image = (EmittableImage) element;
            final int scale = GlanceCodes.scale(image);

            // A scale code other than 0, 1 or 2 goes to Checks.fail and no node is built.
            if (scale == 1)
                contentScaleProto = LayoutProto.ContentScale.FIT;
            else if (scale == 0)
                contentScaleProto = LayoutProto.ContentScale.CROP;
            else if (scale == 2)
                contentScaleProto = LayoutProto.ContentScale.FILL_BOUNDS;
            else {
                Checks.throwIllegalState(String.valueOf(scale), "Unknown content scale ");
                return null;
            }
            remoteNodeBuilder.setImageScale(contentScaleProto);
            final boolean noPlaceholder = !androidx.glance.ImageKt.isDecorative(image);
            remoteNodeBuilder.setHasImageDescription(noPlaceholder);
            final boolean hasSource = image.getColorFilterParams() != null;
            remoteNodeBuilder.setHasImageColorFilter(hasSource);
            final boolean hasTint = image.getAlpha() != null;
            remoteNodeBuilder.setHasImageAlpha(hasTint);

        } else if (element instanceof EmittableColumn) {
            final LayoutProto.HorizontalAlignment horizontal = AppUtils.toHorizontalAlignment(GlanceCodes.horizontal((EmittableColumn) element));
            remoteNodeBuilder.setHorizontalAlignment(horizontal);

        } else if (element instanceof EmittableRow) {
            final LayoutProto.VerticalAlignment vertical = AppUtils.toVerticalAlignment(GlanceCodes.vertical((EmittableRow) element));
            remoteNodeBuilder.setVerticalAlignment(vertical);

        } else if (element instanceof EmittableBox) {
            final EmittableBox box = (EmittableBox) element;
            // A box takes both its horizontal and vertical setting from its single alignment
            // value.
            final LayoutProto.HorizontalAlignment horizontal = AppUtils.toHorizontalAlignment(GlanceCodes.horizontal(box));
            remoteNodeBuilder.setHorizontalAlignment(horizontal);
            final LayoutProto.VerticalAlignment vertical = AppUtils.toVerticalAlignment(GlanceCodes.vertical(box));
            remoteNodeBuilder.setVerticalAlignment(vertical);
        }

        // Children are converted recursively in list order, so the node tree keeps the element
        // tree's shape and order. Nesting depth becomes recursion depth.
        if (element instanceof EmittableWithChildren) {
            final List<Emittable> children = ((EmittableWithChildren) element).getChildren();
            final ArrayList<LayoutProto.LayoutNode> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));

            for (final Emittable item : children) {
                destination.add(AppUtils.convertElement(context, item));
            }

            remoteNodeBuilder.addAllChildren(destination);
        }
        return remoteNodeBuilder.build();
    }

    /**
     * Converts dp to pixels.
     */
    public static float dpToPx(@NonNull final Context context, final float dps) {
        // Multiplies by the display density, so 16 dp at density 2.0 gives 32 px. The float result
        // is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dps,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Finds child view in the root view.
     */
    @Nullable
    public static View findChildViewById(@NonNull final View view, @IdRes final int id) {
        // Only the children and their subtrees are searched, with the first match in child order
        // winning. The view itself is never matched, and a non-ViewGroup always yields null.
        if (view instanceof ViewGroup) {
            final int childCount = ((ViewGroup) view).getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = ((ViewGroup) view).getChildAt(i).findViewById(id);
                if (child != null) {
                    return child;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Collects the classes found at [pointer] together with their properties. When a [parser] is given,
     * only classes and properties it knows are kept.
     */
    @NonNull
    public static ResultSets buildResultSets(@NonNull final NativePointer pointer,
                                             @Nullable final SchemaLookup parser) {
        final ArrayList classRefs = io.github.xilinjia.krdb.internal.interop.b.f(pointer);
        final ArrayList acc = new ArrayList<>();

        for (final NativeClassRef classRef : (ArrayList<NativeClassRef>) classRefs) {
            final long classKey = classRef.key;
            final NativeClassData classData = io.github.xilinjia.krdb.internal.interop.b.e(classKey, pointer);
            RealmClassImpl realmClassImpl = null;
            final ClassSchemaEntry classSchema = (parser != null) ? parser.find(classData.name) : null;

            // Without a parser, every class and property is kept. With a parser, a class needs a
            // schema with a classAccessor, and each property needs a schema entry with an
            // accessor.
            if (parser == null || (classSchema != null && classSchema.classAccessor != null)) {
                // The count includes computed properties, so they are listed alongside stored
                // ones.
                final Iterable nativePropertyRefs = io.github.xilinjia.krdb.internal.interop.b.g(
                        pointer, classKey, classData.propertyCount + classData.computedPropertyCount);
                final ArrayList propertyRefs = new ArrayList<>();
                for (final Object ref : nativePropertyRefs) {
                    final NativePropertyRef propertyRef = (NativePropertyRef) ref;
                    if (parser != null) {
                        if (classSchema == null)
                            continue;
                        final PropertySchema propertySchema = classSchema.properties.get(propertyRef.name);
                        if (propertySchema == null || propertySchema.accessor == null)
                            continue;
                    }
                    propertyRefs.add(ref);
                }

                realmClassImpl = new RealmClassImpl(classData, propertyRefs);
            }
            // realmClassImpl stays null for a class filtered out above. Such classes are left out,
            // and the rest keep their order.
            if (realmClassImpl != null) {
                acc.add(realmClassImpl);
            }
        }
        return new ResultSets(acc);
    }

    // -------------------------------------------------------------------------
    // Reflection helpers
    /** Returns constructor parameters including the enclosing instance argument for inner classes. */
    @NonNull
    public static Type[] getConstructorParameterTypesWithOuter(@NonNull final Constructor constructor) {
        final Class<?> declaringClass = constructor.getDeclaringClass();
        Class<?> enclosingOrNull = declaringClass.getDeclaringClass();
        if (enclosingOrNull == null || Modifier.isStatic(declaringClass.getModifiers())) {
            enclosingOrNull = null;
        }
        // For an inner (non-static nested) class, the enclosing class becomes the first type:
        // Outer.Inner(String) gives [Outer, String]. Top-level and static nested classes get the
        // generic types unchanged.
        if (enclosingOrNull != null) {
            final SpreadBuilder builder = new SpreadBuilder(2);
            builder.add(enclosingOrNull);
            builder.addSpread(getConstructorGenericParameterTypes(constructor));
            return (Type[]) builder.toArray(new Type[builder.size()]);
        } else {
            return getConstructorGenericParameterTypes(constructor);
        }
    }

    /**
     * Returns the generic parameter types of the constructor. For inner classes whose generic
     * signature includes the enclosing instance, that leading type is dropped.
     */
    @NonNull
    public static Type[] getConstructorGenericParameterTypes(@NonNull final Constructor constructor) {
        final Type[] genericParameterTypes = constructor.getGenericParameterTypes();
        final Class<?>[] parameterTypes = constructor.getParameterTypes();
        // Equal lengths mean the generic signature also lists the enclosing instance of an inner class
        if (genericParameterTypes.length == parameterTypes.length) {
            final Class<?> declaringClass = constructor.getDeclaringClass();
            if (!Modifier.isStatic(declaringClass.getModifiers()) && declaringClass.getDeclaringClass() != null) {

                // Dropping the first type keeps the enclosing instance out of the result. For
                // Outer.Inner(String) without a generic signature, both arrays are [Outer, String]
                // and [String] is returned.
                final List remaining = ArraysKt.drop(genericParameterTypes, 1);
                return (Type[]) remaining.toArray(new Type[0]);
            } else {
                return genericParameterTypes;
            }
        } else {
            return genericParameterTypes;
        }
    }

    // -------------------------------------------------------------------------
    // Coroutine helpers
    /**
     * Gets the [FrameClock] from the given context; reports an error if none is present.
     */
    @NonNull
    public static MonotonicFrameClock getMonotonicFrameClock(@NonNull final CoroutineContext context) {
        final MonotonicFrameClock frameClock = context.get(MonotonicFrameClock.Key);
        if (frameClock != null) {
            return frameClock;
        } else {
            MultiTypeDispatcher.throwIllegalState("A MonotonicFrameClock is not available in this CoroutineContext."
                    + " Callers should supply an appropriate MonotonicFrameClock using withContext.");
            return null;
        }
    }

    // -------------------------------------------------------------------------
    // Utility helpers
    public static void requireNonNull(@Nullable final Object value, @NonNull final String lazyMessage) {
        if (value != null)
            return;
        io.sentry.m.l(lazyMessage);
    }

    // -------------------------------------------------------------------------
    // Name helpers
    /**
     * Returns the alternative names of a property name. A name starting with "get" or "is" yields the
     * name without that prefix; a name starting with "set" yields the names with the prefix removed and
     * with it replaced by "is"; any other name yields its registered grouped names.
     *
     * @param property The original property name.
     * @return List of the alternative names.
     */
    public static List getPropertyAliases(Name property) {
        final String strValue;

        strValue = property.asString();

        if (StringsKt.startsWith(strValue, "get", false)
                || StringsKt.startsWith(strValue, "is", false)) {
            final Name ref1 = property;
            final Name ref2 = property;
            // Mask 12 sets both flags: 4 removes the prefix and lowers leading capitals, and 8
            // discards any replacement prefix. "is" is tried only when "get" gives null. A null
            // from both gives an empty list.
            Name changedPrefix = AppUtils.changePropertyPrefix(ref1, "get", null, 12);
            if (changedPrefix == null) {
                changedPrefix = AppUtils.changePropertyPrefix(ref2, "is", null, 8);
            }
            return CollectionsKt.listOfNotNull(changedPrefix);
        }
        if (StringsKt.startsWith(strValue, "set", false)) {
            final Name ref3 = property;
            final Name ref4 = property;
            // A setter name yields at most two names: one with the prefix removed, and one with the
            // prefix replaced by "is".
            return ArraysKt.filterNotNull(new Name[]{
                    AppUtils.changePropertyPrefix(ref3, "set", null, 4),
                    AppUtils.changePropertyPrefix(ref4, "set", "is", 4)
            });
        }

        final List parts = BuiltinSpecialProperties.INSTANCE.getPropertyNameCandidatesBySpecialGetterName(property);
        // Other names fall back to their grouped names, or to CollectionsHolder.INSTANCE when none
        // are registered.
        return parts != null ? parts : CollectionsKt.emptyList();
    }

    /**
     * Returns the value as a segment; reports an error if it is the closed marker.
     */
    @NonNull
    public static Segment unboxSegment(final Object value) {
        // The only Symbol a segment slot holds is the list's closed marker.
        if (!(value instanceof Symbol)) {
            return (Segment) value;
        } else {
            MultiTypeDispatcher.throwIllegalState("Does not contain segment");
            return null;
        }
    }

    // -------------------------------------------------------------------------
    // App-specific
    /**
     * Converts a view to a custom snackbar.
     *
     * @param view    the view to use as a parent.
     * @param message the message to display in the snackbar.
     * @return a custom snackbar.
     */
    @NonNull
    public static Snackbar makeSnackbar(@NonNull final View view, @Nullable final String message) {
        ViewGroup parent = null;
        View currentView = view;
        // Walk up to a CoordinatorLayout or the content frame, remembering the last FrameLayout seen
        while (currentView != null) {
            if (currentView instanceof CoordinatorLayout) {
                parent = (ViewGroup) currentView;
                break;
            }
            if (currentView instanceof FrameLayout) {
                if (currentView.getId() == android.R.id.content) {
                    parent = (ViewGroup) currentView;
                    break;
                } else {
                    parent = (ViewGroup) currentView;
                }
            }
            final ViewParent viewParent = currentView.getParent();
            currentView = viewParent instanceof View ? (View) viewParent : null;
        }

        // parent is null only when the whole chain up from view holds neither a CoordinatorLayout
        // nor a FrameLayout.
        if (parent != null) {
            // Snackbar.make picks the mtrl or design content layout from the theme and inflates
            // it into parent.
            final var snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_INDEFINITE);
            final var snackbarView = (ViewGroup) snackbar.getView();

            // Set the message
            ((SnackbarContentLayout) snackbarView.getChildAt(0)).getMessageView().setText(message);
            snackbar.setDuration(-1);


            final var colorHelper = new ColorHelper(view.getContext());

            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);

            // Calling the ColorHelper with the context and passing the input color and alpha percentage
            final var alphaColor = colorHelper.withAlphaValue(
                    view.getContext().getColor(R.color.black),
                    50F);

            snackbarView.setBackgroundTintList(ColorStateList.valueOf(alphaColor));

            return snackbar;
        } else {
            MultiTypeDispatcher.throwIllegalArgument("No suitable parent found from the given view. Please provide a valid view.");
            return null;
        }
    }

    /**
     * Hides the software keyboard.
     */
    public static void hideKeyboard(@NonNull final Activity activity) {
        final var inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getWindow().getDecorView().getRootView().getWindowToken(),
                    0);
        }
    }

    // -------------------------------------------------------------------------
    // Bit helpers
    public static final int extractBits(final int value, final int shift) {
        // Shift binds before &, so this is (value >> shift) & 31, a 5-bit field. For example,
        // value 0x3E0 with shift 5 gives 31. The mask also removes sign bits brought in by >>.
        return value >> shift & 31;
    }

    /**
     * Inserts the given [element1] and [element2] at the given [index] into a copy of the array.
     *
     * @param index index at which the elements will be inserted.
     * @param element1 element to be inserted.
     * @param element2 element to be inserted.
     * @return A new array with the elements inserted at the given index.
     */
    @NonNull
    public static Object[] insertPair(@NonNull final Object[] array,
                                      final int index,
                                      final Object element1,
                                      final Object element2) {
        // index must be within 0..array.length. Elements before index stay in place and the rest
        // move up by two, so [a, b, c] with index 1 gives [a, x, y, b, c].
        final int count = array.length + 2;
        final Object[] result = new Object[count];

        ArraysKt.copyInto(array, result, 0, 0, index);
        ArraysKt.copyInto(array, result, index + 2, index, array.length);
        result[index] = element1;
        result[index + 1] = element2;
        return result;
    }

    /**
     * Returns whether the value is the [LockFreeList.CLOSED_MARKER].
     */
    public static final boolean isEmptySentinel(final Object value) {
        return value == LockFreeList.CLOSED_MARKER;
    }

    // -------------------------------------------------------------------------
    // Glance / widget keys
    public static final String getAppWidgetLayoutKey(final int layoutId) {
        return "appWidgetLayout-" + layoutId;
    }

    /**
     * Returns this color with its alpha replaced by [alpha], given as a fraction from 0 to 1.
     */
    public static int withAlpha(final int color, final float alpha) {
        // Alpha is expected in 0..1, and the fraction is truncated, not rounded. 0.5 gives 127
        // (0x7F), so 0xFF336699 becomes 0x7F336699.
        final var alphaValue = (int) (alpha * 255.0f);
        // 16777215 is 0xFFFFFF, which keeps only the RGB bytes.
        final var baseColor = color & 16777215;

        return alphaValue << 24 | baseColor;
    }

    /**
     * Returns the first child node whose kind set contains [mask], or null when a node with
     * kind bit 2 comes first or no child carries the mask.
     */
    @Nullable
    public static androidx.compose.ui.Modifier.Node findNodeWithFlag(@NonNull final DelegatableNode node, final int mask) {
        final var start = node.getNode().getChild$ui_release();
        // aggregateChildMask skips the walk entirely when no node below the head carries mask.
        if (start == null || (start.getAggregateChildKindSet$ui_release() & mask) == 0) {
            return null;
        }

        androidx.compose.ui.Modifier.Node child = start;
        while (child != null) {
            final int kindSet = child.getKindSet$ui_release();
            // The 2 check runs before the mask check, so a node carrying both still ends the
            // search with null.
            if ((kindSet & 2) != 0) {
                return null;
            }
            if ((kindSet & mask) != 0) {
                return child;
            }
            child = child.getChild$ui_release();
        }
        return null;
    }

    /**
     * Derives another name from a name starting with [getterPrefix]: with [setterPrefix] the prefix is
     * replaced by it; otherwise, if bit 4 of [mask] is set, the prefix is removed and the leading
     * capitals are lowered, else the name is returned as is.
     */
    public static Name changePropertyPrefix(
            Name name, String getterPrefix, String setterPrefix,
            int mask) {

        boolean capitalizePropName;
        String prefixRemovedPropName;

        // Flag 4 selects prefix removal, and flag 8 discards setterPrefix even when one is given.
        if ((mask & 4) != 0) {
            capitalizePropName = true;
        } else {
            capitalizePropName = false;
        }

        if ((mask & 8) != 0) {
            setterPrefix = null;
        }

        // A special name never yields a derived name.
        if (!name.isSpecial()) {
            String canonicalForm = name.getIdentifier();
            boolean isMatchedPrefix = StringsKt.startsWith(canonicalForm, getterPrefix, false);

            // The name must start with the prefix and continue past it.
            if (
                    !isMatchedPrefix || canonicalForm.length() == getterPrefix.length())
                return null;

            // The character after the prefix must not be a lowercase letter.
            char propNameFirstLetter = canonicalForm.charAt(getterPrefix.length());
            // '{' follows 'z', so a lowercase ASCII letter right after the prefix rejects the
            // name. "getter" yields null while "getX" passes; digits and other characters pass.
            if ('a' <= propNameFirstLetter && propNameFirstLetter < '{')
                return null;

            // With a replacement prefix, swap the matched prefix for it.
            if (setterPrefix != null)
                return Name.identifier(setterPrefix.concat(
                        StringsKt.removePrefix(canonicalForm, getterPrefix)));
            else if (!capitalizePropName)
                return name;

            // Otherwise remove the prefix and lower the leading capitals.
            prefixRemovedPropName = StringsKt.removePrefix(canonicalForm, getterPrefix);

            // When position 0 fails isValidAt, the name after the prefix is kept unchanged.
            if (prefixRemovedPropName.length() != 0 &&
                    Character.isUpperCase(prefixRemovedPropName.charAt(0))) {
                if (prefixRemovedPropName.length() != 1
                        && Character.isUpperCase(prefixRemovedPropName.charAt(1))) {

                    Iterator indexIterator = new IntRange(0, prefixRemovedPropName.length() - 1).iterator();
                    Integer nextCandidate = null;

                    while (indexIterator.hasNext()) {
                        Object candidate = indexIterator.next();

                        if (Character.isUpperCase(prefixRemovedPropName.charAt(((Number) candidate).intValue())))
                            continue;

                        nextCandidate = (Integer) candidate;
                        break;
                    }

                    // Positions 0 and 1 already passed isValidAt, so nextCandidate is at least 2
                    // and the lowered part is never empty. A failure at position 3 lowers
                    // positions 0..1 and keeps position 2 onward unchanged.
                    if (nextCandidate != null) {
                        int isMatched = nextCandidate - 1;
                        String sub = prefixRemovedPropName.substring(0, isMatched);
                        sub = CapitalizeDecapitalizeKt.toLowerCaseAsciiOnly(sub).concat(
                                prefixRemovedPropName.substring(isMatched));
                        prefixRemovedPropName = sub;
                    } else
                        prefixRemovedPropName = CapitalizeDecapitalizeKt.toLowerCaseAsciiOnly(prefixRemovedPropName);
                } else if (prefixRemovedPropName.length() != 0) {
                    char propFirstLetter = prefixRemovedPropName.charAt(0);
                    // '[' follows 'Z', so only an ASCII capital is lowered here.
                    if ('A' <= propFirstLetter && propFirstLetter < '[') {
                        prefixRemovedPropName = Character.toLowerCase(propFirstLetter) + prefixRemovedPropName.substring(1);
                    }
                }
            }

            // The derived name must still pass Name.isValid; otherwise null is returned.
            if (Name.isValidIdentifier(prefixRemovedPropName)) {
                return Name.identifier(prefixRemovedPropName);
            }
        }
        return null;
    }

    /**
     * Removes the two elements starting at [index] from a copy of [array].
     *
     * @param index index of the first element to be removed.
     * @return A new array without the two elements.
     */
    @NonNull
    public static Object[] removePair(final int index, @NonNull final Object[] array) {
        // At least two elements are needed, since a shorter array throws
        // NegativeArraySizeException here. index + 1 must be in bounds. [a, b, c, d] with index 1
        // gives [a, d].
        final Object[] result = new Object[array.length - 2];
        ArraysKt.copyInto(array, result, 0, 0, index);
        ArraysKt.copyInto(array, result, index, index + 2, array.length);
        return result;
    }

    /**
     * Removes the element at [index] from a copy of [array].
     *
     * @param index index to be removed.
     * @return A new array with the given index removed.
     */
    @NonNull
    public static Object[] removeElement(final int index, @NonNull final Object[] array) {
        // An empty array throws NegativeArraySizeException here. [a, b, c] with index 1 gives [a,
        // c].
        final Object[] result = new Object[array.length - 1];
        ArraysKt.copyInto(array, result, 0, 0, index);
        ArraysKt.copyInto(array, result, index, index + 1, array.length);
        return result;
    }
}
