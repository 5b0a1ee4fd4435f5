/*
 * Checks the exercise detail's records and charts tabs under Robolectric by acting as a user. Each
 * test signs up, opens the exercises tab and creates one exercise through the real form; where
 * needed, it logs one finished 100 x 5 workout through the workout store. The detail's pager is
 * moved to a page, the shown page's fragment is found by its pager tag, and its views are read
 * directly. Pro status is set by writing an expiration date into the stored user, so the chart
 * card is tested both in its pro form and in its placeholder form. The main looper is idled after
 * each step so posted work settles before assertions.
 */
package io.sydarix.strong.ui.main.exercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import io.github.xilinjia.krdb.types.RealmInstant;
import io.sydarix.data.user.UserRealm;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.ui.fullscreen_charts.FullScreenChartActivity;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.exercises.exercise_detail.ExerciseDetailActivity;
import io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity;
import io.sydarix.strong.ui.store.UpgradeActivity;

import java.text.DecimalFormat;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CollectionUtils;
import unnamed.ExercisesFragment;
import unnamed.LocalStore;
import unnamed.MainTab;
import unnamed.RepsUnit;
import unnamed.RestTimerAction;
import unnamed.ResultsGridFragment;
import unnamed.ScreenState;
import unnamed.SectionCardView;
import unnamed.UserRealmRepository;
import unnamed.UserRepository;
import unnamed.WeightType;
import unnamed.WeightUnit;
import unnamed.WeightUnitKey;
import unnamed.Workout;
import unnamed.WorkoutRepository;
import unnamed.WorkoutSyncAction;
import unnamed.WorkoutTimerStore;

/**
 * The exercise detail's records tab shows the exercise's records computed from a stored workout
 * (best 1RM, weight, volume, reps); a free user's placeholder chart leads to the upgrade screen and
 * a pro user's chart card opens the full-screen chart.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseRecordsTest extends FromTheStart {

    @Test
    public void theRecordsTabShowsTheBestsOfAStoredWorkout() throws Exception {
        MainActivity main = signUp("recorder");
        ExercisesFragment tab = exercisesTab(main);
        create(main, "Pin Press");
        logWorkout(component().exerciseMeasurementRepository().findExerciseByName("Pin Press").id, 100.0, 5);

        ExerciseDetailActivity detail = openDetail(tab, "Pin Press");
        ViewPager pager = detail.findViewById(R.id.exercise_detail_viewpager);
        // Page 3 is the records grid; the cast below fails if the pager's pages change order.
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        show("Records tab", detail);
        ResultsGridFragment records = (ResultsGridFragment) pageShown(detail, pager);

        // 100 kg x 5: 1RM 100 x 36 / 32 = 112.5, weight 100, volume 500, reps 5 (in the user's unit)
        ScreenState state = detail.viewModel.stateRef.getValue();
        // Expected values use the unit the screen's preferences resolve for this exercise, so the
        // test holds whatever weight unit is set.
        WeightUnit unit = (WeightUnit) state.preferences.get(WeightUnitKey.KEY, state.exercise);
        row(records, 0, detail.getString(R.string.exercise_records__max_one_rep_max_pretty_name), weight(112.5, unit));
        row(records, 1, detail.getString(R.string.exercise_records__max_weight_pretty_name), weight(100.0, unit));
        row(records, 2, detail.getString(R.string.exercise_records__max_volume_pretty_name), weight(500.0, unit));
        // Reps carry no unit, so this row is compared as the bare count.
        row(records, 3, detail.getString(R.string.exercise_records__max_reps_pretty_name), "5");
        // The date is only checked as non-empty because it comes from the moment the workout was
        // logged.
        assertTrue("the row holds its date", records.thirdColumnViews[0].getText().length() > 0);
    }

    @Test
    public void aProUsersChartOpensFullScreen() throws Exception {
        MainActivity main = signUp("charter");
        ExercisesFragment tab = exercisesTab(main);
        create(main, "Pin Press");
        logWorkout(component().exerciseMeasurementRepository().findExerciseByName("Pin Press").id, 100.0, 5);
        // the account holds pro until next year (as the server's record would bring it)
        UserRepository users = (UserRepository) component().userRepositoryProvider.get();
        ((UserRealmRepository) users).store.write(store -> {
            // TRUEPREDICATE matches every stored UserRealm, and firstOrNull takes the first of
            // them, or null if there is none.
            UserRealm user = (UserRealm) CollectionUtils.firstOrNull(((LocalStore) store).query(Reflection.getOrCreateKotlinClass(UserRealm.class), "TRUEPREDICATE").results());
            // Seconds since the epoch plus 365 x 86400 seconds, one year from now; the L keeps the
            // sum in long arithmetic, and 0 is the nanosecond part.
            user.setProExpirationDate(RealmInstant.Companion.from(System.currentTimeMillis() / 1000 + 365 * 86400L, 0));
            // The write block is a Kotlin function, so the Java lambda must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });

        ExerciseDetailActivity detail = openDetail(tab, "Pin Press");
        ViewPager pager = detail.findViewById(R.id.exercise_detail_viewpager);
        // Page 2 is the charts tab.
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        show("Charts tab", detail);
        // The first SectionCardView found depth-first in the shown page is taken as the chart
        // card.
        SectionCardView card = first(pageShown(detail, pager).getView(), SectionCardView.class);
        assertNotNull("the charts tab shows a chart card", card);
        // On the card's binding, first is the full-screen button, which must be visible for a pro
        // user.
        ImageButton fullScreen = (ImageButton) card.binding.first;
        assertEquals(View.VISIBLE, fullScreen.getVisibility());
        fullScreen.performClick();
        Intent toChart = started(FullScreenChartActivity.class);
        assertNotNull("the card's button opens the full-screen chart", toChart);
        // The full-screen chart must receive the exercise's id under keyId, taken from the
        // detail's current state.
        assertEquals(state(detail).exercise.id, toChart.getStringExtra("keyId"));
    }

    @Test
    public void aFreeUsersPlaceholderChartLeadsToTheUpgradeScreen() throws Exception {
        // Nothing is logged and no pro date is written here, unlike the pro test, so the charts
        // tab shows its placeholder card.
        MainActivity main = signUp("freeuser");
        ExercisesFragment tab = exercisesTab(main);
        create(main, "Pin Press");

        ExerciseDetailActivity detail = openDetail(tab, "Pin Press");
        ViewPager pager = detail.findViewById(R.id.exercise_detail_viewpager);
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        SectionCardView card = first(pageShown(detail, pager).getView(), SectionCardView.class);
        assertNotNull("the charts tab shows a placeholder card", card);
        // On the placeholder card's binding, fourth is the button that must lead to the upgrade
        // screen.
        MaterialButton unlock = (MaterialButton) card.binding.fourth;
        assertEquals(View.VISIBLE, unlock.getVisibility());
        unlock.performClick();
        assertNotNull("the card's button opens the upgrade screen", started(UpgradeActivity.class));
    }

    // ---- the steps a person takes

    private static ScreenState state(ExerciseDetailActivity detail) {
        // Reads whatever stateRef holds at the moment of the call; it is not waited on.
        return detail.viewModel.stateRef.getValue();
    }

    private static void row(ResultsGridFragment grid, int row, String label, String value) {
        assertEquals(label, grid.firstColumnViews[row].getText().toString());
        // The label doubles as the failure message for the value, so a wrong value names its
        // record.
        assertEquals(label, value, grid.secondColumnViews[row].getText().toString());
    }

    private static String weight(double kilograms, WeightUnit unit) {
        // Converts kilograms into the given unit and prints at most two decimals with no trailing
        // zeros, then a space and the symbol: 112.5 stays "112.5" in kilograms and 500.0 becomes
        // "500".
        return new DecimalFormat("0.##").format(WeightUnit.KILOGRAMS.convert(kilograms, unit)) + " " + unit.symbol;
    }

    private static <T extends View> T first(View view, Class<T> type) {
        // The root itself is checked first, then the children depth-first; the first match wins,
        // and null means none in the tree.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ExercisesFragment exercisesTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(MainTab.EXERCISES.menuItemId);
        ShadowLooper.idleMainLooper();
        return (ExercisesFragment) main.getSupportFragmentManager().findFragmentByTag(MainTab.EXERCISES.tag);
    }

    /** The tab's "new exercise": the form filled in (first body part, dumbbell) and saved; the tab shows again. */
    private static void create(MainActivity main, String name) throws Exception {
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_new_exercise));
        Intent toForm = started(NewExerciseActivity.class);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The form is built as a separate activity, so main is paused and stopped by hand, then
        // restarted, started and resumed only after the result is handed over, as Android orders a
        // returning result.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        NewExerciseActivity form = Robolectric.buildActivity(NewExerciseActivity.class, toForm).setup().get();
        ShadowLooper.idleMainLooper();
        ((TextView) form.findViewById(R.id.name_input_2)).setText(name);
        choose(form, R.id.tag_text, 0);
        // Category position 1 is the dumbbell one, which logWorkout's DUMBBELL_WEIGHT value
        // matches.
        choose(form, R.id.category_text, 1);
        Toolbar bar = form.findViewById(R.id.toolbar);
        ((MenuBuilder) bar.getMenu()).performItemAction(bar.getMenu().getItem(0), 0);
        ShadowLooper.idleMainLooper();
        shadowOf(main).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);
        ShadowLooper.idleMainLooper();
    }

    private static void choose(android.app.Activity screen, int field, int position) {
        screen.findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view, so one is made from the adapter for that position,
        // with the list's item id for the same position.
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

    private static androidx.fragment.app.Fragment pageShown(ExerciseDetailActivity detail, ViewPager pager) {
        // A FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>; null comes
        // back if that page has no fragment yet.
        return detail.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
    }

    /** A workout of one completed set of the exercise, logged through the program's log store and finished. */
    private static void logWorkout(String exerciseId, double weight, int reps) {
        WorkoutRepository workouts = component().workoutRepository();
        WorkoutTimerStore logStore = component().workoutTimerStore();
        Workout started = workouts.createWorkout("Evening workout");
        // Writing the sync action with this single exercise id adds its set group to the started
        // workout, which is looked up again so the action gets the stored one.
        logStore.realmStore.write(new WorkoutSyncAction(workouts.findWorkoutById(started.id), Collections.singletonList(exerciseId), false, logStore));
        // Takes the first set group's first cell set; this throws if the sync action added none.
        CellSetRealm set = workouts.findWorkoutById(started.id).getSetGroupsList().get(0).getCellSets().get(0);
        // Weight goes in as DUMBBELL_WEIGHT, matching the dumbbell category that create picks.
        logStore.setCellSetValue(set.getId(), WeightType.DUMBBELL_WEIGHT, weight, true, false);
        logStore.setCellSetValue(set.getId(), RepsUnit.REPS, reps, true, false);
        logStore.completeCellSet(set.getId(), true, RestTimerAction.IGNORE);
        logStore.updateWorkoutState(started.id, false);
        ShadowLooper.idleMainLooper();
    }
}
