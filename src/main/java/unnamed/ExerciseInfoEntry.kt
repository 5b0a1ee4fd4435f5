package unnamed

import io.sydarix.strong.R

/**
 * The charts an exercise can show (its widgets store the constant's name). AppHelpers'
 * formatRecordLabel tells the unit by ordinal (3: distance, 5 and 6: weight), so the order is fixed.
 */
enum class ExerciseInfoEntry(@JvmField val labelRes: Int) {
    BEST_SET_1RM(R.string.charts__best_set_1rm),
    BEST_SET_MAX_WEIGHT(R.string.charts__best_set_max_weight),
    BEST_SET_REPS(R.string.charts__best_set_reps_count),
    BEST_SET_DISTANCE(R.string.charts__best_set_distance),
    BEST_SET_DURATION(R.string.charts__best_set_duration_time),
    TOTAL_VOLUME(R.string.all__total_volume_label),
    TOTAL_VOLUME_ADDED(R.string.charts__total_volume_added_weight),
    TOTAL_REPS(R.string.all__total_reps_label),
}
