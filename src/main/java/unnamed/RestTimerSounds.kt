package unnamed

import android.content.Context
import android.media.MediaPlayer
import io.sydarix.strong.sound.TimerSound
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Plays the rest timer's sound and returns when it has finished (or at once when the file can't be
 * played). Cancelling the caller stops and releases the player.
 */
suspend fun TimerSound.awaitSound(context: Context) {
    val player = MediaPlayer.create(context, fileResource) ?: return
    try {
        suspendCancellableCoroutine { continuation ->
            player.setOnCompletionListener { continuation.resume(Unit) }
            player.start()
        }
    } finally {
        player.release()
    }
}

/** The timer is no longer running: its notification shows the workout's current state again. */
fun onInactive(notifier: RestTimerNotifier) {
    RestTimerNotifier.updateNotification(notifier)
}
