/*
 * Drives one finished workout through the history tab from being written to being deleted, using
 * the same repository and log-store calls the log screen makes. The workout is written first, then
 * the tab is selected and its recycler rows are searched by their visible text, which the texts
 * helper gathers. Tapping the found row yields the intent for the detail activity, which is built
 * from that intent so its text and delete menu can be checked. Deletion is confirmed through the
 * dialog, and the tab is resumed by hand so its list is reloaded before the final check.
 */
package io.sydarix.strong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongApplication;
import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity;

import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ConfirmDialogFragment2;
import unnamed.Exercise;
import unnamed.ExerciseCategory;
import unnamed.ExerciseMeasurementRepository;
import unnamed.MainTab;
import unnamed.RepsUnit;
import unnamed.RestTimerAction;
import unnamed.SingletonComponentImpl;
import unnamed.WeightType;
import unnamed.Workout;
import unnamed.WorkoutListFragment;
import unnamed.WorkoutRepository;
import unnamed.WorkoutSyncAction;
import unnamed.WorkoutTimerStore;

/**
 * The history tab: a finished workout is listed with its name and its exercise; a tap opens its detail,
 * which shows the workout's name and its set; its menu deletes it, the detail closes and the tab no longer lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends FromTheStart {

    @Test
    public void finishedWorkoutIsListedAndOpens() throws Exception {
        MainActivity main = signUp("historian");
        SingletonComponentImpl component = (SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent();
        WorkoutRepository workouts = component.workoutRepository();
        WorkoutTimerStore logStore = component.workoutTimerStore();

        // a workout logged as the log screen writes it: an exercise, a set of 100 x 5 completed, finished
        String squatId = UUID.randomUUID().toString();
        // The exercise id is random, so each run inserts its own Back Squat; the sync action below
        // is given only this id, and the first set group's first cell set is then read as the set
        // to fill.
        ExerciseMeasurementRepository.insertArray(component.exerciseMeasurementRepository(), new Exercise[]{new Exercise(squatId,
                Collections.singletonMap("custom", "Back Squat"), Collections.emptyMap(), false, false, ExerciseCategory.BARBELL.defaultFields(), null, 2048)});
        Workout started = workouts.createWorkout("Leg day");
        logStore.realmStore.write(new WorkoutSyncAction(workouts.findWorkoutById(started.id), Collections.singletonList(squatId), false, logStore));
        CellSetRealm set = workouts.findWorkoutById(started.id).getSetGroupsList().get(0).getCellSets().get(0);
        logStore.setCellSetValue(set.getId(), WeightType.BARBELL_WEIGHT, 100.0, true, false);
        logStore.setCellSetValue(set.getId(), RepsUnit.REPS, 5, true, false);
        logStore.completeCellSet(set.getId(), true, RestTimerAction.IGNORE);
        logStore.updateWorkoutState(started.id, false);

        // the history tab lists it with its name and its exercise
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        tabs.setSelectedItemId(MainTab.HISTORY.menuItemId);
        ShadowLooper.idleMainLooper();
        show("History tab", main);
        WorkoutListFragment history = (WorkoutListFragment) main.getSupportFragmentManager().findFragmentByTag(MainTab.HISTORY.tag);
        RecyclerView list = history.recyclerView;
        View row = null;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so those
        // are skipped; if several rows match, the last one found is kept.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains("Leg day")) row = holder.itemView;
        }
        assertNotNull("the finished workout is listed", row);
        assertTrue("with its exercise", texts(row).contains("Back Squat"));

        // a tap opens its detail: the name and the set
        row.performClick();
        // Robolectric records a started activity instead of running it, so the returned intent
        // (null if nothing was started) is used to build the detail activity by hand below.
        Intent toDetail = started(ExpandedWorkoutActivity.class);
        assertNotNull("a tap opens the workout", toDetail);
        ExpandedWorkoutActivity detail = Robolectric.buildActivity(ExpandedWorkoutActivity.class, toDetail).setup().get();
        ShadowLooper.idleMainLooper();
        show("Workout detail", detail);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue("the detail shows the name", shown.contains("Leg day"));
        assertTrue("the detail shows the exercise", shown.contains("Back Squat"));
        // The worked number: 100 kg × 2.20462 ≈ 220.462 lb, shown with two decimals as 220.46.
        assertTrue("the detail shows the set (100 kg in the default pounds)", shown.contains("220.46 × 5"));

        // its menu deletes it, once confirmed; back on the history tab it is gone
        assertTrue(detail.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_item_delete_workout, 0));
        ShadowLooper.idleMainLooper();
        // The dialog is found by its tag on the detail's own fragment manager; it only exists once
        // the looper has run the menu action, hence the idle just before.
        ConfirmDialogFragment2 confirm = (ConfirmDialogFragment2) detail.getSupportFragmentManager().findFragmentByTag("delete_workout_dialog");
        assertNotNull("delete asks first", confirm);
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The test wrote a single completed workout, so a count of zero shows the confirmed delete
        // removed it from storage and not only from the screen.
        assertEquals(0L, ((Number) workouts.getCompletedWorkoutsQuery().count().find()).longValue());
        assertTrue("deleted, the detail closes", detail.isFinishing());
        // back on the tab (Robolectric keeps the main screen resumed: the tab's onResume reloads as on return)
        history.onResume();
        ShadowLooper.idleMainLooper();
        show("History tab", main);
        // Only rows that are laid out can be checked, and a null holder passes, so this check
        // relies on the shown rows holding any remaining entry.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            assertFalse("deleted, no longer listed", holder != null && texts(holder.itemView).contains("Leg day"));
        }
    }

    /**
     * Collects the text of every visible TextView under the view, depth first, one per line; a
     * view that is not VISIBLE returns nothing for itself and its whole subtree, so hidden labels
     * never satisfy a contains check.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
