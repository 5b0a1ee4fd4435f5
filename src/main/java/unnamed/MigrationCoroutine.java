/*
 * Suspend lambda that runs MigrationHelper.migrate once, using the repositories, helper and
 * context captured at construction. Each invoke builds a fresh copy bound to the given
 * continuation and runs its body at once, so the captured values are reused on every start.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class MigrationCoroutine extends SuspendLambdaBase implements Function1 {
    public final Context context;
    public final MigrationHelper migrationHelper;
    public final UserRepository realm;
    public final ExerciseMeasurementRepository settings;

    public MigrationCoroutine(UserRepository userRepository, MigrationHelper migrationHelper, ExerciseMeasurementRepository exerciseMeasurementRepository, Context context, Continuation continuation) {
        super(1, continuation);
        this.realm = userRepository;
        this.migrationHelper = migrationHelper;
        this.settings = exerciseMeasurementRepository;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before the migration begins.
        MiscUtilKt.throwIfFailure(obj);
        MigrationHelper.migrate(this.realm, this.migrationHelper, this.settings, this.context);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the continuation for the new copy, and Unit is the normal resume value.
        return new MigrationCoroutine(this.realm, this.migrationHelper, this.settings, this.context, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }
}
