package unnamed;

import java.util.Date;

/**
 * A user's settings as the screens see them (AppHelpers2 maps them from UserRealm): the date the
 * statistics count from, the first day of the week, the stored preferences, and the workout-screen
 * switches.
 */
public final class UserSettings {
    public final Date statisticsDate;
    public final int firstWeekday;
    public final UserPreferences preferences;
    public final boolean autoTimerFullScreen;
    public final boolean soundEffects;
    public final boolean neverSleep;
    public final boolean timerVibrate;
    public final boolean previousSetFromSameTemplate;
    public final int restTimerSound;
    public final boolean lockCompletedSets;
    /** The date workouts are counted from (the statistics date), under the name the queries use. */
    public final Date workoutFilter;

    public UserSettings(Date statisticsDate, int firstWeekday, UserPreferences preferences, boolean autoTimerFullScreen,
                     boolean soundEffects, boolean neverSleep, boolean timerVibrate, boolean previousSetFromSameTemplate,
                     int restTimerSound, boolean lockCompletedSets) {
        this.statisticsDate = statisticsDate;
        this.firstWeekday = firstWeekday;
        this.preferences = preferences;
        this.autoTimerFullScreen = autoTimerFullScreen;
        this.soundEffects = soundEffects;
        this.neverSleep = neverSleep;
        this.timerVibrate = timerVibrate;
        this.previousSetFromSameTemplate = previousSetFromSameTemplate;
        this.restTimerSound = restTimerSound;
        this.lockCompletedSets = lockCompletedSets;
        this.workoutFilter = statisticsDate;
    }

    /**
     * The settings screen's copy: field n (statisticsDate 0 ... lockCompletedSets 9) takes the value
     * given for it unless bit n of keep is set, in which case settings' value stays.
     */
    public static UserSettings copy(UserSettings settings, Date statisticsDate, int firstWeekday, UserPreferences preferences,
                                 boolean autoTimerFullScreen, boolean soundEffects, boolean neverSleep,
                                 boolean timerVibrate, boolean previousSetFromSameTemplate, int restTimerSound,
                                 boolean lockCompletedSets, int keep) {
        return new UserSettings(
                (keep & 1) != 0 ? settings.statisticsDate : statisticsDate,
                (keep & 2) != 0 ? settings.firstWeekday : firstWeekday,
                (keep & 4) != 0 ? settings.preferences : preferences,
                (keep & 8) != 0 ? settings.autoTimerFullScreen : autoTimerFullScreen,
                (keep & 16) != 0 ? settings.soundEffects : soundEffects,
                (keep & 32) != 0 ? settings.neverSleep : neverSleep,
                (keep & 64) != 0 ? settings.timerVibrate : timerVibrate,
                (keep & 128) != 0 ? settings.previousSetFromSameTemplate : previousSetFromSameTemplate,
                (keep & 256) != 0 ? settings.restTimerSound : restTimerSound,
                (keep & 512) != 0 ? settings.lockCompletedSets : lockCompletedSets);
    }
}
