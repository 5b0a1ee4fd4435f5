package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The rest timer presets, four durations in seconds, that the rest timer saves as a comma
 * separated string under "key_last_custom_timer_durations". settingsFlow holds the current
 * presets; refresh re-reads them after the preference changes.
 */
class TimerSettingsStore(val preferences: SharedPreferences) {

    val settingsFlow: MutableStateFlow<List<Int>> = MutableStateFlow(read())

    fun read(): List<Int> {
        val stored = preferences.getString(KEY_PRESETS, DEFAULT_PRESETS) ?: DEFAULT_PRESETS
        return stored.split(",").map { it.trim().toInt() }
    }

    /**
     * A StateFlow compares lists by content, so an unchanged preset list emits nothing.
     */
    fun refresh() {
        settingsFlow.value = read()
    }

    companion object {
        const val KEY_PRESETS = "key_last_custom_timer_durations"
        const val DEFAULT_PRESETS = "60,120,180,240"
    }
}
