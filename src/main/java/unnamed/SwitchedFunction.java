/*
 * Packs many unrelated one-argument callbacks into a single Function1 type. Each instance holds
 * two captured objects and a case number, and invoke switches on that number to decide how to cast
 * the captures and the argument and what to do with them. The cases cover Compose placement and
 * pointer handling, navigation options and back-stack entries, and store transactions that rename
 * exercises, refresh their stats or import workouts. Most cases return Unit, while cases 15, 16,
 * 17 and 22 return a built object. What first and second mean is fixed only by the case chosen at
 * construction.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.BlockGraphicsLayerModifier;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LayoutNode;

import io.sydarix.data.exercises.ExerciseRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class SwitchedFunction implements Function1 {
    /**
     * Selects the branch in invoke; any value without its own case falls through to the default
     * pointer-filter branch.
     */
    public final byte caseId;
    /**
     * The types of both captures depend on caseId; a mismatch only shows up as a
     * ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;

    /**
     * The case byte comes last in the argument list, after the two captures, unlike the field
     * order.
     */
    public SwitchedFunction(Object obj, Object obj2, byte b) {
        this.caseId = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            // Hands the captured token back to the error consumer; the argument is ignored.
            case 0:
                ((ErrorConsumer) this.first).release((CompletionToken) this.second);
                return Unit.INSTANCE;
            case 1:
                AddWidgetBottomSheetFragment sheetFragment = (AddWidgetBottomSheetFragment) this.first;
                BackCallback callback = (BackCallback) obj;
                callback.getClass();
                androidx.fragment.app.FragmentManager stack = sheetFragment.getChildFragmentManager();
                // With one entry or none in the sheet's child back stack there is nothing left to
                // pop inside the sheet. The callback disables itself before forwarding the press,
                // since an enabled callback would receive the forwarded press again. Example: two
                // entries means one is popped, and one entry means the press goes to the
                // dispatcher.
                if (stack.getBackStackEntryCount() <= 1) {
                    callback.setEnabled(false);
                    ((androidx.activity.OnBackPressedDispatcher) this.second).onBackPressed();
                } else {
                    androidx.fragment.app.FragmentManager stack2 = sheetFragment.getChildFragmentManager();
                    stack2.popBackStack();
                }
                return Unit.INSTANCE;
            // Chains the incoming modifier first and the captured one after it, then installs the
            // result on the node.
            case 2:
                ((LayoutNode) this.first).setModifier(((Modifier) obj).then((Modifier) this.second));
                return Unit.INSTANCE;
            case 3:
                RequestOwner requestOwner = (RequestOwner) this.first;
                // The in-flight request is cancelled and cleared before the deferred is completed,
                // so a waiter resumed by the completion sees no active request. Clearing the
                // completion afterwards means this path completes it at most once.
                RequestHandle activeRequest = requestOwner.activeRequest;
                if (activeRequest != null) {
                    activeRequest.cancel();
                }
                requestOwner.activeRequest = null;
                kotlinx.coroutines.CompletableDeferred completion = ((RequestState) this.second).completion;
                if (completion != null) {
                    completion.complete(Unit.INSTANCE);
                }
                ((RequestState) this.second).completion = null;
                return Unit.INSTANCE;
            // Places the captured placeable at the origin with zero z-index, in a layer set up by
            // the modifier's layer block.
            case 4:
                ((Placeable.PlacementScope) obj).placeWithLayer((Placeable) this.first, 0, 0, 0.0f, ((BlockGraphicsLayerModifier) this.second).getLayerBlock());
                return Unit.INSTANCE;
            case 5:
                ((HandlerRegistry) ((HandlerHolder) this.first).target).unregister((RegisteredHandler) this.second);
                return Unit.INSTANCE;
            // getClass throws NullPointerException on a null scope before the delegate is reached.
            case 6:
                ReceiverScope receiverScope = (ReceiverScope) obj;
                HandlerInput handlerInput = (HandlerInput) this.second;
                receiverScope.getClass();
                ((DelegatingHandler) this.first).delegate.handle(receiverScope, handlerInput);
                return Unit.INSTANCE;
            // Detaches the editor while holding the captured lock object, so this cannot
            // interleave with other code synchronized on it; the IOException is only null-checked.
            case 7:
                ((IOException) obj).getClass();
                synchronized (this.first) {
                    ((okhttp3.internal.cache.DiskLruCache.Editor) this.second).detach$okhttp();
                }
                return Unit.INSTANCE;
            case 8:
                Iterable iterable = (Iterable) this.first;
                ArrayList arrayList2 = (ArrayList) this.second;
                LocalStore transaction = (LocalStore) obj;
                Timber.Forest.i("Updating exercises names");
                int i2 = 0;
                // Names are matched to exercises by position, so arrayList2 needs an entry for
                // each index or get throws IndexOutOfBoundsException. findLatest maps each
                // exercise to its copy in this transaction, and an exercise with no copy is
                // skipped while the index still advances. Example: with exercises A and B, names
                // [x, y] and no copy of B, only A is renamed, to x.
                for (Object next : iterable) {
                    int i3 = i2 + 1;
                    ExerciseRealm latest = (ExerciseRealm) transaction.findLatest((ExerciseRealm) next);
                    if (latest != null) {
                        latest.setCachedName((String) arrayList2.get(i2));
                    }
                    i2 = i3;
                }
                return Unit.INSTANCE;
            case 9:
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.first;
                LinkedHashMap linkedHashMap2 = (LinkedHashMap) this.second;
                LocalStore transaction2 = (LocalStore) obj;
                Timber.Forest.i("Updating exercises stats");
                Object[] args = new Object[0];
                // TRUEPREDICATE matches every stored exercise. An id missing from both maps yields
                // a null date and a count of 0, so exercises absent from the maps are reset.
                Iterator it = ((Iterable<ExerciseRealm>) (Iterable) (QueryResults) transaction2.query(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "TRUEPREDICATE", Arrays.copyOf(args, 0)).find()).iterator();
                while (it.hasNext()) {
                    ExerciseRealm exerciseRealm = (ExerciseRealm) it.next();
                    Date date = (Date) linkedHashMap.get(exerciseRealm.getId());
                    Integer num = (Integer) linkedHashMap2.get(exerciseRealm.getId());
                    int intValue = num != null ? num.intValue() : 0;
                    io.github.xilinjia.krdb.types.RealmInstant performed = exerciseRealm.get_lastPerformed();
                    // The stored instant is converted to a Date before comparing, and a write
                    // happens only when the values differ. Example: a stored null and a map null
                    // compare equal, so nothing is written.
                    if (!Intrinsics.areEqual(performed != null ? InstantDates.INSTANCE.toDate(performed) : null, date)) {
                        exerciseRealm.set_lastPerformed(date != null ? InstantDates.toInstant(date) : null);
                    }
                    if (exerciseRealm.getPerformedCount() != intValue) {
                        exerciseRealm.setPerformedCount(intValue);
                    }
                }
                return Unit.INSTANCE;
            case 10:
                ((View) obj).getClass();
                SelectionHolder selectionHolder = (SelectionHolder) this.first;
                SelectionDialog dialog = (SelectionDialog) this.second;
                Object selectedValue = selectionHolder.selected;
                SelectableOption option = (SelectableOption) selectedValue;
                // Confirming the option that was selected when the dialog opened reports null,
                // meaning no change. The comparison is by reference, and the dialog is dismissed
                // only after the callback returns.
                if (selectedValue == ((SelectableOption) dialog.initialSelection)) {
                    option = null;
                }
                ((SelectionCallback) dialog.onSelected).invoke(option);
                dialog.dismiss();
                return Unit.INSTANCE;
            case 11:
                ((ErrorConsumer) this.first).release((DisposalToken) this.second);
                return Unit.INSTANCE;
            case 12:
                // Only the first caller flips the flag and resumes the continuation; later calls
                // see true and do nothing, since a continuation may be resumed once.
                if (((AtomicBoolean) this.first).compareAndSet(false, true)) {
                    ((kotlin.coroutines.Continuation) this.second).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 13:
                ((CallbackHost) this.first).handler.removeCallbacks((PendingRunnable) this.second);
                return Unit.INSTANCE;
            // Each workout is converted and its start date forced to the captured date. Each set
            // group is re-pointed to the stored exercise before the workout is copied into the
            // store.
            case 14:
                LocalStore transaction3 = (LocalStore) obj;
                transaction3.getClass();
                Iterator it2 = ((UserImport) this.first).workouts.iterator();
                while (it2.hasNext()) {
                    WorkoutRealm workoutRealm = MiscUtilKt.toWorkoutRealm((Workout) it2.next());
                    workoutRealm.setStartDate(InstantDates.toInstant((Date) this.second));
                    Iterator it3 = workoutRealm.getSetGroupsList().iterator();
                    while (it3.hasNext()) {
                        SetGroupRealm setGroupRealm = (SetGroupRealm) it3.next();
                        ExerciseRealm exercise = setGroupRealm.getExercise();
                        ExerciseRealm attached;
                        if (exercise != null) {
                            Object[] idArgs = {exercise.getId()};
                            // Looks up the stored exercise with the same id inside this
                            // transaction and attaches it in place of the converted one; a group
                            // with no exercise stays null.
                            attached = (ExerciseRealm) transaction3.query(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExerciseRealm.class), "id == $0", Arrays.copyOf(idArgs, 1)).first().find();
                        } else {
                            attached = null;
                        }
                        setGroupRealm.setExercise(attached);
                    }
                    LocalStore.copyToRealm(transaction3, workoutRealm);
                }
                return Unit.INSTANCE;
            case 15:
                StateCollector collector = (StateCollector) this.second;
                CollectorState collectorState = (CollectorState) this.first;
                // Registration and the active flag both happen before the channel is built, so the
                // channel never exists for an unregistered collector.
                collectorState.collectors.add(collector);
                collectorState.isActive.setValue(Boolean.TRUE);
                return new CollectorChannel(collectorState, collector, (byte) 0);
            case 16:
                Object key = this.second;
                RestorableRegistry registry = (RestorableRegistry) this.first;
                // Marks the key as active before returning the variant-1 channel tied to the
                // registry and key.
                registry.activeKeys.addKey(key);
                return new CollectorChannel(registry, key, (byte) 1);
            case 17:
                Map initial = (Map) obj;
                return new RestorableRegistry((StateOwner) this.first, initial, (SaveCallback) this.second);
            case 18:
                WorkoutEvent state = (WorkoutEvent) obj;
                LogWorkoutActivity logWorkoutActivity = (LogWorkoutActivity) this.first;
                // An empty or none event finishes the activity, a NormalState refreshes the
                // screen, and any other event goes to raiseNoMatch.
                if (!(state instanceof WorkoutEventEmpty) && !Intrinsics.areEqual(state, WorkoutEventNone.INSTANCE)) {
                    if (!(state instanceof NormalState)) {
                        BranchErrors.raiseNoMatch();
                        return null;
                    }
                    NormalState activeState = (NormalState) state;
                    // Window flag 128 follows neverSleepDisplay on every event, being added when
                    // it is true and cleared when it is false.
                    if (activeState.neverSleepDisplay) {
                        logWorkoutActivity.getWindow().addFlags(128);
                    } else {
                        logWorkoutActivity.getWindow().clearFlags(128);
                    }
                    ExerciseCallback selection = activeState.selectionInfo;
                    androidx.appcompat.view.ActionMode actionModeController = logWorkoutActivity.getActionMode();
                    // A selection starts action mode when none is shown or refreshes the one that
                    // is. No selection ends any running action mode.
                    if (selection != null) {
                        if (actionModeController == null) {
                            logWorkoutActivity.setActionMode(logWorkoutActivity.startSupportActionMode(logWorkoutActivity));
                        } else {
                            actionModeController.invalidate();
                        }
                    } else if (actionModeController != null) {
                        actionModeController.finish();
                    }
                    List newCards = activeState.items;
                    newCards.getClass();
                    LogWorkoutAdapter adapter = (LogWorkoutAdapter) this.second;
                    ArrayList cardList = adapter.cells;
                    // The old cells are snapshotted before being replaced in place. The adapter
                    // therefore already holds the new list when DiffUtil dispatches item-level
                    // changes computed from old against new.
                    List oldCards = CollectionUtils.toList(cardList);
                    cardList.clear();
                    cardList.addAll(newCards);
                    androidx.recyclerview.widget.DiffUtil.calculateDiff(new CardDiffCallback(oldCards, newCards, (byte) 0)).dispatchUpdatesTo(adapter);
                } else {
                    logWorkoutActivity.finish();
                }
                return Unit.INSTANCE;
            case 19:
                SettingsController settingsController = (SettingsController) this.first;
                UnitOption unitOption = (UnitOption) obj;
                ValueStore valueStore = settingsController.userState;
                SettingsScope scope = (SettingsScope) this.second;
                unitOption.getClass();
                // A custom option stores both the CUSTOM preset and its value for the scope, while
                // a preset option stores only the named preset. valueOf throws
                // IllegalArgumentException for an unknown name, and both branches throw if user is
                // not yet set.
                if (unitOption.isCustom) {
                    SettingsUser user = settingsController.user;
                    if (user == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("user");
                        throw null;
                    }
                    ValueStore.update(valueStore, user.preferences.with(scope, UnitPreferenceKey.PRESET, UnitPreset.CUSTOM).with(scope, UnitPreferenceKey.CUSTOM_VALUE, unitOption.customValue));
                } else {
                    SettingsUser user2 = settingsController.user;
                    if (user2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("user");
                        throw null;
                    }
                    ValueStore.update(valueStore, user2.preferences.with(scope, UnitPreferenceKey.PRESET, UnitPreset.valueOf(unitOption.presetName)));
                }
                return Unit.INSTANCE;
            case 20:
                EventRecorder eventRecorder = (EventRecorder) this.first;
                Object resumable = this.second;
                // Appends the argument paired with the captured resumable, keeping events in
                // arrival order.
                eventRecorder.events.add(new RecordedEvent(obj, resumable));
                return Unit.INSTANCE;
            case 21:
                androidx.navigation.NavDestination startNode = (androidx.navigation.NavDestination) this.first;
                androidx.navigation.NavController routeController = ((RouteHost) this.second).controller;
                androidx.navigation.NavOptionsBuilder builder = (androidx.navigation.NavOptionsBuilder) obj;
                builder.getClass();
                // Both transition animations are set to 0, so this navigation runs unanimated.
                builder.anim(transitions -> {
                transitions.setEnter(0);
                transitions.setExit(0);
                return Unit.INSTANCE; });
                if (startNode instanceof androidx.navigation.NavGraph) {
                    androidx.navigation.NavDestination.Companion nodeKind = androidx.navigation.NavDestination.Companion;
                    // Walks up from the start node; if none of its ancestors is the current node's parent, pop up to the graph's root
                    Iterator parents = nodeKind.getHierarchy(startNode).iterator();
                    androidx.navigation.NavDestination candidate;
                    androidx.navigation.NavDestination current;
                    do {
                        if (!parents.hasNext()) {
                            androidx.navigation.NavGraph.Companion graphKind = androidx.navigation.NavGraph.Companion;
                            androidx.navigation.NavGraph graph = routeController.getGraph();
                            int popUpToId = graphKind.findStartDestination(graph).getId();
                            // The pop is inclusive, so the start destination itself is removed as
                            // well.
                            builder.popUpTo(popUpToId, popUpTo -> { popUpTo.setInclusive(true); return Unit.INSTANCE; });
                            break;
                        }
                        candidate = (androidx.navigation.NavDestination) parents.next();
                        current = routeController.getCurrentDestination();
                    } while (!Intrinsics.areEqual(candidate, current != null ? current.getParent() : null));
                }
                return Unit.INSTANCE;
            case 22:
                androidx.navigation.NavOptions routeOptions = (androidx.navigation.NavOptions) this.second;
                androidx.navigation.Navigator navigator = (androidx.navigation.Navigator) this.first;
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) obj;
                entry.getClass();
                androidx.navigation.NavDestination entryNode = entry.getDestination();
                androidx.navigation.NavDestination entryNode2 = entryNode == null ? null : entryNode;
                Object result = null;
                if (entryNode2 == null) {
                    return null;
                }
                // A null result means the navigator did not navigate, so no entry is returned.
                // Landing on the same destination reuses the original entry. Any other destination
                // gets a new entry, with its defaults merged into the entry's arguments.
                androidx.navigation.NavDestination target = navigator.navigate(entryNode2, entry.getArguments(), routeOptions, null);
                if (target == null) {
                    return null;
                }
                if (target.equals(entryNode2)) {
                    result = entry;
                } else {
                    result = androidx.navigation.NavigatorAccess.stateOf(navigator).createBackStackEntry(target, target.addInDefaultArgs(entry.getArguments()));
                }
                return result;
            case 23:
                ((kotlinx.coroutines.Job) this.first).cancel((java.util.concurrent.CancellationException) null);
                ((ResultSink) this.second).deliver((ResultValue) obj);
                return Unit.INSTANCE;
            case 24:
                LambdaOffsetNode offsetNode = (LambdaOffsetNode) this.first;
                Placeable placeable = (Placeable) this.second;
                Placeable.PlacementScope scope2 = (Placeable.PlacementScope) obj;
                // The provider packs x into the high 32 bits and y into the low 32 bits. Example:
                // 0x0000000500000003 gives x = 5 via the shift and y = 3 via the low-half mask.
                long j = ((PackedOffset) offsetNode.offsetProvider.invoke(scope2)).packedValue;
                // rtlAware placement mirrors x in right-to-left layouts. Otherwise the placeable
                // goes at absolute coordinates in a layer with an empty block.
                if (offsetNode.rtlAware) {
                    scope2.placeRelative(placeable, (int) (j >> 32), (int) (j & 4294967295L), 0.0f);
                } else {
                    scope2.placeWithLayer(placeable, (int) (j >> 32), (int) (4294967295L & j), 0.0f, (Function1) layer -> Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 25:
                Placeable.PlacementScope placingScope = (Placeable.PlacementScope) obj;
                FixedOffsetNode fixedOffsetNode = (FixedOffsetNode) this.first;
                // The fixed x and y are rounded to pixels; rtlAware chooses mirrored placement,
                // and otherwise the placeable is placed at absolute coordinates.
                if (fixedOffsetNode.rtlAware) {
                    placingScope.placeRelative((Placeable) this.second, fixedOffsetNode.roundToPx(fixedOffsetNode.x), fixedOffsetNode.roundToPx(fixedOffsetNode.y), 0.0f);
                } else {
                    placingScope.place((Placeable) this.second, fixedOffsetNode.roundToPx(fixedOffsetNode.x), fixedOffsetNode.roundToPx(fixedOffsetNode.y), 0.0f);
                }
                return Unit.INSTANCE;
            case 26:
                ((Function2) this.first).invoke(((PackedSize) obj).packed, ((LayoutHolder) this.second).current().bounds);
                return Unit.INSTANCE;
            case 27:
                androidx.compose.runtime.State observable = (androidx.compose.runtime.MutableState) this.first;
                ArrayList items = (ArrayList) this.second;
                PlacingScope scope3 = (PlacingScope) obj;
                PlacementAction action = new PlacementAction(items, (byte) 2);
                // The action runs with tracking suppressed, and suppression is lifted again
                // afterwards. The state read that follows therefore happens with tracking on,
                // unlike the reads inside the action.
                scope3.suppressTracking = true;
                action.invoke(scope3);
                scope3.suppressTracking = false;
                observable.getValue();
                return Unit.INSTANCE;
            case 28:
                kotlinx.coroutines.CoroutineScope surfaceScope = (kotlinx.coroutines.CoroutineScope) this.first;
                SurfaceView surfaceView = (SurfaceView) obj;
                surfaceView.getClass();
                androidx.compose.runtime.MutableState valueState = (androidx.compose.runtime.MutableState) this.second;
                // A refresh task is launched on the main dispatcher within the captured scope only
                // on SDK level 34 and when the fingerprint lacks "robolectric", ignoring case;
                // otherwise nothing happens.
                if (Build.VERSION.SDK_INT == 34 && !kotlin.text.StringsKt.contains(Build.FINGERPRINT, "robolectric", true)) {
                    kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(surfaceScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SurfaceRefreshTask(surfaceView, valueState, null));
                }
                return Unit.INSTANCE;
            default:
                InteropFilterState filterState = (InteropFilterState) this.first;
                androidx.compose.ui.input.pointer.PointerInteropFilter filter = (androidx.compose.ui.input.pointer.PointerInteropFilter) this.second;
                MotionEvent event = (MotionEvent) obj;
                // Only a down event sets the dispatch state, from the handler's boolean result;
                // later events are forwarded and their result is ignored.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    filterState.dispatchState = filter.getOnTouchEvent().invoke(event).booleanValue() ? ViewDispatchState.Dispatching : ViewDispatchState.NotDispatching;
                } else {
                    filter.getOnTouchEvent().invoke(event);
                }
                return Unit.INSTANCE;
        }
    }
}
