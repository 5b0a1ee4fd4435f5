package io.sydarix.strong.ui.log_workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.UUID;

import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongApplication;
import io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2;
import io.sydarix.strong.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CellSet;
import unnamed.Exercise;
import unnamed.ExerciseCategory;
import unnamed.ExerciseMeasurementRepository;
import unnamed.LogHeaderViewHolder;
import unnamed.LogWorkoutFragment;
import unnamed.SingletonComponentImpl;
import unnamed.TimerViewHolder;
import unnamed.Workout;
import unnamed.WorkoutRepository;

/**
 * The rest timer: checking a set off in the log sheet starts the rest timer, which the sheet
 * counts down and the workout's notification shows with its actions; the actions reach
 * LogWorkoutReceiver and change the timer. The exercise's rest timer settings reach its sets; a pro
 * user's warm-up sets are added from the work set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LogWorkoutTest.NumberPadKeys.class)
public class RestTimerTest extends FromTheStart {
    private MainActivity main;
    private LogWorkoutFragment sheet;
    private Intent toService;
    private org.robolectric.android.controller.ServiceController<RestTimerService> service;

    @After
    public void stopTheTimerService() {
        if (service != null) service.destroy();
    }
    private WorkoutRepository workouts;

    /** Signs up, starts an empty workout, adds an exercise through the picker; returns its set row. */
    private SetViewHolder2 workoutWithASet() throws Exception {
        main = signUp("rester" + UUID.randomUUID().toString().substring(0, 6));
        SingletonComponentImpl component = (SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent();
        workouts = component.workoutRepository();
        main.findViewById(R.id.view_toolbar_material_button).performClick();
        for (int i = 0; i < 100 && (sheet = main.getLogWorkoutSheet()) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        String squatId = UUID.randomUUID().toString();
        ExerciseMeasurementRepository.insertArray(component.exerciseMeasurementRepository(), new Exercise[]{new Exercise(squatId,
                Collections.singletonMap("custom", "Back Squat"), Collections.emptyMap(), false, false, ExerciseCategory.BARBELL.defaultFields(), null, 2048)});
        sheet.list.scrollToPosition(sheet.list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        sheet.requireView().findViewById(R.id.view_holder_add_exercise_material_button).performClick();
        Intent toPicker = started(AddExerciseActivity.class);
        AddExerciseActivity picker = Robolectric.buildActivity(AddExerciseActivity.class, toPicker).setup().get();
        ShadowLooper.idleMainLooper();
        tapRowShowing(picker.getWindow().getDecorView(), "Back Squat");
        ShadowLooper.idleMainLooper();
        picker.findViewById(R.id.primary_fab).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(main).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
        return setRow();
    }


    /** Clicks the list row (a RecyclerView's child) that shows the text. */
    private static boolean tapRowShowing(View view, String text) {
        if (view.getParent() instanceof RecyclerView && view instanceof ViewGroup && shows(view, text)) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapRowShowing(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the field (it takes the focus and the log keyboard) and the keyboard's keys. */
    private void type(TextFieldView field, int... keys) {
        field.editText.performClick();
        ShadowLooper.idleMainLooper();
        for (int key : keys) {
            sheet.requireView().findViewById(key).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    private SetViewHolder2 setRow() {
        for (int i = 0; i < sheet.list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = sheet.list.getChildViewHolder(sheet.list.getChildAt(i));
            if (holder instanceof SetViewHolder2) return (SetViewHolder2) holder;
        }
        return null;
    }

    private CellSet firstSet() {
        return workouts.getInProgressWorkoutEntry().setGroups.get(0).sets.get(0);
    }

    /** The workout's ongoing notification (RestTimerNotifier posts it under one id). */
    private static Notification workoutNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(2549876);
    }

    /** The workout's notification once it offers this action (it is rebuilt off the main thread); waits up to twenty seconds (a loaded machine is slow). */
    private static Notification notificationWith(String receiverAction) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            Notification shown = workoutNotification();
            if (shown != null && action(shown, receiverAction) != null) return shown;
            Thread.sleep(50);
        }
        return workoutNotification();
    }

    /** The notification's action that sends this receiver action, or null. */
    private static PendingIntent action(Notification notification, String receiverAction) {
        for (Notification.Action action : notification.actions) {
            Intent sent = shadowOf(action.actionIntent).getSavedIntent();
            if (receiverAction.equals(sent.getAction())) return action.actionIntent;
        }
        return null;
    }

    /** Signs up, starts a workout with one set, types 100 x 5 and checks the set off. */
    private SetViewHolder2 checkedSet() throws Exception {
        SetViewHolder2 row = workoutWithASet();
        assertNotNull("the exercise has a set row", row);
        type(row.fieldViews[0], R.id.keyboard_1, R.id.keyboard_0, R.id.keyboard_0);
        type(row.fieldViews[1], R.id.keyboard_5);
        ((View) row.binding.checkbox).performClick();
        ShadowLooper.idleMainLooper();
        // the system runs the timer service that the alarm scheduler started; it shows the workout's notification
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (RestTimerService.class.getName().equals(next.getComponent().getClassName())) toService = next;
        }
        if (toService != null) service = Robolectric.buildService(RestTimerService.class, toService).create().startCommand(0, 1);
        return row;
    }

    @Test
    public void completingASetStartsTheRestTimer() throws Exception {
        checkedSet();
        show("Log workout with a completed set", main);
        CellSet set = firstSet();
        assertTrue(set.isCompleted);
        assertEquals("the default rest time", 120f, set.restTimer, 0f);
        assertEquals("the timer runs the rest time", 120_000L, set.endDate.getTime() - set.startDate.getTime());
        assertTrue(set.isTimerRunning());

        // the sheet counts it down in the set's timer row
        TimerViewHolder timerRow = null;
        for (int i = 0; timerRow == null && i < sheet.list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = sheet.list.getChildViewHolder(sheet.list.getChildAt(i));
            if (holder instanceof TimerViewHolder) timerRow = (TimerViewHolder) holder;
        }
        assertNotNull("the set has a timer row", timerRow);
        assertTrue("its row counts down", timerRow.item.isRunning());

        // the workout's notification shows the timer with pause, skip and add-time actions
        Notification shown = notificationWith("ACTION_PAUSE_TIMER");
        assertNotNull("the workout's notification is posted", shown);
        assertNotNull(action(shown, "ACTION_PAUSE_TIMER"));
        assertNotNull(action(shown, "ACTION_SKIP_TIMER"));
        assertNotNull(action(shown, "ACTION_INCREASE_TIMER"));

        // the alarm scheduler started the timer service for the timer's end; the service goes to the foreground and keeps the end
        assertNotNull("the timer service is started", toService);
        assertEquals(set.endDate.getTime(), toService.getLongExtra("EXTRA_MILLIS", 0L));
        assertNotNull("the service shows the notification in the foreground", shadowOf(service.get()).getLastForegroundNotification());
        assertEquals(set.endDate.getTime(), service.get().getScheduledMillis());
        assertEquals(Long.valueOf(set.endDate.getTime()), service.get().getAlarmUseCase().getPendingTimer());
    }

    @Test
    public void theNotificationsActionsChangeTheTimer() throws Exception {
        checkedSet();
        long end = firstSet().endDate.getTime();

        // +30 s (the default increment) moves the end, and only the end
        action(notificationWith("ACTION_INCREASE_TIMER"), "ACTION_INCREASE_TIMER").send();
        ShadowLooper.idleMainLooper();
        CellSet set = firstSet();
        assertEquals("add time moves the end by 30 s", end + 30_000L, set.endDate.getTime());
        end = set.endDate.getTime();

        // pause keeps the end and records the pause; the notification offers resume
        action(notificationWith("ACTION_PAUSE_TIMER"), "ACTION_PAUSE_TIMER").send();
        ShadowLooper.idleMainLooper();
        set = firstSet();
        assertNotNull("pause records when", set.pauseDate);
        assertEquals(end, set.endDate.getTime());
        long left = end - set.pauseDate.getTime();
        action(notificationWith("ACTION_PAUSE_TIMER"), "ACTION_PAUSE_TIMER").send();
        ShadowLooper.idleMainLooper();
        set = firstSet();
        assertNull("resumed", set.pauseDate);
        long leftAfterResume = set.endDate.getTime() - System.currentTimeMillis();
        assertTrue("resume keeps the time that was left", Math.abs(left - leftAfterResume) < 1000);

        // skip ends the timer now: no timer runs and the notification no longer offers it
        action(notificationWith("ACTION_SKIP_TIMER"), "ACTION_SKIP_TIMER").send();
        ShadowLooper.idleMainLooper();
        set = firstSet();
        assertTrue("skip ends the timer", set.endDate.getTime() <= System.currentTimeMillis());
        assertTrue(!set.isTimerRunning());
        assertEquals("the set keeps its rest time", 120f, set.restTimer, 0f);
        assertTrue("a new set is offered it", shows(sheet.requireView(), main.getString(R.string.sets_add) + " (2:00)"));
        assertNull("the notification drops the timer", action(workoutNotification(), "ACTION_SKIP_TIMER"));
    }

    @Test
    public void aReplacedTimerKeepsItsNewEndPending() throws Exception {
        checkedSet();
        long end = firstSet().endDate.getTime();

        // +30 s replaces the running timer: its new end stays pending for a restart of the service
        action(notificationWith("ACTION_INCREASE_TIMER"), "ACTION_INCREASE_TIMER").send();
        ShadowLooper.idleMainLooper();
        deliverToService();
        assertEquals(Long.valueOf(end + 30_000L), service.get().getAlarmUseCase().getPendingTimer());

        // skip stops it: nothing stays pending
        action(notificationWith("ACTION_SKIP_TIMER"), "ACTION_SKIP_TIMER").send();
        ShadowLooper.idleMainLooper();
        deliverToService();
        assertNull(service.get().getAlarmUseCase().getPendingTimer());
    }

    @Test
    public void aPausedTimerHasNoAlarm() throws Exception {
        checkedSet();
        action(notificationWith("ACTION_PAUSE_TIMER"), "ACTION_PAUSE_TIMER").send();
        ShadowLooper.idleMainLooper();
        deliverToService();
        assertNotNull("paused", firstSet().pauseDate);
        assertEquals("the service waits for no end", 0L, service.get().getScheduledMillis());
        assertNull(service.get().getAlarmUseCase().getPendingTimer());
    }

    /** Hands the timer service the starts that the alarm scheduler asked for since. */
    private void deliverToService() {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (RestTimerService.class.getName().equals(next.getComponent().getClassName())) service.withIntent(next).startCommand(0, 2);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aRunningTimersKeyboardOffersPause() throws Exception {
        checkedSet();
        TimerViewHolder timerRow = null;
        for (int i = 0; timerRow == null && i < sheet.list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = sheet.list.getChildViewHolder(sheet.list.getChildAt(i));
            if (holder instanceof TimerViewHolder) timerRow = (TimerViewHolder) holder;
        }
        assertNotNull("the set has a timer row", timerRow);
        type(timerRow.binding.timerView.getTextFieldView());
        TextView playPause = sheet.requireView().findViewById(R.id.play_pause_button);
        assertEquals("the running timer's button pauses it", main.getString(R.string.timerPause), playPause.getText().toString());
    }

    /** Clicks the entry of the latest popup that shows the text (the clickable view around it). */
    private static boolean tapPopupEntry(View view, String text) {
        if (view.hasOnClickListeners() && shows(view, text)) {
            boolean deeper = false;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount() && !deeper; i++) deeper = tapPopupEntry(((ViewGroup) view).getChildAt(i), text);
            }
            return deeper || view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapPopupEntry(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Opens the exercise header's menu in the sheet and taps its entry. */
    private void headerMenu(int entry) {
        LogHeaderViewHolder header = null;
        for (int i = 0; header == null && i < sheet.list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = sheet.list.getChildViewHolder(sheet.list.getChildAt(i));
            if (holder instanceof LogHeaderViewHolder) header = (LogHeaderViewHolder) holder;
        }
        assertNotNull("the exercise has a header row", header);
        ((View) header.binding.actionButton).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the header's menu opens", menu);
        assertTrue("the menu offers " + main.getString(entry), tapPopupEntry(menu.getContentView(), main.getString(entry)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aProUsersWarmUpSetsComeFromTheWorkSet() throws Exception {
        SetViewHolder2 row = workoutWithASet();
        type(row.fieldViews[0], R.id.keyboard_1, R.id.keyboard_0, R.id.keyboard_0);
        // the account holds pro until next year (as the server's record would bring it)
        ((unnamed.UserRealmRepository) component().userRepositoryProvider.get()).store.write(store -> {
            ((io.sydarix.data.user.UserRealm) ((unnamed.LocalStore) store).query(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(io.sydarix.data.user.UserRealm.class), "TRUEPREDICATE").results().get(0))
                    .setProExpirationDate(io.github.xilinjia.krdb.types.RealmInstant.Companion.from(System.currentTimeMillis() / 1000 + 365 * 86400L, 0));
            return kotlin.Unit.INSTANCE;
        });

        // the exercise's bar is the Olympic bar (45 lb), picked as the plate calculator's bar list picks it
        unnamed.BarSelection bars = sheet.getViewModel().barSelection((Exercise) workouts.getInProgressWorkoutEntry().setGroups.get(0).exerciseRef.get());
        for (int i = 0; i < bars.plates.size(); i++) if (bars.plates.get(i).id.equals("OLYMPIC_BAR")) bars.onSelected.invoke(i);

        // the warm-up screen lists the formula's sets from the 100 lb work set, rounded in pounds; Done adds them before it
        headerMenu(R.string.warm_up_sets__add);
        Intent toWarmUp = started(io.sydarix.strong.ui.log_workout.warm_up.WarmUpSetsActivityDialog.class);
        assertNotNull("the menu opens the warm-up sets", toWarmUp);
        io.sydarix.strong.ui.log_workout.warm_up.WarmUpSetsActivityDialog warmUp = Robolectric.buildActivity(
                io.sydarix.strong.ui.log_workout.warm_up.WarmUpSetsActivityDialog.class, toWarmUp).setup().get();
        ShadowLooper.idleMainLooper();
        show("Warm-up sets", warmUp);
        assertTrue(shows(warmUp.getWindow().getDecorView(), "2   50%   3 \u00d7 50 " + unnamed.WeightUnit.POUNDS.symbol));
        // the 0 % set is the bar alone
        assertTrue(shows(warmUp.getWindow().getDecorView(), "1   Bar   5 \u00d7 Bar"));
        warmUp.binding.done.performClick();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(warmUp).getResultCode());
        shadowOf(main).receiveResult(toWarmUp, shadowOf(warmUp).getResultCode(), shadowOf(warmUp).getResultIntent());
        ShadowLooper.idleMainLooper();
        java.util.List<CellSet> sets = workouts.getInProgressWorkoutEntry().setGroups.get(0).sets;
        assertEquals("three warm-ups before the work set", 4, sets.size());
        assertEquals(unnamed.SetType.WARM_UP, sets.get(1).cellSetTag);
        assertEquals("the bar set weighs the bar", 45.0, unnamed.WeightUnit.KILOGRAMS.convert(sets.get(0).predictedWeight, unnamed.WeightUnit.POUNDS), 0.001);
        assertEquals(3, sets.get(1).predictedReps.intValue());
        assertEquals(50.0, unnamed.WeightUnit.KILOGRAMS.convert(sets.get(1).predictedWeight, unnamed.WeightUnit.POUNDS), 0.001);
        assertEquals(100.0, unnamed.WeightUnit.KILOGRAMS.convert(sets.get(3).weight, unnamed.WeightUnit.POUNDS), 0.001);
    }

    @Test
    public void theHeaderMenuOpensTheRestTimerSettingsAndGatesWarmUpSets() throws Exception {
        workoutWithASet();
        String groupId = workouts.getInProgressWorkoutEntry().setGroups.get(0).id;

        // the exercise's rest timer settings: the time saved after the first set reaches the exercise's set and the sheet
        headerMenu(R.string.log_workout__auto_rest_timer);
        Intent toSettings = started(io.sydarix.strong.ui.log_workout.rest_timer_mechanics.RestTimerMechanicsActivity.class);
        assertNotNull("the menu opens the rest timer settings", toSettings);
        assertEquals(groupId, toSettings.getStringExtra("DATA"));
        io.sydarix.strong.ui.log_workout.rest_timer_mechanics.RestTimerMechanicsActivity timers = Robolectric.buildActivity(
                io.sydarix.strong.ui.log_workout.rest_timer_mechanics.RestTimerMechanicsActivity.class, toSettings).setup().get();
        timers.binding.restTimerFirstSet.editText.setText("1:30");
        timers.binding.startButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("saving closes the settings", timers.isFinishing());
        assertEquals("with its result", android.app.Activity.RESULT_OK, shadowOf(timers).getResultCode());
        shadowOf(main).receiveResult(toSettings, shadowOf(timers).getResultCode(), shadowOf(timers).getResultIntent());
        ShadowLooper.idleMainLooper();
        show("Log workout after the rest timer settings", main);
        assertEquals(90f, firstSet().restTimer, 0f);
        assertTrue("the sheet shows the time", shows(sheet.requireView(), "1:30"));
        assertTrue("the add-set row offers it to a new set", shows(sheet.requireView(), main.getString(R.string.sets_add) + " (1:30)"));

        // warm-up sets are for the paid version: a free user gets the upgrade prompt, which leads to the upgrade screen
        headerMenu(R.string.warm_up_sets__add);
        assertNull("no warm-up screen for a free user", started(io.sydarix.strong.ui.log_workout.warm_up.WarmUpSetsActivityDialog.class));
        DialogFragment payWall = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("payWallDialog");
        assertNotNull("the upgrade prompt shows", payWall);
        payWall.requireDialog().findViewById(android.R.id.button1).performClick();
        assertNotNull("the prompt leads to the upgrade screen", started(io.sydarix.strong.ui.store.UpgradeActivity.class));
    }
}
