package unnamed

import android.content.Context
import com.google.android.gms.wearable.PutDataRequest
import com.google.android.gms.wearable.Wearable
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The sign-in flow that answers a request from the watch (set on the intro's view model when the
 * watch asked for the sign-in): the account source, the user store and the context it works with.
 */
class IntroSession(
    @JvmField val source: AccountRemoteSource,
    @JvmField val store: UserRepository,
    @JvmField val context: Context,
) {
    /**
     * Hands the phone's sign-in to the watch: the user and the session's tokens, put on the data
     * layer at "/auth_response" in the form the watch writes its request (gzip of the JSON).
     */
    suspend fun signInWatch() {
        val json = buildJsonObject {
            put("userId", source.session.tag)
            put("accessToken", source.session.key)
            put("refreshToken", source.session.name)
            put("timestamp", System.currentTimeMillis())
        }
        val bytes = ByteArrayOutputStream()
        GZIPOutputStream(bytes).use { it.write(json.toString().toByteArray(Charsets.UTF_8)) }
        val request = PutDataRequest.create("/auth_response").setData(bytes.toByteArray()).setUrgent()
        Wearable.getDataClient(context).putDataItem(request).await()
    }
}
