package unnamed

import android.content.Context
import coil3.ImageLoader as CoilImageLoader
import coil3.Extras
import coil3.disk.DiskCache
import com.squareup.picasso.Downloader
import com.squareup.picasso.Picasso

/**
 * Collects the settings of one of the app's two image loaders. Kind 14 builds the coil loader
 * (buildImageLoader) from extras, cacheSetting and components; kind 21 builds the view loader
 * (buildRemoteImageLoader) on Picasso with the downloader.
 */
class LoaderBuilder(@JvmField val context: Context, @JvmField val kind: Byte) {

    @JvmField
    val extras = ExtrasBuilder()

    /** The disk cache; null keeps coil's default, a value of null turns disk caching off. */
    @JvmField
    var cacheSetting: Lazy<DiskCache?>? = null

    @JvmField
    var components: LoaderComponents? = null

    @JvmField
    var downloader: Downloader? = null

    fun buildImageLoader(): CoilImageLoader {
        val builder = CoilImageLoader.Builder(context)
        for ((key, value) in extras.map) {
            @Suppress("UNCHECKED_CAST")
            builder.extras.set(key as Extras.Key<Any?>, value)
        }
        cacheSetting?.let { setting -> builder.diskCache { setting.value } }
        components?.let { builder.components(it.toRegistry()) }
        return builder.build()
    }

    fun buildRemoteImageLoader(): ImageLoader {
        val builder = Picasso.Builder(context)
        downloader?.let { builder.downloader(it) }
        return ImageLoader(builder.build())
    }
}
