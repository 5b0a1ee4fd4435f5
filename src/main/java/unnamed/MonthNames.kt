package unnamed

import android.content.Context
import java.text.DateFormatSymbols

/**
 * The month names of the app's locale, January first (the calendar header shows "<month> <year>"):
 * full names, or the short forms when full is false.
 */
fun getMonths(context: Context, full: Boolean): Array<String> {
    val symbols = DateFormatSymbols.getInstance(context.resources.configuration.locales[0])
    return if (full) symbols.months else symbols.shortMonths
}
