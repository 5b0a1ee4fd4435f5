/*
 * Defines the two sides of the exercise filter screen. The View draws one chip per body part and
 * exercise type and shows the match count, and the ViewModel supplies those chips and the current
 * selections.
 */
package io.sydarix.strong.main.exercises

import io.sydarix.strong.util.helpers.ExerciseTypeHelper

interface ExerciseFilterContract {

    interface View {
        fun addExerciseTypeChip(exerciseType: ExerciseTypeHelper.ExerciseType, selected: Boolean, disableExerciseTypeFilter: Boolean)
        fun addBodyFilterChip(bodyPart: BodyPartHelper.BodyPart, selected: Boolean)
        fun updateResultCount(count: Int)
    }

    interface ViewModel {
        fun initUI()

        fun getSelectedBodyParts(): List<BodyPartHelper.BodyPart>
        fun getSelectedExerciseTypes(): List<ExerciseTypeHelper.ExerciseType>
    }
}
