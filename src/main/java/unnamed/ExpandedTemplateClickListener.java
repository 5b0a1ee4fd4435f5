/*
 * Routes clicks on the expanded template screen to one of four behaviours, chosen by the mode byte
 * fixed at construction. Mode 0 closes the activity. Modes 1 and 2 act only when the view model
 * has a template loaded, and any other mode checks sign-in first. Each action launches a
 * TemplateAction coroutine in the view model's scope, with its own action code.
 */
package unnamed;

import android.view.View;

import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity;

public final class ExpandedTemplateClickListener implements View.OnClickListener {
    public final byte mode;
    public final ExpandedTemplateActivity activity;

    /**
     * Each button gets its own listener instance. The view model is read from the activity at
     * click time, not cached here.
     */
    public ExpandedTemplateClickListener(ExpandedTemplateActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        byte activity = this.mode;
        ExpandedTemplateActivity template = this.activity;
        switch (activity) {
            case 0:
                template.finish();
                return;
            case 1:
                ExpandedTemplateViewModel viewModel = template.getViewModel();
                RealmLookup workoutLookupService = viewModel.repository;
                // When no template is loaded, the click does nothing.
                if (viewModel.getTemplate() != null) {
                    WorkoutRepository workoutRepository = (WorkoutRepository) workoutLookupService;
                    // With no workout in progress, the template is copied by id before action 14
                    // is launched. If a workout is already in progress, nothing is copied and
                    // action 15 is launched instead.
                    if (workoutRepository.getInProgressWorkoutEntry() == null) {
                        Workout workoutRecord = viewModel.getTemplate();
                        // getClass() only makes a null template fail with NullPointerException
                        // before its id is read.
                        workoutRecord.getClass();
                        workoutRepository.copyWorkout(workoutRecord.id);
                        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new TemplateAction(viewModel, null, (byte) 14), 3);
                        return;
                    }
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new TemplateAction(viewModel, null, (byte) 15), 3);
                    return;
                }
                return;
            case 2:
                ExpandedTemplateViewModel viewModel2 = template.getViewModel();
                if (viewModel2.getTemplate() != null) {
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), null, null, new TemplateAction(viewModel2, null, (byte) 12), 3);
                    return;
                }
                return;
            default:
                ExpandedTemplateViewModel viewModel3 = template.getViewModel();
                // Signed-out users always get action 10, whether or not a template is loaded.
                // Signed-in users get action 11 only when a template is loaded.
                if (!viewModel3.session.isSignedIn()) {
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel3), null, null, new TemplateAction(viewModel3, null, (byte) 10), 3);
                    return;
                } else if (viewModel3.getTemplate() != null) {
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel3), null, null, new TemplateAction(viewModel3, null, (byte) 11), 3);
                    return;
                } else {
                    return;
                }
        }
    }
}
