package unnamed;

/**
 * The listener of a confirm dialog (ConfirmDialogFragment2.listener): onCancel() for the negative
 * button or a cancel, performAction() for the positive button.
 */
public interface Callbacks {
    void onCancel();

    void performAction();
}
