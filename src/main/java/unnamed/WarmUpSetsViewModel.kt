package unnamed

import androidx.lifecycle.ViewModel
import io.sydarix.data.user.UserRealm
import io.sydarix.data.warmupFormula.WarmUpFormulaRealm
import io.sydarix.data.workouts.SetGroupRealm
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.UUID

/**
 * The warm-up sets screen: the warm-up formula being edited for a set group's work set. Every
 * change goes out on warmUpSetsFlow; Done stores the formula in place of the saved one and gives the
 * set group its warm-up sets.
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

    /** The user's weight unit for the exercise: the warm-up weights are rounded and shown in it. */
    fun weightUnit(): WeightUnit {
        val user = setGroupRepository.realm.query(UserRealm::class, "TRUEPREDICATE").first().fetchOne<UserRealm?>()!!
        return user.preferencesObject[WeightUnitKey.KEY, measurement] as WeightUnit
    }

    /** The weight of the exercise's bar in the unit, as the plate calculator takes it (none without a bar cell). */
    fun barWeight(unit: WeightUnit): Double {
        if (measurement?.collectCellTypes()?.contains(DefaultValueKind.customDefault) != true) return 0.0
        val preferences = setGroupRepository.realm.query(UserRealm::class, "TRUEPREDICATE").first().fetchOne<UserRealm?>()!!.preferencesObject
        return (preferences[DefaultValueKind.customDefault, measurement] as BarType).convertWeight((preferences[DefaultValueKind.zeroDoubleDefault, measurement] as Number).toDouble(), unit)
    }

    /**
     * A warm-up set's weight for the work set (kilograms) in the unit, rounded to the unit's step; the
     * 0 % set and a set that rounds to the bar's weight or less are the bar alone and weigh the bar.
     */
    fun warmUpWeight(set: WarmUpFormula, unit: WeightUnit): Double {
        val bar = barWeight(unit)
        val weight = RealmUtil.roundToIncrement(WeightUnit.KILOGRAMS.convert(set.weightFor(workSetValue), unit), unit)
        return if (set.percentage == 0 || weight <= bar) bar else weight
    }

    fun saveWarmUpSets() {
        val formula = warmUpSets.toList()
        val unit = weightUnit()
        val group = setGroupRepository.realm.query(SetGroupRealm::class, "id == \$0", setGroup!!.id).first().fetchOne<SetGroupRealm?>()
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
            // The group's warm-up sets give way to one per formula set before its work sets, with
            // the formula's reps and rounded weight (stored in kilograms) as their expected values,
            // as the older RealmDB.createWarmUpSetsFromFormulas made them.
            val latest = group?.let { store.findLatest(it) as SetGroupRealm? } ?: return@write Unit
            latest.getCellSets().filter { it.getTagType() == SetType.WARM_UP }.forEach { it.removeFromSetGroup() }
            formula.forEachIndexed { index, set ->
                val added = latest.addCellSet(store, index)
                added.setTagType(SetType.WARM_UP)
                added.setPredictedWeight(unit.convert(warmUpWeight(set, unit), WeightUnit.KILOGRAMS))
                added.setPredictedReps(set.reps)
            }
            latest.getWorkout()?.updateLastChanged()
        }
        WorkoutTimerStore.eventBus.emit(false)
    }
}
