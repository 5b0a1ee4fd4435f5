/*
 * Loads chart data for one exercise or one measurement type and publishes it as a single state
 * object. handleIntent reads the saved timeframe, marks the state as loading and sends the request
 * to the matching loader. Each loader fills a cached list, derives the chart's start date from it,
 * builds entries through a chart builder and writes the result back. toggleFilter edits the
 * selected workouts and rebuilds the exercise chart from the cached set groups. Every state change
 * is a copy applied in a compareAndSet retry loop, so each copy is made from the value current at
 * the moment of the swap.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import android.content.Context
import java.util.Date
import java.util.concurrent.CancellationException
import timber.log.Timber

class ChartViewModel(
    val context: Context,
    val exerciseRepository: ExerciseMeasurementRepository,
    workoutRepository: WorkoutRepository,
    val labelFormatter: ChartFactory,
    val exerciseChartBuilder: ChartFactory,
    val measurementChartBuilder: ChartFactory,
    val preferences: AppSettings,
    val measurementRepository: ExerciseMeasurementRepository,
    val userRepository: UserRepository,
) : ViewModel() {
    /**
     * This is always the WorkoutRepository passed in, so the cast back to that type in
     * loadExerciseChart succeeds.
     */
    val workoutRepository: RealmLookup = workoutRepository

    /**
     * The state is only ever replaced whole, never changed in place, and each replacement after
     * this one is a copy.
     */
    val uiState =
        MutableStateFlow(
            ChartUiState(
                true,
                null,
                EmptyLists.EMPTY,
                Timeframe.ONE_YEAR.toStartDate(),
                Timeframe.FULL,
                "",
                null,
                EmptyLists.EMPTY,
                EmptyLists.EMPTY,
                null,
            ),
        )
    val uiStateFlow = uiState.asStateFlow()
    val requestChannel =
        BaseClientBuilder.createChannel(0, 7, null)
    /**
     * Holds the last set groups loaded for the current exercise. computeExerciseStart and
     * toggleFilter both read it, so a filter rebuild makes no repository call.
     */
    var exercises: List<*> = EmptyLists.EMPTY
    /**
     * Holds the last measurements loaded, and computeMeasurementStart reads it.
     */
    var measurements: List<*> = EmptyLists.EMPTY

    val actionQueue = EventFlow(requestChannel)

    /**
     * If no timeframe is stored, FULL is used. The request and the loading flag are written before
     * loading starts, so the state keeps the request even if the load fails or is cancelled. Any
     * request other than the two chart types goes to UnreachableBranch.fail().
     */
    fun handleIntent(launcher: CoroutineLauncher) {
        val timeframe = preferences.chartTimeframe.read(AppSettings.PROPERTIES[0]) as Timeframe? ?: Timeframe.FULL
        // Retry until the state update is applied atomically
        while (true) {
            val currentState = uiState.value as ChartUiState
            if (uiState.compareAndSet(currentState, currentState.copy(mode = launcher, isLoading = true, timeframe = timeframe))) break
        }
        when (launcher) {
            is ExerciseChartRequest -> loadExerciseChart(launcher, timeframe)
            is MeasurementChartRequest -> loadMeasurementChart(launcher, timeframe)
            else -> UnreachableBranch.fail()
        }
    }

    // For the full range, the stored set's date is used when it lies before the one-year floor
    fun computeExerciseStart(timeframe: Timeframe): Date? {
        // Worked case, with the floor one year back: a first set group dated eighteen months ago
        // becomes the start. One dated three months ago, or a null date, leaves the floor.
        val floor = Timeframe.ONE_YEAR.toStartDate()
        if (timeframe != Timeframe.FULL) return timeframe.toStartDate()

        // Only the first cached element is examined, so the result depends on the order the
        // repository returns.
        if (!exercises.isEmpty()) {
            val first = (exercises.first() as SetGroup).date
            if (first != null && first.compareTo(floor) <= 0) return first
        }

        return floor
    }

    fun computeMeasurementStart(timeframe: Timeframe): Date? {
        val floor = Timeframe.ONE_YEAR.toStartDate()
        if (timeframe != Timeframe.FULL) return timeframe.toStartDate()

        if (!measurements.isEmpty()) {
            val last = (measurements.last() as Measurement).date
            if (last.compareTo(floor) <= 0) return last
        }

        return floor
    }

    /**
     * exercises must be assigned before computeExerciseStart runs, because that method reads the
     * field. The chart keeps the templates already selected in the state.
     */
    fun loadExerciseChart(request: ExerciseChartRequest, timeframe: Timeframe) {
        val exerciseId = request.exerciseId
        try {
            // A null lookup makes requireNotNull throw IllegalArgumentException, and a wrapper
            // that is not a FoundResult throws ClassCastException. Both reach the generic catch
            // below.
            val wrapper = requireNotNull(exerciseRepository.findExerciseWrapper(exerciseId))
            val exercise = (wrapper as FoundResult).value as Exercise
            exercises = (workoutRepository as WorkoutRepository).getSetGroupsForExercise(exerciseId)
            val startDate = computeExerciseStart(timeframe)
            val entries = exerciseChartBuilder.buildExerciseChart(exercise, request.chartType, exercises, startDate, (uiState.value as ChartUiState).selectedTemplates)
            val unit = labelFormatter.format(request.chartType, exercise)
            while (true) {
                val currentState = uiState.value as ChartUiState
                if (uiState.compareAndSet(
                        currentState,
                        currentState.copy(
                            isLoading = false,
                            entries = entries,
                            startDate = startDate,
                            timeframe = timeframe,
                            unit = unit,
                            exercise = exercise
                        )
                    )
                ) break
            }
        } catch (e: CancellationException) {
        } catch (e: Exception) {
            // A cancellation is swallowed with no state change, so isLoading stays true. Any other
            // failure clears loading, stores the error and sets exercise to null, which blocks
            // toggleFilter rebuilds until a later load succeeds.
            while (true) {
                val currentState = uiState.value as ChartUiState
                if (uiState.compareAndSet(currentState, currentState.copy(isLoading = false, error = e, exercise = null))) break
            }
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, ChartErrorTask(this, e, null, 0.toByte()), 3)
            Timber.a.c("Error loading exercise chart", e)
        }
    }

    /**
     * measurements is filled before computeMeasurementStart reads it. A successful load empties
     * selectedTemplates, so a later exercise chart starts with no filter.
     */
    fun loadMeasurementChart(request: MeasurementChartRequest, timeframe: Timeframe) {
        val metricType = request.measurementType
        try {
            measurements = measurementRepository.getMeasurementsByType(metricType)
            val startDate = computeMeasurementStart(timeframe)
            val entries = measurementChartBuilder.buildMeasurementChart(startDate, measurements)
            // If userRepository is not a UserRealmRepository, the cast throws and the failure is
            // handled as a load error.
            val user = (userRepository as UserRealmRepository).getUser()
            val unit = metricType.getUnitSymbol(context, user.settings.unitSystem)
            while (true) {
                val currentState = uiState.value as ChartUiState
                if (uiState.compareAndSet(
                        currentState,
                        currentState.copy(
                            isLoading = false,
                            entries = entries,
                            startDate = startDate,
                            timeframe = timeframe,
                            unit = unit,
                            selectedTemplates = EmptyLists.EMPTY
                        )
                    )
                ) break
            }
        } catch (e: CancellationException) {
        } catch (e: Exception) {
            // Unlike the exercise path, this failure leaves exercise unchanged.
            while (true) {
                val currentState = uiState.value as ChartUiState
                if (uiState.compareAndSet(currentState, currentState.copy(isLoading = false, error = e))) break
            }
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, ChartErrorTask(this, e, null, 1.toByte()), 3)
            Timber.a.c("Error loading measurement chart", e)
        }
    }

    fun toggleFilter(workout: Workout) {
        val template = workout
        // The selection is taken from this one snapshot. A change another caller writes between
        // this read and the swap below is overwritten.
        val state = uiState.value as ChartUiState
        val current = state.selectedTemplates.toMutableList()

        // Membership is decided by equality: a selected workout loses its first match, and any
        // other workout is appended.
        if (current.contains(template)) {
            current.remove(template)
        } else {
            current.add(template)
        }
        while (true) {
            val currentState = uiState.value as ChartUiState
            if (uiState.compareAndSet(currentState, currentState.copy(selectedTemplates = current))) break
        }
        // Re-compute
        val mode = state.mode
        // Only exercise charts are rebuilt. In measurement mode only the selection changes.
        // state.exercise must be set by a successful load of the current exercise, otherwise no
        // rebuild happens.
        if (mode is ExerciseChartRequest && state.exercise != null) {
            // The rebuild takes timeframe, exercise and mode from the pre-toggle snapshot, but
            // passes the new selection.
            val newStart = computeExerciseStart(state.timeframe)
            val newEntries = exerciseChartBuilder.buildExerciseChart(
                state.exercise!!, mode.chartType, exercises, newStart, current
            )
            while (true) {
                val currentState = uiState.value as ChartUiState
                if (uiState.compareAndSet(currentState, currentState.copy(entries = newEntries, startDate = newStart))) break
            }
            // ViewModelTask is launched only after the rebuilt entries are stored.
            CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, ViewModelTask(this, null, 10.toByte()), 3)
        }
    }
}
