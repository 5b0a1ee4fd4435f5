package unnamed

import android.content.DialogInterface

/**
 * The dismiss listener of a row's dialog (LoaderManagerImpl.showDialog passes the note row with kind 1).
 */
class DismissListener(@JvmField val target: Any?, @JvmField val kind: Byte) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Nothing in the callers shows what a dismiss does to the row, so it does nothing.
    }
}
