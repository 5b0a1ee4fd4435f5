// Stand-in for R8-renamed internals of androidx.fragment (DialogFragment) (not served under this name): only the shape its callers use.
package unnamed;

import android.content.DialogInterface;

/** A dialog fragment's dialog and the listener told when it is dismissed. */
public class DialogHost {
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface dialog;
}
