package unnamed;

/** A screen that hears which choice the user made in one of its dialogs (tagged BaseDialogFragments). */
public interface DialogListener {
    void onDialogResult(BaseDialogFragment dialog, int which);
}
