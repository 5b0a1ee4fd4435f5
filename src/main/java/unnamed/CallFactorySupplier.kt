package unnamed

import okhttp3.Call
import okhttp3.OkHttpClient

/** Makes the http client of the coil loader's network fetcher. Only kind 29 is used. */
class CallFactorySupplier(@JvmField val kind: Byte) : () -> Call.Factory {

    override fun invoke(): Call.Factory = OkHttpClient()
}
