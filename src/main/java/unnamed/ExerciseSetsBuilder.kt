package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The plates screen's view model: the plates of each weight unit and which of them the user has at
 * hand (the plate calculator loads a bar with those only).
 */
class ExerciseSetsBuilder(val weightCalculator: UserRepository) : ViewModel() {

    /** The plate rows of one unit (TypeRow: plate and whether the user has it). */
    val state = MutableStateFlow<List<TypeRow>>(emptyList())

    private val user: User
        get() = (weightCalculator as UserRealmRepository).getUser()

    /** Every plate of the unit, heaviest first. */
    fun plates(unit: WeightUnit): List<ExerciseTypeEnum> = ExerciseTypeEnum.values().filter { it.unit == unit }

    @Suppress("UNCHECKED_CAST")
    fun availablePlates(): List<ExerciseTypeEnum> {
        val user = user
        return (user.settings.preferences[DefaultValueKind.enumListDefault, user] as Iterable<ExerciseTypeEnum>).toList()
    }

    /** Adds the plate to the user's plates or takes it out, and stores the settings. */
    fun setAvailable(plate: ExerciseTypeEnum, available: Boolean) {
        val user = user
        val plates = availablePlates().filter { it != plate }.toMutableList()
        if (available) {
            plates.add(plate)
        }
        plates.sortBy { it.ordinal }
        user.settings.preferences.put(user, DefaultValueKind.enumListDefault, plates)
        UserRepository.updateSettings(weightCalculator, user.settings)
    }
}
