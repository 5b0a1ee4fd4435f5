package unnamed

/**
 * The three rest timer fields of the rest timer mechanics screen: after the first set, after
 * warm-up sets and after work sets.
 */
enum class RestTimerSetKind {
    FIRST_SET,
    WARM_UP_SETS,
    WORK_SETS
}
