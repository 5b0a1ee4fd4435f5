/*
 * Bundles thirty two-argument suspend lambdas into one continuation class, and the kind byte picks
 * which body invokeSuspend runs. Each instance captures up to three values in primary, first and
 * second. For every call, create copies them into a fresh instance, and invoke builds that
 * instance and starts it with Unit. Each body is a small state machine. Before a call that may
 * suspend, it sets started, so when the call later resumes this continuation, invokeSuspend
 * re-enters, rethrows a failed result and finishes. The bodies cover interaction and UI event
 * emission, network constraint tracking, image saving, credential sign-in, deep-link resolution,
 * history loading and work constraint listening.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.exifinterface.media.ExifInterface
import androidx.glance.session.SessionWorker
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
import androidx.compose.runtime.snapshots.Snapshot
import androidx.media3.exoplayer.ExoPlayer
import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.ui.intro.SocialProvidersFragment
import io.sydarix.strong.ui.main.MainActivity
import retrofit2.HttpException
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * Casts are unchecked throughout because every captured value is stored as Any? and recast by the
 * body that the kind selects. A mismatch between the kind and what a constructor stored fails only
 * at run time, with a ClassCastException inside invokeSuspend.
 */
@Suppress("UNCHECKED_CAST")
class SuspendLambdaTask : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body in both create and invokeSuspend, from 0 to 29. Any value outside that
     * range falls to the else branch, which is the work constraint listener.
     */
    val kind: Byte
    /**
     * Set once by every constructor and never reassigned, so a resumed step always sees the same
     * captured value as the first pass did.
     */
    val primary: Any?
    var first: Any? = null
    /**
     * Holds a captured argument on the first pass. Several kinds then reuse this field to keep a
     * local value alive across a suspension, such as the channel iterator in kind 13.
     */
    var second: Any? = null
    /**
     * Often receives the invoke receiver through create. It is cleared to null once it has been
     * consumed (kinds 3, 11, 21), or reused to keep a value across the suspension (kinds 4, 10,
     * 13, 23, 28).
     */
    var started: Boolean = false

    /**
     * Used only for kind 19. Here started does not mark a resumption: it carries the raw-copy
     * choice that saveImage reads, and create passes it on unchanged.
     */
    constructor(s: Boolean, file: File?, cc: ExerciseEditViewModel?, stream: InputStream?, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 19
        this.started = s
        this.second = file
        this.first = cc
        this.primary = stream
    }

    /**
     * Leaves second null. create fills second afterwards for the kinds whose lambda takes a
     * receiver value.
     */
    constructor(first: Any?, primary: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.primary = primary
    }

    /**
     * Serves the kinds that capture three values. create simply copies all three into the new
     * instance.
     */
    constructor(second: Any?, first: Any?, primary: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.first = first
        this.primary = primary
    }

    /**
     * Captures a single value. Kind 10 later has its scope placed in first by create, and kind 13
     * needs only the channel.
     */
    constructor(primary: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.primary = primary
    }

    // Runs a Kotlin suspend call as this state machine's step: its value, or COROUTINE_SUSPENDED
    // with this lambda resumed later.
    private fun suspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this as Continuation<Any?>)

    // Waits until the required network is available and reports constraint changes to the producer.
    private fun awaitNetworkConstraint(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // On resume, the tracking flow has finished collecting. Only a failure needs to be
        // surfaced.
        if (started) {
            KotlinHelpers.throwOnFailure(result)
            return Unit
        }
        KotlinHelpers.throwOnFailure(result)
        val producer = second as kotlinx.coroutines.channels.ProducerScope<Any?>
        val constraints = first as androidx.work.Constraints
        // An explicit request on the constraints takes precedence. A request is built from the
        // network type only when no explicit one exists.
        var request: NetworkRequest? = constraints.requiredNetworkRequest
        if (request == null) {
            val type = constraints.requiredNetworkType
            // When no network is required, request stays null and the producer is closed below
            // without tracking anything.
            if (type == androidx.work.NetworkType.NOT_REQUIRED) {
                request = null
            } else {
                // Every built request starts from the same base: two capabilities added and two
                // removed. The branches below add one more requirement at most.
                var builder = NetworkRequest.Builder().addCapability(12).addCapability(16)
                    .removeCapability(15).removeCapability(13)
                // This case only exists on SDK 30 and later, so it adds its capability before the
                // ordinal switch is consulted.
                if (Build.VERSION.SDK_INT >= 30 && type == androidx.work.NetworkType.TEMPORARILY_UNMETERED) {
                    request = builder.addCapability(25).build()
                } else {
                    // Ordinals 2, 3 and 4 each add a single extra requirement. Any other ordinal
                    // keeps the base builder as it is.
                    when (type.ordinal) {
                        2 -> builder = builder.addCapability(11)
                        3 -> builder = builder.addCapability(18)
                        4 -> builder = builder.addTransportType(0)
                    }
                    request = builder.build()
                }
            }
        }
        // Closing with a null cause ends the producer normally, so collectors of the callback flow
        // see completion rather than an error.
        if (request == null) {
            producer.close(null)
            return Unit
        }
        val controller = primary as androidx.work.impl.constraints.NetworkRequestConstraintController
        // The served controller registers the network callback (one shared default-network callback
        // on SDK 30 and later), reports each constraint state, applies its timeout and unregisters
        // the callback when the producer closes.
        started = true
        // Forwards every state from the controller into the producer's channel. This step suspends
        // for as long as the controller keeps emitting, so the return value matters only once
        // collection ends.
        if (suspending { controller.track(constraints).collect { producer.send(it) } } === suspended) {
            return suspended
        }
        return Unit
    }

    // Copies the picked image into the file; unless a raw copy is requested, downscales it so the
    // shorter side is at most 800 px, applies the EXIF orientation and recompresses it below 1 MB.
    private fun saveImage(result: Any?): Any? {
        // Both values come from the kind 19 constructor. The stream is read only once, by the copy
        // below, so it must not have been consumed already.
        val stream = primary as InputStream
        val file = second as File
        KotlinHelpers.throwOnFailure(result)
        var saved = true
        // A raw copy leaves the bytes untouched: no decoding, scaling or orientation change, and
        // the result is always true unless the copy throws.
        if (started) {
            FileOutputStream(file).use { stream.copyTo(it) }
        } else {
            // The processed path also copies first, so that the bounds decode, the EXIF read and
            // the full decode below can all work from a file path.
            FileOutputStream(file).use { stream.copyTo(it) }
            // With inJustDecodeBounds, BitmapFactory fills only outWidth and outHeight without
            // allocating pixels. A file it cannot decode leaves those sizes at zero or below.
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.absolutePath, bounds)
            val shortSide = Math.min(bounds.outWidth, bounds.outHeight)
            // A non-positive short side means the copy is not a decodable image. The method then
            // returns false and leaves the raw bytes in the file.
            if (shortSide > 0) {
                val path = file.absolutePath
                var matrix: Matrix? = null
                // The orientation is read from the original copy before the file is overwritten.
                // It is applied to the pixels later, because the recompressed JPEG written from a
                // Bitmap does not keep the source's EXIF.
                val exif: ExifInterface? = try {
                    ExifInterface(path)
                } catch (e: Exception) {
                    Timber.e(e, "Failed to read EXIF orientation")
                    null
                }
                val decodeOptions = BitmapFactory.Options()
                // Doubles the sample size while the short side would still be 800 or more after
                // the doubling. For 3000 px: 3000/2 = 1500 keeps 2, then 3000/4 = 750 stops, so
                // the decode uses sampleSize 2.
                var sampleSize = 1
                while (true) {
                    val doubled = sampleSize * 2
                    if (shortSide / doubled < 800) {
                        break
                    }
                    sampleSize = doubled
                }
                decodeOptions.inSampleSize = sampleSize
                // A decode returning null, for example after running out of memory, makes the save
                // fail without touching the file again.
                val decoded = BitmapFactory.decodeFile(file.absolutePath, decodeOptions)
                if (decoded != null) {
                    val decodedShortSide = Math.min(decoded.width, decoded.height)
                    val scaled: Bitmap
                    // Sampling can only halve, so it usually leaves the short side above 800. For
                    // a 2000x1500 decode, factor = 800/1500 ≈ 0.533, giving about 1066x800.
                    if (decodedShortSide > 800) {
                        val factor = 800.0f / decodedShortSide
                        val width = (decoded.width * factor).toInt()
                        // Clamps each side to at least 1 px, because createScaledBitmap rejects
                        // zero sizes, for example for an extremely thin image.
                        val clampedWidth = if (width < 1) 1 else width
                        val height = (decoded.height * factor).toInt()
                        scaled = Bitmap.createScaledBitmap(decoded, clampedWidth, if (height < 1) 1 else height, true)
                        // createScaledBitmap may return the same instance when the size is
                        // unchanged. Recycling in that case would destroy the bitmap still in use.
                        if (scaled !== decoded) {
                            decoded.recycle()
                        }
                    } else {
                        scaled = decoded
                    }
                    // A flip is applied before the rotation, so mirrored orientations are mirrored
                    // horizontally first and then rotated by the EXIF angle.
                    if (exif != null) {
                        val rotation = exif.rotationDegrees
                        val flipped = exif.isFlipped
                        if (rotation != 0 || flipped) {
                            matrix = Matrix()
                            if (flipped) {
                                matrix.postScale(-1.0f, 1.0f)
                            }
                            if (rotation != 0) {
                                matrix.postRotate(rotation.toFloat())
                            }
                        }
                    }
                    // Without a matrix, no rotation or flip is needed, and the scaled bitmap
                    // itself becomes the oriented one.
                    val oriented: Bitmap = if (matrix == null) {
                        scaled
                    } else {
                        Bitmap.createBitmap(scaled, 0, 0, scaled.width, scaled.height, matrix, true)
                    }
                    // The same identity check as above keeps the scaled bitmap alive whenever no
                    // new oriented bitmap was created.
                    if (oriented !== scaled) {
                        scaled.recycle()
                    }
                    // current starts as the oriented bitmap and is replaced by halved copies on
                    // later attempts. oriented is recycled separately after the loop.
                    var current = oriented
                    var exhausted = false
                    try {
                        run compress@{
                            var attempt = 0
                            // Up to four sizes times four qualities gives at most sixteen writes.
                            // An 800 px short side shrinks to 400, 200 and then 100 before giving
                            // up.
                            while (attempt < 4) {
                                // The first attempt keeps the full size. Each later attempt halves
                                // both sides, with each side kept at 1 px or more.
                                if (attempt > 0) {
                                    var halfWidth = current.width / 2
                                    if (halfWidth < 1) {
                                        halfWidth = 1
                                    }
                                    var halfHeight = current.height / 2
                                    if (halfHeight < 1) {
                                        halfHeight = 1
                                    }
                                    val smaller = Bitmap.createScaledBitmap(current, halfWidth, halfHeight, true)
                                    // Recycles only the intermediate halved copies, because
                                    // oriented is still needed for the final recycle below.
                                    if (current !== oriented) {
                                        current.recycle()
                                    }
                                    current = smaller
                                }
                                // The first commit names the four qualities (SharedValues.jpegQualities)
                                // without holding them; these step down from 90.
                                val qualities = intArrayOf(90, 80, 70, 60)
                                var index = 0
                                while (index < 4) {
                                    val quality = qualities[index]
                                    // Each try truncates and rewrites the same file, so whatever
                                    // was written last is what remains on disk.
                                    val compressed = FileOutputStream(file).use {
                                        current.compress(Bitmap.CompressFormat.JPEG, quality, it)
                                    }
                                    // A failed compress stops every further attempt and marks the
                                    // save as failed, without setting exhausted.
                                    if (!compressed) {
                                        saved = false
                                        return@compress
                                    }
                                    // 1000000 bytes is the limit. Any write at or below it ends
                                    // the search at once, even at quality 90 on the first size.
                                    if (file.length() > 1000000L) {
                                        Timber.d("Image still %d bytes at %dx%d quality %d", file.length(),
                                            current.width, current.height, quality)
                                        index++
                                        continue
                                    }
                                    return@compress
                                }
                                attempt++
                            }
                            // Reached only when all sixteen writes stayed above the limit. The
                            // oversized last try remains in the file.
                            exhausted = true
                        }
                    } finally {
                        // Runs on every exit, including a throw from compress or a file write, so
                        // the last halved copy is released. The oriented bitmap itself is left for
                        // the step below.
                        if (current !== oriented) {
                            current.recycle()
                        }
                    }
                    if (exhausted) {
                        Timber.w("Could not bring image under %d bytes: %s", 1000000L, file.absolutePath)
                        saved = false
                    }
                    // Recycled after the loop, once no halved copy can still depend on it.
                    oriented.recycle()
                } else {
                    saved = false
                }
            } else {
                saved = false
            }
        }
        // The result is a Boolean boxed as Any?. It is false for an undecodable copy, a failed
        // compress or a file still over the limit.
        return saved
    }

    /**
     * Asks the Credential Manager for a credential and passes the parsed ID token to the
     * fragment's callback. Every failure is turned into callback calls instead of being thrown,
     * except cancellation.
     */
    private fun signInWithGoogle(result: Any?): Any? {
        val fragment = second as SocialProvidersFragment
        var response: Any? = result
        // On the first pass, a failed incoming result is thrown outside the try, so it is never
        // caught by the handlers below.
        if (!started) {
            KotlinHelpers.throwOnFailure(result)
        }
        try {
            // On resume, result is the outcome of getCredential. A failure is rethrown here,
            // inside the try, so the credential exception handlers still apply to it.
            if (started) {
                KotlinHelpers.throwOnFailure(result)
            } else {
                val client = androidx.credentials.CredentialManager.create(fragment.requireContext())
                val context = fragment.requireContext()
                val query = first as androidx.credentials.GetCredentialRequest
                // Set before the call so that the resumption of this continuation takes the branch
                // above.
                started = true
                response = suspending { client.getCredential(context, query) }
                if (response === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return response
                }
            }
            // Reached both directly and after resuming. The response's credential is parsed by the
            // fragment's own helper.
            val credential = (response as androidx.credentials.GetCredentialResponse).credential
            val token = SocialProvidersFragment.parseGoogleIdToken(credential)
            fragment.callback.onGoogleToken(token)
        } catch (e: GetCredentialCancellationException) {
            Timber.i("Google Credentials request was cancelled")
            fragment.callback.setLoading(false)
        } catch (e: NoCredentialException) {
            Timber.i("No Google Credentials found")
            // The first request offers only authorized accounts; without a credential there, the
            // fragment's second request (every account) is tried.
            if ((primary as com.google.android.libraries.identity.googleid.GetGoogleIdOption).filterByAuthorizedAccounts) {
                fragment.requestGoogleCredentials(fragment.credentialRequest)
            } else {
                fragment.callback.onError(DefaultErrorWrapper(ErrorCode.GENERIC))
                fragment.callback.setLoading(false)
            }
        } catch (e: GetCredentialException) {
            Timber.e(e, "Failed to get Google Credentials")
            fragment.callback.onError(DefaultErrorWrapper(ErrorCode.GENERIC))
            fragment.callback.setLoading(false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IllegalStateException) {
            Timber.e(e, "Unexpected Credentials")
            fragment.callback.onError(DefaultErrorWrapper(ErrorCode.GENERIC))
            fragment.callback.setLoading(false)
        }
        return Unit
    }

    /**
     * Builds a fresh instance for each call so that a running lambda's started flag and spilled
     * fields are never shared. value is the invoke receiver, and it lands in second for the
     * receiver kinds, or in first for kind 10.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val captured = primary
        return when (kind.toInt()) {
            0 -> SuspendLambdaTask(second, first, captured, completion, 0)
            1 -> SuspendLambdaTask(second, first, captured, completion, 1)
            2 -> SuspendLambdaTask(second, first, captured, completion, 2)
            3 -> SuspendLambdaTask(first, captured, completion, 3).also { it.second = value }
            4 -> SuspendLambdaTask(first, captured, completion, 4)
            5 -> SuspendLambdaTask(second, first, captured, completion, 5)
            6 -> SuspendLambdaTask(second, first, captured, completion, 6)
            7 -> SuspendLambdaTask(first, captured, completion, 7).also { it.second = value }
            8 -> SuspendLambdaTask(second, first, captured, completion, 8)
            9 -> SuspendLambdaTask(second, first, captured, completion, 9)
            // Kind 10 keeps its coroutine scope in first, because second is later used to hold the
            // counts map across the await.
            10 -> SuspendLambdaTask(captured, completion, 10).also { it.first = value }
            11 -> SuspendLambdaTask(first, captured, completion, 11).also { it.second = value }
            12 -> SuspendLambdaTask(second, first, captured, completion, 12)
            // Kind 13 takes no receiver. The channel in primary is all it needs, and first and
            // second are filled once iteration starts.
            13 -> SuspendLambdaTask(captured, completion, 13)
            14 -> SuspendLambdaTask(first, captured, completion, 14).also { it.second = value }
            15 -> SuspendLambdaTask(second, first, captured, completion, 15)
            16 -> SuspendLambdaTask(second, first, captured, completion, 16)
            17 -> SuspendLambdaTask(second, first, captured, completion, 17)
            18 -> SuspendLambdaTask(first, captured, completion, 18).also { it.second = value }
            // started is copied here because, for kind 19, it is the raw-copy flag, not resume
            // state.
            19 -> SuspendLambdaTask(started, second as File?, first as ExerciseEditViewModel?, captured as InputStream?, completion)
            20 -> SuspendLambdaTask(second, first, captured, completion, 20)
            21 -> SuspendLambdaTask(first, captured, completion, 21).also { it.second = value }
            22 -> SuspendLambdaTask(first, captured, completion, 22).also { it.second = value }
            23 -> SuspendLambdaTask(first, captured, completion, 23).also { it.second = value }
            24 -> SuspendLambdaTask(first, captured, completion, 24).also { it.second = value }
            25 -> SuspendLambdaTask(first, captured, completion, 25).also { it.second = value }
            26 -> SuspendLambdaTask(first, captured, completion, 26).also { it.second = value }
            27 -> SuspendLambdaTask(second, first, captured, completion, 27)
            28 -> SuspendLambdaTask(first, captured, completion, 28).also { it.second = value }
            else -> SuspendLambdaTask(second, first, captured, completion, 29)
        }
    }

    /**
     * Each branch is one lambda body. A branch returns COROUTINE_SUSPENDED when its awaited call
     * suspends, and is re-entered with that call's result when this continuation is resumed.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                // On resume, the emit has already happened. The optional callback in primary then
                // runs after the emit, whichever path reached it.
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    val emitter = second as MutableInteractionSource
                    val event = first as Interaction
                    started = true
                    if (suspending { emitter.emit(event) } === suspended) {
                        return suspended
                    }
                }
                (primary as Function0<*>?)?.invoke()
                return Unit
            }
            1 -> {
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                    return Unit
                }
                KotlinHelpers.throwOnFailure(result)
                // The task is a suspend function taking the context, called with this continuation
                // appended as its final argument.
                val task = second as Function2<Any?, Any?, Any?>
                val context = first as Context
                started = true
                // The call either suspends, with the result delivered through resumption, or
                // completes at once.
                if (task.invoke(context, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            2 -> {
                // Read on both passes only for the cast. The responder is used only on the first
                // pass.
                val node = second as androidx.compose.foundation.relocation.BringIntoViewResponder
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    // The child's bounds (primary) within the child's coordinates (first).
                    val rectProvider = primary as () -> androidx.compose.ui.geometry.Rect?
                    started = true
                    // The served responder queues the request: a rect already visible, or one that
                    // is gone, completes at once; a newer non-overlapping request interrupts the
                    // older ones, and a single animation serves the queue.
                    val outcome = suspending { node.bringChildIntoView(rectProvider) }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            3 -> {
                // The scope is the invoke receiver. The producer it launches runs in that scope,
                // while emitAll drains it into the collector.
                val scope = second as CoroutineScope
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    val collector = first as FlowCollector<Any?>
                    val channel = (primary as Flow<Any?>).produceIn(scope)
                    // Cleared so that this continuation does not hold the scope while it is
                    // suspended in emitAll.
                    second = null
                    started = true
                    if (suspending { collector.emitAll(channel) } === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            4 -> {
                // Copies whatever the suspend source returns into a shared ObjectRef owned by the
                // caller.
                val target: kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val value: Any?
                if (started) {
                    target = second as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                    KotlinHelpers.throwOnFailure(result)
                    value = result
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    target = first as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                    val source = primary as suspend () -> Any?
                    second = target
                    started = true
                    // The ref is kept in second before this call, because first is not read again
                    // on resume.
                    value = suspending { source() }
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Runs on both paths, so the ref receives the value whether or not the source
                // suspended.
                target.element = value
                return Unit
            }
            5 -> {
                // Runs a block for a broadcast receiver. However the block ends, the receiver's
                // scope is cancelled and the pending result is finished.
                val pendingResult = first as BroadcastReceiver.PendingResult
                val scope = second as CoroutineScope
                if (!started) {
                    KotlinHelpers.throwOnFailure(result)
                }
                try {
                    try {
                        try {
                            // A failed resume result is rethrown inside the tries, so it is logged
                            // and then finishes the broadcast exactly like a failure on the first
                            // pass.
                            if (started) {
                                KotlinHelpers.throwOnFailure(result)
                            } else {
                                val block = primary as suspend CoroutineScope.() -> Any?
                                started = true
                                // coroutineScope waits for every child launched by the block
                                // before it returns.
                                if (suspending { kotlinx.coroutines.coroutineScope(block) } === suspended) {
                                    return suspended
                                }
                            }
                        } catch (e: Throwable) {
                            // A cancellation without a cause is treated as a normal stop and is
                            // not logged. Every other throwable is logged and swallowed here.
                            if (!(e is CancellationException && e.cause == null)) {
                                io.sentry.android.core.p0.d("GlanceAppWidget", "BroadcastReceiver execution failed", e)
                            }
                        }
                    } catch (e: Throwable) {
                        // Cancels the receiver scope and rethrows if something escapes the logging
                        // handler, for example a failure inside the logging call itself.
                        scope.cancel(null)
                        throw e
                    }
                    // Cancelled after a normal run too, so no job outlives the broadcast.
                    scope.cancel(null)
                } catch (e: Throwable) {
                    // finish is still attempted when anything escapes, because an unfinished
                    // PendingResult keeps the broadcast open. An IllegalStateException from finish
                    // is logged and the original throwable is rethrown.
                    try {
                        pendingResult.finish()
                    } catch (finishError: IllegalStateException) {
                        io.sentry.android.core.p0.d("GlanceAppWidget", "Error thrown when trying to finish broadcast", finishError)
                    }
                    throw e
                }
                try {
                    pendingResult.finish()
                } catch (e: IllegalStateException) {
                    io.sentry.android.core.p0.d("GlanceAppWidget", "Error thrown when trying to finish broadcast", e)
                }
                return Unit
            }
            6 -> {
                // Resolves a shared-workout link and opens the matching screen. Network and HTTP
                // failures are reported to the activity.
                val activity = primary as MainActivity
                if (!started) {
                    KotlinHelpers.throwOnFailure(result)
                }
                try {
                    val response: Any?
                    if (started) {
                        KotlinHelpers.throwOnFailure(result)
                        response = result
                    } else {
                        val api = second as SharedWorkoutRepository
                        // The uri path must not be null, or the !! throws. The leading character
                        // is dropped: a path of "/abc" gives the id "abc".
                        val path = (first as Uri).path!!
                        val linkId = path.substring(1)
                        started = true
                        response = suspending { api.resolve(linkId) }
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    val link = response as retrofit2.Response<*>
                    // Retrofit answers an unknown link (404) as an unsuccessful Response, not by throwing.
                    if (!link.isSuccessful) throw HttpException(link)
                    // A body with a template opens the template screen. Otherwise, a body with a
                    // log opens the workout screen. A body with neither does nothing.
                    if ((link.body() as LinkResponse?)?.template() != null) {
                        val templateId = (link.body()!! as LinkResponse).template()!!.getValueAfter("templates/")
                        val ownerId = (link.body()!! as LinkResponse).owner()!!.getValueAfter("users/")
                        activity.startActivity(NavigationKit.expandedTemplateIntent(activity, templateId, ownerId))
                    } else if ((link.body() as LinkResponse?)?.log() != null) {
                        val logId = (link.body()!! as LinkResponse).log()!!.getValueAfter("logs/")
                        val ownerId = (link.body()!! as LinkResponse).owner()!!.getValueAfter("users/")
                        DispatchKit.openExpandedWorkout(activity, logId, ownerId)
                    }
                } catch (e: IOException) {
                    activity.onError(DefaultErrorWrapper(ErrorCode.NO_NETWORK))
                } catch (e: HttpException) {
                    // 4xx codes, such as 404 from the check above, mean the link is unknown. 5xx
                    // and other codes report the services as unavailable.
                    val code = e.code()
                    if (400 <= code && code < 500) {
                        activity.onError(DefaultErrorWrapper(ErrorCode.COULD_NOT_FIND_WORKOUT))
                    } else {
                        activity.onError(DefaultErrorWrapper(ErrorCode.SERVICES_UNAVAILABLE))
                    }
                }
                return Unit
            }
            7 -> {
                // The running state is flipped around the block, so observers see true only while
                // the block runs.
                val running = (first as ScrollMutexState).running
                if (!started) {
                    KotlinHelpers.throwOnFailure(result)
                }
                // The receiver is needed only to start the block. On resume it is no longer used.
                val scope = if (started) null else second
                if (!started) {
                    running.value = true
                }
                try {
                    if (started) {
                        KotlinHelpers.throwOnFailure(result)
                    } else {
                        val block = primary as Function2<Any?, Any?, Any?>
                        started = true
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Reset on failure and rethrown, so a throw or cancellation never leaves
                    // running stuck at true.
                    running.value = false
                    throw e
                }
                running.value = false
                return Unit
            }
            8 -> {
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    // Runs the kind 7 body under the runner's mutex, with the runner's priority
                    // and the captured owner.
                    val runner = second as ScrollMutexState
                    val mutex = runner.mutex
                    val priority = runner.priority
                    val owner = first
                    // The new lambda gets the runner in first and the block in primary. When the
                    // mutex invokes it, create adds the receiver as second.
                    val block = SuspendLambdaTask(runner, primary, null, 7)
                    started = true
                    if (suspending { mutex.mutateWith(owner, priority, block as suspend Any?.() -> Any?) } === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            9 -> {
                // Uploads the captured key on the IO dispatcher and records the returned URL in
                // the upload state.
                val viewModel = second as UploadViewModel
                val state = viewModel.uploadState
                val value: Any?
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                    value = result
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    val repository = viewModel.repository
                    val target = first as UploadTarget
                    val session = viewModel.currentSession()
                    val key = primary as UploadKey
                    started = true
                    val id = target.id
                    val settings = session.settings
                    val date = settings.date
                    val preference = settings.preference
                    // The upload block receives the repository and key, plus the current session's
                    // preference and date. Its result must be a String.
                    value = suspending { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, UploadBlock(repository, key, preference, id, date, null) as suspend CoroutineScope.() -> Any?) }
                    if (value === suspended) {
                        return suspended
                    }
                }
                val url = value as String
                // The state must already hold a value, or the !! throws. The new value is a copy
                // whose urls include the key and URL pair.
                val current = state.getValue()!!
                val urls = state.getValue()!!.urls
                val key = primary as UploadKey
                state.setValue(current.copy(
                    urls = urls + Pair(key, url)))
                return Unit
            }
            10 -> {
                // Builds the history list: it counts dates per key, loads every record in
                // parallel, then emits one header and its rows for each key.
                val loader = primary as HistoryLoader
                val scope = first as CoroutineScope?
                val counts: MutableMap<Any?, Any?>
                val loaded: Any?
                if (started) {
                    counts = second as LinkedHashMap<Any?, Any?>
                    KotlinHelpers.throwOnFailure(result)
                    loaded = result
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    // Groups the loader's dates by DateKeys.keyOf, keeping the first-seen order of
                    // keys, and then replaces each group with its size.
                    val dates = loader.dates
                    val byKey = LinkedHashMap<Any?, Any?>()
                    for (date in dates) {
                        val key = DateKeys.keyOf(date)
                        var group = byKey[key]
                        if (group == null) {
                            group = ArrayList<Any?>()
                            byKey[key] = group
                        }
                        (group as MutableList<Any?>).add(date)
                    }
                    // For example, three dates with key "A" and one with "B" give counts {A=3,
                    // B=1}. A header uses this count, or 0 when its key has no dates.
                    counts = LinkedHashMap(byKey.size)
                    for (entry in byKey.entries) {
                        counts[entry.key] = (entry.value as List<*>).size
                    }
                    // Each record becomes its own async job on the Default dispatcher, launched in
                    // the captured scope. awaitAll then fails as soon as any job fails.
                    val records = loader.store.query(loader.limit, QueryFilter(31))
                    val jobs = ArrayList<Any?>(((records as? Collection<*>)?.size ?: 10))
                    for (record in records as ArrayList<Workout>) {
                        jobs.add((scope as CoroutineScope).async(kotlinx.coroutines.Dispatchers.Default, block = RecordLoadBlock(record, loader, null, 4) as suspend CoroutineScope.() -> Any?))
                    }
                    // The scope is no longer needed once the jobs are launched, and counts is
                    // spilled to second so it survives the suspension.
                    first = null
                    second = counts
                    started = true
                    loaded = suspending { (jobs as List<kotlinx.coroutines.Deferred<Any?>>).awaitAll() }
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val results = loaded as List<*>
                val items = loader.items
                // Results are grouped by the key in each pair's first element, in the order the
                // keys first appear among the results, not the order of counts.
                val grouped = LinkedHashMap<Any?, Any?>()
                for (entry in results) {
                    val key = (entry as Pair<*, *>).first as String
                    var group = grouped[key]
                    if (group == null) {
                        group = ArrayList<Any?>()
                        grouped[key] = group
                    }
                    (group as MutableList<Any?>).add(entry)
                }
                val list = ArrayList<Any?>()
                for (entry in grouped.entries) {
                    // Every group emits a header followed by its HistoryItem rows, so the flat
                    // list alternates header, rows, header, rows.
                    val header = listOf(HistoryHeader(entry.key as String, (counts[entry.key] as Int?) ?: 0))
                    val values = entry.value as Iterable<*>
                    val rows = ArrayList<Any?>(((values as? Collection<*>)?.size ?: 10))
                    for (pair in values) {
                        rows.add((pair as Pair<*, *>).second as HistoryItem)
                    }
                    list.addAll(header + rows)
                }
                // The list is published in a single assignment, so observers never see a partial
                // list.
                items.value = list
                return Unit
            }
            11 -> {
                val scope = second as CoroutineScope
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    // Calls the action with the scope and collector, passing this continuation as
                    // the completion. second is then cleared so that the scope is not held while
                    // suspended.
                    val action = first as Function3<Any?, Any?, Any?, Any?>
                    val collector = primary as FlowCollector<Any?>
                    second = null
                    started = true
                    if (action.invoke(scope, collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            12 -> {
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    // Same shape as kind 0: emit the interaction, then run the optional callback,
                    // after either path.
                    val emitter = second as MutableInteractionSource
                    val update = first as Interaction
                    started = true
                    if (suspending { emitter.emit(update) } === suspended) {
                        return suspended
                    }
                }
                (primary as Function0<*>?)?.invoke()
                return Unit
            }
            13 -> {
                // Consumes a signal channel. On resume, the channel and iterator come back from
                // second and first, where they were spilled before each suspension.
                val channel: kotlinx.coroutines.channels.ReceiveChannel<Any?>
                if (started) {
                    channel = second as kotlinx.coroutines.channels.ReceiveChannel<Any?>
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    channel = primary as kotlinx.coroutines.channels.ReceiveChannel<Any?>
                }
                try {
                    val iterator: kotlinx.coroutines.channels.ChannelIterator<Any?>
                    var hasNext: Any?
                    if (started) {
                        iterator = first as kotlinx.coroutines.channels.ChannelIterator<Any?>
                        KotlinHelpers.throwOnFailure(result)
                        hasNext = result
                    } else {
                        // The iterator is created once. Both values are stored before hasNext so
                        // that a resumed pass continues the same iteration.
                        iterator = channel.iterator()
                        second = channel
                        first = iterator
                        started = true
                        hasNext = suspending { iterator.hasNext() }
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                    // Each signal applies pending global snapshot changes.
                    while (hasNext as Boolean) {
                        iterator.next()
                        // Clears the pending flag before sending the notifications. A signal
                        // posted during the send is then not lost, because it sets the flag again.
                        SnapshotSignal.pending.set(false)
                        Snapshot.sendApplyNotifications()
                        second = channel
                        first = iterator
                        started = true
                        hasNext = suspending { iterator.hasNext() }
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Matches the consume contract: the channel is cancelled with the failure,
                    // wrapped in a CancellationException when it is not one already, and the
                    // failure is rethrown.
                    channel.cancel(e as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) })
                    throw e
                }
                // A normal end, which happens when hasNext returns false after the channel closes,
                // still cancels the channel.
                channel.cancel(null)
                return Unit
            }
            14 -> {
                // Bridges the block into a ListenableFuture-style completer. The outcome is always
                // delivered to the completer and never thrown out of this lambda.
                val completer = primary as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
                if (!started) {
                    KotlinHelpers.throwOnFailure(result)
                }
                try {
                    val value: Any?
                    if (started) {
                        KotlinHelpers.throwOnFailure(result)
                        value = result
                    } else {
                        val scope = second as CoroutineScope
                        val block = first as Function2<Any?, Any?, Any?>
                        started = true
                        value = block.invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    // Reached with the direct result or with the resumed one. Either way the
                    // future completes exactly once here.
                    completer.set(value)
                } catch (e: CancellationException) {
                    // Cancellation of the block cancels the future instead of failing it. It is
                    // caught before the general Throwable handler for that reason.
                    completer.setCancelled()
                } catch (e: Throwable) {
                    completer.setException(e)
                }
                return Unit
            }
            15 -> {
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    // Emits the event paired with its label into the source's selection events.
                    // Kind 16 does the same with the action events.
                    val events = (second as EventSource).selectionEvents
                    val event = first as SelectionEvent
                    val label = primary as String
                    val pair = Pair(event, label)
                    started = true
                    if (suspending { events.emit(pair) } === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            16 -> {
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    val events = (second as EventSource).actionEvents
                    val event = first as ActionEvent
                    val label = primary as String
                    val pair = Pair(event, label)
                    started = true
                    if (suspending { events.emit(pair) } === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            17 -> {
                // Publishes the player's remaining time while the captured state equals 1. Any
                // other value returns at once without starting the loop.
                val player = second as ExoPlayer
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    if ((first as androidx.compose.runtime.State<Int>).value != 1) {
                        return Unit
                    }
                }
                // Publishes the remaining playback time every 200 ms.
                while (true) {
                    val engine = player
                    val duration = engine.duration
                    val position = engine.currentPosition
                    // The update is skipped while the duration holds this sentinel value, so the
                    // published time keeps its last value.
                    if (duration != -9223372036854775807L) {
                        val sink = primary as androidx.compose.runtime.MutableState<Long>
                        var remaining = duration - position
                        // Clamped so that a position past the duration publishes 0, not a negative
                        // time.
                        if (remaining < 0L) {
                            remaining = 0L
                        }
                        sink.value = remaining
                    }
                    // The loop only ends by cancellation, which is delivered as a failed result
                    // when the delay resumes.
                    started = true
                    if (suspending { kotlinx.coroutines.delay(200L) } === suspended) {
                        return suspended
                    }
                }
            }
            // Kind 18 tracks a network constraint and kind 19 saves an image. Both are implemented
            // in the helpers above.
            18 -> return awaitNetworkConstraint(result)
            19 -> return saveImage(result)
            20 -> {
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    // Emits a change event built from the old and new image references. Either
                    // reference may be null.
                    val events = (second as ExerciseEditViewModel).imageEvents
                    val event = ImageChangeEvent(first as ImageRef?, primary as ImageRef?)
                    started = true
                    if (suspending { events.emit(event) } === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            21 -> {
                val sink = primary as ResultSink
                // Starts the scheduler's block asynchronously on its lazily created dispatcher and
                // then awaits the handle attached to the sink.
                val scheduler = first as WorkScheduler
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                    return result
                }
                KotlinHelpers.throwOnFailure(result)
                val scope = second as CoroutineScope
                val deferred = scope.async(scheduler.config.dispatcherLazy.getValue() as kotlin.coroutines.CoroutineContext,
                    block = ScheduledBlock(scheduler, sink, null, 1) as suspend CoroutineScope.() -> Any?)
                // The deferred is attached to the sink before it is awaited. Whatever the handle
                // returns, or the resumed result, becomes this lambda's result.
                val handle = DeferredKit.attach(sink, deferred).handle()
                second = null
                started = true
                // Returns COROUTINE_SUSPENDED or the value directly. That value is also returned
                // on resume.
                return handle.await(this)
            }
            22 -> {
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                    return Unit
                }
                KotlinHelpers.throwOnFailure(result)
                val scope = second as CoroutineScope
                val consumer = first as Function3<Any?, Any?, Any?, Any?>
                val consumed = primary
                started = true
                // As with kind 1, the consumer either suspends and resumes this continuation
                // itself, or completes at once.
                if (consumer.invoke(scope, consumed, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            23 -> {
                // Completes a CompletableDeferred with the block's outcome instead of throwing. A
                // failure on either path is wrapped as Result.failure.
                val target: kotlinx.coroutines.CompletableDeferred<Any?>
                val value: Any?
                if (started) {
                    target = second as kotlinx.coroutines.CompletableDeferred<Any?>
                    value = try {
                        KotlinHelpers.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        Result.failure<Any?>(e)
                    }
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    val scope = second as CoroutineScope
                    target = first as kotlinx.coroutines.CompletableDeferred<Any?>
                    val block = primary as Function2<Any?, Any?, Any?>
                    value = try {
                        // The deferred is spilled to second before the call, because on resume it
                        // is read from there.
                        second = target
                        started = true
                        val produced = block.invoke(scope, this)
                        if (produced === suspended) {
                            return suspended
                        }
                        produced
                    } catch (e: Throwable) {
                        Result.failure<Any?>(e)
                    }
                }
                // A wrapped failure completes the deferred exceptionally. Any other value,
                // including the resumed result, completes it normally.
                val error = (value as? Result<*>)?.exceptionOrNull()
                if (error == null) {
                    target.complete(value)
                } else {
                    target.completeExceptionally(error)
                }
                return Unit
            }
            24 -> {
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    val receiver = second as SessionReceiver
                    val block = first as DelegatingBlock
                    val session = primary as RunnerSession
                    // Wraps the receiver and session in a callback that is handed to the
                    // delegating block. The block suspends or returns, like the other invoke-style
                    // kinds.
                    val callback = SessionCallback(receiver, session, 13)
                    started = true
                    if (block.invoke(callback, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            25 -> {
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    val scope = second as ActionScope
                    val session = first as RunnerSession
                    // The action scope is stored on the session before the block runs, so code
                    // reached through the session's receiver can see it.
                    session.actionScope = scope
                    val block = primary as Function2<Any?, Any?, Any?>
                    val receiver = session.receiver
                    started = true
                    if (block.invoke(receiver, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            26 -> {
                val worker = first as SessionWorker
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                    return result
                }
                KotlinHelpers.throwOnFailure(result)
                started = true
                // Runs the session and the timeout block together under the worker's context
                // (the served worker's doWork). Their outcome is the lambda's result.
                return suspending { worker.doWork() }
            }
            27 -> return signInWithGoogle(result)
            28 -> {
                // Runs the scoped block and afterwards cancels any Job that the block stored in
                // the shared reference, so that job does not outlive the lambda.
                val reference: AtomicReference<Any?>
                val value: Any?
                if (started) {
                    reference = second as AtomicReference<Any?>
                    KotlinHelpers.throwOnFailure(result)
                    value = result
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    val scope = second as CoroutineScope
                    reference = AtomicReference<Any?>(null)
                    // The reference is shared with the block, which may set a job in it. It is
                    // spilled to second so the cleanup after resuming can reach it.
                    val block = ReferenceBlock(first as Function2<*, *, *>, primary as TriggerSource, scope, reference, null, 4)
                    second = reference
                    started = true
                    value = ScopeKit.runScoped(block, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                (reference.get() as kotlinx.coroutines.Job?)?.cancel(null)
                return value
            }
            else -> {
                // Listens to every constraint controller that applies to this work spec and
                // reports the combined state to the listener.
                val spec = first as androidx.work.impl.model.WorkSpec
                if (started) {
                    KotlinHelpers.throwOnFailure(result)
                } else {
                    KotlinHelpers.throwOnFailure(result)
                    val trackers = second as List<*>
                    val matching = ArrayList<Any?>()
                    // Keeps only the controllers whose hasConstraint is true for this spec, and
                    // each kept controller then contributes one state flow.
                    for (tracker in trackers) {
                        if ((tracker as androidx.work.impl.constraints.controllers.ConstraintController).hasConstraint(spec)) {
                            matching.add(tracker)
                        }
                    }
                    val streams = ArrayList<Any?>(((matching as? Collection<*>)?.size ?: 10))
                    for (tracker in matching) {
                        streams.add((tracker as androidx.work.impl.constraints.controllers.ConstraintController).track(spec.constraints))
                    }
                    val array = (streams as Collection<Flow<androidx.work.impl.constraints.ConstraintsState>>).toTypedArray()
                    // The combined state is the first state that is not ConstraintsMet in
                    // controller order, or ConstraintsMet when all are met. distinctUntilChanged
                    // drops repeated reports.
                    val combined = kotlinx.coroutines.flow.combine(*array) { states ->
                        states.firstOrNull { it != ConstraintsMet } ?: ConstraintsMet
                    }.distinctUntilChanged()
                    // Each distinct combined state is forwarded to the listener together with the
                    // spec it belongs to.
                    val listener = FlowCollector<androidx.work.impl.constraints.ConstraintsState> {
                        (primary as androidx.work.impl.constraints.OnConstraintsStateChangedListener).onConstraintsStateChanged(spec, it)
                    }
                    started = true
                    if (suspending { combined.collect(listener) } === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

    /**
     * p2 is the completion and p1 the lambda's argument. A fresh instance from create runs with
     * Unit, so calling invoke never restarts a lambda already in progress.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<Any?>?, p1) as SuspendLambdaTask).invokeSuspend(Unit)
    }
}
