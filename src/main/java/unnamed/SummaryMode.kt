package unnamed

/** How a WorkoutSummaryView shows its workout; the finish screen shows a COMPLETE workout. */
enum class SummaryMode {
    COMPLETE
}
