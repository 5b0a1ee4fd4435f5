/*
 * Builds the Android notifications shown while a workout is logged, plus the pending-workout
 * reminder. createChannels registers the rest timer channel and the reminder channel and must run
 * before any of these notifications are posted. Every workout notification is built through
 * getBaseNotification on the rest timer channel. Its tap intent reopens the workout screen through
 * a synthetic back stack, using the state that getState derives. Action buttons either send an
 * action string, sometimes with an exercise set id, to RestTimerService, or reopen or finish the
 * workout through MainActivity intents.
 */
package io.sydarix.strong.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import io.sydarix.strong.MainActivity;
import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.LogWorkoutState;
import io.sydarix.strong.data.models.realm.ExerciseSet;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.data.models.realm.Workout;
import io.sydarix.strong.log_workout.rest_timer.RestTimerService;
import io.sydarix.strong.util.formatters.DurationFormatter;
import io.sydarix.strong.util.formatters.FormatterHelper;
import io.sydarix.strong.util.helpers.ExerciseTypeHelper;

public class Notifications {

	/**
	 * Channel for pending workout reminders.
	 */
	private static final String CHANNEL_ID_PENDING_WORKOUT_REMINDER = "channel_pending_workout_reminder";
	/**
	 * Channel for rest timer notifications.
	 */
	private static final String CHANNEL_ID_REST_TIMER = "channel_rest_timer";

	/**
	 * Creates the notification channels.
	 *
	 * @param context context
	 */
	public static void createChannels(Context context) {
		// Creating a channel whose id already exists updates its name and description instead of
		// adding a second channel, so repeated calls leave one channel per id.
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationApiHelper.prepare();
		// Low importance makes the channel post without sound.
		NotificationChannel channel1 = NotificationApiHelper.createChannel(
				CHANNEL_ID_REST_TIMER,
				context.getString(R.string.notifications__rest_timer_channel_name),
				NotificationManager.IMPORTANCE_LOW);
		channel1.setDescription(context.getString(R.string.notifications__rest_timer_channel_description));
		notificationManager.createNotificationChannel(channel1);

		NotificationApiHelper.prepare();
		NotificationChannel channel = NotificationApiHelper.createChannel(
				CHANNEL_ID_PENDING_WORKOUT_REMINDER,
				context.getString(R.string.notifications__reminder__channel_title),
				NotificationManager.IMPORTANCE_LOW);
		channel.setDescription(context.getString(R.string.notifications__reminder__channel_description));
		notificationManager.createNotificationChannel(channel);
	}

	private static NotificationCompat.Builder getBaseNotification(Context context,
																  String title,
																  String content,
																  @Nullable NotificationCompat.Style style,
																  @Nullable NotificationCompat.Action action,
																  PendingIntent contentIntent) {

		// The set, finished and no-sets notifications are also posted on the rest timer channel,
		// so they share that channel's importance and the user's settings for it.
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID_REST_TIMER);
		// Auto-cancel dismisses the notification on tap. setOnlyAlertOnce stops repeated updates
		// of the same notification id from alerting again.
		notificationBuilder.setAutoCancel(true)
				.setOngoing(false)
				.setOnlyAlertOnce(true)
				.setColor(ContextCompat.getColor(context, R.color.strong2__blue_100))
				.setSmallIcon(R.drawable.ic_notifications)
				.setContentTitle(title)
				.setContentText(content)
				.setContentIntent(contentIntent);


		if (action != null) {
			notificationBuilder.addAction(action);
		}

		// Public visibility shows the full content on the lock screen.
		notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

		if (style != null) {
			notificationBuilder.setStyle(style);
		}

		// Returns the builder rather than a Notification, so callers can still mark it ongoing or
		// add another action before build().
		return notificationBuilder;
	}

	/**
	 * Resolves the title resource to text and builds an action with no extras.
	 */
	private static NotificationCompat.Action getBaseNotificationAction(Context context, String action, @DrawableRes int icon, @StringRes int title) {
		return getBaseNotificationAction(context, action, icon, context.getString(title), null);
	}

	private static NotificationCompat.Action getBaseNotificationAction(Context context, String action, @DrawableRes int icon, String title) {
		return getBaseNotificationAction(context, action, icon, title, null);
	}

	/**
	 * Creates an action for use in a notification.
	 *
	 * @param context context
	 * @param action  action
	 * @param icon    icon to use
	 * @param title   title of the action
	 * @param extras  bundle with extras for the intent
	 * @return the notification action
	 */
	private static NotificationCompat.Action getBaseNotificationAction(Context context, @NonNull String action, @DrawableRes int icon, String title, @Nullable Bundle extras) {
		// Every action built here shares request code 5 and targets the same service class.
		// PendingIntent matching ignores extras, so two actions with the same action string map to
		// one pending intent.
		int requestCode = 5;
		// FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent with this intent's
		// extras. FLAG_IMMUTABLE prevents the receiver from changing the intent and satisfies
		// Android 12 and later, which require a mutability flag.
		int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
		// The action string is what separates the skip, increase and complete intents from one
		// another.
		Intent intent = new Intent(context, RestTimerService.class).setAction(action);
		if (extras != null) {
			intent.putExtras(extras);
		}
		PendingIntent pendingIntent = PendingIntent.getService(context, requestCode, intent, flags);

		return new NotificationCompat.Action(icon, title, pendingIntent);
	}

	/**
	 * Returns the rest timer notification.
	 *
	 * @param context         context
	 * @param user            user
	 * @param secondsToFinish seconds
	 * @return notification
	 */
	public static Notification getTimerNotification(Context context, User user, int secondsToFinish, Workout currentWorkout, ExerciseSet currentExerciseSet, @Nullable ExerciseSet nextExerciseSet) {
		// The title joins the rest timer label with the remaining time, formatted from
		// secondsToFinish.
		String title = String.format("%s - %s", context.getString(R.string.all__rest_timer), DurationFormatter.stringFromSeconds(secondsToFinish));
		Bundle extras = new Bundle();
		// Only the skip action carries the current set's id; the increase action has no extras.
		extras.putString("EXTRA_EXERCISE_SET_ID", currentExerciseSet.getId());
		NotificationCompat.Action skipAction = getBaseNotificationAction(
				context,
				"ACTION_SKIP",
				R.drawable.ic_close,
				context.getString(R.string.notifications__skip),
				extras);
		// The button label puts the user's timer increment value into the string resource's format
		// argument.
		NotificationCompat.Action increaseAction = getBaseNotificationAction(
				context,
				"ACTION_INCREASE_TIMER",
				R.drawable.ic_close,
				context.getString(R.string.rest_timer__increment_button_text, user.getTimerIncrementValue()));

		// Build an artificial back stack for started Activity
		Intent returnIntent = MainActivity.openLogWorkout(context, currentWorkout, getState(currentWorkout));
		// addNextIntentWithParentStack places the target's declared parent activities before it,
		// so back from the opened screen moves up through the app.
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addNextIntentWithParentStack(returnIntent);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and refreshes
		// its extras instead of creating another.
		PendingIntent resultPendingIntent =
				stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		// With no next set, the notification gets no style and no increase action, and stays
		// dismissible because getBaseNotification leaves ongoing false.
		if (nextExerciseSet == null) {
			return getBaseNotification(
					context,
					title,
					String.format("%s %s", context.getString(R.string.notifications__rest_timer_almost_finished), "\ud83d\udcaa \ud83d\ude04"),
					null,
					skipAction,
					resultPendingIntent
			).build();
		}

		// Label for the next set, built from its exercise name, its set number and the size of its
		// set group, for example set 2 of a group of 4.
		String exerciseNameSetNumber = FormatterHelper.getNotificationExerciseNameAndSetnumber(
				context,
				nextExerciseSet.getSetGroup().getExercise().getName(),
				nextExerciseSet.getSetNumber(),
				nextExerciseSet.getSetGroup().getExerciseSets().size());

		// The summary of entered or expected values can be empty, which selects the shorter
		// content format below.
		String setValuesSummary = ExerciseTypeHelper.getExerciseSetValuesOrExpectedValuesSummary(context, user, nextExerciseSet);

		String content;
		// Without a summary the " - summary" part is left off instead of ending the text in a
		// dash.
		if (setValuesSummary.isEmpty()) {
			content = String.format(
					"%s %s",
					context.getString(R.string.notifications__rest_timer_next_set),
					exerciseNameSetNumber);
		} else {
			content = String.format(
					"%s %s - %s",
					context.getString(R.string.notifications__rest_timer_next_set),
					exerciseNameSetNumber,
					setValuesSummary
			);
		}

		// InboxStyle shows the content as a single line when the notification is expanded.
		NotificationCompat.Builder builder = getBaseNotification(
				context,
				title,
				content,
				new NotificationCompat.InboxStyle().addLine(content),
				skipAction,
				resultPendingIntent
		);
		// Ongoing stops the user from swiping it away while a next set exists; only this path adds
		// the increase action.
		builder.setOngoing(true);
		builder.addAction(increaseAction);
		return builder.build();
	}

	/**
	 * Rest timer notification for when no exercise set applies. It has the same title, tap intent
	 * and ongoing flag as getTimerNotification, but fixed custom timer text. Its skip action
	 * carries no set id, so FLAG_UPDATE_CURRENT clears any set id held by an earlier skip intent.
	 */
	public static Notification getTimerNotificationOnly(Context context, User user, int secondsToFinish, Workout currentWorkout) {
		String title = String.format("%s - %s", context.getString(R.string.all__rest_timer), DurationFormatter.stringFromSeconds(secondsToFinish));
		NotificationCompat.Action skipAction = getBaseNotificationAction(
				context,
				"ACTION_SKIP",
				R.drawable.ic_close,
				R.string.notifications__skip);
		NotificationCompat.Action increaseAction = getBaseNotificationAction(
				context,
				"ACTION_INCREASE_TIMER",
				R.drawable.ic_close,
				context.getString(R.string.rest_timer__increment_button_text, user.getTimerIncrementValue()));

		// Build an artificial back stack for started Activity
		Intent returnIntent = MainActivity.openLogWorkout(context, currentWorkout, getState(currentWorkout));
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addNextIntentWithParentStack(returnIntent);
		PendingIntent resultPendingIntent =
				stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		// The fixed text is used both as the content and as the single inbox line.
		String t = context.getString(R.string.notifications__custom_rest_timer);

		NotificationCompat.Builder builder = getBaseNotification(
				context,
				title,
				t,
				new NotificationCompat.InboxStyle().addLine(t),
				skipAction,
				resultPendingIntent
		);
		builder.setOngoing(true);
		builder.addAction(increaseAction);
		return builder.build();
	}

	/**
	 * Returns the notification for an exercise set.
	 *
	 * @param context        context
	 * @param user           user
	 * @param currentWorkout workout
	 * @param exerciseSet    set
	 * @return notification
	 */
	public static Notification getExerciseSetNotification(Context context, User user, Workout currentWorkout, ExerciseSet exerciseSet) {
		// Build an artificial back stack for started Activity
		Intent returnIntent = MainActivity.openLogWorkout(context, currentWorkout, getState(currentWorkout));
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addNextIntentWithParentStack(returnIntent);
		PendingIntent resultPendingIntent =
				stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		String content;
		NotificationCompat.Action action;
		// The title is the exercise name, reached through the set's group.
		String title = exerciseSet.getSetGroup().getExercise().getName();
		// A complete button is offered only when the set already has all its values or expected
		// values. Otherwise the button opens the workout so the values can be filled in.
		if (ExerciseTypeHelper.containsAllExpectedValuesOrValues(exerciseSet)) {
			String exerciseSetSummary = ExerciseTypeHelper.getExerciseSetValuesOrExpectedValuesSummary(context, user, exerciseSet);
			// The content ends with the set's position. For example, set 3 in a group of 5 gives
			// "(3 of 5)" after the summary, with "of" taken from a string resource.
			content = String.format("%s - (%s %s %s)",
					exerciseSetSummary,
					exerciseSet.getSetNumber(),
					context.getString(R.string.notifications__of),
					exerciseSet.getSetGroup().getExerciseSets().size());

			Bundle extras = new Bundle();
			extras.putString("EXTRA_EXERCISE_SET_ID", exerciseSet.getId());
			// Sends ACTION_COMPLETE to RestTimerService along with this set's id.
			action = getBaseNotificationAction(
					context,
					"ACTION_COMPLETE",
					R.drawable.ic_close,
					context.getString(R.string.notifications__complete),
					extras);
		} else {
			content = String.format("%s - (%s %s %s)",
					context.getString(R.string.notifications__fill_set_values_to_complete),
					exerciseSet.getSetNumber(),
					context.getString(R.string.notifications__of),
					exerciseSet.getSetGroup().getExerciseSets().size());
			// Reuses the content intent, so the button and a tap on the body open the same screen.
			action = new NotificationCompat.Action(
					R.drawable.ic_close,
					context.getString(R.string.notifications__open),
					resultPendingIntent);
		}

		return getBaseNotification(
				context,
				title,
				content,
				new NotificationCompat.InboxStyle().addLine(content),
				action,
				resultPendingIntent
		).build();
	}

	/**
	 * Notification that the workout has finished, with the workout name as its text. A tap returns
	 * to the workout, and two buttons either finish it through MainActivity's finish intent or
	 * return to it.
	 */
	public static Notification getWorkoutFinishedNotification(Context context, User user, Workout currentWorkout) {
		String title = context.getString(R.string.notifications__workout_finished);
		String content = currentWorkout.getName();

		// The state is computed once and passed to both intents, so finish and return restore the
		// same kind of workout.
		LogWorkoutState state = getState(currentWorkout);
		Intent returnIntent = MainActivity.openLogWorkout(context, currentWorkout, state);

		Intent finishIntent = MainActivity.getFinishIntent(context, currentWorkout, state);

		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addNextIntentWithParentStack(returnIntent);
		PendingIntent returnIntentPending =
				stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		// The finish intent gets its own builder and synthetic back stack, separate from the
		// return stack.
		TaskStackBuilder finishstackBuilder = TaskStackBuilder.create(context);
		finishstackBuilder.addNextIntentWithParentStack(finishIntent);
		PendingIntent finishIntentPending =
				finishstackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		NotificationCompat.Action finishAction = new NotificationCompat.Action(
				R.drawable.ic_close,
				context.getString(R.string.notifications__finish),
				finishIntentPending);

		NotificationCompat.Action returnAction = new NotificationCompat.Action(
				R.drawable.ic_close,
				context.getString(R.string.notifications__return_to_workout),
				returnIntentPending);
		// Finish goes in as the base action and return is added after it, so finish appears first
		// among the buttons.
		return getBaseNotification(
				context,
				title,
				content,
				new NotificationCompat.InboxStyle().addLine(content),
				finishAction,
				returnIntentPending
		).addAction(returnAction).build();
	}

	/**
	 * In-progress notification for a workout with no exercises added. The open button and a tap on
	 * the body both launch the same intent to the workout screen.
	 */
	public static Notification getNoSetsNotification(Context context, Workout currentWorkout) {
		String title = context.getString(R.string.all__workout_in_progress_title);
		String content = context.getString(R.string.notifications__no_exercises_added);

		// Build an artificial back stack for started Activity
		Intent returnIntent = MainActivity.openLogWorkout(context, currentWorkout, getState(currentWorkout));
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addNextIntentWithParentStack(returnIntent);
		PendingIntent resultPendingIntent =
				stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		NotificationCompat.Action action = new NotificationCompat.Action(
				R.drawable.ic_close,
				context.getString(R.string.notifications__open),
				resultPendingIntent);

		return getBaseNotification(
				context,
				title,
				content,
				new NotificationCompat.InboxStyle().addLine(content),
				action,
				resultPendingIntent
		).build();
	}

	/**
	 * Maps the workout's origin to a recovery state. A null origin routine gives
	 * RECOVERED_FREE_WORKOUT, and any origin routine gives RECOVERED_WORKOUT_FROM_ROUTINE.
	 */
	private static LogWorkoutState getState(@NonNull Workout workout) {
		return workout.getOriginRoutine() == null ? LogWorkoutState.RECOVERED_FREE_WORKOUT : LogWorkoutState.RECOVERED_WORKOUT_FROM_ROUTINE;
	}

	/**
	 * Reminder for a pending workout, built directly on the reminder channel rather than through
	 * getBaseNotification. It therefore has no action buttons, no only-alert-once flag and no
	 * explicit visibility. A tap opens the workout and dismisses the reminder.
	 */
	public static Notification getPendingWorkoutNotification(Context context, Workout pendingWorkout) {
		// Build an artificial back stack for started Activity
		Intent returnIntent = MainActivity.openLogWorkout(context, pendingWorkout, getState(pendingWorkout));
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addNextIntentWithParentStack(returnIntent);
		PendingIntent resultPendingIntent =
				stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID_PENDING_WORKOUT_REMINDER);
		notificationBuilder.setAutoCancel(true)
				.setColor(ContextCompat.getColor(context, R.color.strong2__blue_100))
				.setSmallIcon(R.drawable.ic_notifications)
				.setContentTitle(context.getString(R.string.notifications__reminder__title))
				.setContentText(context.getString(R.string.notifications__reminder__description))
				.setContentIntent(resultPendingIntent);

		// BigTextStyle shows the whole reminder description when expanded, since the collapsed
		// line may be cut short.
		notificationBuilder.setStyle(new NotificationCompat.BigTextStyle()
				.bigText(context.getString(R.string.notifications__reminder__description)));

		return notificationBuilder.build();
	}
}
