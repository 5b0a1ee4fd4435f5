package unnamed

import okhttp3.Call

/**
 * The http client, made by [initializer] on first use (once, under a lock) so the loader can be
 * built without it. Only kind 16 is used.
 */
class LazyCallFactory(initializer: () -> Call.Factory, @JvmField val kind: Byte) : Lazy<Call.Factory> by lazy(initializer)
