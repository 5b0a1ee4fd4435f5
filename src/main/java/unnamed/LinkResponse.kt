package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A shared link: its id, the type of the shared object ("log" or "template") and its url. Its
 * _links name the owner and the shared template or workout log (MainActivity's deep link reads them).
 */
data class LinkResponse(
    val id: String?,
    val type: String?,
    val url: String?,
    @SerializedName("_links") val links: SharingLinks? = null
) {
    fun template(): HalLink? = links?.template

    fun owner(): HalLink? = links?.user

    fun log(): HalLink? = links?.log
}
