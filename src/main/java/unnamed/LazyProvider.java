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
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {
    public final byte kind;
    public final Object target;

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
                case 0:
                    Object systemService = ((View) ((ImeController) objL).view).getContext().getSystemService("input_method");
                    systemService.getClass();
                    return (InputMethodManager) systemService;
                case 1:
                    FrameRateLimiter limiter = (FrameRateLimiter) objL;
                    long jLongValue = ((Number) limiter.clock.invoke()).longValue();
                    LongHolder elapsed = new LongHolder();
                    LongHolder frameInterval = new LongHolder();
                    synchronized (limiter.lock) {
                        elapsed.value = jLongValue - limiter.lastTimeNanos;
                        frameInterval.value = 1000000000L / limiter.framesPerSecond;
                    }
                    CoroutineLauncher.launch(limiter.scope, null, null, new RateLimitCoroutine(elapsed, frameInterval, limiter, jLongValue, null), 3);
                    return Unit.INSTANCE;
                case 2:
                    ProgressState progressState = ((ProgressHolder) objL).state;
                    return !progressState.isStarted() || progressState.isFinished();
                case 3:
                    Object obj = ((DeclarationHolder) objL).declaration;
                    JavaDeclarationHolder declarationHolder = null;
                    if (obj instanceof JavaDeclarationHolder) {
                        declarationHolder = (JavaDeclarationHolder) obj;
                    }
                    return declarationHolder != null ? declarationHolder.findJavaDeclaration() : null;
                case 4:
                    return LayoutNode.c((LayoutNode) objL);
                case 5:
                    VisibilityController visibilityController = (VisibilityController) objL;
                    if (!((Boolean) visibilityController.activeState.getValue()).booleanValue()) {
                        PendingJob pendingJob = visibilityController.pendingJob;
                        if (pendingJob != null) {
                            pendingJob.cancel();
                        }
                    }
                    return Unit.INSTANCE;
                case 6:
                    ManagedStore managedStore = (ManagedStore) ((StoreInstaller) objL).holder.store;
                    if (!managedStore.disposed) {
                        if (managedStore.installed) {
                            Preconditions.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        managedStore.install();
                        managedStore.installed = true;
                    }
                    return Unit.INSTANCE;
                case 7:
                    ((MeasurementViewModel2) objL).publishChartData();
                    return Unit.INSTANCE;
                case 8:
                    Activity mediaViewerActivity = (MediaViewerActivity) objL;
                    int i11 = MediaViewerActivity.DEFAULT_FLAGS;
                    Window window = mediaViewerActivity.getWindow();
                    return new WindowInsetsHelper(window, mediaViewerActivity.getWindow().getDecorView());
                case 9:
                    TreeChange treeChange = (TreeChange) objL;
                    if (treeChange.isInBackStack) {
                        if (treeChange.lifecycle.currentState != LifecycleState.DESTROYED) {
                            ViewModelFactory viewModelFactory = (ViewModelFactory) treeChange.defaultFactory.getValue();
                            ExtrasMap extras = LocationFilter.extrasOf(treeChange);
                            viewModelFactory.getClass();
                            extras.getClass();
                            ViewModelStoreRef viewModelStore = treeChange.getViewModelStore();
                            ViewModelProvider provider = new ViewModelProvider(viewModelStore, viewModelFactory, extras);
                            ClassInfo classInfo = ServiceHolder.impl.of(SavedStateHandlesHolder.class);
                            String qualifiedName = classInfo.qualifiedName();
                            if (qualifiedName != null) {
                                return ((SavedStateHandlesHolder) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), classInfo)).handles;
                            }
                            MultiTypeDispatcher.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                        } else {
                            MultiTypeDispatcher.throwIllegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                        }
                    } else {
                        MultiTypeDispatcher.throwIllegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                    }
                    return null;
                case 10:
                    return new RouteEntry((String) objL, null, null);
                case 11:
                    NavHostFragment navHostFragment = (NavHostFragment) objL;
                    Context contextK = navHostFragment.K();
                    if (contextK == null) {
                        MultiTypeDispatcher.throwIllegalState("NavController cannot be created before the fragment is attached");
                        return null;
                    }
                    TreeCursorHolder treeCursorHolder = new TreeCursorHolder(contextK);
                    LazyValue lazyValue = treeCursorHolder.inflater;
                    TreeCursor treeCursor = treeCursorHolder.cursor;
                    LifecycleObserverRef lifecycleObserver = treeCursor.lifecycleObserver;
                    NavigatorRegistry navigators = treeCursor.navigators;
                    LifecycleOwnerRef lifecycleOwnerRef = treeCursor.lifecycleOwner;
                    if (navHostFragment != lifecycleOwnerRef) {
                        if (lifecycleOwnerRef != null) {
                            LifecycleRegistryRef registry = lifecycleOwnerRef.getLifecycleRegistry();
                            if (registry != null) {
                                registry.removeObserver(lifecycleObserver);
                            }
                        }
                        treeCursor.lifecycleOwner = navHostFragment;
                        navHostFragment.j0.addObserver(lifecycleObserver);
                    }
                    ViewModelStoreRef fragmentStore = navHostFragment.r();
                    if (treeCursor.viewModel == null) {
                        if (!treeCursor.backQueue.isEmpty()) {
                            MultiTypeDispatcher.throwIllegalState("ViewModelStore should be set before setGraph call");
                            return null;
                        }
                        treeCursor.viewModel = new TaggedHolder(new ComponentHolder3(fragmentStore), (byte) 11);
                    }
                    Context dialogContext = navHostFragment.t0();
                    FragmentManagerRef dialogFragmentManager = navHostFragment.J();
                    dialogFragmentManager.getClass();
                    navigators.add(new DialogScreenNavigator(dialogContext, dialogFragmentManager));
                    Context contextT0 = navHostFragment.t0();
                    FragmentManagerRef fragmentManager = navHostFragment.J();
                    fragmentManager.getClass();
                    int containerId = navHostFragment.R;
                    int i12 = containerId == 0 || containerId == -1 ? 2131363203 : containerId;
                    navigators.add(new FragmentScreenNavigator(contextT0, fragmentManager, i12));
                    Bundle restoredState = ((SavedStateStore) navHostFragment.o0.registry).consumeRestoredState("android-support-nav:fragment:navControllerState");
                    if (restoredState != null) {
                        restoredState.setClassLoader(contextK.getClassLoader());
                        LinkedHashMap backStackStates = treeCursor.backStackStates;
                        Bundle navigatorState;
                        if (restoredState.containsKey("android-support-nav:controller:navigatorState")) {
                            navigatorState = restoredState.getBundle("android-support-nav:controller:navigatorState");
                            if (navigatorState == null) {
                                MiscUtilKt.throwMissingSavedState("android-support-nav:controller:navigatorState");
                                throw null;
                            }
                        } else {
                            navigatorState = null;
                        }
                        treeCursor.navigatorState = navigatorState;
                        treeCursor.backStack = restoredState.containsKey("android-support-nav:controller:backStack")
                                ? (Bundle[]) BundleUtils.getParcelableList(restoredState, "android-support-nav:controller:backStack")
                                .toArray(new Bundle[0]) : null;
                        backStackStates.clear();
                        if (restoredState.containsKey("android-support-nav:controller:backStackDestIds")
                                && restoredState.containsKey("android-support-nav:controller:backStackIds")) {
                            int[] intArray = restoredState.getIntArray("android-support-nav:controller:backStackDestIds");
                            if (intArray == null) {
                                MiscUtilKt.throwMissingSavedState("android-support-nav:controller:backStackDestIds");
                                throw null;
                            }
                            List stringArrayList = restoredState.getStringArrayList("android-support-nav:controller:backStackIds");
                            if (stringArrayList == null) {
                                MiscUtilKt.throwMissingSavedState("android-support-nav:controller:backStackIds");
                                throw null;
                            }
                            int index = 0;
                            for (int destId : intArray) {
                                treeCursor.backStackIdMap.put(destId,
                                        !Objects2.areEqual(stringArrayList.get(index), "") ? (String) stringArrayList.get(index)
                                        : null);
                                index++;
                            }
                        }
                        if (restoredState.containsKey("android-support-nav:controller:backStackStates")) {
                            Iterable stateIds = restoredState.getStringArrayList("android-support-nav:controller:backStackStates");
                            if (stateIds == null) {
                                MiscUtilKt.throwMissingSavedState("android-support-nav:controller:backStackStates");
                                throw null;
                            }
                            for (String str : (Iterable<String>) stateIds) {
                                if (restoredState.containsKey("android-support-nav:controller:backStackStates:" + str)) {
                                    List listV = BundleUtils.getParcelableList(restoredState,
                                            "android-support-nav:controller:backStackStates:" + str);
                                    EntryDeque entryDeque = new EntryDeque(listV.size());
                                    for (Bundle entryBundle : (List<Bundle>) listV) {
                                        entryDeque.addLast(new SavedEntryState(entryBundle));
                                    }
                                    backStackStates.put(str, entryDeque);
                                }
                            }
                        }
                        boolean deepLinkHandled = restoredState.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                        Boolean handledValue;
                        if (!deepLinkHandled && restoredState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            handledValue = null;
                        } else {
                            handledValue = deepLinkHandled;
                        }
                        treeCursorHolder.deepLinkHandled = handledValue != null ? handledValue.booleanValue() : false;
                    }
                    ((SavedStateStore) navHostFragment.o0.registry).registerSavedStateProvider("android-support-nav:fragment:navControllerState", new NavStateSaver(treeCursorHolder, (byte) 4));
                    BaseBundle graphState = ((SavedStateStore) navHostFragment.o0.registry).consumeRestoredState("android-support-nav:fragment:graphId");
                    if (graphState != null) {
                        navHostFragment.x0 = graphState.getInt("android-support-nav:fragment:graphId");
                    }
                    ((SavedStateStore) navHostFragment.o0.registry).registerSavedStateProvider("android-support-nav:fragment:graphId", new NavStateSaver(navHostFragment, (byte) 5));
                    int i14 = navHostFragment.x0;
                    if (i14 != 0) {
                        treeCursor.setGraph(((GraphInflater) lazyValue.getValue()).inflate(i14), null);
                        return treeCursorHolder;
                    }
                    Bundle bundle2 = navHostFragment.y;
                    int i15 = bundle2 != null ? bundle2.getInt("android-support-nav:fragment:graphId") : 0;
                    Bundle bundle3 = bundle2 != null ? bundle2.getBundle("android-support-nav:fragment:startDestinationArgs") : null;
                    if (i15 == 0) {
                        return treeCursorHolder;
                    }
                    treeCursor.setGraph(((GraphInflater) lazyValue.getValue()).inflate(i15), bundle3);
                    return treeCursorHolder;
                case 12:
                    return ((NestedScrollCoordinator) objL).nestedScope;
                case 13:
                    return ((NestedScrollNodeRef) objL).findParentCoroutineScope();
                case 14:
                    return (DiskCacheRef) ((ImageCallback) objL).config.diskCache.getValue();
                case 15:
                    LongPointerWrapper longPointerWrapper = ((QueryHandle) objL).queryPtr;
                    longPointerWrapper.getClass();
                    long queryPointer = longPointerWrapper.getPtr$io_github_xilinjia_krdb_cinterop_release();
                    int loadFlag = NativeLibrary.loadFlag;
                    long resultsPointer = realmcJNI.realm_query_find_all(queryPointer);
                    return new LongPointerWrapper<>(resultsPointer, false, 2, null);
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
                    PositionDispatcher positionDispatcher = (PositionDispatcher) objL;
                    positionDispatcher.pending = null;
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        positionDispatcher.dispatch();
                        Unit unit3 = Unit.INSTANCE;
                        Trace.endSection();
                        return Unit.INSTANCE;
                    } catch (Throwable th2) {
                        Trace.endSection();
                        throw th2;
                    }
                case 22:
                    ResourceFileSystem resourceFileSystem = (ResourceFileSystem) objL;
                    ClassLoader classLoader2 = resourceFileSystem.classLoader;
                    FileSystemRef fileSystem = resourceFileSystem.fileSystem;
                    Enumeration<URL> resources = classLoader2.getResources("");
                    resources.getClass();
                    Iterable iterableList = Collections.list(resources);
                    iterableList.getClass();
                    ArrayList arrayList3 = new ArrayList<>();
                    for (URL next : (Iterable<URL>) iterableList) {
                        next.getClass();
                        ObjectPair directoryPair;
                        if (!Objects2.areEqual(next.getProtocol(), "file")) {
                            directoryPair = null;
                        } else {
                            String separator = PathRef.SEPARATOR;
                            URI uri = next.toURI();
                            PathRef directory = PathFactory.fromFile(new File(uri));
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
                        if (TextUtils2.startsWith(string, "jar:file:", false) && (bangIndex = TextUtil.indexOf(0, 6, string, "!")) != -1) {
                            String separator2 = PathRef.SEPARATOR;
                            URI uriCreate = URI.create(string.substring(4, bangIndex));
                            ArchiveFileSystem archive = RealmInstantConverter.openZip(PathFactory.fromFile(new File(uriCreate)), fileSystem, new PathFilter((byte) 27));
                            PathRef rootPath = ResourceFileSystem.rootPath;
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
                    if (powerManager != null) {
                        return powerManager.newWakeLock(1, "Lifter:LogWorkoutReceiver");
                    }
                    Objects2.throwUninitialized("powerManager");
                    throw null;
                case 24:
                    LazyDelegate lazyDelegate = (LazyDelegate) objL;
                    ValueResolver resolver = lazyDelegate.resolver;
                    Object value = lazyDelegate.value;
                    if (value != null) {
                        return resolver.resolveWith(lazyDelegate, value);
                    }
                    MultiTypeDispatcher.throwIllegalArgument("Value should be initialized");
                    return null;
                case 25:
                    SavedStateStore savedStateStore = ((StateRestorer) objL).savedStateStore;
                    if (savedStateStore != null) {
                        Bundle bundleJ = Bundles.bundleOf(Arrays.copyOf(new ObjectPair[0], 0));
                        savedStateStore.saveState(bundleJ);
                        if (!bundleJ.isEmpty()) {
                            return bundleJ;
                        }
                    }
                    return null;
                case 26:
                    return SavedStateSupport.install((ViewModelStoreOwnerRef) objL);
                case 27:
                    LifecycleOwnerRef lifecycleOwnerRef2 = (RecreatorOwner) objL;
                    lifecycleOwnerRef2.getLifecycleRegistry().addObserver(new RecreatorObserver(lifecycleOwnerRef2, (byte) 0));
                    return Unit.INSTANCE;
                case 28:
                    EntityRefSerializer entityRefSerializer = (EntityRefSerializer) objL;
                    DescriptorKind descriptorKind = DescriptorKind.INSTANCE;
                    return Descriptors.build("io.sydarix.lib.EntityRef", descriptorKind, new SerialDescriptorRef[0], new DescriptorBuilder(entityRefSerializer, (byte) 0));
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
