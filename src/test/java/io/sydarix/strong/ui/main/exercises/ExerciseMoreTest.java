/*
 * Drives the exercise screens end to end under Robolectric, acting as a signed-up user would, and
 * checks both what the screens show and what the repositories store. Each test signs up a fresh
 * user and opens the exercises tab. It then creates exercises through the real new-exercise form
 * and, for records and merging, logs one finished workout straight through the workout store. Each
 * next screen is built from the intent the previous screen sent, and the main looper is idled
 * after each step so posted work and dialogs settle before the next assertion. The private helpers
 * at the end carry these steps; those that cover the main activity pause, stop and resume it by
 * hand so its lifecycle stays in order.
 */
package io.sydarix.strong.ui.main.exercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.lib.exercises.MergeException;
import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.ui.log_workout.AddExerciseActivity;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.exercises.exercise_detail.ExerciseDetailActivity;
import io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity;
import io.sydarix.strong.ui.main.exercises.archived_measurements.ArchivedMeasurementsActivity;
import io.sydarix.strong.ui.main.exercises.records_detail.ExerciseRecordsDetailActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Exercise;
import unnamed.ExerciseMeasurementRepository;
import unnamed.ExercisesFragment;
import unnamed.MainTab;
import unnamed.RepsUnit;
import unnamed.RestTimerAction;
import unnamed.ResultsGridFragment;
import unnamed.ScreenState;
import unnamed.WeightType;
import unnamed.WeightUnit;
import unnamed.WeightUnitKey;
import unnamed.Workout;
import unnamed.WorkoutRepository;
import unnamed.WorkoutSyncAction;
import unnamed.WorkoutTimerStore;

/**
 * The exercises' further screens: the records tab's button opens the record history, which lists
 * each record's breaks, newest first, with its date; the tab's archive lists an archived exercise,
 * whose edit form unarchives it (the form offers hide, unhide or reset as the exercise is); the
 * edit form's transfer merges the exercise's sets into the chosen one and removes the merged
 * exercise, and exercises of other cell types are not merged.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseMoreTest extends FromTheStart {

    @Test
    public void theRecordsTabsButtonOpensTheRecordHistory() throws Exception {
        MainActivity main = signUp("historian");
        ExercisesFragment tab = exercisesTab(main);
        create(main, "Pin Press");
        String id = component().exerciseMeasurementRepository().findExerciseByName("Pin Press").id;
        // One completed set of 100 x 5 gives the records below their values, so the history has
        // rows to show.
        logWorkout(id, 100.0, 5);

        ExerciseDetailActivity detail = openDetail(tab, "Pin Press");
        ViewPager pager = detail.findViewById(R.id.exercise_detail_viewpager);
        // Page 3 is the records grid; the cast below fails if the pager's pages change order.
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        // A FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, which is
        // how the fragment of the shown page is found.
        ResultsGridFragment records = (ResultsGridFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        ((Button) records.binding.clearAllButton).performClick();
        Intent toHistory = started(ExerciseRecordsDetailActivity.class);
        assertNotNull("the records tab's button opens the record history", toHistory);
        // The history must receive the same exercise id under key_exercise_id, or it would list
        // another exercise's records.
        assertEquals(id, toHistory.getStringExtra("key_exercise_id"));

        ExerciseRecordsDetailActivity history = Robolectric.buildActivity(ExerciseRecordsDetailActivity.class, toHistory).setup().get();
        // The list may fill only after background work, so this polls up to 20 times, 50 ms apart
        // (about one second), idling the main looper each time; if rows never come, the index
        // lookups below fail instead.
        for (int i = 0; i < 20 && ((RecyclerView) history.findViewById(R.id.recycler_view)).getChildCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        show("Record history", history);
        // Expected values are formatted in the unit the detail screen's preferences resolve for
        // this exercise, so the test holds whatever weight unit is set.
        ScreenState state = detail.viewModel.stateRef.getValue();
        WeightUnit unit = (WeightUnit) state.preferences.get(WeightUnitKey.KEY, state.exercise);
        // one header per record, then its value and date: 100 kg x 5 gives 1RM 112.5, weight 100, volume 500, reps 5
        List<String> rows = texts(history.findViewById(R.id.recycler_view));
        // Rows come in threes (header, value, date), so record n's header sits at 3n and its value
        // at 3n+1; index 2 is the first record's date, which depends on the clock and is not
        // compared.
        assertEquals(detail.getString(R.string.exercise_records__max_one_rep_max_pretty_name), rows.get(0));
        assertEquals(weight(112.5, unit), rows.get(1));
        assertEquals(detail.getString(R.string.exercise_records__max_weight_pretty_name), rows.get(3));
        assertEquals(weight(100.0, unit), rows.get(4));
        assertEquals(detail.getString(R.string.exercise_records__max_volume_pretty_name), rows.get(6));
        assertEquals(weight(500.0, unit), rows.get(7));
    }

    @Test
    public void anArchivedExerciseIsListedAndUnarchived() throws Exception {
        MainActivity main = signUp("archivist");
        ExercisesFragment tab = exercisesTab(main);
        create(main, "Pin Press");
        String id = component().exerciseMeasurementRepository().findExerciseByName("Pin Press").id;

        // the exercise's edit form archives it (hide, confirmed); the form offers hide and reset, no unhide
        NewExerciseActivity form = editForm(openDetail(tab, "Pin Press"));
        assertEquals("Hide Reset", offered(form));
        // Hide asks for confirmation first; the dialog's message and both button labels are
        // checked as one string before the positive button confirms.
        form.findViewById(R.id.hide_button).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog hide = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hidden exercises don't show in the exercise list. Their history is kept. Hide / Cancel",
                ((TextView) hide.findViewById(android.R.id.message)).getText() + " " + hide.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                        + " / " + hide.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        hide.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Archiving is checked in storage by reading the exercise back by id, not only by the
        // screen closing.
        assertTrue("the exercise is stored archived", stored(id).isHidden);
        assertTrue("and the form closes", form.isFinishing());

        // the tab's archive lists it; its row leads to the detail, whose edit form unarchives it
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_archive));
        Intent toArchive = started(ArchivedMeasurementsActivity.class);
        assertNotNull("the tab's menu opens the archived exercises", toArchive);
        ArchivedMeasurementsActivity archive = Robolectric.buildActivity(ArchivedMeasurementsActivity.class, toArchive).setup().get();
        // The archive's adapter may fill only after background work; this waits up to about one
        // second (20 x 50 ms) for at least one item.
        for (int i = 0; i < 20 && archive.adapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        show("Archived exercises", archive);
        View row = null;
        RecyclerView list = archive.findViewById(R.id.list);
        // Looks through the list's laid-out children for the first whose subtree shows the exact
        // name; row stays null if none does.
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (shows(list.getChildAt(i), "Pin Press")) row = list.getChildAt(i);
        }
        assertNotNull("the archived exercise is listed", row);
        row.performClick();
        Intent toDetail = started(ExerciseDetailActivity.class);
        assertNotNull("its row opens the exercise's detail", toDetail);
        // The detail is built from the intent the archive row sent, and its edit form is the one
        // used to unhide.
        form = editForm(Robolectric.buildActivity(ExerciseDetailActivity.class, toDetail).setup().get());
        assertEquals("an archived one offers unhide", "Unhide Reset", offered(form));
        form.findViewById(R.id.unhide_button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse("the exercise is stored unarchived", stored(id).isHidden);
        // Unhiding switches the form's buttons back while it stays open, without reopening it.
        assertEquals("Hide Reset", offered(form));
    }

    /** The texts of the form's hide, unhide and reset buttons that show. */
    private static String offered(NewExerciseActivity form) {
        // Visible labels are joined with single spaces in the order hide, unhide, reset: a visible
        // hide and reset give "Hide Reset", and no visible button gives an empty string.
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.hide_button, R.id.unhide_button, R.id.reset_button}) {
            Button button = form.findViewById(id);
            if (button.getVisibility() == View.VISIBLE) shown.append(shown.length() > 0 ? " " : "").append(button.getText());
        }
        return shown.toString();
    }

    @Test
    public void theEditFormsTransferMergesIntoTheChosenExerciseOfTheSameCategory() throws Exception {
        MainActivity main = signUp("merger");
        ExercisesFragment tab = exercisesTab(main);
        // Pin Press and Floor Press take category position 1 and Rack Pull position 0, so the
        // first two share a cell type and Rack Pull does not.
        create(main, "Pin Press", 1);
        create(main, "Floor Press", 1);
        create(main, "Rack Pull", 0);
        ExerciseMeasurementRepository exercises = component().exerciseMeasurementRepository();
        String from = exercises.findExerciseByName("Pin Press").id;
        String into = exercises.findExerciseByName("Floor Press").id;
        // Only the source exercise gets a workout, so the set-group counts below show where that
        // set went.
        logWorkout(from, 100.0, 5);

        // the rule: a dumbbell exercise can't be merged into a barbell one
        try {
            exercises.mergeExercises(from, exercises.findExerciseByName("Rack Pull").id);
            fail("merging other cell types is refused");
        } catch (Exception refused) {
            assertTrue(refused instanceof MergeException);
            assertEquals("It's not possible to merge measurements with different cellTypes", refused.getMessage());
        }

        // the edit form's transfer opens the exercise picker; the chosen exercise gets the sets
        NewExerciseActivity form = editForm(openDetail(tab, "Pin Press"));
        form.findViewById(R.id.transfer_button).performClick();
        Intent toPicker = started(AddExerciseActivity.class);
        assertNotNull("the transfer button opens the exercise picker", toPicker);
        assertTrue(toPicker.getBooleanExtra("key_transfer_exercise_data", false));
        // The picker's answer is handed back directly: RESULT_OK with selected_exercises holding
        // only the target id, wrapped in an ArrayList because putStringArrayListExtra takes one.
        shadowOf(form).receiveResult(toPicker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selected_exercises", new ArrayList<>(Collections.singletonList(into))));
        ShadowLooper.idleMainLooper();
        WorkoutRepository workouts = component().workoutRepository();
        // Set groups are counted per exercise: the single logged group must move from the source
        // to the target, giving 1 and 0.
        assertEquals("the chosen exercise holds the sets", 1, workouts.getSetGroupsForExercise(into).size());
        assertEquals("the merged exercise holds none", 0, workouts.getSetGroupsForExercise(from).size());
        // and is removed: stored hidden, and the form closes; back on the tab it is no longer listed
        assertTrue(stored(from).isHidden);
        assertTrue(form.isFinishing());
        // The main screen's controller is cycled from pause back to resume so the tab reloads its
        // list, as it would when the user comes back to it.
        mainScreen.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertNull(listedRow(tab.getRecyclerView(), "Pin Press"));
        assertNotNull(listedRow(tab.getRecyclerView(), "Floor Press"));
    }

    @Test
    public void savingTheEditFormKeepsTheInstructionsOfOtherLanguages() throws Exception {
        MainActivity main = signUp("translator");
        ExercisesFragment tab = exercisesTab(main);
        create(main, "Pin Press");
        Exercise created = component().exerciseMeasurementRepository().findExerciseByName("Pin Press");
        // A copy of the stored exercise carrying a de instruction is written back through
        // insertArray, so the exercise holds a German entry before the form opens.
        ExerciseMeasurementRepository.insertArray(component().exerciseMeasurementRepository(), new Exercise[]{Exercise.copy$default(created,
                null, Collections.singletonMap("de", "Von den Stiften drucken."), false, null, null, null, null, null, 4095 - 4)});

        // the edit form saved: the instructions in German stay beside the user's own
        NewExerciseActivity form = editForm(openDetail(tab, "Pin Press"));
        Toolbar bar = form.findViewById(R.id.toolbar);
        ((MenuBuilder) bar.getMenu()).performItemAction(bar.getMenu().getItem(0), 0);
        ShadowLooper.idleMainLooper();
        // The de entry is read back from storage after the save, so a save that replaced the whole
        // instructions map would fail here.
        assertEquals("Von den Stiften drucken.", stored(created.id).instructions.get("de"));
    }

    private static NewExerciseActivity editForm(ExerciseDetailActivity detail) throws Exception {
        // Idle first so the detail's options menu is built before its edit item is clicked.
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(detail).clickMenuItem(R.id.edit));
        Intent toForm = started(NewExerciseActivity.class);
        assertNotNull("the detail's edit opens the form", toForm);
        // Robolectric's setup() runs create, start, post-create, resume and visible, so the form
        // is fully shown before its buttons are read.
        NewExerciseActivity form = Robolectric.buildActivity(NewExerciseActivity.class, toForm).setup().get();
        ShadowLooper.idleMainLooper();
        return form;
    }

    private static Exercise stored(String id) {
        // findExerciseWrapper(id).get() yields the stored measurement; the cast assumes the id
        // names an exercise.
        return (Exercise) component().exerciseMeasurementRepository().findExerciseWrapper(id).get();
    }

    // ---- the steps a person takes

    private static List<String> texts(View view) {
        // Walks the view tree depth-first, each view before its children, so texts come in
        // layout-tree order; Buttons count too, being TextViews.
        List<String> all = new ArrayList<>();
        if (view instanceof TextView) all.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    private static String weight(double kilograms, WeightUnit unit) {
        // Converts kilograms into the given unit and prints at most two decimals with no trailing
        // zeros, then a space and the unit's symbol: 112.5 stays "112.5" in kilograms and 500.0
        // becomes "500".
        return new DecimalFormat("0.##").format(WeightUnit.KILOGRAMS.convert(kilograms, unit)) + " " + unit.symbol;
    }

    private static ExercisesFragment exercisesTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(MainTab.EXERCISES.menuItemId);
        ShadowLooper.idleMainLooper();
        return (ExercisesFragment) main.getSupportFragmentManager().findFragmentByTag(MainTab.EXERCISES.tag);
    }

    /** The tab's "new exercise": the form filled in (first body part, dumbbell) and saved; the tab shows again. */
    private static void create(MainActivity main, String name) throws Exception {
        create(main, name, 1);
    }

    /** The same with the category at the given place of its list (0 barbell, 1 dumbbell). */
    private static void create(MainActivity main, String name, int category) throws Exception {
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_new_exercise));
        Intent toForm = started(NewExerciseActivity.class);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The form is built as a separate activity, so main's pause and stop are called by hand to
        // match the form covering it; restart, start and resume come only after the result is
        // handed over, the order Android uses when a result returns to a waiting screen.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        NewExerciseActivity form = Robolectric.buildActivity(NewExerciseActivity.class, toForm).setup().get();
        ShadowLooper.idleMainLooper();
        ((TextView) form.findViewById(R.id.name_input_2)).setText(name);
        // Position 0 of the tag list is the first body part.
        choose(form, R.id.tag_text, 0);
        choose(form, R.id.category_text, category);
        Toolbar bar = form.findViewById(R.id.toolbar);
        ((MenuBuilder) bar.getMenu()).performItemAction(bar.getMenu().getItem(0), 0);
        ShadowLooper.idleMainLooper();
        // The form's result code and intent are handed to main as if the form had returned them.
        shadowOf(main).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);
        ShadowLooper.idleMainLooper();
    }

    private static void choose(android.app.Activity screen, int field, int position) {
        screen.findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        // The field opens a list dialog, taken here as the latest dialog shown.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view, so one is made from the adapter for that position;
        // the item id comes from the list for the same position.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, items.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    private static ExerciseDetailActivity openDetail(ExercisesFragment tab, String name) throws Exception {
        View row = listedRow(tab.getRecyclerView(), name);
        assertNotNull(name + " is listed", row);
        row.performClick();
        Intent toDetail = started(ExerciseDetailActivity.class);
        assertNotNull("a tap opens the exercise's detail", toDetail);
        ExerciseDetailActivity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, toDetail).setup().get();
        ShadowLooper.idleMainLooper();
        return detail;
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too;
        // only the whole text counts, not a part of it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A workout of one completed set of the exercise, logged through the program's log store and finished. */
    private static void logWorkout(String exerciseId, double weight, int reps) {
        WorkoutRepository workouts = component().workoutRepository();
        WorkoutTimerStore logStore = component().workoutTimerStore();
        Workout started = workouts.createWorkout("Evening workout");
        // Writing the sync action with this single exercise id adds that exercise's set group to
        // the started workout; the workout is looked up again so the action gets the stored one.
        logStore.realmStore.write(new WorkoutSyncAction(workouts.findWorkoutById(started.id), Collections.singletonList(exerciseId), false, logStore));
        // Takes the first set group's first cell set; this throws if the sync action added none.
        CellSetRealm set = workouts.findWorkoutById(started.id).getSetGroupsList().get(0).getCellSets().get(0);
        // Weight is written as DUMBBELL_WEIGHT, matching the dumbbell category that create uses by
        // default.
        logStore.setCellSetValue(set.getId(), WeightType.DUMBBELL_WEIGHT, weight, true, false);
        logStore.setCellSetValue(set.getId(), RepsUnit.REPS, reps, true, false);
        // The set is completed after its weight and reps are written and before the workout's
        // state is updated, the order a user would follow.
        logStore.completeCellSet(set.getId(), true, RestTimerAction.IGNORE);
        logStore.updateWorkoutState(started.id, false);
        ShadowLooper.idleMainLooper();
    }
}
