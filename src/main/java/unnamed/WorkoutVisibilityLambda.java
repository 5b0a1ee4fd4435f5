/*
 * Coroutine body that sets the hidden flag of the view model's current workout through its results
 * cache, used as a WorkoutRepository. invoke builds a fresh copy bound to the given continuation
 * and runs it at once with Unit. create keeps the view model and folds every kind other than 0
 * into 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class WorkoutVisibilityLambda extends SuspendLambdaBase implements Function2 {

   public final byte kind;
   public final CellSetViewModel viewModel;

   public WorkoutVisibilityLambda(CellSetViewModel vm, Continuation continuation, byte kind) {
      super(2, continuation);
      this.kind = kind;
      viewModel = vm;
   }

   @Override
   public final Continuation create(Continuation continuation, Object obj) {
      byte currentKind = kind;
      CellSetViewModel vm = viewModel;

      switch (currentKind) {
         case 0:
            return new WorkoutVisibilityLambda(vm, continuation, (byte) 0);
         default:
            return new WorkoutVisibilityLambda(vm, continuation, (byte) 1);
      }
   }

   @Override
   public final Object invoke(Object obj, Object completion) {
      CoroutineScope coroutinescope = (CoroutineScope) obj;
      Continuation continuation = (Continuation) completion;

      // Each invocation runs on its own instance, so each run is bound to the continuation it was
      // given.
      WorkoutVisibilityLambda lambda = (WorkoutVisibilityLambda) this.create(continuation, coroutinescope);
      return lambda.invokeSuspend(Unit.INSTANCE);

   }

   // kind 0 shows the workout again, any other kind hides it
   @Override
   public final Object invokeSuspend(Object obj) {
      byte currentKind = kind;
      CellSetViewModel vm = viewModel;

      switch (currentKind) {
         case 0: {
            // A failed resume value is rethrown before the repository is touched.
            MiscUtilKt.throwIfFailure(obj);
            RealmLookup cache = vm.resultsCache;
            Workout workout = vm.workout;
            // An unset workout raises the uninitialized error for "workout", and nothing is
            // written.
            if (workout == null) {
               Objects2.throwUninitialized("workout");
               throw null;
            }
            ((WorkoutRepository) cache).setWorkoutHidden(workout.id, false);
            return Unit.INSTANCE;
         }
         default: {
            // Same checks as kind 0; only the flag value passed to setWorkoutHidden differs.
            MiscUtilKt.throwIfFailure(obj);
            RealmLookup cache = vm.resultsCache;
            Workout workout = vm.workout;
            if (workout == null) {
               Objects2.throwUninitialized("workout");
               throw null;
            }
            ((WorkoutRepository) cache).setWorkoutHidden(workout.id, true);
            return Unit.INSTANCE;
         }
      }
   }
}
