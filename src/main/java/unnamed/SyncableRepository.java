package unnamed;

import com.google.android.gms.wearable.Wearable;
import java.util.List;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The local data that sync sends to the server (binding 21 of the DI component). SyncWorker asks
 * it whether changes are still waiting after its last attempt; the wear listener runs it as a
 * FlowOwner.
 */
public final class SyncableRepository implements FlowOwner {
    /** The local store's repository (primary the store, secondary the default preferences). */
    public final WorkoutRepository local;
    public final LifecycleSyncer syncer;
    public final SearchItemBinding notifications;
    public final DeviceIdProvider deviceIdProvider;
    public final UserRepository userRepository;
    public final WorkoutTimerStore timerStore;
    public final WorkoutRepository workoutRepository;
    public final ServiceCallback client;
    /** False until the first collect() has finished. */
    public final MutableStateFlow<Object> synced = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** The phone side of the watch's in-progress workouts, built from these parts when first needed. */
    private WearSyncManager wearSync;

    public SyncableRepository(WorkoutRepository local, LifecycleSyncer syncer, SearchItemBinding notifications,
            DeviceIdProvider deviceIdProvider, UserRepository userRepository, WorkoutTimerStore timerStore,
            WorkoutRepository workoutRepository, ServiceCallback client) {
        this.local = local;
        this.syncer = syncer;
        this.notifications = notifications;
        this.deviceIdProvider = deviceIdProvider;
        this.userRepository = userRepository;
        this.timerStore = timerStore;
        this.workoutRepository = workoutRepository;
        this.client = client;
    }

    /** Any row of the local store's unsynced queries. */
    public boolean hasPendingChanges() {
        return local.hasPendingChanges();
    }

    public final Flow<Object> getState() {
        return synced;
    }

    /** The manager over the local store, the data layer (the client's context), the rest timer notifications and the device id. */
    public synchronized WearSyncManager wearSync() {
        if (wearSync == null) {
            wearSync = new WearSyncManager(local, new LoaderManagerImpl(Wearable.getDataClient(client.context), null, (byte) 0), notifications,
                    LazyKt.lazyOf(deviceIdProvider), LazyKt.lazyOf(userRepository));
        }
        return wearSync;
    }

    @SuppressWarnings("unchecked")
    public final Object collect(Continuation<? super Unit> continuation) {
        // The watch's in-progress workouts on the data layer become (or update) the stored ones.
        WearSyncManager manager = wearSync();
        List<WorkoutSnapshot> snapshots = (List<WorkoutSnapshot>) CoroutineLauncher.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> manager.getInProgressSnapshots((Continuation<? super List<WorkoutSnapshot>>) c));
        for (WorkoutSnapshot snapshot : snapshots) {
            manager.applySnapshot(snapshot);
        }
        synced.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
