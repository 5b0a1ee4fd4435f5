/*
 * Maps each exercise category to the string resource that labels it in the category picker;
 * JvmName makes Java callers reach the function through the class ExerciseCategoryLabels.
 */
@file:JvmName("ExerciseCategoryLabels")

package unnamed

import io.sydarix.strong.R

/** The string resource naming the category in the category picker. */
fun ExerciseCategory.labelRes(): Int =
    when (this) {
        // The when has no else branch, so Kotlin requires every ExerciseCategory entry to be
        // listed, and a new category won't compile until it gets a label here.
        ExerciseCategory.BARBELL -> R.string.exercise_type__type_barbell
        ExerciseCategory.DUMBBELL -> R.string.exercise_type__type_dumbbell
        ExerciseCategory.MACHINE_OTHER -> R.string.exercise_type__machine
        ExerciseCategory.BODYWEIGHT -> R.string.exercise_type__weighted_body
        ExerciseCategory.ASSISTED_BODYWEIGHT -> R.string.exercise_type__assisted_body
        ExerciseCategory.REPS_ONLY -> R.string.exercise_type__reps_only
        ExerciseCategory.CARDIO -> R.string.exercise_type__cardio_exercise
        ExerciseCategory.DURATION -> R.string.exercise_type__duration
    }
