package unnamed

import android.content.Context

/**
 * What an exercise chart card's labels and points are built from: the card's context, the user's
 * preferences (the exercise's weight and distance units), the card's date range, the exercise and
 * its records.
 */
class LabelContext(
    @JvmField val context: Context?,
    @JvmField val settings: UserPreferences?,
    @JvmField val range: DateRange,
    @JvmField val exercise: Exercise,
    @JvmField val records: List<*>,
)
