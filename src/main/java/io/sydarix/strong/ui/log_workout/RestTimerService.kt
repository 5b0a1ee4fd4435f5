/*
 * Runs the rest countdown as a started service on a main-thread coroutine scope. onStartCommand
 * takes the target end time from the intent, or from the scheduler's pending timer when restarted
 * without an intent. It promotes the service to the foreground and, when the target differs from
 * scheduledMillis, replaces the running timer and tick jobs. Before launching it holds a partial
 * wake lock for the remaining time and saves the target as pending. waitUntil polls toward the end
 * time in steps of at most one second, re-acquiring the lock when it lapses. onDestroy clears the
 * scheduler's last time, refreshes the notification, stops vibration and cancels the scope.
 */
package io.sydarix.strong.ui.log_workout

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.VibrationAttributes
import android.os.VibrationEffect
import android.os.Vibrator
import java.util.Date
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import io.sydarix.strong.sound.TimerSound
import timber.log.Timber
import unnamed.RestTimerAlarmScheduler
import unnamed.ComponentFactory2
import unnamed.RestTimerNotifier
import unnamed.RestTimerServiceBase
import unnamed.UserRealmRepository
import unnamed.UserRepository
import unnamed.WorkoutRepository

/**
 * MainScope makes launched jobs run on the main dispatcher; cancel() in onDestroy stops all of
 * them together.
 */
class RestTimerService: RestTimerServiceBase(), CoroutineScope by MainScope() {
    @Inject lateinit var vibrator: Vibrator
    @Inject lateinit var powerManager: PowerManager
    @Inject lateinit var audioManager: AudioManager
    @Inject lateinit var userRepositoryProvider: ComponentFactory2
    @Inject lateinit var workoutRepository: WorkoutRepository
    @Inject lateinit var notificationUseCase: RestTimerNotifier
    private val logWorkoutNotificationUseCase get() = notificationUseCase
    @Inject lateinit var alarmUseCase: RestTimerAlarmScheduler
    private val logWorkoutAlarmUseCase get() = alarmUseCase

    /**
     * End time in epoch milliseconds of the timer now being run, or 0 when none. onStartCommand
     * compares a new request against it to decide whether to restart.
     */
    var scheduledMillis = 0L
    var timerJob: Job? = null
    var tickJob: Job? = null
    /**
     * Requests transient audio focus that lets other audio duck, for notification-type
     * sonification sounds.
     */
    val audioFocusRequest: AudioFocusRequest = AudioFocusRequest
        .Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Lazy so powerManager is injected before first use. PUBLICATION allows racing initializers
     * but keeps a single published lock.
     */
    val wakeLock: PowerManager.WakeLock by
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    "RestTimerService::PartialWakeLock"
                )
            }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("Timer destroyed")
        // The scheduler's last scheduled time is reset before the notification is rebuilt.
        logWorkoutAlarmUseCase.lastScheduledTime = null
        RestTimerNotifier.updateNotification(logWorkoutNotificationUseCase)
        vibrator.cancel()
        // Cancels the MainScope, and with it timerJob and tickJob.
        cancel()
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) {
            val pending = logWorkoutAlarmUseCase.getPendingTimer()
            Timber.w("Timer received null intent, pending timer: %s", Date(pending ?: 0L))
        }

        // The pending timer counts only if it still lies in the future.
        val requestedTime: Long? =
            logWorkoutAlarmUseCase
                .getPendingTimer()
                ?.takeIf { it > System.currentTimeMillis() } // pending timer in the future

        val foreground = intent?.getBooleanExtra("foreground", false)

        // Any non-null intent wins, even without the extra (giving 0). The pending timer is used
        // only for a null intent; for example, a restart with a pending time 40 s ahead resumes
        // toward that time.
        val requestedTimeMillis =
            intent?.getLongExtra("EXTRA_MILLIS", 0L) ?: requestedTime ?: 0L

        // A missing intent (service restarted by the system) is treated as a foreground request
        if (foreground != false) {
            try {
                // Without a notification the command returns START_NOT_STICKY, before the
                // foreground start and before any timer work.
                val notification = logWorkoutNotificationUseCase.buildNotification() ?: return START_NOT_STICKY

                // The service type is 0 on P and below, where the three-argument startForeground
                // call is not made.
                val serviceType = when {
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.P -> 0
                    else -> ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                }
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
                        startForeground(2549876, notification, serviceType)
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                        startForeground(2549876, notification, serviceType)
                    else -> startForeground(2549876, notification)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error bringing service to foreground")
            }
        }

        val currentTime = System.currentTimeMillis()
        val requestedDatestamp = requestedTimeMillis
        val currentDatestamp = scheduledMillis

        val currentTimerJob = timerJob
        // A new target cancels the old job, tagged with TimerReplacedException. The same target
        // with a live job is left running.
        if (requestedDatestamp != currentDatestamp) {
            currentTimerJob?.cancel(TimerReplacedException())
            if (requestedDatestamp != 0L) {

                // The timeout is the remaining time plus a 2 s margin; for example, 90 000 ms left
                // gives 92 000 ms.
                wakeLock.acquire(requestedDatestamp - currentTime + 2000L)
                with(logWorkoutAlarmUseCase) {
                    Timber.v("Marking pending timer for %s", Date(requestedDatestamp))
                    // Persisting the target lets a restart without an intent pick the same timer
                    // up again.
                    savePendingTimer(requestedDatestamp)
                }

                val shouldVibrate = (userRepositoryProvider.get() as UserRealmRepository).getUser().settings.timerVibrate
                val duration =
                    TimerSound.valueOf(
                        (userRepositoryProvider.get() as UserRealmRepository).getUser().settings.restTimerSound
                    )
                timerJob =
                    this@RestTimerService.launch {
                        runRestTimerCoroutine(this, requestedDatestamp, shouldVibrate, duration)
                    }
                // Recorded after launch so a repeated request for this time is ignored.
                scheduledMillis = requestedDatestamp
                tickJob?.cancel()
                // The sub-second part of the end time, passed to the tick job; for example, an end
                // of 1 090 250 gives 250.
                val remainderMillis = requestedDatestamp % 1000
                tickJob = this@RestTimerService.launch {
                    runTimerTicks(this, remainderMillis)
                }
            } else {
                // A zero target stops both jobs' replacement: the old timer is already cancelled
                // and no new one starts.
                Timber.i("No timer scheduled, service staying alive")
                scheduledMillis = 0L
                timerJob = null
                tickJob?.cancel()
            }
        } else if (currentTimerJob != null) {
            Timber.i("Timer already running, ignoring")
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Returns at once if the end time has passed; otherwise it loops while the scope is active and
     * time remains.
     */
    suspend fun waitUntil(scope: CoroutineScope, endTime: Long) {
        val remaining = endTime - System.currentTimeMillis()
        if (remaining <= 0L) {
            return
        }
        Timber.i("Wait for %sms", remaining)
        while (scope.isActive && endTime - System.currentTimeMillis() > 0L) {
            // The lock has a timeout, so it is re-acquired for the remaining time plus 2 s
            // whenever it is no longer held.
            if (!wakeLock.isHeld) {
                Timber.i("Wake lock not held, acquiring")
                wakeLock.acquire(endTime - System.currentTimeMillis() + 2000)
            }
            // Logs when the remaining whole seconds end in 9; for example, 19 400 ms gives 19. At
            // one-second steps that is about once every 10 s.
            if ((endTime - System.currentTimeMillis()) / 1000 % 10 == 9L) {
                Timber.i("Remaining time: %s ms", endTime - System.currentTimeMillis())
            }
            // Sleeps a full second, or only what remains, so the loop ends close to endTime.
            delay(
                if (endTime - System.currentTimeMillis() > 1000L) {
                    1000L
                } else {
                    endTime - System.currentTimeMillis()
                }
            )
        }
        if (!scope.isActive) {
            Timber.w(
                "Timer coroutine cancelled while waiting, remaining time: %s ms",
                endTime - System.currentTimeMillis(),
            )
        }
    }

    /**
     * A CancellationException subtype, so the replaced job ends as an ordinary cancellation.
     */
    class TimerReplacedException: CancellationException()

    companion object {
        fun vibratePattern(vibrator: Vibrator) = vibrator.run {
            // Off/on pairs starting with no delay: three 400 ms pulses with 600 ms gaps, then 800
            // ms. The -1 means no repeat.
            val timings = longArrayOf(0, 400, 600, 400, 600, 400, 600, 800)
            // On TIRAMISU and later the alarm usage goes through VibrationAttributes; earlier
            // releases use the deprecated overload with AudioAttributes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                vibrate(
                    VibrationEffect.createWaveform(timings, -1),
                    VibrationAttributes.Builder()
                        .setUsage(VibrationAttributes.USAGE_ALARM)
                        .build()
                )
            } else {
                @Suppress("DEPRECATION")
                vibrate(
                    timings,
                    -1,
                    android.media.AudioAttributes.Builder()
                        .setUsage(
                            android.media.AudioAttributes.USAGE_ALARM
                        )
                        .build()
                )
            }
        }
    }
}
