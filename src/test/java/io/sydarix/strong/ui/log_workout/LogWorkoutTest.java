package io.sydarix.strong.ui.log_workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongApplication;
import io.sydarix.strong.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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

    @Test
    public void startsAnEmptyWorkoutInTheSheet() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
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
    }
}
