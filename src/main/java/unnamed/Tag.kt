package unnamed

import java.util.Date
import java.util.LinkedHashMap

/** An exercise tag as the repositories read it from TagRealm: names by language, colour, flags. */
data class Tag(
    val id: String,
    val name: LinkedHashMap<String, String>,
    val color: String?,
    val isGlobal: Boolean,
    val isHidden: Boolean,
    val created: Date?,
) {
    companion object
}
