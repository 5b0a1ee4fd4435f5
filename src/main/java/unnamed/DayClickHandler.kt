package unnamed

/** What a calendar day card's action button does with its day (CalendarDayAdapter). */
typealias DayClickHandler = (WorkoutSummary) -> Unit
