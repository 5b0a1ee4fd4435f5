package unnamed

import android.content.Context
import android.os.Bundle
import timber.log.Timber
import java.io.File
import java.io.InputStream

/**
 * Coroutine body shared by two call sites. Variant 0 makes sure a connection is registered before it is
 * handed to a callback; variant 1 copies a picked media stream into a file and attaches it to the exercise.
 */
class PickedMediaImporter private constructor(
    @JvmField val variant: Byte,
    @JvmField val input: Any?,
    @JvmField val key: Any?,
    @JvmField val owner: Any?,
    @JvmField val extra: Any?,
    @JvmField val destination: Any?,
    @JvmField var flag: Boolean,
    completion: b61?,
) : eq7(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Byte = 0

    @JvmField
    var savedState: Any? = null

    /**
     * Variant 1 keeps isVideo in flag, the MIME type in extra and the target file in destination.
     * The stream may be null, which g treats as nothing to import.
     */
    constructor(
        stream: InputStream?,
        path: String,
        viewModel: ExerciseMediaViewModel,
        isVideo: Boolean,
        mimeType: String?,
        file: File,
        completion: b61?,
    ) : this(1, stream, path, viewModel, mimeType, file, isVideo, completion)

    /**
     * Variant 0 starts with flag false; g later uses flag to keep the isConnected result across
     * the connect suspension.
     */
    constructor(
        context: Context,
        target: ConnectionTarget,
        options: ConnectionOptions,
        extras: Bundle?,
        onConnected: Function4<Any?, Any?, Any?, Any?, Any?>,
        completion: b61?,
    ) : this(0, context, target, options, extras, onConnected, false, completion)

    @Suppress("UNCHECKED_CAST")
    override fun e(completion: b61?, value: Any?): b61 {
        when (variant.toInt()) {
            0 -> {
                val importer = PickedMediaImporter(
                    input as Context,
                    key as ConnectionTarget,
                    owner as ConnectionOptions,
                    extra as Bundle?,
                    destination as Function4<Any?, Any?, Any?, Any?, Any?>,
                    completion,
                )
                importer.savedState = value
                return importer
            }
            else -> return PickedMediaImporter(
                input as InputStream?,
                key as String,
                owner as ExerciseMediaViewModel,
                flag,
                extra as String?,
                destination as File,
                completion,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun g(result: Any?): Any? {
        val suspended = u71.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val target = key as ConnectionTarget
                val context = input as Context
                val registry: ConnectionRegistry
                val connected: Boolean
                // Label 0 is the first run. Label 1 resumes after isConnected, 2 after connect,
                // and 3 after the callback. Label 3 just returns the callback's result.
                when (label.toInt()) {
                    3 -> {
                        p57.U(result)
                        return result
                    }
                    2 -> {
                        // Locals do not survive a suspension, so connected and the registry come
                        // back from flag and savedState.
                        connected = flag
                        registry = savedState as ConnectionRegistry
                        p57.U(result)
                    }
                    0, 1 -> {
                        val checked: Any?
                        if (label.toInt() == 0) {
                            p57.U(result)
                            registry = savedState as ConnectionRegistry
                            val connectionKey = ConnectionKeys.keyOf(target.id)
                            // Stored again so a resumption at label 1 can still find the registry.
                            savedState = registry
                            label = 1
                            checked = registry.isConnected(context, connectionKey, this)
                            if (checked === suspended) {
                                return suspended
                            }
                        } else {
                            registry = savedState as ConnectionRegistry
                            p57.U(result)
                            checked = result
                        }
                        connected = checked as Boolean
                        // Register the connection first when it is not known yet
                        if (!connected) {
                            val connection = Connection(owner as ConnectionOptions, target, extra as Bundle?)
                            savedState = registry
                            // Always false at this point; it is kept so label 2 resumes with the
                            // same value.
                            flag = connected
                            label = 2
                            if (registry.connect(context, connection, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    else -> {
                        of1.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Assumes the registry holds an entry for this key, either one that already
                // existed or the one connect just added; otherwise the cast throws.
                val connection = registry.connections[ConnectionKeys.keyOf(target.id)] as Connection
                val onConnected = destination as Function4<Any?, Any?, Any?, Any?, Any?>
                savedState = null
                label = 3
                // connected is the state before connect, so the callback sees false when the
                // connection was registered just now.
                return onConnected.invoke(registry, connection, connected, this)
            }
            else -> {
                val file = destination as File
                val path = key as String
                val isVideo = flag
                val viewModel = owner as ExerciseMediaViewModel
                val state = label.toInt()
                // Only states 0 to 2 are valid here; any other label means resume was called
                // without invoke.
                if (state != 0 && state != 1 && state != 2) {
                    of1.m("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    p57.U(result)
                }
                try {
                    if (state == 2) {
                        p57.U(result)
                    } else {
                        val stream: InputStream
                        val copied: Any?
                        if (state == 0) {
                            val opened = input as InputStream?
                            if (opened == null) {
                                viewModel.pendingImports--
                                if (isVideo) {
                                    viewModel.pendingVideoImports--
                                }
                                return Unit
                            }
                            stream = opened
                            copied = try {
                                // The stream is parked in savedState so the label 1 resumption can
                                // hand it to g61.e.
                                savedState = stream
                                label = 1
                                // The copy goes through i29.i0 on wi1.u. Its Boolean result
                                // decides whether the file is attached or deleted.
                                i29.i0(wi1.u, CopyMediaToFile(flag, file, viewModel, stream, null), this)
                            } catch (e: Throwable) {
                                g61.e(stream, e)
                                throw e
                            }
                            if (copied === suspended) {
                                return suspended
                            }
                        } else {
                            stream = savedState as InputStream
                            copied = try {
                                p57.U(result)
                                result
                            } catch (e: Throwable) {
                                g61.e(stream, e)
                                throw e
                            }
                        }
                        val succeeded = try {
                            copied as Boolean
                        } catch (e: Throwable) {
                            g61.e(stream, e)
                            throw e
                        }
                        g61.e(stream, null)
                        if (succeeded) {
                            // On success the path goes to three places: mediaPaths,
                            // exercise.mediaFiles and the uiState media items. Images are always
                            // tagged "image/jpeg", while videos use the picked MIME type.
                            val mediaPaths = viewModel.mediaPaths
                            val uiState = viewModel.uiState
                            mediaPaths.add(path)
                            val exercise = viewModel.exercise
                            viewModel.exercise = exercise.copy(
                                mediaFiles = ew0.P0(
                                    exercise.mediaFiles,
                                    ExerciseMedia(if (isVideo) extra as String? else "image/jpeg", path),
                                ),
                            )
                            uiState.l(
                                null,
                                (uiState.value as ExerciseEditorState).copy(
                                    mediaItems = ew0.P0(
                                        (uiState.value as ExerciseEditorState).mediaItems,
                                        MediaItem(path, ExerciseMediaViewModel.previewFor(path), flag),
                                    ),
                                ),
                            )
                            viewModel.refreshExercise()
                            viewModel.pendingImports--
                            if (isVideo) {
                                viewModel.pendingVideoImports--
                            }
                            return Unit
                        }
                        // The copy could not be used, so the partial file is removed
                        savedState = null
                        // Label 2 resumes after the delete and falls through to the log line
                        // below.
                        label = 2
                        if (i29.i0(wi1.u, FileTask(file, null, 1), this) === suspended) {
                            return suspended
                        }
                    }
                    // Only reached after a failed copy's file has been deleted.
                    Timber.a.l("Could not decode picked media, discarding %s", path)
                } catch (e: Throwable) {
                    // Every exit lowers pendingImports exactly once, and pendingVideoImports too
                    // for video: null stream, success, discard, or this exception path.
                    viewModel.pendingImports--
                    if (isVideo) {
                        viewModel.pendingVideoImports--
                    }
                    throw e
                }
                viewModel.pendingImports--
                if (isVideo) {
                    viewModel.pendingVideoImports--
                }
                return Unit
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (e(p2 as b61?, p1) as PickedMediaImporter).g(Unit)
    }
}
