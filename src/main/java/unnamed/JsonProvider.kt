package unnamed

import com.google.gson.Gson

/** The JSON converter the models read their JSON-valued properties with. */
object JsonProvider {
    @JvmStatic
    val converter: Gson = Gson()
}
