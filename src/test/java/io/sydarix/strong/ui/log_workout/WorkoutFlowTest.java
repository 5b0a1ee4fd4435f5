package io.sydarix.strong.ui.log_workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.UUID;

import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongApplication;
import io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CreateWriteBlock;
import unnamed.Exercise;
import unnamed.ExerciseCategory;
import unnamed.ExerciseMeasurementRepository;
import unnamed.LocalStore;
import unnamed.LogHeaderViewHolder;
import unnamed.LogWorkoutFragment;
import unnamed.RepsUnit;
import unnamed.SetType;
import unnamed.SingletonComponentImpl;
import unnamed.WeightType;
import unnamed.Workout;
import unnamed.WorkoutRepository;
import unnamed.WorkoutSyncAction;
import unnamed.WorkoutTimerStore;

/**
 * Logging a workout beyond the empty start: a template's launcher shortcut opens the template; the
 * set-type popup tags a set, the exercise header's menu adds a note, swaps the exercise through the
 * picker's swap mode and removes it; a set is deleted after its confirm and a workout cancelled;
 * finishing runs the personal-record worker, which stores the set's records; a log-out while the sheet lives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LogWorkoutTest.NumberPadKeys.class)
public class WorkoutFlowTest extends FromTheStart {
    private MainActivity main;
    private LogWorkoutFragment sheet;
    private SingletonComponentImpl component;
    private WorkoutRepository workouts;

    private MainActivity signUpForWork() throws Exception {
        main = signUp("flow" + UUID.randomUUID().toString().substring(0, 6));
        component = (SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent();
        workouts = component.workoutRepository();
        return main;
    }

    private String newExercise(String name) {
        String id = UUID.randomUUID().toString();
        ExerciseMeasurementRepository.insertArray(component.exerciseMeasurementRepository(), new Exercise[]{new Exercise(id,
                Collections.singletonMap("custom", name), Collections.emptyMap(), false, false, ExerciseCategory.BARBELL.defaultFields(), null, 2048)});
        return id;
    }

    private LogWorkoutFragment waitForSheet() throws InterruptedException {
        sheet = null;
        for (int i = 0; i < 100 && (sheet = main.getLogWorkoutSheet()) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        return sheet;
    }

    /** Starts an empty workout from the workout tab and adds the exercise through the picker. */
    private void workoutWith(String exerciseName) throws Exception {
        main.findViewById(R.id.view_toolbar_material_button).performClick();
        assertNotNull("the log-workout sheet opens", waitForSheet());
        newExercise(exerciseName);
        pickInSheet(R.id.view_holder_add_exercise_material_button, exerciseName);
    }

    /** Taps the sheet's view that opens the exercise picker, picks the exercise there and hands it back. */
    private void pickInSheet(int opener, String exerciseName) throws Exception {
        if (opener != 0) {
            sheet.list.scrollToPosition(sheet.list.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper();
            sheet.requireView().findViewById(opener).performClick();
        }
        Intent toPicker = started(AddExerciseActivity.class);
        assertNotNull("the picker opens", toPicker);
        AddExerciseActivity picker = Robolectric.buildActivity(AddExerciseActivity.class, toPicker).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(tapRowShowing(picker.getWindow().getDecorView(), exerciseName));
        ShadowLooper.idleMainLooper();
        picker.findViewById(R.id.primary_fab).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull("the picker hands the exercise back", shadowOf(picker).getResultIntent());
        shadowOf(main).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the list row (a RecyclerView's child) that shows the text. */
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

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Clicks the entry of a popup that shows the text (the clickable view around it). */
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

    private <T extends RecyclerView.ViewHolder> T row(Class<T> kind) {
        for (int i = 0; i < sheet.list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = sheet.list.getChildViewHolder(sheet.list.getChildAt(i));
            if (kind.isInstance(holder)) return kind.cast(holder);
        }
        return null;
    }

    /** Taps the view that opens a popup, then the popup's entry. */
    private void popup(View opener, String entry) {
        opener.performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup opens", menu);
        assertTrue("the popup offers " + entry, tapPopupEntry(menu.getContentView(), entry));
        ShadowLooper.idleMainLooper();
    }

    private Workout running() {
        return workouts.getInProgressWorkoutEntry();
    }

    @Test
    public void theRowsPopupsTagSetsAndChangeExercises() throws Exception {
        signUpForWork();
        workoutWith("Back Squat");
        newExercise("Front Squat");

        // the set's number opens the set-type popup: warm-up is stored on the set, and so is drop set over it
        SetViewHolder2 set = row(SetViewHolder2.class);
        assertNotNull("the exercise has a set row", set);
        popup((View) set.binding.button, SetType.WARM_UP.label);
        assertEquals(SetType.WARM_UP, running().setGroups.get(0).sets.get(0).cellSetTag);
        popup((View) row(SetViewHolder2.class).binding.button, SetType.DROP_SET.label);
        assertEquals(SetType.DROP_SET, running().setGroups.get(0).sets.get(0).cellSetTag);

        // the header menu: a note is added to the exercise
        popup((View) row(LogHeaderViewHolder.class).binding.actionButton, main.getString(R.string.log_workout__set_group_more_add_note));
        assertEquals(1, running().setGroups.get(0).notes.size());

        // replace: the picker in its swap mode, the group keeps its sets with the other exercise
        String groupId = running().setGroups.get(0).id;
        popup((View) row(LogHeaderViewHolder.class).binding.actionButton, main.getString(R.string.all__replace_exercise));
        pickInSheet(0, "Front Squat");
        assertEquals(groupId, running().setGroups.get(0).id);
        assertEquals("Front Squat", ((Exercise) running().setGroups.get(0).exerciseRef.get()).getLocalizedName());

        // remove the exercise: it leaves the sheet at once and the workout
        popup((View) row(LogHeaderViewHolder.class).binding.actionButton, main.getString(R.string.more_menu__remove_exercise));
        assertNull("the removed exercise leaves the sheet", row(LogHeaderViewHolder.class));
        assertTrue(running().setGroups.isEmpty());
    }

    @Test
    public void loggingOutWhileTheSheetLivesEndsQuietly() throws Exception {
        signUpForWork();
        workoutWith("Back Squat");
        // the system ends the main screen only after the log-out screen has started: the sheet lives while the store is wiped
        org.robolectric.android.controller.ActivityController<MainActivity> alive = mainScreen;
        mainScreen = null;
        Throwable[] crash = {null};
        Thread.currentThread().setUncaughtExceptionHandler((thread, thrown) -> crash[0] = thrown);
        Robolectric.buildActivity(io.sydarix.strong.ui.logout.LogoutActivity.class).setup();
        assertNotNull("the log-out lands on the intro", started(io.sydarix.strong.ui.intro.ActivityIntro.class));
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertNull("the user is gone", ((unnamed.UserRealmRepository) component.userRepositoryProvider.get()).getUser());
        assertNull("nothing crashes", crash[0]);
        alive.destroy();
    }

    @Test
    public void aDeletedSetAndACancelledWorkoutAreGone() throws Exception {
        signUpForWork();
        workoutWith("Back Squat");
        String id = running().id;

        // the row's swipe asks before it deletes the set; the exercise goes with its last set
        row(SetViewHolder2.class).onRemoveRequested();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, running().setGroups.stream().filter(group -> !group.isHidden).mapToLong(group -> group.sets.stream().filter(one -> !one.isHidden).count()).sum());

        // the sheet's last row cancels the workout: nothing runs, nothing is in the history, the sheet hides
        sheet.list.scrollToPosition(sheet.list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        sheet.requireView().findViewById(R.id.view_holder_cancel_material_button).performClick();
        ShadowLooper.idleMainLooper();
        assertNull("no workout runs", running());
        assertTrue("the workout is deleted", workouts.findWorkoutById(id).isHidden());
        assertEquals("nothing in the history", 0, workouts.getCompletedWorkoutsQuery().findAll().getSize());
        assertEquals(View.GONE, sheet.requireView().getVisibility());
    }

    /** A template as the editor saves one: Back Squat with two sets of 100 x 5. */
    private String template(String name) {
        String squatId = newExercise("Back Squat");
        String id = UUID.randomUUID().toString();
        ((LocalStore) workouts.primary).write(new CreateWriteBlock(null, id, (byte) 2));
        WorkoutTimerStore logStore = component.workoutTimerStore();
        logStore.realmStore.write(new WorkoutSyncAction(workouts.findWorkoutById(id), Collections.singletonList(squatId), false, logStore));
        for (CellSetRealm set : workouts.findWorkoutById(id).getSetGroupsList().get(0).getCellSets()) {
            logStore.setCellSetValue(set.getId(), WeightType.BARBELL_WEIGHT, 100.0, true, false);
            logStore.setCellSetValue(set.getId(), RepsUnit.REPS, 5, true, false);
        }
        workouts.updateTemplateName(id, name);
        logStore.updateWorkoutState(id, false);
        return id;
    }

    @Test
    public void theLauncherShortcutOpensTheTemplate() throws Exception {
        signUpForWork();
        String templateId = template("Leg day");

        // the shortcut's intent (MainActivity's routine shortcuts): the main screen opens the template's preview
        Intent shortcut = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setAction("io.sydarix.strong.ACTION_NEW_WORKOUT")
                .putExtra("EXTRA_TEMPLATE", templateId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        main = Robolectric.buildActivity(MainActivity.class, shortcut).setup().get();
        Intent toPreview = started(ExpandedTemplateActivity.class);
        assertNotNull("the shortcut opens the template", toPreview);
        assertEquals(templateId, toPreview.getStringExtra(ExpandedTemplateActivity.INITIAL_ID));
        ExpandedTemplateActivity preview = Robolectric.buildActivity(ExpandedTemplateActivity.class, toPreview).setup().get();
        ShadowLooper.idleMainLooper();
        show("Template preview", preview);
        assertEquals("Leg day", preview.getTitle().toString());
        assertTrue("it lists the template's exercise", shows(preview.getWindow().getDecorView(), main.getString(R.string.template_exercise_format, 1, "Back Squat")));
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

    @Test
    public void finishingComputesThePersonalRecords() throws Exception {
        signUpForWork();
        workoutWith("Back Squat");
        String id = running().id;
        SetViewHolder2 set = row(SetViewHolder2.class);
        type(set.fieldViews[0], R.id.keyboard_1, R.id.keyboard_0, R.id.keyboard_0);
        type(set.fieldViews[1], R.id.keyboard_5);
        ((View) set.binding.checkbox).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("no records before the workout is finished", workouts.findWorkoutById(id).getSetGroupsList().get(0).getCellSets().get(0).getPersonalRecords().isEmpty());
        sheet.requireView().findViewById(R.id.action_bar__finish).performClick();
        ShadowLooper.idleMainLooper();
        ((DialogFragment) sheet.getChildFragmentManager().findFragmentByTag("finishWorkoutDialogTag")).requireDialog().findViewById(android.R.id.button1).performClick();
        assertNotNull("the finish screen opens", started(io.sydarix.strong.ui.log_workout.finish_workout.FinishWorkoutActivity.class));

        // the record worker that finishing schedules stores the first set's records on it
        java.util.List<androidx.work.WorkInfo> runs = Collections.emptyList();
        for (int i = 0; i < 200 && (runs.isEmpty() || runs.get(0).getState() != androidx.work.WorkInfo.State.SUCCEEDED); i++) {
            ShadowLooper.idleMainLooper();
            runs = androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("pr").get();
            Thread.sleep(50);
        }
        assertEquals("the record worker ran", androidx.work.WorkInfo.State.SUCCEEDED, runs.get(0).getState());
        java.util.List records = workouts.findWorkoutById(id).getSetGroupsList().get(0).getCellSets().get(0).getPersonalRecords();
        assertEquals("the first workout's set holds its records", new java.util.HashSet<>(java.util.Arrays.asList("MAX_ONE_RM", "MAX_VOLUME", "MAX_WEIGHT")), new java.util.HashSet<>(records));
    }
}
