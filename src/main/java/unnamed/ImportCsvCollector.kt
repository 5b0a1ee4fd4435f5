/*
 * Collects the view model's items flow only while the activity is resumed, restarting on each
 * resume; run suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.sydarix.strong.ui.settings.ImportCsvActivity

internal class ImportCsvCollector(
    private val activity: ImportCsvActivity,
    private val binding: ActivityImportCSVBinding
) {

    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            activity.viewModel.itemsFlow.collect(MultiActionLambda(binding, activity, 4))
        }
    }

}
