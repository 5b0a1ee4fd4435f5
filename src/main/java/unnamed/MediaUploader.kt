/*
 * Uploads locally stored exercise media to remote blob storage and records the outcome in the
 * local store. uploadPendingMedia collects eligible media from every ExerciseRealm and calls
 * uploadMedia for each one. It then sorts failures into permanent rejections and retryable errors.
 * uploadMedia asks the account API for an upload target, sends the file with an HTTP PUT through
 * the OkHttp client and seeds the disk cache with a copy under the returned remote URL. Only after
 * that does it write the uploaded state. Each digest helper rereads the whole file on every call.
 */
package unnamed

import io.sydarix.api.SessionExpiredException
import io.sydarix.data.exercises.ExerciseRealm
import io.sydarix.data.media.BlobUploadException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CancellationException

class MediaUploader(
        private val database: LocalStore,
        private val api: AccountRemoteSource,
        private val settings: OkHttpClient,
        private val mediaCache: DiskFileCache
) {

    /**
     * Hex-encodes the MD5 digest from readFileBytes as two lowercase digits per byte, so a 16-byte
     * digest gives a 32-character string; it is used only in the log line.
     */
    suspend fun computeMd5(file: File): String {
        val fileContent: ByteArray = readFileBytes(file)
        return fileContent.joinToString("") { "%02x".format(it) }
    }

    /**
     * Returns the Base64 form of the MD5 digest, not of the file content. A 16-byte digest always
     * yields 24 characters, the form the Content-MD5 header takes, and the same value is sent to
     * updateAccount.
     */
    suspend fun encodeBase64(file: File): String {
        val encoding = Base64.getEncoder()
        return encoding.encodeToString(readFileBytes(file))
    }

    suspend fun readFileBytes(file: File): ByteArray {
        // Returns the 16-byte MD5 digest of the whole file rather than its bytes, after reading
        // the file fully into memory on the IO dispatcher.
        return withContext(Dispatchers.IO) { MessageDigest.getInstance("MD5").digest(file.readBytes()) }
    }

    suspend fun uploadMedia(mediaId: String, localPath: String, contentType: String) {
        val file = File(localPath)
        // A missing local file cannot be uploaded, so its entry is written with action 1 and no
        // network call is made.
        if (!file.exists()) {
            Timber.w("Local file missing, removing media entry: %s", localPath)
            database.write(MediaEntryAction(mediaId, localPath, action = 1))
            return
        }

        val upload = api.updateAccount(MediaRequestKey(mediaId), file.name, contentType, file.length(), encodeBase64(file))
        // Only the first upload target is used; an empty list throws here, before any data is
        // sent.
        val uploadUrl = upload.uploads[0]
        Timber.d("Got upload URL for %s: %s", localPath, uploadUrl.url)

        Timber.d(
                "Uploading media with params: contentLength=%s, contentMD5=%s, contentMD5-b64=%s",
                file.length(),
                computeMd5(file),
                encodeBase64(file)
        )
        val request = Request.Builder()
                .url(uploadUrl.uploadUrl)
                .method("PUT", file.asRequestBody(contentType.toMediaType()))
                .header("Content-Type", contentType)
                .header("x-ms-blob-type", "BlockBlob")
                .header("Content-MD5", encodeBase64(file))
                .build()

        // use closes the response so the connection is released; only the status code is kept.
        val statusCode = withContext(Dispatchers.IO) { settings.newCall(request).execute().use { it.code } }
        // Any non-2xx status throws before the database write below, so the media is not marked
        // uploaded and stays pending for a later run.
        if (statusCode !in 200..299) {
            throw BlobUploadException("Blob upload failed: $statusCode")
        }

        // Keep a copy of the uploaded file as the cached file for its remote URL, so it need not be downloaded again.
        uploadUrl.url?.let { remoteUrl ->
            if (file.isFile) {
                val cachedFile = mediaCache.fileFor(remoteUrl)
                if (cachedFile.isFile) {
                    // A local copy for this URL already exists
                    mediaCache.getFlow(remoteUrl).value = MediaFilePresent(cachedFile)
                } else {
                    try {
                        mediaCache.cacheDir.mkdirs()

                        // Copy to a ".part" file first and rename it into place once complete
                        val partialDownloadFile = File(cachedFile.path + ".part")

                        file.copyTo(partialDownloadFile, true)
                        // The rename happens only after the full copy, so the cache never exposes
                        // a half-written file. If the rename fails, the partial file is removed
                        // and no cache entry is published.
                        if (partialDownloadFile.renameTo(cachedFile)) {
                            mediaCache.getFlow(remoteUrl).value = MediaFilePresent(cachedFile)
                        } else {
                            partialDownloadFile.delete()
                        }
                    } catch (e: IOException) {
                        // A cache failure is only logged, so the upload below is still recorded.
                        Timber.w(e, "Could not keep %s as the local copy of %s", file, remoteUrl)
                    }
                }
            }
        }

        // Records the remote URL for this media only after a successful PUT.
        database.write(MediaUpdateFunction(mediaId, uploadUrl.url, localPath, 0))
        Timber.i("Uploaded media %s → %s", localPath, uploadUrl.url)
    }

    suspend fun uploadPendingMedia() {
        val pendingMedia: MutableList<PendingMedia> = mutableListOf()
        // TRUEPREDICATE matches every exercise.
        val exercises = database.query(ExerciseRealm::class, "TRUEPREDICATE").find<List<ExerciseRealm>>()
        // Keeps media that have a local path and are neither uploaded nor marked failed. A video
        // type is kept only once isProcessedVideo is true. A null type passes the filter and
        // defaults to image/jpeg. The exercise id is what uploadMedia receives as mediaId.
        exercises.forEach { exercise ->
            exercise.media
                    .filter { m -> m.localPath != null && !m.uploaded && !m.uploadFailed && (m.contentType?.let { it.startsWith("video") && !m.isProcessedVideo() } != true) }
                    .map { m -> PendingMedia(exercise.id, m.localPath!!, m.contentType ?: "image/jpeg") }
                    .also { pendingMedia += it }
        }

        Timber.i("Found %d pending media uploads", pendingMedia.size)
        var lastError: Exception? = null
        val countRejectedMedia = pendingMedia.count { media ->
            try {
                // Uploads run one after another in list order.
                uploadMedia(media.mediaId, media.localPath, media.contentType)
                false
            } catch (e: Exception) {
                // Cancellation and an expired session abort the whole batch at once, so later
                // items are not attempted.
                if (e is CancellationException || e is SessionExpiredException) {
                    throw e
                } else {
                    when (e) {
                        is HttpException -> {
                            // A 4xx status outside retryStatusCodes counts as a permanent
                            // rejection: 400 or 422 is written off with 0 and counted. A 429, a
                            // 401 or any 5xx falls through and is treated as retryable.
                            if (e.code() in 400..499 && e.code() !in retryStatusCodes) {
                                Timber.e(e, "Server rejected media, giving up on it: %s", media.localPath)
                                database.write(MediaEntryAction(media.mediaId, media.localPath, 0))
                                return@count true
                            }
                        }
                    }

                    Timber.w(e, "Failed to upload media, will retry: %s", media.localPath)
                    // The first retryable failure is the one rethrown at the end
                    if (lastError == null) {
                        lastError = e
                    }
                }
                false
            }
        }

        if (countRejectedMedia > 0) {
            Timber.w("%d of %d media uploads were rejected", countRejectedMedia, pendingMedia.size)
        }

        // Rethrowing after the loop lets every item be attempted first while still reporting the
        // first retryable failure to the caller.
        lastError?.let { throw it }
    }

    companion object {
        @JvmField
        val retryStatusCodes: Set<Int> = setOf(401, 403, 404, 408, 429)
    }

}
