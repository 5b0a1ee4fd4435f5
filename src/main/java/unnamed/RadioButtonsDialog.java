/*
 * Keeps its title, button text, labels and starting row in the fragment arguments, so B0 can
 * rebuild the dialog from them; checkedIndex then follows every tap and reaches listener only when
 * OK is pressed.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

/**
 * A single-choice dialog of labels (the settings screen's timer sounds and bar types): OK hands the
 * checked row to the listener.
 */
public class RadioButtonsDialog extends BaseDialogFragment {
    public ThemeSelectionListener listener;
    /**
     * Set from the arguments on each B0 call, then updated by every row tap; the arguments keep
     * only the starting row.
     */
    public int checkedIndex;

    public static RadioButtonsDialog newInstance(String title, String positiveButtonText, String[] labels, int checkedIndex) {
        RadioButtonsDialog dialog = new RadioButtonsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title_for_alert_dialog", title);
        bundle.putString("positive_button_text", positiveButtonText);
        bundle.putStringArray("radio_buttons_text", labels);
        bundle.putInt("checked_index", checkedIndex);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public final Dialog B0() {
        Bundle bundle = requireArguments();
        checkedIndex = bundle.getInt("checked_index");
        AlertDialogBuilder builder = new TintedMaterialDialog(requireContext(), 0).setTitle(bundle.getString("title_for_alert_dialog"));
        // A negative checkedIndex shows no row checked, which the OK handler's check relies on.
        builder.setSingleChoiceItems(bundle.getStringArray("radio_buttons_text"), checkedIndex, (dialog, which) -> checkedIndex = which);
        builder.setPositiveButton(bundle.getString("positive_button_text"), (dialog, which) -> {
            // Nothing is reported while no row is checked.
            if (listener != null && checkedIndex >= 0) {
                listener.applyTheme(checkedIndex);
            }
        });
        return builder.create();
    }
}
