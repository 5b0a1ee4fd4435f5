/*
 * Drives the exercises tab under Robolectric for a freshly signed-up user. Robolectric records the
 * intents the app starts instead of launching them, so each screen the app asks for is read back
 * as an intent and then built with Robolectric.buildActivity from that same intent. The first test
 * runs create, list, search and open-detail as one sequence, so each step relies on the state the
 * previous one left. Around the form, the main activity is paused and stopped, then given the
 * form's result and restarted. The second test checks the seeded library both in the list and
 * through the repository.
 */
package io.sydarix.strong.ui.main.exercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.exercises.exercise_detail.ExerciseDetailActivity;
import io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ExerciseCategory;
import unnamed.ExerciseMeasurementRepository;
import unnamed.ExercisesFragment;
import unnamed.MainTab;
import unnamed.TagRef;

/**
 * The exercises tab as a person uses it: the menu's "new exercise" opens the form, the named
 * exercise with its body part and category is saved and listed on the tab, the search filters the
 * list by name, and a tap on it opens its detail (its name, its four tabs). A new user's library holds
 * the server's exercises with their body parts.
 */
@RunWith(RobolectricTestRunner.class)
public class ExercisesTest extends FromTheStart {

    /**
     * One sequence on purpose: the exercise the form saves is what the list, the search and the
     * detail later look for.
     */
    @Test
    public void createsAnExerciseSeesItListedAndOpensItsDetail() throws Exception {
        // Each test signs up its own user name; the tab is switched by selecting the bottom
        // navigation item in code rather than by tapping a view.
        MainActivity main = signUp("exerciser");
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(MainTab.EXERCISES.menuItemId);
        // Idling lets the pending fragment transaction commit; without it the lookup below can
        // find no fragment.
        ShadowLooper.idleMainLooper();
        // The fragment is looked up by the tag its MainTab entry carries and kept, so the list can
        // be read again after the form returns.
        ExercisesFragment tab = (ExercisesFragment) main.getSupportFragmentManager().findFragmentByTag(MainTab.EXERCISES.tag);
        show("Exercises", main);

        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_new_exercise));
        Intent toForm = started(NewExerciseActivity.class);
        assertNotNull("the menu opens the new-exercise form", toForm);
        // the form covers the main screen, which stops until the form closes
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing and stopping the main screen here puts it in the stopped state that the restart,
        // start and resume calls after the save expect.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        // Built from the recorded intent, so the form receives exactly the extras the main screen
        // put on it.
        NewExerciseActivity form = Robolectric.buildActivity(NewExerciseActivity.class, toForm).setup().get();
        ShadowLooper.idleMainLooper();
        show("New exercise", form);
        // a new, unsaved exercise has nothing to hide, unhide or reset
        for (int id : new int[]{R.id.hide_button, R.id.unhide_button, R.id.reset_button}) assertEquals(View.GONE, form.findViewById(id).getVisibility());
        assertEquals("a new exercise's name field opens empty", "", ((TextView) form.findViewById(R.id.name_input_2)).getText().toString());
        Toolbar bar = form.findViewById(R.id.toolbar);
        ((MenuBuilder) bar.getMenu()).performItemAction(bar.getMenu().getItem(0), 0);
        // The toolbar's first menu item is tapped with the name still empty; the idle lets the
        // tap's work finish before the check.
        ShadowLooper.idleMainLooper();
        // The form must still be open, and the repository must hold no exercise under the name
        // "Unknown".
        assertTrue("a nameless exercise is not saved", !form.isFinishing() && component().exerciseMeasurementRepository().findExerciseByName("Unknown") == null);
        ((TextView) form.findViewById(R.id.name_input_2)).setText("Zercher Squat");
        // body part: "None" (the others are the server's tags); category: dumbbell
        choose(form, R.id.tag_text, 0);
        // Positions index the dialog's list, so this depends on its order; choose prints every
        // entry, which makes a shifted order visible in the test output.
        choose(form, R.id.category_text, 1);
        show("Filled in", form);
        ((MenuBuilder) bar.getMenu()).performItemAction(bar.getMenu().getItem(0), 0);
        ShadowLooper.idleMainLooper();
        // isFinishing turns true once the form has called finish after a valid save.
        assertTrue("saving closes the form", form.isFinishing());
        // Built activities exchange no results on their own, so the form's result code and intent
        // are handed to the main screen here, as the system would do on return.
        shadowOf(main).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // Restart, start and resume follow the order Android uses to bring a stopped activity back
        // to the front.
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);
        ShadowLooper.idleMainLooper();
        show("Exercises after saving", main);

        assertNotNull("the new exercise is listed", listedRow(tab.getRecyclerView(), "Zercher Squat"));

        // the search filters the list by name
        Toolbar appBar = main.findViewById(R.id.toolbar);
        // The search item lives in the main screen's own toolbar menu; expanding it first makes
        // its SearchView active as if it had been tapped.
        MenuItem searchItem = appBar.getMenu().findItem(R.id.action_search);
        ((MenuBuilder) appBar.getMenu()).performItemAction(searchItem, 0);
        SearchView search = (SearchView) searchItem.getActionView();
        // With submit false, only the text-change listener sees the query, so the filter runs on
        // typing alone.
        search.setQuery("bench", false);
        ShadowLooper.idleMainLooper();
        show("Searching bench", main);
        // "bench" does not occur in "Zercher Squat", so the row must drop out of the filtered
        // list.
        assertNull("a search for another name leaves it out", listedRow(tab.getRecyclerView(), "Zercher Squat"));
        // The lowercase part "zerch" must still find "Zercher", so the match ignores case and
        // works on part of the name.
        search.setQuery("zerch", false);
        ShadowLooper.idleMainLooper();
        show("Searching zerch", main);
        View row = listedRow(tab.getRecyclerView(), "Zercher Squat");
        assertNotNull("a search for part of its name finds it", row);

        // A tap on the filtered row must start the detail screen for that exercise.
        row.performClick();
        Intent toDetail = started(ExerciseDetailActivity.class);
        assertNotNull("a tap opens the exercise's detail", toDetail);
        Activity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, toDetail).setup().get();
        ShadowLooper.idleMainLooper();
        show("Detail", detail);
        // The title shows the exercise the tapped row carried in its intent.
        assertEquals("Zercher Squat", ((Toolbar) detail.findViewById(R.id.exercise_detail_toolbar)).getTitle().toString());
        assertEquals(4, ((TabLayout) detail.findViewById(R.id.exercise_detail_tabs)).getTabCount());
    }

    /**
     * Reads the library a new account starts with, through the list and through the repository.
     */
    @Test
    public void aNewUsersLibraryHoldsTheServersExercisesAndBodyParts() throws Exception {
        MainActivity main = signUp("newcomer");
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(MainTab.EXERCISES.menuItemId);
        ShadowLooper.idleMainLooper();
        ExercisesFragment tab = (ExercisesFragment) main.getSupportFragmentManager().findFragmentByTag(MainTab.EXERCISES.tag);
        // "Deadlift" is one of the server's exercises; listedRow must find its row in the tab's
        // list.
        assertNotNull("the server's exercises are listed", listedRow(tab.getRecyclerView(), "Deadlift"));
        ExerciseMeasurementRepository exercises = component().exerciseMeasurementRepository();
        // The repository's tag list is the body parts; seven come with the server's library.
        assertEquals("the server's body parts", 7, exercises.getAllTags().size());
        // The first tag collected from "Deadlift" is cast to TagRef to read its name.
        assertEquals("Back", ((TagRef) exercises.findExerciseByName("Deadlift").collectTags().get(0)).getName());
        assertEquals(ExerciseCategory.CARDIO, exercises.findExerciseByName("Running").primaryConfig);
    }

    /**
     * Taps a field that opens a list dialog and picks the entry at the given position; position
     * must lie within the dialog's entries.
     */
    private static void choose(Activity screen, int field, int position) {
        screen.findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        // getLatestDialog returns the most recently shown dialog, so the tap above must have
        // opened one.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) System.out.println("  choice: " + items.getItemAtPosition(i));
        // performItemClick needs a view for the row; the adapter builds a fresh one because no
        // view is passed in for reuse.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, items.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }
}
