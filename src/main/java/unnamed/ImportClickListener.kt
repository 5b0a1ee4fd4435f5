package unnamed

import android.view.View
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import io.sydarix.strong.pr.PRWorker
import io.sydarix.strong.ui.settings.ImportCsvActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * ImportCsvActivity's buttons: 0 the import button (picks a file through the activity's document
 * launcher, GET_CONTENT), 1 the button shown with a read file's counts (stores them), 2 the second button
 * (exports the workouts through the activity's CSV document launcher).
 */
class ImportClickListener(private val activity: ImportCsvActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.documentLauncher.launch("*/*")
            // Stores what the file held (the new exercises, then the workouts) as one import stamped
            // with its time, which the past imports list and their removal (SocialLoginCoroutine
            // case 4) go by; then the records are recomputed as after that removal.
            1 -> {
                val viewModel = activity.viewModel
                val importer = viewModel.owner
                val importedAt = InstantDates.toInstant(Date())
                (importer.first as ExerciseMeasurementRepository).insertList(viewModel.exercises)
                (importer.second as LocalStore).write { realm ->
                    for (workout in viewModel.workouts) {
                        val stored = MiscUtilKt.toWorkoutRealm(workout)
                        stored.setImportedAt(importedAt)
                        stored.updateLastChanged()
                        LocalStore.copyToRealm(realm as LocalStore, stored)
                    }
                }
                viewModel.repository.enqueueUniqueWork("pr", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.Builder(PRWorker::class.java).build())
                viewModel.itemsState.value = ImportCsvUiState(false, null, null, importer.importDates())
            }
            // 2 exports the workouts: the document is created under a name stamped with the time
            // (as the settings' export names it) and written by DocumentResultCallback kind 1.
            else -> activity.csvLauncher.launch("strong_workouts_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(Date()) + ".csv")
        }
    }
}
