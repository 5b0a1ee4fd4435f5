package unnamed

/** What the bar types screen lists: the custom bars and the built-in ones, in display order. */
data class BarTypesState(@JvmField val bars: List<Bar>)
