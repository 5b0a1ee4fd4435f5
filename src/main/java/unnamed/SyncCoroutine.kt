/*
 * Acts as a coroutine body for a LogWorkoutFragment. Variant 0 collects the fragment's view model
 * flow and hands each value to a FragmentAction. Any other variant wraps a variant 0 instance in
 * repeatOnLifecycle, so collection is bound to the RESUMED state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class SyncCoroutine(
    private val fragment: LogWorkoutFragment,
    private val variant: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0.toByte() -> {
                // The view model is fetched again each time this runs, so every restart collects
                // whatever flow it currently exposes.
                val flow = fragment.getViewModel().flow
                flow.collectFlow(FragmentAction(fragment, null, 16))
            }
            else -> {
                // Restarts the collection above each time the fragment is resumed
                fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, SyncCoroutine(fragment, 0))
            }
        }
    }
}
