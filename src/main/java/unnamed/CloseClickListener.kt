package unnamed

import android.view.View

/** Dismisses its dialog when the view is clicked; kind tags the call site. */
class CloseClickListener(
    @JvmField val dialog: BaseDialogFragment,
    @JvmField val kind: Byte
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
