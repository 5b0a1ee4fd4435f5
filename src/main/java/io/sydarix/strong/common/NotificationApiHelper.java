/*
 * Thin static wrappers over platform calls: creating a NotificationChannel, starting the rest
 * timer service in the foreground with a service type, and setting a floating action button's
 * tooltip. prepare() does nothing.
 */
package io.sydarix.strong.common;

import android.app.Notification;
import android.app.NotificationChannel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.sydarix.strong.log_workout.rest_timer.RestTimerService;

public final class NotificationApiHelper {

	public static void prepare() {
		// Intentionally empty.
	}

	public static NotificationChannel createChannel(String channelId, CharSequence name, int importance) {
		return new NotificationChannel(channelId, name, importance);
	}

	public static void startForeground(RestTimerService service, int id, Notification notification, int foregroundServiceType) {
		service.startForeground(id, notification, foregroundServiceType);
	}

	public static void setTooltip(FloatingActionButton fab, CharSequence text) {
		fab.setTooltipText(text);
	}
}
