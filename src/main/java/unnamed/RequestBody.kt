package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Base of the server resources: the links (L) and the embedded resources (E) that travel beside
 * the resource's own fields.
 */
abstract class RequestBody<L, E> {
    @SerializedName("_links")
    var links: L? = null

    @SerializedName("_embedded")
    var embedded: E? = null
}
