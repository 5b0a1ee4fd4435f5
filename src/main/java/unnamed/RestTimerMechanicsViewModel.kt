package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.sydarix.data.workouts.SetGroupRealm

/**
 * The rest timer mechanics screen: the rest timers after the first set, warm-up sets and work sets
 * of a set group (mode 0), of an exercise (mode 1) or the user's defaults (mode 2). Edits are kept
 * in suppliedInitData and written to the user's preferences on submit, and to the set group's sets.
 */
class RestTimerMechanicsViewModel(
    val setGroupRepository: SetGroupRepository,
    val exerciseRepository: ExerciseMeasurementRepository,
    val userRepository: UserRepository
) : ViewModel() {

    var mode = 0
    var setGroup: ExerciseGroup? = null
    var exercise: Exercise? = null
    var fallbackValues: Map<RestTimerSetKind, Int> = emptyMap()

    /** Seconds per kind; null leaves the preference unset. */
    val suppliedInitData: MutableMap<RestTimerSetKind, Int?> = HashMap()
    val screenState = MutableLiveData<MechanicsScreenState>()
    val mechanicsLocalData: LiveData<MechanicsScreenState> get() = screenState

    /** Set once the timers are saved; the screen closes then. */
    val onMechanicsSubmittedAsync = MutableLiveData<Unit?>()

    private val user: User by lazy { userRepository.getUser() }

    fun provideDluPreferences(): UserPreferences = user.settings.preferences

    /** The exercise the timers belong to, or the user for the defaults. */
    fun provideDluUnitProvider(): ExerciseSource = exercise ?: user

    fun provideExercise(): Exercise? = exercise

    /** Text such as "1:30" or "90" is read as seconds; empty or unreadable text clears the kind. */
    fun updateFieldValueOnInput(
        text: String,
        preferences: UserPreferences,
        unitProvider: ExerciseSource,
        kind: RestTimerSetKind
    ) {
        val parts = text.trim().split(':').map { it.trim().toIntOrNull() }
        suppliedInitData[kind] =
            if (text.isBlank() || parts.any { it == null }) null else parts.fold(0) { total, part -> total * 60 + part!! }
    }

    fun submitMechanics() {
        val preferences = provideDluPreferences()
        val source = provideDluUnitProvider()
        for (kind in RestTimerSetKind.values()) {
            preferences.put(source, kind.key, suppliedInitData[kind])
        }
        UserRepository.updateSettings(userRepository, user.settings)
        // Opened for a set group, its sets take the times by their kind (a field left empty takes
        // its fallback), as RestTimerClickListener wrote them (RealmActionFunction 2).
        val group = setGroup
        if (mode == 0 && group != null) {
            val times = LinkedHashMap<RestTimerSetKind, Int>()
            for (kind in RestTimerSetKind.values()) times[kind] = suppliedInitData[kind] ?: fallbackValues[kind]!!
            val realm = setGroupRepository.realm
            val stored = realm.query(SetGroupRealm::class, "id == \$0", group.id).first().fetchOne<SetGroupRealm?>()
            if (stored != null) {
                realm.write(RealmActionFunction(stored, times, 2.toByte()))
                WorkoutTimerStore.eventBus.emit(false)
            }
        }
        onMechanicsSubmittedAsync.value = Unit
    }
}
