/*
 * Dialog listener for a public workout template. Action 1 runs the supplied confirm action. Action
 * 2 executes a store action for the template id on the repository's primary LocalStore and then
 * refreshes the fragment's view model. Other actions do nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class PublicTemplateDeleteListener implements DialogListener {

    public final TemplateListFragment fragment;
    public final String templateId;
    public final ConfirmAction onConfirm;

    public PublicTemplateDeleteListener(ConfirmAction onConfirm, TemplateListFragment fragment, String templateId) {
        this.onConfirm = onConfirm;
        this.fragment = fragment;
        this.templateId = templateId;
    }

    @Override
    public void onDialogAction(@NonNull final BaseDialogFragment dialog,
                               final int action) {
        switch (action) {
            case 1 -> {
                onConfirm.invoke();
            }
            case 2 -> {
                final var viewModel = fragment.getViewModel();
                final String id = templateId;
                final WorkoutRepository repository = (WorkoutRepository) viewModel.repository;
                ((LocalStore) repository.primary).execute(new StoreAction(id, (byte) 17));
                // The refresh is requested only after the store action has been handed to execute.
                viewModel.refresh();
            }
            default -> {
                // No-op
            }
        }

        io.sentry.x4.b("delete-public-template", new ActionParams(action));
        // Every branch of the switch, including unknown actions, reaches this dismiss.
        dialog.dismiss();
    }
}
