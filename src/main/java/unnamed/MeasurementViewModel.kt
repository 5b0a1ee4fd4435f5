package unnamed

import android.content.Context

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

import io.sydarix.data.measurements.MeasurementRealm

import java.util.Date
import java.util.UUID

class MeasurementViewModel(
    @JvmField val repository: ExerciseMeasurementRepository,
    private val source: UserRepository,
    private val context: Context,
) : ViewModel() {
    lateinit var measurement: MetricSample
    lateinit var measurementType: MeasurementType
    @JvmField var isUpdating = false
    private val state: MutableStateFlow<MeasurementInputState>
    val uiState: StateFlow<MeasurementInputState>
    /** The state as the dialog's collector (LogMeasurementJob, DispatchingFlowCollector kind 6) reads it. */
    val measurementsSubject: Flow<LogMeasurementState>
        get() = uiState.map { LogMeasurementState(it.valueText, it.date, it.measurementType, it.settings, it.saveAvailable, it.isUpdating) }

    val settings: User
        get() {
            // Throws ClassCastException unless the repository is a UserRealmRepository.
            val source = source as UserRealmRepository
            val settings = source.user
            return settings
        }

    init {
        val initialItemState = MeasurementInputState(
            valueText = null,
            date = Date(),
            measurementType = null,
            settings = null,
            saveAvailable = true,
            isUpdating = false
        )
        state = MutableStateFlow(initialItemState)
        // The same flow, exposed read-only.
        uiState = state
    }

    /**
     * measurement and measurementType must be set first, or the lateinit access throws.
     */
    fun refreshState() {
        // Any type not listed falls back to body fat.
        val measurementType = when (measurementType) {
            MeasurementType.WEIGHT -> DomainWeightType
            MeasurementType.CALORIC_INTAKE -> DomainCaloriesCellType
            MeasurementType.BODY_FAT_PERCENTAGE -> DomainPercentageUnit
            else -> DomainBodyFatType
        }

        val value = measurement.value
        // Saving is allowed only when the measurement date is not in the future.
        val saveAvailable = System.currentTimeMillis() >= measurement.date.time

        // The update lambda may rerun if the state changes concurrently, so formatting can happen
        // more than once.
        state.update { state ->
            // A new measurement opens empty until a value is typed, as the older dialog did.
            val valueText = if (!isUpdating && value == 0.0) "" else measurementType.formatValue(
                context,
                settings.settings.preferences,
                settings,
                value,
                true
            )
            state.copy(
                valueText = valueText,
                date = measurement.date,
                measurementType = measurementType,
                settings = settings,
                saveAvailable = saveAvailable,
                isUpdating = isUpdating
            )
        }
    }

    /**
     * Keeps the value text in the user's units while the screen is open: the state is rebuilt
     * after each change of the stored user (its unit settings). The log-out deletes the user (the
     * stream then gives null) while the screen may still live.
     */
    suspend fun logMeasurement() {
        source.userChanges.collect {
            if (it != null && ::measurement.isInitialized) {
                refreshState()
            }
        }
    }

    /**
     * Opens the stored measurement with this id, or, when id is null or no longer stored, a new
     * one of this type dated now with the value 0.
     */
    fun loadMeasurement(type: MeasurementType, id: String?) {
        measurementType = type
        val stored = if (id == null) null else repository.getMeasurementsByType(type).firstOrNull { (it as MetricSample).id == id } as MetricSample?
        isUpdating = stored != null
        measurement = stored ?: MetricSample(UUID.randomUUID().toString(), Date(), 0.0, type, false, null, Date())
        refreshState()
    }

    /**
     * The typed text, read in the user's units; text that doesn't parse, empty text included, stores 0
     * and gives false (the dialog's save refuses it).
     */
    fun updateMeasurementValue(text: String): Boolean {
        val format = state.value.measurementType ?: return false
        val value = format.parse(text, settings.settings.preferences)
        measurement = MetricSample.copyWith(measurement, null, value ?: 0.0, 123)
        refreshState()
        return value != null
    }

    /** Writes the measurement (a new one is inserted) and tells the measurement screens. */
    fun save() {
        write(measurement, if (isUpdating) EventKind.UPDATE else EventKind.INSERT)
    }

    /** Hides the measurement, which is how the store deletes one (the hidden row still syncs). */
    fun delete() {
        val m = measurement
        write(MetricSample(m.id, m.date, m.value, m.type, true, m.dataOrigin, m.created), EventKind.DELETE)
    }

    private fun write(sample: MetricSample, kind: EventKind) {
        repository.realm.write(LambdaDispatcher2(sample, 11.toByte()))
        ProxyRegistry.register(MeasurementRealm::class.java, kind, "")
    }
}
