package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwner;

import io.sydarix.strong.ui.settings.SettingsActivity;

/**
 * Dialog buttons whose action kind picks: 5 sets "dont_ask_timers" in the log screen's
 * preferences, 9 deletes the account (settings), 10 keeps the checked row of the language dialog
 * in target[0], 11 deletes the confirmed note cell (ItemEditorViewHolder).
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final byte kind;

    public ConfirmClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 5:
                ((SharedPreferences) target).edit().putBoolean("dont_ask_timers", true).apply();
                return;
            case 9: {
                SettingsActivity activity = (SettingsActivity) target;
                CoroutineLauncher.launch((LifecycleOwner) activity, null, null, new AccountViewModelTask(activity, null, (byte) 0), 3);
                return;
            }
            case 10:
                ((int[]) target)[0] = which;
                return;
            case 11: {
                NumberInputCell cell = ((ItemEditorViewHolder) target).item;
                cell.onDelete.invoke(cell);
                return;
            }
            default:
                // Kind 4 (the log screen's timer prompt) has no action written here.
        }
    }
}
