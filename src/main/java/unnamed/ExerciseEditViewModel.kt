package unnamed

import android.net.Uri
import java.io.File
import java.io.InputStream
import java.util.UUID

/**
 * Copies of picked media live in cacheDir and are tracked in localMediaFiles, so they can be
 * deleted if the exercise is never saved.
 */
class ExerciseEditViewModel(
    val exerciseRepository: ExerciseMeasurementRepository,
    val preferences: kw8,
    val config: Dispatcher2,
    val fileStore: DiskFileCache,
    val uploader: AccountRemoteSource,
    val cacheDir: File,
) : rl8() {
    val _state = aj7.a(EditState())
    val state: ka6 = jn3.d(_state)
    val eventChannel = m87.a(-2, 6, null)
    val eventFlow: gp0 = gp0(eventChannel)

    val localMediaFiles = mutableListOf<String>()
    var pendingImageCount = 0
    var pendingVideoCount = 0
    var localThumbnailUri: String? = null
    val activeMediaJobs = mutableMapOf<String, ir3>()
    lateinit var exercise: Exercise
    var savingSucceeded: Boolean = false

    /**
     * Unless savingSucceeded is set, every tracked media copy is deleted. The result of each
     * delete is ignored.
     */
    override fun j() {
        val exerciseSaved: Boolean = savingSucceeded
        if (!exerciseSaved) {
            localMediaFiles.forEach { path ->
                val file = File(path)
                file.delete()
            }
        }
    }

    fun addMedia(mediaStream: InputStream?, mimeType: String) {
        val isVideo = ll7.T(mimeType, "video", false)

        val mediaList = _state.value.media
        // Imports that are still running count toward the limit of five, so picks made before
        // earlier copies finish cannot exceed it. pendingImageCount is raised for every import,
        // video or not.
        val totalMediaCount = mediaList.size + pendingImageCount
        if (totalMediaCount >= 5) {
            // A rejected stream is never handed to an importer, so it is closed here. Errors from
            // close are swallowed.
            if (mediaStream != null) {
                try {
                    mediaStream.close()
                } catch (th: Throwable) {
                }
            }
            i29.b0(ul8.a(this), null, null, ScreenSetupCoroutine(this, null, 0.toByte()), 3)
            return
        }

        if (isVideo) {
            val videoCount = mediaList.count { it.isVideo }
            val totalVideoCount = videoCount + pendingVideoCount
            // At most one video is allowed, counting attached videos and videos still importing.
            if (totalVideoCount >= 1) {
                if (mediaStream != null) {
                    try {
                        mediaStream.close()
                    } catch (th2: Throwable) {
                    }
                }
                i29.b0(ul8.a(this), null, null, ScreenSetupCoroutine(this, null, 1.toByte()), 3)
                return
            }
        }

        val prefixText: String = if (isVideo) "media" else "media"
        val suffixText: String = if (isVideo) ".mp4" else ".jpg"
        val mediaFile: File = File.createTempFile(prefixText, suffixText, cacheDir)
        val filePath: String = mediaFile.absolutePath

        // The counters are raised before the import is launched, so a call arriving meanwhile
        // already sees this slot as taken.
        pendingImageCount = pendingImageCount + 1
        if (isVideo) {
            pendingVideoCount = pendingVideoCount + 1
        }

        i29.b0(ul8.a(this), null, null, PickedMediaImporter(mediaStream, filePath, this, isVideo, mimeType, mediaFile, null), 3)
    }

    fun loadExercise(exerciseId: String, mode: ExerciseMode) {
        val tmp = exerciseRepository
        val bodyweightId = tmp.getDisabledEquipment()
        val currentExercise = when (mode) {
            ExerciseMode.NEW_EXERCISE -> Exercise(UUID.randomUUID().toString(), mapOf("custom" to ""), ExerciseCategory.DEFAULT, false, false, ExerciseCategory.BARBELL.defaultFields(), null)
            ExerciseMode.EDIT_EXERCISE -> {
                val r0 = tmp.findExercise(exerciseId)!!
                val exerciseModel = r0.getValue() as Exercise
                exerciseModel
            }
        }
        exercise = currentExercise

        // Media whose local file is gone, or which has neither a local file nor a remote id
        val missingMedia = ArrayList<MediaItem2>()
        val mediaList = currentExercise.media
        var idx = 0
        while (idx < mediaList.size) {
            val item = mediaList[idx]
            val fileName = item.localPath
            // With no local path, an item is missing only if it also lacks a remote id. With a
            // local path, it is missing when that file no longer exists.
            val isMissing = if (fileName == null) {
                item.id == null
            } else {
                File(fileName).exists().not()
            }
            if (isMissing) missingMedia.add(item)
            idx = idx + 1
        }

        if (missingMedia.isNotEmpty()) {
            val existingMedia = currentExercise.media
            val newMedia = existingMedia - missingMedia.toSet()
            exercise = currentExercise.copy(media = newMedia)
            // Only an edited exercise is written back. A new one is not stored yet.
            if (mode == ExerciseMode.EDIT_EXERCISE) {
                tmp.insertArray(arrayOf(exercise))
            }
        }
        val finalExercise = exercise

        val thumbnail = finalExercise.thumbnail
        val mediaItems = finalExercise.media
        // Keeps the thumbnail's remote id only when the thumbnail has no local file, so
        // syncMediaJobs knows there is something to fetch.
        localThumbnailUri = run {
            if (thumbnail != null) {
                val tmpj = thumbnail
                val tmpk = tmpj.localPath
                if (tmpk == null) {
                    tmpj.id
                } else {
                    null
                }
            } else {
                null
            }
        }

        val state = EditState(
            id = finalExercise.id,
            mode = mode,
            name = finalExercise.getLocalizedName(),
            prompt = finalExercise.prompts ?: "",
            instructions = LocationFilter.firstOf(finalExercise.instructions) as String? ?: "",
            primaryEquipment = finalExercise.primaryConfig ?: ExerciseCategory.BARBELL,
            tracking = finalExercise.tags.firstOrNull(),
            disabledEquipment = bodyweightId,
            archived = finalExercise.isHidden,
            isGlobal = finalExercise.isGlobal,
            media = mediaItems.map { i ->
                val startsWithVideo = i.mimeType?.let { ll7.T(it, "video", false) } ?: false
                // A local path takes precedence over the remote id.
                i.localPath?.let { localPath ->
                    val localUri = fileToUri(localPath)
                    MediaItem3(localPath, localUri, startsWithVideo, isNew = i.isNew)
                } ?: run {
                    // Non-null, because items with neither a local path nor an id were dropped
                    // above.
                    val id = i.id!!
                    val mediaUri = getMediaUri(id)
                    MediaItem3(id, mediaUri, startsWithVideo)
                }
            },
            savedThumbnail = if (thumbnail != null) {
                thumbnail.localPath?.let { fileToUri(it) }
                    ?: thumbnail.id?.let {
                        getMediaUri(it)
                    }
            } else {
                null
            }
        )
        _state.l(null, state)
        syncMediaJobs()
    }

    fun setExerciseName(name: String) {
        val state = _state.value
        _state.l(null, state.copy(name = name))
    }

    fun syncMediaJobs() {
        // Only media without a uri needs a job. The thumbnail id is added only while
        // savedThumbnail is null.
        val mediaWithoutUris = _state.value.media.filter { it.mediaUri == null }
        val allMediaIds = mediaWithoutUris.map { it.mediaId }
        val uris = localThumbnailUri
        val allIds = allMediaIds + listOfNotNull(if (_state.value.savedThumbnail != null) null else uris)
        // Jobs whose id is no longer needed are taken out of the map and passed e(null).
        val idsToRemove = activeMediaJobs.keys.filter { id -> id !in allIds }
        idsToRemove.forEach { removedId ->
            val job = activeMediaJobs.remove(removedId)
            job?.e(null)
        }
        val idsToAdd = allIds.distinct()
        idsToAdd.forEach { id ->
            if (id in activeMediaJobs) return@forEach
            // When the cached file is not a regular file, its store entry is reset before the job
            // starts.
            if (fileStore.fileFor(id).isFile.not()) {
                fileStore.reset(id)
            }
            val job = i29.b0(ul8.a(this), null, null, SyncMediaCoroutine(this, id, null, 4.toByte()), 3)
            activeMediaJobs.put(id, job)
        }
    }

    /**
     * Returns a file uri only when the cached file exists as a regular file, otherwise null.
     */
    fun getMediaUri(mediaId: String): String? {
        var file: File? = fileStore.fileFor(mediaId)
        val fileWrapper = fileStore.fileFor(mediaId)
        if (fileWrapper.isFile.not()) {
            file = null
        }
        return file?.let { Uri.fromFile(it).toString() }
    }

    companion object {
        fun fileToUri(path: String): String {
            val fileWrapper = File(path)
            val fileUri = Uri.fromFile(fileWrapper)
            return fileUri.toString()
        }
    }
}
