/*
 * Handles the two buttons of a confirmation dialog over the expanded template screen, and the mode
 * byte picks the behaviour. Cancel only closes the dialog. Confirm closes it and then acts on the
 * viewed template. In mode 0 it replaces the repository's current template with a copy of the
 * viewed one and shows a saved toast. In any other mode it deletes the viewed template. Both
 * confirm paths then launch a view-model task in the view model's scope.
 */
package unnamed;

import io.sydarix.strong.R;
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity;

public final class ExpandedTemplateAction implements Callbacks {
    public final byte mode;
    public final ConfirmDialog2 presenter;
    public final ExpandedTemplateActivity activity;

    public ExpandedTemplateAction(ConfirmDialog2 confirmDialog2, ExpandedTemplateActivity expandedTemplateActivity, byte b) {
        this.mode = b;
        this.presenter = confirmDialog2;
        this.activity = expandedTemplateActivity;
    }

    @Override
    public final void onCancel() {
        ConfirmDialog dialog = this.presenter;
        switch (this.mode) {
            case 0:
                dialog.closeDialog(false, false);
                return;
            default:
                dialog.closeDialog(false, false);
                return;
        }
    }

    @Override
    public final void performAction() {
        ExpandedTemplateActivity activity = this.activity;
        ConfirmDialog dialog = this.presenter;
        switch (this.mode) {
            case 0: {
                dialog.closeDialog(false, false);
                int stability = ExpandedTemplateActivity.stability;
                ExpandedTemplateViewModel viewModel = activity.getViewModel();
                TemplateStore store = viewModel.store;
                // With no template loaded, nothing is copied, but the toast below still shows.
                if (viewModel.template != null) {
                    WorkoutRepository repository = (WorkoutRepository) store;
                    TemplateRecord current = repository.getCurrentTemplate();
                    // Any existing current template is cleared before the viewed one is copied.
                    if (current != null) {
                        repository.clearTemplate(current.id);
                    }
                    TemplateRecord template = viewModel.template;
                    template.getClass();
                    repository.copyTemplate(template.id);
                    // Runs the follow-up task in the view model's scope once the repository change
                    // is made.
                    CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, new TemplateViewModelTask(viewModel, null, (byte) 8), 3);
                }
                Toasts.show(activity, activity.getString(R.string.all__routine_saved));
                return;
            }
            default: {
                dialog.closeDialog(false, false);
                int stability = ExpandedTemplateActivity.stability;
                ExpandedTemplateViewModel viewModel = activity.getViewModel();
                TemplateRecord template = viewModel.template;
                // Delete does nothing when no template is loaded, and this path never shows a
                // toast.
                if (template != null) {
                    TemplateStore store = viewModel.store;
                    String id = template.id;
                    ((WorkoutRepository) store).deleteTemplate(id);
                    CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, new TemplateViewModelTask(viewModel, null, (byte) 2), 3);
                }
                return;
            }
        }
    }
}
