/*
 * Robolectric tests that drive the app from sign-up through a workout that follows an earlier one.
 * Helpers store a finished Back Squat workout straight through the timer store, then each test
 * moves through the real screens: the workout tab, the exercise picker, the template preview, the
 * log screen and the finish screen. Afterwards each test reads the repository to check the result.
 * signUpForWork must run first, because it fills component and workouts, and every helper that
 * touches the store reads those fields. Sheets, dialogs and writes appear only after queued work
 * runs, so several steps poll the main looper with short sleeps.
 */
package io.sydarix.strong.ui.log_workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongApplication;
import io.sydarix.strong.common.enums.RoutineChangedStatus;
import io.sydarix.strong.log_workout.finish_workout.UpdateRoutineDialog;
import io.sydarix.strong.ui.log_workout.finish_workout.FinishWorkoutActivity;
import io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Exercise;
import unnamed.ExerciseCategory;
import unnamed.ExerciseMeasurementRepository;
import unnamed.LogWorkoutFragment;
import unnamed.RepsUnit;
import unnamed.RestTimerAction;
import unnamed.SetGroupType;
import unnamed.SetViewHolder;
import unnamed.SingletonComponentImpl;
import unnamed.TemplateListFragment;
import unnamed.WeightType;
import unnamed.Workout;
import unnamed.WorkoutRepository;
import unnamed.WorkoutSyncAction;
import unnamed.WorkoutTimerStore;

/**
 * Workouts that follow earlier ones: a second workout of an exercise starts with the sets of the
 * last finished one; a template's preview starts a running workout holding the template's sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LogWorkoutTest.NumberPadKeys.class)
public class TemplateWorkoutTest extends FromTheStart {
    /**
     * Null until signUpForWork runs; the cast gives access to the store, repository and refresh
     * accessors the tests call directly.
     */
    private SingletonComponentImpl component;
    private WorkoutRepository workouts;

    /**
     * Signs up through the inherited signUp and keeps the resulting MainActivity, so later clicks
     * and results go to the same screen.
     */
    private MainActivity signUpForWork(String name) throws Exception {
        MainActivity main = signUp(name);
        component = (SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent();
        // the default folder (My Templates), as TemplatesTest sets it up
        component.widgetRepository().refresh();
        workouts = component.workoutRepository();
        return main;
    }

    /** A finished workout of Back Squat, one completed set of 100 x 5, as the log screen stores one. */
    private String finishedWorkout(String squatId) {
        // Writes through the same store the log screen uses, so the stored workout has the shape
        // the app itself produces.
        WorkoutTimerStore logStore = component.workoutTimerStore();
        Workout started = workouts.createWorkout("Monday");
        // Adds one set group for the single exercise id; the next line assumes that group starts
        // with at least one set and throws otherwise.
        logStore.realmStore.write(new WorkoutSyncAction(workouts.findWorkoutById(started.id), Collections.singletonList(squatId), false, logStore));
        CellSetRealm set = workouts.findWorkoutById(started.id).getSetGroupsList().get(0).getCellSets().get(0);
        // Weight 100 and reps 5 are set before the set is completed, so the completed set carries
        // both values.
        logStore.setCellSetValue(set.getId(), WeightType.BARBELL_WEIGHT, 100.0, true, false);
        logStore.setCellSetValue(set.getId(), RepsUnit.REPS, 5, true, false);
        logStore.completeCellSet(set.getId(), true, RestTimerAction.IGNORE);
        // Passing false here is the state change the tests rely on as finishing the workout; its
        // id is returned for saveAsTemplate.
        logStore.updateWorkoutState(started.id, false);
        return started.id;
    }

    private String newExercise(String name) {
        // A random id keeps exercises from several calls in one test apart.
        String id = UUID.randomUUID().toString();
        // The name sits under the "custom" key, and that is the text the picker row shows and
        // tapRowShowing matches.
        ExerciseMeasurementRepository.insertArray(component.exerciseMeasurementRepository(), new Exercise[]{new Exercise(id,
                Collections.singletonMap("custom", name), Collections.emptyMap(), false, false, ExerciseCategory.BARBELL.defaultFields(), null, 2048)});
        return id;
    }

    @Test
    public void aSecondWorkoutStartsWithTheLastSets() throws Exception {
        MainActivity main = signUpForWork("again");
        // Only the stored finished workout matters here; its id is not needed.
        finishedWorkout(newExercise("Back Squat"));

        // a new empty workout from the workout tab; Back Squat added through the picker
        main.findViewById(R.id.view_toolbar_material_button).performClick();
        LogWorkoutFragment sheet = null;
        // The assignment in the condition ends the loop as soon as the sheet exists; at most 100
        // rounds of 50 ms, about five seconds.
        for (int i = 0; i < 100 && (sheet = main.getLogWorkoutSheet()) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNotNull("the log-workout sheet opens", sheet);
        ShadowLooper.idleMainLooper();
        // The add-exercise button sits in the adapter's last row, and a RecyclerView binds only
        // rows on screen, so the list is scrolled there first.
        sheet.list.scrollToPosition(sheet.list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        sheet.requireView().findViewById(R.id.view_holder_add_exercise_material_button).performClick();
        Intent toPicker = started(AddExerciseActivity.class);
        // Robolectric records the launch intent without starting the activity, so the picker is
        // built from that intent by hand.
        AddExerciseActivity picker = Robolectric.buildActivity(AddExerciseActivity.class, toPicker).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(tapRowShowing(picker.getWindow().getDecorView(), "Back Squat"));
        ShadowLooper.idleMainLooper();
        picker.findViewById(R.id.primary_fab).performClick();
        ShadowLooper.idleMainLooper();
        // The picker's result is handed back by hand, because Robolectric does not deliver it to
        // the caller on its own.
        shadowOf(main).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
        show("Second workout", main);

        // the new set holds the last workout's values as its predicted ones, and its row shows them
        CellSetRealm set = workouts.findWorkoutById(workouts.getInProgressWorkoutEntry().id).getSetGroupsList().get(0).getCellSets().get(0);
        // The predicted values come from the finished workout's completed set of 100 x 5.
        assertEquals(100.0, set.getPredictedWeight(), 0.0);
        assertEquals(5, set.getPredictedReps().intValue());
        SetViewHolder2 row = null;
        // Only laid-out children are scanned; the first SetViewHolder2 found is the new exercise's
        // only set.
        for (int i = 0; row == null && i < sheet.list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = sheet.list.getChildViewHolder(sheet.list.getChildAt(i));
            if (holder instanceof SetViewHolder2) row = (SetViewHolder2) holder;
        }
        assertNotNull("the exercise has a set row", row);
        // The weight is stored in kilograms and shown in pounds: 100 / 0.45359237 = 220.462…,
        // which rounds to 220.46. The match is exact, so the text must be the whole label.
        assertTrue("the row shows the last set (100 kg in the user's pounds)", shows(row.itemView, "220.46 × 5"));
    }

    @Test
    public void theTemplatesPreviewStartsAWorkoutFromIt() throws Exception {
        MainActivity main = signUpForWork("planner");
        String squatId = newExercise("Back Squat");
        workouts.saveAsTemplate(finishedWorkout(squatId), "Leg day");
        // Taking the first result is enough because only one template exists, which the count
        // check further down confirms.
        WorkoutRealm template = (WorkoutRealm) workouts.getTemplatesQuery().first().find();

        // the template's card on the workout tab opens its preview; start
        TemplateListFragment templates = (TemplateListFragment) main.getSupportFragmentManager().findFragmentById(R.id.sub_fragment_base);
        // Called directly so the list reloads with the template saved after the screen was built;
        // idling then lets the rows bind.
        templates.onResume();
        ShadowLooper.idleMainLooper();
        RecyclerView list = (RecyclerView) templates.getView();
        SetViewHolder card = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Returns null for positions that are not bound; the instanceof check skips those. The
            // last card titled "Leg day" wins.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row instanceof SetViewHolder && "Leg day".contentEquals(((SetViewHolder) row).binding.title.getText())) card = (SetViewHolder) row;
        }
        assertNotNull("the template is listed", card);
        card.itemView.performClick();
        Intent toPreview = started(ExpandedTemplateActivity.class);
        assertNotNull("a tap opens the template", toPreview);
        ExpandedTemplateActivity preview = Robolectric.buildActivity(ExpandedTemplateActivity.class, toPreview).setup().get();
        ShadowLooper.idleMainLooper();
        show("Template preview", preview);
        ((View) preview.binding.button).performClick();
        ShadowLooper.idleMainLooper();

        // a running workout holds the template's exercise and sets; the log screen opens on it
        Workout running = workouts.getInProgressWorkoutEntry();
        assertNotNull("a workout runs", running);
        WorkoutRealm stored = workouts.findWorkoutById(running.id);
        assertEquals(SetGroupType.WORKOUT, stored.getEnumLogType());
        // The running workout links back to the template it came from, which the update step at
        // the end depends on.
        assertEquals(template.getId(), stored.getOriginWorkout().getId());
        assertEquals(1, stored.getSetGroupsList().size());
        assertEquals(squatId, stored.getSetGroupsList().get(0).getExercise().getId());
        assertEquals(100.0, stored.getSetGroupsList().get(0).getCellSets().get(0).getWeight(), 0.0);
        Intent toLog = started(LogWorkoutActivity.class);
        assertNotNull("the log screen opens", toLog);
        // The log screen receives the running workout's id under this extra, not the template's
        // id.
        assertEquals(running.id, toLog.getStringExtra("key_routine_id"));
        assertTrue("the preview closes", preview.isFinishing());
        LogWorkoutActivity log = Robolectric.buildActivity(LogWorkoutActivity.class, toLog).setup().get();
        ShadowLooper.idleMainLooper();
        show("Workout from the template", log);
        assertEquals("titled as any new workout", "New workout", log.getTitle().toString());
        assertTrue("it lists the exercise", shows(log.getWindow().getDecorView(), "Back Squat"));
        // Starting from the template copies it instead of converting it, so exactly one template
        // remains.
        assertEquals("the template itself stays a template", 1, workouts.getTemplatesQuery().findAll().getSize());

        // a changed weight, the set checked off, finished: the finish screen offers to update the template
        RecyclerView sets = firstList(log.getWindow().getDecorView());
        SetViewHolder2 row = null;
        for (int i = 0; row == null && i < sets.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = sets.getChildViewHolder(sets.getChildAt(i));
            if (holder instanceof SetViewHolder2) row = (SetViewHolder2) holder;
        }
        assertNotNull("the set has a row", row);
        // Tapping the weight field gives it focus and the shadowed number pad whose keys are
        // clicked below.
        row.fieldViews[0].editText.performClick();
        ShadowLooper.idleMainLooper();
        // Six erases clear the six characters of "220.46" shown for the copied weight, then 1, 2,
        // 0 type 120 pounds.
        for (int key : new int[]{R.id.keyboard_erase, R.id.keyboard_erase, R.id.keyboard_erase, R.id.keyboard_erase, R.id.keyboard_erase, R.id.keyboard_erase, R.id.keyboard_1, R.id.keyboard_2, R.id.keyboard_0}) {
            log.findViewById(key).performClick();
            ShadowLooper.idleMainLooper();
        }
        ((View) row.binding.checkbox).performClick();
        ShadowLooper.idleMainLooper();
        CellSetRealm done = workouts.findWorkoutById(running.id).getSetGroupsList().get(0).getCellSets().get(0);
        assertTrue(done.isCompleted());
        // Stored weights are in kilograms: 120 × 0.45359237 ≈ 54.43 kg, and dividing back gives
        // 120 within 0.05.
        assertEquals("120 lbs typed", 120.0, done.getWeight() / 0.45359237, 0.05);
        // back on the main screen the running workout is in the log sheet, whose finish opens the finish screen
        mainScreen.pause();
        mainScreen.resume();
        LogWorkoutFragment sheet = null;
        for (int i = 0; i < 100 && (sheet = main.getLogWorkoutSheet()) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNotNull("the main screen shows the running workout", sheet);
        ShadowLooper.idleMainLooper();
        assertEquals(running.id, sheet.getWorkoutId());
        // Finish opens a confirm dialog under "finishWorkoutDialogTag"; its positive button
        // (button1) opens the finish screen.
        sheet.requireView().findViewById(R.id.action_bar__finish).performClick();
        ShadowLooper.idleMainLooper();
        ((DialogFragment) sheet.getChildFragmentManager().findFragmentByTag("finishWorkoutDialogTag")).requireDialog().findViewById(android.R.id.button1).performClick();
        Intent toFinish = started(FinishWorkoutActivity.class);
        assertNotNull("the finish screen opens", toFinish);
        FinishWorkoutActivity finish = Robolectric.buildActivity(FinishWorkoutActivity.class, toFinish).setup().get();
        // Each round advances the looper clock by 100 ms, because the update dialog appears only
        // after delayed work; at most 50 rounds.
        for (int i = 0; i < 50 && finish.getSupportFragmentManager().findFragmentByTag("updateRoutineDialog") == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        show("Finish workout", finish);
        DialogFragment update = (DialogFragment) finish.getSupportFragmentManager().findFragmentByTag("updateRoutineDialog");
        assertNotNull("the finish screen offers to update the template", update);
        // the values button (its header, upper-cased, over the count of changed sets)
        String values = finish.getString(R.string.finish_workout__update_values).toUpperCase(java.util.Locale.ROOT);
        assertTrue("it offers the changed values", tapStartingWith(update.requireView(), values));
        // The write to the template lands later; polling stops once its weight leaves 100.0, or
        // after 50 rounds.
        for (int i = 0; i < 50 && templateWeight(template.getId()) == 100.0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("the template takes the new weight", done.getWeight(), templateWeight(template.getId()), 0.001);
    }

    @Test
    public void theUpdateRoutineDialogIsRebuiltWhenItsScreenIsRecreated() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Shown under the same tag the finish screen uses, so the lookup after recreation finds it
        // only if the fragment manager restored it.
        new UpdateRoutineDialog(new RoutineChangedStatus(true, 1, 0, false, false, false, false, false)).show(screen.get().getSupportFragmentManager(), "updateRoutineDialog");
        ShadowLooper.idleMainLooper();
        // Recreation destroys the activity and builds a new one; the dialog survives only if it
        // can be rebuilt from its saved state.
        screen.recreate();
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("updateRoutineDialog"));
    }

    private double templateWeight(String templateId) {
        // Reads the first set of the first group, the one the update test changed; throws if the
        // template has no sets.
        return workouts.findWorkoutById(templateId).getSetGroupsList().get(0).getCellSets().get(0).getWeight();
    }

    private static boolean tapStartingWith(View view, String text) {
        // Only visible TextViews count; if performClick returns false because there is no
        // listener, the parent keeps searching its other children.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().toString().startsWith(text)) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapStartingWith(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView, or null when the
     * tree holds none.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the list row (a RecyclerView's child) that shows the text. */
    private static boolean tapRowShowing(View view, String text) {
        // A row is a ViewGroup whose parent is a RecyclerView; plain text views inside the row are
        // skipped so the click reaches the row's listener.
        if (view.getParent() instanceof RecyclerView && view instanceof ViewGroup && shows(view, text)) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapRowShowing(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static boolean shows(View view, String text) {
        // Matches the whole text or the whole hint exactly, so an empty field still matches when
        // its hint shows the value.
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || ((TextView) view).getHint() != null && text.contentEquals(((TextView) view).getHint()))) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
