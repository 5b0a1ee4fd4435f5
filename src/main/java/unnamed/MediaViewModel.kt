package unnamed

/**
 * A view model that follows the download state of a media id (SuspendTaskLambda 15 collects
 * downloader.stateFor(id) into a MediaStateCollector, which hands each state to onMediaState).
 */
interface MediaViewModel {
    val downloader: MediaStateSource

    fun onMediaState(id: String, state: Any?)
}
