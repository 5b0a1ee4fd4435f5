package unnamed

import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import java.util.Date

/** The statistics start date screen's model: the screen reads the user's stored date through repository. */
class StatisticsDateViewModel(val repository: UserRepository, val workManager: WorkManager) : ViewModel() {

    /**
     * Stores date as the user's statistics date; only a real change is written, and then the
     * personal records are recomputed from the new date (PRWorker, as after a synced date change).
     */
    fun saveStatisticsDate(date: Date) {
        val settings = repository.getUser()?.settings ?: return
        if (date == settings.statisticsDate) return
        UserRepository.updateSettings(
            repository,
            UserSettings(
                date, settings.firstWeekday, settings.preferences, settings.autoTimerFullScreen,
                settings.soundEffects, settings.neverSleep, settings.timerVibrate,
                settings.previousSetFromSameTemplate, settings.restTimerSound, settings.lockCompletedSets
            )
        )
        TaggedHolder(workManager).enqueuePrWorker()
    }
}
