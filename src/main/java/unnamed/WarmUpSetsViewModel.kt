package unnamed

import androidx.lifecycle.ViewModel
import io.sydarix.data.warmupFormula.WarmUpFormulaRealm
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.UUID

/**
 * The warm-up sets screen: the warm-up formula being edited for a set group's work set. Every
 * change goes out on warmUpSetsFlow; Done stores the formula in place of the saved one.
 */
class WarmUpSetsViewModel(
    val setGroupRepository: SetGroupRepository,
    val measurementRepository: ExerciseMeasurementRepository
) : ViewModel() {

    var setGroup: ExerciseGroup? = null

    /** The exercise of the work set. */
    var measurement: Exercise? = null
    var workSetValue = 0.0

    @JvmField
    val warmUpSets: MutableList<WarmUpFormula> = ArrayList()

    /** The same list under the name the list's buttons use. */
    @JvmField
    val setData: MutableList<WarmUpFormula> = warmUpSets
    val warmUpSetsFlow = MutableStateFlow<List<WarmUpFormula>>(emptyList())

    /** The saved formula. */
    @Suppress("UNCHECKED_CAST")
    fun loadWarmUpDefaults(): List<WarmUpFormula> = measurementRepository.getWarmUpFormulas() as List<WarmUpFormula>

    fun refreshWarmUpSets() {
        warmUpSetsFlow.value = warmUpSets.toList()
    }

    fun update() = refreshWarmUpSets()

    fun addWarmUpSet() {
        warmUpSets.add(WarmUpFormula(UUID.randomUUID().toString(), 80, 3))
        refreshWarmUpSets()
    }

    fun removeLastWarmUpSet() {
        if (warmUpSets.isNotEmpty()) {
            warmUpSets.removeAt(warmUpSets.size - 1)
            refreshWarmUpSets()
        }
    }

    fun saveWarmUpSets() {
        val formula = warmUpSets.toList()
        measurementRepository.realm.write { store ->
            store as LocalStore
            store.delete(store.query(WarmUpFormulaRealm::class, "TRUEPREDICATE"))
            for (set in formula) {
                store.copyToRealm(WarmUpFormulaRealm().also {
                    it.id = set.id
                    it.percentage = set.percentage
                    it.reps = set.reps
                })
            }
        }
    }
}
