/*
 * Dialog callbacks for the new exercise screen, chosen by kind: kind 0 saves a copy of the current
 * exercise, and any other kind starts an exercise version update when the edit state allows it.
 * Cancelling dismisses the target dialog for every kind. Both actions read the activity's view
 * model and launch their work in its view model scope.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class NewExerciseCallbacks implements Callbacks {
   public final ConfirmDialogFragment2 target;
   public final NewExerciseActivity activity;
   public final byte kind;

   public NewExerciseCallbacks(NewExerciseActivity activity, ConfirmDialogFragment2 target, byte kind) {
      this.kind = kind;
      this.activity = activity;
      this.target = target;
   }

   @Override
   public final void onCancel() {
      switch (this.kind) {
         case 0:
            this.target.dismiss();
            return;
         default:
            this.target.dismiss();
      }
   }

   @Override
   public final void performAction() {
      switch (this.kind) {
         case 0: {
            ExerciseEditViewModel viewModel = this.activity.getViewModel();
            Exercise exercise = viewModel.exercise;
            // Without a loaded exercise the call reports the uninitialized "exercise" property
            // instead of saving anything.
            if (exercise != null) {
               Exercise[] updated = new Exercise[1];
               // The copy is stored in the one-element array for the repository insert and also
               // handed to the launched task, so both get the same instance.
               Exercise copy = updated[0] = Exercise.copy$default(exercise, null, null, true, null, null, null, null, null, 4079);
               ExerciseMeasurementRepository.insertArray(viewModel.exerciseRepository, updated);
               CoroutineLauncher.launch(
                  ViewModelKt.getViewModelScope(viewModel),
                  null,
                  null,
                  new ViewModelExerciseTask(viewModel, copy, null, (byte) 3),
                  3
               );
               return;
            } else {
               Objects2.throwUninitializedProperty("exercise");
               throw null;
            }
         }

         default: {
            ExerciseEditViewModel viewModel = this.activity.getViewModel();
            MutableStateFlow state = viewModel._state;
            EditState editState = (EditState)state.getValue();
            // All three conditions must hold; while the version update is flagged as loading,
            // repeated calls do nothing.
            if (editState.isExistingExerciseUpdated() && editState.getMode() == ExerciseMode.EDIT_EXERCISE && !editState.isUpdateExerciseVersionLoading()) {
               // The state is written before the task is launched, so the update work starts from
               // the changed state.
               state.setValue(EditState.copy(editState, null, null, null, null, null, true, false, null, null, 15359));
               CoroutineLauncher.launch(
                  ViewModelKt.getViewModelScope(viewModel),
                  null,
                  null,
                  new ViewModelTask(viewModel, null, (byte) 5),
                  3
               );
            }
         }
      }
   }
}
