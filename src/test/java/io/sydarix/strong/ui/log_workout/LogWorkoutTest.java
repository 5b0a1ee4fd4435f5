package io.sydarix.strong.ui.log_workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Collections;
import java.util.UUID;

import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongApplication;
import io.sydarix.strong.ui.log_workout.finish_workout.FinishWorkoutActivity;
import io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowKeyCharacterMap;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CellSet;
import unnamed.Exercise;
import unnamed.ExerciseCategory;
import unnamed.ExerciseMeasurementRepository;
import unnamed.LogWorkoutFragment;
import unnamed.MainTab;
import unnamed.RepsUnit;
import unnamed.SingletonComponentImpl;
import unnamed.Workout;
import unnamed.WorkoutRepository;

/**
 * Logging a workout from the workout tab: "start an empty workout" stores a running workout and
 * the main screen shows it in the log-workout sheet (and opens no template preview); an exercise added through the picker gets a
 * set, whose weight and reps are typed on the app's number keyboard and which is checked off;
 * the confirmed finish stores the workout finished and the history tab lists it; back on the workout
 * tab a template's card opens its preview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LogWorkoutTest.NumberPadKeys.class)
public class LogWorkoutTest extends FromTheStart {

    /** Clicks the list row (a RecyclerView's child) that shows the text. */
    private static boolean tapRowShowing(View view, String text) {
        if (view.getParent() instanceof RecyclerView && view instanceof ViewGroup && shows(view, text)) {
            return view.performClick();
        }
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

    @Test
    public void startsAnEmptyWorkoutInTheSheet() throws Exception {
        MainActivity main = signUp("lifter");
        SingletonComponentImpl component = (SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent();
        WorkoutRepository workouts = component.workoutRepository();

        main.findViewById(R.id.view_toolbar_material_button).performClick();
        LogWorkoutFragment sheet = null;
        for (int i = 0; i < 100 && (sheet = main.getLogWorkoutSheet()) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNotNull("the log-workout sheet opens", sheet);
        ShadowLooper.idleMainLooper();
        show("Log workout", main);
        Workout running = workouts.getInProgressWorkoutEntry();
        assertNotNull("a running workout is stored", running);
        assertEquals(running.id, sheet.getWorkoutId());
        assertEquals(running.getName(), ((TextView) sheet.requireView().findViewById(R.id.collapsed_title)).getText().toString());
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals("the empty start opens no template preview", ExpandedTemplateActivity.class.getName(), next.getComponent().getClassName());
        }

        // finishing an empty workout is refused: it stays running
        sheet.requireView().findViewById(R.id.action_bar__finish).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(running.id, workouts.getInProgressWorkoutEntry().id);

        // add an exercise stored before (as the exercise editor saves one) through the picker
        String squatId = UUID.randomUUID().toString();
        ExerciseMeasurementRepository.insertArray(component.exerciseMeasurementRepository(), new Exercise[]{new Exercise(squatId,
                Collections.singletonMap("custom", "Back Squat"), Collections.emptyMap(), false, false, ExerciseCategory.BARBELL.defaultFields(), null, 2048)});
        sheet.list.scrollToPosition(sheet.list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        sheet.requireView().findViewById(R.id.view_holder_add_exercise_material_button).performClick();
        Intent toPicker = started(AddExerciseActivity.class);
        assertNotNull("the add-exercises row opens the picker", toPicker);
        AddExerciseActivity picker = Robolectric.buildActivity(AddExerciseActivity.class, toPicker).setup().get();
        ShadowLooper.idleMainLooper();
        show("Add exercise", picker);
        // a tap on the exercise's row picks it, the add button hands it back to the sheet
        tapRowShowing(picker.getWindow().getDecorView(), "Back Squat");
        ShadowLooper.idleMainLooper();
        picker.findViewById(R.id.primary_fab).performClick();
        ShadowLooper.idleMainLooper();
        Intent picked = shadowOf(picker).getResultIntent();
        assertNotNull("the picker hands the exercise back", picked);
        shadowOf(main).receiveResult(toPicker, shadowOf(picker).getResultCode(), picked);
        ShadowLooper.idleMainLooper();
        show("Log workout with an exercise", main);
        Workout logged = workouts.getInProgressWorkoutEntry();
        assertEquals(1, logged.setGroups.size());

        // the set's row: weight and reps typed on the app's number keyboard, then its checkbox
        SetViewHolder2 row = null;
        for (int i = 0; row == null && i < sheet.list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = sheet.list.getChildViewHolder(sheet.list.getChildAt(i));
            if (holder instanceof SetViewHolder2) row = (SetViewHolder2) holder;
        }
        assertNotNull("the exercise has a set row", row);
        type(sheet, row.fieldViews[0], R.id.keyboard_1, R.id.keyboard_0, R.id.keyboard_0);
        type(sheet, row.fieldViews[1], R.id.keyboard_5);
        ((View) row.binding.checkbox).performClick();
        ShadowLooper.idleMainLooper();
        show("Log workout with a completed set", main);
        CellSet set = workouts.getInProgressWorkoutEntry().setGroups.get(0).sets.get(0);
        assertTrue("the checked set is stored completed", set.isCompleted);
        assertEquals(5, set.getActual(RepsUnit.REPS).intValue());

        // finish: the sheet's button asks to confirm, the confirmed workout opens the finish screen
        sheet.requireView().findViewById(R.id.action_bar__finish).performClick();
        ShadowLooper.idleMainLooper();
        ((DialogFragment) sheet.getChildFragmentManager().findFragmentByTag("finishWorkoutDialogTag")).requireDialog().findViewById(android.R.id.button1).performClick();
        Intent toFinish = started(FinishWorkoutActivity.class);
        assertNotNull("the finished workout opens the finish screen", toFinish);
        assertEquals(running.id, toFinish.getStringExtra("key_workout_id"));
        assertNull("no workout runs any more", workouts.getInProgressWorkoutEntry());
        assertNotNull("the workout is stored finished", workouts.findWorkoutById(running.id).getEndDate());

        // the finish screen shows the workout; back closes it, its result goes to the main screen and the sheet is gone
        mainScreen.pause();
        FinishWorkoutActivity done = Robolectric.buildActivity(FinishWorkoutActivity.class, toFinish).setup().get();
        mainScreen.stop();
        ShadowLooper.idleMainLooper();
        show("Finish workout", done);
        assertTrue("the finish screen names the workout", shows(done.getWindow().getDecorView(), running.getName()));
        assertTrue("it counts the user's first workout", shows(done.getWindow().getDecorView(), "Workout number 1"));
        // its card sums the workout up: the exercise's sets and best set, the duration, the volume in the user's unit (pounds for a new user here), the records
        View card = done.findViewById(R.id.activity_finish_workout_view);
        Workout finished = unnamed.MiscUtilKt.toWorkoutDefault(workouts.findWorkoutById(running.id));
        assertTrue(shows(card, done.getString(R.string.all__NUMBER_times_STRING, 1, "Back Squat")));
        assertTrue(shows(card, "100 \u00d7 5"));
        assertTrue(shows(card, unnamed.DurationFormat.formatSeconds((finished.endDate.getTime() - finished.startDate.getTime()) / 1000)));
        assertTrue(shows(card, "500 " + unnamed.WeightUnit.POUNDS.symbol));
        assertTrue(shows(card, "3 PRs"));
        assertTrue(shows(card, done.getString(R.string.exercise_records__max_one_rep_max_pretty_name) + ", " + done.getString(R.string.exercise_records__max_volume_full_pretty_name)
                + ", " + done.getString(R.string.exercise_records__max_weight_full_pretty_name)));
        done.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("back closes the finish screen", done.isFinishing());
        mainScreen.restart();
        shadowOf(main).receiveResult(toFinish, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        mainScreen.resume();
        ShadowLooper.idleMainLooper();
        show("Main after finishing", main);
        assertNull("the log-workout sheet is gone", main.getLogWorkoutSheet());

        // the history tab lists it
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.action_history);
        ShadowLooper.idleMainLooper();
        show("History", main);
        assertTrue("the history lists the workout", shows(main.getSupportFragmentManager().findFragmentByTag("tag_feed_fragment").requireView(), running.getName()));

        // a tap opens its detail, whose figures are the finish screen's: the volume in the user's unit and the records
        listedRow(((unnamed.WorkoutListFragment) main.getSupportFragmentManager().findFragmentByTag("tag_feed_fragment")).recyclerView, running.getName()).performClick();
        Intent toDetail = started(io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity.class);
        assertNotNull("a tap opens the workout", toDetail);
        View detail = Robolectric.buildActivity(io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity.class, toDetail).setup().get().getWindow().getDecorView();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(detail, "500 " + main.getString(unnamed.WeightUnitLabels.labelResId(unnamed.WeightUnit.POUNDS))));
        assertTrue(shows(detail, "3 PRs"));

        // back on the workout tab after the finished workout, a template's card opens its preview
        workouts.saveAsTemplate(running.id, "Squat day");
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(MainTab.WORKOUT.menuItemId);
        ShadowLooper.idleMainLooper();
        listedRow((RecyclerView) main.getSupportFragmentManager().findFragmentByTag(MainTab.WORKOUT.tag).getView(), "Squat day").performClick();
        assertNotNull("a tap on the card opens the template", started(ExpandedTemplateActivity.class));
    }

    /** Taps the field (it takes the focus and the log keyboard) and the keyboard's keys. */
    private static void type(LogWorkoutFragment sheet, TextFieldView field, int... keys) {
        field.editText.performClick();
        ShadowLooper.idleMainLooper();
        for (int key : keys) {
            sheet.requireView().findViewById(key).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The device's virtual key map gives the number pad's keys (which the app's keyboard sends)
     * their digits; Robolectric's map knows only the main row's.
     */
    @Implements(KeyCharacterMap.class)
    public static class NumberPadKeys extends ShadowKeyCharacterMap {
        @Implementation
        protected static char nativeGetMatch(long ptr, int keyCode, char[] chars, int metaState) {
            char digit = keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9 ? (char) ('0' + keyCode - KeyEvent.KEYCODE_NUMPAD_0)
                    : keyCode == KeyEvent.KEYCODE_NUMPAD_DOT ? '.' : 0;
            if (digit != 0) return new String(chars).indexOf(digit) >= 0 ? digit : 0;
            return ShadowKeyCharacterMap.nativeGetMatch(ptr, keyCode, chars, metaState);
        }
    }
}
