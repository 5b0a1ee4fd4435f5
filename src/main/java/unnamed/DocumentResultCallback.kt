package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import io.sydarix.strong.ui.settings.ImportCsvActivity

/** ImportCsvActivity's launcher results: 0 the picked CSV file, 1 the created export document. */
class DocumentResultCallback(private val activity: ImportCsvActivity, private val kind: Int) :
    ActivityResultCallback<Any?> {

    // Kind 0: the picked file is read and checked by the view model (SuspendTaskLambda case 26);
    // no file when the picker was closed. Nothing in this version shows the export step (kind 1).
    override fun onActivityResult(result: Any?) {
        if (kind != 0 || result !is Uri) return
        val input = activity.contentResolver.openInputStream(result) ?: return
        val viewModel = activity.viewModel
        CoroutineLauncher.launch(ViewModelScopes.scope(viewModel), null, null, SuspendTaskLambda(viewModel, input, 26.toByte()), 3)
    }
}
