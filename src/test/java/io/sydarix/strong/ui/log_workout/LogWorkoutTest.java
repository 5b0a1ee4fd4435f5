package io.sydarix.strong.ui.log_workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.UUID;

import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongApplication;
import io.sydarix.strong.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Exercise;
import unnamed.ExerciseCategory;
import unnamed.ExerciseMeasurementRepository;
import unnamed.LogWorkoutFragment;
import unnamed.SingletonComponentImpl;
import unnamed.Workout;
import unnamed.WorkoutRepository;

/**
 * Logging a workout from the workout tab: "start an empty workout" stores a running workout and
 * the main screen shows it in the log-workout sheet.
 */
@RunWith(RobolectricTestRunner.class)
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
    }
}
