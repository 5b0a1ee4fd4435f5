package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import io.sydarix.strong.ui.settings.ImportCsvActivity

/** ImportCsvActivity's launcher results: 0 the picked CSV file, 1 the created export document. */
class DocumentResultCallback(private val activity: ImportCsvActivity, private val kind: Int) :
    ActivityResultCallback<Any?> {

    // Kind 0: the picked file is read and checked by the view model (SuspendTaskLambda case 26);
    // kind 1: the workouts are written into the created document in the columns the import reads,
    // as the settings' export writes them. No file when the picker was closed.
    override fun onActivityResult(result: Any?) {
        if (result !is Uri) return
        if (kind == 1) {
            val singleton = (activity.generatedComponent() as ActivityComponentImpl).singletonComponent
            val user = (singleton.userRepositoryProvider.get() as UserRealmRepository).getUser()
            val output = activity.contentResolver.openOutputStream(result) ?: return
            output.bufferedWriter().use { CsvWriter.writeWorkoutCsv(it, singleton.workoutRepository().workoutsByStartDate, user!!.settings.preferences) }
            return
        }
        val input = activity.contentResolver.openInputStream(result) ?: return
        val viewModel = activity.viewModel
        CoroutineLauncher.launch(ViewModelScopes.scope(viewModel), null, null, SuspendTaskLambda(viewModel, input, 26.toByte()), 3)
    }
}
