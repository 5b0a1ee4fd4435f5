/*
 * A single Function0 whose invoke runs one of many unrelated deferred actions, chosen by the kind
 * byte fixed at construction and applied to the one target object. Each case casts target to the
 * type it expects, so a kind paired with the wrong target fails with ClassCastException when
 * invoked. Cases either compute and return a value, such as a system service, a saved-state
 * handle, a descriptor or a list of file-system roots, or perform a side effect and return
 * Unit.INSTANCE. A kind without a case returns the target itself. Any throwable from a case is
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Trace;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.node.LayoutNode;
import androidx.core.os.BundleKt;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.navigation.fragment.NavHostFragment;

import coil3.disk.DiskCache;

import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper;
import io.github.xilinjia.krdb.internal.interop.realmcJNI;
import io.sydarix.strong.ui.log_workout.RestTimerService;
import io.sydarix.strong.ui.media.MediaViewerActivity;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import okio.FileSystem;
import okio.Path;
import okio.ZipFileSystem;
import okio.internal.ZipFilesKt;

public final class LazyProvider implements Function0 {
    public final byte kind;
    public final Object target;

    /**
     * kind selects the case that invoke runs, and target is the object that case casts and uses;
     * neither field changes after construction.
     */
    public LazyProvider(Object obj, byte b10) {
        this.kind = b10;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            byte b10 = this.kind;
            Object objL = this.target;
            switch (b10) {
                // Looks up the input method service from the controller's view context; getClass
                // throws NullPointerException if the service is absent.
                case 0:
                    Object systemService = ((View) ((ImeController) objL).view).getContext().getSystemService("input_method");
                    systemService.getClass();
                    return (InputMethodManager) systemService;
                // Reads the clock once, then under the limiter's lock takes the time since
                // lastTimeNanos and the frame interval, and launches RateLimitCoroutine with both
                // values and the clock reading.
                case 1:
                    FrameRateLimiter limiter = (FrameRateLimiter) objL;
                    long jLongValue = ((Number) limiter.clock.invoke()).longValue();
                    LongHolder elapsed = new LongHolder();
                    LongHolder frameInterval = new LongHolder();
                    synchronized (limiter.lock) {
                        elapsed.value = jLongValue - limiter.lastTimeNanos;
                        // Frame interval in whole nanoseconds: 60 frames per second gives
                        // 16666666, and a rate of zero throws ArithmeticException.
                        frameInterval.value = 1000000000L / limiter.framesPerSecond;
                    }
                    CoroutineLauncher.launch(limiter.scope, null, null, new RateLimitCoroutine(elapsed, frameInterval, limiter, jLongValue, null), 3);
                    return Unit.INSTANCE;
                case 2:
                    ProgressState progressState = ((ProgressHolder) objL).state;
                    // True before the progress has started and after it has finished, so false
                    // only while it is running.
                    return !progressState.isStarted() || progressState.isFinished();
                case 3:
                    Object obj = ((DeclarationHolder) objL).declaration;
                    JavaDeclarationHolder declarationHolder = null;
                    // Only a JavaDeclarationHolder is asked for its Java declaration; any other
                    // declaration, or a null one, yields null.
                    if (obj instanceof JavaDeclarationHolder) {
                        declarationHolder = (JavaDeclarationHolder) obj;
                    }
                    return declarationHolder != null ? declarationHolder.findJavaDeclaration() : null;
                case 4:
                    return ((LayoutNode) objL).getSemanticsConfiguration();
                case 5:
                    VisibilityController visibilityController = (VisibilityController) objL;
                    // The pending job is cancelled only while activeState is false, and the field
                    // still holds the job afterwards.
                    if (!((Boolean) visibilityController.activeState.getValue()).booleanValue()) {
                        PendingJob pendingJob = visibilityController.pendingJob;
                        if (pendingJob != null) {
                            pendingJob.cancel();
                        }
                    }
                    return Unit.INSTANCE;
                case 6:
                    ManagedStore managedStore = (ManagedStore) ((StoreInstaller) objL).holder.store;
                    // A disposed store is left alone. Otherwise a second entry is reported through
                    // throwIllegalState before install runs, and installed is set only after
                    // install returns.
                    if (!managedStore.disposed) {
                        if (managedStore.installed) {
                            MultiTypeDispatcher.throwIllegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        managedStore.install();
                        managedStore.installed = true;
                    }
                    return Unit.INSTANCE;
                case 7:
                    ((MeasurementChartViewModel) objL).publishChartData();
                    return Unit.INSTANCE;
                // Builds the insets helper from the activity's window and that window's decor
                // view.
                case 8:
                    Activity mediaViewerActivity = (MediaViewerActivity) objL;
                    Window window = mediaViewerActivity.getWindow();
                    return new WindowInsetsHelper(window, mediaViewerActivity.getWindow().getDecorView());
                case 9:
                    // The entry's own checks (in the back stack, not destroyed) run in the getter.
                    return ((NavBackStackEntry) objL).getSavedStateHandle();
                // Wraps the target string in a new RouteEntry whose other two fields are null.
                case 10:
                    return new RouteEntry((String) objL, null, null);
                case 11:
                    // The fragment builds, restores and saves its controller itself.
                    return ((NavHostFragment) objL).getNavHostController$navigation_fragment_release();
                case 12:
                    return ((NestedScrollCoordinator) objL).getNestedScope();
                case 13:
                    return ((NestedScrollNodeRef) objL).findParentCoroutineScope();
                case 14:
                    return (DiskCache) ((ImageCallback) objL).config.diskCache.getValue();
                // Runs the query natively to fetch all results, then wraps the returned result
                // pointer in a new LongPointerWrapper.
                case 15:
                    LongPointerWrapper longPointerWrapper = ((QueryHandle) objL).queryPtr;
                    longPointerWrapper.getClass();
                    long queryPointer = longPointerWrapper.getPtr$io_github_xilinjia_krdb_cinterop_release();
                    int loadFlag = NativeLibrary.loadFlag;
                    long resultsPointer = realmcJNI.realm_query_find_all(queryPointer);
                    return new LongPointerWrapper<>(resultsPointer, false, 2, null);
                // Obtains the call factory from the other provider on each invoke and wraps it in
                // a new client.
                case 16:
                    return new CallFactoryNetworkClient((HttpCallFactory) ((LazyProvider2) objL).invoke());
                case 17:
                    return new DismissAction((DismissCallback2) objL);
                case 18:
                    return ((PagerScroller) objL).getState();
                case 19:
                    ((PendingAction) objL).perform();
                    return Unit.INSTANCE;
                case 20:
                    return (ValueRef) objL;
                case 21:
                    // pending is cleared before dispatching, and the trace section is ended on
                    // both normal return and exception; any exception is rethrown.
                    PositionDispatcher positionDispatcher = (PositionDispatcher) objL;
                    positionDispatcher.pending = null;
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        positionDispatcher.dispatch();
                        Trace.endSection();
                        return Unit.INSTANCE;
                    } catch (Throwable th2) {
                        Trace.endSection();
                        throw th2;
                    }
                // Collects file-system roots for the class loader's resources, listing directory
                // roots first and jar archives after them.
                case 22:
                    ResourceFileSystem resourceFileSystem = (ResourceFileSystem) objL;
                    ClassLoader classLoader2 = resourceFileSystem.classLoader;
                    FileSystem fileSystem = resourceFileSystem.fileSystem;
                    Enumeration<URL> resources = classLoader2.getResources("");
                    resources.getClass();
                    Iterable iterableList = Collections.list(resources);
                    iterableList.getClass();
                    ArrayList arrayList3 = new ArrayList<>();
                    for (URL next : (Iterable<URL>) iterableList) {
                        next.getClass();
                        ObjectPair directoryPair;
                        // Only file URLs become (fileSystem, directory) pairs; URLs with any other
                        // protocol are dropped.
                        if (!Objects2.areEqual(next.getProtocol(), "file")) {
                            directoryPair = null;
                        } else {
                            URI uri = next.toURI();
                            Path directory = Path.Companion.get(new File(uri));
                            directoryPair = new ObjectPair(fileSystem, directory);
                        }
                        if (directoryPair != null) {
                            arrayList3.add(directoryPair);
                        }
                    }
                    Enumeration<URL> resources2 = classLoader2.getResources("META-INF/MANIFEST.MF");
                    resources2.getClass();
                    Iterable iterableList2 = Collections.list(resources2);
                    iterableList2.getClass();
                    ArrayList arrayList4 = new ArrayList<>();
                    for (URL url : (Iterable<URL>) iterableList2) {
                        url.getClass();
                        String string = url.toString();
                        string.getClass();
                        int bangIndex;
                        ObjectPair archivePair;
                        // A manifest URL such as jar:file:/x/lib.jar!/META-INF/MANIFEST.MF yields
                        // file:/x/lib.jar, the text from index 4 up to the first '!'. That jar is
                        // opened as a zip file system and paired with rootPath; other URL forms
                        // are dropped.
                        if (StringsKt.startsWith(string, "jar:file:", false) && (bangIndex = StringsKt.indexOf((CharSequence) string, "!", 0, false)) != -1) {
                            URI uriCreate = URI.create(string.substring(4, bangIndex));
                            ZipFileSystem archive = ZipFilesKt.openZip(Path.Companion.get(new File(uriCreate)), fileSystem, new PathFilter((byte) 27));
                            Path rootPath = ResourceFileSystem.rootPath;
                            archivePair = new ObjectPair(archive, rootPath);
                        } else {
                            archivePair = null;
                        }
                        if (archivePair != null) {
                            arrayList4.add(archivePair);
                        }
                    }
                    return CollectionUtils.plus(arrayList3, arrayList4);
                case 23:
                    PowerManager powerManager = ((RestTimerService) objL).powerManager;
                    // When powerManager has not been assigned, this reports it through
                    // throwUninitialized instead of creating a lock.
                    if (powerManager != null) {
                        return powerManager.newWakeLock(1, "Lifter:LogWorkoutReceiver");
                    }
                    Objects2.throwUninitialized("powerManager");
                    throw null;
                case 24:
                    LazyDelegate lazyDelegate = (LazyDelegate) objL;
                    ValueResolver resolver = lazyDelegate.resolver;
                    Object value = lazyDelegate.value;
                    // A set value is resolved by the resolver with this delegate. An unset one is
                    // reported through throwIllegalArgument, and null is returned if that call
                    // returns.
                    if (value != null) {
                        return resolver.resolveWith(lazyDelegate, value);
                    }
                    MultiTypeDispatcher.throwIllegalArgument("Value should be initialized");
                    return null;
                case 25:
                    SavedStateStore savedStateStore = ((StateRestorer) objL).savedStateStore;
                    if (savedStateStore != null) {
                        // Saves into a fresh empty bundle and returns it only when something was
                        // written; an empty bundle or a missing store gives null.
                        Bundle bundleJ = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        savedStateStore.saveState(bundleJ);
                        if (!bundleJ.isEmpty()) {
                            return bundleJ;
                        }
                    }
                    return null;
                case 26:
                    return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) objL);
                case 27:
                    SavedStateRegistryOwner lifecycleOwnerRef2 = (SavedStateRegistryOwner) objL;
                    // Registers a Recreator as an observer of the owner's lifecycle.
                    lifecycleOwnerRef2.getLifecycle().addObserver(new Recreator(lifecycleOwnerRef2));
                    return Unit.INSTANCE;
                case 28:
                    Object entityRefSerializer = objL;
                    PolymorphicKind.SEALED descriptorKind = PolymorphicKind.SEALED.INSTANCE;
                    // Builds a sealed polymorphic descriptor with no element descriptors, whose
                    // contents are filled in by a DescriptorBuilder over the target.
                    return SerialDescriptorsKt.buildSerialDescriptor("io.sydarix.lib.EntityRef", descriptorKind, new SerialDescriptor[0], new DescriptorBuilder(entityRefSerializer, (byte) 0));
                // Any kind without a case, including negative ones, returns the target unchanged.
                default:
                    return objL;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them on invoke().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
