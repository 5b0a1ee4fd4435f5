package unnamed

import androidx.annotation.Keep

/** A user page's links: itself and, while more data follows, the next page. */
@Keep
data class UserLinks(
    var self: HalLink? = null,
    var next: HalLink? = null,
)
