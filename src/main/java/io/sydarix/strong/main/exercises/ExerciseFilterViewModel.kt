/*
 * Holds the exercise filter selections and reports to the view how many exercises match them. The
 * constructor loads every exercise with its frequency once and seeds the selections from two int
 * arrays. initUI then draws the chips and the first count. Each chip click toggles one selection
 * and pushes a new count, which is always computed by filter over the cached list.
 */
package io.sydarix.strong.main.exercises

import androidx.lifecycle.ViewModel

import io.sydarix.strong.data.db.RealmDB
import io.sydarix.strong.data.models.realm.Exercise
import io.sydarix.strong.util.helpers.ExerciseTypeHelper

class ExerciseFilterViewModel(var view: ExerciseFilterContract.View,
                              val realmDB: RealmDB,
                              val queryFilter: String,
                              initialBodyPartFilter: IntArray,
                              initialExerciseTypeFilter: IntArray,
                              val disableExerciseTypeFilter: Boolean):
        ViewModel(), ExerciseFilterContract.ViewModel {

    /**
     * Read only at construction, so counts reflect the database as it was then and ignore later
     * changes.
     */
    private val exercisesFrequency: List<Map.Entry<Exercise, Int>> = realmDB.getAlphabeticallySortedExercisesWithFrequency()
    private val selectedBodyPartsList = ArrayList<BodyPartHelper.BodyPart>()
    private val selectedExerciseTypesList = ArrayList<ExerciseTypeHelper.ExerciseType>()

    init {
        for (i in initialBodyPartFilter.indices) {
            // Each entry is a body part value, mapped through BodyPartHelper.fromValue.
            selectedBodyPartsList.add(BodyPartHelper.fromValue(initialBodyPartFilter[i]))
        }

        // Unlike body parts, each entry here is an ordinal index into ExerciseType.values(). A
        // number outside that range throws at construction.
        for (i in initialExerciseTypeFilter) {
            selectedExerciseTypesList.add(ExerciseTypeHelper.ExerciseType.values()[i])
        }
    }

    override fun getSelectedBodyParts(): List<BodyPartHelper.BodyPart> {
        // Returns the live list itself, so callers see later toggles unless they copy it.
        return selectedBodyPartsList
    }

    override fun getSelectedExerciseTypes(): List<ExerciseTypeHelper.ExerciseType> {
        return selectedExerciseTypesList
    }

    override fun initUI() {
        BodyPartHelper.BodyPart.values().forEach {
            // NONE never gets a chip, so it can be selected only through the initial filter.
            if (it != BodyPartHelper.BodyPart.NONE) {
                view.addBodyFilterChip(it, selectedBodyPartsList.contains(it))
            }
        }

        ExerciseTypeHelper.ExerciseType.values().forEach {
            view.addExerciseTypeChip(it, selectedExerciseTypesList.contains(it), disableExerciseTypeFilter)

        }

        view.updateResultCount(getFilteredListCount())
    }

    private fun getFilteredListCount(): Int {
        return filter(exercisesFrequency, queryFilter, selectedBodyPartsList, selectedExerciseTypesList).size
    }

    private fun filter(exercisesFrequency: List<Map.Entry<Exercise, Int>>, queryFilter: String, selectedBodyParts: ArrayList<BodyPartHelper.BodyPart>, selectedExerciseTypes: ArrayList<ExerciseTypeHelper.ExerciseType>): List<Map.Entry<Exercise, Int>> {

        // With no query and no selections, the cached list is returned as is, and the count equals
        // all exercises.
        if (queryFilter.isEmpty() && selectedBodyParts.isEmpty() && selectedExerciseTypes.isEmpty()) return exercisesFrequency

        val exercisesFilteredByName = ArrayList<Map.Entry<Exercise, Int>>()
        // Exercises store their type as an int compared against the enum ordinal, so reordering
        // ExerciseType changes which exercises match.
        val selectedExerciseTypesOrdinalList = selectedExerciseTypes.map { it.ordinal }

        // The checks are combined with AND: an exercise must pass the case-insensitive name
        // substring check, the type check and the body-part check. Within each selection list, one
        // matching entry is enough. For example, types [A] with two body parts keeps a type-A
        // exercise that works either part.
        for (item in exercisesFrequency) {

            // Filtrowanie po nazwie
            if (queryFilter.isNotEmpty() && !item.key.name.contains(queryFilter, true)) {
                continue
            }

            // Filtrowanie po typie ćwiczenia
            if (selectedExerciseTypesOrdinalList.isNotEmpty() && !(selectedExerciseTypesOrdinalList.contains(item.key.exerciseTypeValue))) {
                continue
            }

            // Filtrowanie po partii ciała (partia o wartości 0 pasuje do każdego ćwiczenia)
            if (selectedBodyParts.isNotEmpty()) {
                var isSelectedBodyPartExercise = false
                selectedBodyParts.forEach {
                    // Matching is delegated to BodyPartHelper.isSelectedBodyPart with the
                    // exercise's bodyPartsValue. The loop does not stop at a match; it only sets
                    // the flag.
                    if (it.value == 0 || BodyPartHelper.isSelectedBodyPart(it.value, item.key.bodyPartsValue))
                        isSelectedBodyPartExercise = true
                }
                if (!isSelectedBodyPartExercise) continue
            }

            exercisesFilteredByName.add(item)
        }

        return exercisesFilteredByName
    }

    fun onExerciseTypeClicked(exerciseType: ExerciseTypeHelper.ExerciseType) {
        // remove returns false when the type was not selected, so one call toggles: an absent type
        // is added and a present one is removed.
        if (!selectedExerciseTypesList.remove(exerciseType)) {
            selectedExerciseTypesList.add(exerciseType)
        }
        // Every click re-runs filter over the whole cached list.
        view.updateResultCount(getFilteredListCount())
    }

    fun onBodyPartTypeClicked(bodyPart: BodyPartHelper.BodyPart) {
        if (!selectedBodyPartsList.remove(bodyPart)) {
            selectedBodyPartsList.add(bodyPart)
        }
        view.updateResultCount(getFilteredListCount())
    }
}
