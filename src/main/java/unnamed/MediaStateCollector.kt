package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Hands each download state of a media id to its view model (SuspendTaskLambda 15 passes kind 0). */
class MediaStateCollector(private val viewModel: MediaViewModel, private val id: String, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.onMediaState(id, value)
    }
}
