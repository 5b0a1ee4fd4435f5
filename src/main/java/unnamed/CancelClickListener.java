package unnamed;

import android.content.DialogInterface;

/**
 * The cancel, "no" and "done" buttons of the app's alert dialogs. Every id closes the dialog and
 * does nothing else.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final byte id;

    public CancelClickListener(byte id) {
        this.id = id;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
