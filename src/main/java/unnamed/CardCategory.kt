package unnamed

/**
 * What a profile-dashboard widget shows. Widgets keep the constant's name in the store
 * (WidgetRealm.type).
 */
enum class CardCategory {
    WORKOUTS_PER_WEEK,
    NUTRITION,
    EXERCISE,
    MEASUREMENT
}
