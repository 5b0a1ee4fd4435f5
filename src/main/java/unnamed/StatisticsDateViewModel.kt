package unnamed

import androidx.lifecycle.ViewModel
import java.util.Date

/** The statistics start date screen's model: the screen reads the user's stored date through repository. */
class StatisticsDateViewModel(val repository: UserRepository) : ViewModel() {

    /** Stores date as the user's statistics date; only a real change is written. */
    fun saveStatisticsDate(date: Date) {
        val settings = repository.getUser()?.settings ?: return
        if (date == settings.statisticsDate) return
        UserRepository.updateSettings(
            repository,
            Settings2(
                date, settings.firstWeekday, settings.preferences, settings.autoTimerFullScreen,
                settings.soundEffects, settings.neverSleep, settings.timerVibrate,
                settings.previousSetFromSameTemplate, settings.restTimerSound, settings.lockCompletedSets
            )
        )
    }
}
