/*
 * Private suspend helpers that each run one asynchronous step and push its outcome into shared
 * state, a channel or a store. They load an image into a painter's state, load a workout and user
 * into a view model, and run MFA verification with error mapping. Others sync workouts in parallel
 * and write them in one database transaction, forward a flow into a producer, build billing plans,
 * and start a worker's work. Failures are turned into error wrappers rather than rethrown, except
 * where cancellation is explicitly rethrown.
 */
package unnamed

import android.os.Build
import coil3.compose.AsyncImagePainter
import coil3.compose.AsyncImagePainter.State.Error
import coil3.compose.AsyncImagePainter.State.Success
import coil3.request.ErrorResult
import coil3.request.SuccessResult
import io.sydarix.data.sync.ServerError
import io.sydarix.strong.billing.BillingError
import io.sydarix.strong.billing.BillingErrorWrapper
import io.sydarix.strong.common.error.DefaultErrorWrapper
import io.sydarix.strong.common.error.ErrorWrapper
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber

private suspend fun loadPainter(
    painter: AsyncImagePainter,
    input: ImageInput
) {
    val previewHandler = painter.previewHandler
    // With a preview handler the request is updated with true and handled there; otherwise it is
    // updated with false and executed directly by the image loader.
    val state = if (previewHandler != null) {
        previewHandler.handle(input.imageLoader, painter.updateRequest(input.request, true))
    } else {
        // The loader returns either a SuccessResult or an ErrorResult, so the when covers both; an
        // error without an image yields Error with a null painter.
        when (val result = input.imageLoader.execute(painter.updateRequest(input.request, false))) {
            is SuccessResult -> Success(
                result.image.toPainter(result.request.context, if (painter.H) 1 else 0),
                result
            )
            is ErrorResult -> Error(
                result.image?.toPainter(result.request.context, if (painter.H) 1 else 0),
                result
            )
        }
    }
    // The painter's state is updated once, after whichever branch produced it.
    painter.updateState(state)
}

private suspend fun fetchWorkoutForExercise(
    viewModel: ExerciseActionsViewModel,
    exerciseId: String,
    history: String
) {
    try {
        val workoutForExercise = viewModel.repository.fetchShared(exerciseId, history)
        val user = viewModel.session.getUser()
        // A successful load sets a fresh state and returns, so the isLoading reset below runs only
        // after a failure.
        viewModel.state.value = UiStateSuccess(
            workoutForExercise = workoutForExercise,
            user = user,
            true,
            false
        )
        return
    } catch (e: CancellationException) {
        // Rethrown so the generic Exception handler below cannot swallow cancellation and report
        // it as an error.
        throw e
    } catch (e: Exception) {
        viewModel.errorChannel.send(
            ExerciseActionsError(
                when (e) {
                    is IOException -> DefaultErrorWrapper(ErrorCode.NO_NETWORK)
                    is ServerError -> e.toErrorWrapper()
                    is ErrorWrapper -> e
                    else -> DefaultErrorWrapper(ErrorCode.UNSUPPORTED)
                }
            )
        )
    }

    // Only reached after a failure; if the state is still null, it stays null.
    viewModel.state.value = viewModel.state.value?.copy(isLoading = false)
}

private suspend fun authenticateMfa(
    viewModel: MfaVerificationViewModel,
    verify: suspend () -> Boolean
) {
    // The flag stays true for the whole call; the finally block clears it on success, failure and
    // cancellation alike.
    viewModel._verifying.value = true
    try {
        // A false result ends the call with no error sent.
        if (verify()) {
            viewModel.onVerified()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: ServerError) {
        viewModel.resultChannel.send(e.toErrorWrapper())
    } catch (e: ErrorWrapper) {
        viewModel.resultChannel.send(e)
    } catch (e: InterruptedIOException) {
        viewModel.resultChannel.send(DefaultErrorWrapper(ErrorCode.TRY_AGAIN_LATER))
    } catch (e: IOException) {
        viewModel.resultChannel.send(DefaultErrorWrapper(ErrorCode.NO_NETWORK))
    } catch (e: Exception) {
        viewModel.resultChannel.send(DefaultErrorWrapper(ErrorCode.GENERIC))
        // Only this fallback case is logged.
        Timber.c("Error during authentication", e)
    } finally {
        viewModel._verifying.value = false
    }
}

private suspend fun syncWorkoutsBatch(
    scope: CoroutineScope,
    repository: WorkoutCacheSync,
    workouts: List<Workout>
) {
    // One async per workout runs on Dispatchers.Default; awaitAll returns the results in input
    // order and fails if any of them fails.
    val results = workouts.map { workout ->
        scope.async(Dispatchers.Default) { repository.launchFlow(workout) }
    }.awaitAll()
    val store = repository.store
    // The store is updated only after every fetch has finished, inside a single transaction; an
    // empty list still calls update with no results.
    store.database.transaction { store.update(results) }
}

private suspend fun <T> forwardFlow(
    source: Flow<T>,
    context: CoroutineContext,
    producer: ProducerScope<T>
) {
    // With no extra context, the flow is collected directly in the caller's context, skipping
    // withContext.
    if (context == EmptyCoroutineContext)
        source.collect { producer.send(it) }
    else
        withContext(context) { source.collect { producer.send(it) } }
}

private suspend fun loadBillingState(viewModel: UpgradeViewModel) {
    try {
        // Without a user, the function returns before touching any state or error.
        val user = viewModel.repository.getUser() ?: return
        val billingClient = viewModel.billingClient()
        val productIdsWithProductDetails = coroutineScope { queryProductDetails(billingClient) }
        val purchases = queryPurchases(viewModel.billingClient())
        val purchaseState = resolvePurchaseState(purchases, user)
        // Runs before the plans are built, even when no product details came back.
        viewModel.onInventoryLoaded()

        // Once any details are returned, all three product ids must be present.
        if (productIdsWithProductDetails.isNotEmpty()) {
            val trainingPlusAccess = viewModel.toPlan(productIdsWithProductDetails["subscription_monthly"]!!, purchaseState)
            val twelveMonthAccess = viewModel.toPlan(productIdsWithProductDetails["subscription_annual"]!!, purchaseState)
            val lifetimeAccess = viewModel.toPlan(productIdsWithProductDetails["pro_forever"]!!, purchaseState)
            viewModel._entitlementState.value = PlansState(trainingPlusAccess, twelveMonthAccess, lifetimeAccess)
        }

    } catch (e: BillingError) {
        // Only BillingError is handled here; its result code is logged and a query-inventory error
        // is published.
        Timber.f("Failed to query inventory %s", e.billingResult.code)
        viewModel.error.value = BillingErrorWrapper(ErrorCode.BILLING_QUERY_INVENTORY)
    }
}

private suspend fun launchWorkerWork(
    runner: WorkRunner,
    worker: TaskWorker,
    foregroundNotifier: ForegroundNotifier
): Any? {
    val spec = runner.spec
    val context = runner.context
    val taskExecutor = runner.taskExecutor
    // Expedited work is shown in the foreground on the main thread before Android 12
    if (spec.expedited && Build.VERSION.SDK_INT < 31) {
        val mainThreadExecutor = taskExecutor.mainThreadExecutor
        // Promotion runs on the main-thread executor's dispatcher and finishes before startWork is
        // called.
        withContext(mainThreadExecutor.asCoroutineDispatcher()) {
            promoteToForeground(worker, spec, foregroundNotifier, context)
        }
    }
    WorkLogger.get().debug(WORK_RUNNER_TAG, "Starting work for ${spec.workerClassName}")
    val future = worker.startWork()
    // startWork returns a future; awaitWork suspends until it completes, and its result is
    // returned.
    return awaitWork(future, worker)
}
