package unnamed

/** Opens a calendar day's workout by its id (CalendarDayAdapter's card click). */
typealias DayDetailsListener = (String) -> Unit
