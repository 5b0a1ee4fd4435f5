package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

/** A tag as the server sends it inside a user's or folder's embedded resources. */
@Keep
data class TagEmbed(
    val id: String,
    val created: Date?,
    val lastChanged: Date?,
    @field:LocalizedField
    @SerializedName("name")
    val nameDictionary: Map<String, String>?,
    val isHidden: Boolean,
    val isGlobal: Boolean,
    val color: String?,
) : RequestBody<TagLinks, TagEmbeds>()
