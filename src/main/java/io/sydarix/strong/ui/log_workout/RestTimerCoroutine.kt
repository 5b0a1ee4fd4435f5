package io.sydarix.strong.ui.log_workout

import android.content.Intent
import android.text.format.DateUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import io.sydarix.strong.sound.TimerSound
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import unnamed.RestTimerAlarmScheduler
import unnamed.RestTimerNotifier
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
        Timber.i("Start vibration")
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
        Timber.i("Play sound")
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
        Timber.i("Timer replaced, stopping")
        vibrator.cancel()
        // A new target is saved before this runs; only a pending time that is still this timer's
        // (a stop, which saves none) is cleared.
        if (alarmUseCase.getPendingTimer() == timerMillis) alarmUseCase.stop()
    } catch (e: CancellationException) {
        // A cancellation during an active workout dismisses the notification and broadcasts the
        // dismiss action. Otherwise only the alarm stops.
        if (workoutRepository.getInProgressWorkoutEntry() != null) {
            Timber.w("Timer cancelled unexpectedly")
            notificationUseCase.dismiss()
            sendBroadcast(
                Intent(this, LogWorkoutReceiver::class.java)
                    .apply { action = "ACTION_ON_NOTIFICATION_DISMISS" }
            )
        } else {
            alarmUseCase.stop()
        }
    } catch (e: Exception) {
        // Other errors are logged and swallowed, and the timer state is cleared. The finally block
        // still releases resources.
        Timber.e(e, "Error while running timer")
        scheduledMillis = 0L
        timerJob = null
        tickJob?.cancel(null)
        onInactive(notificationUseCase)
    } finally {
        audioManager.abandonAudioFocusRequest(request)
        // The isHeld check matters because releasing a wake lock that is not held throws.
        if (wakeLock.isHeld) wakeLock.release()
    }
}

/**
 * Refreshes the timer's notification once a second while the timer runs, on the second boundaries
 * of the target time (offsetMillis is the target's sub-second part), until the scope is cancelled.
 */
suspend fun RestTimerService.runTimerTicks(scope: CoroutineScope, offsetMillis: Long) {
    while (scope.isActive) {
        val now = System.currentTimeMillis()
        val untilTick = ((offsetMillis - now % 1000) + 1000) % 1000
        delay(if (untilTick == 0L) 1000L else untilTick)
        RestTimerNotifier.updateNotification(notificationUseCase)
    }
}

// The last half second before the sound: the notification shows the timer's end.
private val RestTimerService.uiCallbacks: RestTimerNotifier get() = notificationUseCase

private fun RestTimerNotifier.onPlayCountdown() = RestTimerNotifier.updateNotification(this)

// The timer's alarm is done with: its pending time is cleared.
private fun RestTimerAlarmScheduler.stop() = cancelTimer()

// After the timer, the alarm is scheduled again from the workout's current state.
private fun RestTimerAlarmScheduler.reset() = scheduleTimer()

// Removes the timer's notification (the id RestTimerNotifier posts it under).
private fun RestTimerNotifier.dismiss() = notificationManager.cancel(2549876)
