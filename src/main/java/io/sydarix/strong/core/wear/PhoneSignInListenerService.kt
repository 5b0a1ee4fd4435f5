/*
 * Listens for Wearable messages and, when one arrives on the sign-in path, prompts the user on the
 * phone to open the intro screen with a wear extra set. The prompt is a high-priority, local-only
 * notification that opens that screen when tapped. On Android 13 and later without notification
 * permission, it tries to launch the screen directly instead. Messages on any other path are
 * ignored.
 */
package io.sydarix.strong.core.wear

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import io.sydarix.strong.R
import io.sydarix.strong.ui.intro.ActivityIntro
import timber.log.Timber

class PhoneSignInListenerService : WearableListenerService() {
    private val messagePath = "/start_phone_sign_in"

    override fun onMessageReceived(messageEvent: MessageEvent) {
        if (messageEvent.path == messagePath) {
            val introIntent = Intent(this, ActivityIntro::class.java).apply {
                putExtra("wear", true)
                // NEW_TASK is required to start an activity from a service context. CLEAR_TASK
                // makes the intro screen the only activity in that task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            // Android 12 and later require a mutability flag. UPDATE_CURRENT refreshes the extras
            // of an existing matching PendingIntent with request code 0.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val pendingIntent = PendingIntent.getActivity(this, 0, introIntent, flags)

            val notificationBuilder = NotificationCompat.Builder(this, "channel_id_wearos")
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(getString(R.string.welcome_to_strong))
                .setContentText(getString(R.string.notification_watch_signin_body))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setLocalOnly(true)

            // From Android 13, POST_NOTIFICATIONS is checked at runtime and must be granted
            // before notify is called.
            if (android.os.Build.VERSION.SDK_INT < 33 || checkSelfPermission("android.permission.POST_NOTIFICATIONS") == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                val notificationManager = NotificationManagerCompat.from(this)
                val notification = notificationBuilder.build()
                // The fixed id 1201 means a repeated message replaces the earlier notification
                // instead of stacking.
                notificationManager.notify(1201, notification)
            } else {
                Timber.w("Could not notify for wearable sign-in; user must open the app manually")
                try {
                    // Any exception from the launch is logged and swallowed so the message
                    // callback does not crash.
                    startActivity(introIntent)
                } catch (e: Exception) {
                    Timber.e(e, "Failed to start ActivityIntro for wearable sign-in")
                }
            }
        }
    }
}
