package unnamed;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.metrics.LogSessionId;
import android.os.Build;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.ThemeUtils;
import androidx.core.graphics.ColorUtils;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import io.sydarix.strong.R;
import io.sydarix.strong.common.keyboard.StrongKeyboard;
import io.sydarix.strong.views.ctl.CollapsingToolbarLayout;

import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.SpecialJvmAnnotations;
import kotlin.reflect.jvm.internal.impl.builtins.UnsignedTypes;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationLoader;
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationLoaderKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants;
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinarySourceElement;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoBufUtilKt;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ByteValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.LongValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ShortValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.UByteValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.UIntValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ULongValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.UShortValue;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationDeserializer;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer;
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.common.util.Clock;
import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.transformer.AssetLoader;
import androidx.media3.transformer.Codec;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.ExoPlayerAssetLoader;
import androidx.media3.transformer.ImageAssetLoader;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import me.relex.circleindicator.CircleIndicator3;
import okhttp3.HttpUrl;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Implements three interfaces from this package together with Compose's ScrollableState and
 * media3's AssetLoader.Factory; each method only works on a holder of the matching kind, as the
 * slot notes on the constructors show.
 */
public final class ComponentHolder2 implements ParameterListProvider, ListResolver, AnnotationReader, androidx.compose.foundation.gestures.ScrollableState, AssetLoader.Factory {
    /** Which field of a property annotations are read from. */
    public enum TargetKind { PROPERTY, BACKING_FIELD, DELEGATE_FIELD }

    // State sets of the tint lists (the served ThemeUtils keeps its own package-private).
    private static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    private static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    private static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    /**
     * Matches every state, so it must come last in a ColorStateList: the list returns the color of
     * the first spec that matches, and any spec placed after this one would never be chosen.
     */
    private static final int[] EMPTY_STATE_SET = new int[0];

    // Selects which role this holder plays; the meaning of the slots below depends on it.
    public byte kind;
    /**
     * Slot types depend on kind; for example primary is the Gson for kind 15, the Retrofit for
     * kind 19, the KotlinClassFinder for kind 7 and the application Context for kind 11, and a
     * slot can be rewritten later by createAssetLoader, buildSnapshot or loadDatabase.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;
    public Object quinary;
    public Object senary;

    /**
     * Kind 3 view set. The slot order does not follow the parameter order: the root layout goes to
     * secondary and the collapsing toolbar to primary, so read slots by these assignments rather
     * than by position.
     */
    public ComponentHolder2(CoordinatorLayout rootView, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, FloatingActionButton fab, FloatingActionButton fabScrollToEnd, Toolbar toolbar) {
        kind = 3;
        this.secondary = rootView;
        this.senary = appBarLayout;
        this.primary = collapsingToolbarLayout;
        this.tertiary = fab;
        this.quaternary = fabScrollToEnd;
        this.quinary = toolbar;
    }

    /**
     * Kind 14 export dependencies used by writeCsvArchive and writeZipArchive: primary the cache
     * directory, secondary the string formatter, tertiary the user repository, quaternary the
     * workout repository, quinary the measurement repository, and senary the object
     * writeCsvArchive reads preferences from.
     */
    public ComponentHolder2(File cacheDir, StringResources formatter, UserRepository userRepository, WorkoutRepository workoutRepository, ExerciseMeasurementRepository exerciseMeasurementRepository, ComponentFactory2 importExportTelemetry) {
        this.kind = 14;
        this.primary = cacheDir;
        this.secondary = formatter;
        this.tertiary = userRepository;
        this.quaternary = workoutRepository;
        this.quinary = exerciseMeasurementRepository;
        this.senary = importExportTelemetry;
    }

    public ComponentHolder2(Context context, Codec.DecoderFactory formatter, LogSessionId logSessionId) {
        this.kind = 11;
        // Keeps the application context rather than the one passed in, so a longer-lived holder
        // does not keep a shorter-lived context such as an Activity reachable.
        this.primary = context.getApplicationContext();
        this.secondary = formatter;
        this.quaternary = logSessionId;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoded images are requested in the sRGB color space; these options are handed to the
        // bitmap loader below.
        options.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
        DataSourceBitmapLoader.Builder metaBuilder = new DataSourceBitmapLoader.Builder(context);
        metaBuilder.setMaximumOutputDimension(-1);
        // A single-thread executor means bitmap decodes for image items run one at a time, off the
        // caller's thread.
        metaBuilder.setExecutorService(SharedHelpers.listeningDecorator(Executors.newSingleThreadExecutor()));
        metaBuilder.setBitmapFactoryOptions(options);
        // This call follows the earlier -1 and the builder keeps the last value set, so decoded
        // bitmaps are limited to 4096 pixels in each dimension.
        metaBuilder.setMaximumOutputDimension(4096);
        // The finished loader goes to tertiary; quinary and senary stay null until
        // createAssetLoader first needs the image or the ExoPlayer factory.
        this.tertiary = metaBuilder.build();
    }

    /**
     * Stores every argument as given with no checks; the caller picks the kind and must place
     * values in the slots its methods will cast, for example the event fields that build reads.
     */
    public ComponentHolder2(Object primary, Object secondary, Object tertiary, Object quaternary, Object quinary, Object senary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
    }

    public ComponentHolder2(String primaryName, String secondaryName, Set set) {
        this.kind = 9;
        Set emptySet;
        // A null set is treated as empty. Otherwise primary is an unmodifiable view, so later
        // changes the caller makes to its own set still show through primary.
        if (set == null) {
            emptySet = Collections.EMPTY_SET;
        } else {
            emptySet = Collections.unmodifiableSet(set);
        }
        this.primary = emptySet;
        Map emptyMap = Collections.EMPTY_MAP;
        this.tertiary = primaryName;
        this.quaternary = secondaryName;
        this.quinary = com.google.android.gms.signin.SignInOptions.zaa;
        // secondary, by contrast, is built from a copy, so it keeps only the elements present at
        // construction time.
        HashSet hashSet = new HashSet<>(emptySet);
        // The map is the shared empty map, so this iterator has no next element and the loop body
        // is skipped; secondary ends up with the same elements as primary.
        Iterator it = emptyMap.values().iterator();
        if (it.hasNext()) {
            it.next();
            throw null;
        }
        this.secondary = Collections.unmodifiableSet(hashSet);
    }

    public ComponentHolder2(ModuleDescriptor classRegistry, NotFoundClasses notFoundClasses, StorageManager storageManager, KotlinClassFinder classFinder) {
        this.kind = 7;
        this.kind = 7;
        this.primary = classFinder;
        // The member annotations and constants of a class are read by the served loader.
        // The served loader keeps its per-class container of member annotations and constants
        // protected, and no member visitor is written here.
        this.secondary = storageManager.createMemoizedFunction(binaryClass -> {
            throw new UnsupportedOperationException("member annotations of " + binaryClass);
        });
        // tertiary and quaternary are read by newConstructor to resolve annotation classes;
        // quinary deserializes the type and type-parameter annotations stored in protobuf
        // extensions.
        this.tertiary = classRegistry;
        this.quaternary = notFoundClasses;
        this.quinary = new AnnotationDeserializer(classRegistry, notFoundClasses);
        // senary is the metadata version handed to every class lookup made through the finder in
        // primary.
        this.senary = MetadataVersion.INSTANCE;
    }

    /**
     * Kind 15 holds the JSON serializer: primary is the served Gson the builder makes.
     */
    public ComponentHolder2(GsonBuilder builder) {
        this.kind = 15;
        this.primary = builder.create();
    }

    public ComponentHolder2(Timeline.Period period) {
        this.kind = 10;
        // Kind 10 snapshot state: primary is a scratch Period, secondary the queue of period ids,
        // tertiary the period-to-timeline map that buildSnapshot replaces, and quaternary, quinary
        // and senary single period ids that buildSnapshot reads; those three start null.
        this.primary = period;
        this.secondary = ImmutableList.of();
        this.tertiary = ImmutableMap.of();
    }

    public ComponentHolder2(kotlin.jvm.functions.Function1 cameraScannerAdapter) {
        this.kind = 12;
        this.primary = cameraScannerAdapter;
        // The scroll scope's scrollBy forwards to dispatchRawDelta, so a block run by scroll ends
        // up calling the callback in primary.
        this.secondary = (androidx.compose.foundation.gestures.ScrollScope) this::dispatchRawDelta;
        this.tertiary = new androidx.compose.foundation.MutatorMutex();
        // quaternary is the in-progress flag that scroll sets and isScrollInProgress reads;
        // structural equality means writing an equal value does not notify readers. quinary and
        // senary are two more such flags, false at first.
        this.quaternary = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.quinary = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.senary = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public ComponentHolder2(LinearLayout linearLayout, TextView tv1, Button prev, NumberPicker picker, Button next, TextView tv2) {
        // Kind 13 picker row: the previous button goes to quaternary and the picker to tertiary,
        // swapped against the parameter order.
        this.kind = 13;
        this.primary = linearLayout;
        this.secondary = tv1;
        this.quaternary = prev;
        this.tertiary = picker;
        this.quinary = next;
        this.senary = tv2;
    }

    public ComponentHolder2(CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, MaterialButton cancel, MaterialButton discardButton, MaterialButton saveButton, StrongKeyboard custom_keyboard, TextView progress) {
        // Kind 23: the discard button is primary and the cancel button tertiary; the root layout
        // passed first is not stored in any slot.
        this.kind = 23;
        this.secondary = recyclerView;
        this.tertiary = cancel;
        this.primary = discardButton;
        this.quaternary = saveButton;
        this.quinary = custom_keyboard;
        this.senary = progress;
    }

    public ComponentHolder2(LinearLayout linearLayout, MaterialButton viewNotificationBtn, MaterialButton discardChangesBtn, TextView notificationText, LinearLayout successIcon, LinearLayout errorIcon, FrameLayout listContainer, MaterialButton bottomButton, Toolbar toolbar) {
        // Kind 2: primary holds the notification text, tertiary the view-notification button,
        // secondary and quaternary the success and error icons, quinary the list container and
        // senary the bottom button; the remaining arguments are not stored.
        this.kind = 2;
        this.tertiary = viewNotificationBtn;
        this.primary = notificationText;
        this.secondary = successIcon;
        this.quaternary = errorIcon;
        this.quinary = listContainer;
        this.senary = bottomButton;
    }

    public ComponentHolder2(LinearLayout rootView, MaterialButton actionButton, ActionMenuView menuView, TextView titleView, ViewPager2 pager, CircleIndicator3 indicator) {
        // Kind 20: the menu view is secondary and the action button tertiary, the reverse of their
        // parameter order.
        this.kind = 20;
        this.primary = rootView;
        this.tertiary = actionButton;
        this.secondary = menuView;
        this.quaternary = titleView;
        this.quinary = pager;
        this.senary = indicator;
    }

    public ComponentHolder2(ViewGroup rootView, ViewGroup contentGroup, View firstView, View secondView, TextView textView, ViewGroup lowerGroup, ViewGroup outerGroup, byte kind) {
        // The kind comes from the caller; inflateBinding passes 8. The root view is not stored, so
        // primary starts with the content group.
        this.kind = kind;
        this.primary = contentGroup;
        this.secondary = firstView;
        this.tertiary = secondView;
        this.quaternary = textView;
        this.quinary = lowerGroup;
        this.senary = outerGroup;
    }

    /**
     * Kind 19 is the served HTTP client adapter: primary holds the retrofit2.Retrofit built from
     * the parts; converter and call adapter factories are scanned in list order.
     */
    public ComponentHolder2(okhttp3.Call.Factory callFactory, HttpUrl baseUrl, List converterFactories, List callAdapterFactories, Executor callbackExecutor) {
        this.kind = 19;
        // Retrofit's builder needs the base URL before build. Factories are appended in list
        // order, and build places Retrofit's built-in converters before them and its default call
        // adapters after them, so earlier list entries win a lookup.
        Retrofit.Builder builder = new Retrofit.Builder().callFactory(callFactory).baseUrl(baseUrl);
        // Each element must be a Converter.Factory, else the cast throws ClassCastException; the
        // same holds for the call adapter factories below.
        for (Object factory : converterFactories) {
            builder.addConverterFactory((Converter.Factory) factory);
        }
        for (Object factory : callAdapterFactories) {
            builder.addCallAdapterFactory((CallAdapter.Factory) factory);
        }
        // With no executor given, Retrofit falls back to its platform default for delivering
        // callbacks.
        if (callbackExecutor != null) {
            builder.callbackExecutor(callbackExecutor);
        }
        this.primary = builder.build();
    }

    public ComponentHolder2(byte kind) {
        this.kind = kind;
        // Kind 5 prepares loadDatabase: primary is an AtomicBoolean set to false, secondary a
        // latch with one count that loadDatabase releases, senary the asset name openDatabase
        // opens. Kind 6 stores nothing. Every other kind, not only a tint kind, gets the tint
        // tables below.
        switch (kind) {
            case 5:
                this.primary = new AtomicBoolean(false);
                this.secondary = new CountDownLatch(1);
                this.senary = "PublicSuffixDatabase.list";
                return;
            case 6:
                return;
            default:
                // Drawable id tables for resolveColorStateList, which consults secondary, quinary
                // and senary: controls tinted with colorControlNormal, with the default tint, and
                // with the checkable button tint.
                this.primary = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
                this.secondary = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
                this.tertiary = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
                this.quaternary = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
                this.quinary = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
                this.senary = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
                return;
        }
    }

    /**
     * Decodes a default-argument mask into getListFor's flags: isField is true unless bit 4 is
     * set, searchCompanion is always false, bit 16 replaces isConst with null and bit 32 forces
     * isMovedField to false. Mask 60 (4+8+16+32) gives isField false, isConst null and
     * isMovedField false whatever was passed; mask 8 gives isField true and keeps the caller's
     * isConst and isMovedField.
     */
    public static List listForBackingField$default(ComponentHolder2 componentHolder2, ProtoContainer stateStack, MemberSignature nameKey, Boolean isConst, boolean isMovedField, int mask) {
        return componentHolder2.getListFor(stateStack, nameKey, (mask & 4) == 0, false, (mask & 16) != 0 ? null : isConst, (mask & 32) != 0 ? false : isMovedField);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so any Throwable, checked or not, is thrown without a
        // throws clause; the RuntimeException return type lets callers write throw rethrow(t) so
        // the compiler sees that path end.
        throw (T) thrown;
    }

    @Override
    public List loadAnnotations(ProtoContainer.Class annotatedTarget) {
        // Only classes whose metadata flags carry HAS_ANNOTATIONS are read; the rest return the
        // shared empty list without touching the binary class.
        int flags = annotatedTarget.getClassProto().getFlags();
        if (!Flags.HAS_ANNOTATIONS.get(flags)) {
            return CollectionsKt.emptyList();
        }
        SourceElement source = annotatedTarget.getSource();
        KotlinJvmBinarySourceElement binarySource = null;
        if (source instanceof KotlinJvmBinarySourceElement) {
            binarySource = (KotlinJvmBinarySourceElement) source;
        }
        // The binary class comes only from a source element of the Kotlin binary kind; any other
        // source leaves it null.
        KotlinJvmBinaryClass descriptor = binarySource != null ? binarySource.getBinaryClass() : null;
        if (descriptor != null) {
            // Annotations found by the visitor are appended here; the list starts with room for
            // one.
            ArrayList arrayList = new ArrayList<>(1);
            // The served class walks its declared annotations and their arguments (the argument
            // walk is private there). Excluded annotation classes give no binding, so their
            // arguments are not loaded.
            descriptor.loadClassAnnotations(new KotlinJvmBinaryClass.AnnotationVisitor() {
                public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId, SourceElement annotationSource) {
                    // The source is cast to ReflectAnnotationSource, so the class reader must
                    // supply that type.
                    return newConstructorIfAllowed(classId, (ReflectAnnotationSource) annotationSource, arrayList);
                }

                public void visitEnd() {
                }
            }, null);
            return arrayList;
        }
        // Without a binary class the class id is reported through throwIllegalState; null is
        // returned only if that call returns.
        MultiTypeDispatcher.throwIllegalState("Class for loading annotations is not found: ".concat(annotatedTarget.getClassId().asString()));
        return null;
    }

    @Override
    public List listForValueArgs(ProtoContainer stateStack, MessageLite annotated, int callableKind, int index, ProtoBuf.ValueParameter valueArg) {
        // callableKind is taken as 1-based, see resolveName; zero is rejected with a
        // NullPointerException before any lookup.
        if (callableKind == 0) {
            throw null;
        }
        int flags = valueArg.getFlags();
        // The lookup is wrapped so it only runs when the parameter's flags say it has annotations.
        Function0 listSupplier = () -> listForReference(stateStack, annotated, callableKind, index);
        return !Flags.HAS_ANNOTATIONS.get(flags).booleanValue() ? CollectionsKt.emptyList() : (List) listSupplier.invoke();
    }

    @Override
    public List listForParameters(ProtoContainer stateStack, MessageLite annotated, int callableKind) {
        if (callableKind == 0) {
            throw null;
        }
        // The parameter index passed is the number of context receivers: a function with two
        // context receivers looks up parameter index 2, and any message that is neither a function
        // nor a property uses index 0.
        return listForReference(stateStack, annotated, callableKind, annotated instanceof ProtoBuf.Function ? ((ProtoBuf.Function) annotated).getContextReceiverTypeCount() : annotated instanceof ProtoBuf.Property ? ((ProtoBuf.Property) annotated).getContextReceiverTypeCount() : 0);
    }

    @Override
    public List listForTypeAlias(ProtoContainer stateStack, ProtoBuf.TypeAlias typeAliasNode) {
        // The alias's key is built like a field, from its name and the enclosing class's internal
        // name; the cast means the container must be a class, otherwise a ClassCastException is
        // thrown.
        String typeAliasName = stateStack.getNameResolver().getString(typeAliasNode.getName());
        String className = JvmClassName.internalNameByClassId(((ProtoContainer.Class) stateStack).getClassId());
        // Mask 60 makes this a non-field lookup with isConst null and isMovedField false.
        return listForBackingField$default(this, stateStack, MemberSignature.Companion.fromFieldNameAndDesc(typeAliasName, className), null, false, 60);
    }

    @Override
    public List listForTypeAnnotation(ProtoContainer stateStack, MessageLite annotated, int callableKind) {
        if (callableKind == 0) {
            throw null;
        }
        int flags;
        if (annotated instanceof ProtoBuf.Constructor) {
            flags = ((ProtoBuf.Constructor) annotated).getFlags();
        } else if (annotated instanceof ProtoBuf.Function) {
            flags = ((ProtoBuf.Function) annotated).getFlags();
        } else if (annotated instanceof ProtoBuf.Property) {
            ProtoBuf.Property propertyNode = (ProtoBuf.Property) annotated;
            // Accessor flags: callableKind 3 gives mode 2 and the getter flags, callableKind 4
            // gives mode 3 and the setter flags, any other value the property flags.
            int mode = callableKind - 1;
            // Accessor-specific flags are used only when the accessor flags are present.
            flags = mode != 2
                    ? mode != 3 ? propertyNode.getFlags() : propertyNode.hasSetterFlags() ? propertyNode.getSetterFlags() : propertyNode.getFlags()
                    : propertyNode.hasGetterFlags() ? propertyNode.getGetterFlags() : propertyNode.getFlags();
        } else {
            // Messages other than constructors, functions and properties have no flags here, so
            // they fall through to the empty list.
            flags = 0;
        }
        if (Flags.HAS_ANNOTATIONS.get(flags)) {
            // callableKind 2 on a property goes through the PROPERTY target, which builds its key
            // from the property signature instead of from resolveName.
            if (callableKind == 2) {
                return listForDelegateField(stateStack, (ProtoBuf.Property) annotated, TargetKind.PROPERTY);
            }
            // resolveName can return null, for example for a property without a setter signature
            // asked for callableKind 4; then the empty list is returned.
            MemberSignature nameKey = resolveName(annotated, stateStack.getNameResolver(), stateStack.getTypeTable(), callableKind, false);
            if (nameKey != null) {
                return listForBackingField$default(this, stateStack, nameKey, null, false, 60);
            }
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public List listForBackingField(ProtoContainer stateStack, ProtoBuf.Property propertyNode) {
        // Backing and delegate fields share one path; the TargetKind only decides whether the
        // field name must end in $delegate.
        int flags = propertyNode.getFlags();
        return !Flags.HAS_ANNOTATIONS.get(flags).booleanValue() ? CollectionsKt.emptyList() : listForDelegateField(stateStack, propertyNode, TargetKind.BACKING_FIELD);
    }

    @Override
    public List listForDelegateField(ProtoContainer stateStack, ProtoBuf.Property propertyNode) {
        int flags = propertyNode.getFlags();
        return !Flags.HAS_ANNOTATIONS.get(flags).booleanValue() ? CollectionsKt.emptyList() : listForDelegateField(stateStack, propertyNode, TargetKind.DELEGATE_FIELD);
    }

    @Override
    public boolean isScrollInProgress() {
        // Reads the state that scroll sets to true while a block runs; reading it during
        // composition subscribes the reader to its changes.
        return (Boolean) ((androidx.compose.runtime.MutableState) this.quaternary).getValue();
    }

    /**
     * Runs the block under the mutex in tertiary with the scope in secondary. MutatorMutex cancels
     * a running mutation when a new one of equal or higher priority starts, and the block's own
     * return value is dropped.
     */
    @Override
    public Object scroll(androidx.compose.foundation.MutatePriority priority, Function2 block, kotlin.coroutines.Continuation continuation) {
        // The block runs on the scroll scope under the served mutex (priority decides who wins).
        Object result = kotlinx.coroutines.CoroutineScopeKt.coroutineScope((scope, cont) -> ((androidx.compose.foundation.MutatorMutex) this.tertiary).mutateWith(this.secondary, priority, (Function2) (receiver, blockCont) -> kotlinx.coroutines.CoroutineScopeKt.coroutineScope((innerScope, innerCont) -> {
            // The in-progress state is true while the block runs and is reset when it ends.
            androidx.compose.runtime.MutableState inProgress = (androidx.compose.runtime.MutableState) this.quaternary;
            inProgress.setValue(Boolean.TRUE);
            // Completion runs on normal end, cancellation and failure alike, so the flag cannot
            // stay true after the block stops.
            kotlinx.coroutines.JobKt.getJob(innerScope.getCoroutineContext()).invokeOnCompletion(cause -> {
                inProgress.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            });
            return block.invoke(receiver, innerCont);
        }, (kotlin.coroutines.Continuation) blockCont), (kotlin.coroutines.Continuation) cont), continuation);
        // While suspended, the coroutine marker is passed up to the caller; once done, Unit is
        // returned.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public ArrayList loadTypeAnnotations(ProtoBuf.Type typeProto, NameResolver nameResolver) {
        // Type annotations are kept in a JVM protobuf extension; each one is deserialized by the
        // deserializer in quinary, in stored order.
        Iterable annotations = typeProto.getExtension(JvmProtoBuf.typeAnnotation);
        ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(annotations, 10));
        for (ProtoBuf.Annotation annotationProto : (Iterable<ProtoBuf.Annotation>) annotations) {
            list.add(((AnnotationDeserializer) this.quinary).deserializeAnnotation(annotationProto, nameResolver));
        }
        return list;
    }

    @Override
    public ArrayList loadTypeParameterAnnotations(ProtoBuf.TypeParameter typeParameterProto, NameResolver nameResolver) {
        // Same as loadTypeAnnotations but reads the type-parameter extension.
        Iterable annotations = typeParameterProto.getExtension(JvmProtoBuf.typeParameterAnnotation);
        ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(annotations, 10));
        for (ProtoBuf.Annotation annotationProto : (Iterable<ProtoBuf.Annotation>) annotations) {
            list.add(((AnnotationDeserializer) this.quinary).deserializeAnnotation(annotationProto, nameResolver));
        }
        return list;
    }

    @Override
    public Object loadAnnotationDefaultValue(ProtoContainer stateStack, ProtoBuf.Property propertyNode, KotlinType expectedType) {
        // callableKind 3 makes resolveName build the getter's method key, which is the key the
        // default values of annotation parameters are stored under.
        return loadConstantValue(stateStack, propertyNode, 3, expectedType, (Function2) (container, signature) -> ((AnnotationsContainerWithConstants) container).getAnnotationParametersDefaultValues().get(signature));
    }

    @Override
    public Object loadPropertyConstant(ProtoContainer stateStack, ProtoBuf.Property propertyNode, KotlinType expectedType) {
        // callableKind 2 makes resolveName build the property's field key, under which property
        // constants are stored.
        return loadConstantValue(stateStack, propertyNode, 2, expectedType, (Function2) (container, signature) -> ((AnnotationsContainerWithConstants) container).getPropertyConstants().get(signature));
    }

    /**
     * Loads a constant for a property. If no descriptor is built, the binary class behind an
     * ProtoContainer.Class's source is used. Whether the metadata version reaches REFERENCE_VERSION
     * changes how the member key is built.
     */
    public Object loadConstantValue(ProtoContainer stateStack, ProtoBuf.Property propertyNode, int callableKind, KotlinType expectedType, Function2 loader) {
        // Finds the class that holds the constant, allowing a field lookup and the companion
        // search, and passing the property's const flag and whether it moved from an interface
        // companion.
        KotlinJvmBinaryClass descriptor = AbstractBinaryClassAnnotationLoader.Companion.getSpecialCaseContainerClass(stateStack, true, true, Flags.IS_CONST.get(propertyNode.getFlags()), JvmProtoBufUtil.isMovedFromInterfaceCompanion(propertyNode), (KotlinClassFinder) this.primary, (MetadataVersion) this.senary);
        if (descriptor == null) {
            // Fallback to the class's own binary source; other containers give no class and the
            // result is null.
            if (stateStack instanceof ProtoContainer.Class) {
                SourceElement source = ((ProtoContainer.Class) stateStack).getSource();
                KotlinJvmBinarySourceElement binarySource = null;
                if (source instanceof KotlinJvmBinarySourceElement) {
                    binarySource = (KotlinJvmBinarySourceElement) source;
                }
                descriptor = binarySource != null ? binarySource.getBinaryClass() : null;
            } else {
                descriptor = null;
            }
        }
        if (descriptor != null) {
            MetadataVersion version = descriptor.getClassHeader().getMetadataVersion();
            MetadataVersion reference = DeserializedDescriptorResolver.Companion.getKOTLIN_1_3_RC_METADATA_VERSION$descriptors_jvm();
            // Classes at or above the reference version are keyed with the newer property
            // signature form; the flag only changes field keys.
            boolean isNewVersion = version.isAtLeast(reference);
            MemberSignature nameKey = resolveName(propertyNode, stateStack.getNameResolver(), stateStack.getTypeTable(), callableKind, isNewVersion);
            if (nameKey != null) {
                // The memoized function in secondary supplies the class's container; the loader
                // then picks the entry for the key from the matching map.
                Object constant = loader.invoke(((MemoizedFunctionToNotNull) this.secondary).invoke(descriptor), nameKey);
                if (constant != null) {
                    // Signed constants are reinterpreted when the expected type is unsigned.
                    if (UnsignedTypes.isUnsignedType(expectedType)) {
                        constant = (ConstantValue) constant;
                        if (constant instanceof ByteValue) {
                            return new UByteValue(((Number) ((ByteValue) constant).getValue()).byteValue());
                        }
                        if (constant instanceof ShortValue) {
                            return new UShortValue(((Number) ((ShortValue) constant).getValue()).shortValue());
                        }
                        if (constant instanceof IntValue) {
                            return new UIntValue(((Number) ((IntValue) constant).getValue()).intValue());
                        }
                        if (constant instanceof LongValue) {
                            return new ULongValue(((Number) ((LongValue) constant).getValue()).longValue());
                        }
                    }
                    return constant;
                }
            }
        }
        // No class, no key or no entry all give null, meaning the property has no stored constant.
        return null;
    }

    public List listForDelegateField(ProtoContainer stateStack, ProtoBuf.Property propertyNode, TargetKind targetKind) {
        TypeTable typeTable = stateStack.getTypeTable();
        Boolean isConst = Flags.IS_CONST.get(propertyNode.getFlags());
        boolean isNullableFlag = JvmProtoBufUtil.isMovedFromInterfaceCompanion(propertyNode);
        NameResolver nameResolver = stateStack.getNameResolver();
        // For PROPERTY the key is the property signature, and mask 8 makes it a field lookup while
        // keeping isConst and the moved flag.
        if (targetKind == TargetKind.PROPERTY) {
            MemberSignature findFieldName = AbstractBinaryClassAnnotationLoaderKt.getPropertySignature(propertyNode, nameResolver, typeTable, false, true, true);
            if (findFieldName != null) {
                return listForBackingField$default(this, stateStack, findFieldName, isConst, isNullableFlag, 8);
            }
        } else {
            MemberSignature findFieldName2 = AbstractBinaryClassAnnotationLoaderKt.getPropertySignature(propertyNode, nameResolver, typeTable, true, false, true);
            // The $delegate suffix must agree with the target: a field named count$delegate is
            // accepted for DELEGATE_FIELD and rejected for BACKING_FIELD, and a plain count the
            // other way round.
            if (findFieldName2 != null && findFieldName2.getSignature().endsWith("$delegate") == (targetKind == TargetKind.DELEGATE_FIELD)) {
                // Lookups made here also search the companion, unlike the defaulted calls, which
                // always pass false.
                return getListFor(stateStack, findFieldName2, true, true, isConst, isNullableFlag);
            }
        }
        return CollectionsKt.emptyList();
    }

    public List listForReference(ProtoContainer stateStack, MessageLite annotated, int callableKind, int index) {
        // The callable's own key is resolved first; the parameter key is then derived from it and
        // the parameter index.
        MemberSignature findFieldName = resolveName(annotated, stateStack.getNameResolver(), stateStack.getTypeTable(), callableKind, false);
        if (findFieldName == null) {
            return CollectionsKt.emptyList();
        }
        return listForBackingField$default(this, stateStack, MemberSignature.Companion.fromMethodSignatureAndParameterIndex(findFieldName, index), null, false, 60);
    }

    public static void tintDrawable(Drawable drawable, int color, PorterDuff.Mode mode) {
        // mutate gives the drawable its own state before the filter is set, so other drawables
        // from the same resource are not tinted; a null mode means SRC_IN.
        drawable.mutate().setColorFilter(ResourceManagerInternal.getPorterDuffColorFilter(color, mode == null ? PorterDuff.Mode.SRC_IN : mode));
    }

    /**
     * Builds a three-layer drawable for a rating bar: full star as background, half star as
     * secondary progress and a horizontally repeating full star as progress.
     */
    public static LayerDrawable createRatingDrawable(ResourceManagerInternal drawableResolver, Context context, int sizeRes) {
        // Every layer is made exactly this many pixels square.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(sizeRes);
        Drawable drawable = drawableResolver.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable drawable2 = drawableResolver.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        BitmapDrawable bitmapDrawable = null;
        // A star that is already a bitmap of the right size is reused: the background layer keeps
        // the original drawable and the progress layer wraps the same bitmap in a new drawable, so
        // the tiling set below does not affect the background.
        if ((drawable instanceof BitmapDrawable) && drawable.getIntrinsicWidth() == dimensionPixelSize && drawable.getIntrinsicHeight() == dimensionPixelSize) {
            BitmapDrawable bitmapDrawable2 = (BitmapDrawable) drawable;
            bitmapDrawable = new BitmapDrawable(bitmapDrawable2.getBitmap());
            drawable = bitmapDrawable2;
        } else {
            // Otherwise the star is drawn once into a new ARGB bitmap of the target size, and the
            // background and progress layers each wrap that bitmap separately.
            Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            drawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            drawable.draw(canvas);
            BitmapDrawable bitmapDrawable3 = new BitmapDrawable(createBitmap);
            bitmapDrawable = new BitmapDrawable(createBitmap);
            drawable = bitmapDrawable3;
        }
        // Only the progress layer repeats along x, so it can be drawn wider than a single star.
        bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
        // The half star gets the same treatment: reused if it is already a bitmap of the right
        // size, else rendered into a new one.
        BitmapDrawable bitmapDrawable4 = (!(drawable2 instanceof BitmapDrawable) || drawable2.getIntrinsicWidth() != dimensionPixelSize || drawable2.getIntrinsicHeight() != dimensionPixelSize) ? null : (BitmapDrawable) drawable2;
        if (bitmapDrawable4 == null) {
            Bitmap createBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap2);
            drawable2.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            drawable2.draw(canvas2);
            bitmapDrawable4 = new BitmapDrawable(createBitmap2);
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable, bitmapDrawable4, bitmapDrawable});
        // These standard ids are how a progress bar finds its background, secondary progress and
        // progress layers.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    public static boolean containsId(int[] ids, int id) {
        // Linear scan; an empty table never matches.
        for (int candidate : ids) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }

    public static ColorStateList createColorStateList(Context context, int baseColor) {
        // Disabled uses the theme's disabled button color, pressed and focused both show the
        // highlight composited over the base, and every other state shows the base. Specs match in
        // order, so a disabled view that is also pressed gets the disabled color. With base 0, as
        // for borderless buttons, the base is fully transparent and pressed shows the highlight
        // alone.
        int colorControlHighlight = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlHighlight);
        int disabledColor = ThemeUtils.getDisabledThemeAttrColor(context, R.attr.colorButtonNormal);
        return new ColorStateList(new int[][]{DISABLED_STATE_SET, PRESSED_STATE_SET, FOCUSED_STATE_SET, EMPTY_STATE_SET}, new int[]{disabledColor, ColorUtils.compositeColors(colorControlHighlight, baseColor), ColorUtils.compositeColors(colorControlHighlight, baseColor), baseColor});
    }

    public static ComponentHolder2 inflateBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        // Inflated without attaching, so the parent only supplies layout parameters and the caller
        // adds the view.
        View inflate = layoutInflater.inflate(R.layout.card_media_header, parent, false);
        // missingId is advanced before each lookup, so when one fails it names that view: if the
        // first frame layout is absent, the message names card_media_header_frame_layout.
        int missingId = R.id.card_media_header_image_view;
        ImageView findViewById = (ImageView) ViewBindings.findChildViewById(inflate, R.id.card_media_header_image_view);
        if (findViewById != null) {
            missingId = R.id.card_media_header_frame_layout;
            FrameLayout findViewById2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.card_media_header_frame_layout);
            if (findViewById2 != null) {
                missingId = R.id.card_media_header_image_view_2;
                ImageView findViewById3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.card_media_header_image_view_2);
                if (findViewById3 != null) {
                    missingId = R.id.card_media_header_frame_layout_2;
                    FrameLayout findViewById4 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.card_media_header_frame_layout_2);
                    if (findViewById4 != null) {
                        missingId = R.id.text;
                        TextView findViewById5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text);
                        if (findViewById5 != null) {
                            // The root is cast to RelativeLayout and passed as rootView, which
                            // that constructor does not keep; the five children land in primary
                            // through senary as kind 8.
                            return new ComponentHolder2((RelativeLayout) inflate, findViewById, findViewById2, findViewById3, findViewById4, findViewById5, (byte) 8);
                        }
                    }
                }
            }
        }
        // Reports the first missing id through the error helper and returns null.
        io.sentry.m.l("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        return null;
    }

    public ColorStateList resolveColorStateList(Context context, int iconRes) {
        // Exact drawable ids are tested before the table lookups, so an id in both places takes
        // the earlier rule; an id matching nothing returns null, meaning no tint.
        if (iconRes == R.drawable.abc_edit_text_material) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (iconRes == R.drawable.abc_switch_track_mtrl_alpha) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        if (iconRes == R.drawable.abc_switch_thumb_material) {
            int[][] iArr = new int[3][];
            int[] iArr2 = new int[3];
            ColorStateList d = ThemeUtils.getThemeAttrColorStateList(context, R.attr.colorSwitchThumbNormal);
            // A stateful thumb list from the theme supplies its own disabled and default colors;
            // otherwise disabled is derived from the thumb color attribute and the default is that
            // attribute's color. Checked always uses colorControlActivated.
            if (d != null && d.isStateful()) {
                iArr[0] = DISABLED_STATE_SET;
                iArr2[0] = d.getColorForState(iArr[0], 0);
                iArr[1] = CHECKED_STATE_SET;
                iArr2[1] = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated);
                iArr[2] = EMPTY_STATE_SET;
                iArr2[2] = d.getDefaultColor();
            } else {
                iArr[0] = DISABLED_STATE_SET;
                iArr2[0] = ThemeUtils.getDisabledThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
                iArr[1] = CHECKED_STATE_SET;
                iArr2[1] = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated);
                iArr[2] = EMPTY_STATE_SET;
                iArr2[2] = ThemeUtils.getThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(iArr, iArr2);
        }
        if (iconRes == R.drawable.abc_btn_default_mtrl_shape) {
            return createColorStateList(context, ThemeUtils.getThemeAttrColor(context, R.attr.colorButtonNormal));
        }
        if (iconRes == R.drawable.abc_btn_borderless_material) {
            return createColorStateList(context, 0);
        }
        if (iconRes == R.drawable.abc_btn_colored_material) {
            return createColorStateList(context, ThemeUtils.getThemeAttrColor(context, R.attr.colorAccent));
        }
        if (iconRes == R.drawable.abc_spinner_mtrl_am_alpha || iconRes == R.drawable.abc_spinner_textfield_background_material) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_spinner);
        }
        // Table lookups use the arrays the default branch of the byte constructor stored, so this
        // method needs a holder built that way.
        if (containsId((int[]) this.secondary, iconRes)) {
            return ThemeUtils.getThemeAttrColorStateList(context, R.attr.colorControlNormal);
        }
        if (containsId((int[]) this.quinary, iconRes)) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_default);
        }
        if (containsId((int[]) this.senary, iconRes)) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_btn_checkable);
        }
        if (iconRes == R.drawable.abc_seekbar_thumb_material) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_seek_thumb);
        }
        return null;
    }

    public static boolean matchesState(MediaPeriodId mediaPeriodId, Object periodUid, boolean isLoading, int repeatMode, int shuffleMode, int adIndex) {
        // The period uid must match first. When an ad is playing, the id's ad group and ad index
        // must equal repeatMode and shuffleMode, which findCurrentItem fills with the player's
        // current ad group and ad index; otherwise the id must be a content id, with ad group -1,
        // whose next ad group equals adIndex. Example: outside an ad with adIndex 2, an id with ad
        // group -1 and next ad group 2 matches.
        if (mediaPeriodId.periodUid.equals(periodUid)) {
            int windowSequenceNumber = mediaPeriodId.adGroupIndex;
            if ((isLoading && windowSequenceNumber == repeatMode && mediaPeriodId.adIndexInAdGroup == shuffleMode) || (!isLoading && windowSequenceNumber == -1 && mediaPeriodId.nextAdGroupIndex == adIndex)) {
                return true;
            }
        }
        return false;
    }

    public static MediaPeriodId findCurrentItem(Player playbackState, ImmutableList queue, MediaPeriodId playingPeriod, Timeline.Period periodWindow) {
        Player mediaPlayerState = playbackState;
        Timeline timeline = mediaPlayerState.getCurrentTimeline();
        int currentWindowIndex = mediaPlayerState.getCurrentPeriodIndex();
        // An empty timeline gives a null uid, which the equals check in matchesState never
        // accepts.
        Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(currentWindowIndex);
        int adIndex = -1;
        // Outside ads, the next ad group is found from the position within the period: the player
        // position in microseconds minus the period's offset in its window. Example: 5000 ms with
        // a period starting 2000000 us into the window looks up from 3000000 us. During an ad,
        // adIndex stays -1.
        if (!mediaPlayerState.isPlayingAd() && !timeline.isEmpty()) {
            adIndex = timeline.getPeriod(currentWindowIndex, periodWindow, false).getAdGroupIndexAfterPositionUs(Util.msToUs(mediaPlayerState.getCurrentPosition()) - periodWindow.positionInWindowUs);
        }
        // Queue entries are tried in order and the first match wins.
        for (int index = 0; index < queue.size(); index++) {
            MediaPeriodId candidate = (MediaPeriodId) queue.get(index);
            if (matchesState(candidate, periodUid, mediaPlayerState.isPlayingAd(), mediaPlayerState.getCurrentAdGroupIndex(), mediaPlayerState.getCurrentAdIndexInAdGroup(), adIndex)) {
                return candidate;
            }
        }
        // The playing period is tried only when the queue is empty; null means nothing matched.
        if (queue.isEmpty() && playingPeriod != null && matchesState(playingPeriod, periodUid, mediaPlayerState.isPlayingAd(), mediaPlayerState.getCurrentAdGroupIndex(), mediaPlayerState.getCurrentAdIndexInAdGroup(), adIndex)) {
            return playingPeriod;
        }
        return null;
    }

    public static MemberSignature resolveName(MessageLite annotated, NameResolver stringTable, TypeTable typeTable, int callableKind, boolean isNewVersion) {
        // callableKind is 1-based with 0 rejected; constructors and functions ignore it and use
        // their JVM signature, while properties use mode = callableKind - 1.
        if (callableKind == 0) {
            throw null;
        }
        if (annotated instanceof ProtoBuf.Constructor) {
            Object resolveValueParameter = JvmProtoBufUtil.INSTANCE.getJvmConstructorSignature((ProtoBuf.Constructor) annotated, stringTable, typeTable);
            if (resolveValueParameter != null) {
                return MemberSignature.Companion.fromJvmMemberSignature((JvmMemberSignature) resolveValueParameter);
            }
        } else if (annotated instanceof ProtoBuf.Function) {
            Object resolveFunction = JvmProtoBufUtil.INSTANCE.getJvmMethodSignature((ProtoBuf.Function) annotated, stringTable, typeTable);
            if (resolveFunction != null) {
                return MemberSignature.Companion.fromJvmMemberSignature((JvmMemberSignature) resolveFunction);
            }
        } else if (annotated instanceof ProtoBuf.Property) {
            ProtoBuf.Property message = (ProtoBuf.Property) annotated;
            GeneratedMessageLite.GeneratedExtension propertySignature = JvmProtoBuf.propertySignature;
            // Properties without the JVM signature extension have no key.
            JvmProtoBuf.JvmPropertySignature fieldDescriptor = (JvmProtoBuf.JvmPropertySignature) ProtoBufUtilKt.getExtensionOrNull(message, propertySignature);
            if (fieldDescriptor != null) {
                // Mode 1 builds the field key, passing isNewVersion on; mode 2 the getter key and
                // mode 3 the setter key, each from the name and descriptor in the string table.
                // Any other mode, or a missing getter or setter, gives null. Example: callableKind
                // 3 gives mode 2 and the getter.
                int resolveMode = callableKind - 1;
                if (resolveMode == 1) {
                    return AbstractBinaryClassAnnotationLoaderKt.getPropertySignature((ProtoBuf.Property) annotated, stringTable, typeTable, false, true, isNewVersion);
                }
                if (resolveMode != 2) {
                    if (resolveMode == 3) {
                        if (fieldDescriptor.hasSetter()) {
                            JvmProtoBuf.JvmMethodSignature classIdDescriptor = fieldDescriptor.getSetter();
                            String name = stringTable.getString(classIdDescriptor.getName());
                            String descriptor = stringTable.getString(classIdDescriptor.getDesc());
                            return MemberSignature.Companion.fromMethodNameAndDesc(name, descriptor);
                        }
                        return null;
                    }
                } else if (fieldDescriptor.hasGetter()) {
                    JvmProtoBuf.JvmMethodSignature classIdDescriptor2 = fieldDescriptor.getGetter();
                    String name = stringTable.getString(classIdDescriptor2.getName());
                    String descriptor = stringTable.getString(classIdDescriptor2.getDesc());
                    return MemberSignature.Companion.fromMethodNameAndDesc(name, descriptor);
                }
            }
        }
        return null;
    }

    public EventInternal build() {
        // Each missing required field adds its name with a leading space; with no transport name
        // and no event time the text becomes " transportName eventMillis". The code in secondary
        // is not required.
        String str = (String) this.primary == null ? " transportName" : "";
        if ((com.google.android.datatransport.runtime.EncodedPayload) this.tertiary == null) {
            str = str.concat(" encodedPayload");
        }
        if ((Long) this.quaternary == null) {
            str = str.concat(" eventMillis");
        }
        if ((Long) this.quinary == null) {
            str = str.concat(" uptimeMillis");
        }
        if ((HashMap) this.senary == null) {
            str = str.concat(" autoMetadata");
        }
        // Any missing field is reported and no event is built; null is returned only if the report
        // returns.
        if (!str.isEmpty()) {
            MultiTypeDispatcher.throwIllegalState("Missing required properties:".concat(str));
            return null;
        } else {
            // Slots map to fields: primary transport name, secondary code, tertiary payload,
            // quaternary event time, quinary uptime, senary metadata.
            EventInternal.Builder builder = EventInternal.builder().setTransportName((String) this.primary).setCode((Integer) this.secondary).setEncodedPayload((com.google.android.datatransport.runtime.EncodedPayload) this.tertiary).setEventMillis((Long) this.quaternary).setUptimeMillis((Long) this.quinary);
            // Metadata is copied entry by entry, so its keys and values must be strings.
            for (Object entry : ((HashMap) this.senary).entrySet()) {
                builder.addMetadata((String) ((Map.Entry) entry).getKey(), (String) ((Map.Entry) entry).getValue());
            }
            return builder.build();
        }
    }

    public void buildSnapshot(Timeline timelineSnapshot) {
        // Rebuilds tertiary for the new timeline. buildOrThrow rejects a duplicate key, so every
        // id added must be distinct; the equality checks below keep the single ids from colliding
        // with each other or with the queue.
        ImmutableMap.Builder builder = ImmutableMap.builder();
        // Without a queue the three single ids are added: quinary, then senary unless equal to
        // quinary, then quaternary unless equal to either.
        if (((ImmutableList) this.secondary).isEmpty()) {
            addSnapshotEntry(builder, (MediaPeriodId) this.quinary, timelineSnapshot);
            if (!Objects.equals((MediaPeriodId) this.senary, (MediaPeriodId) this.quinary)) {
                addSnapshotEntry(builder, (MediaPeriodId) this.senary, timelineSnapshot);
            }
            if (!Objects.equals((MediaPeriodId) this.quaternary, (MediaPeriodId) this.quinary) && !Objects.equals((MediaPeriodId) this.quaternary, (MediaPeriodId) this.senary)) {
                addSnapshotEntry(builder, (MediaPeriodId) this.quaternary, timelineSnapshot);
            }
        } else {
            // With a queue every queued id is added, then quaternary if the queue does not already
            // hold it; the queue itself must not repeat an id.
            for (int i = 0; i < ((ImmutableList) this.secondary).size(); i++) {
                addSnapshotEntry(builder, (MediaPeriodId) ((ImmutableList) this.secondary).get(i), timelineSnapshot);
            }
            if (!((ImmutableList) this.secondary).contains((MediaPeriodId) this.quaternary)) {
                addSnapshotEntry(builder, (MediaPeriodId) this.quaternary, timelineSnapshot);
            }
        }
        // Replaced last, because addSnapshotEntry reads the old map while the new one is being
        // built.
        this.tertiary = builder.buildOrThrow();
    }

    public void addSnapshotEntry(ImmutableMap.Builder builder, MediaPeriodId periodId, Timeline timelineSnapshot) {
        // Null ids are skipped. An id whose period is still in the new timeline maps to it;
        // otherwise the previous mapping is carried over, and an id with no previous mapping is
        // dropped.
        if (periodId != null) {
            if (timelineSnapshot.getIndexOfPeriod(periodId.periodUid) != -1) {
                builder.put(periodId, timelineSnapshot);
                return;
            }
            Timeline timelineSnapshot2 = (Timeline) ((ImmutableMap) this.tertiary).get(periodId);
            if (timelineSnapshot2 != null) {
                builder.put(periodId, timelineSnapshot2);
            }
        }
    }

    public void putMetadata(String key, String value) {
        // The metadata map must be set first; otherwise the missing autoMetadata property is
        // reported and nothing is stored.
        HashMap hashMap = (HashMap) this.senary;
        if (hashMap != null) {
            hashMap.put(key, value);
            return;
        }
        MultiTypeDispatcher.throwIllegalState("Property \"autoMetadata\" has not been set");
    }

    @Override
    public float dispatchRawDelta(float value) {
        // The callback in primary receives the delta and returns how much of it was consumed; that
        // value is returned as is.
        return ((Number) ((kotlin.jvm.functions.Function1) this.primary).invoke(value)).floatValue();
    }

    /**
     * Never returns null: a missing descriptor or a missing key yields the shared empty list. The
     * built descriptor is tried first, then the binary class behind an ProtoContainer.Class's source.
     */
    public List getListFor(ProtoContainer stateStack, MemberSignature nameKey, boolean isField, boolean searchCompanion, Boolean isConst, boolean isMovedField) {
        // Locates the class holding the member's annotations from the container and the given
        // flags, using the finder in primary and the version in senary.
        KotlinJvmBinaryClass descriptor = AbstractBinaryClassAnnotationLoader.Companion.getSpecialCaseContainerClass(stateStack, isField, searchCompanion, isConst, isMovedField, (KotlinClassFinder) this.primary, (MetadataVersion) this.senary);
        if (descriptor == null) {
            if (stateStack instanceof ProtoContainer.Class) {
                SourceElement source = ((ProtoContainer.Class) stateStack).getSource();
                KotlinJvmBinarySourceElement binarySource = null;
                if (source instanceof KotlinJvmBinarySourceElement) {
                    binarySource = (KotlinJvmBinarySourceElement) source;
                }
                descriptor = binarySource != null ? binarySource.getBinaryClass() : null;
            } else {
                descriptor = null;
            }
        }
        List list;
        if (descriptor != null) {
            // The memoized function in secondary supplies the class's container, computed once per
            // class; the key then picks the member's annotation list.
            list = (List) ((AnnotationsContainerWithConstants) ((MemoizedFunctionToNotNull) this.secondary).invoke(descriptor)).getMemberAnnotations().get(nameKey);
            if (list != null) {
                return list;
            }
        }
        list = CollectionsKt.emptyList();
        return list;
    }

    public boolean isContainerAnnotation(ClassId classInfo) {
        // Only nested classes whose simple name is Container are considered, and they count when
        // their Java class carries @Repeatable. Example: Outer.Container annotated @Repeatable
        // gives true, while a top-level Container gives false.
        if (classInfo.getOuterClassId() != null && "Container".equals(classInfo.getShortClassName().asString())) {
            KotlinJvmBinaryClass descriptor = KotlinClassFinderKt.findKotlinClass((KotlinClassFinder) this.primary, classInfo, (MetadataVersion) this.senary);
            if (descriptor != null) {
                SpecialJvmAnnotations.INSTANCE.getSPECIAL_ANNOTATIONS();
                // The found class is cast to ReflectKotlinClass so its annotations can be read
                // through Java reflection.
                Annotation[] declaredAnnotations = ((ReflectKotlinClass) descriptor).getKlass().getDeclaredAnnotations();
                int isRepeatable = 0;
                for (Annotation annotation : declaredAnnotations) {
                    if (ReflectClassUtilKt.getClassId(kotlin.jvm.JvmClassMappingKt.getJavaClass(kotlin.jvm.JvmClassMappingKt.getAnnotationClass(annotation))).equals(SpecialJvmAnnotations.INSTANCE.getJAVA_LANG_ANNOTATION_REPEATABLE())) {
                        isRepeatable = 1;
                    }
                }
                if (isRepeatable != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public okio.Source openDatabase() throws IOException {
        // The asset manager is reached through the current platform's context; if any link is null
        // the error is reported, with the message chosen by whether Build.FINGERPRINT is null.
        Platforms platform = Platforms.current;
        ContextPlatform contextPlatform;
        if (platform != null) {
            contextPlatform = (ContextPlatform) platform;
        } else {
            contextPlatform = null;
        }
        Context context;
        if (contextPlatform != null) {
            context = contextPlatform.getContext();
        } else {
            context = null;
        }
        AssetManager assets;
        if (context != null) {
            assets = context.getAssets();
        } else {
            assets = null;
        }
        if (assets == null) {
            if (Build.FINGERPRINT == null) {
                MultiTypeDispatcher.throwIllegalState("Platform applicationContext not initialized. Possibly running Android unit test without Robolectric. Android tests should run with Robolectric and call OkHttp.initialize before test");
                return null;
            }
            MultiTypeDispatcher.throwIllegalState("Platform applicationContext not initialized. Startup Initializer possibly disabled, call OkHttp.initialize before test.");
            return null;
        }
        // Opens the asset named in senary; the caller owns the returned source and must close it.
        InputStream stream = assets.open((String) this.senary);
        return okio.Okio.source(stream);
    }

    public KotlinJvmBinaryClass.AnnotationArgumentVisitor newConstructor(ClassId classInfo, SourceElement typeRef, List list) {
        // Resolves the annotation's class across module dependencies, using the module in tertiary
        // and the not-found table in quaternary as the fallback.
        kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor registry = FindClassInModuleKt.findNonGenericClassAcrossDependencies((ModuleDescriptor) this.tertiary, classInfo, (NotFoundClasses) this.quaternary);
        // The served loader keeps its argument visitor protected and none is written here.
        throw new UnsupportedOperationException("annotation arguments of " + registry);
    }

    public KotlinJvmBinaryClass.AnnotationArgumentVisitor newConstructorIfAllowed(ClassId classInfo, ReflectAnnotationSource annotationHolder, List list) {
        // Special JVM annotations get a null visitor, so they add nothing to the list.
        if (SpecialJvmAnnotations.INSTANCE.getSPECIAL_ANNOTATIONS().contains(classInfo)) {
            return null;
        }
        return newConstructor(classInfo, annotationHolder, list);
    }

    @Override
    public List listForTypeArgs(ProtoContainer stateStack, MessageLite annotated, int callableKind, int index, ProtoBuf.ValueParameter valueArg) {
        if (callableKind == 0) {
            throw null;
        }
        // A null value parameter counts as unannotated and yields the empty list.
        int flags = valueArg != null ? valueArg.getFlags() : 0;
        return !Flags.HAS_ANNOTATIONS.get(flags).booleanValue() ? CollectionsKt.emptyList() : listForReference(stateStack, annotated, callableKind, index);
    }

    @Override
    public AssetLoader createAssetLoader(EditedMediaItem request, Looper looper, AssetLoader.Listener listener, AssetLoader.CompositionSettings options) {
        MediaItem format = request.mediaItem;
        Context context = (Context) this.primary;
        // The item's own MIME type, else the content resolver's answer for its URI.
        String mimeType = format.localConfiguration == null ? null : format.localConfiguration.mimeType != null ? format.localConfiguration.mimeType : context.getContentResolver().getType(format.localConfiguration.uri);
        // Images use the image loader only when durationUs differs from the value compared below;
        // images without such a duration, items with an unknown MIME type and all other media go
        // to the ExoPlayer factory.
        if (mimeType != null && MimeTypes.isImage(mimeType)) {
            EditedMediaItem details = request;
            if (details.durationUs != -9223372036854775807L) {
                ImageAssetLoader.Factory imageFactory = (ImageAssetLoader.Factory) this.quinary;
                if (imageFactory == null) {
                    // The image factory decodes through the bitmap loader built in the
                    // constructor.
                    imageFactory = new ImageAssetLoader.Factory(context, (BitmapLoader) this.tertiary);
                    this.quinary = imageFactory;
                }
                return imageFactory.createAssetLoader(request, looper, listener, options);
            }
        }
        ExoPlayerAssetLoader.Factory defaultFactory = (ExoPlayerAssetLoader.Factory) this.senary;
        if (defaultFactory == null) {
            // The default factory is built from the decoder factory in secondary, the log session
            // in quaternary, a default media source factory for the context,
            // DefaultTrackSelector's constructor as the track selector factory and a default load
            // control.
            defaultFactory = new ExoPlayerAssetLoader.Factory(context, (Codec.DecoderFactory) this.secondary, Clock.DEFAULT, new DefaultMediaSourceFactory(context), (TrackSelector.Factory) DefaultTrackSelector::new, (LogSessionId) this.quaternary, new DefaultLoadControl());
            this.senary = defaultFactory;
        }
        return defaultFactory.createAssetLoader(request, looper, listener, options);
    }

    /**
     * Kind 15 is the served JSON serializer (primary holds com.google.gson.Gson). Serializes with
     * obj's runtime class; a null obj is written as the JSON null.
     */
    public String toJson(Object obj) {
        return ((Gson) this.primary).toJson(obj);
    }

    /**
     * Writes obj with the adapter for the given type; the writer's settings are restored after.
     */
    public void writeValue(Object obj, Class type, JsonWriter jsonWriter) {
        ((Gson) this.primary).toJson(obj, type, jsonWriter);
    }

    /**
     * Writes the JSON null element to the writer through the serializer.
     */
    public void writeJson(JsonWriter jsonWriter) {
        ((Gson) this.primary).toJson(JsonNull.INSTANCE, jsonWriter);
    }

    /**
     * Every writer made here starts with the serializer's formatting style and settings.
     */
    public JsonWriter newJsonWriter(Writer writer) throws IOException {
        return ((Gson) this.primary).newJsonWriter(writer);
    }

    /**
     * Parses a whole document into the requested type. A null string returns null without reading.
     */
    public Object fromJson(String str, TypeToken typeToken) {
        return ((Gson) this.primary).fromJson(str, typeToken);
    }

    /**
     * Returns the adapter for a type; the serializer builds it at most once.
     */
    public TypeAdapter getAdapter(TypeToken typeToken) {
        return ((Gson) this.primary).getAdapter(typeToken);
    }

    /**
     * Finds the next adapter after skipPast in the factory list, so a factory can wrap the adapter
     * that would otherwise be chosen.
     */
    public TypeAdapter getDelegateAdapter(TypeAdapterFactory gsonTypeAdapterFactory, TypeToken typeToken) {
        return ((Gson) this.primary).getDelegateAdapter(gsonTypeAdapterFactory, typeToken);
    }

    public CallAdapter getCallAdapter(Type type, Annotation[] annotationArr) {
        // Retrofit tries its call adapter factories in order and throws IllegalArgumentException
        // when none accepts the type.
        return ((Retrofit) this.primary).callAdapter(type, annotationArr);
    }

    public Converter nextRequestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2) {
        // The same ordered search over converter factories for request bodies, failing with
        // IllegalArgumentException when none matches.
        return ((Retrofit) this.primary).requestBodyConverter(type, annotationArr, annotationArr2);
    }

    public Converter nextResponseBodyConverter(Type type, Annotation[] annotationArr) {
        // Response bodies follow the same ordered search.
        return ((Retrofit) this.primary).responseBodyConverter(type, annotationArr);
    }

    public void checkConverters(Type type, Annotation[] annotationArr) {
        // Fails fast on a null type; the string converter is looked up only for its effect and is
        // not returned.
        Objects.requireNonNull(type, "type == null");
        ((Retrofit) this.primary).stringConverter(type, annotationArr);
    }

    public void writeCsvArchive(OutputStream output) throws IOException {
        // Output is UTF-8 through an 8 KiB buffer; the list from getWorkoutsByStartDate is written
        // with the preferences taken from senary.
        Charset charset = kotlin.text.Charsets.UTF_8;
        OutputStreamWriter streamWriter = new OutputStreamWriter(output, charset);
        BufferedWriter bufferedWriter = new BufferedWriter(streamWriter, 8192);
        try {
            ArrayList all = ((WorkoutRepository) this.quaternary).getWorkoutsByStartDate();
            Object preferences = ((javax.inject.Provider) this.senary).get();
            CsvWriter.writeWorkoutCsv(bufferedWriter, all, (UserPreferences) preferences);
        } catch (Throwable th) {
            // On failure the writer is closed and the original exception stays the one thrown,
            // with any close failure kept alongside it.
            try {
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(bufferedWriter, th);
            }
        }
        // Closing flushes the buffer and also closes the caller's stream, so output cannot be
        // written to afterward.
        bufferedWriter.close();
    }

    public void writeZipArchive(OutputStream output) throws IOException {
        // Writes one CSV entry per measurement type, in the enum's order, each named by the
        // lower-cased type name plus .csv; a type named WEIGHT would become weight.csv.
        ZipOutputStream zipOutputStream = new ZipOutputStream(output);
        try {
            Charset charset = kotlin.text.Charsets.UTF_8;
            OutputStreamWriter streamWriter = new OutputStreamWriter(zipOutputStream, charset);
            BufferedWriter bufferedWriter = new BufferedWriter(streamWriter, 8192);
            Iterator it = MeasurementType.getEntries().iterator();
            while (it.hasNext()) {
                MeasurementType vs = (MeasurementType) it.next();
                ArrayList measurements = ((ExerciseMeasurementRepository) this.quinary).getMeasurementsByType(vs);
                // Locale.ROOT keeps the lower-casing the same under every device locale, including
                // one with Turkish dotted and dotless i.
                String lowerCase = vs.name().toLowerCase(Locale.ROOT);
                String entryName = lowerCase + ".csv";
                zipOutputStream.putNextEntry(new ZipEntry(entryName));
                StringResources formatter2 = (StringResources) this.secondary;
                // The user repository is cast to its Realm implementation to read the user, and
                // the user is fetched again for each type.
                User user = ((UserRealmRepository) (UserRepository) this.tertiary).getUser();
                CsvWriter.writeMetricCsv(bufferedWriter, vs, formatter2, user, measurements);
                // Flushing before closeEntry is required: text still in the buffer would otherwise
                // land in the next entry, or after the last entry be lost.
                bufferedWriter.flush();
                zipOutputStream.closeEntry();
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(zipOutputStream, th);
            }
        }
        // Closing writes the archive's central directory and closes the caller's stream.
        zipOutputStream.close();
    }

    @Override
    public String toString() {
        // Only kind 15 has its own text, the serializer's description; every other kind uses
        // Object's default.
        switch (this.kind) {
            case 15:
                return ((Gson) this.primary).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Reads the database asset as two length-prefixed byte strings, stores them in tertiary and
     * quaternary, and releases the latch in secondary on success and on failure, so threads
     * waiting on it are not left blocked.
     */
    public void loadDatabase() throws IOException {
        try {
            okio.BufferedSource ma;
            Throwable th;
            try {
                // A failure to open the asset still counts the latch down before the error
                // propagates.
                okio.Source input = openDatabase();
                ma = okio.Okio.buffer(input);
            } catch (Throwable th2) {
                th = th2;
                ((CountDownLatch) this.secondary).countDown();
                throw th;
            }
            okio.ByteString df;
            okio.ByteString df2;
            try {
                // Each part is a 4-byte big-endian length followed by that many bytes: a header 00
                // 00 00 03 is followed by a three-byte string. The two parts are read in this
                // order.
                df = ma.readByteString(ma.readInt());
                df2 = ma.readByteString(ma.readInt());
            } catch (Throwable th3) {
                try {
                    throw th3;
                } catch (Throwable th4) {
                    try {
                        // The source is closed before the read error is rethrown, with any close
                        // failure kept alongside it.
                        kotlin.io.CloseableKt.closeFinally(ma, th3);
                        throw th4;
                    } catch (Throwable th5) {
                        th = th5;
                        ((CountDownLatch) this.secondary).countDown();
                        throw th;
                    }
                }
            }
            try {
                ma.close();
                // Both parts are published together under the holder's lock, so a reader
                // synchronizing on the holder never sees one new part with one old one.
                synchronized (this) {
                    this.tertiary = df;
                    this.quaternary = df2;
                }
            } catch (Throwable th6) {
                th = th6;
                ((CountDownLatch) this.secondary).countDown();
                throw th;
            }
            ((CountDownLatch) this.secondary).countDown();
        } catch (Throwable th7) {
            // Any Throwable, checked ones included, leaves unwrapped through rethrow.
            throw rethrow(th7);
        }
    }
}
