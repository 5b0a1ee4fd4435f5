/*
 * Gives the exercises screen access to RealmDB: change subscriptions, the current user, recent
 * exercises, a filtered and reordered exercise list, and a per-exercise usage count. Three methods
 * forward straight to RealmDB. The list method applies the same name, type and body-part rules as
 * ExerciseFilterViewModel, then moves names that start with the query to the front.
 */
package io.sydarix.strong.main.exercises

import io.sydarix.strong.data.db.RealmDB
import io.sydarix.strong.data.db_notifications.DBNotification
import io.sydarix.strong.data.models.realm.Exercise
import io.sydarix.strong.data.models.realm.User
import io.sydarix.strong.util.helpers.ExerciseTypeHelper

import javax.inject.Inject

import rx.Subscription
import rx.functions.Action1

/**
 * REPOSITORY ma za zadanie udostepnienie ViewModel metod, ktore umozliwia pobranie danych z RealmDB.
 */

class ExercisesRepository @Inject constructor(private val realmDB: RealmDB):
        ExercisesContract.Repository {

    override fun subscribeForDBChanges(classes: Array<Class<*>>?, dbNotificationAction1: Action1<DBNotification>): Subscription {
        return realmDB.subscribeForDBChanges(classes, dbNotificationAction1)
    }

    override fun getUser(): User {
        return realmDB.getUser()
    }

    override fun getRecentExercises(): List<Exercise> = realmDB.getRecentExercises()

    override fun getAlphabeticallySortedExercisesWithFrequency(queryFilter: String,
                                                               currentBodyPartFilter: List<BodyPartHelper.BodyPart>,
                                                               currentExerciseTypeFilter: List<ExerciseTypeHelper.ExerciseType>): List<Map.Entry<Exercise, Int>> {

        // Types are matched by ordinal against each exercise's stored exerciseTypeValue.
        val selectedExerciseTypesOrdinalList = currentExerciseTypeFilter.map { it.ordinal }

        // Filtering runs in memory over the full list RealmDB returns on each call. Both
        // partitions keep the alphabetical order, so with query "pr" an exercise named "Press"
        // moves ahead of "Bench Press" while each group stays sorted. An empty query is a prefix
        // of every name, so the order is left unchanged.
        return realmDB.getAlphabeticallySortedExercisesWithFrequency()
                // FILTROWANIE
                .filter {
                    // Filtrowanie po nazwie
                    if (queryFilter.isNotEmpty() && !it.key.name.contains(queryFilter, true)) {
                        return@filter false
                    }
                    // Filtrowanie po typie ćwiczenia
                    if (selectedExerciseTypesOrdinalList.isNotEmpty() && !(selectedExerciseTypesOrdinalList.contains(it.key.exerciseTypeValue))) {
                        return@filter false
                    }

                    // Filtrowanie po partii ciała (partia o wartości 0 pasuje do każdego ćwiczenia)
                    if (currentBodyPartFilter.isNotEmpty()) {
                        var isSelectedBodyPartExercise = false
                        // One matching selected body part is enough to keep the exercise.
                        currentBodyPartFilter.forEach { bodyPart ->
                            if (bodyPart.value == 0 || BodyPartHelper.isSelectedBodyPart(bodyPart.value, it.key.bodyPartsValue))
                                isSelectedBodyPartExercise = true
                        }
                        if (!isSelectedBodyPartExercise) return@filter false
                    }

                    // An entry is kept only after passing all three checks. An empty query with
                    // empty lists keeps everything.
                    return@filter true
                }
                // SORTOWANIE
                .run {
                    // Pobierz wszystkie ćwiczenia, nazwa których rozpoczyna się od filtra (wyrazu wpisanego w wyszukiwarkę)
                    val queryFilterFirstLetterExercises = this.filter { it.key.name.startsWith(queryFilter, true) }

                    // Pozostałe ćwiczenia, których nazwa nie rozpoczyna się od filtra
                    val restExercises = this.filter { !it.key.name.startsWith(queryFilter, true) }

                    // Złącz listy
                    return@run queryFilterFirstLetterExercises + restExercises
                }

    }

    override fun getExerciseFrequency(exercise: Exercise): Int {
        // The user is fetched here for the date and fetched again below for objectId.
        val date = getUser().statisticsDate

        // The field paths are plain strings, so renaming isHidden, user.objectId or
        // workout.completionDate on the models must be mirrored here.
        exercise.setGroups.where()
                .equalTo("isHidden", false)
                .equalTo("user.objectId", getUser().objectId)
                .run {
                    // A null date, or one at or before the epoch, means no cut-off, so set groups
                    // from any completed workout count. Otherwise only workouts completed strictly
                    // after the date count.
                    if (date != null && date.time > 0L) {
                        greaterThan("workout.completionDate", date)
                    } else {
                        isNotNull("workout.completionDate")
                    }
                }
                .run {
                    // This return leaves getExerciseFrequency itself, giving the number of
                    // matching set groups rather than workouts.
                    return this.count().toInt()
                }
    }
 
}
