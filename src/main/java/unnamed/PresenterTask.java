package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Background work of the main screen's presenter, by kind: 0 and 1 are started on resume (after
 * the account check and after the sync scheduling) and are TemplateRealmLoader's work; 16 once
 * the billing connection is ready, whose work no caller in the tree shows (it only logs that it ran).
 */
public final class PresenterTask implements Function2<Object, Object, Object> {
    public final WorkoutLogController presenter;
    public final Object completion;
    public final byte kind;

    public PresenterTask(WorkoutLogController presenter, Object completion, byte kind) {
        this.presenter = presenter;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == 0 || kind == 1) {
            return new TemplateRealmLoader(presenter, (Continuation) continuation, kind).invoke(scope, continuation);
        }
        Timber.d("Presenter task %d", kind);
        return Unit.INSTANCE;
    }
}
