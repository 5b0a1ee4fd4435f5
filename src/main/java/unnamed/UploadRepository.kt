package unnamed

import java.util.Date

/** Uploads a file for a target and returns its url (UploadBlock). */
interface UploadRepository {
    suspend fun upload(key: UploadKey, preference: Any?, targetId: String, date: Date?): String
}
