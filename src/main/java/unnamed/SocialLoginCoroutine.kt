/*
 * Runs eight separate suspend bodies through one hand-written state machine: caseId chooses the
 * body, resumeIndex records where it last suspended, and subject carries whatever must survive a
 * suspension. invoke calls create to build a fresh instance bound to the caller's continuation,
 * then starts it with invokeSuspend(Unit). Each body stores its next label before any call that
 * may return COROUTINE_SUSPENDED, so a later resume re-enters invokeSuspend and skips the steps
 * already done. The bodies cover Glance widget request dispatch, a social login, an import state
 * update with a PRWorker enqueue, a scroll event loop, a counted channel consumer and a store
 * message handler.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import androidx.glance.appwidget.AsyncRequestWorker
import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.common.error.ErrorWrapper
import io.sydarix.strong.pr.PRWorker
import io.sydarix.strong.ui.intro.FragmentIntroWelcome
import java.io.IOException
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Several suspend lambda bodies sharing one class; [caseId] selects the body. */
class SocialLoginCoroutine : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    /** state machine label */
    @JvmField
    var resumeIndex: Byte = 0

    /**
     * Set once at construction. Values 0 to 6 pick their own body, and any other value runs the
     * last (ta7) body.
     */
    @JvmField
    val caseId: Byte

    /**
     * The body's fixed input, cast per case: AsyncRequestWorker, yx8, mf4, FragmentIntroWelcome,
     * Date, s25, w74 or ta7.
     */
    @JvmField
    val argument: Any?

    @JvmField
    var subject: Any? = null

    /**
     * Used for cases 1, 3 and 4, whose second input is known when the lambda is made, so subject
     * is filled here rather than from invoke's first argument.
     */
    constructor(subject: Any?, argument: Any?, completion: Continuation<Any?>?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.subject = subject
        this.argument = argument
    }

    /**
     * Leaves subject null. For cases 0, 2, 5 and the last case, create sets subject afterwards
     * from invoke's first argument; case 6 needs no subject at start.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.argument = argument
    }

    /**
     * Builds the instance that runs one call. Cases 0, 2, 5 and the last case take value (the
     * scope or ha7 message passed to invoke) as subject. Cases 1, 3 and 4 carry this instance's
     * subject over and ignore value. Case 6 starts with no subject.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        when (caseId.toInt()) {
            0 -> {
                val suspendLambda = SocialLoginCoroutine(argument as AsyncRequestWorker, completion, 0)
                suspendLambda.subject = value
                return suspendLambda
            }
            1 -> return SocialLoginCoroutine(subject as yg2, argument as yx8, completion, 1)
            2 -> {
                val suspendLambda = SocialLoginCoroutine(argument as mf4, completion, 2)
                suspendLambda.subject = value
                return suspendLambda
            }
            3 -> return SocialLoginCoroutine(subject as Function1<*, *>, argument as FragmentIntroWelcome, completion, 3)
            4 -> return SocialLoginCoroutine(subject as ItemListViewModel, argument as Date, completion, 4)
            5 -> {
                val suspendLambda = SocialLoginCoroutine(argument as s25, completion, 5)
                suspendLambda.subject = value
                return suspendLambda
            }
            6 -> return SocialLoginCoroutine(argument as w74, completion, 6)
            else -> {
                val suspendLambda = SocialLoginCoroutine(argument as ta7, completion, 7)
                suspendLambda.subject = value
                return suspendLambda
            }
        }
    }

    /**
     * Called once with Unit by invoke, and again on every resume with the awaited value or a
     * failure. Each case reads resumeIndex to decide where to continue. Returning
     * COROUTINE_SUSPENDED gives control back to the caller; any other return value completes the
     * coroutine.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any? = COROUTINE_SUSPENDED
        when (caseId.toInt()) {
            // Handles the widget request held by the worker. The first request kind that holds
            // wins (w, then r, then s, then the v/t/u group). The named receiver class is created
            // by reflection, and its call is awaited under its own label.
            0 -> {
                val worker = argument as AsyncRequestWorker
                val context = worker.applicationContext
                // The request is looked up again on every entry, including resumes, so it never
                // needs to be kept in subject.
                val request = AsyncRequestRef.of(worker)
                when (resumeIndex.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = subject as CoroutineScope
                        if (request.w()) {
                            val action = request.q()
                            // The class name comes from the request. A class that is not a w23 is
                            // skipped without error, and the body then finishes with xe4.a().
                            val instance = Class.forName(action.p()).getDeclaredConstructor().newInstance()
                            val receiver = instance as? w23
                            if (receiver != null) {
                                val ids = action.n().toIntArray()
                                // The label is stored before the call so that a resume lands in
                                // the branch for labels 1 to 6, which only checks the result.
                                resumeIndex = 1
                                if (receiver.d(scope, context, ids, this) === suspended) {
                                    return suspended
                                }
                            }
                        } else if (request.r()) {
                            val action = request.m()
                            val instance = Class.forName(action.p()).getDeclaredConstructor().newInstance()
                            val receiver = instance as? w23
                            if (receiver != null) {
                                val ids = action.n().toIntArray()
                                resumeIndex = 2
                                if (receiver.a(scope, context, ids, this) === suspended) {
                                    return suspended
                                }
                            }
                        } else if (request.s()) {
                            val action = request.n()
                            val instance = Class.forName(action.p()).getDeclaredConstructor().newInstance()
                            val receiver = instance as? w23
                            if (receiver != null) {
                                val appWidgetId = action.n()
                                val actionName = action.m()
                                resumeIndex = 3
                                if (receiver.b(scope, context, appWidgetId, actionName, this) === suspended) {
                                    return suspended
                                }
                            }
                        } else if (!request.v()) {
                            // Reached when none of w, r, s or v holds. t awaits p23(context).a, u
                            // rebuilds a Bundle for the receiver's c call, and when neither holds
                            // nothing runs.
                            if (request.t()) {
                                resumeIndex = 5
                                if (p23(context).a(this) === suspended) {
                                    return suspended
                                }
                            } else if (request.u()) {
                                val action = request.o()
                                val instance = Class.forName(action.p()).getDeclaredConstructor().newInstance()
                                val receiver = instance as? w23
                                if (receiver != null) {
                                    val appWidgetId = action.m()
                                    val data = action.n()
                                    val size = data.size()
                                    val bytes: ByteArray
                                    // An empty payload reuses rm3.b instead of allocating.
                                    // Otherwise data.g copies size bytes into a new array, for
                                    // example 12 bytes into ByteArray(12).
                                    if (size == 0) {
                                        bytes = rm3.b
                                    } else {
                                        bytes = ByteArray(size)
                                        data.g(size, bytes)
                                    }
                                    // Rebuild the Bundle from its marshalled bytes
                                    val parcel = Parcel.obtain()
                                    // unmarshall leaves the read position at the end of the data,
                                    // so it is reset to 0 before the Bundle is read back.
                                    parcel.unmarshall(bytes, 0, bytes.size)
                                    parcel.setDataPosition(0)
                                    val parameters = Bundle.CREATOR.createFromParcel(parcel)
                                    // The parcel is recycled before the receiver call, so it is
                                    // not held across a suspension.
                                    parcel.recycle()
                                    resumeIndex = 6
                                    if (receiver.c(scope, context, appWidgetId, parameters, this) === suspended) {
                                        return suspended
                                    }
                                }
                            }
                        } else {
                            // Handles the v case, an ActionCallback request. The callback's class
                            // name and marshalled parameter bytes both come from request.p().
                            val callback = request.p()
                            val callbackClassName = callback.n()
                            val data = callback.m()
                            val size = data.size()
                            val bytes: ByteArray
                            if (size == 0) {
                                bytes = rm3.b
                            } else {
                                bytes = ByteArray(size)
                                data.g(size, bytes)
                            }
                            ActionCallbackBroadcastReceiver::class.java
                            // Rebuild the Bundle from its marshalled bytes
                            val parcel = Parcel.obtain()
                            parcel.unmarshall(bytes, 0, bytes.size)
                            parcel.setDataPosition(0)
                            val parameters = Bundle.CREATOR.createFromParcel(parcel)
                            parcel.recycle()
                            gd0.R(parameters)
                            resumeIndex = 4
                            val callbackType = n5::class.java
                            val callbackClass = Class.forName(callbackClassName)
                            // Only classes assignable to n5 are instantiated. Any other class name
                            // passes the ActionCallback message to of1.m, and the body returns
                            // null.
                            if (callbackType.isAssignableFrom(callbackClass)) {
                                val callbackInstance = callbackClass.getDeclaredConstructor().newInstance()
                                s43.s(callbackInstance)
                                throw NullPointerException()
                            }
                            of1.m("Provided class must implement ActionCallback.")
                            return null
                        }
                    }
                    // Every receiver or p23 call resumes here; only the result's failure is
                    // checked before the body finishes.
                    1, 2, 3, 4, 5, 6 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        // Any other label is an invalid resume. The standard message goes to
                        // of1.m, and the body returns null.
                        of1.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Every path that completes normally returns xe4.a() rather than Unit.
                return xe4.a()
            }
            // When (owner.c as b26).Y() is null, calls owner.m with the yx8 argument and false.
            // Otherwise it hands qg2.a to owner.j.c. Labels 1 and 2 mark which call is resuming;
            // both only check the result.
            1 -> {
                val owner = subject as yg2
                val label = resumeIndex.toInt()
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        of1.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    if ((owner.c as b26).Y() == null) {
                        resumeIndex = 1
                        if (owner.m(argument as yx8, false, this) === suspended) {
                            return suspended
                        }
                    } else {
                        resumeIndex = 2
                        if (owner.j.c(this, qg2.a) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val source = argument as mf4
                val label = resumeIndex.toInt()
                // failure and sink carry the error and the producer out of the labelled block into
                // the cleanup that follows. The do/while(false) exists only so that break@cleanup
                // can jump straight to that cleanup.
                var failure: Throwable? = null
                var sink: kg5? = null
                // Every failure ends in the cleanup below
                cleanup@ do {
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                // Label 3 resumes after a suspended cleanup. The result is checked
                                // first, so a cleanup failure is thrown instead of the saved one;
                                // otherwise the failure saved in subject is rethrown.
                                if (label == 3) {
                                    val pending = subject as Throwable
                                    ResultChecks.throwOnFailure(result)
                                    throw pending
                                }
                                of1.m("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            // Label 2 resumes from zw3.L. Even a normal return is turned into the
                            // throwable from of1.n() and routed to cleanup, so this path always
                            // ends in the cleanup.
                            sink = subject as kg5
                            try {
                                ResultChecks.throwOnFailure(result)
                                throw of1.n()
                            } catch (e: Throwable) {
                                failure = e
                                break@cleanup
                            }
                        }
                        // Label 1 resumes after the main-context start call. The producer is
                        // restored from subject, and control falls through to the zw3.L step.
                        sink = subject as kg5
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                            break@cleanup
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val scope = subject as k16
                        // The producer is created outside the try so that the cleanup still
                        // receives it when the start call fails.
                        val producer = x82(scope, 3)
                        try {
                            du1.a
                            val mainContext = nm4.a.x
                            val start = u6(source, producer, null, 6)
                            // subject keeps the producer across the suspension, because locals are
                            // not restored on resume.
                            subject = producer
                            resumeIndex = 1
                            if (i29.i0(mainContext, start, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                            sink = producer
                            break@cleanup
                        }
                        sink = producer
                    }
                    // subject holds the sink so that label 2 can recover it when zw3.L resumes
                    // this coroutine.
                    try {
                        subject = sink
                        resumeIndex = 2
                        zw3.L(this)
                        return suspended
                    } catch (e: Throwable) {
                        failure = e
                    }
                } while (false)
                du1.a
                val mainContext = nm4.a.x
                // Cleanup runs with u6 and 7 on the main context, combined with zc5.t through
                // yj0.H.
                val cleanupContext = yj0.H(mainContext, zc5.t)
                val finish = u6(source, sink, null, 7)
                // The failure is saved in subject so label 3 can rethrow it after a suspended
                // cleanup. If the cleanup finishes at once, the failure is thrown right here.
                subject = failure
                resumeIndex = 3
                if (i29.i0(cleanupContext, finish, this) !== suspended) {
                    // Every path into the cleanup sets failure, either at a break or in the catch,
                    // so it is non-null here.
                    throw failure!!
                }
                return suspended
            }
            // Runs the login lambda held in subject, then turns loading off and awaits
            // viewModel.completeLogin(). Errors are shown through welcome.onError and clear the
            // view model's syncingFlag; CancellationException is rethrown.
            3 -> {
                val welcome = argument as FragmentIntroWelcome
                val label = resumeIndex.toInt()
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                } else if (label != 1 && label != 2) {
                    of1.m("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    if (label == 2) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        if (label == 1) {
                            ResultChecks.throwOnFailure(result)
                        } else {
                            @Suppress("UNCHECKED_CAST")
                            val login = subject as Function1<Any?, Any?>
                            resumeIndex = 1
                            if (login.invoke(this) === suspended) {
                                return suspended
                            }
                        }
                        // Runs when the login call returns at once or resumes at label 1. A resume
                        // at label 2 skips it.
                        welcome.setLoading(false)
                        val viewModel = welcome.getViewModel()
                        resumeIndex = 2
                        // The suspend block is started on this continuation without interception,
                        // so its result resumes this body at label 2.
                        if ((suspend { viewModel.completeLogin() }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                } catch (wrapper: ErrorWrapper) {
                    // An ErrorWrapper is shown as is. IOException is reported as NO_NETWORK, and
                    // any other Exception is reported as GENERIC and logged.
                    welcome.onError(wrapper)
                    welcome.getViewModel().syncingFlag.set(false)
                } catch (e: IOException) {
                    welcome.onError(DefaultErrorWrapper(ErrorCode.NO_NETWORK))
                    welcome.getViewModel().syncingFlag.set(false)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    welcome.onError(DefaultErrorWrapper(ErrorCode.GENERIC))
                    Timber.e(e, "Error during social login")
                    welcome.getViewModel().syncingFlag.set(false)
                }
                return Unit
            }
            // Marks the import state as loading and writes a PersonalRecordUpdate for the date
            // when a LocalStore exists. It then enqueues PRWorker, awaits
            // viewModel.dispatcher.a(), and finally clears loading and stores
            // holder.importDates().
            4 -> {
                val viewModel = subject as ItemListViewModel
                val holder = viewModel.owner
                val state = viewModel.itemsState
                val label = resumeIndex.toInt()
                finished@ do {
                    if (label != 0) {
                        if (label != 1) {
                            if (label == 2) {
                                ResultChecks.throwOnFailure(result)
                                break@finished
                            }
                            of1.m("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ResultChecks.throwOnFailure(result)
                        // Retry until the loading state is stored
                        var value: Any?
                        do {
                            // If another writer changes itemsState between this read and
                            // compareAndSet, the swap fails, and the copy is rebuilt from the
                            // fresher value.
                            value = state.value
                        } while (!state.compareAndSet(value, ImportCsvUiState.`copy$default`(value, true, null, null, null, 14)))
                        val date = argument as Date
                        // Label 1 is set before the write, so a suspended write resumes into the
                        // shared step that enqueues the work.
                        resumeIndex = 1
                        // A null realm counts as sent without suspending, and the body goes
                        // straight on to the work request.
                        val realm = holder.second as LocalStore?
                        val sent: Any?
                        if (realm != null) {
                            // Only a COROUTINE_SUSPENDED result from write makes the body suspend;
                            // any other result is treated as Unit.
                            val outcome = realm.write(PersonalRecordUpdate(date, 0))
                            sent = if (outcome !== suspended) Unit else outcome
                        } else {
                            sent = Unit
                        }
                        if (sent === suspended) {
                            return suspended
                        }
                    }
                    val workManager = viewModel.repository
                    val request = OneTimeWorkRequest.Builder(PRWorker::class.java).build()
                    // The PRWorker request is enqueued under the name "pr" with KEEP.
                    workManager.enqueueUniqueWork("pr", ExistingWorkPolicy.KEEP, request)
                    resumeIndex = 2
                    // A resume at label 2 breaks out of the block straight to the final state
                    // update.
                    if ((suspend { viewModel.dispatcher.a() }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                } while (false)
                // Runs after every path that reaches the end, both straight through and on the
                // label 2 resume. It writes the final state with holder.importDates().
                var value: Any?
                do {
                    // holder.importDates() is evaluated again on each retry, so the stored dates
                    // are the ones read for the swap that succeeds.
                    value = state.value
                } while (!state.compareAndSet(value, ImportCsvUiState.`copy$default`(value, false, null, null, holder.importDates(), 6)))
                return Unit
            }
            // Receives o25 events from scrollable.g and passes each one to scrollable.d, together
            // with c.V(6.0f) and c.V(1.0f), until the scope stops being active. scrollable.h is
            // set to null on every exit, whether normal or by failure.
            5 -> {
                val scrollable = argument as s25
                val label = resumeIndex.toInt()
                val scope: CoroutineScope
                var received: Any? = null
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        of1.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = subject as CoroutineScope
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        scrollable.h = null
                        throw e
                    }
                    // Only a label 1 resume carries a received event. After a label 2 resume (d
                    // finished), received stays null, and the activity check below decides whether
                    // to receive again.
                    if (label == 1) {
                        received = result
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = subject as CoroutineScope
                }
                try {
                    // The receive loop runs only while the scope's context is active,
                    // checked before the first receive and after each event.
                    if (label == 1 || scope.coroutineContext.isActive) {
                        // A label 1 resume already holds its event, so the first receive is
                        // skipped.
                        if (label != 1) {
                            subject = scope
                            resumeIndex = 1
                            received = scrollable.g.k(this)
                            if (received === suspended) {
                                return suspended
                            }
                        }
                        while (true) {
                            val event = received as o25
                            // Both scaled values are recomputed for each event rather than cached.
                            val scaled = scrollable.c.V(6.0f)
                            val scaledUnit = scrollable.c.V(1.0f)
                            // subject keeps the scope across each suspension, because locals are
                            // not restored on resume.
                            subject = scope
                            resumeIndex = 2
                            if (scrollable.d(scrollable.a, event, scaled, scaledUnit, this) === suspended) {
                                return suspended
                            }
                            if (!scope.coroutineContext.isActive) {
                                break
                            }
                            subject = scope
                            resumeIndex = 1
                            received = scrollable.g.k(this)
                            if (received === suspended) {
                                return suspended
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Clearing h here as well as on the normal exit means a thrown error or
                    // cancellation cannot leave it set.
                    scrollable.h = null
                    throw e
                }
                scrollable.h = null
                return Unit
            }
            // Takes messages from channel actor.v and passes each to consumer actor.u, one per
            // unit of the counter actor.w, ending when the decremented counter reaches zero. For
            // example, a counter of 3 handles three messages. actor.t's context is checked for
            // cancellation before each receive.
            6 -> {
                val actor = argument as w74
                val remaining = actor.w as AtomicInteger
                val label = resumeIndex.toInt()
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            of1.m("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwOnFailure(result)
                    } else {
                        // Label 1 resumes with a received message, which is then given to the
                        // consumer saved in subject.
                        val consumer: Function2<Any?, Any?, Any?> = subject as SocialLoginCoroutine
                        ResultChecks.throwOnFailure(result)
                        // subject is cleared before the consumer runs; label 2 needs nothing from
                        // it.
                        subject = null
                        resumeIndex = 2
                        if (consumer.invoke(result, this) === suspended) {
                            return suspended
                        }
                    }
                    // After a consumer call that resumed, the counter is decremented. Reaching
                    // zero ends the body; otherwise the loop below receives the next message.
                    if (remaining.decrementAndGet() == 0) {
                        return Unit
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Each pass decrements before the check, so the body refuses to start when the
                    // counter is already zero or below and reports through of1.m.
                    if (remaining.get() <= 0) {
                        of1.m("Check failed.")
                        return null
                    }
                }
                // Handle queued messages until the counter reaches zero
                do {
                    (actor.t as CoroutineScope).coroutineContext.ensureActive()
                    val consumer: Function2<Any?, Any?, Any?> = actor.u as SocialLoginCoroutine
                    val channel = actor.v as yc0
                    subject = consumer
                    resumeIndex = 1
                    // subject holds the consumer during the receive so that a label 1 resume can
                    // call it.
                    val message = channel.k(this)
                    if (message === suspended) {
                        return suspended
                    }
                    subject = null
                    resumeIndex = 2
                    if (consumer.invoke(message, this) === suspended) {
                        return suspended
                    }
                } while (remaining.decrementAndGet() != 0)
                return Unit
            }
            else -> {
                // Applies one ha7 message to store. fa7 may trigger a read through store.g(this),
                // ga7 is passed to store.d, and any other message does nothing.
                val store = argument as ta7
                val label = resumeIndex.toInt()
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        of1.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val message = subject as ha7
                    // fa7 triggers a read only when the current state is x96 and is the same
                    // object as message.a, or when it equals s98.a. A dd1 state does
                    // nothing, and a pl2 state fails.
                    if (message is fa7) {
                        // Label 1 is set even when no read happens. In that case outcome is Unit,
                        // and the body finishes without suspending.
                        resumeIndex = 1
                        ta7.j
                        // ta7.j is touched before the state is read.
                        val current = store.g.value as ti7
                        val outcome: Any?
                        if (current !is dd1) {
                            if (current is x96) {
                                if (current === message.a) {
                                    val read = store.g(this)
                                    outcome = if (read !== suspended) Unit else read
                                } else {
                                    outcome = Unit
                                }
                            } else if (current == s98.a) {
                                val read = store.g(this)
                                outcome = if (read !== suspended) Unit else read
                            } else {
                                if (current is pl2) {
                                    of1.m("Can't read in final state.")
                                    return null
                                }
                                outcome = Unit
                            }
                        } else {
                            outcome = Unit
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else if (message is ga7) {
                        // Label 2 marks a suspended store.d call; a resume only checks its result.
                        resumeIndex = 2
                        ta7.j
                        if (store.d(message, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
        }
    }

    /**
     * p1 is the first argument (a scope or a message) and p2 is the caller's continuation. A fresh
     * instance runs the body, so this instance's resumeIndex and subject are never changed by a
     * call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId.toInt()) {
            2 -> {
                (create(p2 as Continuation<Any?>, p1) as SocialLoginCoroutine).invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            // These cases take a CoroutineScope as their first argument; the last case takes an ha7.
            0, 1, 3, 4, 5, 6 -> (create(p2 as Continuation<Any?>, p1) as SocialLoginCoroutine).invokeSuspend(Unit)
            else -> (create(p2 as Continuation<Any?>, p1) as SocialLoginCoroutine).invokeSuspend(Unit)
        }
    }
}
