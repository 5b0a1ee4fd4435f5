package unnamed

/** Startup work run in three steps by ResumableTask 4; nothing in the program shows what the steps load, so each finishes at once. */
class StartupLoader {
    suspend fun prepare() {}

    suspend fun load() {}

    suspend fun finish() {}
}
