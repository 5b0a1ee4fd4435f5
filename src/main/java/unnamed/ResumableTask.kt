/*
 * Runs one of nine coroutine bodies, chosen by the byte index, against an untyped receiver that
 * each body casts to the type it needs. The bodies share no state: each reads fields from its own
 * receiver and reports back through that receiver's flows, channels or state. The index and
 * receiver must match, because a mismatch fails with ClassCastException at the cast in invoke. The
 * toast loop has no exit and ends only by cancellation, and the collecting bodies stay suspended
 * for as long as their flows keep emitting.
 */
package unnamed

import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest

import com.google.android.gms.common.internal.Preconditions

import io.sydarix.data.sync.ServerError
import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.pr.PRWorker
import io.sydarix.strong.sync.SyncWorker

import java.io.IOException
import java.util.Date
import java.util.concurrent.CancellationException

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

import retrofit2.HttpException

import timber.log.Timber

/**
 * Coroutine bodies started from several screens and services; [caseIndex] picks
 * the one that runs against [receiver].
 */
class ResumableTask(
    val receiver: Any?,
    private val caseIndex: Byte) : suspend (CoroutineScope) -> Unit {

    // The form Java callers build (EditProfileClickListener): the completion is not kept.
    constructor(receiver: Any?, completion: kotlin.coroutines.Continuation<*>?, caseIndex: Byte) : this(receiver, caseIndex)

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is not used, and every index outside 0..7, negative bytes included,
        // falls through to the wear-sync body.
        when (caseIndex.toInt()) {
            0 -> resetPassword(receiver as LoginViewModel)
            1 -> showToastLoop(receiver as Toast)
            2 -> saveRecordChanges(receiver as RecordsEditViewModel)
            3 -> finishWorkout(receiver as FinishWorkoutViewModel)
            4 -> runStartupSteps(receiver as StartupLoader)
            5 -> resetExerciseToDefaults(receiver as ExerciseDetailViewModel)
            6 -> collectChanges(receiver as SyncCoordinator)
            7 -> handlePointerInput(receiver as SuspendingPointerInputModifierNode)
            else -> startWearSync(receiver as WearSyncService)
        }
    }

    /**
     * Calls linkAccount with the current user's email and sends Unit on the event channel on
     * success. HTTP errors map by status, I/O errors map to NO_NETWORK, and any other exception
     * propagates to the caller.
     */
    suspend fun resetPassword(vm: LoginViewModel) {
        val stateFlow = vm.stateFlow
        try {
            vm.session.linkAccount(vm.currentUser().email)
            vm.eventChannel.send(Unit)
        } catch (e: HttpException) {
            with(e.code()) {
                // For example, a 404 emits FORGOT_PASSWORD, while a 500 or 503 emits
                // SERVICES_UNAVAILABLE, and only this HTTP branch is logged.
                if (this in 400..499) {
                    stateFlow.emit(DefaultErrorWrapper(ErrorCode.FORGOT_PASSWORD))
                } else {
                    stateFlow.emit(DefaultErrorWrapper(ErrorCode.SERVICES_UNAVAILABLE))
                }
            }
            Timber.e(e, "Failed to send Reset Password")
        } catch (e: IOException) {
            stateFlow.emit(DefaultErrorWrapper(ErrorCode.NO_NETWORK))
        }
    }

    /**
     * The toast shows at about 5 s, then 20 s, 35 s and so on, and the loop stops only when delay
     * throws on cancellation.
     */
    suspend fun showToastLoop(toast:Toast) {
        delay(5.seconds)
        while (true) {
            toast.show()
            delay(15.seconds)
        }
    }

    suspend fun saveRecordChanges(vm: RecordsEditViewModel) {
        val repository = vm.repository
        val state = vm.state
        state.update { it.copy(isLoading = true) }
        val deleted = vm.deletedRecords
        val edited = vm.editedRecords
        val changes = RecordChanges(deleted, edited)
        val date = Date()
        // The cache write, work enqueue and sync still run when coordinator is null; only the
        // submit is skipped.
        repository.localCache.replaceAll(edited)
        repository.coordinator?.submit(PendingChangeAction(changes, date, 14))
        // With KEEP, if unique work named "pr" is already pending or running, this request is
        // dropped instead of replacing it.
        vm.workManager.enqueueUniqueWork(
            "pr",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(PRWorker::class.java).build())
        vm.syncer.sync()
        val records = repository.loadRecords()
        // This replaces the state rather than copying it, so every field except records takes
        // RecordsUiState's defaults, isLoading included.
        state.value = RecordsUiState(records = records)
    }

    suspend fun finishWorkout(vm: FinishWorkoutViewModel) {
        val workoutSession = vm.workoutSession
        // coroutineScope returns only after close and any coroutines started in this block finish,
        // so sync and the event come after it.
        coroutineScope { workoutSession.close(false) }
        vm.syncer.sync()
        vm.events.emit(WorkoutFinishedEvent(vm.workout))
    }

    /**
     * The three steps run strictly in this order, and a throw from one skips the steps after it.
     */
    suspend fun runStartupSteps(loader: StartupLoader) {
        loader.prepare()
        loader.load()
        loader.finish()
    }

    suspend fun resetExerciseToDefaults(vm: ExerciseDetailViewModel) {
        val state = vm.state
        val eventChannel = vm.eventChannel
        try {
            vm.session.resetExercise(vm.exercise.id)
            SyncWorker.schedule(vm.context, false)
            eventChannel.send(ExerciseResetEvent)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ServerError) {
            state.value = state.value.copy(isResetting = false)
            eventChannel.send(ShowErrorEvent(e.toErrorWrapper()))
        } catch (e: IOException) {
            state.value = state.value.copy(isResetting = false)
            eventChannel.send(ShowErrorEvent(DefaultErrorWrapper(ErrorCode.NO_NETWORK)))
        } catch (e: Exception) {
            Timber.e(e, "Could not reset exercise %s to defaults", vm.exercise.id)
            state.value = state.value.copy(isResetting = false)
            eventChannel.send(ShowErrorEvent(DefaultErrorWrapper(ErrorCode.GENERIC)))
        }
    }

    suspend fun collectChanges(coordinator: SyncCoordinator) {
        val changes = coordinator.changeSource.observeChanges()
        // collect suspends here for as long as the flow emits, handing each value to the
        // CollectorAction built from coordinator.
        changes.collect(CollectorAction(coordinator, 8))
    }

    suspend fun handlePointerInput(node: SuspendingPointerInputModifierNode) {
        val handler: PointerInputEventHandler = node.pointerInputEventHandler
        // invoke is the handler's member extension, so it runs with node as its PointerInputScope
        // receiver (the served node implementation is one).
        with(handler) { (node as PointerInputScope).invoke() }
    }

    suspend fun startWearSync(service: WearSyncService) {
        // When the API is unavailable, the method returns before listening is set, so listening
        // keeps its previous value.
        if (!service.isWearableApiAvailable()) {
            Timber.w("wear-sync: Wearable API unavailable")
            return
        }
        service.listening = true
        val dataClient = service.dataClient
        val dataListener = service.dataListener

        // Listen for wearable data changes on any host of the "wear" scheme
        val filters = arrayOfNulls<IntentFilter>(1)
        val filter = IntentFilter("com.google.android.gms.wearable.DATA_CHANGED")
        filters[0] = filter
        filter.addDataScheme("wear")
        filter.addDataAuthority("*", null)
        val looper: Looper = dataClient.looper
        // Preconditions.checkNotNull throws NullPointerException with the given message, so the
        // registration is never built for a null listener, looper or key.
        Preconditions.checkNotNull(dataListener, "Listener must not be null")
        Preconditions.checkNotNull(looper, "Looper must not be null")
        val holder = ListenerRegistration(looper, dataListener)
        val spec = RegistrationSpec()
        spec.holder = holder
        spec.registerCall = AddDataListenerCall(dataListener, holder, filters)
        spec.unregisterCall = RemoveListenerCall(dataListener, 4)
        spec.methodKey = 24015
        val key = holder.key
        Preconditions.checkNotNull(key, "Key must not be null")
        val registeredHolder = spec.holder
        val methodKey = spec.methodKey
        // Both operations share spec, and the unregister operation is keyed by the holder's key so
        // that removal targets the same listener.
        val registerOperation = RegisterOperation(spec, registeredHolder, methodKey)
        val unregisterOperation = UnregisterOperation(spec, key)
        Preconditions.checkNotNull(registeredHolder.key, "Listener has already been released.")

        // Hand the registration to the API manager's handler thread
        val apiManager = dataClient.apiManager
        val taskSource = TaskSource()
        apiManager.trackTask(taskSource, methodKey, dataClient)
        val pair = RegistrationPair(registerOperation, unregisterOperation)
        val registerTask = RegisterListenerTask(pair, taskSource)
        val generation = apiManager.generation.get()
        val queuedTask = QueuedTask(registerTask, generation, dataClient)
        val handler: Handler = apiManager.handler
        // sendMessage only posts the task, so registration runs later on the handler's thread
        // while this method goes straight on to collecting.
        handler.sendMessage(handler.obtainMessage(8, queuedTask))

        val updates = service.settingsRepository.updates
        // distinctUntilChanged drops consecutive equal values, so the updates A, A, B reach the
        // collector as A, B.
        val distinctUpdates = FlowTransform(updates, 1).distinctUntilChanged()
        distinctUpdates.collect(CollectorAction(service, 11))
    }
}
