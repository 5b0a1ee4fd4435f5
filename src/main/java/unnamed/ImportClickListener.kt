package unnamed

import android.view.View
import io.sydarix.strong.ui.settings.ImportCsvActivity

/**
 * ImportCsvActivity's buttons: 0 the import button (picks a file through the activity's document
 * launcher, GET_CONTENT), 1 the show-data button, 2 the second button.
 */
class ImportClickListener(private val activity: ImportCsvActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.documentLauncher.launch("*/*")
            // Nothing in this version (ItemListViewModel has only its state) shows what 1 and 2 run.
            else -> {}
        }
    }
}
