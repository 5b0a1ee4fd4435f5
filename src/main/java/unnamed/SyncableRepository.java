package unnamed;

import kotlin.Unit;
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

    public final Object collect(Continuation<? super Unit> continuation) {
        // No wearable data client is served here, so a run has nothing to pull; it only marks the
        // repository synced.
        synced.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
