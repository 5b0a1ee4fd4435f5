/*
 * Wraps thirty unrelated suspend blocks behind one two-argument function type. A caller builds the
 * object with two captured values and a case number, then calls invoke with an argument and a
 * continuation. invoke wraps execute in a suspend lambda and starts it on that continuation
 * without interception. execute picks one private method by caseIndex, and each method casts
 * primary and secondary to the types its case expects. Some cases also cast the invoke argument to
 * a producer scope, collector, write scope, registry or state. Any case number outside 0..28 runs
 * the media download.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.relocation.bringIntoView
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.updateAll
import androidx.work.Constraints
import androidx.work.impl.constraints.controllers.BaseConstraintController
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.google.android.gms.wearable.DataItemBuffer
import com.google.android.gms.wearable.Wearable
import com.google.android.material.card.MaterialCardView
import io.sydarix.api.MismatchedUserException
import io.sydarix.api.models.errors.MFARequiredError
import io.sydarix.data.imports.ImportCsvUseCase.ImportException
import io.sydarix.data.sync.ServerError
import io.sydarix.data.user.UserRealm
import io.sydarix.data.workouts.SetGroupRealm
import io.sydarix.strong.R
import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.common.error.ErrorWrapper
import io.sydarix.strong.ui.intro.FragmentIntroLogin
import io.sydarix.strong.ui.intro.FragmentSessionExpired
import io.sydarix.strong.ui.log_workout.finish_workout.FinishWorkoutActivity
import io.sydarix.strong.ui.main.MainActivity
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * Suspend blocks of several screens and services, selected by [caseIndex]. The block receives the
 * argument it is invoked with and works on the two captured values [primary] and [secondary].
 */
@Suppress("UNCHECKED_CAST")
class SuspendTaskLambda(
    private val primary: Any?,
    private val secondary: Any?,
    private val caseIndex: Byte,
) : (Any?, Continuation<Any?>) -> Any? {

    /**
     * Leaves primary null. This fits only cases that read secondary and the argument alone (2, 7,
     * 8, 12, 14, 18, 20, 23, 25). Any case that casts primary to a non-null type throws on that
     * cast.
     */
    constructor(secondary: Any?, caseIndex: Byte) : this(null, secondary, caseIndex)

    /** The form callers pass a completion to; the completion comes with invoke instead. */
    constructor(primary: Any?, secondary: Any?, completion: Continuation<*>?, caseIndex: Byte) :
        this(primary, secondary, caseIndex)

    /**
     * Sends secondary into the channel held in primary. The call suspends while the channel cannot
     * accept the element, so the block ends only once the element is handed over.
     */
    private suspend fun sendStateEvent() {
        (primary as SendChannel<Any?>).send(secondary)
    }

    /**
     * Behaves exactly like case 0: secondary goes into the channel held in primary.
     */
    private suspend fun sendActionEvent() {
        (primary as SendChannel<Any?>).send(secondary)
    }

    /**
     * The scope is the invoke argument. Each value from the tracked flow is sent through it, so a
     * slow consumer makes collection wait.
     */
    private suspend fun trackConstraints(scope: ProducerScope<Any?>) {
        val controller = secondary as BaseConstraintController<*>
        // The served controller registers the listener, emits the first state (constrained with
        // the controller's stop reason, otherwise met) and removes the listener when the channel
        // closes.
        controller.track(Constraints.NONE).collect { scope.send(it) }
    }

    /**
     * The value returned here becomes the block's result through execute and invoke, unlike the
     * Unit returned by most other cases.
     */
    private suspend fun queryProducts(): Any? {
        val billing = primary as BillingClient
        val products = secondary as ArrayList<QueryProductDetailsParams.Product>
        // The served builder checks the list: non-empty, and one product type for every entry
        // except "play_pass_subs". It keeps its own copy of the list.
        val query = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // The billing callback completes the result, and the coroutine suspends until then.
        return billing.queryProductDetails(query)
    }

    /**
     * The rect in secondary is fixed when the lambda is built, and every request for bounds
     * returns that same rect.
     */
    private suspend fun runHostAction() {
        (primary as DelegatableNode).bringIntoView { secondary as Rect }
    }

    /**
     * Unlike case 4, the provider in secondary is passed on as is, so the rect is computed each
     * time it is asked for and may be null.
     */
    private suspend fun runOwnerAction() {
        (primary as DelegatableNode).bringIntoView(secondary as () -> Rect?)
    }

    /**
     * Collects the flow in primary into the collector in secondary. It returns only when that flow
     * completes or the coroutine is cancelled.
     */
    private suspend fun collectEvents() {
        (primary as Flow<Any?>).collect(secondary as FlowCollector<Any?>)
    }

    /**
     * Forwards every element of the flow in secondary into the producer scope given as the
     * argument.
     */
    private suspend fun produceIntoChannel(scope: ProducerScope<Any?>) {
        (secondary as Flow<Any?>).collect { scope.send(it) }
    }

    private suspend fun emitToOutput(scope: FlowCollector<Any?>) {
        // Re-emits every element of the flow in secondary into the outer collector, in order, and
        // returns when that flow completes.
        scope.emitAll(secondary as Flow<Any?>)
    }

    private suspend fun dismiss() {
        val state = primary as DismissState
        val animator = state.offsetAnimator
        // Animates by the negative of the current offset, so the offset ends at zero. For example,
        // an offset of 120 gives a delta of -120.
        animator.animateBy(0.0f - animator.offset)
        // The visibility flag and then the callback in secondary are set and run only after
        // animateBy returns. If the animation throws or is cancelled, neither happens.
        state.visibility.state.value = false
        (secondary as Runnable).run()
    }

    /**
     * Calls the suspend function in primary with secondary as its input, and returns its result as
     * the block's value.
     */
    private suspend fun invokeWithInput(): Any? =
        (primary as suspend (Any?) -> Any?).invoke(secondary)

    /**
     * Same as case 10, except that the input is the value read from the holder in secondary at
     * call time.
     */
    private suspend fun invokeWithValue(): Any? =
        (primary as suspend (Any?) -> Any?).invoke((secondary as ValueHolder).value)

    private suspend fun insertItems(scope: WriteScope) {
        // The invoke argument is the write scope handed to insertAll together with the items in
        // secondary.
        StorageProvider.storage.insertAll(secondary as List<*>, scope)
    }

    private suspend fun runWithLoading() {
        val viewModel = primary as ActionViewModel
        val error = viewModel.error
        val state = viewModel.state
        try {
            // The state must already hold a value, or the !! throws before the block runs. Loading
            // is set before the block in secondary starts.
            state.value = state.value!!.copy(isLoading = true)
            (secondary as suspend () -> Any?).invoke()
        } catch (e: ServerError) {
            // The catch order matters: ServerError and ErrorWrapper are matched before IOException
            // and the general Exception. A general exception is only logged and leaves the error
            // value untouched.
            error.value = ServerErrors.toErrorWrapper(e)
        } catch (e: ErrorWrapper) {
            error.value = e
        } catch (e: IOException) {
            error.value = DefaultErrorWrapper(ErrorCode.NO_NETWORK)
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // Reads state.value again instead of a saved copy, so changes the block made to the
            // state are kept and only isLoading is reset.
            state.value = state.value!!.copy(isLoading = false)
        }
    }

    private suspend fun updateExerciseStats() {
        val realm = secondary as LocalStore
        val onFinished = CompletionAction(27)
        realm.query(UserRealm::class, "TRUEPREDICATE").first().find<UserRealm?>()
        val users = realm.query(UserRealm::class, "TRUEPREDICATE").findAll()
        // At most one user row may exist. A second row throws IllegalStateException through
        // error().
        if (users.size > 1) {
            error("Not allowed to store multiple users into the database")
        }
        val userRealm = if (users.size == 1) users.first() as UserRealm else null
        val user = if (userRealm != null) AppHelpers2.mapUserRealm(userRealm) else null
        // With no stored user, or a row that maps to null, the method returns before anything is
        // counted or written.
        if (user == null) {
            return
        }
        // Only set groups that are not hidden are queried. They are then narrowed by the user's
        // workout filter through the link path to their workouts.
        val setGroups = ParcelWriter.withWorkoutFilter(
            realm.query(SetGroupRealm::class, "isHidden == \$0", false),
            "@links.Workout.setGroups.",
            user.settings.workoutFilter,
        ).find<List<SetGroupRealm>>()
        // Per exercise: how often it was used and the latest workout date it was used in
        val lastUsed = LinkedHashMap<String, Date?>()
        val counts = LinkedHashMap<String, Int>()
        // For each exercise id, every set group adds one to the count. The date is replaced when
        // the stored one is absent or null, or when the new workout's date is strictly later.
        // Example for one id: workout dates day 5, then no workout, then day 3 give a count of 3
        // and a last-used date of day 5.
        for (setGroup in setGroups) {
            val exercise = setGroup.exercise
            if (exercise != null) {
                // Set groups without an exercise, or whose exercise has no id, are neither counted
                // nor dated.
                val id = exercise.id ?: continue
                counts[id] = counts.getOrDefault(id, 0) + 1
                val previous = lastUsed[id]
                val workout = setGroup.getWorkout()
                if (previous != null) {
                    if (workout == null) {
                        continue
                    }
                    val date = workout.startDate?.let(InstantDates::toDate)
                    if (date == null || !date.after(previous)) {
                        continue
                    }
                }
                lastUsed[id] = workout?.startDate?.let(InstantDates::toDate)
            }
        }
        // Both maps go to the store in one write. onFinished runs only after that write returns.
        realm.write(TransactionBlock(lastUsed, counts, 9))
        onFinished.invoke()
    }

    private suspend fun observeMediaState() {
        val id = secondary as String
        val viewModel = primary as MediaViewModel
        val downloader = viewModel.downloader
        // A state flow never completes, so this collection keeps the block suspended until its
        // coroutine is cancelled.
        downloader.stateFor(id).asStateFlow().collect(MediaStateCollector(viewModel, id, 0))
    }

    private suspend fun saveTemplateWorkout() {
        val activity = primary as ExpandedTemplateActivity
        // Only ErrorWrapper failures are logged and reported to the activity. Any other exception
        // leaves this block.
        try {
            WorkoutSaver.save(activity, secondary as Workout, activity.workoutRepository)
        } catch (wrapper: ErrorWrapper) {
            Timber.e(wrapper)
            activity.onError(wrapper)
        }
    }

    /**
     * Saves the workout in secondary through the editor in primary, passing true as the save flag.
     */
    private suspend fun saveEditedWorkout() {
        (primary as WorkoutEditor).save(secondary as Workout, true)
    }

    private suspend fun showFinishedWorkout(state: FinishWorkoutState) {
        // The state arrives as the invoke argument, and the activity comes from secondary.
        val activity = secondary as FinishWorkoutActivity
        (activity.binding.quaternary as TextView).setText(state.subtitle)
        val workout = state.workout
        if (workout != null) {
            activity.workout = workout
            ((activity.binding.secondary as CardBinding).root as MaterialCardView).removeAllViews()
            val summary = WorkoutSummaryView(activity, SummaryMode.COMPLETE, workout.setGroups.size)
            // When a workout is present, the state must carry units, or the !! throws.
            summary.bind(state.units!!, workout)
            ((activity.binding.secondary as CardBinding).root as MaterialCardView).addView(summary)
            ((activity.binding.secondary as CardBinding).root as MaterialCardView)
                .setOnClickListener(ClickHandler(activity, workout, 11))
        }
        // Runs whether or not the state has a workout. A state without one updates only the
        // subtitle and the prompt.
        activity.showUpdatePrompt(state.prompt)
    }

    private suspend fun saveWorkoutBeforeSharing() {
        val activity = primary as FinishWorkoutActivity
        // Saves through the activity's workout DAO. It handles errors as case 16 does:
        // ErrorWrapper is logged and shown, anything else propagates.
        try {
            WorkoutSaver.save(activity, secondary as Workout, activity.workoutDao)
        } catch (wrapper: ErrorWrapper) {
            Timber.e(wrapper, "Error when saving workout before sharing in FinishWorkoutActivity.")
            activity.onError(wrapper)
        }
    }

    /**
     * Same forwarding as case 7: elements of the flow in secondary go into the producer scope
     * argument.
     */
    private suspend fun forwardSourceFlow(scope: ProducerScope<Any?>) {
        (secondary as Flow<Any?>).collect { scope.send(it) }
    }

    private suspend fun requestPasswordReset() {
        val fragment = primary as FragmentIntroLogin
        try {
            fragment.getViewModel().syncRepository.createTempLink(secondary as String)
            // The toast is shown only when createTempLink returns without throwing.
            Toast.makeText(fragment.context, fragment.getString(R.string.all__saved), Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            fragment.showError(DefaultErrorWrapper(ErrorCode.NO_NETWORK))
        } catch (e: HttpException) {
            val code = e.code()
            // Client errors map to the forgot-password message and all other HTTP codes to the
            // unavailable message. For example, 404 gives FORGOT_PASSWORD and 503 gives
            // SERVICES_UNAVAILABLE.
            if (code in 400..499) {
                fragment.showError(DefaultErrorWrapper(ErrorCode.FORGOT_PASSWORD))
            } else {
                fragment.showError(DefaultErrorWrapper(ErrorCode.SERVICES_UNAVAILABLE))
            }
        }
    }

    private suspend fun restartAfterLogin() {
        val fragment = secondary as FragmentSessionExpired

        try {
            (primary as suspend () -> Any?).invoke()
            val context = fragment.requireContext()
            val intent = Intent(context, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes the current task's activities, so
            // MainActivity starts as the new root.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: MFARequiredError) {
            IntroNavigation.openMfa(fragment.requireContext(), e.token)
        } catch (e: MismatchedUserException) {
            val dialog = ConfirmDialogFragment2.newInstance(
                fragment.getString(R.string.intro__mismatched_user_title),
                fragment.getString(R.string.intro__mismatched_user_message),
                fragment.getString(R.string.intro__mismatched_user_confirm),
                fragment.getString(R.string.all__cancel),
            )
            // The dialog's listener is set before show, so the user's choice reaches the fragment.
            dialog.listener = MultiRoleAdapter(fragment, 27)
            dialog.show(fragment.parentFragmentManager, null)
        } catch (e: IOException) {
            fragment.showError(DefaultErrorWrapper(ErrorCode.NO_NETWORK))
        } catch (e: Exception) {
            // The server's errors and errors that are ErrorWrapper are also shown to the user.
            // Every exception reaching this branch is logged.
            if (e is ServerError)
                fragment.showError(e.toErrorWrapper())
            else if (e is ErrorWrapper)
                fragment.showError(e)

            Timber.e(e, "Login failed")
        }

        // Runs after the try, not in a finally block. It is reached after success and after each
        // handled exception, and is skipped when a throwable that is not an Exception escapes.
        fragment.viewModel.syncingFlag.value = false
    }

    private suspend fun clearPendingRequest(registry: RequestRegistry) {
        // The request in the handle from secondary is turned into the key that looks up the
        // registry's pending entry.
        val key = TaskSupport.keyOf((secondary as RequestHandle).request)
        // Removing the entry first means a later lookup with the same key finds nothing. If there
        // is no entry, nothing else happens.
        val pending = registry.pending.remove(key) as PendingRequest?
        if (pending != null) {
            pending.job.cancel(null)
            pending.active.set(false)
            // Completing the result with null resumes anything waiting on it, after the job is
            // cancelled and the active flag cleared.
            pending.result.complete(null)
        }
    }

    private suspend fun updateGlanceWidget() {
        val context = primary as Context
        val widget = secondary as GlanceAppWidget
        try {
            // Updates every instance of the widget from secondary, using the context in primary.
            widget.updateAll(context)
        } catch (e: CancellationException) {
            // A cancelled update ends silently
        } catch (e: Throwable) {
            io.sentry.android.core.p0.d("GlanceAppWidget", "Error in Glance App Widget", e)
        }
    }

    private suspend fun refreshSetGroups() {
        val viewModel = secondary as SelectionViewModel
        val uiState = viewModel.uiState
        try {
            // The state must be non-null. It is read before the load, and the copy written
            // afterwards is built from that snapshot with only selectedIds replaced.
            val current = uiState.value!!
            val selected = withContext(Dispatchers.IO, SelectionLoadTask(viewModel, null, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> List<String>)
            uiState.value = current.copy(selectedIds = selected)
            // The refresh runs after the new selection is stored. Any exception in these steps is
            // logged and surfaces as a generic error.
            viewModel.refresh()
        } catch (e: Exception) {
            Timber.e(e)
            viewModel.error.value = DefaultErrorWrapper(ErrorCode.GENERIC)
        }
    }

    private suspend fun importCsvWorkouts() {
        val viewModel = primary as ItemListViewModel
        val uiState = viewModel.itemsState
        // Sets loading while keeping the previous error, result and past imports.
        uiState.update { ImportCsvUiState(true, it.errorMessage, it.result, it.pastImports) }
        try {
            val inputStream = secondary as InputStream
            // The CSV in secondary is parsed on the IO dispatcher, and the result must be an
            // ImportResult or the cast throws.
            val result = withContext(
                Dispatchers.IO,
                MultiCaseSuspendLambda(inputStream, viewModel.owner, null, 11) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?,
            ) as ImportResult
            viewModel.workouts = result.workouts
            val exercises = result.exercises
            viewModel.exercises = exercises
            for (exercise in exercises) {
                val category = exercise.primaryConfig ?: throw IllegalStateException("Exercise category is null")
                // The expected category is the first entry whose matches accepts the exercise's
                // cell configs. When none matches, the result is null, which differs from any
                // non-null category and so throws.
                val expected = ExerciseCategory.entries.firstOrNull { it.matches(exercise.cellTypeConfigs) }
                if (category != expected) {
                    throw IllegalStateException("Exercise category does not match the exercise")
                }
            }
            // Every imported workout must be completed, have start and end dates, and be of the
            // workout log type. The first violation throws IllegalStateException, which the catch
            // below does not handle.
            for (workout in viewModel.workouts) {
                if (!workout.isCompleted) {
                    throw IllegalStateException("Workout is not completed")
                }
                if (workout.startDate == null) {
                    throw IllegalStateException("Workout start date is null")
                }
                if (workout.endDate == null) {
                    throw IllegalStateException("Workout end date is null")
                }
                if (workout.logType != SetGroupType.WORKOUT) {
                    throw IllegalStateException("Workout log type is not workout")
                }
            }
            // Success stores the result and clears both the loading flag and the error message.
            uiState.update { ImportCsvUiState(false, null, result, it.pastImports) }
        } catch (exception: ImportException) {
            Timber.e(exception, "Error while importing CSV")
            // An ImportException keeps the earlier result but replaces the message with the
            // exception's message.
            uiState.update { ImportCsvUiState(false, exception.message, it.result, it.pastImports) }
        }
    }

    private suspend fun adoptPendingWearSignIn() {
        val viewModel = primary as MfaVerificationViewModel
        val hasPendingRequest = try {
            // The data items come from the wearable data client built on the view model's session
            // context.
            val task = Wearable.getDataClient(viewModel.sessionContext).dataItems
            (task.await() as Closeable).use { buffer ->
                // Only sign-in requests from the last five minutes count as pending
                (buffer as DataItemBuffer).any { item ->
                    item.uri.path == "/auth_request" && item.data != null &&
                        System.currentTimeMillis() - AuthRequest.fromBytes(item.data!!).timestamp < 300000L
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops. Any other failure is logged
            // and counts as no pending request.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Could not read pending wear sign-in request")
            false
        }
        // introSkipped is set before switching the flow. Later calls on the same view model
        // therefore never adopt a request again.
        if (hasPendingRequest && !viewModel.introSkipped) {
            Timber.d("Adopting pending wear sign-in request")
            viewModel.introSkipped = true
            viewModel.session = IntroSession(viewModel.sessionSource, viewModel.sessionStore, viewModel.sessionContext)
            (secondary as () -> Unit).invoke()
        }
    }

    private suspend fun observeUpdates() {
        // Runs a ScopedTask built from the input in secondary within the task scope held in
        // primary.
        TaskSupport.runIn(primary as TaskScope, ScopedTask(secondary as TaskInput, null))
    }

    private suspend fun downloadMedia(): File {
        val downloader = primary as DiskFileCache
        val id = secondary as String
        try {
            val file = downloader.fetchSuspend(id) as File
            // Each outcome publishes to the id's flow: the file on success, DownloadCancelled on
            // cancellation, and DownloadFailed on other errors. Failures are rethrown after
            // publishing.
            downloader.getFlow(id).value = MediaFilePresent(file)
            return file
        } catch (e: CancellationException) {
            downloader.getFlow(id).value = DownloadCancelled
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Failed to download media %s", id)
            downloader.getFlow(id).value = DownloadFailed(e)
            throw e
        } finally {
            // The finally block removes the id from the job cache under the cache's lock on every
            // outcome, so a later request for the same id is not matched to this finished job.
            synchronized(downloader.jobCache) {
                downloader.jobCache.remove(id)
            }
        }
    }

    /**
     * Only cases 2, 7, 8, 12, 18 and 23 use the invoke argument. Cases 3, 10, 11 and the default
     * return a value, and the rest return Unit.
     */
    private suspend fun execute(argument: Any?): Any? = when (caseIndex.toInt()) {
        0 -> sendStateEvent()
        1 -> sendActionEvent()
        2 -> trackConstraints(argument as ProducerScope<Any?>)
        3 -> queryProducts()
        4 -> runHostAction()
        5 -> runOwnerAction()
        6 -> collectEvents()
        7 -> produceIntoChannel(argument as ProducerScope<Any?>)
        8 -> emitToOutput(argument as FlowCollector<Any?>)
        9 -> dismiss()
        10 -> invokeWithInput()
        11 -> invokeWithValue()
        12 -> insertItems(argument as WriteScope)
        13 -> runWithLoading()
        14 -> updateExerciseStats()
        15 -> observeMediaState()
        16 -> saveTemplateWorkout()
        17 -> saveEditedWorkout()
        18 -> showFinishedWorkout(argument as FinishWorkoutState)
        19 -> saveWorkoutBeforeSharing()
        20 -> forwardSourceFlow(argument as ProducerScope<Any?>)
        21 -> requestPasswordReset()
        22 -> restartAfterLogin()
        23 -> clearPendingRequest(argument as RequestRegistry)
        24 -> updateGlanceWidget()
        25 -> refreshSetGroups()
        26 -> importCsvWorkouts()
        27 -> adoptPendingWearSignIn()
        28 -> observeUpdates()
        else -> downloadMedia()
    }

    override fun invoke(argument: Any?, completion: Continuation<Any?>): Any? {
        // The lambda captures the argument so execute can run as a parameterless suspend block.
        val block: suspend () -> Any? = { execute(argument) }
        // Runs the block on the caller's thread until it first suspends. It then returns the
        // suspension marker, and the final result or exception is delivered to the completion.
        return block.startCoroutineUninterceptedOrReturn(completion)
    }
}
