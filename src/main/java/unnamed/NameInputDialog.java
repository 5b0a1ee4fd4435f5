/*
 * Builds a text-input dialog from arguments packed by newInstance. It pre-fills the field with an
 * existing name, wires the positive button to read the field, and applies one cancelable flag. The
 * keys written in newInstance must match those read in onCreateDialog.
 */
package unnamed;

import io.sydarix.strong.R;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

public class NameInputDialog extends BaseDialogFragment {
    public NameInputListener listener;

    /**
     * Packs title, message, button labels, initial name and the cancel-on-outside flag into the
     * fragment's arguments. These settings therefore survive fragment recreation.
     */
    public static NameInputDialog newInstance(String str, String str2, String str3, String str4, String str5, boolean z) {
        NameInputDialog nameInputDialog = new NameInputDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title_for_alert_dialog", str);
        bundle.putString("message_for_alert_dialog", str2);
        bundle.putString("positive_button_text", str3);
        bundle.putString("negative_button_text", str4);
        bundle.putString("routine_name", str5);
        bundle.putBoolean("cancelable_on_touch_outside", z);
        nameInputDialog.setArguments(bundle);
        return nameInputDialog;
    }

    @Override // unnamed.BaseDialogFragment
    public final Dialog onCreateDialog() {
        BaseBundle arguments = getArguments();
        String string = arguments.getString("title_for_alert_dialog");
        String string2 = arguments.getString("message_for_alert_dialog");
        String string3 = arguments.getString("positive_button_text");
        String string4 = arguments.getString("negative_button_text");
        String string5 = arguments.getString("routine_name");
        boolean z = arguments.getBoolean("cancelable_on_touch_outside");
        View viewInflate = getLayoutInflater().inflate(R.layout.dialog_edit_text, null, false);
        // The edit_text view must exist in the inflated layout. Otherwise the code falls through
        // to the report path below and returns null instead of a dialog.
        EditText editText = (EditText) AppUtils.findChildViewById(viewInflate, R.id.edit_text);
        if (editText != null) {
            // The cast relies on the layout's root being a FrameLayout.
            FrameLayout frameLayout = (FrameLayout) viewInflate;
            if (string5 != null) {
                editText.setText(string5);
                // Places the cursor after the pre-filled name, so typing appends to it.
                editText.setSelection(string5.length());
            }
            if (TextUtils.isEmpty(string2)) {
                // An empty message becomes null, so the builder gets no message rather than a
                // blank string.
                string2 = null;
            }
            AlertDialogBuilder builder = new TintedMaterialDialog(requireContext(), 0).setTitle(string);
            builder.params.message = string2;
            AlertDialogBuilder view = builder.setView(frameLayout);
            // The listener gets the EditText itself, so it reads the text at click time, not at
            // creation.
            view.setPositiveButton(string3, new NameConfirmListener(this, editText));
            DialogClickListener2 dialogClickListener2 = new DialogClickListener2(this, (byte) 0);
            ConfirmAlertParams confirmAlertParams = view.params;
            // The negative label and listener are written straight into the builder params, not
            // through a setter.
            confirmAlertParams.negativeButtonText = string4;
            confirmAlertParams.negativeButtonListener = dialogClickListener2;
            Dialog dialogCreate = view.create();
            // One flag controls both cancelling with back and cancelling by touching outside.
            dialogCreate.setCancelable(z);
            dialogCreate.setCanceledOnTouchOutside(z);
            return dialogCreate;
        }
        // Reached only when the field view is missing. The resource name of the missing ID goes
        // into the message, and null is returned.
        io.sentry.m.l("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.edit_text)));
        return null;
    }
}
