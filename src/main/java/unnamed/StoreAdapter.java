package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A post-sync hook over the exercise/measurement repository; PrWorkScheduler's hook set holds
 * kinds 0 and 1.
 */
public final class StoreAdapter implements WorkInitializer {
    public final ExerciseMeasurementRepository repository;
    public final byte kind;

    public StoreAdapter(ExerciseMeasurementRepository repository, byte kind) {
        repository.getClass();
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object execute(SyncContext context, Continuation<? super Unit> continuation) {
        // Nothing reveals what either kind does after a sync, so both complete at once.
        return Unit.INSTANCE;
    }
}
