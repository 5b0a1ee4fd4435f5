/*
 * Builds the rows for the records screen. initUI loads the exercise by combined id and fetches its
 * record sets grouped by record type. It turns them into one header per type followed by one row
 * per set, then hands the list and the exercise name to the view. The user is read once, when the
 * presenter is constructed, and is used to format every value.
 */
package io.sydarix.strong.main.exercises.records_detail

import android.content.Context
import io.sydarix.strong.common.enums.PersonalRecordType
import io.sydarix.strong.data.models.realm.Exercise
import io.sydarix.strong.data.models.realm.ExerciseSet
import io.sydarix.strong.data.models.realm.User
import io.sydarix.strong.util.helpers.ExerciseTypeHelper
import javax.inject.Inject

class ExerciseRecordsDetailPresenter @Inject constructor(
    private val context: Context,
    private val view: ExerciseRecordsDetailContract.View,
    private val repository: ExerciseRecordsDetailContract.Repository
) : ExerciseRecordsDetailContract.Presenter {
    private var user: User = repository.getUser()

    private lateinit var exercise: Exercise
    private lateinit var personalRecordsMap: Map<PersonalRecordType, List<ExerciseSet>>
    private lateinit var personalRecordTypes: Array<PersonalRecordType>

    override fun initUI(combinedId: String) {
        exercise = repository.getExercise(combinedId)
        personalRecordsMap = repository.getPersonalRecordsExerciseSets(exercise)
        personalRecordTypes = ExerciseTypeHelper.getPersonalRecordTypes(exercise)

        // One header row per record type, followed by its records
        val personalRecordClassList = mutableListOf<Any>()
        // Sections appear in the iteration order of the returned map; a type with an empty set
        // list still yields a header with no rows under it.
        personalRecordsMap.forEach { entry ->
            personalRecordClassList.add(Type(entry.key.getPrettyName(context)))

            personalRecordClassList.addAll(entry.value.map { Record(
                entry.key.getValueAsString(context, user, it),
                it.setGroup.completionDate
            ) })
        }

        view.addPersonalRecordsView(user, personalRecordClassList)
        view.setTitle(exercise.name)
    }
}
