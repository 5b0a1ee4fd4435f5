package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

/** The positive button of a NameInputDialog: hands the typed name to the dialog's listener. */
public final class NameConfirmListener implements DialogInterface.OnClickListener {
    public final NameInputDialog dialog;
    public final EditText editText;

    public NameConfirmListener(NameInputDialog dialog, EditText editText) {
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        NameInputListener listener = dialog.listener;
        if (listener != null) {
            listener.onNameEntered(editText.getText().toString());
        }
    }
}
