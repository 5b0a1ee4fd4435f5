package unnamed

import okhttp3.Request

/** The image loader's request in okhttp's form (HttpRequest holds the same parts). */
object HttpMessages {
    @JvmStatic
    fun toPreparedRequest(request: HttpRequest): Request =
        Request.Builder().url(request.url).headers(request.headers).method(request.method, request.body).build()
}
