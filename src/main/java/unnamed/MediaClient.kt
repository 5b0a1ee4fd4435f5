package unnamed

import okhttp3.Call
import okhttp3.OkHttpClient

/** The http client that the view image loader downloads media with. */
class MediaClient @JvmOverloads constructor(@JvmField val callFactory: Call.Factory = OkHttpClient())
