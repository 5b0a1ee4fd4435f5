/*
 * Packs many unrelated deferred actions into one Function0. The mode byte chosen at construction
 * picks the branch of invoke(), and the three Object fields hold that branch's inputs, cast to the
 * types the branch expects. The mode-8 and mode-7 constructors fix their own mode. The general
 * constructor takes the mode as an argument, so its caller must pass objects that match that
 * branch, or invoke() fails with ClassCastException. Modes 0 to 16 have their own branches, and
 * every other value takes the default branch. invoke() returns Unit for most branches and a
 * computed value for modes 1, 2, 10, 11 and 15.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;

import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import io.sydarix.strong.R;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class LambdaTask implements Function0 {

    /**
     * Selects the invoke() branch; because it is final, one task always runs the same branch.
     */
    public final byte mode;

    /**
     * holder, context and connectivityManager are the branch's first, second and third inputs. The
     * names fit few modes: connectivityManager holds an IntRef in mode 0 and a NavigatorState in
     * mode 7, for example.
     */
    public final Object holder;

    public final Object context;

    public final Object connectivityManager;

    /**
     * Builds a mode-8 task that composes with the given slot store and local values in place of
     * the driver's own.
     */
    public LambdaTask(CompositionDriver compositionDriver, SlotStore slotStore, LocalValues localValues, CompositionOwner compositionOwner) {
        this.mode = (byte) 8;
        this.holder = compositionDriver;
        this.context = slotStore;
        this.connectivityManager = localValues;
    }

    /**
     * General form: b is the mode, and obj, obj2 and obj3 go to holder, context and
     * connectivityManager in that order.
     */
    public LambdaTask(Object obj, Object obj2, Object obj3, byte b) {
        this.mode = b;
        this.holder = obj;
        this.context = obj2;
        this.connectivityManager = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                PendingAction pendingAction = (PendingAction) this.holder;
                CalendarDialogBinding calendarDialogBinding = (CalendarDialogBinding) this.context;
                kotlin.jvm.internal.Ref.IntRef intHolder = (kotlin.jvm.internal.Ref.IntRef) this.connectivityManager;
                // The action runs first, and the counter is touched only after it returns, so an
                // exception from run() leaves the counter unchanged.
                pendingAction.run();
                AtomicInteger counter = (AtomicInteger) calendarDialogBinding.state;
                int i = intHolder.element;
                int intValue;
                // Decrement only while the 4 bits at position 27 hold the expected value
                do {
                    intValue = counter.get();
                } while (!counter.compareAndSet(intValue, ((intValue >>> 27) & 15) == i ? intValue - 1 : intValue));
                return Unit.INSTANCE;
            case 1:
                ReportingNode reportingNode = (ReportingNode) this.holder;
                RectFloat resolveCandidate = ReportingNode.resolveCandidate(reportingNode, (NodeCallbackHolder) this.context, (ActionRunner) this.connectivityManager);
                // A null rectangle means there is nothing to bring into view, so null is returned
                // without touching the scroll node.
                if (resolveCandidate == null) {
                    return null;
                }
                ViewportScrollNode scrollNode = reportingNode.owner;
                // A viewport size of -1L marks a node that is not yet placed, and using the
                // requester at that point is an error.
                if (Dimensions.areEqual(scrollNode.viewportSize, -1L)) {
                    MultiTypeDispatcher.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                }
                return resolveCandidate.translate(scrollNode.computeOffset(resolveCandidate, scrollNode.currentViewportSize(), 0L) ^ (-9223372034707292160L));
            case 2:
                CacheKey cacheKey = (CacheKey) this.holder;
                ListProvider listProvider = (ListProvider) this.context;
                RequestHolder requestHolder = (RequestHolder) this.connectivityManager;
                Objects2 tag = cacheKey.tag;
                // getClass() only throws NullPointerException when tag is null, before any lookup
                // happens.
                tag.getClass();
                // Items are read when the task is invoked, so the lookup sees the list as it is
                // then, not as it was when the task was built.
                List items = listProvider.getItems();
                return tag.lookup(requestHolder.request.key, items);
            case 3:
                ViewportScrollNode scrollNode2 = (ViewportScrollNode) this.holder;
                FloatAnimatable floatAnimatable = (FloatAnimatable) this.context;
                ScrollParameters scrollParameters = (ScrollParameters) this.connectivityManager;
                BringIntoViewQueue requests = scrollNode2.requests;
                // Pops requests from the end of the queue for as long as their bounds pass
                // isVisible, with a null result counting as visible, and resumes each continuation
                // with Unit. The loop stops at an empty queue or at the first request that is not
                // visible; that request stays queued along with everything before it.
                while (true) {
                    SubscriptionHolder subscriptionHolder = requests.queue;
                    int size = subscriptionHolder.size;
                    if (size != 0) {
                        if (size == 0) {
                            Checks.throwNoSuchElement("MutableVector is empty.");
                            return null;
                        }
                        RectFloat bounds = (RectFloat) ((Subscriber) subscriptionHolder.content[size + (-1)]).boundsProvider.invoke();
                        boolean visible = bounds != null ? ViewportScrollNode.isVisible(scrollNode2, bounds, 0L, 0L, 3) : true;
                        if (!visible) {
                            break;
                        }
                        SubscriptionHolder subscriptionHolder2 = requests.queue;
                        ((Subscriber) subscriptionHolder2.removeAt(subscriptionHolder2.size - 1)).continuation.resume(Unit.INSTANCE);
                    } else {
                        break;
                    }
                }
                // While the focused child is tracked, tracking stops once its current bounds pass
                // isVisible; null bounds keep tracking on.
                if (scrollNode2.trackingFocusedChild) {
                    RectFloat focusedBounds = (RectFloat) scrollNode2.focusedChildBounds.invoke();
                    if (focusedBounds != null && ViewportScrollNode.isVisible(scrollNode2, focusedBounds, 0L, 0L, 3)) {
                        scrollNode2.trackingFocusedChild = false;
                    }
                }
                // After the queue is drained, the animatable's current value is overwritten with
                // the freshly computed target.
                floatAnimatable.currentValue = scrollNode2.computeTarget(scrollParameters, 0L);
                return Unit.INSTANCE;
            case 4:
                // The controller's own lambda: hands the error to the callback on the executor.
                ((Executor) this.holder).execute(() -> ((androidx.credentials.CredentialManagerCallback) this.context).onError(this.connectivityManager));
                return Unit.INSTANCE;
            case 5:
                // The controller's own lambda: hands the error to the callback on the executor.
                ((Executor) this.holder).execute(() -> ((androidx.credentials.CredentialManagerCallback) this.context).onError(this.connectivityManager));
                return Unit.INSTANCE;
            case 6:
                // The controller's own lambda: hands the error to the callback on the executor.
                ((Executor) this.holder).execute(() -> ((androidx.credentials.CredentialManagerCallback) this.context).onError(this.connectivityManager));
                return Unit.INSTANCE;
            case 7:
                androidx.navigation.NavBackStackEntry treeChange = (androidx.navigation.NavBackStackEntry) this.holder;
                androidx.fragment.app.Fragment baseFragment2 = (androidx.fragment.app.Fragment) this.context;
                androidx.navigation.NavigatorState navigatorState = (androidx.navigation.NavigatorState) this.connectivityManager;
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentNavigator", "Marking transition complete for entry " + treeChange + " due to fragment " + baseFragment2 + " viewmodel being cleared");
                }
                // Only the entry reaches markTransitionComplete; the fragment appears only in the
                // verbose log line.
                navigatorState.markTransitionComplete(treeChange);
                return Unit.INSTANCE;
            case 8:
                CompositionDriver compositionDriver = (CompositionDriver) this.holder;
                SlotStore newSlot2 = (SlotStore) this.context;
                LocalValues newState = (LocalValues) this.connectivityManager;
                // Composes with newSlot2 and newState swapped in, then puts back the table, the
                // locals, the node counts and the grouping flag. The finally block restores the
                // table on every path. Locals, nodeCounts and nodeCountMap are restored both after
                // compose returns and in the catch before the rethrow, and grouping is handled the
                // same way. nodeCounts and nodeCountMap are nulled during compose so the nested
                // pass runs without the outer counts, and grouping is forced off for it.
                SlotWriterState writerState = compositionDriver.writerState;
                SlotStore previousTable = writerState.table;
                try {
                    writerState.table = newSlot2;
                    LocalValues previousLocals = compositionDriver.locals;
                    int[] iArr = compositionDriver.nodeCounts;
                    GroupIntMap nodeCountMap = compositionDriver.nodeCountMap;
                    compositionDriver.nodeCounts = null;
                    compositionDriver.nodeCountMap = null;
                    try {
                        compositionDriver.locals = newState;
                        boolean z = writerState.grouping;
                        try {
                            writerState.grouping = false;
                            compositionDriver.compose(null, null);
                            writerState.grouping = z;
                            compositionDriver.locals = previousLocals;
                            compositionDriver.nodeCounts = iArr;
                            compositionDriver.nodeCountMap = nodeCountMap;
                            return Unit.INSTANCE;
                        } catch (Throwable th) {
                            writerState.grouping = z;
                            throw th;
                        }
                    } catch (Throwable th2) {
                        compositionDriver.locals = previousLocals;
                        compositionDriver.nodeCounts = iArr;
                        compositionDriver.nodeCountMap = nodeCountMap;
                        throw th2;
                    }
                } finally {
                    writerState.table = previousTable;
                }
            case 9:
                kotlin.jvm.internal.Ref.BooleanRef initState = (kotlin.jvm.internal.Ref.BooleanRef) this.holder;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.context;
                ConnectivityManager.NetworkCallback networkCallback = (ConnectivityManager.NetworkCallback) this.connectivityManager;
                // The flag gates unregistration, so an unflagged callback is never passed to
                // unregisterNetworkCallback, which throws IllegalArgumentException for a callback
                // that is not registered.
                if (initState.element) {
                    WorkLogger.getInstance().debug(androidx.work.Logger.tagWithPrefix("NetworkRequestConstraintController"), "NetworkRequestConstraintController unregister callback");
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
                return Unit.INSTANCE;
            case 10:
                androidx.compose.runtime.State functionState = (androidx.compose.runtime.State) this.holder;
                androidx.compose.runtime.State mapperState = (androidx.compose.runtime.State) this.context;
                Function0 countProvider = (Function0) this.connectivityManager;
                // Both states and the count provider are read now, so the ItemProvider holds a
                // snapshot of their values at invoke time.
                return new ItemProvider((Function4) functionState.getValue(), (Function1) mapperState.getValue(), ((Number) countProvider.invoke()).intValue());
            case 11:
                LogWorkoutViewModel presenter = (LogWorkoutViewModel) this.holder;
                MetricKind metricKind = (MetricKind) this.context;
                ExerciseGroup exerciseGroup = (ExerciseGroup) this.connectivityManager;
                // Delegates to the presenter's metric formatter and returns its result unchanged.
                return presenter.metricFormatter.formatValue(metricKind, exerciseGroup);
            case 12:
                Function2 function22 = (Function2) this.holder;
                kotlin.jvm.internal.Ref.ObjectRef objectHolder = (kotlin.jvm.internal.Ref.ObjectRef) this.context;
                ScopeKey scopeKey = (ScopeKey) this.connectivityManager;
                LayoutScopeOwner scopeOwner = (LayoutScopeOwner) objectHolder.element;
                // The scope map and the child scope for scopeKey are created on first use and
                // reused afterwards, so repeated calls with the same key reach the same
                // ChildScope. Its consumed flag is reset to false before function22 runs.
                KeyedStore scopes = scopeOwner.scopes;
                if (scopes == null) {
                    scopes = new KeyedStore();
                    scopeOwner.scopes = scopes;
                }
                Object g = scopes.get(scopeKey);
                if (g == null) {
                    g = new ChildScope(scopeOwner);
                    scopes.put(scopeKey, g);
                }
                ChildScope childScope = (ChildScope) g;
                childScope.consumed = false;
                function22.invoke(childScope, scopeKey);
                return Unit.INSTANCE;
            case 13:
                androidx.compose.runtime.State skipState = (androidx.compose.runtime.State) this.holder;
                ScrollIndexState indexState = (ScrollIndexState) this.context;
                androidx.compose.runtime.MutableLongState offsetState = (androidx.compose.runtime.MutableLongState) this.connectivityManager;
                Unit unit;
                // When skipState is true nothing changes. Otherwise the index resets to -1 and the
                // offset to 0.
                if ((Boolean) skipState.getValue()) {
                    unit = Unit.INSTANCE;
                } else {
                    indexState.setIndex(-1);
                    offsetState.setLongValue(0L);
                    unit = Unit.INSTANCE;
                }
                return unit;
            case 14:
                Function1 function1 = (Function1) this.holder;
                NodeCallbackHolder nodeCallbackHolder = (NodeCallbackHolder) this.context;
                kotlin.jvm.internal.Ref.BooleanRef initState2 = (kotlin.jvm.internal.Ref.BooleanRef) this.connectivityManager;
                // Runs the block against the single shared LayerScope, then compares the result
                // with the values cached on nodeCallbackHolder. h is true when the shape is
                // unchanged, z2 is true when clip changed, and h2 is true when the outline bounds
                // are unchanged. initState2 reports whether the outline bounds changed.
                LayerScope layerScope = NodeCallbackHolder.sharedScope;
                function1.invoke(layerScope);
                boolean h = Objects2.areEqual(nodeCallbackHolder.shape, layerScope.shape);
                boolean z2 = nodeCallbackHolder.clip != layerScope.clip;
                LayerOutline outline = layerScope.outline = layerScope.shape.createOutline(layerScope.size, layerScope.layoutDirection, layerScope.density);
                boolean h2 = Objects2.areEqual(nodeCallbackHolder.outlineBounds, outline.getBounds());
                initState2.element = true ^ h2;
                // On any change the cache is refreshed. outlineBounds falls back to
                // RectFloat.EMPTY when there is no outline or no bounds, and roundedBounds holds
                // the integer-rounded outline bounds, also EMPTY when absent.
                if (!h || z2 || !h2) {
                    nodeCallbackHolder.shape = layerScope.shape;
                    nodeCallbackHolder.clip = layerScope.clip;
                    LayerOutline scopeOutline = layerScope.outline;
                    RectFloat rectFloat = RectFloat.EMPTY;
                    RectFloat rectFloat2 = scopeOutline != null ? scopeOutline.getBounds() : rectFloat;
                    if (rectFloat2 == null) {
                        rectFloat2 = rectFloat;
                    }
                    nodeCallbackHolder.outlineBounds = rectFloat2;
                    LayerOutline scopeOutline2 = layerScope.outline;
                    RectFloat outlineRect = scopeOutline2 != null ? scopeOutline2.getBounds() : null;
                    if (outlineRect != null) {
                        IntBounds rounded = RectMath.toIntBounds(outlineRect);
                        rectFloat = new RectFloat(rounded.left, rounded.top, rounded.right, rounded.bottom);
                    }
                    nodeCallbackHolder.roundedBounds = rectFloat;
                    // The layer is invalidated only after the first run, and only when clip
                    // changed or clipping is on with a new shape. initialized is set afterwards,
                    // so the first invoke never invalidates.
                    if (nodeCallbackHolder.initialized && (z2 || (nodeCallbackHolder.clip && !h))) {
                        nodeCallbackHolder.layoutNode.invalidateLayer();
                    }
                }
                nodeCallbackHolder.initialized = true;
                return Unit.INSTANCE;
            case 15:
                GroupAnchor anchor = (GroupAnchor) this.holder;
                SlotReader cursor = (SlotReader) this.context;
                TraceSource traceSource = (TraceSource) this.connectivityManager;
                // With an anchor, the reader moves by the distance from its current group to the
                // anchor's index; without one it stays where it is.
                if (anchor != null) {
                    cursor.reposition(cursor.indexOf(anchor) - cursor.currentGroup);
                }
                List f = ViewModelFactory.collectFrames(cursor, null, cursor.currentGroup, null);
                ComposeStackTraceFrame composeStackTraceFrame = (ComposeStackTraceFrame) CollectionUtils.lastOrNull(f);
                Integer num = composeStackTraceFrame != null ? composeStackTraceFrame.groupOffset : null;
                // Frames from traceSource are fetched for the group offset of the last reader
                // frame, or for null when the reader gave no frames.
                List g0 = traceSource.framesFor(num);
                // When that offset is known and frames came back, the first frame is replaced by
                // one carrying its group key plus the offset, so the two lists join at that group.
                // The result lists the reader frames first.
                if (num != null && !g0.isEmpty()) {
                    ComposeStackTraceFrame composeStackTraceFrame2 = (ComposeStackTraceFrame) CollectionUtils.first(g0);
                    List rest = kotlin.collections.CollectionsKt.drop(g0, 1);
                    g0 = CollectionUtils.plus(kotlin.collections.CollectionsKt.listOf(new ComposeStackTraceFrame(composeStackTraceFrame2.groupKey, null, num)), rest);
                }
                return new StackTraceResult(CollectionUtils.plus(f, g0), traceSource.isComplete());
            case 16:
                ExerciseHeaderRow exerciseHeaderRow = (ExerciseHeaderRow) this.holder;
                ItemListAdapter itemListAdapter = (ItemListAdapter) this.context;
                BindingViewHolder bindingViewHolder = (BindingViewHolder) this.connectivityManager;
                String name = exerciseHeaderRow.folderKey;
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) bindingViewHolder;
                // The adapter position is read when the menu opens and is captured by the click
                // handler together with the folder key.
                int h3 = headerViewHolder.getBindingAdapterPosition();
                View menuButton = headerViewHolder.binding.helpButton;
                ExerciseType type = exerciseHeaderRow.type;
                androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(menuButton.getContext(), menuButton);
                android.view.Menu menu = popup.getMenu();
                popup.inflate(R.menu.menu_exercise_row);
                popup.setOnMenuItemClickListener(new MenuClickHandler(h3, itemListAdapter, name)::onMenuItemClick);
                // Rename and delete are offered only for CUSTOM exercises; every other type loses
                // both items.
                if (type != ExerciseType.CUSTOM) {
                    menu.removeItem(R.id.rename);
                    menu.removeItem(R.id.delete);
                }
                popup.show();
                return Unit.INSTANCE;
            default:
                View view = (View) this.holder;
                View.OnAttachStateChangeListener attachListener = (View.OnAttachStateChangeListener) this.context;
                androidx.customview.poolingcontainer.PoolingContainerListener containerListener = (androidx.customview.poolingcontainer.PoolingContainerListener) this.connectivityManager;
                // The default branch covers every mode outside 0 to 16: it detaches the attach
                // listener, then the pooling-container listener, from the view.
                view.removeOnAttachStateChangeListener(attachListener);
                androidx.customview.poolingcontainer.PoolingContainer.removePoolingContainerListener(view, containerListener);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes mode 7 and stores the entry, fragment and navigator state in holder, context and
     * connectivityManager.
     */
    public LambdaTask(androidx.navigation.fragment.FragmentNavigator fragmentNavigation, androidx.navigation.NavBackStackEntry treeChange, androidx.fragment.app.Fragment baseFragment2, androidx.navigation.NavigatorState navigatorState) {
        this.mode = (byte) 7;
        this.holder = treeChange;
        this.context = baseFragment2;
        this.connectivityManager = navigatorState;
    }
}
