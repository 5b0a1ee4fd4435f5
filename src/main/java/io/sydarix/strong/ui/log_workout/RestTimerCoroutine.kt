package io.sydarix.strong.ui.log_workout

import android.content.Intent
import android.text.format.DateUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.TimerSound
import unnamed.awaitSound
import unnamed.onInactive

suspend fun RestTimerService.runRestTimerCoroutine(
    scope: CoroutineScope, timerMillis: Long,
    vibrate: Boolean, soundType: TimerSound
) {
    // The request is captured once so the finally block abandons the same request that was
    // granted.
    val request = audioFocusRequest
    try {
        // The stages fire 3000 ms before timerMillis (vibrate), 500 ms before (audio focus and
        // countdown), and at timerMillis (sound).
        waitUntil(scope, timerMillis - DateUtils.SECOND_IN_MILLIS * 3
        )
        Timber.a.f("Start vibration")
        if (vibrate) {
            RestTimerService.vibratePattern(vibrator)
        }
        waitUntil(scope,timerMillis - 500
        )
        if (soundType != TimerSound.NONE) {
            audioManager.requestAudioFocus(request)
            scope.launch {
                // The countdown callback runs in its own coroutine, so the next wait is not
                // delayed by it.
                withContext(Dispatchers.Default) {
                    uiCallbacks.onPlayCountdown()
                }
            }
        }
        waitUntil(scope, timerMillis)
        Timber.a.f("Play sound")
        alarmUseCase.stop()
        if (soundType != TimerSound.NONE) {
            soundType.awaitSound(this)
        }

        // Timer state is cleared only after the sound finishes on a normal run.
        scheduledMillis = 0L
        timerJob = null
        tickJob?.cancel(null)
        onInactive(notificationUseCase)
        alarmUseCase.reset()
    } catch (e: RestTimerService.TimerReplacedException) {
        Timber.a.f("Timer replaced, stopping")
        vibrator.cancel()
        alarmUseCase.stop()
        if (wakeLock.isHeld) wakeLock.release()
    } catch (e: CancellationException) {
        // A cancellation during an active workout dismisses the notification and broadcasts the
        // dismiss action. Otherwise only the alarm stops.
        if (workoutRepository.getInProgressWorkoutEntry() != null) {
            Timber.a.l("Timer cancelled unexpectedly")
            notificationUseCase.dismiss()
            sendBroadcast(
                Intent(this, LogWorkoutReceiver::class.java)
                    .apply { action = "ACTION_ON_NOTIFICATION_DISMISS" }
            )
        } else {
            alarmUseCase.stop()
        }
    } catch (e: Exception) {
        // Other errors are logged and swallowed. The finally block still releases resources.
        Timber.a.k("Error while running timer", e)
    } finally {
        audioManager.abandonAudioFocusRequest(request)
        // The isHeld check matters because releasing a wake lock that is not held throws.
        if (wakeLock.isHeld) wakeLock.release()
    }
}
