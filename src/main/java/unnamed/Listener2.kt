package unnamed

import android.view.View
import android.widget.LinearLayout

/**
 * A merged holder class: kind 21 ties a dialog to its host activity (the bars dialog), kind 3 is
 * the records-detail screen's binding (the root, the list and the toolbar).
 */
class Listener2 {
    @JvmField var dialog: Any? = null
    @JvmField var host: Any? = null
    @JvmField var root: LinearLayout? = null
    @JvmField var recyclerView: View? = null
    @JvmField var toolbar: View? = null
    @JvmField val kind: Byte

    constructor(dialog: Any?, host: Any?, kind: Byte) {
        this.dialog = dialog
        this.host = host
        this.kind = kind
    }

    constructor(root: LinearLayout, recyclerView: View, toolbar: View, kind: Byte) {
        this.root = root
        this.recyclerView = recyclerView
        this.toolbar = toolbar
        this.kind = kind
    }
}
