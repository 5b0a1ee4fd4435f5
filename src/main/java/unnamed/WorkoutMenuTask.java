package unnamed;

import android.content.Intent;

import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * The coroutine body WorkoutMenuHandler launches for "start workout" (kind 24, the only kind built):
 * a copy of the template is started (RealmActionFunction 8) and LogWorkoutActivity opens on it.
 */
public final class WorkoutMenuTask implements Function2 {
    public final WorkoutMenuHandler handler;
    public final Workout workout;
    public final byte kind;

    public WorkoutMenuTask(WorkoutMenuHandler handler, Workout workout, Continuation completion, byte kind) {
        this.handler = handler;
        this.workout = workout;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // errorReporter is the WorkoutRepository (RealmLookup.findWorkout casts it the same way).
        WorkoutRepository repository = (WorkoutRepository) handler.errorReporter;
        WorkoutRealm template = repository.findWorkoutById(workout.id);
        if (template == null) {
            return Unit.INSTANCE;
        }
        Ref.ObjectRef startedId = new Ref.ObjectRef();
        ((LocalStore) repository.primary).write(new RealmActionFunction(repository, template, startedId));
        Intent intent = new Intent(handler.activity, LogWorkoutActivity.class);
        intent.putExtra("key_routine_id", (String) startedId.element);
        handler.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
