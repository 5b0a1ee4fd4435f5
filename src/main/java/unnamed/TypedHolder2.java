package unnamed;

import io.sydarix.strong.ui.main.MainActivity;

/**
 * Listener of the "cancel the workout in progress?" dialog (kind 12): confirming drops the main
 * screen's workout in progress and then runs the follow-up action; cancelling does nothing.
 */
public final class TypedHolder2 implements Callbacks {
    public final Object host;
    public final ConfirmDialogFragment2 dialog;
    public final Runnable action;
    public final byte kind;

    public TypedHolder2(Object host, ConfirmDialogFragment2 dialog, Runnable action, byte kind) {
        this.host = host;
        this.dialog = dialog;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void performAction() {
        if (host instanceof MainActivity) {
            ((MainActivity) host).viewModel.clearCustomTimerPrefs();
        }
        action.run();
    }
}
