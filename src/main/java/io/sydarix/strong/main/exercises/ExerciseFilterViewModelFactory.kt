/*
 * Builds ExerciseFilterViewModel with its screen arguments, since the default NewInstanceFactory
 * can only call no-argument constructors.
 */
package io.sydarix.strong.main.exercises

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.sydarix.strong.data.db.RealmDB

class ExerciseFilterViewModelFactory(val view: ExerciseFilterContract.View,
                                     val realmDB: RealmDB,
                                     val queryFilter: String,
                                     val initialBodyPartFilter: IntArray,
                                     val initialExerciseTypeFilter: IntArray,
                                     val disableExerciseTypeFilter: Boolean):
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast is unchecked, so requesting another class fails only
        // where the result is used. The provider calls create only when its store holds no
        // instance yet.
        return ExerciseFilterViewModel(view, realmDB, queryFilter, initialBodyPartFilter, initialExerciseTypeFilter, disableExerciseTypeFilter) as T
    }
}
