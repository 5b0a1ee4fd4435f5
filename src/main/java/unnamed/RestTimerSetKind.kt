package unnamed

/**
 * The three rest timer fields of the rest timer mechanics screen: after the first set, after
 * warm-up sets and after work sets. key is the preference each one is stored under.
 */
enum class RestTimerSetKind(val key: PreferenceKey) {
    FIRST_SET(DefaultValueKind.seconds120Default),
    WARM_UP_SETS(DefaultValueKind.zeroDefault),
    WORK_SETS(DefaultValueKind.zeroIntDefault)
}
