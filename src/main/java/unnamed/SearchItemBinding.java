/*
 * Holds a role tag and three untyped slots that the constructors fill for unrelated jobs:
 * view-binding holders, a pager's visible-range helper, Java-to-Kotlin type resolution, an MPEG-TS
 * section reader, dialog and placeholder callbacks, a menu-provider registry, and sync or upload
 * scheduling. Each method casts the slots to the types its own job needs, so calling it on an
 * instance whose slots hold other types fails with a ClassCastException. The kind byte lets
 * onCancel, performAction and toString pick a branch. Type resolution is recursive: resolveTypeOf
 * dispatches on the Java type, sends arrays to resolveTypeProjection and classes or type
 * parameters to resolveClassifierType, which calls back into resolveTypeOf for each argument. The
 * section reader needs init before consume, and the pager range methods need layout info placed in
 * secondary before any query.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.PersistableBundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import io.sydarix.strong.R;
import io.sydarix.strong.common.CellSetGroupPreviewLayout;
import io.sydarix.strong.common.LogStatsView;
import io.sydarix.strong.common.WorkoutInfoView;
import io.sydarix.strong.sync.SyncWorker;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.zip.Adler32;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.builtins.ReflectionTypes;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMapper;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClassifierType;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaPrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaWildcardType;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNamesKt;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributesKt;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawProjectionComputer;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawTypeImpl;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaArrayType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaWildcardType;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterErasureOptions;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeUsage;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import androidx.collection.SimpleArrayMap;
import androidx.compose.foundation.pager.PageInfo;
import androidx.compose.foundation.pager.PagerLayoutInfo;
import androidx.core.view.MenuProvider;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.HandlerWrapper;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.SectionPayloadReader;
import androidx.media3.extractor.ts.TsPayloadReader;
import androidx.viewbinding.ViewBindings;
import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.material.motion.MaterialBackHandler;

import java.util.UUID;

import javax.inject.Provider;

import timber.log.Timber;

/**
 * One instance serves at most one of these interfaces in practice, because each interface method
 * reads the slots as the types its own constructor stored.
 */
public final class SearchItemBinding implements Callbacks, SectionPayloadReader, ResultCallback3
{
    /**
     * Set once by a constructor and never changed afterwards; the byte-taking constructors copy
     * the caller's value as it is, so the caller decides which branch later switches take.
     */
    public final byte kind;
    /**
     * The meaning of primary, secondary and tertiary depends on kind; they are public and are cast
     * on every use, so code outside the class can replace their contents between calls.
     */
    public Object primary;
    public Object secondary, tertiary;

    /**
     * Kind 18 starts a fresh session: primary gets the id built from a new random UUID string,
     * secondary the INITIAL stage and tertiary an empty list. Every other kind gets only an empty
     * SimpleArrayMap in primary and leaves secondary and tertiary null.
     */
    public SearchItemBinding(byte i)
    {
    	this.kind = i;
    	switch(i)
    	{
    		case 18:
            	String uuid = UUID.randomUUID().toString();
            	primary = SessionIds.of(uuid);
            	secondary = SessionStage.INITIAL;
            	tertiary = new ArrayList<>();
    			break;
    		default:
    			primary = new SimpleArrayMap();
    			break;
    	}
    } 
    
    /**
     * The root view is taken but not kept; kind 3 holds the three child views in the slots in
     * argument order.
     */
    public SearchItemBinding(View root, CellSetGroupPreviewLayout t, LogStatsView u, WorkoutInfoView v) {
    	kind = 3;
        primary = t;
        secondary = u;
        tertiary = v;
    }

    /**
     * Kind 27 keeps a step, a list and a further instance of this class, so instances of this kind
     * can be linked one after another through tertiary.
     */
    public SearchItemBinding(ChainStep t, List u, SearchItemBinding v) {
    	kind = (byte) 27;
        primary = t;
        secondary = u;
        tertiary = v;
    }

    /**
     * Kind 8 sets up the Java-to-Kotlin type resolver: primary is the resolver context read by all
     * three resolve methods, and secondary resolves Java type parameters for
     * resolveClassifierType.
     */
    public SearchItemBinding(LazyJavaResolverContext t, TypeParameterResolver u) {
    	kind = 8;
        primary = t;
        secondary = u;
      
        // Built once here and reused by every lazily erased upper bound that resolveClassifierType
        // creates for raw type arguments.
        tertiary = new TypeParameterUpperBoundEraser(
        		new RawProjectionComputer(), new TypeParameterErasureOptions(false, false));
    }

    /**
     * Kind 0 keeps the context only weakly, so this object does not keep it alive; the forwarder
     * receives this instance and is also stored in secondary.
     */
    public SearchItemBinding(MediaPlayerState v, Context context) {
        kind = 0;
        tertiary = v;
        primary = new WeakReference<>(context);
        
        RendererMessageForwarder listener = new RendererMessageForwarder(this);
        secondary = listener;

        // A handler made by the state's own executor factory for its executor key; device id
        // changes are posted through it, so the listener runs on that handler's thread rather than
        // on the thread that registered it.
        HandlerWrapper executor = v.executorFactory.createHandler(v.executorKey, null);

        context.registerDeviceIdChangeListener(executor::post, listener);
    }

    /**
     * Kind 24; the getClass calls act as null checks and throw a NullPointerException before any
     * slot is assigned if either factory is null.
     */
    public SearchItemBinding(Context t, ComponentFactory2 u, ComponentFactory2 v) {
    	kind = (byte) 24;
        u.getClass();
        v.getClass();
        primary = t;
        secondary = u;
        tertiary = v;
    }

    /**
     * Kind 20; the event handler receives this instance together with the event, so it can reach
     * the store and binding held in the other slots.
     */
    public SearchItemBinding(InflateEvent v) {
    	kind = (byte) 20;
        primary = new SparseStore(0);
        secondary = new Binding((byte) 0);
        tertiary = new EventHandler(this, v, (byte) 14);
    }

    /**
     * Kind 16 serves removeListener: secondary lists the registered menu providers, tertiary maps
     * each provider to its lifecycle entry, and primary is the Runnable run after every removal.
     */
    public SearchItemBinding(Runnable t) {
    	kind = (byte) 16;
        secondary = new CopyOnWriteArrayList();
        tertiary = new HashMap();
        primary = t;
    }

    /**
     * Kind 23 builds the Format that init later hands to its track: an MPEG-TS container with the
     * given sample MIME type, both normalized. Any other kind prepares toString's kind 17 output,
     * with primary as the leading name and secondary and tertiary both pointing at one empty head
     * entry, so the entry list starts empty.
     */
    public SearchItemBinding(String mimeType, byte b) {
        kind = b;
        switch (b) {
            case 23:
                Format.Builder builder = new Format.Builder();
                builder.setContainerMimeType(MimeTypes.normalizeMimeType("video/mp2t"));
                builder.setSampleMimeType(MimeTypes.normalizeMimeType(mimeType));
                primary = builder.build();
                break;
            default:
                tertiary = secondary = new ToStringEntry();
                primary = mimeType;
                break;
        }
    }

    /**
     * Stores the three values and the caller's kind as given; the inflate helpers use this
     * constructor with the inflated root first.
     */
    public SearchItemBinding(Object first, Object second, Object third, byte b) {
        kind = b;
        primary = first;
        secondary = second;
        tertiary = third;
    }

    /**
     * The callback goes into tertiary, not primary, so code reading this kind finds the callback
     * last.
     */
    public SearchItemBinding(KeyEvent.Callback callback, Object first, Object second, byte b) {
        kind = b;
        primary = first;
        secondary = second;
        tertiary = callback;
    }

    /**
     * Kind 21 keeps the source and options, plus an empty ConcurrentHashMap in tertiary that can
     * be read and written from several threads.
     */
    public SearchItemBinding(LoaderSource source, LoaderOptions options) {
        kind = 21;
        primary = source;
        secondary = options;
        tertiary = new ConcurrentHashMap<>();
    }

    /**
     * Kind 10 keeps the progress bar in primary and the first two text views in secondary and
     * tertiary.
     */
    public SearchItemBinding(RoundCornerProgressBar progressBar, TextView firstText, TextView secondText, TextView thirdText) {
        kind = 10;
        primary = progressBar;
        secondary = firstText;
        tertiary = secondText;
    }

    public SearchItemBinding(MaterialBackHandler host, View view) {
        kind = 15;
        int sdk = Build.VERSION.SDK_INT;
        // Picks the implementation matching the platform level, none below API 33
        primary = sdk >= 34 ? new BackCallbackDelegate34() : sdk >= 33 ? new BackCallbackDelegate33() : null;
        // The host and view are kept next to the delegate; on platforms below API 33 primary is
        // null, so code using this kind must check it first.
        secondary = host;
        tertiary = view;
    }

    /**
     * Kind 22 is the pager range helper; primary supplies the item count on demand, and secondary
     * stays null until layout info is stored there.
     */
    public SearchItemBinding(Function0 countProvider) {
        kind = 22;
        primary = countProvider;
    }

    /**
     * Inflates list_header without attaching it, then looks up two required TextViews. The
     * variable i always holds the id being checked, so the error message names the first view that
     * is missing. Returns null after reporting; otherwise returns kind 11 with the FrameLayout
     * root in primary and the two texts in secondary and tertiary.
     */
    public static SearchItemBinding inflateTwoTexts(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.list_header, group, false);
        int i = R.id.header;
        TextView view1 = (TextView) ViewBindings.findChildViewById(view, R.id.header);
        if (view1 != null) {
            i = R.id.list_header_text_view;
            TextView view2 = (TextView) ViewBindings.findChildViewById(view, R.id.list_header_text_view);
            if (view2 != null) {
                return new SearchItemBinding((FrameLayout) view, view1, view2, (byte) 11);
            }
        }
        // Only reached when a lookup returned null; i still holds the id of the failing view, and
        // getResourceName turns it into a readable resource name.
        io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Inflates instruction_item with attaching turned off and adds the view to the parent by hand
     * only when asked. Either way the binding's root is the inflated view itself. Both TextViews
     * are required, and a missing one is reported by id as in inflateTwoTexts before returning
     * null. The result is kind 7.
     */
    public static SearchItemBinding inflateLinearWithTexts(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        View view = inflater.inflate(R.layout.instruction_item, group, false);
        if (attachToParent) {
            group.addView(view);
        }

        int i = R.id.instruction_item_text_view;
        TextView view1 = (TextView) ViewBindings.findChildViewById(view, R.id.instruction_item_text_view);
        if (view1 != null) {
            i = R.id.instruction_item_text_view_2;
            TextView view2 = (TextView) ViewBindings.findChildViewById(view, R.id.instruction_item_text_view_2);
            if (view2 != null) {
                return new SearchItemBinding((LinearLayout) view, view1, view2, (byte) 7);
            }
        }
        io.sentry.m.l("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Index of the first page kept composed: the first visible index minus the beyond-viewport
     * count, clamped at 0, or -1 when nothing is visible. The subtraction is done in long.
     * Example: first visible page 1 with beyond count 2 gives -1, which is clamped to 0.
     */
    public int getFirstItemIndex() {
        if (getLayoutInfo().getVisiblePagesInfo().isEmpty()) {
            return -1;
        }
        long l = (long) ((PageInfo) CollectionUtils.first(getLayoutInfo().getVisiblePagesInfo())).getIndex() - getLayoutInfo().getBeyondViewportPageCount();
        return (int) (l < 0L ? 0L : l);
    }

    /**
     * How far the first visible page starts before the viewport start; a page starting at or after
     * the start gives 0. Example: page offset -30 with viewport start 0 gives -30, returned as 30;
     * page offset 10 is not negative and gives 0.
     */
    public int getStartOffset() {
        int i = 0;
        if (getLayoutInfo().getVisiblePagesInfo().isEmpty()) {
            return 0;
        } else {
            i = ((PageInfo) CollectionUtils.first(getLayoutInfo().getVisiblePagesInfo())).getOffset() + (-getLayoutInfo().getViewportStartOffset());
            i = i <= 0 ? i : 0;
            return Math.abs(i);
        }
    }

    /**
     * Distance between the end of the last visible page (offset plus page size plus spacing) and
     * the viewport end. The absolute value makes both overhang and gap positive. Example: offset
     * 900, size 200, spacing 10 and end 1000 give |1110 - 1000| = 110.
     */
    public int getEndOffset() {
        if (getLayoutInfo().getVisiblePagesInfo().isEmpty()) {
            return 0;
        } else {
            PageInfo lastItem = (PageInfo) CollectionUtils.last(getLayoutInfo().getVisiblePagesInfo());
            return Math.abs(lastItem.getOffset() + getLayoutInfo().getPageSize() + getLayoutInfo().getPageSpacing() - getLayoutInfo().getViewportEndOffset());
        }
    }

    /**
     * Last visible index plus the beyond-viewport count, capped at count - 1; -1 when nothing is
     * visible. Example: last visible 8, beyond count 2 and 10 items give 10, capped to 9.
     */
    public int getLastItemIndex() {
        if (getLayoutInfo().getVisiblePagesInfo().isEmpty()) {
            return -1;
        } else {
            long l = (long) ((PageInfo) CollectionUtils.last(getLayoutInfo().getVisiblePagesInfo())).getIndex() + getLayoutInfo().getBeyondViewportPageCount();
            long max = getCount() - 1L;
            return (int) (l > max ? max : l);
        }
    }

    /**
     * The supplier in primary is invoked on every call, so the count follows the current item
     * count; it must return a Number, or the cast fails.
     */
    public int getCount() {
        return ((Number) ((Function0) primary).invoke()).intValue();
    }

    /**
     * secondary is filled from outside this class; until then every range method ends up here.
     */
    public PagerLayoutInfo getLayoutInfo() {
        PagerLayoutInfo u = (PagerLayoutInfo) secondary;
        if (u == null) {
            Objects2.throwUninitialized("layoutInfo");
            // If the helper returns instead of throwing, throw null raises a NullPointerException,
            // so a null layout info never reaches a caller.
            throw null;
        }
        return u;
    }

    public boolean hasVisibleItems() {
        return !getLayoutInfo().getVisiblePagesInfo().isEmpty();
    }

    /**
     * getClass throws on a null work name before logging; the exception is passed to Timber as the
     * throwable, so its stack trace is logged with the warning.
     */
    public static void logSyncFailure(String workName, Exception exception) {
        workName.getClass();
        Timber.Forest.w(exception, "wear-sync: %s failed", workName);
    }

    /**
     * On failure the placeholder in primary is hidden with GONE, so it also takes up no layout
     * space.
     */
    @Override
    public void onFailure(Throwable throwable) {
        ((View) primary).setVisibility(View.GONE);
    }

    /**
     * Swaps the placeholder (primary) inside its parent group (secondary) for the supplied view.
     * The new view takes the placeholder's layout params and the same child index, and becomes
     * visible. Only then is the button listener of tertiary's owner told that the view is ready.
     */
    @Override
    public void onSuccess(Object actionView) {
        View view = (View) actionView;
        ViewGroup group = (ViewGroup) secondary;
        View placeholder = (View) primary;
        ViewGroup.LayoutParams layoutParams = placeholder.getLayoutParams();
        if (layoutParams != null) {
            view.setId(R.id.generated_item_id);
            view.setLayoutParams(layoutParams);
           
            // The index is read before removeView, because the placeholder's index no longer
            // exists once it has been removed; adding at that index puts the new view in the same
            // position.
            int indexOfChild = group.indexOfChild(placeholder);
            group.removeView(placeholder);
        
            group.addView(view, indexOfChild);
            view.setVisibility(View.VISIBLE);
         
            ((RouteButtonOwner) tertiary).buttonListener.onButtonReady(view, true);
        } else {
            // Thrown before anything is changed, so a placeholder without layout params leaves the
            // group untouched.
            throw new IllegalStateException("The media route button placeholder missing layout params.");
        }
    }

    /** Kind 24: the watch's workout finished or must start over (WearSyncManager); its pending rest timer alarm is cancelled. */
    public void reset() {
        ((RestTimerAlarmScheduler) ((Provider) tertiary).get()).cancelTimer();
    }

    /** Kind 24: the watch changed the workout in progress (WearSyncManager); the workout notification shows the stored state. */
    public void onSyncEvent(WorkoutSyncEvent event) {
        RestTimerNotifier.updateNotification((RestTimerNotifier) ((Provider) secondary).get());
    }

    /**
     * Same two effects as the kind-24 methods above, run in order: the notification is refreshed
     * first, then the alarm is cancelled. The getClass calls throw if the owner or the provided
     * notifier is null, and that check runs before either effect.
     */
    public void releaseResources(Object owner) {
        owner.getClass();
        Object o = ((Provider) secondary).get();
        o.getClass();
        RestTimerNotifier.updateNotification((RestTimerNotifier) o);
        ((RestTimerAlarmScheduler) ((Provider) tertiary).get()).cancelTimer();
    }

    /**
     * Both branches dismiss the dialog in primary, so for cancelling the kind makes no difference.
     */
    @Override
    public void onCancel() {
    	switch(kind)
    	{
    		case 1:
    	        ((ConfirmDialogFragment2) primary).dismiss();
    			break;
    		default:
    			 ((ConfirmDialogFragment2) primary).dismiss();
    			break;
    	}
       
    }

    /**
     * Kind 1 dismisses the dialog, runs the Action in secondary and shows the saved toast on the
     * activity in tertiary. Any other kind dismisses, clears the custom timer preferences through
     * the main activity's view model and shows the same toast, and only then runs the Runnable in
     * secondary.
     */
    @Override
    public void performAction() {
    	switch(kind)
    	{
    		case 1:
    			 ((ConfirmDialogFragment2) primary).dismiss();
 		        ((Action) secondary).execute();
 		        // tertiary must be the expanded workout activity for kind 1; it serves both as
 		        // context for the toast and as the source of its text.
 		        Context context = (ExpandedWorkoutActivity) tertiary;
 		        ToastUtils.showToast(context, context.getString(R.string.all__routine_saved));
    			break;
    		default:
    			((ConfirmDialogFragment2) primary).dismiss();
 		        MainActivity activity = (MainActivity) tertiary;
 		        // Preferences are cleared before the toast and before the callback, so the
 		        // callback sees them already cleared.
 		        activity.viewModel.clearCustomTimerPrefs();
 		        ToastUtils.showToast(activity, activity.getString(R.string.all__routine_saved));
 		        ((Runnable) secondary).run();
    			break;
    	}
       
    }

    /**
     * Turns a Java array type into a Kotlin type. For a primitive component it returns the
     * built-in primitive array type with the array's own annotations merged in; otherwise it
     * returns Array over the resolved component. The context flag stored in isRaw decides the
     * shape: when set, one plain type is returned; when clear, a flexible type from the non-null
     * type to its nullable form. fgh only matters for non-primitive components with the flag set:
     * true gives Array<out T>, false gives Array<T>.
     */
    public UnwrappedType resolveTypeProjection(JavaArrayType thsa, JavaTypeAttributes context, boolean fgh) {
        LazyJavaResolverContext t = (LazyJavaResolverContext) primary;
        JavaResolverComponents typeSystem = t.getComponents();
        // This flag holds whether the type appears as an annotation parameter; it decides between
        // a single type and a flexible pair.
        boolean isRaw = context.isForAnnotationParameter();
        JavaType ctd = thsa.getComponentType();
        ReflectJavaPrimitiveType serializable = ctd instanceof ReflectJavaPrimitiveType ? (ReflectJavaPrimitiveType) ctd : null;
        PrimitiveType polarized;
        // getType() is null for void.
        if (serializable != null && serializable.getType() != null) {
            polarized = serializable.getType();
        } else {
            polarized = null;
        }
     
        // Annotations read from the array type itself, not from its component, so they attach to
        // the array result.
        LazyJavaAnnotations h = new LazyJavaAnnotations(t, thsa, true);
        KotlinType componentKotlinType;
        if (polarized != null) {
        	componentKotlinType = typeSystem.getModule().getBuiltIns().getPrimitiveArrayKotlinType(polarized);
        	Annotations[] annotationArray = {componentKotlinType.getAnnotations(), h};
            // The built-in type's own annotations come first and the array's follow, combined
            // rather than replaced.
            componentKotlinType = TypeUtilsKt.replaceAnnotations(componentKotlinType, new CompositeAnnotations(annotationArray));
            SimpleType kotlin = (SimpleType) componentKotlinType;
            if (isRaw) {
                return kotlin;
            }
            return KotlinTypeFactory.flexibleType(kotlin, kotlin.makeNullableAsSpecified(true));
        } else {
           
        	// The component is resolved with COMMON usage, passing the annotation-parameter flag
        	// along so nested arrays follow the same rule.
        	componentKotlinType = resolveTypeOf(ctd, JavaTypeAttributesKt.toAttributes(TypeUsage.COMMON, isRaw, false, null));
            Variance invariant = Variance.INVARIANT;
        	Variance outVariance = Variance.OUT_VARIANCE;
        	if (isRaw) {
        	    return typeSystem.getModule().getBuiltIns().getArrayType(fgh ? outVariance : invariant, componentKotlinType, h);
        	}
        	// Outside annotations the lower bound is an invariant Array<T> and the upper bound a
        	// nullable Array<out T>, so Kotlin code may treat the value as either.
        	return KotlinTypeFactory.flexibleType(
        			typeSystem.getModule().getBuiltIns().getArrayType(invariant, componentKotlinType, h),
        			typeSystem.getModule().getBuiltIns().getArrayType(outVariance, componentKotlinType, h).makeNullableAsSpecified(true));
        }
    }

    /**
     * Dispatches on the Java type's shape. A primitive gives its built-in Kotlin type, or Unit
     * when getType is null. A classifier is resolved through resolveClassifierType, an array
     * through resolveTypeProjection, and a wildcard through its bound. A null type gives the
     * default bound, and any other shape throws UnsupportedOperationException.
     */
    public KotlinType resolveTypeOf(JavaType javaType, JavaTypeAttributes context) {
        JavaResolverComponents typeSystem = ((LazyJavaResolverContext) primary).getComponents();
        PrimitiveType polarized = null;
        boolean isClass = javaType instanceof ReflectJavaPrimitiveType;
        if (isClass) {
	            PrimitiveType klass = ((ReflectJavaPrimitiveType) javaType).getType();
	            if (klass != null) {
	                polarized = klass;
	            }
            return (polarized != null ? typeSystem.getModule().getBuiltIns().getPrimitiveKotlinType(polarized) : typeSystem.getModule().getBuiltIns().getUnitType());
        } else {
	        boolean isClassifier = javaType instanceof ReflectJavaClassifierType;

        	int i1 = 0;
        	if (isClassifier) {
                   ReflectJavaClassifierType classifier = (ReflectJavaClassifierType) javaType;
                   Type reflectType = classifier.getReflectType();
                   
                    // Flexible types are used unless the type is an annotation parameter or a supertype
                    i1 = !context.isForAnnotationParameter() && context.getHowThisTypeIsUsed() != TypeUsage.SUPERTYPE ? 1 : 0;
                   // The single-type path is taken only for a non-raw classifier used as an
                   // annotation parameter or a supertype. An unresolved classifier becomes an
                   // UNRESOLVED_JAVA_CLASS error type labelled with the reflected type's text.
                   if (!classifier.isRaw() && i1 == 0) {
                   SimpleType t1 = resolveClassifierType(classifier, context, null);
                      ErrorTypeKind c = ErrorTypeKind.UNRESOLVED_JAVA_CLASS;
                      return t1 != null ? (KotlinType) t1 : ErrorUtils.createErrorType(c, reflectType.toString());
                   } else {
                      // The flexible path also covers raw classifiers in any context. The lower
                      // bound is resolved first and then passed as previous while the upper bound
                      // is resolved, so the upper bound can reuse its attributes and, when the
                      // constructors match, the lower bound itself made nullable.
                      SimpleType t1 = resolveClassifierType(classifier, context.withFlexibility(JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND), null);
                      if (t1 == null) {
                         ErrorTypeKind c = ErrorTypeKind.UNRESOLVED_JAVA_CLASS;
                         return ErrorUtils.createErrorType(c, reflectType.toString());
                      } else {
                         SimpleType t2 = resolveClassifierType(classifier, context.withFlexibility(JavaTypeFlexibility.FLEXIBLE_UPPER_BOUND), t1);
                         if (t2 == null) {
                            ErrorTypeKind c = ErrorTypeKind.UNRESOLVED_JAVA_CLASS;
                            return ErrorUtils.createErrorType(c, reflectType.toString());
                         } else {
                            if (classifier.isRaw()) {
                                // Raw classifiers give a raw type over the two bounds; all others
                                // give a plain flexible type.
                                return new RawTypeImpl(t1, t2);
                            }
                            return KotlinTypeFactory.flexibleType(t1, t2);
                         }
                      }
                   }
           } else {
	            if (javaType instanceof JavaArrayType) {
	               // Passes false, so arrays reached here as annotation parameters come out as
	               // invariant Array<T>.
	               return this.resolveTypeProjection((JavaArrayType) javaType, context, false);
	            } else {
	            if (javaType instanceof JavaWildcardType) {
	               JavaType bound = ((JavaWildcardType) javaType).getBound();
	               // A bounded wildcard resolves to its bound with the same context; an unbounded
	               // one gets the built-ins' default bound.
	               return bound != null ? resolveTypeOf(bound, context) : typeSystem.getModule().getBuiltIns().getDefaultBound();
	            } else if (javaType == null) {
	               return typeSystem.getModule().getBuiltIns().getDefaultBound();
	            } else {
	               throw new UnsupportedOperationException("Unsupported type: " + javaType);
	            }
	         }
        	}
        }
    }

    /**
     * Maps a Java class or type-parameter reference to a Kotlin SimpleType in four steps: find the
     * type constructor, choose nullability, build the type arguments, then assemble the type.
     * Returns null when a type parameter or a collection counterpart cannot be resolved; a class
     * that cannot be resolved throws. previous is the lower bound when the upper bound of a
     * flexible pair is being built.
     */
    public SimpleType resolveClassifierType(ReflectJavaClassifierType fqn, JavaTypeAttributes context, SimpleType previous) {
        TypeUsage variance = context.getHowThisTypeIsUsed();
        JavaTypeFlexibility flexibility = context.getFlexibility();
        boolean isRaw = context.isForAnnotationParameter();
        LazyJavaResolverContext t = (LazyJavaResolverContext) primary;
        JavaResolverComponents typeSystem = t.getComponents();

        TypeAttributes attributes;
        // Reusing the lower bound's attributes keeps both bounds of a flexible type carrying the
        // same annotations; otherwise they are built from the classifier's own annotations.
        if (previous == null || (attributes = previous.getAttributes()) == null) {
            attributes = TypeAttributesKt.toDefaultAttributes(new LazyJavaAnnotations(t, fqn, false));
        }

        JavaClassifier classifierRef = fqn.getClassifier();
        boolean isClass = classifierRef instanceof ReflectJavaClass;
        Variance outVariance = Variance.OUT_VARIANCE;
        TypeUsage supertype = TypeUsage.SUPERTYPE;
        JavaTypeFlexibility lowerBound = JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND;
        TypeConstructor constructor;

        if (isClass) {
        	ReflectJavaClass thsa = (ReflectJavaClass) classifierRef;
            FqName fq = thsa.getFqName();
            if (fq == null) {
                String msg = "Class type should have a FQ name: " + classifierRef;
                throw new AssertionError(msg);
            }
            ClassDescriptor kotlinClass;
            // Only for annotation parameters is java.lang.Class replaced by the reflection types'
            // KClass descriptor.
            if (isRaw && fq.equals(new FqName("java.lang.Class"))) {
                ReflectionTypes reflectionTypes = typeSystem.getReflectionTypes();
                kotlinClass = reflectionTypes.getKClass();
            } else {
                KotlinBuiltIns jetbrainsClasses = typeSystem.getModule().getBuiltIns();
                // Classes with a built-in Kotlin counterpart are looked up among the built-ins; a
                // null here falls through to the module class resolver further down.
                ClassId classId = JavaToKotlinClassMap.INSTANCE.mapJavaToKotlin(fq);
                if (classId != null) {
                    kotlinClass = jetbrainsClasses.getBuiltInClassByFqName(classId.asSingleFqName());
                } else {
                    kotlinClass = null;
                }
                if (kotlinClass == null) {
                    kotlinClass = null;
                } else {
                    FqNameUnsafe className = DescriptorUtils.getFqName(kotlinClass);
                    JavaToKotlinClassMap builtInEquivalents = JavaToKotlinClassMap.INSTANCE;
                    // When the mapped class passes isMutable, it is swapped through
                    // convertMutableToReadOnly for lower-bound or supertype uses. In every other
                    // use it is swapped only when the first type argument is a bounded wildcard
                    // that is not extends and the first parameter of the class named by
                    // mutableToReadOnly is not OUT.
                    if (builtInEquivalents.isMutable(className)) {
                        if (flexibility != lowerBound && variance != supertype) {
                            JavaType firstArgument = (JavaType) CollectionUtils.firstOrNull(fqn.getTypeArguments());
                            ReflectJavaWildcardType wildcard;
                            if (firstArgument instanceof ReflectJavaWildcardType) {
                                wildcard = (ReflectJavaWildcardType) firstArgument;
                            } else {
                                wildcard = null;
                            }
                            if (wildcard != null && wildcard.getBound() != null) {
                                // Upper bounds of exactly [Object]: a wildcard that is not "extends".
                                if (!wildcard.isExtends()) {
                                    FqNameUnsafe mutableName = DescriptorUtils.getFqName(kotlinClass);
                                    FqName readOnlyName = builtInEquivalents.mutableToReadOnly(mutableName);
                                    if (readOnlyName == null) {
                                        // Without a counterpart name, resolution stops with null
                                        // after reporting; resolveTypeOf turns that null into an
                                        // unresolved-class error type.
                                        io.sentry.m.j(kotlinClass, " is not a read-only collection", "Given class ");
                                        return null;
                                    }
                                    List readOnlyParameters = DescriptorUtilsKt.getBuiltIns(kotlinClass).getBuiltInClassByFqName(readOnlyName)
                                            .getTypeConstructor().getParameters();
                                    TypeParameterDescriptor firstParameter = (TypeParameterDescriptor) CollectionUtils.firstOrNull(readOnlyParameters);
                                    if (firstParameter != null) {
                                        Variance parameterVariance = firstParameter.getVariance();
                                        if (parameterVariance != null && parameterVariance != outVariance) {
                                            kotlinClass = JavaToKotlinClassMapper.INSTANCE.convertMutableToReadOnly(kotlinClass);
                                        }
                                    }
                                }
                            }
                        } else {
                            kotlinClass = JavaToKotlinClassMapper.INSTANCE.convertMutableToReadOnly(kotlinClass);
                        }
                    }
                }
            }
            // Classes without a built-in mapping are resolved by the module's class resolver.
            if (kotlinClass == null) {
                kotlinClass = typeSystem.getModuleClassResolver().resolveClass(thsa);
            }
            // Unlike an unresolved type parameter, an unresolved class is an error here rather
            // than a null result.
            if (kotlinClass == null || (constructor = kotlinClass.getTypeConstructor()) == null) {
                String msg = "Type not found: " + fqn.getReflectType();
                throw new UnsupportedOperationException(msg);
            }
        } else {
            if (!(classifierRef instanceof JavaTypeParameter)) {
                throw new IllegalStateException("Unknown classifier kind: " + classifierRef);
            }
            // Type parameters are resolved by the resolver in secondary; when it returns null, the
            // method returns null below.
            TypeParameterDescriptor typeParameter = ((TypeParameterResolver) secondary).resolveTypeParameter((JavaTypeParameter) classifierRef);
            if (typeParameter != null) {
                constructor = typeParameter.getTypeConstructor();
            } else {
                constructor = null;
            }
        }

        if (constructor == null) {
            return null;
        }
        boolean isMarkedNullable;
        // Lower bounds, annotation parameters and supertypes are not nullable; every other use,
        // including an upper bound, is marked nullable.
        if (flexibility == lowerBound || isRaw || variance == supertype) {
            isMarkedNullable = false;
        } else {
            isMarkedNullable = true;
        }
        // When building the upper bound of a non-raw type whose constructor equals the lower
        // bound's, the lower bound made nullable is returned and the arguments are not computed a
        // second time.
        if (Objects2.areEqual(previous != null ? previous.getConstructor() : null, constructor) && !fqn.isRaw() && isMarkedNullable) {
            return previous.makeNullableAsSpecified(true);
        }

        // Raw when declared raw, or when arguments are missing for a generic class
        boolean isRaw3 = true;
        if (!fqn.isRaw()) {
            if (fqn.getTypeArguments().isEmpty()) {
                Collection parameterList = constructor.getParameters();
                if (parameterList.isEmpty()) {
                    isRaw3 = false;
                }
            } else {
                isRaw3 = false;
            }
        }

        List parameters = constructor.getParameters();
        List arguments;
        // Raw types get one projection per declared parameter. A parameter with a recursive bound
        // gets a star projection; any other gets a projection from RawProjectionComputer, whose
        // erased upper bound is wrapped lazily through the storage manager.
        if (isRaw3) {
            ArrayList projections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parameters, 10));
            arguments = projections;
            for (TypeParameterDescriptor parameter : (List<TypeParameterDescriptor>) parameters) {
                TypeProjection projection;
                if (TypeUtilsKt.hasTypeParameterRecursiveBounds(parameter, null, context.getVisitedTypeParameters())) {
                    projection = TypeUtils.makeStarProjection(parameter, context);
                } else {
                    StorageManager general = typeSystem.getStorageManager();
                    // The erased upper bound is computed on first use.
                    Function0<KotlinType> computation = () -> ((TypeParameterUpperBoundEraser) this.tertiary)
                            .getErasedUpperBound(parameter, context.markIsRaw(fqn.isRaw()));
                    LazyWrappedType computedOverride = new LazyWrappedType(general, computation);
                    projection = new RawProjectionComputer().computeProjection(parameter,
                            context.markIsRaw(fqn.isRaw()), (TypeParameterUpperBoundEraser) this.tertiary, computedOverride);
                }
                projections.add(projection);
            }
        } else if (parameters.size() == fqn.getTypeArguments().size()) {
            Iterable indexedArguments = CollectionsKt.withIndex(fqn.getTypeArguments());
            ArrayList projections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indexedArguments, 10));
            Iterator iterator = indexedArguments.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                IndexedValue entry = (IndexedValue) iterator.next();
                int index = entry.getIndex();
                JavaType argument = (JavaType) entry.getValue();
                parameters.size();
                TypeParameterDescriptor parameter = (TypeParameterDescriptor) parameters.get(index);
                TypeUsage common = TypeUsage.COMMON;
                JavaTypeAttributes commonContext = JavaTypeAttributesKt.toAttributes(common, false, false, null);
                Variance invariant = Variance.INVARIANT;
                TypeProjection projection;
                // extends maps to out and super maps to in. A bounded wildcard is kept only when
                // the parameter is invariant or already has that variance; otherwise a star
                // projection is used. Example: ? extends Number for an out parameter gives out
                // Number, but for an in parameter gives a star projection.
                if (argument instanceof ReflectJavaWildcardType) {
                    ReflectJavaWildcardType wildcard = (ReflectJavaWildcardType) argument;
                    JavaType bound = wildcard.getBound();
                    Variance boundVariance;
                    if (wildcard.isExtends()) {
                        boundVariance = outVariance;
                    } else {
                        boundVariance = Variance.IN_VARIANCE;
                    }
                    if (bound != null && (parameter.getVariance() == invariant || boundVariance == parameter.getVariance())) {
                        if (wildcard.getBound() == null) {
                            throw new IllegalArgumentException("Nullability annotations on unbounded wildcards aren't supported");
                        }

                        // First annotation on the wildcard that is one of the known nullability annotations
                        Iterator annotations = new LazyJavaAnnotations(t, wildcard, false).iterator();
                        Object found = null;
                        search:
                        while (annotations.hasNext()) {
                            Object candidate = annotations.next();
                            FqName[] names = JvmAnnotationNamesKt.getNULLABLE_ANNOTATIONS().toArray(new FqName[0]);
                            for (int k = 0; k < names.length; k++) {
                                if (Objects2.areEqual(((AnnotationDescriptor) candidate).getFqName(), names[k])) {
                                    found = candidate;
                                    break search;
                                }
                            }
                        }

                        AnnotationDescriptor type = (AnnotationDescriptor) found;
                        // The bound is resolved with plain COMMON attributes, not the caller's
                        // context; a nullability annotation found on the wildcard is appended to
                        // the bound's own annotations before the projection is built.
                        KotlinType type1 = resolveTypeOf(bound, JavaTypeAttributesKt.toAttributes(common, false, false, null));
                        if (type != null) {
                            List combined = CollectionsKt.plus((Iterable) type1.getAnnotations(), type);
                            type1 = TypeUtilsKt.replaceAnnotations(type1,
                                    combined.isEmpty() ? Annotations.Companion.getEMPTY() : Annotations.Companion.create(combined));
                        }
                        projection = TypeUtilsKt.createProjection(type1, boundVariance, parameter);
                    } else {
                        projection = TypeUtils.makeStarProjection(parameter, commonContext);
                    }
                } else {
                    // A non-wildcard argument is resolved with COMMON attributes and used as an
                    // invariant projection.
                    KotlinType argumentType = resolveTypeOf(argument, commonContext);
                    projection = new TypeProjectionImpl(invariant, argumentType);
                }
                projections.add(projection);
            }
            arguments = CollectionsKt.toList(projections);
        } else {
            ArrayList projections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parameters, 10));
            Iterator iterator = parameters.iterator();
            while (iterator.hasNext()) {
                TypeParameterDescriptor parameter = (TypeParameterDescriptor) iterator.next();
                String[] names = new String[1];
                names[0] = parameter.getName().asString();
                ErrorType errorType = ErrorUtils.createErrorType(ErrorTypeKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER, names);
                projections.add(new TypeProjectionImpl(errorType));
            }
            arguments = CollectionsKt.toList(projections);
        }

        // Builds the type from the chosen attributes, constructor, argument list and nullability.
        return KotlinTypeFactory.simpleType(attributes, constructor, arguments, isMarkedNullable, null);
    }

    /**
     * Writes each section as one sample, but only once the adjuster has both a last adjusted
     * timestamp and an offset; until then sections are dropped. When the offset differs from the
     * current format's subsample offset, an updated format is emitted before the data.
     */
    @Override
    public void consume(ParsableByteArray byteStreamReader) {
    	TimestampAdjuster t = (TimestampAdjuster) secondary;
        // getClass throws if init has not stored an adjuster, before anything is written.
        t.getClass();
        TimestampAdjuster adjuster = (TimestampAdjuster) this.secondary;
        long l;
        // The last adjusted timestamp; if no sample has been adjusted yet, the first sample
        // timestamp is used instead (-9223372036854775807 when unset).
        l = adjuster.getLastAdjustedTimestampUs();
        TimestampAdjuster offsetSource = (TimestampAdjuster) this.secondary;
        long channelCount;
        channelCount = offsetSource.getTimestampOffsetUs();
        if (l != -9223372036854775807L && channelCount != -9223372036854775807L) {
           if (channelCount != ((Format) this.primary).subsampleOffsetUs) {
              Format.Builder builder = ((Format) this.primary).buildUpon();
              builder.setSubsampleOffsetUs(channelCount);
              // The updated format replaces primary, so the next section compares against the new
              // offset and the format is emitted again only when the offset changes.
              this.primary = builder.build();
              ((TrackOutput) this.tertiary).format((Format) this.primary);
           }

           // All remaining bytes form the sample, and the same size is passed to sampleMetadata so
           // the sample covers exactly what was written.
           int size = byteStreamReader.bytesLeft();
           ((TrackOutput) this.tertiary).sampleData(byteStreamReader, size);
           TrackOutput output = (TrackOutput) this.tertiary;
           // The sample is stamped with the last adjusted timestamp, with offset 0 and no
           // encryption data.
           output.sampleMetadata(l, 1, size, 0, null);
        }
    }
    
    /**
     * Must run before consume: it stores the adjuster in secondary, creates the output track in
     * tertiary and emits the format built in the kind 23 constructor.
     */
    @Override
    public void init(TimestampAdjuster t, ExtractorOutput gi, TsPayloadReader.TrackIdGenerator g) {
        secondary = t;
        // A new track id must be generated before getTrackId (which checks it). The format is then
        // emitted once, as soon as the track exists.
        g.generateNewId();
        this.tertiary = gi.track(g.getTrackId(), 5);
        ((TrackOutput) tertiary).format((Format) primary);
    }
    
    /**
     * Enqueues a one-time sync under the unique name sync-soon with KEEP, so calls made while one
     * is already queued leave that request and its 30 second delay unchanged. The request runs
     * only when SyncWorker's constraints are met, and retries back off exponentially from 10
     * seconds, roughly 10, 20 and then 40 seconds.
     */
    public void enqueueSyncWork() {
        WorkManager weari = WorkManager.getInstance((Context) primary);
        weari.getClass();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncWorker.class)
                .setConstraints(SyncWorker.SYNC_CONSTRAINTS)
                .setInitialDelay(30L, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS).build();
      
            weari.enqueueUniqueWork("sync-soon", ExistingWorkPolicy.KEEP, request);
    }
    
    /**
     * Removes the provider from the list and from the lifecycle map. If it had an entry, its
     * observer is detached from the lifecycle and the reference is cleared. The Runnable in
     * primary runs in every case, even when the provider was not registered.
     */
    public void removeListener(MenuProvider menuProvider) {
        ((CopyOnWriteArrayList)secondary).remove(menuProvider);
        LifecycleEntry entry = (LifecycleEntry)((HashMap)tertiary).remove(menuProvider);
        if (entry != null) {
            entry.lifecycle.removeObserver(entry.observer);
            entry.observer = null;
        }

        ((Runnable)primary).run();
    }
    
    /**
     * Kind 17 prints the name followed by the entry values in braces, skipping the empty head
     * entry. Kind 19 prints only the deep-link parts that are not null. Example for kind 19 with
     * only an action VIEW: NavDeepLinkRequest{ action=VIEW }. Every other kind uses Object's
     * default text.
     */
    @Override
    public String toString() {
		switch(this.kind)
		{
			case 17:
				StringBuilder builder = new StringBuilder(32);
		        builder.append((String) this.primary);
		        builder.append('{');
		
		        String string = "";
		        ToStringEntry queryItem = ((ToStringEntry) this.secondary).next;
		
		        while (queryItem != null) {
		            Object value = queryItem.value;
		            builder.append(string);
		            if (value != null && value.getClass().isArray()) {
		                // Wrapping the array in a one-element array lets deepToString print nested
		                // and primitive arrays alike; the outer brackets are then cut off.
		                // Example: an int array of 1 and 2 gives [[1, 2]], and [1, 2] is appended.
		                String arrayString = Arrays.deepToString(new Object[] { value });
		                builder.append(arrayString, 1, arrayString.length() - 1);
		            } else {
		                builder.append(value);
		            }

		            queryItem = queryItem.next;
		            // The separator is set only after the first value, so no leading comma
		            // appears.
		            string = ", ";
		        }

		        builder.append('}');
		        return builder.toString();
			case 19:
				Uri uri = ((Uri) this.primary);
		        String action = ((String) this.secondary);
		        String mimetype = ((String) this.tertiary);
		        final StringBuilder sb = new StringBuilder("NavDeepLinkRequest{");
		        if (uri != null) {
		            sb.append(" uri=");
		            sb.append(uri);
		        }
		        if (action != null) {
		            sb.append(" action=");
		            sb.append(action);
		        }
		        if (mimetype != null) {
		            sb.append(" mimetype=");
		            sb.append(mimetype);
		        }
		        sb.append(" }");
		        return sb.toString();
			default:
		        return super.toString();
		}
    }
    
    /**
     * Schedules the upload job for a transport context. The job id is derived from the context, so
     * the same context always maps to the same id and scheduling it again replaces the pending
     * job. The delay and required conditions come from the SchedulerConfig in tertiary. The
     * context fields go into the job's extras so the job service can rebuild the context.
     */
    public void scheduleUpload(TransportContext transportContext, int i, boolean z) {
        ComponentName componentName = new ComponentName((Context) primary, JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler) ((Context) primary).getSystemService("jobscheduler");

        // Job id derived from the package and the transport context
        Adler32 adler32 = new Adler32();
        adler32.update(((Context) primary).getPackageName().getBytes(Charset.forName("UTF-8")));
        adler32.update(transportContext.getBackendName().getBytes(Charset.forName("UTF-8")));
        // The priority is added as four big-endian bytes, ByteBuffer's default order.
        adler32.update(ByteBuffer.allocate(4).putInt(PriorityMapping.toInt(transportContext.getPriority())).array());
        byte[] bArr = transportContext.getExtras();
        if (bArr != null) {
            adler32.update(bArr);
        }
        // The cast keeps the low 32 bits of the checksum, so the job id can be negative.
        int value = (int) adler32.getValue();
        if (!z) {
            // When z is false, scheduling is skipped if a pending job with the same id already has
            // an attempt number at least i. When z is true, the job is always rescheduled.
            for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
                // A pending job without attemptNumber in its extras reads as 0.
                int i2 = jobInfo.getExtras().getInt("attemptNumber");
                if (jobInfo.getId() == value) {
                    if (i2 >= i) {
                        Logging.d("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", transportContext);
                        return;
                    }
                }
            }
        }

        // The backend's next call time for this context (transport_contexts.next_request_ms; 0
        // with no stored row).
        long u = ((EventStore) secondary).getNextCallTime(transportContext);
        JobInfo.Builder builder = new JobInfo.Builder(value, componentName);
        // The delay depends on priority, the backend's next call time and the attempt number i.
        long a = ((SchedulerConfig) tertiary).getScheduleDelay(transportContext.getPriority(), u, i);
        builder.setMinimumLatency(a);

        Set set = ((SchedulerConfig) tertiary).getFlags(transportContext.getPriority());
        if (set.contains(SchedulerConfig.Flag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2);
        } else {
            builder.setRequiredNetworkType(1);
        }
        if (set.contains(SchedulerConfig.Flag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if (set.contains(SchedulerConfig.Flag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }

        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putInt("attemptNumber", i);
        persistableBundle.putString("backendName", transportContext.getBackendName());
        persistableBundle.putInt("priority", PriorityMapping.toInt(transportContext.getPriority()));
        if (transportContext.getExtras() != null) {
            // Extras are Base64-encoded because the persistable bundle takes them here as a
            // string.
            persistableBundle.putString("extras", Base64.encodeToString(transportContext.getExtras(), 0));
        }
        builder.setExtras(persistableBundle);

        Object[] objArr = new Object[5];
        objArr[0] = transportContext;
        objArr[1] = Integer.valueOf(value);
        // The delay is computed again with the same inputs, only for the log message.
        objArr[2] = Long.valueOf(((SchedulerConfig) tertiary).getScheduleDelay(transportContext.getPriority(), u, i));
        objArr[3] = Long.valueOf(u);
        objArr[4] = Integer.valueOf(i);
        // The message is built only when debug logging is enabled for this tag.
        if (Log.isLoggable("TRuntime.JobInfoScheduler", 3)) {
            Log.d("TRuntime.JobInfoScheduler", String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", objArr));
        }

        // JobScheduler replaces any pending job that has the same id.
        jobScheduler.schedule(builder.build());
    }
}
