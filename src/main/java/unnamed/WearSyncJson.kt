package unnamed

import kotlinx.serialization.json.Json

/** The JSON of the wear workout snapshots; defaults are written, so schemaVersion 1 is on every item (getInProgressSnapshots reads only those). */
object WearSyncJson {
    @JvmField
    val json: Json = Json { encodeDefaults = true }
}
