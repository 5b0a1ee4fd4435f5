/*
 * The class holds two coroutine bodies that share one state machine, and variant picks between
 * them. Variant 0 receives a Glance SessionManagerScope. It asks whether the widget's session is
 * running, starts it if not, then looks up the session and passes scope, session and the running
 * flag to a callback. Variant 1 copies a picked stream into a file on Dispatchers.IO and closes
 * the stream. It then either attaches the file to the view model's exercise and UI state, or
 * deletes it and logs a warning. label records which suspension point to resume at, and savedState
 * holds the value that must survive that suspension.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.AppWidgetSession
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.session.SessionManagerScope
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import java.io.File
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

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
    completion: Continuation<Any?>?,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Variant 0 uses labels 0 to 3 and variant 1 uses 0 to 2. Any other value throws an
     * illegal-state error.
     */
    @JvmField
    var label: Byte = 0

    /**
     * In variant 0 this holds the SessionManagerScope, placed here by create. In variant 1 it
     * holds the open stream while the copy is suspended.
     */
    @JvmField
    var savedState: Any? = null

    /**
     * Fields are mapped as follows: stream to input, path to key, viewModel to owner, mimeType to
     * extra, file to destination and isVideo to flag.
     */
    constructor(
        stream: InputStream?,
        path: String,
        viewModel: ExerciseEditViewModel,
        isVideo: Boolean,
        mimeType: String?,
        file: File,
        completion: Continuation<Any?>?,
    ) : this(1, stream, path, viewModel, mimeType, file, isVideo, completion)

    /**
     * Fields are mapped as follows: context to input, target to key, options to owner, extras to
     * extra and onConnected to destination. flag starts false.
     */
    constructor(
        context: Context,
        target: AppWidgetId,
        options: GlanceAppWidget,
        extras: Bundle?,
        onConnected: Function4<Any?, Any?, Any?, Any?, Any?>,
        completion: Continuation<Any?>?,
    ) : this(0, context, target, options, extras, onConnected, false, completion)

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (variant.toInt()) {
            0 -> {
                val importer = PickedMediaImporter(
                    input as Context,
                    key as AppWidgetId,
                    owner as GlanceAppWidget,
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
                owner as ExerciseEditViewModel,
                flag,
                extra as String?,
                destination as File,
                completion,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val target = key as AppWidgetId
                val context = input as Context
                val registry: SessionManagerScope
                val connected: Boolean
                when (label.toInt()) {
                    // Label 3 is a resumption after the callback suspended, and its result becomes
                    // the coroutine's result.
                    3 -> {
                        KotlinHelpers.throwOnFailure(result)
                        return result
                    }
                    // Label 2 is a resumption after startSession. connected comes back from flag,
                    // where it was saved as false.
                    2 -> {
                        connected = flag
                        registry = savedState as SessionManagerScope
                        KotlinHelpers.throwOnFailure(result)
                    }
                    0, 1 -> {
                        val checked: Any?
                        if (label.toInt() == 0) {
                            KotlinHelpers.throwOnFailure(result)
                            registry = savedState as SessionManagerScope
                            // Glance keys a widget's session by its id; a session object's key gives that name.
                            val connectionKey = AppWidgetSession(owner as GlanceAppWidget, target, extra as Bundle?).key
                            savedState = registry
                            label = 1
                            // startCoroutineUninterceptedOrReturn returns the Boolean directly
                            // when the check does not suspend. In that case execution carries on
                            // without a resumption.
                            checked = suspend { registry.isSessionRunning(context, connectionKey) }.startCoroutineUninterceptedOrReturn(this)
                            if (checked === suspended) {
                                return suspended
                            }
                        } else {
                            registry = savedState as SessionManagerScope
                            KotlinHelpers.throwOnFailure(result)
                            checked = result
                        }
                        // True means the session was already running. The value reaches the
                        // callback as its third argument.
                        connected = checked as Boolean
                        // Register the connection first when it is not known yet
                        if (!connected) {
                            val connection = AppWidgetSession(owner as GlanceAppWidget, target, extra as Bundle?)
                            savedState = registry
                            // Saved so the label 2 resumption can restore connected.
                            flag = connected
                            label = 2
                            if (suspend { registry.startSession(context, connection) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    else -> {
                        Assertions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The session key is computed again from a new AppWidgetSession with the same
                // widget, id and options. The session found under it is passed on.
                val connection = registry.getSession(AppWidgetSession(owner as GlanceAppWidget, target, extra as Bundle?).key) as AppWidgetSession
                val onConnected = destination as Function4<Any?, Any?, Any?, Any?, Any?>
                // savedState is cleared and label set to 3, so a suspending callback resumes into
                // the label 3 branch.
                savedState = null
                label = 3
                return onConnected.invoke(registry, connection, connected, this)
            }
            else -> {
                val file = destination as File
                val path = key as String
                val isVideo = flag
                val viewModel = owner as ExerciseEditViewModel
                val state = label.toInt()
                // The check runs before the try, so an invalid label throws without touching the
                // pending counters.
                if (state != 0 && state != 1 && state != 2) {
                    Assertions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    KotlinHelpers.throwOnFailure(result)
                }
                try {
                    if (state == 2) {
                        KotlinHelpers.throwOnFailure(result)
                    } else {
                        val stream: InputStream
                        val copied: Any?
                        if (state == 0) {
                            val opened = input as InputStream?
                            if (opened == null) {
                                // A null stream means nothing to import, so only the counters are
                                // released.
                                viewModel.pendingImports--
                                if (isVideo) {
                                    viewModel.pendingVideoImports--
                                }
                                return Unit
                            }
                            stream = opened
                            copied = try {
                                // The stream is parked in savedState so the label 1 resumption can
                                // hand it to closeFinally.
                                savedState = stream
                                label = 1
                                // The copy goes through withContext on Dispatchers.IO. Its Boolean result
                                // decides whether the file is attached or deleted.
                                CoroutineLauncher.withContext(Dispatchers.IO, SuspendLambdaTask(flag, file, viewModel, stream, null), this)
                            } catch (e: Throwable) {
                                // Any failure while starting the copy closes the stream with that
                                // cause before rethrowing. The outer catch then releases the
                                // counters.
                                KotlinHelpers.closeFinally(stream, e)
                                throw e
                            }
                            if (copied === suspended) {
                                return suspended
                            }
                        } else {
                            // Label 1 is a resumption after the copy. The stream comes back from
                            // savedState so it can still be closed.
                            stream = savedState as InputStream
                            copied = try {
                                KotlinHelpers.throwOnFailure(result)
                                result
                            } catch (e: Throwable) {
                                KotlinHelpers.closeFinally(stream, e)
                                throw e
                            }
                        }
                        val succeeded = try {
                            // A non-Boolean copy result also closes the stream before it
                            // propagates.
                            copied as Boolean
                        } catch (e: Throwable) {
                            KotlinHelpers.closeFinally(stream, e)
                            throw e
                        }
                        // The stream is closed before the result is used, whether the file is then
                        // attached or deleted.
                        KotlinHelpers.closeFinally(stream, null)
                        if (succeeded) {
                            // The attach path adds the path to localMediaFiles, appends a
                            // MediaItem2 to the exercise, appends a MediaItem3 to the UI state,
                            // calls syncMediaJobs and releases the counters.
                            val mediaPaths = viewModel.localMediaFiles
                            val uiState = viewModel._state
                            mediaPaths.add(path)
                            val exercise = viewModel.exercise
                            // The new item's type is the given mimeType for videos and
                            // "image/jpeg" otherwise.
                            viewModel.exercise = Exercise.`copy$default`(
                                exercise, null, null, false, null, null,
                                exercise.media + MediaItem2(null, path, if (isVideo) extra as String? else "image/jpeg", false),
                                null, null, 4095 - 128,
                            )
                            // The UI copy uses a Uri built by ExerciseEditViewModel.fileToUri from
                            // the same path.
                            uiState.value =
                                uiState.value.copy(
                                    media =
                                        uiState.value.media +
                                        MediaItem3(path, ExerciseEditViewModel.fileToUri(path), flag, false, 16),
                                )
                            viewModel.syncMediaJobs()
                            viewModel.pendingImports--
                            if (isVideo) {
                                viewModel.pendingVideoImports--
                            }
                            return Unit
                        }
                        // The copy could not be used, so the partial file is removed
                        savedState = null
                        // Label 2 makes the resumption after the delete skip straight to the
                        // warning below.
                        label = 2
                        // FileTask runs on Dispatchers.IO for the partial file.
                        if (CoroutineLauncher.withContext(Dispatchers.IO, FileTask(file, null, 1), this) === suspended) {
                            return suspended
                        }
                    }
                    // Reached only on the discard path, either directly or on the label 2
                    // resumption.
                    Timber.w("Could not decode picked media, discarding %s", path)
                } catch (e: Throwable) {
                    // The null-stream, attach and discard paths and this exception path each
                    // release pendingImports, and for videos pendingVideoImports. Returns that
                    // suspend release nothing.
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

    /**
     * p1 becomes the value and p2 the completion. The fresh instance starts with label 0 and a
     * Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<Any?>?, p1) as PickedMediaImporter).invokeSuspend(Unit)
    }
}
