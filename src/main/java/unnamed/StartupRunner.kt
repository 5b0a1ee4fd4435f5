package unnamed

import kotlin.coroutines.CoroutineContext

/** Runs the app's startup steps (MultiStateCoroutine kind 10) on [dispatcher]. */
class StartupRunner(@JvmField val dispatcher: CoroutineContext)
