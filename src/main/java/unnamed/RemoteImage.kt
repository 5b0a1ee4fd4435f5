package unnamed

/** An image fetched over http(s) from [url]. */
data class RemoteImage(@JvmField val url: String)
