package unnamed;

import android.app.Dialog;
import android.os.Bundle;

/**
 * A dialog offering three answers under a title and message. The host activity (a DialogListener)
 * hears the answer picked: 1, 2 or 3 for the three buttons in the order given to setTexts.
 */
public class ChoiceDialogFragment extends BaseDialogFragment {

    public void setTexts(String title, String message, String first, String second, String third) {
        Bundle bundle = new Bundle();
        bundle.putString("title_for_alert_dialog", title);
        bundle.putString("message_for_alert_dialog", message);
        bundle.putString("first_choice", first);
        bundle.putString("second_choice", second);
        bundle.putString("third_choice", third);
        setArguments(bundle);
    }

    @Override
    public final Dialog B0() {
        Bundle bundle = requireArguments();
        AlertDialogBuilder builder = new TintedMaterialDialog(requireContext(), 0)
                .setTitle(bundle.getString("title_for_alert_dialog"))
                .setMessage(bundle.getString("message_for_alert_dialog"));
        builder.setPositiveButton(bundle.getString("first_choice"), (dialog, which) -> answer(1));
        builder.setNeutralButton(bundle.getString("second_choice"), (dialog, which) -> answer(2));
        builder.setNegativeButton(bundle.getString("third_choice"), (dialog, which) -> answer(3));
        return builder.create();
    }

    void answer(int which) {
        if (getActivity() instanceof DialogListener) {
            ((DialogListener) getActivity()).onDialogResult(this, which);
        }
    }
}
