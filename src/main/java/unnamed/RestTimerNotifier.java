/*
 * Builds and posts the ongoing workout notification. buildNotification reads the in-progress
 * workout and picks one state: an active timer (the set's rest timer or the custom timer, latest
 * start wins), else the next set to log, else DONE or IDLE. Each state yields its own title, text
 * and actions. updateNotification posts the result under a fixed id, or cancels that id when there
 * is nothing to show. findActiveCellSet picks the next set from the last checked set stored in
 * realmStore, and showBatteryWarning posts a separate notification that opens the battery
 * optimisation settings.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.R;
import io.sydarix.strong.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public final class RestTimerNotifier {
    public final Context context;
    public final NotificationManager notificationManager;
    /**
     * Cast to UserRealmRepository whenever a set or timer is shown, so it must be that type.
     */
    public final UserRepository settings;
    /**
     * Always the WorkoutRepository passed to the constructor; buildNotification casts it back.
     */
    public final RealmLookup workoutState;
    public final WorkoutTimerStore timerSource;

    public RestTimerNotifier(Context context, NotificationManager notificationManager, UserRepository settings, WorkoutRepository workoutState, WorkoutTimerStore timerSource) {
        // Both getClass calls fail fast with NullPointerException on a null settings or
        // workoutState.
        settings.getClass();
        workoutState.getClass();
        this.context = context;
        this.notificationManager = notificationManager;
        this.settings = settings;
        this.workoutState = workoutState;
        this.timerSource = timerSource;
    }

    // Posts the current workout notification, or removes it when there is nothing to show.
    public static void updateNotification(RestTimerNotifier notifier) {
        Notification notification = notifier.buildNotification();
        NotificationManager manager = notifier.notificationManager;
        if (notification != null) {
            // The same fixed id is used for notify and cancel, so each post replaces the previous
            // workout notification and cancel removes it.
            manager.notify(2549876, notification);
            return;
        }
        manager.cancel(2549876);
    }

    /**
     * Picks one display state in priority order: an active timer, else the next set to log, else
     * DONE or IDLE, and builds the notification for that state. Returns null when no workout is in
     * progress, which makes updateNotification cancel the notification.
     */
    public final Notification buildNotification() {
        Objects2 timerView;
        Objects2 activeTimer;
        IdleState idleItem = IdleState.IDLE;
        FinishState doneItem = FinishState.DONE;
        Workout workout = ((WorkoutRepository) this.workoutState).getInProgressWorkoutEntry();
        if (workout == null) {
            return null;
        }

        // Flattens every group's sets into one list, in group order, to search it for a running
        // rest timer.
        List exerciseGroups = workout.setGroups;
        List cellSets = new ArrayList();
        Iterator groupIterator = exerciseGroups.iterator();
        while (groupIterator.hasNext()) {
            kotlin.collections.CollectionsKt.addAll(cellSets, (Iterable) ((ExerciseGroup) groupIterator.next()).cellSets);
        }

        Iterator setIterator = cellSets.iterator();
        Object runningCellSet = null;
        while (true) {
            CellSet candidate;
            if (!setIterator.hasNext()) {
                break;
            } else {
                candidate = (CellSet) setIterator.next();
                // The first set in workout order whose rest timer is running is the only rest
                // timer considered.
                if (candidate.restTimer != null && candidate.isTimerRunning()) {
                    runningCellSet = candidate;
                    break;
                }
                continue;
            }
        }
        CellSet runningSet = (CellSet) runningCellSet;
        Timer restTimerState = null;
        if (runningSet != null) {
            if (runningSet.restTimer == null) {
                MultiTypeDispatcher.throwIllegalState("CellSet does not have a rest timer");
                return null;
            } else {
                // A running rest timer needs both dates; a missing one throws NullPointerException
                // here.
                Date setStart = Objects.requireNonNull(runningSet.startDate);
                Date setEnd = Objects.requireNonNull(runningSet.endDate);
                restTimerState = new Timer(runningSet, setStart, setEnd, runningSet.pauseDate);
            }
        }
        Timer customTimerState = null;
        TimerRange customTimer = this.timerSource.getCustomTimer();
        if (customTimer != null) {
            // The custom timer has no set, which later leaves the action extras empty and makes
            // the next set come from findActiveCellSet.
            customTimerState = new Timer(null, customTimer.start, customTimer.end, customTimer.pause);
        }
        // Drops absent timers, leaving zero, one or two candidates.
        List timers = kotlin.collections.CollectionsKt.listOfNotNull(new Timer[]{restTimerState, customTimerState});
        List runningTimers = new ArrayList();
        Iterator timerIterator = timers.iterator();
        while (timerIterator.hasNext()) {
            Object item = timerIterator.next();
            // A pause date means PAUSED whatever the end date; otherwise the timer is RUNNING
            // while its end is still ahead. Example: end 10:05, now 10:06 and no pause gives
            // FINISHED, and that timer is dropped.
            TimerStatus status = ((Timer) item).pauseDate != null ? TimerStatus.PAUSED : ((Timer) item).endDate.getTime() > System.currentTimeMillis() ? TimerStatus.RUNNING : TimerStatus.FINISHED;
            if (status != TimerStatus.FINISHED) {
                runningTimers.add(item);
            }
        }

        // The running timer that started last wins.
        Iterator runningIterator = runningTimers.iterator();
        Object runningList;
        if (!runningIterator.hasNext()) {
            runningList = null;
        } else {
            Object first = runningIterator.next();
            if (!runningIterator.hasNext()) {
                runningList = first;
            } else {
                Object latest = first;
                Comparable max = ((Timer) latest).startDate;
                do {
                    Object next = runningIterator.next();
                    Timer listItem = (Timer) next;
                    Comparable started = listItem.startDate;
                    // Only a strictly later start date replaces the choice, so on a tie the rest
                    // timer, listed first, is kept.
                    if (max.compareTo(started) < 0) {
                        latest = next;
                        max = started;
                    }
                } while (runningIterator.hasNext());
                runningList = latest;
            }
        }
        Timer runningTimer = (Timer) runningList;
        // The fallback state when no timer is active; the timer branch reassigns this variable to
        // the set it shows next.
        CellSet activeCellSet = this.findActiveCellSet(workout);

        // True when WorkoutSets.setsOf yields at least one entry; it separates DONE from IDLE
        // below.
        boolean hasIncompleteCellSets = WorkoutSets.setsOf(workout).hasNext();

        if (runningTimer != null) {
            activeTimer = runningTimer;
        } else if (activeCellSet != null) {
            activeTimer = new CellSetView(activeCellSet);
        } else {
            // No groups: DONE if setsOf still yields entries, otherwise IDLE.
            if (exerciseGroups.isEmpty()) {
                activeTimer = hasIncompleteCellSets ? doneItem : idleItem;
            } else {
                Iterator groupIterator2 = exerciseGroups.iterator();
                boolean hasIncompleteGroup = false;
                groupLoop:
                while (groupIterator2.hasNext()) {
                    ExerciseGroup group = (ExerciseGroup) groupIterator2.next();
                    List sets = group.cellSets;
                    // Groups with an empty set list are skipped; one incomplete set anywhere ends
                    // the search.
                    if ((sets == null || !sets.isEmpty())) {
                        Iterator setIterator2 = sets.iterator();
                        while (setIterator2.hasNext()) {
                            if (!((CellSet) setIterator2.next()).isCompleted) {
                                hasIncompleteGroup = true;
                                break groupLoop;
                            }
                        }
                    }
                }
                // An incomplete set that findActiveCellSet did not return still means IDLE; only
                // when every set is complete can the state be DONE.
                if (hasIncompleteGroup) {
                    activeTimer = idleItem;
                } else {
                    activeTimer = hasIncompleteCellSets ? doneItem : idleItem;
                }
            }
        }
        Objects2 timerListItem = activeTimer;

        timerView = timerListItem;
        boolean v = timerListItem.equals(idleItem);
        Context context = this.context;
        // IDLE: a fixed title and text with a single Log workout action that opens the same screen
        // as tapping the notification.
        if (v) {
            String title = context.getString(R.string.notifications__idle_title);
            String text = context.getString(R.string.notifications__idle_text);
            Intent logWorkout = MainActivity.createLogWorkoutIntent(context, workout);
            NotificationCompat.Action[] actions = new NotificationCompat.Action[1];
            TaskStackBuilder builder = TaskStackBuilder.create(context);
            builder.addNextIntent(logWorkout);
            // Request code 0 with FLAG_UPDATE_CURRENT: a matching pending intent from an earlier
            // post is reused with its extras replaced by this workout's.
            PendingIntent intent = builder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            java.lang.String labelText = context.getString(R.string.notifications__log_workout);
            actions[0] = new NotificationCompat.Action(R.drawable.ic_notifications, labelText, intent);

            Date when = workout.startDate;
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(text);

            NotificationCompat.Builder builderResult = ArgsPacker.createNotification(context, title, text, when, style, intent, actions);
            Notification notification = builderResult.build();
            notification.getClass();
            return notification;
        } else {
            boolean isCellSetView = timerView instanceof CellSetView;
            // Empty default for labels and text when no set group or formatted text is available.
            java.lang.String setTypeLabels = "";
            if (isCellSetView) {
                User user = ((UserRealmRepository) this.settings).getUser();
                user.getClass();
                CellSetView cellSetState = (CellSetView) timerView;
                CellSet cellSet = cellSetState.cellSet;
                Intent intent = MainActivity.createLogWorkoutIntent(context, workout);
                TaskStackBuilder builder = TaskStackBuilder.create(context);
                builder.addNextIntent(intent);
                PendingIntent pendingIntent = builder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The exercise comes from the group that holds the set; without the group or the
                // exercise the title is empty.
                ExerciseGroup setGroup = ArgsPacker.findSetGroup(workout, cellSet);
                ExerciseSet exerciseSet = setGroup != null ? setGroup.set : null;
                Exercise exercise = exerciseSet != null ? (Exercise) exerciseSet.get() : null;
                java.lang.String title = exercise != null ? exercise.getLocalizedName() : "";
                SetType cellSetTag = cellSet.cellSetTag;
                java.lang.String cellSetItem = cellSet.id;
                java.lang.String setTypeLabel;
                // Warm-up sets show a fixed label in place of a set number.
                if (cellSetTag == SetType.WARM_UP) {
                    setTypeLabel = context.getString(R.string.notifications__set_type_label);
                } else {
                    if (setGroup != null) {
                        // A 1-based position in the group, so the third of four sets reads "3
                        // <set_indexed> 4"; a set missing from the group gives 0 and logs a
                        // warning.
                        int index = setGroup.getCellSets().indexOf(cellSet) + 1;
                        if (index == 0) {
                            java.lang.Object[] glue = {cellSetItem};
                            Timber.Forest.w("setNumber is 0 for cellSet id: %s", glue);
                        }
                        int setTotal = setGroup.getCellSets().size();

                        java.lang.String indexedLabel = context.getString(R.string.notifications__set_indexed);
                        setTypeLabel = index + " " + indexedLabel + " " + setTotal;
                    } else {
                        setTypeLabel = setTypeLabels;
                    }
                }
                java.lang.String description = setTypeLabel;
                java.lang.String text;
                NotificationCompat.Action secondaryAction;
                boolean canComplete = false;
                if (exercise != null) {
                    canComplete = true;
                    // The set can only be completed from here when every required field has a value.
                    for (ExerciseTag field : (List<ExerciseTag>) exercise.cellTypeConfigs) {
                        // Exponent tags (such as RPE) are optional; every other tag needs a value.
                        boolean required = !field.isExponent;
                        ValueFormatter2 fieldType = field.cellType;
                        // A value counts when it is either recorded or predicted.
                        if (required && cellSet.getActual(fieldType) == null && cellSet.getPredicted(fieldType) == null) {
                            canComplete = false;
                            break;
                        }
                    }
                }
                // Every required field has a value: the text shows the formatted set followed by
                // the set label in parentheses, and the action completes this set, identified by
                // its id in EXTRA_SET_ID.
                if (canComplete) {
                    UserPreferences restTimers = user.settings.preferences;
                    Object[] args = new Object[2];
                    // The set is formatted without exponents and as plain text, using the user's
                    // preferences.
                    args[0] = DiffCallbackBase.formatSpannedNumber(cellSet, context, restTimers, FormatStyle.SIMPLE_WITHOUT_EXPONENTS, SetLabelStyle.PLAIN_TEXT, setGroup, exercise);
                    args[1] = description;
                    text = java.lang.String.format("%s - (%s)", args);
                    Bundle args1 = new Bundle();
                    args1.putString("EXTRA_SET_ID", cellSetItem);
                    java.lang.String label = context.getString(R.string.notifications__complete_set);
                    secondaryAction = ArgsPacker.createAction(context, "ACTION_COMPLETE_SET", label, args1);
                } else {
                    // Otherwise the text starts with the complete label, and the action opens the
                    // log workout screen instead of completing the set.
                    java.lang.String completeLabel = context.getString(R.string.notifications__complete);
                    text = completeLabel + " - (" + description + ")";
                    java.lang.String logMoreLabel = context.getString(R.string.notifications__log_workout);
                    secondaryAction = new NotificationCompat.Action(R.drawable.ic_notifications, logMoreLabel, pendingIntent);
                }
                Date when = workout.startDate;
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(text);
                // Tapping the notification opens the log workout screen; the set action is the
                // only button.
                NotificationCompat.Builder builderResult = ArgsPacker.createNotification(context, title, text, when, style, pendingIntent, secondaryAction);
                Notification notification = builderResult.build();
                notification.getClass();
                return notification;
            } else if (timerView instanceof Timer) {
                Timer timerState = (Timer) timerView;
                CellSet cellSet = timerState.cellSet;
                if (cellSet != null) {
                    // Skip past the timer's set, then take the next incomplete set after it.
                    Iterator cellSetIndices = WorkoutSets.setsOf(workout);
                    Iterator entries = kotlin.sequences.SequencesKt.asSequence(cellSetIndices).iterator();
                    while (entries.hasNext() && !((IndexedCellSet) entries.next()).cellSet.equals(cellSet)) {
                    }
                    // Only entries kept by CELL_SET_FILTER are searched, and the first incomplete
                    // one is shown next.
                    Iterator remainingSets = kotlin.sequences.SequencesKt.filter(kotlin.sequences.SequencesKt.asSequence(cellSetIndices), CellSetPredicates.CELL_SET_FILTER).iterator();
                    nextCs:
                    while (true) {
                        if (!remainingSets.hasNext()) {
                            activeCellSet = null;
                            break;
                        } else {
                            IndexedCellSet entry = (IndexedCellSet) remainingSets.next();
                            entry.getClass();
                            CellSet set = entry.cellSet;
                            if (!set.isCompleted) {
                                activeCellSet = set;
                                break nextCs;
                            }
                        }
                    }
                } else {
                    // The custom timer has no set of its own, so the next set comes from the
                    // stored progress.
                    activeCellSet = this.findActiveCellSet(workout);
                }

                User user = ((UserRealmRepository) this.settings).getUser();
                user.getClass();

                UserPreferences restTimers = user.settings.preferences;
                Date startTime = timerState.startDate;
                Date endTime = timerState.endDate;
                Date pauseDate = timerState.pauseDate;
                boolean isRunning = pauseDate == null;
                // Remaining time is the end minus now while running, and the end minus the pause
                // date while paused, so a paused value stays fixed. Example: end 10:02:00 and now
                // 10:00:30 give 90000 ms, formatted from 90 seconds; abs keeps an overrun
                // positive.
                long durationMs = Math.abs(isRunning ? (timerState.endDate.getTime() - System.currentTimeMillis()) : (timerState.endDate.getTime() - timerState.pauseDate.getTime()));
                java.lang.String text = DurationFormat.formatSeconds(durationMs / 1000);
                // Pause and resume share the ACTION_PAUSE_TIMER action; only the label follows the
                // state.
                java.lang.String pauseLabel = isRunning ? context.getString(R.string.notifications__pause) : context.getString(R.string.notifications__resume);
                Bundle setArgs = new Bundle();
                String pauseKey = "ACTION_PAUSE_TIMER";
                // Only a rest timer names its set; for the custom timer this bundle stays empty.
                // The one bundle is shared by the pause, skip and increase actions.
                if (cellSet != null) {
                    setArgs.putString("EXTRA_SET_ID", cellSet.id);
                }
                Bundle pauseArgs = setArgs;
                NotificationCompat.Action pauseAction = ArgsPacker.createAction(context, pauseKey, pauseLabel, pauseArgs);
                java.lang.String skipLabel = context.getString(R.string.notifications__skip);
                NotificationCompat.Action skipAction = ArgsPacker.createAction(context, "ACTION_SKIP_TIMER", skipLabel, pauseArgs);
                Intent intent = MainActivity.createLogWorkoutIntent(context, workout);
                TaskStackBuilder builder = TaskStackBuilder.create(context);
                builder.addNextIntent(intent);
                PendingIntent pendingIntent = builder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                java.lang.String title;
                // With a next set, the title names its exercise and the text is that set
                // formatted; without one, the generic rest timer title is used with empty text.
                if (activeCellSet != null) {
                    ExerciseGroup setGroup = ArgsPacker.findSetGroup(workout, activeCellSet);
                    Exercise exercise = null;
                    if (setGroup != null) {
                        ExerciseSet exerciseSet = setGroup.set;
                        if (exerciseSet != null) {
                            exercise = (Exercise) exerciseSet.get();
                        }
                    }

                    java.lang.String exerciseNameLabel = exercise != null ? exercise.getLocalizedName() : "";

                    java.lang.String startedLabel = context.getString(R.string.notifications__started);
                    title = startedLabel + " " + exerciseNameLabel;

                    SpannableStringBuilder formattedText;
                    if (setGroup != null && exercise != null) {
                        // SetLabelStyle.NONE leaves the set label out of this text.
                        formattedText = DiffCallbackBase.formatSpannedNumber(activeCellSet, context, restTimers, FormatStyle.SIMPLE_WITHOUT_EXPONENTS, SetLabelStyle.NONE, setGroup, exercise);
                    } else {
                        formattedText = new SpannableStringBuilder();
                    }

                    if (formattedText.length() > 0) {
                        setTypeLabels = formattedText.toString();
                    }
                } else {
                    title = context.getString(R.string.all__rest_timer_title);
                }
                java.lang.String description = setTypeLabels;

                Date when = workout.startDate;
                NotificationCompat.Action primaryAction = pauseAction;

                // Buttons are added in the order pause, skip, then increase below.
                pauseAction = skipAction;
                NotificationCompat.Builder builderResult = ArgsPacker.createNotification(context, title, description, when, null, pendingIntent, primaryAction, pauseAction);

                Object[] timeArgs = new Object[1];
                // The increase label is formatted with the user's value for seconds30Default.
                timeArgs[0] = restTimers.get(DefaultValueKind.seconds30Default, user);
                builderResult.addAction(ArgsPacker.createAction(context, "ACTION_INCREASE_TIMER", context.getString(R.string.rest_timer__increase, timeArgs), pauseArgs));

                // Progress is in whole seconds: the total span is the maximum, and elapsed time
                // runs up to now or up to the pause, clamped to 0..max. Example: start 10:00:00,
                // end 10:02:00 and now 10:00:45 give max 120 and progress 45.
                long totalDurationMs = endTime.getTime() - startTime.getTime();
                long elapsedTime = isRunning ? System.currentTimeMillis() - startTime.getTime() : (pauseDate.getTime() - startTime.getTime());
                int progressMax = (int) (totalDurationMs / 1000);
                int progressValue = (int) (elapsedTime / 1000);
                int progress = Math.min(Math.max(progressValue, 0), progressMax);

                builderResult.setProgress(progressMax, progress, false);

                // The served androidx.core has no short-critical-text setter (API 36's own field);
                // below API 36 the extra below carries the text.

                if (Build.VERSION.SDK_INT < 36) {
                    Bundle extras = builderResult.getExtras();
                    extras.putString("android.shortCriticalText", text);
                }

                // The remaining time is carried by the progress bar and the short text, so no
                // chronometer or timestamp is shown.
                builderResult.setUsesChronometer(false);
                builderResult.setShowWhen(false);

                Notification notification = builderResult.build();
                notification.getClass();
                return notification;
            } else if (timerView.equals(doneItem)) {
                java.lang.String title = context.getString(R.string.notifications__rest_timer_title);
                java.lang.String description = workout.getName();
                Intent logWorkoutIntent = MainActivity.createLogWorkoutIntent(context, workout);
                // Finish opens MainActivity with ACTION_FINISH_LOG_WORKOUT and the workout id in
                // EXTRA_LOG.
                Intent finishIntent = new Intent(context, MainActivity.class);
                finishIntent.setAction("ACTION_FINISH_LOG_WORKOUT");
                finishIntent.putExtra("EXTRA_LOG", workout.id);

                NotificationCompat.Action[] actions = new NotificationCompat.Action[2];
                TaskStackBuilder finishBuilder = TaskStackBuilder.create(context);
                finishBuilder.addNextIntent(logWorkoutIntent);
                PendingIntent logWorkoutPendingIntent = finishBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                TaskStackBuilder finishWorkoutBuilder = TaskStackBuilder.create(context);
                finishWorkoutBuilder.addNextIntent(finishIntent);
                PendingIntent finishIntentPending = finishWorkoutBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                java.lang.String finishLabel = context.getString(R.string.notifications__finish);
                actions[0] = new NotificationCompat.Action(R.drawable.ic_notifications, finishLabel, finishIntentPending);

                java.lang.String logMoreLabel = context.getString(R.string.notifications__log_more);
                actions[1] = new NotificationCompat.Action(R.drawable.ic_notifications, logMoreLabel, logWorkoutPendingIntent);

                Date when = workout.startDate;
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(description);

                // Tapping the notification itself behaves like Log more.
                NotificationCompat.Builder builderResult = ArgsPacker.createNotification(context, title, description, when, style, logWorkoutPendingIntent, actions);
                Notification notification = builderResult.build();
                notification.getClass();
                return notification;
            } else {
                // Any other state is not expected and goes to throwNoWhenBranchMatched.
                DispatchFunction2.throwNoWhenBranchMatched();
                return null;
            }
        }
    }

    /**
     * Chooses the next set to log from the workout's last checked set stored in realmStore. After
     * a completed stored set it takes the first incomplete set that follows; for an open stored
     * set it takes the first incomplete set of its group. Otherwise it returns the first
     * incomplete set left by CELL_SET_SKIP, or null when all are complete. Example: A and B done
     * with B stored, C and D open, returns C.
     */
    public final CellSet findActiveCellSet(Workout workout) {
        java.lang.Object[] queryArgs = new java.lang.Object[1];
        java.lang.Object id = workout.id;
        id.getClass();
        queryArgs[0] = id;
        // Looks up the stored workout record by id; null when none matches.
        Object result = this.timerSource.realmStore.query(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WorkoutRealm.class), "id == $0", Arrays.copyOf(queryArgs, 1)).first().find();

        WorkoutRealm realm = (WorkoutRealm) result;
        CellSetRealm cellSetRealm;
        CellSet workoutCellSet = (realm == null || (cellSetRealm = realm.getLastCheckedSet()) == null) ? null : MiscUtilKt.toCellSetDefault(cellSetRealm);

        // Collected into a list because it is walked up to three times below.
        Iterable cellSetIndices = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.filter(kotlin.sequences.SequencesKt.asSequence(WorkoutSets.setsOf(workout)), CellSetPredicates.CELL_SET_SKIP));

        if (workoutCellSet != null) {
            java.lang.String targetSetId = workoutCellSet.id;
            CellSet skipTo = null;
            if (workoutCellSet.isCompleted) {
                // The stored set is done: continue with the first incomplete set after it.
                Iterable workoutCellSetList = cellSetIndices;
                // Keeps the stored set and every entry after it, and drop(1) then removes the
                // stored set itself. If the stored set was filtered out, the list stays empty and
                // the fallback below decides.
                List cellSetsFromTarget = new ArrayList();

                boolean found = false;
                for (Object entry : workoutCellSetList) {
                    if (found) {
                        cellSetsFromTarget.add(entry);
                    } else if (Objects2.areEqual(((IndexedCellSet) entry).cellSet.id, targetSetId)) {
                        cellSetsFromTarget.add(entry);
                        found = true;
                    }
                }

                Iterable followingSets = kotlin.collections.CollectionsKt.drop(cellSetsFromTarget, 1);
                Iterator followingIterator = followingSets.iterator();

                IndexedCellSet firstCellSetIndexed = null;
                while (true) {
                    if (!followingIterator.hasNext()) {
                        break;
                    } else {
                        IndexedCellSet entry = (IndexedCellSet) followingIterator.next();
                        if (!entry.cellSet.isCompleted) {
                            firstCellSetIndexed = entry;
                            break;
                        }
                    }
                }
                IndexedCellSet entry = firstCellSetIndexed;
                if (entry != null) {
                    skipTo = entry.cellSet;
                }
            } else {
                // The stored set is still open: take the first incomplete set of its group.
                Iterable workoutCellSetList = cellSetIndices;

                Iterator entryIterator = workoutCellSetList.iterator();
                IndexedCellSet match = null;
                while (true) {
                    if (!entryIterator.hasNext()) {
                        break;
                    } else {
                        IndexedCellSet entry = (IndexedCellSet) entryIterator.next();
                        if (Objects2.areEqual(entry.cellSet.id, targetSetId)) {
                            match = entry;
                            break;
                        }
                    }
                }
                IndexedCellSet entry = match;
                if (entry != null) {
                    // Searches the group's full set list, not the filtered one, so this can return
                    // an earlier set or one that CELL_SET_SKIP excluded.
                    Iterable groupSets = entry.group.cellSets;
                    if (groupSets != null) {
                        CellSet firstIncomplete = null;
                        Iterator groupSetIterator = groupSets.iterator();
                        while (true) {
                            if (!groupSetIterator.hasNext()) {
                                break;
                            } else {
                                CellSet set = (CellSet) groupSetIterator.next();
                                if (!set.isCompleted) {
                                    firstIncomplete = set;
                                    break;
                                }
                            }
                        }
                        skipTo = firstIncomplete;
                    }
                }
            }
            // Falls through to the general search when the rules above found nothing.
            if (skipTo != null) {
                return skipTo;
            }
        }

        Iterable visibleCellSets = cellSetIndices;
        Iterator visibleIterator = visibleCellSets.iterator();
        while (true) {
            if (!visibleIterator.hasNext()) {
                return null;
            }
            java.lang.Object entry = visibleIterator.next();
            if (!((IndexedCellSet) entry).cellSet.isCompleted) {
                return ((IndexedCellSet) entry).cellSet;
            }
        }
    }

    /**
     * Posts a separate notification on channel_rest_timer under id 2, so it does not replace the
     * workout notification; tapping it opens the battery optimisation settings screen and
     * dismisses it.
     */
    public final void showBatteryWarning() {
        Context context = this.context;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_rest_timer");

        java.lang.String warningTitle = "Timer cancelled unexpectedly";
        builder.setContentTitle(warningTitle);

        java.lang.String warningText = "Please check your device settings to ensure Gymlog can run in the background";
        builder.setContentText(warningText);

        int drawableResId = R.drawable.ic_notification_img_logo;
        builder.setSmallIcon(drawableResId);
        // -1 is NotificationCompat.PRIORITY_LOW.
        builder.setPriority(-1);
        // If the warning is already showing, posting it again does not sound or vibrate again.
        builder.setOnlyAlertOnce(true);
        builder.setColor(context.getColor(R.color.rest_timer_notification));

        Intent intent3 = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
        PendingIntent intent = PendingIntent.getActivity(context, 0, intent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(intent);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(warningText);
        builder.setStyle(style);
        builder.setAutoCancel(true);

        Notification notification = builder.build();
        notificationManager.notify(2, notification);
    }
}
