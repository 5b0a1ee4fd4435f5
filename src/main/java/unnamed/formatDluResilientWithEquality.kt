@file:JvmName("DluFormat")

package unnamed

import android.content.Context
import android.text.format.DateUtils

/**
 * A cell value as the cell's text: a duration cell type (rest timer, duration) as m:ss, any other
 * type as its number without a trailing ".0". whole rounds the value to a whole number first.
 */
fun formatDluResilientWithEquality(
    cellType: ValueFormatter2,
    context: Context,
    preferences: UserPreferences,
    source: ExerciseSource,
    value: Float,
    whole: Boolean
): String {
    val number = if (whole) Math.round(value).toFloat() else value
    if (cellType is DurationDefinition || cellType is DurationOption) {
        return DateUtils.formatElapsedTime(number.toLong())
    }
    return if (number == Math.floor(number.toDouble()).toFloat()) number.toLong().toString() else number.toString()
}
