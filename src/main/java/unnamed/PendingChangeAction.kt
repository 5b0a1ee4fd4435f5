package unnamed

import java.util.Date

/** A change handed to the sync coordinator with the time it was made; kind tells the change's sort (14: records). */
class PendingChangeAction(@JvmField val changes: Any, @JvmField val date: Date, @JvmField val kind: Int)
