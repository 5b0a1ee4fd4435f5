package unnamed

import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/** A sign-in request the watch puts at "/auth_request"; timestamp is when it was made (ms). */
class AuthRequest(@JvmField val timestamp: Long) {
    companion object {
        /** The watch writes its data items as the wear sync does: gzip of the JSON (WearSyncJson). */
        @JvmStatic
        fun fromBytes(bytes: ByteArray): AuthRequest {
            val text = GZIPInputStream(ByteArrayInputStream(bytes)).use { String(it.readBytes(), Charsets.UTF_8) }
            return AuthRequest(WearSyncJson.json.parseToJsonElement(text).jsonObject["timestamp"]!!.jsonPrimitive.long)
        }
    }
}
