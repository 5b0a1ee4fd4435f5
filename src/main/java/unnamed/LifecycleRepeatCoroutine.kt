/*
 * Runs one of two suspend bodies, chosen by kind, with arg0 to arg3 cast differently in each. Kind
 * 0 reads a channel item by item, takes a newer buffered item when there is one, and launches a
 * LifecycleRepeatLambda for it into the scope given to create. Kind 1 registers an observer on a
 * LifecycleRegistry that starts and cancels work on events derived from a state. It then stays
 * suspended until the observer's continuation completes, and afterwards always cancels the job and
 * removes the observer. The iterator and scope fields keep this state between suspensions.
 */
package unnamed

import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine 기반 Lambda 두 variant 를 구현하는 공통 클래스.
 * kind=0: 채널 항목을 수집하고 항목마다 작업을 launch (가능하면 가장 최신 항목 사용)
 * kind=1: Lifecycle Observer 패턴 (지정 상태 구간 동안 block 실행)
 */
class LifecycleRepeatCoroutine(
    val arg0: Any?, val arg1: Any?,
    val arg2: Any?, val arg3: Any?,
    continuation: Continuation<Any?>?,
    val kind: Byte
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    // 첫 실행 이후 재개 여부
    var started = false
    // kind=0: 채널 iterator, kind=1: Job 참조 holder
    var iterator: Any? = null
    // kind=0: CoroutineScope, kind=1: observer 참조 holder
    var scope: Any? = null

    /**
     * Only kind 0 keeps the passed value, which is the CoroutineScope from invoke, in scope. Any
     * nonzero kind gives an instance of kind 1.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        if (kind.toInt() == 0) {
            val suspendLambda = LifecycleRepeatCoroutine(arg0, arg1, arg2, arg3, completion, 0)
            suspendLambda.scope = value
            return suspendLambda
        } else {
            return LifecycleRepeatCoroutine(arg0, arg1, arg2, arg3, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (kind.toInt() == 0) {
            val iterableChannel = arg0 as ReceiveChannelLike
            val iter: ReceiveIterator
            val sc: CoroutineScope
            var sus: Any?
            if (started) {
                iter = this.iterator as ReceiveIterator
                sc = this.scope as CoroutineScope
                CoroutineUtils.throwIfFailure(result)
                sus = result
            } else {
                CoroutineUtils.throwIfFailure(result)
                sc = this.scope as CoroutineScope
                iter = iterableChannel.iterator()
                this.scope = sc
                this.iterator = iter
                started = true
                // hasNext either answers with a Boolean or suspends. When it suspends, the later
                // call receives that Boolean as result.
                sus = iter.hasNext(this)
                if (sus === suspended) return suspended
            }
            do {
                // A false answer means the channel has no more items, and the loop ends normally.
                if (!(sus as Boolean)) return Unit
                val item = iter.next()
                // 채널에 더 최신 항목이 있으면 그것을 사용
                val latest = ChannelResults.getOrNull(iterableChannel.tryReceive())
                // If next() gave A and B is already buffered, tryReceive takes B and only B is
                // launched, so A is dropped. Only one extra item is taken per pass.
                val inlinedItem = latest ?: item
                CoroutineLauncher.launch(sc, null, null,
                    LifecycleRepeatLambda(inlinedItem, arg1 as SampleSource, arg2 as FloatState, arg3 as FloatState, null, 1),
                    3)
                // The fields are saved before each hasNext because a suspension resumes through
                // the started branch, which reads them back.
                this.scope = sc
                this.iterator = iter
                started = true
                sus = iter.hasNext(this)
            } while (sus !== suspended)
            return suspended

        } else {
            val lifecycle = arg0 as LifecycleRegistry
            val jobRef: ObjectHolder
            val observerRef: ObjectHolder
            var failure: Throwable? = null

            if (!started) {
                CoroutineUtils.throwIfFailure(result)
                // A destroyed lifecycle ends the call at once, with no observer added and no
                // cleanup needed.
                if (lifecycle.state == LifecycleState.DESTROYED) return Unit

                jobRef = ObjectHolder()
                observerRef = ObjectHolder()

                try {
                    val state = arg1 as LifecycleState
                    val targetScope = arg2 as CoroutineScope
                    @Suppress("UNCHECKED_CAST")
                    val block = arg3 as Function2<Any?, Any?, Any?>
                    // The holders are kept in fields so the resumed call can reach the job and the
                    // observer to clean them up.
                    this.iterator = jobRef
                    this.scope = observerRef
                    started = true
                    // This continuation is handed to the observer, and the coroutine stays
                    // suspended until it is resumed or cancelled.
                    val continuation = CancellableContinuationImpl(1, this.intercepted())
                    continuation.initCancellability()
                    // Ordinal 2 maps to ON_CREATE and ON_DESTROY, 3 to ON_START and ON_STOP, and 4
                    // to ON_RESUME and ON_PAUSE. Any other ordinal gives null for both events.
                    val startEvent = when (state.ordinal) {
                        2 -> LifecycleEvent.ON_CREATE
                        3 -> LifecycleEvent.ON_START
                        4 -> LifecycleEvent.ON_RESUME
                        else -> null
                    }
                    val cancelEvent = when (state.ordinal) {
                        2 -> LifecycleEvent.ON_DESTROY
                        3 -> LifecycleEvent.ON_STOP
                        4 -> LifecycleEvent.ON_PAUSE
                        else -> null
                    }
                    val mutex = Mutex()
                    val observer = LifecycleObserverBody(startEvent, jobRef, targetScope, cancelEvent, continuation, mutex, block)
                    observerRef.value = observer
                    lifecycle.addObserver(observer)
                    // When getResult does not return the suspend marker, or throws, control falls
                    // through to the cleanup below with any exception held in failure.
                    if (continuation.getResult() === suspended) return suspended
                } catch (t: Throwable) {
                    failure = t
                }
            } else {
                observerRef = this.scope as ObjectHolder
                jobRef = this.iterator as ObjectHolder
                try {
                    // A failure on resume is caught rather than thrown so that the cleanup below
                    // still runs before it is rethrown.
                    CoroutineUtils.throwIfFailure(result)
                } catch (t: Throwable) {
                    failure = t
                }
            }

            // 정상 종료든 예외든 Job 취소 및 observer 해제
            val job = jobRef.value as Job?
            if (job != null) {
                job.cancel(null)
            }
            // The holder stays empty if setup failed before the observer was stored, so nothing is
            // removed then.
            val registered = observerRef.value as LifecycleObserver?
            if (registered != null) {
                lifecycle.removeObserver(registered)
            }
            if (failure != null) throw failure
            return Unit
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<Any?>?, p1 as CoroutineScope?) as LifecycleRepeatCoroutine).invokeSuspend(Unit)
}
