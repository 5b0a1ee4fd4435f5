package unnamed

import kotlin.reflect.KClass

/**
 * A loader component together with the data type it handles; kind 7 is a fetcher factory for
 * that type.
 */
class TypedFactory(@JvmField val factory: Any, @JvmField val type: KClass<*>, @JvmField val kind: Byte)
