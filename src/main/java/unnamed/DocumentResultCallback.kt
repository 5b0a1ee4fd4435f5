package unnamed

import androidx.activity.result.ActivityResultCallback
import io.sydarix.strong.ui.settings.ImportCsvActivity

/** ImportCsvActivity's launcher results: 0 the picked CSV file, 1 the created export document. */
class DocumentResultCallback(private val activity: ImportCsvActivity, private val kind: Int) :
    ActivityResultCallback<Any?> {

    // Nothing in this version shows the import or export step (ItemListViewModel has only its state).
    override fun onActivityResult(result: Any?) {}
}
