package unnamed;

import kotlin.jvm.functions.Function0;

/** Runs one action for a confirm dialog's positive button and another when it is cancelled. */
public final class DialogResultHandler implements Callbacks {
    public final ConfirmDialogFragment2 dialog;
    public final Function0<?> confirmAction;
    public final Function0<?> cancelAction;
    public final byte kind;

    public DialogResultHandler(ConfirmDialogFragment2 dialog, Function0<?> confirmAction, Function0<?> cancelAction, byte kind) {
        this.dialog = dialog;
        this.confirmAction = confirmAction;
        this.cancelAction = cancelAction;
        this.kind = kind;
    }

    @Override
    public void performAction() {
        confirmAction.invoke();
    }

    @Override
    public void onCancel() {
        cancelAction.invoke();
    }
}
