package unnamed

import java.util.Locale

/**
 * The name to show from a dictionary of names by locale: the user's own ("custom") when set, else
 * the one for the current locale (full tag, then language), else English, else any; null when all
 * are empty.
 */
fun pickLocalized(names: Map<String, String>): String? {
    val locale = Locale.getDefault()
    return sequenceOf("custom", locale.toLanguageTag(), locale.language, "en")
        .mapNotNull { names[it] }.firstOrNull { it.isNotEmpty() }
        ?: names.values.firstOrNull { it.isNotEmpty() }
}
