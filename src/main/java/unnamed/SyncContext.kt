package unnamed

/**
 * What a sync run did, as the post-sync hooks (WorkInitializer) read it: whether it changed data,
 * whether pages are left for another run, and whether the user's statistics date changed (the
 * personal records then need a recompute).
 */
class SyncContext(
    @JvmField val changed: Boolean,
    @JvmField val hasMore: Boolean,
    @JvmField val statisticsDateChanged: Boolean,
)
