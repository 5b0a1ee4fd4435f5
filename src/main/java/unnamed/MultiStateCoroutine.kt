/*
 * Runs eleven separate suspend bodies inside one resumable lambda class. Each constructor records
 * a kind and stores its captured values in the four spill slots. create copies those captures into
 * a fresh instance bound to a new completion, and invoke builds that instance and starts
 * invokeSuspend. invokeSuspend switches on kind and then on label. Before any call that may return
 * COROUTINE_SUSPENDED, a body saves the locals it still needs into the spill slots and sets the
 * next label; on resume it reads them back from those slots. Because invoke always goes through
 * create, each run of a body gets its own label and slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.work.impl.WorkDatabase_Impl
import io.github.xilinjia.krdb.internal.interop.LongPointerWrapper
import io.github.xilinjia.krdb.internal.interop.NativePointer
import io.github.xilinjia.krdb.internal.interop.realmcJNI
import io.sydarix.api.models.errors.MFARequiredError
import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.common.error.ErrorWrapper
import io.sydarix.strong.ui.intro.FragmentIntroSignup
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import timber.log.Timber
import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.isActive
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.guava.await
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Suspend lambda whose body is picked by kind; label holds the step to resume at.
class MultiStateCoroutine : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Resume point within the current body. A fresh instance starts at 0. A label value that a
     * body does not list leads to the illegal-resume report, after which the body returns null.
     */
    var label: Byte = 0
    /**
     * Picks the body that create, invokeSuspend and invoke run, and is set once by a constructor.
     * Values 0 to 9 have their own branches. Any other value goes to the startup-steps body, and
     * create rebuilds such an instance with kind 10.
     */
    val kind: Byte
    /**
     * Holds a captured value for kinds 2, 3, 5, 6 and 9. For kinds 0, 1, 4, 7 and 8 it holds the
     * argument of invoke, which create stores here. Bodies also overwrite it with locals before
     * suspending.
     */
    var spillY: Any? = null
    /**
     * The only read-only slot. Every constructor assigns it, and create reads it back as the main
     * captured target, so no body overwrites it.
     */
    val spillB: Any?
    var spillZ: Any? = null
    /**
     * Like spillZ, this slot holds captures set by some constructors and locals saved across a
     * suspension. Bodies null these slots once the saved values are no longer needed, so a
     * finished step does not keep those objects reachable from this instance.
     */
    var spillA: Any? = null

    /**
     * Captures for the sharing body. The strategy goes in spillZ, the upstream flow in spillA, the
     * target shared flow in spillB, and the value that replaces the replay cache on reset in
     * spillY.
     */
    constructor(
        strategy: SharingStarted,
        upstream: Flow<Any?>,
        shared: MutableSharedFlow<Any?>,
        initial: Any?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 2
        spillZ = strategy
        spillA = upstream
        spillB = shared
        spillY = initial
    }

    /**
     * Captures the lock in spillY and the block to run while holding it in spillB; label 1 later
     * moves both into spillZ and spillA.
     */
    constructor(lock: Mutex, block: Function2<*, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 6
        spillY = lock
        spillB = block
    }

    /**
     * Captures for the realm-opening body. spillY holds the handle and spillB holds the flag that
     * receives the combined created result. The body reads its configuration through the handle,
     * while the configuration in spillA is only carried over by create.
     */
    constructor(
        config: DatabaseConfig,
        handle: RealmHandle,
        flag: Ref.BooleanRef,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 5
        spillA = config
        spillY = handle
        spillB = flag
    }

    /**
     * Captures the animation state in spillA and its source in spillB; the scope passed to invoke
     * arrives later in spillY through create.
     */
    constructor(state: AnimationState, source: AnimationSource, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 4
        spillA = state
        spillB = source
    }

    /**
     * Captures the observer host in spillZ, the table ids in spillA and the table names in spillB.
     * create then stores the collector given to invoke in spillY.
     */
    constructor(
        host: TableObserverHost,
        tableIds: IntArray,
        tableNames: Array<String>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 8
        spillZ = host
        spillA = tableIds
        spillB = tableNames
    }

    /**
     * Single-capture constructor used for kinds 0, 1 and 7 and for the startup body. The caller
     * supplies the kind, and the body later reads the target back from spillB.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        spillB = target
    }

    /**
     * Four-capture constructor used for kinds 3 and 9. The arguments land in spillZ, spillA,
     * spillY and spillB, in that order, which is the order each body reads them back.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation<Any?>?,
        kind: Byte,
    ) : super(2, completion) {
        this.kind = kind
        spillZ = first
        spillA = second
        spillY = third
        spillB = fourth
    }

    /**
     * Makes a new instance of the same kind bound to completion and casts each captured slot back
     * to its type. Kinds 0, 1, 4, 7 and 8 also store value, the argument of invoke, in spillY;
     * other kinds ignore it. For example, kind 2 passes spillZ, spillA, spillB and spillY to the
     * sharing constructor, so the copy starts at label 0 with the same strategy, flows and initial
     * value. Any unlisted kind becomes kind 10.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val target = spillB
        when (kind.toInt()) {
            0 -> {
                val next = MultiStateCoroutine(target as KeyedItemSource, completion, 0)
                next.spillY = value
                return next
            }
            1 -> {
                val next = MultiStateCoroutine(target as GestureNode, completion, 1)
                next.spillY = value
                return next
            }
            2 -> return MultiStateCoroutine(
                spillZ as SharingStarted,
                spillA as Flow<Any?>,
                target as MutableSharedFlow<Any?>,
                spillY,
                completion,
            )
            3 -> return MultiStateCoroutine(
                spillZ as FragmentIntroSignup,
                spillA as String,
                spillY as String,
                target as String,
                completion,
                3,
            )
            4 -> {
                val next = MultiStateCoroutine(spillA as AnimationState, target as AnimationSource, completion)
                next.spillY = value
                return next
            }
            5 -> return MultiStateCoroutine(
                spillA as DatabaseConfig,
                spillY as RealmHandle,
                target as Ref.BooleanRef,
                completion,
            )
            6 -> return MultiStateCoroutine(spillY as Mutex, target as Function2<*, *, *>, completion)
            7 -> {
                val next = MultiStateCoroutine(target as EventProcessor, completion, 7)
                next.spillY = value
                return next
            }
            8 -> {
                val next = MultiStateCoroutine(
                    spillZ as TableObserverHost,
                    spillA as IntArray,
                    target as Array<String>,
                    completion,
                )
                next.spillY = value
                return next
            }
            9 -> return MultiStateCoroutine(
                spillZ as ListenableWorker,
                spillA as WorkSpec,
                spillY as ForegroundUpdater,
                target as Context,
                completion,
                9,
            )
            else -> return MultiStateCoroutine(target as StartupRunner, completion, 10)
        }
    }

    /**
     * Runs the body chosen by kind. Each body is a state machine over label: it starts where label
     * points, saves locals into spill slots and sets the next label before each call that may
     * suspend, and returns COROUTINE_SUSPENDED when that call does. On resume, input carries the
     * awaited call's outcome, which is passed through throwOnFailure before use.
     */
    override fun invokeSuspend(input: Any?): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        when (kind.toInt()) {

            0 -> {
                // Loads two item groups concurrently and indexes them by key.
                val source = spillB as KeyedItemSource
                // The CoroutineScope given to invoke; both loads are started as async children of
                // it.
                val scope = spillY as CoroutineScope?
                val collection: Collection<*>
                val rest: Any?
                when (label.toInt()) {
                    // Label 0 starts both loads before awaiting either, so they run at the same
                    // time. Label 1 resumes here with the first load's result in input and the
                    // second Deferred in spillZ.
                    0, 1 -> {
                        val pending: Deferred<Any?>
                        val first: Any?
                        if (label.toInt() == 0) {
                            ResultChecks.throwOnFailure(input)
                            // The loader built with variant 1 is awaited first and the one built
                            // with variant 0 second. The final list keeps that order.
                            val firstLoad: Deferred<Any?> =
                                CoroutineLauncher.async(scope, null, KeyedItemLoader(source, null, 1), 3)
                            pending = CoroutineLauncher.async(scope, null, KeyedItemLoader(source, null, 0), 3)
                            // Only the second Deferred has to survive the first await, so the
                            // scope slot is cleared and the Deferred is kept in spillZ.
                            spillY = null
                            spillZ = pending
                            label = 1
                            // If the load has already finished, awaiting returns without
                            // suspending and execution continues straight to the second await.
                            first = (suspend { firstLoad.await() }).startCoroutineUninterceptedOrReturn(this)
                            if (first === suspended) {
                                return suspended
                            }
                        } else {
                            pending = spillZ as Deferred<Any?>
                            ResultChecks.throwOnFailure(input)
                            first = input
                        }
                        collection = first as Collection<*>
                        spillY = null
                        spillZ = null
                        // The first group is parked in spillA because it is needed again after the
                        // second await.
                        spillA = collection
                        label = 2
                        rest = (suspend { pending.await() }).startCoroutineUninterceptedOrReturn(this)
                        if (rest === suspended) {
                            return suspended
                        }
                    }
                    // Label 2 resumes after the second await, with the second group in input and
                    // the first group in spillA.
                    2 -> {
                        collection = spillA as Collection<*>
                        ResultChecks.throwOnFailure(input)
                        rest = input
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Items of the first group come before those of the second. When both groups hold
                // a key, map.put keeps the item seen last at the key's first position. For
                // example, first [A("a")] and second [B("a"), C("b")] give {a=B, b=C}.
                val list: List<*> = collection + (rest as Iterable<*>)
                // The capacity comes from the combined size through mapCapacity, with 16 as the
                // floor, so an empty or small list still gets 16.
                val size = MapOps.mapCapacity(IterableOps.collectionSizeOrDefault(list, 10))
                val capacity = if (size < 16) 16 else size
                val map = LinkedHashMap<Any?, Any?>(capacity)
                for (item in list) {
                    // Every item must be a KeyedItem; any other type fails this cast.
                    val key: String = (item as KeyedItem).key
                    map.put(key, item)
                }
                return map
            }

            1 -> {
                // Receives gesture events and dispatches start, stop and cancel handling.
                val node = spillB as GestureNode
                var scope: CoroutineScope? = null
                var startHolder: ValueHolder? = null
                var startScope: CoroutineScope? = null
                var holder: ValueHolder? = null
                var receiveScope: CoroutineScope? = null
                var receiveHolder: ValueHolder? = null
                var received: Any? = null
                var step: Int
                // Each label maps to a step of the loop below. Label 0 starts waiting for events
                // and label 1 handles a just-received event. Label 2 continues after processStart
                // by running the mutate task, and label 3 inspects the event once that task has
                // finished. Labels 4 and 5 continue after processStop or processCancel, and label
                // 6 continues after the cancel handling.
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(input)
                        scope = spillY as CoroutineScope?
                        step = 0
                    }
                    1 -> {
                        holder = spillA as ValueHolder?
                        receiveHolder = spillZ as ValueHolder?
                        receiveScope = spillY as CoroutineScope?
                        ResultChecks.throwOnFailure(input)
                        received = input
                        step = 1
                    }
                    2 -> {
                        startHolder = spillZ as ValueHolder?
                        startScope = spillY as CoroutineScope?
                        ResultChecks.throwOnFailure(input)
                        step = 2
                    }
                    // A cancellation from the mutate task sends control to step 4, which runs the
                    // cancel handling instead of inspecting the event.
                    3 -> {
                        startHolder = spillZ as ValueHolder?
                        startScope = spillY as CoroutineScope?
                        step = try {
                            ResultChecks.throwOnFailure(input)
                            3
                        } catch (e: CancellationException) {
                            4
                        }
                    }
                    // When processStop or processCancel ended with a cancellation, step 5 calls
                    // processCancel; otherwise the loop goes back to waiting for the next event.
                    4, 5 -> {
                        scope = spillY as CoroutineScope?
                        step = try {
                            ResultChecks.throwOnFailure(input)
                            0
                        } catch (e: CancellationException) {
                            5
                        }
                    }
                    6 -> {
                        scope = spillY as CoroutineScope?
                        ResultChecks.throwOnFailure(input)
                        step = 0
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // step chooses where to re-enter. The inner loop below reads events, and every
                // branch that must suspend leaves through break@outer to return
                // COROUTINE_SUSPENDED.
                outer@ while (true) {
                    var current: CoroutineScope? = null
                    var event: GestureEvent? = null
                    var delivered = false
                    when (step) {
                        0 -> {
                            current = scope
                            delivered = false
                        }
                        1 -> {
                            event = received as GestureEvent?
                            delivered = true
                        }
                        // Step 2 runs CombinedTask under node.mutator at UserInput priority, with
                        // the start holder saved so that label 3 can read the event afterwards.
                        2 -> {
                            try {
                                val task = CombinedTask(startHolder, node, null, 5)
                                spillY = startScope
                                spillZ = startHolder
                                label = 3
                                val mutator = node.mutator
                                var result: Any? = mutator.mutate(
                                    MutatePriority.UserInput,
                                    MutateBlock(task, mutator, null, 24),
                                    this,
                                )
                                // Any result other than the suspended marker is turned into Unit,
                                // so only suspension is told apart here.
                                if (result !== suspended) {
                                    result = Unit
                                }
                                if (result === suspended) {
                                    break@outer
                                }
                                step = 3
                                continue@outer
                            } catch (e: CancellationException) {
                                step = 4
                                continue@outer
                            }
                        }
                        // The holder filled at receive time decides the follow-up: a stop event
                        // goes to processStop, a cancel event goes to processCancel, and anything
                        // else returns straight to waiting.
                        3 -> {
                            current = startScope
                            try {
                                val state = startHolder!!.value
                                if (state is GestureStopEvent) {
                                    spillY = current
                                    spillZ = null
                                    label = 4
                                    if (node.processStop(state, this) === suspended) {
                                        break@outer
                                    }
                                    delivered = false
                                } else if (state is GestureCancelEvent) {
                                    spillY = current
                                    spillZ = null
                                    label = 5
                                    if (node.processCancel(this) === suspended) {
                                        break@outer
                                    }
                                    delivered = false
                                } else {
                                    delivered = false
                                }
                            } catch (e: CancellationException) {
                                // A cancellation from either handler goes to step 5, which calls
                                // processCancel with the saved scope.
                                scope = current
                                step = 5
                                continue@outer
                            }
                        }
                        // Step 4 is reached after a cancelled mutate task and continues with the
                        // cancel handling using the start scope.
                        4 -> {
                            scope = startScope
                            step = 5
                            continue@outer
                        }
                        else -> {
                            // Step 5 calls processCancel, then goes back to waiting for events,
                            // either directly or after resuming at label 6.
                            spillY = scope
                            spillZ = null
                            label = 6
                            if (node.processCancel(this) === suspended) {
                                break@outer
                            }
                            step = 0
                            continue@outer
                        }
                    }
                    // delivered means an event, possibly null, is ready in event; otherwise a new
                    // receive is started.
                    while (true) {
                        if (delivered) {
                            // holder and receiveHolder point to the same holder on every path that
                            // sets delivered, so the event just stored is the one checked.
                            holder!!.value = event
                            val state = receiveHolder!!.value
                            // Only a start event goes to processStart. After that returns, step 2
                            // runs the mutate task with the same holder and scope.
                            if (state is GestureStartEvent) {
                                spillY = receiveScope
                                spillZ = receiveHolder
                                spillA = null
                                label = 2
                                if (node.processStart(state, this) === suspended) {
                                    break@outer
                                }
                                startHolder = receiveHolder
                                startScope = receiveScope
                                step = 2
                                continue@outer
                            }
                            current = receiveScope
                            delivered = false
                        } else {
                            // The body finishes with Unit once the scope is no longer active; this
                            // check is where the receive loop ends.
                            if (!current!!.isActive) {
                                return Unit
                            }
                            holder = ValueHolder()
                            // With a channel, receive may suspend and resume at label 1. Without a
                            // channel, a null event is handed on directly, which matches none of
                            // the event types and leads back to the isActive check.
                            val channel = node.eventChannel
                            if (channel != null) {
                                spillY = current
                                spillZ = holder
                                spillA = holder
                                label = 1
                                received = channel.receive(this)
                                if (received === suspended) {
                                    break@outer
                                }
                                receiveScope = current
                                receiveHolder = holder
                                step = 1
                                continue@outer
                            }
                            event = null
                            receiveScope = current
                            receiveHolder = holder
                            delivered = true
                        }
                    }
                }
                return suspended
            }

            2 -> {
                // Starts collecting the upstream flow according to the sharing strategy.
                val upstream = spillA as Flow<Any?>
                val shared = spillB as MutableSharedFlow<Any?>
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(input)
                        val result = spillZ as SharingStarted
                        // Eagerly collects upstream into shared right away, and the body ends when
                        // that collection ends.
                        if (result === SharingStarted.Eagerly) {
                            label = 1
                            if ((suspend { upstream.collect(shared) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        // Strategies other than Eagerly and Lazily are driven by their command
                        // flow from the subscription count.
                        if (result !== SharingStarted.Lazily) {
                            val userFlow = shared.subscriptionCount
                            // The strategy turns the subscription count into commands; repeats
                            // of the same command are dropped.
                            val batched: Flow<SharingCommand> = result.command(userFlow).distinctUntilChanged()
                            val initial = spillY
                            // collectLatest cancels the block still running for the previous
                            // command, so a STOP or reset command ends an upstream collection
                            // started by START.
                            val block: suspend (SharingCommand) -> Unit = { command ->
                                when (command) {
                                    SharingCommand.START -> upstream.collect(shared)
                                    SharingCommand.STOP -> {}
                                    // No initial value (null) empties the replay cache; otherwise
                                    // the initial value is put back.
                                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE ->
                                        if (initial == null) shared.resetReplayCache() else shared.tryEmit(initial)
                                }
                            }
                            label = 4
                            if ((suspend { batched.collectLatest(block) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                        // Lazily waits for the first subscription count above zero, resuming at
                        // label 2 if that suspends. Collection then starts and is not stopped by
                        // any later count.
                        val userFlow = shared.subscriptionCount
                        label = 2
                        if ((suspend { userFlow.first { it > 0 } }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    // Labels 1, 3 and 4 resume after a collection finished, so the body ends with
                    // Unit.
                    1, 3, 4 -> {
                        ResultChecks.throwOnFailure(input)
                        return Unit
                    }
                    2 -> ResultChecks.throwOnFailure(input)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached only on the Lazily path, either without suspending or on resume at label
                // 2.
                label = 3
                if ((suspend { upstream.collect(shared) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
                return Unit
            }

            3 -> {
                val fragment = spillZ as FragmentIntroSignup
                // Label 0 starts sign-up, label 1 resumes after signUp, and label 2 resumes after
                // completeLogin.
                val step = label.toInt()
                if (step != 0 && step != 1 && step != 2) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (step == 0) {
                    ResultChecks.throwOnFailure(input)
                }
                // The outer try clears the syncing flag on any throwable that escapes, including
                // rethrown cancellation, while the normal path clears it after the handlers.
                try {
                    try {
                        if (step == 0) {
                            // The flag is set before the first call, so it stays true across both
                            // possible suspensions.
                            fragment.getViewModel().syncingFlag.set(true)
                            val viewModel = fragment.getViewModel()
                            val email = spillA as String
                            val pass = spillY as String
                            val token = spillB as String
                            label = 1
                            // The email, password and token come from spillA, spillY and spillB,
                            // which stay untouched across suspensions.
                            if ((suspend { viewModel.signUp(email, pass, token) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                        } else {
                            ResultChecks.throwOnFailure(input)
                        }
                        // Resuming at label 2 skips completeLogin because it already ran; labels 0
                        // and 1 call it after signUp.
                        if (step != 2) {
                            val viewModel = fragment.getViewModel()
                            label = 2
                            if ((suspend { viewModel.completeLogin() }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: MFARequiredError) {
                        // An MFA error is not shown as a failure: the MFA screen opens with the
                        // error's token, and the body then clears the flag and ends normally.
                        IntroNavigation.openMfa(fragment.requireContext(), e.token)
                    } catch (e: IOException) {
                        // The catch order matters. An IOException shows the no-network error and
                        // an ErrorWrapper is shown as it is. Cancellation is rethrown before the
                        // general Exception branch could catch it.
                        fragment.showError(DefaultErrorWrapper(ErrorCode.NO_NETWORK))
                    } catch (wrapper: ErrorWrapper) {
                        fragment.showError(wrapper)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Any other exception shows the generic error and is logged, and the body
                        // still ends with Unit.
                        fragment.showError(DefaultErrorWrapper(ErrorCode.GENERIC))
                        Timber.e(e, "Error during sign up")
                    }
                } catch (e: Throwable) {
                    fragment.getViewModel().syncingFlag.set(false)
                    throw e
                }
                fragment.getViewModel().syncingFlag.set(false)
                return Unit
            }

            4 -> {
                // Runs frame steps until the progress value drops to zero.
                val progress: Ref.FloatRef
                val scope: CoroutineScope?
                var step: Int
                // Label 0 sets up progress and runs a frame step, label 1 resumes after a frame,
                // and label 2 resumes after the zero wait; both progress and scope come back from
                // spillZ and spillY.
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(input)
                        scope = spillY as CoroutineScope?
                        progress = Ref.FloatRef()
                        progress.element = 1.0f
                        step = 0
                    }
                    1 -> {
                        progress = spillZ as Ref.FloatRef
                        scope = spillY as CoroutineScope?
                        ResultChecks.throwOnFailure(input)
                        step = 1
                    }
                    2 -> {
                        progress = spillZ as Ref.FloatRef
                        scope = spillY as CoroutineScope?
                        ResultChecks.throwOnFailure(input)
                        step = 0
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Step 0 awaits a frame and runs FrameStep with state, source, progress and scope.
                // Step 1 checks progress: a non-zero value goes straight to another frame. At
                // zero, the body first waits for a value from the BlockFlow that
                // ZeroCheckPredicate accepts, then resumes frames.
                while (true) {
                    if (step != 0) {
                        if (progress.element != 0.0f) {
                            step = 0
                            continue
                        }
                        val runnable = ScopeRunnable(scope, 29)
                        val producer = ProducerLambda(runnable, null, 4)
                        val flow = BlockFlow(producer, 2)
                        val predicate = ZeroCheckPredicate(2, null)
                        spillY = scope
                        spillZ = progress
                        label = 2
                        // A match found without suspending goes back to frames at once, while a
                        // suspended wait resumes at label 2, which also leads to step 0.
                        if (CoroutineScopes.firstMatching(flow, predicate, this) !== suspended) {
                            step = 0
                            continue
                        }
                    } else {
                        val state = spillA as AnimationState
                        val source = spillB as AnimationSource
                        val frameStep = FrameStep(state, source, progress, scope, 1)
                        spillY = scope
                        spillZ = progress
                        label = 1
                        // When the context holds an element under ContextKeys.frameKey, no frame
                        // is awaited and the body returns null here.
                        if (context.get(ContextKeys.frameKey) != null) {
                            io.sentry.m.g()
                            return null
                        }
                        // If awaitFrame finishes without suspending, step 1 runs at once;
                        // otherwise the body resumes at label 1.
                        if (FrameClocks.of(context).awaitFrame(frameStep, this) !== suspended) {
                            step = 1
                            continue
                        }
                    }
                    return suspended
                }
            }

            5 -> {
                // Opens the realm natively and publishes it to the handle.
                val resumedFlag: Ref.BooleanRef
                val outcome: Any?
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(input)
                        // resumedFlag starts false and is saved in spillZ so that the label 1 path
                        // can read it.
                        resumedFlag = Ref.BooleanRef()
                        val handle: RealmHandleBase = spillY as RealmHandle
                        spillZ = resumedFlag
                        label = 1
                        val config = handle.config as DatabaseConfig
                        // realm_config_new creates a native config, which configFactory turns into
                        // the config pointer used for the open call.
                        val configPointer = LongPointerWrapper<Nothing>(realmcJNI.realm_config_new())
                        val nativeConfig = config.configFactory.invoke(configPointer) as NativePointer<*>
                        // A generic scheduler is created for the open and released in finally,
                        // whether or not opening or loading throws.
                        val scheduler = LongPointerWrapper<Nothing>(realmcJNI.realm_create_generic_scheduler())
                        try {
                            val opened = io.github.xilinjia.krdb.internal.interop.b.h(nativeConfig, scheduler)
                            // The open call yields a pair whose first value is read as the realm
                            // pointer and whose second as the created Boolean.
                            val realmPointer = opened.first as NativePointer<*>
                            val created = opened.second as Boolean
                            // RealmLoader builds the live realm for the handle from the pointer
                            // and is closed right after loading.
                            val loader = RealmLoader(handle, realmPointer)
                            val realm = loader.load(handle)
                            loader.close()
                            outcome = Pair(realm, created)
                        } finally {
                            scheduler.release()
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        resumedFlag = spillZ as Ref.BooleanRef
                        ResultChecks.throwOnFailure(input)
                        outcome = input
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(input)
                        return Unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val pair = outcome as Pair<*, *>
                val realm = pair.first as LiveRealm
                // The flag in spillB becomes the OR of the saved flag and created; a fresh
                // resumedFlag (false) with created true gives true. The realm is then set on the
                // handle's reference and as the version tracker's current value before the saved
                // flag slot is cleared.
                val created = pair.second as Boolean
                (spillB as Ref.BooleanRef).element = resumedFlag.element || created
                (spillY as RealmHandle).realmReference.setRealm(realm)
                (spillY as RealmHandle).versionTracker.current = realm
                spillZ = null
                label = 2
                if (Unit === suspended) {
                    return suspended
                }
                return Unit
            }

            6 -> {
                // Runs the block in its own scope while holding the lock.
                val lock: Mutex
                val block: Function2<*, *, *>
                // Label 0 acquires the lock, label 1 runs the block, and label 2 resumes after the
                // block with the lock in spillZ.
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(input)
                        val mutex = spillY as Mutex
                        lock = mutex
                        block = spillB as Function2<*, *, *>
                        spillZ = lock
                        spillA = block
                        label = 1
                        // Acquiring may suspend, so the lock and the block are saved in spillZ and
                        // spillA first for label 1.
                        if ((suspend { mutex.lock() }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        block = spillA as Function2<*, *, *>
                        lock = spillZ as Mutex
                        ResultChecks.throwOnFailure(input)
                    }
                    // The lock is released whether the block ended with a value or a failure, and
                    // the body returns Unit rather than the block's result.
                    2 -> {
                        val held = spillZ as Mutex
                        try {
                            ResultChecks.throwOnFailure(input)
                        } catch (e: Throwable) {
                            held.unlock(null)
                            throw e
                        }
                        held.unlock(null)
                        return Unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // From here on the lock is held, so both the normal and the thrown exits unlock
                // it. coroutineScope also waits for any children the block launches before
                // returning.
                try {
                    val scoped = block as suspend CoroutineScope.() -> Any?
                    spillZ = lock
                    // Only the lock is needed after the block, so the block slot is cleared.
                    spillA = null
                    label = 2
                    if ((suspend { coroutineScope(scoped) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                lock.unlock(null)
                return Unit
            }

            7 -> {
                // Handles queued events while the scope is active.
                val processor = spillB as EventProcessor
                var scope: CoroutineScope? = null
                var mutator: PriorityMutator? = null
                var target: EventProcessor? = null
                var pendingScope: CoroutineScope? = null
                var received: Any? = null
                var step = 0
                // Label 0 starts the receive loop, label 1 resumes after receive with the event in
                // input, and label 2 resumes after handle.
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(input)
                        scope = spillY as CoroutineScope?
                        step = 0
                    }
                    1 -> {
                        // A failure delivered at resume clears activeJob before it propagates,
                        // just as failures inside the loop do.
                        mutator = spillA as PriorityMutator?
                        target = spillZ as EventProcessor?
                        pendingScope = spillY as CoroutineScope?
                        try {
                            ResultChecks.throwOnFailure(input)
                            received = input
                            step = 1
                        } catch (e: Throwable) {
                            processor.activeJob = null
                            throw e
                        }
                    }
                    2 -> {
                        scope = spillY as CoroutineScope?
                        try {
                            ResultChecks.throwOnFailure(input)
                            step = 0
                        } catch (e: Throwable) {
                            processor.activeJob = null
                            throw e
                        }
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Both the normal end of the loop and any throwable set processor.activeJob to
                // null; only suspension leaves it set.
                try {
                    while (true) {
                        if (step != 0) {
                            val event = received as QueuedEvent?
                            spillY = pendingScope
                            spillZ = null
                            spillA = null
                            label = 2
                            // handle gets the event with the mutator read just before the receive;
                            // if it suspends, the body resumes at label 2, which loops back to the
                            // next receive.
                            if (target!!.handle(mutator, event, this) !== suspended) {
                                scope = pendingScope
                                step = 0
                                continue
                            }
                        } else {
                            // The loop ends normally once the scope's context is no longer active.
                            if (!ContextUtils.isActive(scope!!.coroutineContext)) {
                                break
                            }
                            mutator = processor.mutator
                            val channel = processor.channel
                            spillY = scope
                            spillZ = processor
                            spillA = mutator
                            label = 1
                            received = channel.receive(this)
                            if (received !== suspended) {
                                pendingScope = scope
                                target = processor
                                step = 1
                                continue
                            }
                        }
                        return suspended
                    }
                } catch (e: Throwable) {
                    processor.activeJob = null
                    throw e
                }
                processor.activeJob = null
                return Unit
            }

            8 -> {
                // Syncs the observed tables, then forwards their changes until cancelled.
                val tableIds = spillA as IntArray
                val host = spillZ as TableObserverHost
                val collector: ValueCollector?
                var needsSync = false
                var syncContext: Any? = null
                // Label 0 registers the table ids and may fetch a transaction context. Label 1
                // resumes with that context in input, label 2 resumes after the sync, and label 3
                // resumes after change collection.
                when (label.toInt()) {
                    // When onAdded returns true a sync is needed. The database's transaction
                    // context is fetched first, which may suspend and resume at label 1.
                    0 -> {
                        ResultChecks.throwOnFailure(input)
                        collector = spillY as ValueCollector?
                        if ((host.observerCounter as TableObserverCounter).onAdded(tableIds)) {
                            val db = host.database as WorkDatabase_Impl
                            spillY = collector
                            label = 1
                            syncContext = TransactionUtils.transactionContext(db, false, this)
                            if (syncContext === suspended) {
                                return suspended
                            }
                            needsSync = true
                        }
                    }
                    1 -> {
                        collector = spillY as ValueCollector?
                        ResultChecks.throwOnFailure(input)
                        syncContext = input
                        needsSync = true
                    }
                    2 -> {
                        collector = spillY as ValueCollector?
                        ResultChecks.throwOnFailure(input)
                    }
                    // Change collection is treated as never completing normally: a normal end
                    // becomes KotlinNothingValueException, and any throwable removes the table ids
                    // from the counter before propagating.
                    3 -> {
                        try {
                            ResultChecks.throwOnFailure(input)
                            throw KotlinNothingValueException()
                        } catch (e: Throwable) {
                            (host.observerCounter as TableObserverCounter).onRemoved(tableIds)
                            throw e
                        }
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // SyncTablesBlock runs in the transaction context before any change is forwarded;
                // label 2 resumes straight into collecting.
                if (needsSync) {
                    val context = syncContext as DispatchContext
                    val syncBlock = SyncTablesBlock(host, null, 24)
                    spillY = collector
                    label = 2
                    if (CoroutineLauncher.withContext(context, syncBlock, this) === suspended) {
                        return suspended
                    }
                }
                try {
                    val changed = ValueHolder()
                    val changes = host.changeFlow as TableChangeFlow
                    // TableChangeCollector gets a fresh holder, the collector passed to invoke,
                    // and the table names and ids.
                    val tableCollector = TableChangeCollector(changed, collector, spillB as Array<String>, tableIds)
                    spillY = null
                    label = 3
                    // The body continues at label 3 once collect resumes it.
                    changes.collect(tableCollector, this)
                    return suspended
                } catch (e: Throwable) {
                    (host.observerCounter as TableObserverCounter).onRemoved(tableIds)
                    throw e
                }
            }

            9 -> {
                val workerClassName = (spillA as WorkSpec).workerClassName
                val worker = spillZ as ListenableWorker
                val result: Any?
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(input)
                        // The worker's foreground info future is awaited first; the body resumes
                        // at label 1 with it if that suspends.
                        val future = worker.foregroundInfoAsync
                        label = 1
                        result = (suspend { future.await() }).startCoroutineUninterceptedOrReturn(this)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(input)
                        result = input
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(input)
                        return input
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null ForegroundInfo ends the body: the illegal-state report names the worker
                // class, and null is returned.
                val info = result as ForegroundInfo?
                if (info == null) {
                    Errors.illegalState(
                        StringJoins.concat("Worker was marked important (", workerClassName, ") but did not provide ForegroundInfo")
                    )
                    return null
                }
                val tag = Logger.tagWithPrefix("WorkForegroundRunnable")
                Logger.get().debug(tag, "Updating notification for " + workerClassName)
                val runner = spillY as ForegroundUpdater
                val ctx = spillB as Context
                // The update is posted for this worker's id with the context from spillB.
                val id: UUID = worker.id
                // The updater posts the foreground update on its own executor. The result of its
                // future becomes this body's result, both here and when resumed at label 2.
                val future = runner.setForegroundAsync(ctx, id, info)
                label = 2
                return (suspend { future.await() }).startCoroutineUninterceptedOrReturn(this)
            }

            else -> {
                // Runs the three startup steps in order; failures are reported, not rethrown.
                val step = label.toInt()
                // state names the step in progress for StartupErrorLog.report. It is set to
                // "start" at the first step and is not changed afterwards.
                var state: String? = null
                val body: StartupRunner
                var owner: StartupRunner? = null
                // Label 0 starts all three steps. Labels 1 and 2 resume after the first or second
                // step with the runner in spillY, and label 3 resumes after the third with the
                // runner in spillZ.
                when (step) {
                    0 -> {
                        ResultChecks.throwOnFailure(input)
                        body = spillB as StartupRunner
                    }
                    1, 2 -> {
                        body = spillY as StartupRunner
                        state = spillA as String?
                        owner = spillZ as StartupRunner?
                    }
                    3 -> {
                        state = spillA as String?
                        body = spillZ as StartupRunner
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The step checks make a resume skip the steps that already ran. For example,
                // resuming at label 2 skips the first two checks and runs only WearSyncStep.
                try {
                    if (step == 0) {
                        state = "start"
                        spillZ = body
                        spillA = "start"
                        spillY = body
                        label = 1
                        // Each step runs on body.dispatcher through withContext, and its result is
                        // replaced by Unit unless it is the suspended marker.
                        val outcome = CoroutineLauncher.withContext(body.dispatcher, AppSettingsJob(body, null), this)
                        if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                            return suspended
                        }
                        owner = body
                    } else {
                        ResultChecks.throwOnFailure(input)
                    }
                    if (step <= 1) {
                        spillZ = owner
                        spillA = state
                        spillY = body
                        label = 2
                        val outcome = CoroutineLauncher.withContext(body.dispatcher, ProducerLambda(body, null, 7), this)
                        if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                            return suspended
                        }
                    }
                    if (step <= 2) {
                        spillZ = owner
                        spillA = state
                        spillY = null
                        label = 3
                        val outcome = CoroutineLauncher.withContext(body.dispatcher, WearSyncStep(body, null), this)
                        if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that it is not reported. Any other Exception
                    // from a step is reported with state, and the remaining steps are skipped.
                    throw e
                } catch (e: Exception) {
                    StartupErrorLog.report(state, e)
                }
                return Unit
            }
        }
    }

    /**
     * Builds a fresh instance with create, which stores the argument in spillY, then runs it from
     * label 0 with Unit as input. For kinds 4 and 8 the caller gets COROUTINE_SUSPENDED and the
     * instance's own return value is not passed back; other kinds return the body's result.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            4 -> {
                val coroutineScope = scope as CoroutineScope?
                (create(completion as Continuation<Any?>, coroutineScope) as MultiStateCoroutine).invokeSuspend(Unit)
                return suspended
            }
            // For kind 8 the argument is the ValueCollector that the table-change body forwards
            // changes to, not a scope.
            8 -> {
                val collector = scope as ValueCollector?
                (create(completion as Continuation<Any?>, collector) as MultiStateCoroutine).invokeSuspend(Unit)
                return suspended
            }
            else -> {
                val coroutineScope = scope as CoroutineScope?
                return (create(completion as Continuation<Any?>, coroutineScope) as MultiStateCoroutine)
                    .invokeSuspend(Unit)
            }
        }
    }
}
