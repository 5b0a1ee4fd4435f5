/*
 * Runs seven unrelated coroutine bodies from one suspend-lambda class, chosen by kind: deleting an
 * account behind a confirm dialog, copying a picked image stream into a file for an exercise,
 * starting an image interceptor chain, running a recomposer, running a session block, feeding drag
 * events into scrolling, and starting a media export that waits on a cancellable continuation.
 * invoke never runs the receiver itself; it asks create for a fresh instance carrying the same
 * captures plus the call argument, then calls invokeSuspend(Unit) on it. Each body is a two-state
 * machine keyed on suspended: the first entry does the setup, copies any locals it needs later
 * into capture fields, sets suspended and returns COROUTINE_SUSPENDED if its callee suspends; the
 * resumed entry reads those fields back and checks the result. The five capture slots hold
 * different types per kind, so a constructor, create and the matching branch must agree on which
 * slot holds which value.
 */
package unnamed

import android.content.Context
import android.media.metrics.LogSessionId
import android.widget.Button
import io.sydarix.strong.R
import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.common.error.ErrorWrapper
import io.sydarix.strong.ui.settings.edit_profile.EditProfileActivity
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspend lambda shared by several coroutine blocks; [kind] selects the block that runs.
 */
class AsyncTaskContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    /** Whether the block has already suspended once. */
    var suspended: Boolean = false
    /**
     * Read by create, invokeSuspend and invoke. Values 0 to 5 each have their own branch, and any
     * other value falls to the export branch. create rebuilds that branch with kind 6.
     */
    val kind: Byte
    /**
     * Mutable because some branches overwrite it before suspending. It holds the Button for kind 0
     * and the ImageRequest for kind 2. For kind 1 it holds the opened stream once suspended, and
     * for kind 4 the invocation value. For kind 5 it holds the event Ref once suspended, and for
     * the export branch the ExportHolder. After kind 3 suspends it holds the observer handle.
     */
    var firstCapture: Any? = null
    /**
     * Holds the activity, view model, ImageSize, Recomposer, SessionHost, DragScrollNode or output
     * File, depending on kind. It is never reassigned after construction.
     */
    val thirdCapture: Any?
    var secondCapture: Any? = null
    /**
     * Holds the load coroutine, media id, event listener, recomposition block, parent scope,
     * ScrollLogic or second File, depending on kind.
     */
    val fourthCapture: Any?
    val fifthCapture: Any?

    constructor(
        button: Button,
        activity: EditProfileActivity,
        otherButton: Button,
        editProfileLoadCoroutine: EditProfileLoadCoroutine,
        dialog: ConfirmDialog,
        completion: Continuation<Any?>
    ) : super(2, completion) {
        // Kind 0 fills all five slots. The branch 0 of create and invokeSuspend reads them back
        // from exactly these positions.
        kind = 0
        firstCapture = button
        thirdCapture = activity
        secondCapture = otherButton
        fourthCapture = editProfileLoadCoroutine
        fifthCapture = dialog
    }

    /**
     * Leaves firstCapture and secondCapture null. Kinds 3 and 5 use this constructor, and create
     * then puts the invocation value into secondCapture.
     */
    constructor(third: Any?, fourth: Any?, fifth: Any?, completion: Continuation<Any?>, kind: Byte) : super(2, completion) {
        this.kind = kind
        thirdCapture = third
        fourthCapture = fourth
        fifthCapture = fifth
    }

    /**
     * Used by kind 1, which passes a nullable InputStream as second and a File as fifth, and by
     * kind 4. firstCapture starts null and is filled later by the branch that uses it.
     */
    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Serializable?,
        completion: Continuation<Any?>,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        secondCapture = second
        thirdCapture = third
        fourthCapture = fourth
        fifthCapture = fifth
    }

    /**
     * Fills every slot. Kinds 2 and the export branch use this constructor because their bodies
     * read all five captures on first entry.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation<Any?>,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        firstCapture = first
        secondCapture = second
        thirdCapture = third
        fourthCapture = fourth
        fifthCapture = fifth
    }

    /**
     * Body of kind 3. The first entry claims the recomposer for the calling job and registers a
     * snapshot apply observer. It adds the recomposer's info to the running set, invalidates every
     * recompose scope of the known compositions, and then runs the recomposition block inside
     * coroutineScope. The cleanup after the if/else runs both when the block finishes without
     * suspending and when the coroutine resumes. It disposes the handle, releases runnerJob,
     * removes the info and only then rethrows any failure.
     */
    private fun runRecomposition(result: Any?): Any? {
        val suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED
        val job: Job
        val handle: SharedCallback
        // Collects an error from the block instead of throwing at once, so the cleanup below still
        // runs first.
        var failure: Throwable? = null
        if (!suspended) {
            CoroutineUtils.throwOnFailure(result)
            // secondCapture holds the invocation scope here, because create stores it there for
            // kind 3. The scope's Job becomes the recomposer's runner.
            job = JobHelpers.getJob((secondCapture as CoroutineScope).coroutineContext)
            val recomposer = thirdCapture as Recomposer
            // The close check, the state check, the running check and the assignment of runnerJob
            // all happen under one hold of stateLock. A second caller that takes the lock after
            // this one sees runnerJob set and throws.
            synchronized(recomposer.stateLock) {
                val closeCause = recomposer.closeCause
                if (closeCause != null) {
                    throw closeCause
                }
                // Comparison is by enum order, so ShuttingDown and every state declared before it
                // count as shut down.
                if ((recomposer.state.value as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                    throw IllegalStateException("Recomposer shut down")
                }
                if (recomposer.runnerJob != null) {
                    throw IllegalStateException("Recomposer already running")
                }
                recomposer.runnerJob = job
                if (recomposer.deriveStateLocked() != null) {
                    ComposeErrors.runtimeError("called outside of runRecomposeAndApplyChanges")
                }
            }
            // The observer is created and registered after the global snapshot is advanced. It is
            // appended under SnapshotGlobals.lock by assigning the result of plus back to
            // applyObservers. The handle built from it is what the cleanup disposes.
            val applyObserver = SharedLambda(thirdCapture as Recomposer, 12.toByte())
            SnapshotGlobals.advanceGlobalSnapshot(SnapshotGlobals.emptyLambda)
            synchronized(SnapshotGlobals.lock) {
                SnapshotGlobals.applyObservers = CollectionHelpers.plus(SnapshotGlobals.applyObservers, applyObserver)
            }
            handle = SharedCallback(applyObserver, 18.toByte())
            // Add this recomposer's info to the running set
            val info = (thirdCapture as Recomposer).recomposerInfo
            // Appends info to a persistent ordered set whose links map stores a previous and next
            // element for each member. For example, adding B to a set holding only A rewrites A's
            // links to (END_OF_CHAIN, B), adds B with (A, END_OF_CHAIN), and keeps A as first with
            // B as last.
            var current: PersistentOrderedSet
            var updated: PersistentOrderedSet
            do {
                val running = Recomposer.runningRecomposers
                current = running.value as PersistentOrderedSet
                val endOfChain = SharedSingleton.END_OF_CHAIN
                val links = current.links
                // Already present: updated is the same object, so the loop ends without writing.
                if (links.containsKey(info)) {
                    updated = current
                } else if (current.isEmpty()) {
                    val newLinks = links.put(info, Links(endOfChain, endOfChain))
                    updated = PersistentOrderedSet(info, info, newLinks)
                } else {
                    val last = current.lastElement
                    val lastLinks = links.get(last) as Links
                    val newLinks = links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, endOfChain))
                    updated = PersistentOrderedSet(current.firstElement, info, newLinks)
                }
            } while (current !== updated && !running.compareAndSet(current, updated))
            // Failures in invalidation or in the block are stored in failure, so the shared
            // cleanup below still runs.
            try {
                val lockedRecomposer = thirdCapture as Recomposer
                // Only the read of the known compositions happens under the lock. The slot tables
                // are walked after the lock is released.
                val compositions = synchronized(lockedRecomposer.stateLock) {
                    lockedRecomposer.knownCompositionsLocked()
                }
                val size = compositions.size
                for (i in 0 until size) {
                    // Every slot that is a RecomposeScope with an owner is invalidated, so all
                    // known compositions recompose once this runner starts.
                    for (slot in (compositions.get(i) as CompositionImpl).slotTable.slots) {
                        val scope: RecomposeScope?
                        if (slot is RecomposeScope) {
                            scope = slot
                        } else {
                            scope = null
                        }
                        if (scope != null) {
                            val owner = scope.owner
                            if (owner != null) {
                                owner.invalidate(scope, null)
                            }
                        }
                    }
                }
                val block = SharedSuspendLambda(
                    fourthCapture as RecompositionBlock,
                    fifthCapture as FrameClock,
                    null,
                    22.toByte()
                )
                // Job and handle are moved into capture fields because locals do not survive
                // suspension. secondCapture changes here from the scope to the job, which the
                // resume path casts back.
                secondCapture = job
                firstCapture = handle
                suspended = true
                // If the block suspends, cleanup is deferred to the resumed entry. Otherwise
                // control falls through to the cleanup at once.
                if (CoroutineScopes.coroutineScope(block, this) === suspendedMarker) {
                    return suspendedMarker
                }
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            // The resumed entry recovers the values saved before suspending. A failure of the
            // block arrives through result and is kept in failure.
            handle = firstCapture as SharedCallback
            job = secondCapture as Job
            try {
                CoroutineUtils.throwOnFailure(result)
            } catch (e: Throwable) {
                failure = e
            }
        }
        handle.dispose()
        val recomposer = thirdCapture as Recomposer
        synchronized(recomposer.stateLock) {
            // Clears runnerJob only if it still names this job, so a runner registered afterwards
            // is left in place.
            if (recomposer.runnerJob === job) {
                recomposer.runnerJob = null
            }
            if (recomposer.deriveStateLocked() != null) {
                ComposeErrors.runtimeError("called outside of runRecomposeAndApplyChanges")
            }
        }
        RecomposerRegistry.removeRunning((thirdCapture as Recomposer).recomposerInfo)
        // Any stored failure is rethrown only after the observer, runnerJob and running-set entry
        // are released. Without a failure the result is Unit.
        val error = failure
        if (error != null) {
            throw error
        }
        return Unit
    }

    /**
     * Copies this instance's captures into a new instance of the same kind. value is the
     * invocation argument: kinds 3 and 5 place it in secondCapture, kind 4 in firstCapture, and
     * the other kinds drop it. Each slot is cast to the type its branch expects, so a slot holding
     * the wrong type fails here with ClassCastException.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val kind = this.kind
        val fifth = fifthCapture
        val fourth = fourthCapture
        val third = thirdCapture
        return when (kind.toInt()) {
            0 -> AsyncTaskContinuation(
                firstCapture as Button,
                third as EditProfileActivity,
                secondCapture as Button,
                fourth as EditProfileLoadCoroutine,
                fifth as ConfirmDialog,
                completion
            )
            // The stream cast is nullable. A null stream reaches invokeSuspend, which then returns
            // Unit without touching the file or the view model.
            1 -> AsyncTaskContinuation(
                secondCapture as InputStream?,
                third as EditExerciseViewModel,
                fourth as String,
                fifth as File,
                completion,
                1.toByte()
            )
            // The cast of fifth to CachedPlaceholder allows null. Branch 2 only tests whether that
            // value is null.
            2 -> AsyncTaskContinuation(
                firstCapture as ImageRequest,
                secondCapture as ImageLoader,
                third as ImageSize,
                fourth as SharedSingleton,
                fifth as CachedPlaceholder?,
                completion,
                2.toByte()
            )
            3 -> {
                val continuation = AsyncTaskContinuation(
                    third as Recomposer,
                    fourth as RecompositionBlock,
                    fifth as FrameClock,
                    completion,
                    3.toByte()
                )
                // The invocation scope goes into secondCapture, which runRecomposition reads for
                // its Job.
                continuation.secondCapture = value
                continuation
            }
            4 -> {
                val continuation = AsyncTaskContinuation(
                    secondCapture as Function2<*, *, *>,
                    third as SessionHost,
                    fourth as CoroutineScope,
                    fifth as AtomicReference<*>,
                    completion,
                    4.toByte()
                )
                // The invocation scope goes into firstCapture, which branch 4 uses as the first
                // SessionScope argument.
                continuation.firstCapture = value
                continuation
            }
            5 -> {
                val continuation = AsyncTaskContinuation(
                    third as DragScrollNode,
                    fourth as ScrollLogic,
                    fifth as Ref,
                    completion,
                    5.toByte()
                )
                // The ScrollScope passed to invoke becomes secondCapture, which branch 5 scrolls
                // through.
                continuation.secondCapture = value
                continuation
            }
            else -> AsyncTaskContinuation(
                firstCapture as ExportHolder,
                secondCapture as EditedMediaItem,
                third as File,
                fourth as File,
                fifth as String,
                completion,
                6.toByte()
            )
        }
    }

    /**
     * Dispatches to the body for kind. Each body returns COROUTINE_SUSPENDED when its callee
     * suspends and is later called again with that callee's result. Because suspended was set just
     * before the call, the second entry takes the resume path.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        return when (kind.toInt()) {
            // Disables both buttons and shows the please_wait text, then runs the load coroutine.
            // On success it dismisses the dialog and shows a confirmation dialog. Any Exception,
            // from the load or from the dialog steps, goes to handleDeleteError.
            0 -> {
                val dialog = fifthCapture as ConfirmDialog
                val button = firstCapture as Button
                val activity = thirdCapture as EditProfileActivity
                val suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                var error: Exception? = null
                // On resume, a failed result is caught and routed to the error dialogs instead of
                // being thrown. Only Exception subclasses are caught, so other Throwables still
                // propagate.
                if (suspended) {
                    try {
                        CoroutineUtils.throwOnFailure(result)
                    } catch (e: Exception) {
                        error = e
                    }
                } else {
                    // This call is outside the try, so a failure passed into the first entry
                    // propagates instead of opening the error dialog.
                    CoroutineUtils.throwOnFailure(result)
                    try {
                        button.text = activity.getString(R.string.please_wait)
                        button.isEnabled = false
                        (secondCapture as Button).isEnabled = false
                        val editProfileLoadCoroutine = fourthCapture as EditProfileLoadCoroutine
                        // Set before the call so that the resumption after a suspend takes the
                        // branch above.
                        suspended = true
                        if (editProfileLoadCoroutine.invoke(this) === suspendedMarker) {
                            return suspendedMarker
                        }
                    } catch (e: Exception) {
                        error = e
                    }
                }
                // Runs when the load returned without error, either directly or after resuming.
                if (error == null) {
                    try {
                        dialog.dismissInternal(false, false)
                        val doneDialog = ConfirmDialog.newInstance(
                            activity.getString(R.string.delete_confirm_delete),
                            activity.getString(R.string.delete_confirm_delete_2),
                            activity.getString(R.string.delete_confirm_delete_3),
                            ""
                        )
                        // The argument is written into the new dialog's arguments before show.
                        doneDialog.requireArguments().putBoolean("cancelable_on_touch_outside", false)
                        doneDialog.listener = ErrorCallback(activity, 20.toByte())
                        doneDialog.show(activity.fragmentManager(), "")
                    } catch (e: Exception) {
                        error = e
                    }
                }
                val failure = error
                if (failure != null) {
                    handleDeleteError(activity, dialog, failure)
                }
                Unit
            }
            // Copies the stream into the file on IoScheduler.instance, then closes the stream. It
            // then records the media id, points the exercise at it as image/jpeg and refreshes the
            // state's image model. Every failure path closes the stream through closeAndRethrow
            // before rethrowing.
            1 -> {
                val mediaId = fourthCapture as String
                val viewModel = thirdCapture as EditExerciseViewModel
                val suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                val input: InputStream
                val copied: Any?
                if (suspended) {
                    // The stream was saved in firstCapture before suspending, because its local is
                    // lost on suspension.
                    input = firstCapture as InputStream
                    copied = try {
                        CoroutineUtils.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        closeAndRethrow(input, e)
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // A null stream ends the block with Unit and leaves the view model unchanged.
                    input = secondCapture as InputStream? ?: return Unit
                    val file = fifthCapture as File
                    copied = try {
                        val copyToFile = SharedIoLambda(file, input, null, 20.toByte())
                        // Saved before withContext so that the resumed entry can close the same
                        // stream.
                        firstCapture = input
                        suspended = true
                        CoroutineLauncher.withContext(IoScheduler.instance, copyToFile, this)
                    } catch (e: Throwable) {
                        closeAndRethrow(input, e)
                    }
                    // The suspended marker is checked only after the try, so the stream stays open
                    // while the copy runs.
                    if (copied === suspendedMarker) {
                        return suspendedMarker
                    }
                }
                // The copy result must be a Number; its value is discarded. A non-number result
                // fails the cast and closes the stream before rethrowing.
                try {
                    (copied as Number).toLong()
                } catch (e: Throwable) {
                    closeAndRethrow(input, e)
                }
                // Closes the stream with no cause once the copy is done. The view model is changed
                // only after this.
                KotlinHelpers.closeFinally(input, null)
                viewModel.addedMedia.add(mediaId)
                val exercise = viewModel.exercise
                // Of the copy arguments, only the media argument carries a new value here: an
                // ExerciseMedia with type image/jpeg and the new media id.
                viewModel.exercise = Exercise.copy(
                    exercise, null, null, false, null, null, null,
                    ExerciseMedia("image/jpeg", mediaId), null, 3839
                )
                val state = viewModel.state
                val value = state.value as EditExerciseState
                // The state copy receives the image model built from the same media id, so the
                // screen and the exercise refer to the same media.
                state.updateState(
                    null,
                    EditExerciseState.copy(
                        value, null, null, null, null, null, false, false, null,
                        EditExerciseViewModel.imageModel(mediaId), 8191
                    )
                )
                Unit
            }
            // Builds an interceptor chain starting at index 0, with the request as both the
            // initial and the current request, and returns whatever proceed returns. That value
            // may be the suspended marker; on resume the chain's result arrives through result and
            // is returned as is.
            2 -> {
                val suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                val value: Any?
                if (suspended) {
                    CoroutineUtils.throwOnFailure(result)
                    value = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val request = firstCapture as ImageRequest
                    val interceptors = (secondCapture as ImageLoader).components.interceptors
                    val size = thirdCapture as ImageSize
                    val eventListener = fourthCapture as SharedSingleton
                    // Only the presence of a placeholder is passed on, as a Boolean.
                    val placeholderCached = (fifthCapture as CachedPlaceholder?) != null
                    val chain = InterceptorChain(request, interceptors, 0, request, size, eventListener, placeholderCached)
                    suspended = true
                    value = chain.proceed(this)
                }
                value
            }
            3 -> runRecomposition(result)
            // Wraps the invocation scope, host, parent scope, block and reference in a
            // SessionScope. It then runs the block from secondCapture with that scope as its first
            // argument. Like kind 2, it returns the block's value or marker directly, and the
            // resumed result as is.
            4 -> {
                val value: Any?
                if (suspended) {
                    CoroutineUtils.throwOnFailure(result)
                    value = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val scope = firstCapture as CoroutineScope
                    val host = thirdCapture as SessionHost
                    val parentScope = fourthCapture as CoroutineScope
                    val block = secondCapture as Function2<Any?, Any?, Any?>
                    val reference = fifthCapture as AtomicReference<*>
                    val sessionScope = SessionScope(scope, host, parentScope, block, reference)
                    val sessionBlock = secondCapture as Function2<Any?, Any?, Any?>
                    suspended = true
                    value = sessionBlock.invoke(sessionScope, this)
                }
                value
            }
            // Scrolls by the first drag event's delta, and returns Unit at once if that event
            // already ends the drag. Otherwise it waits for the next event from node.events. Each
            // received event is recorded in the velocity trackers and may be merged with one
            // pending event. The code then scrolls by the merged delta and repeats until an ended
            // event arrives.
            5 -> {
                val scrollLogic = fourthCapture as ScrollLogic
                val eventRef = fifthCapture as Ref
                val node = thirdCapture as DragScrollNode
                val suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                var received: Any?
                var ref: Ref
                val scrollScope: ScrollScope
                if (suspended) {
                    ref = firstCapture as Ref
                    scrollScope = secondCapture as ScrollScope
                    CoroutineUtils.throwOnFailure(result)
                    received = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    scrollScope = secondCapture as ScrollScope
                    // The event delta is projected on the scroll axis and converted to a float. It
                    // is then turned back into an offset, reversed if needed and passed to
                    // scrollBy. The consumed amount it returns is projected again and handed to
                    // applyConsumed.
                    val delta = scrollLogic.toFloat(scrollLogic.projectOnAxis((eventRef.element as DragEvent).delta))
                    val nodeLogic = node.scrollLogic
                    nodeLogic.applyConsumed(
                        nodeLogic.projectOnAxis(scrollScope.scrollBy(nodeLogic.reverseIfNeeded(nodeLogic.toOffset(delta)), 1))
                    )
                    if ((eventRef.element as DragEvent).isEnd) {
                        return Unit
                    }
                    val events = node.events
                    // The scroll scope and event ref are saved into capture fields so that the
                    // resumed entry can use them after suspension.
                    secondCapture = scrollScope
                    firstCapture = eventRef
                    suspended = true
                    received = CoroutineScopes.coroutineScope(ChannelLambda(events, null, 7.toByte()), this)
                    if (received === suspendedMarker) {
                        return suspendedMarker
                    }
                    ref = eventRef
                }
                // Each pass stores the received value into ref, which is the same Ref as eventRef.
                // The DragEvent read next is therefore the new one.
                while (true) {
                    ref.element = received
                    val event = eventRef.element as DragEvent
                    val tracker = node.velocityTracker
                    // With x = 3f and y = -2f, the high word holds the bits of 3f and the low word
                    // the bits of -2f, so the two trackers receive 3f and -2f.
                    val uptime = event.uptime
                    val delta = event.delta
                    // The delta packs the x and y offsets as float bits
                    (tracker.first as AxisVelocityTracker).addDataPoint(uptime, Float.fromBits((delta shr 32).toInt()))
                    (tracker.second as AxisVelocityTracker).addDataPoint(uptime, Float.fromBits((delta and 0xffffffffL).toInt()))
                    // At most one pending event is drained per pass. Its samples are recorded
                    // before it is merged into the current event.
                    val pending = DragScrollNode.pollEvent(node.events)
                    if (pending != null) {
                        val pendingTracker = node.velocityTracker
                        val pendingUptime = pending.uptime
                        val pendingDelta = pending.delta
                        (pendingTracker.first as AxisVelocityTracker).addDataPoint(
                            pendingUptime,
                            Float.fromBits((pendingDelta shr 32).toInt())
                        )
                        (pendingTracker.second as AxisVelocityTracker).addDataPoint(
                            pendingUptime,
                            Float.fromBits((pendingDelta and 0xffffffffL).toInt())
                        )
                        eventRef.element = (eventRef.element as DragEvent).merge(pending)
                    }
                    val nextDelta = scrollLogic.toFloat(scrollLogic.projectOnAxis((eventRef.element as DragEvent).delta))
                    val nodeLogic = node.scrollLogic
                    nodeLogic.applyConsumed(
                        nodeLogic.projectOnAxis(scrollScope.scrollBy(nodeLogic.reverseIfNeeded(nodeLogic.toOffset(nextDelta)), 1))
                    )
                    // Stops only after the merged event has been scrolled, so the final delta of
                    // an ending event is still applied.
                    if ((eventRef.element as DragEvent).isEnd) {
                        return Unit
                    }
                    val events = node.events
                    secondCapture = scrollScope
                    firstCapture = eventRef
                    suspended = true
                    received = CoroutineScopes.coroutineScope(ChannelLambda(events, null, 7.toByte()), this)
                    // Leaving the loop returns the suspended marker. The resumed call re-enters at
                    // the top of the loop with the next event as result.
                    if (received === suspendedMarker) {
                        break
                    }
                    ref = eventRef
                }
                suspendedMarker
            }
            else -> {
                // Starts an export of one media item and suspends on a cancellable continuation
                // that is handed to an ExportListener. On resume it only checks result and returns
                // Unit.
                val suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                if (suspended) {
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val holder = firstCapture as ExportHolder
                    val handler = holder.applicationHandler
                    val mediaItem = secondCapture as EditedMediaItem
                    val file = thirdCapture as File
                    val otherFile = fourthCapture as File
                    val name = fifthCapture as String
                    suspended = true
                    // The continuation wraps this coroutine's intercepted continuation. Its
                    // cancellability is initialized before the cancellation callback is attached
                    // below.
                    val continuation = CancellableContinuation(1, KotlinHelpers.intercepted(this))
                    continuation.initCancellability()
                    val exportListener = ExportListener(otherFile, name, file, continuation)
                    // The thread check comes before listener registration and again before the
                    // export state is read.
                    holder.verifyApplicationThread()
                    val listeners = holder.listeners
                    listeners.addListener(exportListener)
                    val absolutePath = file.absolutePath
                    // The list holds exactly the one sequence plus an empty array, so the check
                    // below cannot fail on this path.
                    val sequenceHolder = SharedHolder(23.toByte())
                    (sequenceHolder.first as ListBuilder).add(mediaItem)
                    val sequence = EditedMediaItemSequence(sequenceHolder)
                    val moreSequences = arrayOf<EditedMediaItemSequence>()
                    val listBuilder = ListBuilder(4)
                    listBuilder.add(sequence)
                    listBuilder.addArray(moreSequences)
                    val collection = listBuilder.build()
                    val builder = MediaComposition()
                    CoroutineUtils.checkArgumentWithMessage(
                        "The composition must contain at least one EditedMediaItemSequence.",
                        !collection.isEmpty()
                    )
                    builder.sequences = ImmutableList.copyOf(collection)
                    builder.effects = Effects.EMPTY
                    builder.compositorSettings = CompositorSettings.DEFAULT
                    val composition = builder.build()
                    holder.verifyApplicationThread()
                    // Only one export may run per holder. Once currentExport is set below, a
                    // second call throws here.
                    CoroutineUtils.checkStateWithMessage("There is already an export in progress.", holder.currentExport == null)
                    val maxDelayMs = holder.maxDelayMs
                    // Long.MIN_VALUE + 1 marks an unset delay
                    if (maxDelayMs != -9223372036854775807L) {
                        // The watchdog is armed only when a delay is configured. It schedules a
                        // runnable around the timeout callback after maxDelayMs milliseconds and
                        // keeps the future.
                        val timeoutCallback = SharedCallback(holder, 26.toByte())
                        val watchdog = Watchdog(maxDelayMs, timeoutCallback)
                        holder.watchdog = watchdog
                        watchdog.future = (watchdog.executor as ScheduledExecutorService)
                            .schedule(SharedRunnable(timeoutCallback, 9.toByte()), maxDelayMs, TimeUnit.MILLISECONDS)
                    }
                    holder.composition = composition
                    // Rebuilds every sequence so that each item carries a single TrackProcessor.
                    // Each item must have no processors yet, and each sequence must keep at least
                    // one item.
                    val sequences = ArrayList<Any?>()
                    val sequenceIterator = composition.sequences.listIterator(0)
                    while (sequenceIterator.hasNext()) {
                        val currentSequence = sequenceIterator.next() as EditedMediaItemSequence
                        val items = ArrayList<Any?>()
                        val itemIterator = currentSequence.items.listIterator(0)
                        while (itemIterator.hasNext()) {
                            val item = itemIterator.next() as EditedMediaItem
                            CoroutineUtils.checkState(item.processors.isEmpty())
                            val itemBuilder = item.buildUpon()
                            itemBuilder.processors = ImmutableList.copyOf(ImmutableList.of(TrackProcessor(1.toByte())))
                            items.add(EditedMediaItem(itemBuilder))
                        }
                        CoroutineUtils.checkArgument(!items.isEmpty())
                        val trackTypes = currentSequence.trackTypes
                        val trackTypeMarker: Int = -2
                        val newSequence: EditedMediaItemSequence
                        // When the marker type is present, the audio type and then the video type
                        // are each added if forced, or otherwise taken out. Before each step, the
                        // marker must still be in the holder's type set.
                        if (trackTypes.contains(trackTypeMarker)) {
                            val seqHolder = SharedHolder(items)
                            val forceAudio = currentSequence.forceAudioTrack
                            val audioType: Int = 1
                            CoroutineUtils.checkState((seqHolder.second as ImmutableSet).contains(trackTypeMarker))
                            if (forceAudio) {
                                val setBuilder = SetBuilder(4)
                                setBuilder.addAll(seqHolder.second as ImmutableSet)
                                setBuilder.add(audioType)
                                seqHolder.second = setBuilder.build()
                            } else {
                                val currentTypes = seqHolder.second as ImmutableSet
                                val removed = SingletonSet(audioType)
                                CoroutineUtils.checkNotNull(currentTypes, "set1")
                                seqHolder.second = ImmutableSet.copyOf(SetView(currentTypes, removed, 1.toByte()))
                            }
                            val forceVideo = currentSequence.forceVideoTrack
                            val videoType: Int = 2
                            CoroutineUtils.checkState((seqHolder.second as ImmutableSet).contains(trackTypeMarker))
                            if (forceVideo) {
                                val setBuilder = SetBuilder(4)
                                setBuilder.addAll(seqHolder.second as ImmutableSet)
                                setBuilder.add(videoType)
                                seqHolder.second = setBuilder.build()
                            } else {
                                val currentTypes = seqHolder.second as ImmutableSet
                                val removed = SingletonSet(videoType)
                                CoroutineUtils.checkNotNull(currentTypes, "set1")
                                seqHolder.second = ImmutableSet.copyOf(SetView(currentTypes, removed, 1.toByte()))
                            }
                            newSequence = EditedMediaItemSequence(seqHolder)
                        } else {
                            // Without the marker, the original track types are kept and the
                            // rewritten items are added.
                            val seqHolder = SharedHolder(trackTypes)
                            (seqHolder.first as ListBuilder).addAll(items)
                            newSequence = EditedMediaItemSequence(seqHolder)
                        }
                        sequences.add(newSequence)
                    }
                    // The rebuilt composition copies the effects, compositor settings and transmux
                    // flags, then replaces the sequences with the rewritten ones.
                    // holder.composition keeps the original.
                    val rebuilt = MediaComposition()
                    rebuilt.sequences = composition.sequences
                    rebuilt.effects = composition.effects
                    rebuilt.compositorSettings = composition.compositorSettings
                    rebuilt.transmuxAudio = composition.transmuxAudio
                    rebuilt.transmuxVideo = composition.transmuxVideo
                    CoroutineUtils.checkArgumentWithMessage(
                        "The composition must contain at least one EditedMediaItemSequence.",
                        !sequences.isEmpty()
                    )
                    rebuilt.sequences = ImmutableList.copyOf(sequences)
                    holder.exportComposition = rebuilt.build()
                    holder.outputPath = absolutePath
                    val request = holder.transformationRequest
                    val logSessionId: LogSessionId = holder.logSessionId()
                    val currentComposition = holder.composition
                    // requireNonNull throws NullPointerException if the holder has no composition,
                    // before any session is created.
                    val fallbackListener = FallbackListener(Objects.requireNonNull(currentComposition), listeners, handler, request)
                    ModuleRegistry.register()
                    val context: Context = holder.context
                    val exportComposition = holder.exportComposition
                    val assetLoaderFactory = holder.assetLoaderFactory
                    val audioMixerFactory = holder.audioMixerFactory
                    val frameProcessorFactory = holder.frameProcessorFactory
                    val audioProcessors = holder.audioProcessors
                    val encoderFactory = holder.encoderFactory
                    val clock = holder.clock
                    val outputPath = holder.outputPath
                    val export = MediaPlayerSession(
                        context,
                        exportComposition,
                        request,
                        assetLoaderFactory,
                        audioMixerFactory,
                        frameProcessorFactory,
                        audioProcessors,
                        encoderFactory,
                        fallbackListener,
                        handler,
                        logSessionId,
                        false,
                        clock,
                        outputPath
                    )
                    // From here on, another call fails the in-progress check until currentExport
                    // is cleared.
                    holder.currentExport = export
                    val exportOutputPath = export.outputPath
                    val exportMuxerFactory = export.muxerFactory
                    val exportClock = export.clock
                    // The muxer takes its output path, factory and clock from the session, so the
                    // pipeline writes to the path set on the holder above.
                    val muxer = MuxerWrapper(exportOutputPath, exportMuxerFactory, exportClock, 0, null)
                    val pipeline = ExportPipeline(
                        export.context,
                        export.composition,
                        export.transformationRequest,
                        export.assetLoaderFactory,
                        export.audioMixerFactory,
                        export.frameProcessorFactory,
                        export.audioProcessors,
                        muxer,
                        exportClock,
                        export.fallbackListener,
                        export.applicationHandler,
                        0L,
                        export.logSessionId,
                        export.experimentalMode
                    )
                    export.pipeline = pipeline
                    // The pipeline is started and sent an empty message before its progress fields
                    // are reset under progressLock.
                    pipeline.start()
                    pipeline.internalHandler.sendEmptyMessage(1)
                    synchronized(pipeline.progressLock) {
                        pipeline.progressState = 1
                        pipeline.progressValue = 0
                    }
                    synchronized(ModuleRegistry::class.java) {}
                    // Cancellation runs a callback built from the holder and the output file.
                    continuation.invokeOnCancellation(Callback3(holder, file, 12.toByte()))
                    // Returns the marker while the export is running. If the continuation already
                    // has a result, the branch finishes with Unit.
                    if (continuation.getResult() === suspendedMarker) {
                        return suspendedMarker
                    }
                }
                Unit
            }
        }
    }

    /**
     * Every kind builds a fresh instance through create with p2 as completion and p1 as value,
     * then starts it with Unit, which passes throwOnFailure. The new instance starts with
     * suspended false, and running it leaves this instance's captures unchanged. Only kind 5 casts
     * p1 to ScrollScope; the others cast it to CoroutineScope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val scope = p1 as CoroutineScope
                (create(p2 as Continuation<Any?>, scope) as AsyncTaskContinuation).invokeSuspend(Unit)
            }
            1 -> {
                val scope = p1 as CoroutineScope
                (create(p2 as Continuation<Any?>, scope) as AsyncTaskContinuation).invokeSuspend(Unit)
            }
            2 -> {
                val scope = p1 as CoroutineScope
                (create(p2 as Continuation<Any?>, scope) as AsyncTaskContinuation).invokeSuspend(Unit)
            }
            3 -> {
                val scope = p1 as CoroutineScope
                (create(p2 as Continuation<Any?>, scope) as AsyncTaskContinuation).invokeSuspend(Unit)
            }
            4 -> {
                val scope = p1 as CoroutineScope
                (create(p2 as Continuation<Any?>, scope) as AsyncTaskContinuation).invokeSuspend(Unit)
            }
            5 -> {
                val scrollScope = p1 as ScrollScope
                (create(p2 as Continuation<Any?>, scrollScope) as AsyncTaskContinuation).invokeSuspend(Unit)
            }
            else -> {
                val scope = p1 as CoroutineScope
                (create(p2 as Continuation<Any?>, scope) as AsyncTaskContinuation).invokeSuspend(Unit)
            }
        }
    }

    /** Closes [input] with [e] as the cause and rethrows [e]. */
    private fun closeAndRethrow(input: InputStream, e: Throwable): Nothing {
        // Throwing inside try with finally closes input with e as the cause and then lets e
        // propagate. The Nothing return type lets callers use this call as an expression value.
        try {
            throw e
        } finally {
            KotlinHelpers.closeFinally(input, e)
        }
    }

    /**
     * Wrapped errors are shown as they are, IOException is shown as a no-network error, and other
     * exceptions go to the Timber call. A CancellationException is rethrown before the dialog
     * steps, so a cancelled deletion neither dismisses the dialog nor shows the failure dialog.
     */
    private fun handleDeleteError(activity: EditProfileActivity, dialog: ConfirmDialog, e: Exception) {
        when (e) {
            is ErrorWrapper -> activity.showError(e)
            is IOException -> activity.showError(DefaultErrorWrapper(ErrorCode.NO_NETWORK))
            is CancellationException -> throw e
            else -> Timber.a.c("Error deleting account", e)
        }
        // For every non-cancellation error, the confirm dialog is dismissed and a failure dialog
        // is shown under its tag.
        dialog.dismissInternal(false, false)
        ConfirmDialog.newInstance(
            activity.getString(R.string.delete_failed_heading),
            activity.getString(R.string.delete_failed_message),
            activity.getString(R.string.delete_failed_ok),
            ""
        )
            .show(activity.fragmentManager(), "alert_failed_deletion")
    }
}
