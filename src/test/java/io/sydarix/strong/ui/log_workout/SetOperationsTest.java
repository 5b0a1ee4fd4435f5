/*
 * Robolectric tests drive the log-workout sheet in MainActivity with clicks and the app's number
 * pad, then read the in-progress workout back from WorkoutRepository to check what was stored.
 * Each test first calls workoutWith, which signs up a new user, opens the sheet, inserts custom
 * exercises and adds each one through AddExerciseActivity, handing the picker's result back to
 * main. The helpers search the view tree: tapRowShowing and tapPopupEntry click what shows a text,
 * rows collects the sheet's laid-out holders of one kind, and type focuses a field and taps keys.
 * The fields main, sheet, component and workouts are set only by workoutWith and are shared by the
 * helpers, so it must run before any of them.
 */
package io.sydarix.strong.ui.log_workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongApplication;
import io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2;
import io.sydarix.strong.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CalendarDayViewHolder;
import unnamed.CellSet;
import unnamed.Exercise;
import unnamed.ExerciseCategory;
import unnamed.ExerciseGroup;
import unnamed.ExerciseHeaderCell;
import unnamed.ExerciseMeasurementRepository;
import unnamed.LogHeaderViewHolder;
import unnamed.LogWorkoutFragment;
import unnamed.LogWorkoutViewModel;
import unnamed.NormalState;
import unnamed.NoteViewHolder;
import unnamed.SingletonComponentImpl;
import unnamed.TimePickerDialogFragment;
import unnamed.TimerDialogFragment;
import unnamed.Workout;
import unnamed.WorkoutRepository;

/**
 * The log sheet's other set operations: the header menu links two exercises into a superset, a
 * reorder stores the new order of the exercises, the workout's time row adjusts its start, and a
 * cardio exercise takes its distance (the user's miles, stored in km) and duration on the app's keyboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LogWorkoutTest.NumberPadKeys.class)
public class SetOperationsTest extends FromTheStart {
    private MainActivity main;
    private LogWorkoutFragment sheet;
    private SingletonComponentImpl component;
    private WorkoutRepository workouts;

    /** Signs up, starts an empty workout from the workout tab and adds the exercises through the picker. */
    private void workoutWith(ExerciseCategory category, String... names) throws Exception {
        // A random six-character suffix gives each run its own user name.
        main = signUp("sets" + UUID.randomUUID().toString().substring(0, 6));
        component = (SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent();
        workouts = component.workoutRepository();
        main.findViewById(R.id.view_toolbar_material_button).performClick();
        // The sheet appears asynchronously, so this polls up to 100 times, 50 ms apart (about five
        // seconds), idling the main looper on each pass; if it never appears, sheet stays null and
        // the assertion below fails.
        for (int i = 0; i < 100 && (sheet = main.getLogWorkoutSheet()) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertNotNull("the log-workout sheet opens", sheet);
        for (String name : names) {
            // Each name becomes a new exercise with a random id and the category's default fields,
            // inserted before the picker opens so that the picker can list it.
            ExerciseMeasurementRepository.insertArray(component.exerciseMeasurementRepository(), new Exercise[]{new Exercise(UUID.randomUUID().toString(),
                    Collections.singletonMap("custom", name), Collections.emptyMap(), false, false, category.defaultFields(), null, 2048)});
            // Scrolling to the last adapter position lays out the row holding the add-exercise
            // button, so findViewById can reach it.
            sheet.list.scrollToPosition(sheet.list.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper();
            sheet.requireView().findViewById(R.id.view_holder_add_exercise_material_button).performClick();
            // The picker is built from the intent that started reports for AddExerciseActivity,
            // and its result code and intent are then passed to main through receiveResult, as the
            // system would deliver them.
            Intent toPicker = started(AddExerciseActivity.class);
            AddExerciseActivity picker = Robolectric.buildActivity(AddExerciseActivity.class, toPicker).setup().get();
            ShadowLooper.idleMainLooper();
            assertTrue(tapRowShowing(picker.getWindow().getDecorView(), name));
            ShadowLooper.idleMainLooper();
            picker.findViewById(R.id.primary_fab).performClick();
            ShadowLooper.idleMainLooper();
            shadowOf(main).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            ShadowLooper.idleMainLooper();
        }
        // Scrolling back to the top lays out the header, note and first set rows that rows() and
        // the tests read.
        sheet.list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches depth-first: the first RecyclerView for which listedRow finds a row with the text
     * gets that row clicked; otherwise the children are searched in order, and false comes back
     * when nothing matches.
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
     * True when the view or any descendant is a TextView whose whole text equals the string, so
     * "Bench" does not match "Bench Press".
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
     * Finds a view with click listeners that shows the text, then prefers the deepest such
     * descendant that also shows it; the outer view is clicked only when no deeper one takes the
     * click.
     */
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

    /**
     * Only children attached to the list are seen, so rows scrolled off screen are left out; the
     * result follows child order.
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
     * Re-reads the in-progress workout on each call, so the assertions see what the actions
     * stored.
     */
    private Workout running() {
        return workouts.getInProgressWorkoutEntry();
    }

    private static String name(ExerciseGroup group) {
        return ((Exercise) group.exerciseRef.get()).getLocalizedName();
    }

    @Test
    public void theHeaderMenuLinksTwoExercisesIntoASuperset() throws Exception {
        workoutWith(ExerciseCategory.BARBELL, "Back Squat", "Bench Press");
        ((View) rows(LogHeaderViewHolder.class).get(0).binding.actionButton).performClick();
        ShadowLooper.idleMainLooper();
        // The latest popup window is the header menu that the action button just opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tapPopupEntry(menu.getContentView(), main.getString(R.string.log_workout__menu_create_superset)));
        ShadowLooper.idleMainLooper();
        // the sheet lists the exercises to pick: the second joins the first, the toolbar's button links them
        rows(LogHeaderViewHolder.class).get(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        ((View) sheet.binding.viewModel).performClick();
        ShadowLooper.idleMainLooper();
        List<ExerciseGroup> groups = running().setGroups;
        // Being in a superset shows as a non-null superSetIndex, and a link means both groups
        // carry the same index.
        assertNotNull("the first exercise is in a superset", groups.get(0).superSetIndex);
        assertEquals("both in the same", groups.get(0).superSetIndex, groups.get(1).superSetIndex);
    }

    @Test
    public void aReorderStoresTheNewOrder() throws Exception {
        workoutWith(ExerciseCategory.BARBELL, "Back Squat", "Bench Press");
        // The reorder is driven through the view model's drag callbacks rather than a touch
        // gesture.
        LogWorkoutViewModel model = sheet.getViewModel();
        // the drag's callbacks: a long press on the second header starts the reorder, the move drops it on the first, the drop saves
        List items = ((NormalState) model.getState().getValue()).items;
        int second = -1;
        // Scanning the items backwards makes second the index of the last header, which with two
        // exercises is Bench Press.
        for (int i = items.size() - 1; i >= 0 && second < 0; i--) if (items.get(i) instanceof ExerciseHeaderCell) second = i;
        assertTrue(model.startReorder(second, 0, 0));
        ShadowLooper.idleMainLooper();
        // The headers come from the state published after startReorder; moving headers.get(1) onto
        // headers.get(0) swaps the two exercises.
        List<ExerciseHeaderCell> headers = new ArrayList<>();
        for (Object item : ((NormalState) model.getState().getValue()).items) if (item instanceof ExerciseHeaderCell) headers.add((ExerciseHeaderCell) item);
        model.moveExercise(headers.get(1), headers.get(0));
        // saveExerciseOrder stores the order, which the assertions then read back through the
        // repository.
        model.saveExerciseOrder();
        ShadowLooper.idleMainLooper();
        List<ExerciseGroup> groups = running().setGroups;
        assertEquals("Bench Press", name(groups.get(0)));
        assertEquals("Back Squat", name(groups.get(1)));
    }

    @Test
    public void theTimeRowAdjustsTheWorkoutsStart() throws Exception {
        workoutWith(ExerciseCategory.BARBELL, "Back Squat");
        String id = running().id;
        // yesterday, two hours earlier: a day on the picker's calendar and a time on its time button
        Calendar earlier = Calendar.getInstance();
        earlier.setTime(running().startDate);
        earlier.add(Calendar.DAY_OF_MONTH, -1);
        earlier.add(Calendar.HOUR_OF_DAY, -2);
        ((View) rows(NoteViewHolder.class).get(0).binding.timeText).performClick();
        ShadowLooper.idleMainLooper();
        TimerDialogFragment dialog = (TimerDialogFragment) main.getSupportFragmentManager().findFragmentByTag("AdjustWorkoutTimeDialog");
        assertNotNull("the time row opens the workout's time", dialog);
        dialog.getBinding().startTime.performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialogFragment picker = (TimePickerDialogFragment) dialog.getChildFragmentManager().findFragmentByTag("TimePickerDialogFragment");
        assertNotNull("the start opens the date and time picker", picker);
        RecyclerView days = picker.calendarFragment.requireView().findViewById(R.id.recycle_calendar);
        // Every laid-out day cell whose year and day of year match earlier is clicked; if that day
        // is not among the laid-out cells, no day is picked.
        for (int i = 0; i < days.getChildCount(); i++) {
            Calendar shown = ((CalendarDayViewHolder) days.getChildViewHolder(days.getChildAt(i))).calendar;
            if (shown.get(Calendar.YEAR) == earlier.get(Calendar.YEAR) && shown.get(Calendar.DAY_OF_YEAR) == earlier.get(Calendar.DAY_OF_YEAR)) days.getChildAt(i).performClick();
        }
        ShadowLooper.idleMainLooper();
        ((View) picker.binding.timeButton).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time dialog sets only hour and minute, so the exact assertion below expects the
        // start's own seconds and milliseconds to be kept.
        time.updateTime(earlier.get(Calendar.HOUR_OF_DAY), earlier.get(Calendar.MINUTE));
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((View) picker.binding.rightButton).performClick();
        ShadowLooper.idleMainLooper();
        dialog.getBinding().save.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("the start is stored", earlier.getTimeInMillis(), running().startDate.getTime());
        // A null end date means the workout is still in progress after its start moved.
        assertNull("it still runs", workouts.findWorkoutById(id).getEndDate());
    }

    @Test
    public void theDatePickerOpensWithTheWorkoutsDayPicked() throws Exception {
        workoutWith(ExerciseCategory.BARBELL, "Back Squat");
        Calendar start = Calendar.getInstance();
        start.setTime(running().startDate);
        ((View) rows(NoteViewHolder.class).get(0).binding.timeText).performClick();
        ShadowLooper.idleMainLooper();
        TimerDialogFragment dialog = (TimerDialogFragment) main.getSupportFragmentManager().findFragmentByTag("AdjustWorkoutTimeDialog");
        dialog.getBinding().startTime.performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialogFragment picker = (TimePickerDialogFragment) dialog.getChildFragmentManager().findFragmentByTag("TimePickerDialogFragment");
        RecyclerView days = picker.calendarFragment.requireView().findViewById(R.id.recycle_calendar);
        List<Calendar> picked = new ArrayList<>();
        for (int i = 0; i < days.getChildCount(); i++) {
            Calendar shown = ((CalendarDayViewHolder) days.getChildViewHolder(days.getChildAt(i))).calendar;
            // A day counts as picked when its Date is in the adapter's selectedDays; exactly one
            // laid-out day must be, on the start's day of year.
            if (picker.calendarFragment.calendarAdapter.selectedDays.contains(shown.getTime())) picked.add(shown);
        }
        assertEquals("one day is picked", 1, picked.size());
        assertEquals(start.get(Calendar.DAY_OF_YEAR), picked.get(0).get(Calendar.DAY_OF_YEAR));
    }

    @Test
    public void aCardioSetTakesDistanceAndDurationOnTheKeyboard() throws Exception {
        workoutWith(ExerciseCategory.CARDIO, "Rowing");
        SetViewHolder2 row = rows(SetViewHolder2.class).get(0);
        // For a cardio exercise the first field takes distance and the second duration.
        type(row.fieldViews[0], R.id.keyboard_5);
        type(row.fieldViews[1], R.id.keyboard_4, R.id.keyboard_5);
        ((View) row.binding.checkbox).performClick();
        ShadowLooper.idleMainLooper();
        CellSet set = running().setGroups.get(0).sets.get(0);
        assertTrue(set.isCompleted);
        // Five miles times 1.609344 km per mile gives 8.04672 km, compared within 1e-9.
        assertEquals("5 mi stored in km", 8.04672, set.distance, 1e-9);
        // Typing 4 then 5 enters 45, stored as 45 seconds.
        assertEquals("45 s", 45f, set.duration, 0f);
    }

    @Test
    public void aCheckedSetKeepsShowingItsValues() throws Exception {
        workoutWith(ExerciseCategory.BARBELL, "Bench Press");
        SetViewHolder2 row = rows(SetViewHolder2.class).get(0);
        type(row.fieldViews[0], R.id.keyboard_6, R.id.keyboard_0);
        type(row.fieldViews[1], R.id.keyboard_8);
        ((View) row.binding.checkbox).performClick();
        // Advancing one second of looper time lets the check's animation run to its end before the
        // alphas are read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // the check fades the fields' backgrounds out, not the numbers in them
        for (TextFieldView field : row.fieldViews) {
            assertEquals(1f, field.getAlpha(), 0f);
            // A view alpha of 1 keeps the numbers fully visible while a drawable alpha of 0 hides
            // the background.
            assertEquals(0, field.getBackground().getAlpha());
        }
    }

    @Test
    public void aFieldEnabledAgainGetsItsBackgroundBack() throws Exception {
        workoutWith(ExerciseCategory.BARBELL, "Bench Press");
        TextFieldView field = rows(SetViewHolder2.class).get(0).fieldViews[0];
        Drawable background = field.getBackground();
        field.setEnabled(false);
        field.setEnabled(true);
        // assertSame requires the very same Drawable instance after disabling and enabling again,
        // not just one that looks the same.
        assertSame(background, field.getBackground());
    }

    /**
     * Clicking the EditText gives it focus and brings up the log keyboard; each key is found in
     * the sheet's view and tapped, with the looper idled after each tap so the field updates
     * before the next key.
     */
    private void type(TextFieldView field, int... keys) {
        field.editText.performClick();
        ShadowLooper.idleMainLooper();
        for (int key : keys) {
            sheet.requireView().findViewById(key).performClick();
            ShadowLooper.idleMainLooper();
        }
    }
}
