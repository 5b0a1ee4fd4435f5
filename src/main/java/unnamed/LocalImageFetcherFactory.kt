package unnamed

import coil3.ImageLoader
import coil3.Uri
import coil3.fetch.Fetcher
import coil3.request.Options
import java.io.File

/** Reads a LocalImage from its file with coil's own fetcher for file URIs. Only kind 9 is used. */
class LocalImageFetcherFactory(@JvmField val kind: Byte) : Fetcher.Factory<LocalImage> {

    override fun create(data: LocalImage, options: Options, imageLoader: ImageLoader): Fetcher? {
        val uri = Uri(scheme = "file", path = File(data.path).absolutePath)
        return imageLoader.components.newFetcher(uri, options, imageLoader)?.first
    }
}
