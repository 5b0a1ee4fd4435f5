// Stand-in for R8-renamed internals of a sync publisher library (not identified; not served under this name): only the shape its callers use.
package unnamed

import kotlin.coroutines.CoroutineContext

class SyncPublisher(@JvmField val dispatcher: CoroutineContext, @JvmField val logger: PublishLogger)
