/*
 * Robolectric tests that drive the log-workout sheet through its own views and keys, then read the
 * stored workout through WorkoutRepository to check what the sheet wrote. Most tests call
 * workoutWith first, which signs up a fresh user, opens the sheet and fills the four shared fields
 * that rows, type and firstSet rely on; the reminder test sets main, component, workouts and sheet
 * itself. Each tap is followed by ShadowLooper.idleMainLooper so posted work lands before the next
 * step, and loops of 50 ms sleeps wait for work finished off the main thread. Number keys come
 * from LogWorkoutTest's NumberPadKeys shadow.
 */
package io.sydarix.strong.ui.log_workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.android.material.button.MaterialButton;

import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongApplication;
import io.sydarix.strong.common.keyboard.ButtonsKeyboardView;
import io.sydarix.strong.common.keyboard.StrongKeyboard;
import io.sydarix.strong.common.keyboard.module.RPEView;
import io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity;
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity;
import io.sydarix.strong.workers.ScheduledWorkoutWorker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CalendarDayViewHolder;
import unnamed.CellSet;
import unnamed.Exercise;
import unnamed.ExerciseCategory;
import unnamed.ExerciseGroup;
import unnamed.ExerciseMeasurementRepository;
import unnamed.ExerciseTag;
import unnamed.LogHeaderViewHolder;
import unnamed.LogWorkoutFragment;
import unnamed.RepsUnit;
import unnamed.RestTimerAction;
import unnamed.RpeDefinition;
import unnamed.SingletonComponentImpl;
import unnamed.WeightType;
import unnamed.Workout;
import unnamed.WorkoutRepository;
import unnamed.WorkoutScheduleDialogFragment;
import unnamed.WorkoutSyncAction;
import unnamed.WorkoutTimerStore;

/**
 * More of the log sheet: an RPE chosen on the keyboard's RPE key, a workout started from the
 * scheduled-workout reminder, the drag that reorders exercises, and a cardio set's duration typed
 * digit by digit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LogWorkoutTest.NumberPadKeys.class)
public class LogWorkoutMoreTest extends FromTheStart {
    /**
     * Shared by the helpers below; sheet stays null until the main screen has created the log
     * sheet.
     */
    private MainActivity main;
    private LogWorkoutFragment sheet;
    private SingletonComponentImpl component;
    private WorkoutRepository workouts;

    /** Signs up, starts an empty workout from the workout tab and adds exercises of these cells through the picker. */
    private void workoutWith(List<ExerciseTag> fields, String... names) throws Exception {
        // The random six-character suffix gives each call its own username, so sign-ups never
        // reuse a name.
        main = signUp("more" + UUID.randomUUID().toString().substring(0, 6));
        component = component();
        workouts = component.workoutRepository();
        main.findViewById(R.id.view_toolbar_material_button).performClick();
        // The loop condition assigns sheet each pass; at most 100 passes of 50 ms wait about five
        // seconds for the sheet to appear.
        for (int i = 0; i < 100 && (sheet = main.getLogWorkoutSheet()) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        for (String name : names) {
            // The exercise is stored before the picker opens so the picker has it to list; its
            // cells are the fields passed in.
            ExerciseMeasurementRepository.insertArray(component.exerciseMeasurementRepository(), new Exercise[]{new Exercise(UUID.randomUUID().toString(),
                    Collections.singletonMap("custom", name), Collections.emptyMap(), false, false, fields, null, 2048)});
            // The add-exercise button sits after every exercise, so the list is scrolled to its
            // last item to get that row laid out for findViewById.
            sheet.list.scrollToPosition(sheet.list.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper();
            sheet.requireView().findViewById(R.id.view_holder_add_exercise_material_button).performClick();
            Intent toPicker = started(AddExerciseActivity.class);
            AddExerciseActivity picker = Robolectric.buildActivity(AddExerciseActivity.class, toPicker).setup().get();
            ShadowLooper.idleMainLooper();
            assertTrue(tapRowShowing(picker.getWindow().getDecorView(), name));
            ShadowLooper.idleMainLooper();
            picker.findViewById(R.id.primary_fab).performClick();
            ShadowLooper.idleMainLooper();
            // Robolectric does not return an activity's result on its own; receiveResult hands the
            // picker's result code and intent to main as if the picker had finished.
            shadowOf(main).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            ShadowLooper.idleMainLooper();
        }
        // Back to the top so rows() finds the first exercise's rows among the laid-out children.
        sheet.list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search of the view tree; at a RecyclerView it defers to listedRow, otherwise it
     * recurses into children and stops at the first row it clicked.
     */
    private static boolean tapRowShowing(View view, String text) {
        // a list lays out only the rows on screen; a new user's picker holds the server's exercises too
        if (view instanceof RecyclerView && listedRow((RecyclerView) view, text) != null) return listedRow((RecyclerView) view, text).performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapRowShowing(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * contentEquals compares the characters of any CharSequence, so styled text matches the plain
     * string.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Only rows currently attached are seen, in layout order, so index 0 is the topmost laid-out
     * row of that kind.
     */
    private <T extends RecyclerView.ViewHolder> List<T> rows(Class<T> kind) {
        List<T> found = new ArrayList<>();
        for (int i = 0; i < sheet.list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = sheet.list.getChildViewHolder(sheet.list.getChildAt(i));
            if (kind.isInstance(holder)) found.add(kind.cast(holder));
        }
        return found;
    }

    /**
     * Clicking the field's edit text focuses it and brings up the sheet's keyboard; the key ids
     * are then looked up inside the sheet's view, where that keyboard lives.
     */
    private void type(TextFieldView field, int... keys) {
        field.editText.performClick();
        ShadowLooper.idleMainLooper();
        for (int key : keys) {
            sheet.requireView().findViewById(key).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Reads back through the repository rather than the views: first set of the first exercise
     * group of the in-progress workout.
     */
    private CellSet firstSet() {
        return workouts.getInProgressWorkoutEntry().setGroups.get(0).sets.get(0);
    }

    @Test
    public void anRpeChosenOnTheKeyboardIsStoredOnTheSet() throws Exception {
        // The barbell cells are copied so RPE can be appended as one more cell without changing
        // the category's list.
        List<ExerciseTag> withRpe = new ArrayList<>(ExerciseCategory.BARBELL.defaultFields());
        withRpe.add(new ExerciseTag(RpeDefinition.RPE, false, true));
        workoutWith(withRpe, "Back Squat");
        SetViewHolder2 row = rows(SetViewHolder2.class).get(0);
        // Field 0 is the weight, typed 1, 0, 0 for 100; field 1 is reps, typed 5.
        type(row.fieldViews[0], R.id.keyboard_1, R.id.keyboard_0, R.id.keyboard_0);
        type(row.fieldViews[1], R.id.keyboard_5);
        // the reps field's keys offer RPE; it shows the RPE choices above the keys
        StrongKeyboard keyboard = sheet.sheetViews.strongKeyboard;
        ButtonsKeyboardView keys = (ButtonsKeyboardView) keyboard.keyboardViews.buttonsKeyboard;
        assertEquals("increment controls, RPE, next", 3, keys.getChildCount());
        // Child 1 of the three is the RPE key.
        keys.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("the RPE choices show", keyboard.extraView instanceof RPEView);
        ViewGroup choices = keyboard.extraView.findViewById(R.id.rpe_group);
        View eightAndAHalf = null;
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (shows(choices.getChildAt(i), "8.5")) eightAndAHalf = choices.getChildAt(i);
        }
        eightAndAHalf.performClick();
        ShadowLooper.idleMainLooper();
        CellSet set = firstSet();
        // 8.5 is exact in binary, so a delta of zero is enough.
        assertEquals(8.5, set.rpe, 0.0);
        assertEquals(Integer.valueOf(5), set.reps);
        // The row is fetched again after the idle, since the list may have rebound it.
        TextView exponent = rows(SetViewHolder2.class).get(0).fieldViews[1].exponentView;
        assertEquals("the reps show the RPE", View.VISIBLE, exponent.getVisibility());
        assertEquals("8.5", exponent.getText().toString());
    }

    @Test
    public void theScheduledWorkoutsReminderStartsItInTheSheet() throws Exception {
        main = signUp("reminded" + UUID.randomUUID().toString().substring(0, 6));
        component = component();
        component.widgetRepository().refresh();
        workouts = component.workoutRepository();
        // The template is saved from a finished workout built by logWorkout, so it holds Back
        // Squat with one set.
        workouts.saveAsTemplate(logWorkout(component, "Push day"), "Push day");
        // The only template saved so far, so first() is it.
        String templateId = ((WorkoutRealm) workouts.getTemplatesQuery().first().find()).getId();

        // the template is scheduled for tomorrow from its preview, as a person does it
        ExpandedTemplateActivity preview = Robolectric.buildActivity(ExpandedTemplateActivity.class, ExpandedTemplateActivity.createIntent(main, templateId)).setup().get();
        ShadowLooper.idleMainLooper();
        preview.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_schedule));
        ShadowLooper.idleMainLooper();
        WorkoutScheduleDialogFragment schedule = (WorkoutScheduleDialogFragment) preview.getSupportFragmentManager().findFragmentByTag("ScheduleWorkoutsDialog");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        RecyclerView days = schedule.getCalendarFragment().getView().findViewById(R.id.recycle_calendar);
        // Only the calendar's laid-out days are searched, so tomorrow must be among them; year
        // plus day of year also matches across a month or year end, such as 31 December to 1
        // January.
        for (int i = 0; i < days.getChildCount(); i++) {
            Calendar shown = ((CalendarDayViewHolder) days.getChildViewHolder(days.getChildAt(i))).calendar;
            if (shown.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR) && shown.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)) days.getChildAt(i).performClick();
        }
        ShadowLooper.idleMainLooper();
        ((MaterialButton) schedule.getBinding().saveButton).performClick();
        ShadowLooper.idleMainLooper();
        // The scheduled workout is the one with a reminder; its id is the worker's input below.
        Workout planned = (Workout) workouts.getWorkoutsWithReminders().get(0);

        // the reminder's worker posts the notification
        WorkInfo reminder = WorkManager.getInstance(main).getWorkInfosForUniqueWork("scheduled_workout_worker").get().get(0);
        // Parameters are built by hand with the enqueued work's id and the workout id under
        // "workout.id", so the worker can run synchronously here instead of waiting for
        // WorkManager to start it.
        WorkerParameters parameters = new WorkerParameters(reminder.getId(), new Data.Builder().putString("workout.id", planned.id).build(), Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), Dispatchers.getDefault(), null, null, null, null);
        StrongApplication app = (StrongApplication) RuntimeEnvironment.getApplication();
        // The worker comes from the app's own worker factory, so it gets the same dependencies the
        // app's WorkManager would give it.
        ListenableWorker worker = app.getWorkManagerConfiguration().getWorkerFactory().createWorkerWithDefaultFallback(app, ScheduledWorkoutWorker.class.getName(), parameters);
        assertTrue(((ScheduledWorkoutWorker) worker).doWork() instanceof ListenableWorker.Result.Success);
        // 1002 is the notification id this test expects the worker to post under.
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1002);

        // its tap opens the main screen, which shows the workout with a start; start opens the sheet on it
        Intent[] tapped = shadowOf(posted.contentIntent).getSavedIntents();
        MainActivity fromReminder = Robolectric.buildActivity(MainActivity.class, tapped[tapped.length - 1]).setup().get();
        Intent toDetail = started(ExpandedWorkoutActivity.class);
        assertNotNull("the reminder shows the workout", toDetail);
        ExpandedWorkoutActivity detail = Robolectric.buildActivity(ExpandedWorkoutActivity.class, toDetail).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(detail.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_item_start_workout, 0));
        ShadowLooper.idleMainLooper();
        // The start menu action finishes the detail screen with RESULT_OK; relaying that result to
        // the main screen is what opens the sheet.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        shadowOf(fromReminder).receiveResult(toDetail, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        for (int i = 0; i < 100 && (sheet = fromReminder.getLogWorkoutSheet()) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertNotNull("the sheet opens", sheet);
        show("Sheet from the reminder", fromReminder);
        // The sheet is opened on the scheduled workout itself, checked by the id in its arguments.
        assertEquals(planned.id, sheet.requireArguments().getString("workout_cid"));
        assertTrue("it lists the template's exercise", shows(sheet.requireView(), "Back Squat"));
    }

    /** A workout logged as the log screen writes it (Back Squat, 100 x 5, finished); returns its id. */
    private static String logWorkout(SingletonComponentImpl component, String name) {
        // Uses the same store calls the log screen makes, so the saved workout looks like one a
        // person finished.
        WorkoutRepository workouts = component.workoutRepository();
        WorkoutTimerStore logStore = component.workoutTimerStore();
        String squatId = UUID.randomUUID().toString();
        ExerciseMeasurementRepository.insertArray(component.exerciseMeasurementRepository(), new Exercise[]{new Exercise(squatId,
                Collections.singletonMap("custom", "Back Squat"), Collections.emptyMap(), false, false, ExerciseCategory.BARBELL.defaultFields(), null, 2048)});
        Workout started = workouts.createWorkout(name);
        // Adding the squat through the sync action creates its set group with one cell set, which
        // the next line takes.
        logStore.realmStore.write(new WorkoutSyncAction(workouts.findWorkoutById(started.id), Collections.singletonList(squatId), false, logStore));
        CellSetRealm set = workouts.findWorkoutById(started.id).getSetGroupsList().get(0).getCellSets().get(0);
        // Weight 100 and reps 5 are set on that cell set, which is then completed with the rest
        // timer ignored.
        logStore.setCellSetValue(set.getId(), WeightType.BARBELL_WEIGHT, 100.0, true, false);
        logStore.setCellSetValue(set.getId(), RepsUnit.REPS, 5, true, false);
        logStore.completeCellSet(set.getId(), true, RestTimerAction.IGNORE);
        // Passing false to updateWorkoutState finishes the workout, as in this method's own
        // description.
        logStore.updateWorkoutState(started.id, false);
        return started.id;
    }

    @Test
    public void aDraggedHeaderStoresTheNewOrder() throws Exception {
        workoutWith(ExerciseCategory.BARBELL.defaultFields(), "Back Squat", "Bench Press");
        // the list's touch helper: a long press on the second header starts the drag, which moves over the first and drops
        ItemTouchHelper.Callback drag = null;
        // ItemTouchHelper attaches itself to the list as an item decoration, so scanning the
        // decorations finds it; its callback is held in the private field mCallback and is read by
        // reflection.
        for (int i = 0; i < sheet.list.getItemDecorationCount(); i++) {
            if (sheet.list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                drag = (ItemTouchHelper.Callback) callback.get(sheet.list.getItemDecorationAt(i));
            }
        }
        assertNotNull("the sheet's list takes drags", drag);
        // Non-zero movement flags mean the helper lets this header be dragged.
        assertTrue("a header can be dragged", drag.getMovementFlags(sheet.list, rows(LogHeaderViewHolder.class).get(1)) != 0);
        ShadowLooper.idleMainLooper();
        List<LogHeaderViewHolder> headers = rows(LogHeaderViewHolder.class);
        // Moving the second header onto the first swaps the two exercises; clearView then ends the
        // drag as a drop would.
        assertTrue(drag.onMove(sheet.list, headers.get(1), headers.get(0)));
        ShadowLooper.idleMainLooper();
        drag.clearView(sheet.list, headers.get(1));
        ShadowLooper.idleMainLooper();
        // The order is checked in storage, not in the views.
        List<ExerciseGroup> groups = workouts.getInProgressWorkoutEntry().setGroups;
        assertEquals("Bench Press", ((Exercise) groups.get(0).exerciseRef.get()).getLocalizedName());
        assertEquals("Back Squat", ((Exercise) groups.get(1).exerciseRef.get()).getLocalizedName());
    }

    @Test
    public void aCardioDurationTakesItsThirdDigit() throws Exception {
        workoutWith(ExerciseCategory.CARDIO.defaultFields(), "Rowing");
        SetViewHolder2 row = rows(SetViewHolder2.class).get(0);
        // Field 0 is the distance, typed as 5; the stored value is in kilometres, 5 × 1.609344 =
        // 8.04672.
        type(row.fieldViews[0], R.id.keyboard_5);
        // Digits fill the duration as minutes and seconds: 1, 2, 5 give 1:25, that is 60 + 25 = 85
        // seconds.
        type(row.fieldViews[1], R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_5);
        CellSet set = firstSet();
        assertEquals("5 mi stored in km", 8.04672, set.distance, 1e-9);
        assertEquals("1:25", 85f, set.duration, 0f);
        assertEquals("1:25", rows(SetViewHolder2.class).get(0).fieldViews[1].getText().toString());
    }
}
