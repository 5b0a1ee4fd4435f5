/*
 * Declares the view, presenter and repository roles of the records screen. The presenter takes a
 * combined exercise id, reads the user, exercise and record sets from the repository, and pushes a
 * title and rows to the view.
 */
package io.sydarix.strong.main.exercises.records_detail

import io.sydarix.strong.common.enums.PersonalRecordType
import io.sydarix.strong.data.models.realm.Exercise
import io.sydarix.strong.data.models.realm.ExerciseSet
import io.sydarix.strong.data.models.realm.User

interface ExerciseRecordsDetailContract {

    interface View {
        fun addPersonalRecordsView(user: User, records: List<Any>)

        fun setTitle(title: String)
    }

    interface Presenter {
        fun initUI(combinedId: String)
    }

    interface Repository {
        fun getUser() : User

        fun getPersonalRecordsExerciseSets(exercise: Exercise): Map<PersonalRecordType, List<ExerciseSet>>

        fun getExercise(exerciseCombinedId: String): Exercise
    }
}
