package unnamed

import com.squareup.picasso.Downloader
import okhttp3.Request
import okhttp3.Response

/** Picasso's network source for the view image loader: runs each request on the MediaClient. */
class MediaImageDownloader(private val client: MediaClient) : Downloader {

    override fun load(request: Request): Response = client.callFactory.newCall(request).execute()

    /** The client is shared, so there is nothing of this downloader's own to close. */
    override fun shutdown() {}
}
