package unnamed

import coil3.ImageLoader
import coil3.decode.DataSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import java.io.IOException
import okhttp3.Call
import okhttp3.Request

/** Downloads a RemoteImage with the lazily made http client; coil decodes the bytes. */
class HttpFetcherFactory(@JvmField val callFactory: Lazy<Call.Factory>) : Fetcher.Factory<RemoteImage> {

    override fun create(data: RemoteImage, options: Options, imageLoader: ImageLoader): Fetcher =
        object : Fetcher {
            override suspend fun fetch(): FetchResult {
                val request = Request.Builder().url(data.url).build()
                // A non-2xx answer is an error, not an image.
                val bytes = callFactory.value.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        throw IOException("HTTP ${response.code}: ${response.message}")
                    }
                    response.body!!.bytes()
                }
                // coil's own fetcher for byte arrays turns the bytes into a source to decode.
                val fetcher = imageLoader.components.newFetcher(bytes, options, imageLoader)!!.first
                val result = fetcher.fetch() as SourceFetchResult
                return SourceFetchResult(result.source, result.mimeType, DataSource.NETWORK)
            }
        }
}
