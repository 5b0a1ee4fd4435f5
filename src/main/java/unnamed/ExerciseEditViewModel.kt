/*
 * Holds the state of an exercise editing screen. loadExercise builds or fetches an Exercise, drops
 * media whose files are gone and publishes an EditState. The update methods change only that
 * state. save, resetToDefaults, updatePicture and transferExerciseData rewrite the exercise field
 * through copy$default, and all but updatePicture store it in the repository. addMedia enforces
 * the media limits before it launches an import. syncMediaJobs keeps one sync job for each media
 * id that still lacks a file uri. Recorded local files are deleted on clearing unless a save
 * succeeded.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.File
import java.io.InputStream
import java.util.UUID

class ExerciseEditViewModel(
    @JvmField val exerciseRepository: ExerciseMeasurementRepository,
    @JvmField val preferences: WorkManager,
    val config: Dispatcher2,
    val fileStore: DiskFileCache,
    val uploader: AccountRemoteSource,
    val cacheDir: File,
) : ViewModel() {
    /**
     * The single source of screen state: every update replaces the whole EditState through copy,
     * and state exposes it read-only.
     */
    @JvmField val _state = MutableStateFlow(EditState())
    val state: StateFlow<EditState> = _state.asStateFlow()
    /**
     * The channel is buffered, so events sent before the screen collects are kept; receiveAsFlow
     * hands each event to only one collector.
     */
    val eventChannel = Channel<Any>(Channel.BUFFERED)
    val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()
    // The image changes of the exercise being edited (SuspendLambdaTask 20 emits them).
    val imageEvents = MutableSharedFlow<ImageChangeEvent>()

    /**
     * Paths of files created during this edit; onCleared deletes them when the exercise was not
     * saved.
     */
    @JvmField val localMediaFiles = mutableListOf<String>()
    /**
     * Raised by addMedia before each import is launched; together with the media list it caps the
     * total at five.
     */
    var pendingImports = 0
    /**
     * The same count for video imports only, which caps videos at one.
     */
    var pendingVideoImports = 0
    /**
     * Despite its name, this holds the thumbnail's remote id, set only when the thumbnail has no
     * local file; syncMediaJobs fetches it while no saved thumbnail is shown.
     */
    var localThumbnailUri: String? = null
    /**
     * One running sync job per media id, so syncMediaJobs never starts a second job for an id and
     * can cancel jobs for ids that have left the state.
     */
    val activeMediaJobs = mutableMapOf<String, Job>()
    /**
     * Must be set by loadExercise before save, updatePicture, resetToDefaults or
     * transferExerciseData runs; otherwise reading it throws.
     */
    lateinit var exercise: Exercise
    @JvmField var savingSucceeded: Boolean = false

    /**
     * When the view model is cleared without a successful save, this deletes every recorded file
     * and ignores each delete result.
     */
    override fun onCleared() {
        val exerciseSaved: Boolean = savingSucceeded
        if (!exerciseSaved) {
            localMediaFiles.forEach { path ->
                val file = File(path)
                file.delete()
            }
        }
    }

    /**
     * On hitting a limit, closes the stream, swallows any error from closing, and runs
     * ScreenSetupCoroutine with label 0 for the total limit or 1 for the video limit. Otherwise it
     * reserves a temp file in cacheDir and starts the import.
     */
    fun addMedia(mediaStream: InputStream?, mimeType: String) {
        // A case-sensitive prefix check: "video/mp4" counts as video and "image/jpeg" does not.
        val isVideo = mimeType.startsWith("video", false)

        val mediaList = _state.value.media
        // Imports that are still running count toward the limit of five, so picks made before
        // earlier copies finish cannot exceed it. pendingImports is raised for every import,
        // video or not.
        val totalMediaCount = mediaList.size + pendingImports
        if (totalMediaCount >= 5) {
            if (mediaStream != null) {
                try {
                    mediaStream.close()
                } catch (th: Throwable) {
                }
            }
            viewModelScope.launch { ScreenSetupCoroutine(this@ExerciseEditViewModel, 0.toByte()).run() }
            return
        }

        if (isVideo) {
            // Example: one stored video and no pending video import give 1, so a second video is
            // refused even when there is room under the total of five.
            val videoCount = mediaList.count { it.isVideo }
            val totalVideoCount = videoCount + pendingVideoImports
            if (totalVideoCount >= 1) {
                if (mediaStream != null) {
                    try {
                        mediaStream.close()
                    } catch (th2: Throwable) {
                    }
                }
                viewModelScope.launch { ScreenSetupCoroutine(this@ExerciseEditViewModel, 1.toByte()).run() }
                return
            }
        }

        val prefixText: String = if (isVideo) "media" else "media"
        val suffixText: String = if (isVideo) ".mp4" else ".jpg"
        // The destination file exists from this point, before any copying, with .mp4 or .jpg by
        // kind.
        val mediaFile: File = File.createTempFile(prefixText, suffixText, cacheDir)
        val filePath: String = mediaFile.absolutePath

        // The counters rise before the launch, so a pick made right afterwards already counts this
        // import.
        pendingImports = pendingImports + 1
        if (isVideo) {
            pendingVideoImports = pendingVideoImports + 1
        }

        // PickedMediaImporter itself is the launched block; it gets the stream, the destination
        // path and file, and the kind.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = PickedMediaImporter(mediaStream, filePath, this, isVideo, mimeType, mediaFile, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Runs ScreenSetupCoroutine's action for label (an event to the screen, or the sync) in viewModelScope. */
    fun sendEvent(label: Byte) {
        viewModelScope.launch { ScreenSetupCoroutine(this@ExerciseEditViewModel, label).run() }
    }

    /**
     * NEW_EXERCISE builds a new exercise with a random UUID, an empty "custom" name and BARBELL's
     * default fields. EDIT_EXERCISE reads the exercise from the repository and throws a
     * NullPointerException for an unknown id. Any other mode throws IllegalArgumentException.
     */
    fun loadExercise(exerciseId: String, mode: ExerciseMode) {
        val tmp = exerciseRepository
        val currentExercise = when (mode) {
            ExerciseMode.NEW_EXERCISE -> Exercise(UUID.randomUUID().toString(), mapOf("custom" to ""), emptyMap<String, String>(), false, false, ExerciseCategory.BARBELL.defaultFields(), null, 2048)
            ExerciseMode.EDIT_EXERCISE -> {
                val r0 = tmp.findExerciseWrapper(exerciseId)!!
                val exerciseModel = r0.get() as Exercise
                exerciseModel
            }
            else -> throw IllegalArgumentException(mode.name)
        }
        exercise = currentExercise

        // Media whose local file is gone, or which has neither a local file nor a remote id
        val missingMedia = ArrayList<MediaItem2>()
        val mediaList = currentExercise.media as List<MediaItem2>
        var idx = 0
        while (idx < mediaList.size) {
            val item = mediaList[idx]
            val fileName = item.localPath
            // An item without a local path is kept only if it has a remote id. An item with a path
            // is kept only if that file exists. Example: a path whose file was deleted counts as
            // missing.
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
            // Only an edited exercise is written back with the missing media removed; a new
            // exercise stays in memory.
            val newMedia = existingMedia - missingMedia.toSet()
            exercise = Exercise.`copy$default`(currentExercise, null, null, false, null, null, newMedia, null, null, 4095 - 128)
            if (mode == ExerciseMode.EDIT_EXERCISE) {
                ExerciseMeasurementRepository.insertArray(tmp, arrayOf(exercise))
            }
        }
        val finalExercise = exercise

        val thumbnail = finalExercise.thumbnail
        val mediaItems = finalExercise.media
        // The thumbnail's id is recorded only when it has no local file, so that syncMediaJobs can
        // fetch it.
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

        // The name and instructions go through pickLocalized and fall back to empty strings; the
        // first collected tag becomes tracking.
        val state = EditState(
            id = finalExercise.id,
            mode = mode,
            name = pickLocalized(finalExercise.name as Map<String, String>) ?: "",
            prompt = finalExercise.prompts ?: "",
            instructions = pickLocalized(finalExercise.instructions as Map<String, String>) ?: "",
            primaryEquipment = finalExercise.primaryConfig ?: ExerciseCategory.BARBELL,
            tracking = finalExercise.collectTags().firstOrNull()?.let { Present(it as TagRef) },
            archived = finalExercise.isHidden,
            isGlobal = finalExercise.isGlobal,
            media = (mediaItems as List<MediaItem2>).map { i ->
                val startsWithVideo = i.mimeType?.let { it.startsWith("video", false) } ?: false
                // An item with a local path uses that path as its key and its file uri; the item
                // stays marked as not yet uploaded.
                i.localPath?.let { localPath ->
                    val localUri = fileToUri(localPath)
                    MediaItem3(localPath, localUri, startsWithVideo, false, 16)
                } ?: run {
                    // The !! holds because items with neither a path nor an id were removed above.
                    // The uri stays null until fileStore holds the file, so syncMediaJobs picks
                    // the item up.
                    val id = i.id!!
                    val mediaUri = getMediaUri(id)
                    MediaItem3(id, mediaUri, startsWithVideo, false, 16)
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
        _state.value = state
        // Runs after the state is published, because the set of jobs is derived from it.
        syncMediaJobs()
    }

    fun setExerciseName(name: String) {
        val state = _state.value
        _state.value = state.copy(name = name)
    }

    /**
     * Matches activeMediaJobs to the ids that still need a file: media without a uri, plus the
     * thumbnail id while no thumbnail is shown. Jobs for other ids are cancelled and removed. A
     * new id whose file is absent first has its flow set to MediaFileAbsent, then gets a
     * SyncMediaCoroutine job.
     */
    fun syncMediaJobs() {
        val mediaWithoutUris = _state.value.media.filter { it.mediaUri == null }
        val allMediaIds = mediaWithoutUris.map { it.mediaId }
        val uris = localThumbnailUri
        // Example: media a without a uri, media b with a uri, thumbnail id t and no saved
        // thumbnail give [a, t].
        val allIds = allMediaIds + listOfNotNull(if (_state.value.savedThumbnail != null) null else uris)
        val idsToRemove = activeMediaJobs.keys.filter { id -> id !in allIds }
        idsToRemove.forEach { removedId ->
            val job = activeMediaJobs.remove(removedId)
            job?.cancel(null)
        }
        val idsToAdd = allIds.distinct()
        idsToAdd.forEach { id ->
            if (id in activeMediaJobs) return@forEach
            if (fileStore.fileFor(id).isFile.not()) {
                fileStore.getFlow(id).value = MediaFileAbsent
            }
            val job = viewModelScope.launch { SyncMediaCoroutine(this@ExerciseEditViewModel, id).run() }
            activeMediaJobs.put(id, job)
        }
    }

    /**
     * Returns a file uri only when fileStore already holds a regular file for the id; otherwise it
     * returns null.
     */
    fun getMediaUri(mediaId: String): String? {
        var file: File? = fileStore.fileFor(mediaId)
        val fileWrapper = fileStore.fileFor(mediaId)
        if (fileWrapper.isFile.not()) {
            file = null
        }
        return file?.let { Uri.fromFile(it).toString() }
    }

    fun updateName(name: String) = setExerciseName(name)

    fun updateNote(note: String) {
        _state.value = _state.value.copy(prompt = note)
    }

    fun updateDescription(description: String) {
        _state.value = _state.value.copy(instructions = description)
    }

    fun updateType(category: ExerciseCategory) {
        _state.value = _state.value.copy(primaryEquipment = category)
    }

    fun updateTag(tag: TagRef?) {
        _state.value = _state.value.copy(tracking = tag?.let { Present(it) })
    }

    /** The cropped picture becomes the thumbnail; its file is dropped again unless the exercise is saved. */
    fun updatePicture(path: String?) {
        if (path != null) localMediaFiles.add(path)
        // A null path clears the thumbnail, while a path becomes a JPEG media item. Nothing is
        // stored until save.
        exercise = Exercise.`copy$default`(exercise, null, null, false, null, null, null, path?.let { MediaItem2(null, it, "image/jpeg", false) }, null, 4095 - 256)
        _state.value = _state.value.copy(savedThumbnail = path?.let { fileToUri(it) })
    }

    /**
     * Writes the edited fields into the exercise: the name and instructions under the "custom" key,
     * the note as prompts, the category's cells and the chosen tag. A nameless exercise is not saved.
     */
    fun save() {
        val editState = _state.value
        // An empty name returns before anything is stored, so finishedId stays unset and
        // savingSucceeded stays false.
        if (editState.name.isEmpty()) return
        val names = (exercise.name as Map<String, String>) + ("custom" to editState.name)
        val instructions = (exercise.instructions as Map<String, String>) + ("custom" to editState.instructions)
        val tags = editState.tracking?.let { listOf(TagWrapper(it.value)) } ?: emptyList()
        // An empty note is stored as null, and the chosen equipment's default fields replace the
        // exercise's own.
        exercise = Exercise.`copy$default`(exercise, names, instructions, false, editState.primaryEquipment.defaultFields(), tags, null, null, editState.prompt.ifEmpty { null }, 3481)
        ExerciseMeasurementRepository.insertArray(exerciseRepository, arrayOf(exercise))
        // Set only after the insert, so from here on onCleared keeps the recorded files.
        savingSucceeded = true
        _state.value = editState.copy(finishedId = exercise.id)
    }

    /** Drops the user's own name and instructions, so the exercise's own texts show again. */
    fun resetToDefaults() {
        // Removes only the "custom" entries, stores the result, then reloads in the current mode,
        // which rebuilds the state and the media jobs.
        exercise = Exercise.`copy$default`(exercise, exercise.name - "custom", exercise.instructions - "custom", false, null, null, null, null, null, 4095 - 6)
        ExerciseMeasurementRepository.insertArray(exerciseRepository, arrayOf(exercise))
        loadExercise(exercise.id, _state.value.mode)
    }

    /**
     * Moves this exercise's sets over to targetId's exercise; the merged exercise is then removed:
     * stored hidden, as the form's hide does.
     */
    fun transferExerciseData(targetId: String) {
        // The sets are merged first, then this exercise is stored hidden and the state's
        // finishedId points at the target.
        exerciseRepository.mergeExercises(exercise.id, targetId)
        exercise = Exercise.`copy$default`(exercise, null, null, true, null, null, null, null, null, 4095 - 16)
        ExerciseMeasurementRepository.insertArray(exerciseRepository, arrayOf(exercise))
        _state.value = _state.value.copy(finishedId = targetId)
    }

    /** The visible tags, as the tag dialog lists them. */
    val tags: Flow<List<TagRef>>
        get() = flow { emit(exerciseRepository.getAllTags().map { val tag = it as Tag; TagRef(tag.id, pickLocalized(tag.name) ?: "") }) }

    companion object {
        /**
         * Builds a file uri string from the path without checking that the file exists.
         */
        fun fileToUri(path: String): String {
            val fileWrapper = File(path)
            val fileUri = Uri.fromFile(fileWrapper)
            return fileUri.toString()
        }
    }
}
