// Stand-in for R8-renamed internals of material-components that merged program code reads (not served under this name).
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** A bottom sheet dialog: its sheet's behavior, container and edge-to-edge callback. */
public abstract class SheetDialog extends Dialog {
    public BottomSheetBehavior behavior;
    public View container;
    public InsetsCallback insetsCallback;

    public SheetDialog(Context context) {
        super(context);
    }
}
