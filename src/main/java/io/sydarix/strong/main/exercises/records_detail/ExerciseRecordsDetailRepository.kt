/*
 * Passes the presenter's data requests straight to the Realm database wrapper.
 */
package io.sydarix.strong.main.exercises.records_detail

import io.sydarix.strong.common.enums.PersonalRecordType
import io.sydarix.strong.data.db.RealmDB
import io.sydarix.strong.data.models.realm.Exercise
import io.sydarix.strong.data.models.realm.ExerciseSet
import io.sydarix.strong.data.models.realm.User
import javax.inject.Inject

class ExerciseRecordsDetailRepository @Inject constructor(val realmDB: RealmDB) :
    ExerciseRecordsDetailContract.Repository {

    override fun getUser(): User {
        // Throws NullPointerException when no user is stored, which surfaces in the presenter's
        // constructor.
        return realmDB.getUser()!!
    }

    override fun getPersonalRecordsExerciseSets(exercise: Exercise): Map<PersonalRecordType, List<ExerciseSet>> {
        return realmDB.getPersonalRecordsExerciseSets(exercise)
    }

    override fun getExercise(exerciseCombinedId: String): Exercise {
        // Throws NullPointerException when no exercise matches the combined id.
        return realmDB.getExercise(exerciseCombinedId)!!
    }
}
