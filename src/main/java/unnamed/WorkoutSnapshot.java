package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * A workout's state as phone and watch exchange it on the data layer under
 * "/workout/in-progress/<workoutId>" (WearSyncManager; WorkoutInProgressEnvelopeSerializer writes it).
 */
public final class WorkoutSnapshot {
    /** Index 3 is the state's serializer, made when first needed. */
    public static final Lazy[] lazySerializers = new Lazy[]{null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("io.sydarix.wear_common.WorkoutState", WearWorkoutState.values())),
            null, null, null, null, null};

    public final int schemaVersion;
    public final String userId;
    public final String sourceDeviceId;
    public final WearWorkoutState state;
    public final String workoutId;
    public final long lastChanged;
    public final long sentAt;
    public final Workout workout;
    public final CustomTimer customTimer;

    public WorkoutSnapshot(int schemaVersion, String userId, String sourceDeviceId, WearWorkoutState state, String workoutId, long lastChanged, long sentAt, Workout workout, CustomTimer customTimer) {
        this.schemaVersion = schemaVersion;
        this.userId = userId;
        this.sourceDeviceId = sourceDeviceId;
        this.state = state;
        this.workoutId = workoutId;
        this.lastChanged = lastChanged;
        this.sentAt = sentAt;
        this.workout = workout;
        this.customTimer = customTimer;
    }

    /** As decoded: bit 0 of mask set when schemaVersion was read (else 1), bits 7 and 8 for workout and customTimer. */
    public WorkoutSnapshot(int mask, int schemaVersion, String userId, String sourceDeviceId, WearWorkoutState state, String workoutId, long lastChanged, long sentAt, Workout workout, CustomTimer customTimer) {
        this((mask & 1) == 0 ? 1 : schemaVersion, userId, sourceDeviceId, state, workoutId, lastChanged, sentAt,
                (mask & 128) == 0 ? null : workout, (mask & 256) == 0 ? null : customTimer);
    }

    public static KSerializer<WorkoutSnapshot> serializer() {
        return WorkoutInProgressEnvelopeSerializer.INSTANCE;
    }
}
