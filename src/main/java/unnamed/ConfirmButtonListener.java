package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * The buttons of ConfirmDialogFragment2: kind 0 is the positive button and calls the listener's
 * performAction(); any other kind is the negative button and calls onCancel(). No listener set
 * means the click only closes the dialog. As a View.OnClickListener it serves the positive button
 * of a dialog that does not dismiss itself (the same as ClickDispatcher's kind 3).
 */
public final class ConfirmButtonListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final ConfirmDialogFragment2 dialog;
    public final byte kind;

    public ConfirmButtonListener(ConfirmDialogFragment2 dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Callbacks listener = dialog.listener;
        if (listener == null) {
            return;
        }
        switch (kind) {
            case 0:
                listener.performAction();
                return;
            default:
                listener.onCancel();
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        onClick(null, 0);
    }
}
