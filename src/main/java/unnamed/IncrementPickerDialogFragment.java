/*
 * Shows a single-choice dialog of increment options, 5s, 15s and 30s, with the current value
 * preselected, plus a positive button.
 */
package unnamed;

import android.app.Dialog;
import android.os.BaseBundle;

public class IncrementPickerDialogFragment extends BaseDialogFragment {
    public TaggedDispatcher callback;
    public int selectedIndex;

    @Override // unnamed.BaseDialogFragment
    public final Dialog onCreateDialog() {
        // Arguments must be set before the dialog is created; a null bundle throws here.
        BaseBundle arguments = getArguments();
        String string = arguments.getString("title_for_alert_dialog");
        String string2 = arguments.getString("positive_button_text");
        int i = arguments.getInt("increment_value");
        AlertDialogBuilder builder = new TintedMaterialDialog(requireContext(), 0).setTitle(string);
        // The stored increment picks the checked row: 5→0, 15→1, and any other value, such as 30
        // or 10, →2. Listener bytes 0 and 1 separate an item click from the positive click.
        builder.setSingleChoiceItems(new CharSequence[]{"5s", "15s", "30s"}, i == 5 ? 0 : i == 15 ? 1 : 2, new SettingsDialogClickListener(this, (byte) 0));
        builder.setPositiveButton(string2, new SettingsDialogClickListener(this, (byte) 1));
        return builder.create();
    }
}
