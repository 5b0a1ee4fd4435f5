package unnamed

import android.content.Context

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import java.util.Date

class MeasurementViewModel(
    private val repository: ExerciseMeasurementRepository,
    private val source: UserRepository,
    private val context: Context,
) : ViewModel() {
    private lateinit var measurement: Measurement
    private lateinit var measurementType: MeasurementType
    private var isUpdating = false
    private val state: MutableStateFlow<MeasurementInputState>
    val uiState: StateFlow<MeasurementInputState>

    val settings: RealmUser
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
            MeasurementType.CALORIES -> DomainCaloriesCellType
            MeasurementType.PERCENT -> DomainPercentageUnit
            else -> DomainBodyFatType
        }

        val value = measurement.value
        // Saving is allowed only when the measurement date is strictly in the past.
        val saveAvailable = System.currentTimeMillis() > measurement.date.time

        // The update lambda may rerun if the state changes concurrently, so formatting can happen
        // more than once.
        state.update { state ->
            val valueText = measurementType.formatValue(
                context,
                settings.settings.units,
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
}
