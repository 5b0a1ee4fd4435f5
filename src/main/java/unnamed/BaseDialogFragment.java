package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The app's base dialog fragment. Screens override one of the dialog hooks (onCreateDialog(),
 * createDialog() or B0()) or one of the view hooks (onCreateView(inflater, container),
 * inflateView or b0) and onViewCreated(view) (or m0). The short names are other names the screens
 * use for DialogFragment's own members; each DialogFragment method goes through its aliases.
 */
public class BaseDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return onCreateDialog();
    }

    public Dialog onCreateDialog() {
        return createDialog();
    }

    public Dialog createDialog() {
        return B0();
    }

    public Dialog B0() {
        return super.onCreateDialog(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflateView(inflater, container);
    }

    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        return b0(inflater, container);
    }

    public View b0(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
        m0(view);
    }

    public void m0(View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a0(savedInstanceState);
    }

    public void a0(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        Z(context);
    }

    public void Z(Context context) {
        super.onAttach(context);
    }

    public final void F0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public final Context I() {
        return requireContext();
    }

    public final Bundle s0() {
        return requireArguments();
    }

    public final Context K() {
        return requireContext();
    }

    // Sets the dialog's theme with the normal style.
    public final void D0(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }

    // Dismisses the dialog; allowStateLoss picks the variant that tolerates a saved state.
    public final void A0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final void x0(Intent intent) {
        startActivity(intent);
    }
}
