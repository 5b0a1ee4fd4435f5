package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Alert with up to three buttons whose texts come from the arguments (title_for_alert_dialog,
 * message_for_alert_dialog, positive/negative/neutral_button_text, cancelable_on_touch_outside).
 * listener holds the screen (MultiTypeHolder kind 23: the settings screen): the positive button
 * logs out (LogoutDialogClickListener 0), the neutral one syncs first (LogoutDialogClickListener 1).
 */
public class AlertDialogFragment extends DialogFragment {
    public MultiTypeHolder listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialogBuilder builder = new TintedMaterialDialog(requireContext(), 0);
        builder.setTitle(args.getString("title_for_alert_dialog"));
        builder.setMessage(args.getString("message_for_alert_dialog"));
        builder.setPositiveButton(args.getString("positive_button_text"), new LogoutDialogClickListener(this, (byte) 0));
        String negative = args.getString("negative_button_text");
        if (negative != null) {
            builder.setNegativeButton(negative, new CancelClickListener((byte) 4));
        }
        String neutral = args.getString("neutral_button_text");
        if (neutral != null) {
            builder.setNeutralButton(neutral, new LogoutDialogClickListener(this, (byte) 1));
        }
        Dialog dialog = builder.create();
        boolean cancelable = args.getBoolean("cancelable_on_touch_outside");
        setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }
}
