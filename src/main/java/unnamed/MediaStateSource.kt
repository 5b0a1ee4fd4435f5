package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The download state of each media id (as DiskFileCache.getFlow keeps it). */
interface MediaStateSource {
    fun stateFor(id: String): MutableStateFlow<Any?>
}
