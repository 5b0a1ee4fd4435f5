package unnamed

import coil3.ComponentRegistry
import coil3.decode.Decoder
import coil3.fetch.Fetcher
import coil3.intercept.Interceptor
import coil3.key.Keyer
import coil3.map.Mapper
import kotlin.reflect.KClass

/**
 * The coil components of a loader, in coil's order: interceptors, mappers, keyers, fetcher
 * factories and decoder factories. Mappers, keyers and fetcher factories are TypedFactory
 * entries. Coil adds its built-in components after these.
 */
class LoaderComponents(
    @JvmField val interceptors: List<Any>,
    @JvmField val mappers: List<Any>,
    @JvmField val keyers: List<Any>,
    @JvmField val fetcherFactories: List<Any>,
    @JvmField val decoderFactories: List<Any>
) {

    @Suppress("UNCHECKED_CAST")
    fun toRegistry(): ComponentRegistry {
        val builder = ComponentRegistry.Builder()
        for (interceptor in interceptors) {
            builder.add(interceptor as Interceptor)
        }
        for (entry in mappers) {
            entry as TypedFactory
            builder.add(entry.factory as Mapper<Any, *>, entry.type as KClass<Any>)
        }
        for (entry in keyers) {
            entry as TypedFactory
            builder.add(entry.factory as Keyer<Any>, entry.type as KClass<Any>)
        }
        for (entry in fetcherFactories) {
            entry as TypedFactory
            builder.add(entry.factory as Fetcher.Factory<Any>, entry.type as KClass<Any>)
        }
        for (factory in decoderFactories) {
            builder.add(factory as Decoder.Factory)
        }
        return builder.build()
    }
}
