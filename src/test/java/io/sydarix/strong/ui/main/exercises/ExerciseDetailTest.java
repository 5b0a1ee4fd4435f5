/*
 * Drives the exercise screens of the app through Robolectric as a user would, starting each test
 * from the MainActivity that the inherited signUp returns. The private helpers at the bottom are
 * the steps the tests share: switching to the exercises tab, filling and saving the new-exercise
 * form, opening a listed exercise's detail, finding the fragment the detail's ViewPager shows, and
 * logging a one-set workout through the app's log store. Because Robolectric does not launch an
 * activity that another one starts, each screen is built from the intent captured by started and
 * driven by hand. Stored data is checked through the repositories of the app's component, and view
 * contents are checked through recursive text searches.
 */
package io.sydarix.strong.ui.main.exercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

import io.realm.RealmList;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.common.enums.ChartType;
import io.sydarix.strong.data.charts.TimeFrame;
import io.sydarix.strong.data.charts.instruction.ExerciseChartInstruction;
import io.sydarix.strong.ui.log_workout.rest_timer_mechanics.RestTimerMechanicsActivity;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.exercises.exercise_detail.ExerciseDetailActivity;
import io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity;
import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity;

import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppHelpers;
import unnamed.ChipFilterDialogFragment;
import unnamed.DateHelper;
import unnamed.DateRange;
import unnamed.ExerciseCategory;
import unnamed.ExerciseCategoryLabels;
import unnamed.ExerciseInfoEntry;
import unnamed.LabelContext;
import unnamed.ScreenState;
import unnamed.SearchFragment;
import unnamed.TagRef;
import unnamed.User;
import unnamed.UserRepository;
import unnamed.WeightUnit;
import unnamed.WeightUnitKey;
import unnamed.ExerciseMeasurementRepository;
import unnamed.ExercisesFragment;
import unnamed.MainTab;
import unnamed.RepsUnit;
import unnamed.RestTimerAction;
import unnamed.RestTimerSetKind;
import unnamed.SingletonComponentImpl;
import unnamed.WeightType;
import unnamed.Workout;
import unnamed.WorkoutRepository;
import unnamed.WorkoutSyncAction;
import unnamed.WorkoutController;
import unnamed.WorkoutTimerStore;

/**
 * An exercise from the exercises tab: made on the form, opened, edited from its detail; after a
 * workout with its sets is stored, the detail's history lists it and its charts plot the set's
 * 1RM and volume; the filter chips narrow the tab's list by category, and by the body part chosen
 * on the form.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseDetailTest extends FromTheStart {

    @Test
    public void createsAnExerciseAndEditsItFromItsDetail() throws Exception {
        // Each test signs up under its own name, so each works from a fresh main screen.
        MainActivity main = signUp("editor");
        ExercisesFragment tab = exercisesTab(main);
        create(main, "Zercher Squat");
        // The row for the new name appears only after the result from create has reached the main
        // screen and it has resumed.
        ExerciseDetailActivity detail = openDetail(main, tab, "Zercher Squat");

        assertTrue(shadowOf(detail).clickMenuItem(R.id.edit));
        // Robolectric records the intent but does not start the activity, so the form is built
        // from this intent on the next line.
        Intent toForm = started(NewExerciseActivity.class);
        assertNotNull("the detail's edit opens the form on the exercise", toForm);
        NewExerciseActivity form = Robolectric.buildActivity(NewExerciseActivity.class, toForm).setup().get();
        // Under Robolectric, work posted to the main thread runs only when the looper is idled, so
        // every step that posts work is followed by this call.
        ShadowLooper.idleMainLooper();
        show("Edit exercise", form);
        TextView name = form.findViewById(R.id.name_input_2);
        // This checks that the edit intent carries the stored exercise, not just an empty form.
        assertEquals("the form shows the stored name", "Zercher Squat", name.getText().toString());
        name.setText("Front Squat");
        save(form);
        // The exercise is looked up by its new name, so the assertion fails if saving left the old
        // name in place.
        assertEquals("the change is stored", "Front Squat", repository().findExerciseByName("Front Squat").getLocalizedName());
    }

    @Test
    public void theDetailsTabsAreLabelled() throws Exception {
        MainActivity main = signUp("reader");
        ExerciseDetailActivity detail = openDetail(main, exercisesTab(main), "Deadlift");
        TabLayout tabs = detail.findViewById(R.id.exercise_detail_tabs);
        StringBuilder labels = new StringBuilder();
        // The tab texts are joined with a single space that is added only before the second and
        // later tabs; four tabs give "About History Charts Records".
        for (int i = 0; i < tabs.getTabCount(); i++) labels.append(i > 0 ? " " : "").append(tabs.getTabAt(i).getText());
        assertEquals("About History Charts Records", labels.toString());
    }

    @Test
    public void aStoredWorkoutShowsInTheDetailsHistoryRecordsAndCharts() throws Exception {
        MainActivity main = signUp("lifter");
        ExercisesFragment tab = exercisesTab(main);
        create(main, "Pin Press");
        // The id is read back from the repository because the form assigns it, and logWorkout
        // needs it to attach the exercise to the workout.
        String exerciseId = repository().findExerciseByName("Pin Press").id;
        logWorkout(exerciseId, 100.0, 5);

        ExerciseDetailActivity detail = openDetail(main, tab, "Pin Press");
        ViewPager pager = detail.findViewById(R.id.exercise_detail_viewpager);
        // Page 1 of the ViewPager is the History tab, in the order the previous test checks.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        show("History tab", detail);
        // pageShown finds the fragment by its pager tag; the cast to WorkoutController assumes
        // that page 1 holds that type.
        RecyclerView history = ((WorkoutController) pageShown(detail, pager)).binding.list;
        View row = listedRow(history, "Evening workout");
        assertNotNull("the history lists the workout", row);
        // texts joins every text in the row, so the set can be found whichever child view shows
        // it.
        assertTrue("with its set", texts(row).contains(" × 5"));
        row.performClick();
        // Only the start of the workout screen is checked; the activity itself is not built.
        assertNotNull("a tap on it opens the workout", started(ExpandedWorkoutActivity.class));

        // the charts of the exercise's category (a free user's cards are placeholders)
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        show("Charts tab", detail);
        View charts = pageShown(detail, pager).getView();
        // The chart is found by its visible title string, so this still passes when the card is a
        // placeholder.
        assertTrue("the charts tab shows the best-set 1RM chart", shows(charts, detail.getString(R.string.charts__best_set_1rm)));

        // the figures the charts plot, from the stored set of 100 kg x 5: 1RM 100 x 36 / 32 = 112.5 kg, volume 500 kg
        ScreenState state = detail.viewModel.stateRef.getValue();
        // The chart entries are rebuilt from the view model's current state over a range that
        // begins three months before now, which contains the workout logged moments ago.
        LabelContext input = new LabelContext(detail, state.preferences, new DateRange(DateHelper.addMonths(new GregorianCalendar(), -3), 92),
                state.exercise, state.entries);
        // The unit is the one in effect for this exercise, and the expected kilogram figures are
        // converted into it, so the assertions hold whatever unit the user has.
        WeightUnit unit = (WeightUnit) state.preferences.get(WeightUnitKey.KEY, state.exercise);
        // get(0) is the only point, because one workout with one set was logged; the 0.01
        // tolerance allows for rounding in the conversion.
        assertEquals(WeightUnit.KILOGRAMS.convert(112.5, unit), AppHelpers.buildChartEntries(ExerciseInfoEntry.BEST_SET_1RM, input).get(0).getY(), 0.01);
        // The volume here is weight times reps, 100 × 5 = 500 kg.
        assertEquals(WeightUnit.KILOGRAMS.convert(500.0, unit), AppHelpers.buildChartEntries(ExerciseInfoEntry.TOTAL_VOLUME, input).get(0).getY(), 0.01);
    }

    @Test
    public void theTotalDistanceChartAddsUpEveryRunOfAWorkout() {
        io.sydarix.strong.data.models.realm.SetGroup runs = new io.sydarix.strong.data.models.realm.SetGroup();
        runs.setCompletionDate(new Date());
        runs.setExerciseSets(new RealmList<>());
        // Three checked runs in one set group add up to 400 + 800 + 1200 = 2400 metres.
        for (double meters : new double[]{400, 800, 1200}) {
            io.sydarix.strong.data.models.realm.ExerciseSet run = new io.sydarix.strong.data.models.realm.ExerciseSet();
            run.setMeters(meters);
            run.setChecked(true);
            runs.getExerciseSets().add(run);
        }
        ExerciseChartInstruction chart = new ExerciseChartInstruction();
        // This test builds the chart input directly, without any activity, so a context and a
        // blank user are supplied by hand.
        chart.context = InstrumentationRegistry.getInstrumentation().getTargetContext();
        chart.user = new io.sydarix.strong.data.models.realm.User();
        // A time frame that starts and ends at the group's own completion date keeps the single
        // group inside it.
        chart.timeFrame = new TimeFrame(runs.getCompletionDate(), runs.getCompletionDate());
        chart.performedSetGroups = Collections.singletonList(runs);
        // The first coordinate is the one group, so its y is the sum of all three runs.
        assertEquals(2400, ChartType.TOTAL_DISTANCE.getChartCoordinates(chart).get(0).y, 0.01);
    }

    @Test
    public void aUnitPickedOnTheAboutTabIsTheExercisesOwnAndItsSetsShowInIt() throws Exception {
        MainActivity main = signUp("converter");
        ExercisesFragment tab = exercisesTab(main);
        create(main, "Floor Press");
        logWorkout(repository().findExerciseByName("Floor Press").id, 100.0, 5);
        ExerciseDetailActivity detail = openDetail(main, tab, "Floor Press");
        ViewPager pager = detail.findViewById(R.id.exercise_detail_viewpager);

        // the about tab's weight row (the user's unit until one is picked) opens the picker: kilograms for this exercise
        SearchFragment about = (SearchFragment) pageShown(detail, pager);
        // Child 1 of the options container is the weight row, and child 0 is the rest-timer row
        // used below.
        about.binding.optionsContainer.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // The picker is a DialogFragment found by its tag; its dialog is an AlertDialog that holds
        // the choice list.
        AlertDialog picker = (AlertDialog) ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("radioButtonsWeightUnit")).getDialog();
        // Item 1 of the list is clicked and then confirmed with the positive button, because the
        // choice takes effect only when it is confirmed.
        picker.getListView().performItemClick(picker.getListView(), 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        show("About tab", detail);
        // texts puts a newline after each text, so a row made of a "Weight" label and a "kg" value
        // reads "Weight\nkg\n".
        assertTrue("the row shows it", texts(about.binding.optionsContainer).contains("Weight\nkg\n"));
        ScreenState state = detail.viewModel.stateRef.getValue();
        // A null exercise key reads the user-wide preference, which must still be pounds after the
        // per-exercise pick.
        assertEquals("the user's own unit stays", WeightUnit.POUNDS, state.preferences.get(WeightUnitKey.KEY, null));

        // the rest-timer row opens the rest-timer settings for this exercise; a time saved there is the exercise's own
        View timerRow = about.binding.optionsContainer.getChildAt(0);
        // The row must begin with the rest-timer settings label followed by a newline, meaning
        // that label is its first text view.
        assertTrue(texts(timerRow).startsWith(detail.getString(R.string.all__rest_timer_settings) + "\n"));
        timerRow.performClick();
        Intent toTimers = started(RestTimerMechanicsActivity.class);
        assertNotNull("the row opens the rest-timer settings", toTimers);
        RestTimerMechanicsActivity timers = Robolectric.buildActivity(RestTimerMechanicsActivity.class, toTimers).setup().get();
        // "1:30" is one minute and thirty seconds, which is stored as 90 seconds and checked
        // below.
        timers.binding.restTimerFirstSet.editText.setText("1:30");
        timers.binding.startButton.performClick();
        ShadowLooper.idleMainLooper();
        // The start button saves the settings and closes the screen; the stored value is read only
        // after that.
        assertTrue(timers.isFinishing());
        // The user is read back fresh from the repository so the check sees what was stored, not
        // the screen's own state.
        User user = ((UserRepository) component().userRepositoryProvider.get()).currentUser();
        // Passing the exercise reads that exercise's own first-set timer.
        assertEquals(Integer.valueOf(90), user.settings.preferences.savedRestTimer(RestTimerSetKind.FIRST_SET, state.exercise));

        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        View row = listedRow(((WorkoutController) pageShown(detail, pager)).binding.list, "Evening workout");
        // The set was logged as 100 and now shows as "100 × 5" in kilograms, the unit picked
        // above.
        assertTrue("the exercise's set shows in kilograms (220.46 lbs before)", texts(row).contains("\t100 × 5"));
    }

    @Test
    public void theFilterChipsNarrowTheListByCategory() throws Exception {
        MainActivity main = signUp("filterer");
        ExercisesFragment tab = exercisesTab(main);
        // create always picks category position 1, which this test relies on being dumbbell.
        create(main, "Zercher Squat"); // a dumbbell exercise

        assertTrue(shadowOf(main).clickMenuItem(R.id.action_filter));
        ShadowLooper.idleMainLooper();
        // The chips live in a DialogFragment that the main activity adds under this tag.
        ChipFilterDialogFragment filters = (ChipFilterDialogFragment) main.getSupportFragmentManager().findFragmentByTag("ExercisesFragment.FilterFragment");
        assertNotNull("the filter action opens the chips", filters);
        // The chip is found by its localized category label, so the test follows the app's
        // strings.
        Chip barbell = chip(filters.getView(), main.getString(ExerciseCategoryLabels.labelRes(ExerciseCategory.BARBELL)));
        barbell.setChecked(true);
        ShadowLooper.idleMainLooper();
        // The test expects no row for the name while only the barbell chip is checked.
        assertNull("a barbell filter leaves the dumbbell exercise out", listedRow(tab.getRecyclerView(), "Zercher Squat"));
        // Barbell is unchecked first so that only the dumbbell chip is checked for the next
        // assertion.
        barbell.setChecked(false);
        chip(filters.getView(), main.getString(ExerciseCategoryLabels.labelRes(ExerciseCategory.DUMBBELL))).setChecked(true);
        ShadowLooper.idleMainLooper();
        assertNotNull("a dumbbell filter keeps it", listedRow(tab.getRecyclerView(), "Zercher Squat"));
    }

    @Test
    public void aBodyPartChosenOnTheFormIsStoredAndItsChipFindsIt() throws Exception {
        MainActivity main = signUp("tagger");
        ExercisesFragment tab = exercisesTab(main);
        // Position 4 of the body-part list, as the trailing comment counts it, selects Legs.
        create(main, "Nordic Curl", 4); // after "None": Chest, Back, Shoulders, Legs
        // The first tag of the stored exercise must be the body part that was chosen on the form.
        assertEquals("Legs", ((TagRef) repository().findExerciseByName("Nordic Curl").collectTags().get(0)).getName());

        assertTrue(shadowOf(main).clickMenuItem(R.id.action_filter));
        ShadowLooper.idleMainLooper();
        ChipFilterDialogFragment filters = (ChipFilterDialogFragment) main.getSupportFragmentManager().findFragmentByTag("ExercisesFragment.FilterFragment");
        chip(filters.getView(), "Legs").setChecked(true);
        ShadowLooper.idleMainLooper();
        assertNotNull("the body part's chip finds it", listedRow(tab.getRecyclerView(), "Nordic Curl"));
        // Deadlift is shown on the exercises tab but has no Legs tag, so it must drop out of the
        // list.
        assertNull("and leaves the other body parts out", listedRow(tab.getRecyclerView(), "Deadlift"));
    }

    // ---- the steps a person takes

    private static Chip chip(View view, String text) {
        // This is a depth-first search that returns the first Chip whose text matches, or null if
        // there is none; contentEquals compares characters only, so styled text still matches.
        if (view instanceof Chip && text.contentEquals(((Chip) view).getText())) return (Chip) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Chip found = chip(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Selecting the bottom-navigation item and idling lets the fragment transaction commit, after
     * which the tab fragment can be found by its tag.
     */
    private static ExercisesFragment exercisesTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(MainTab.EXERCISES.menuItemId);
        ShadowLooper.idleMainLooper();
        return (ExercisesFragment) main.getSupportFragmentManager().findFragmentByTag(MainTab.EXERCISES.tag);
    }

    /** The tab's "new exercise": the form filled in (body part "None", dumbbell) and saved; the tab shows again. */
    private static void create(MainActivity main, String name) throws Exception {
        // Position 0 of the body-part list is the "None" choice.
        create(main, name, 0);
    }

    /** The same with the body part at the given place of its list. */
    private static void create(MainActivity main, String name, int bodyPart) throws Exception {
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_new_exercise));
        Intent toForm = started(NewExerciseActivity.class);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The main screen is paused and stopped before the form is built, then gets the result and
        // restarts afterwards, which is the order a real return from the form gives it.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        NewExerciseActivity form = Robolectric.buildActivity(NewExerciseActivity.class, toForm).setup().get();
        ShadowLooper.idleMainLooper();
        ((TextView) form.findViewById(R.id.name_input_2)).setText(name);
        // choose clicks the field to open its picker dialog, then clicks the list item at the
        // given position.
        choose(form, R.id.tag_text, bodyPart);
        choose(form, R.id.category_text, 1);
        save(form);
        // The form's result code and intent are handed to the main screen by hand, because
        // Robolectric does not route results between activities it built separately.
        shadowOf(main).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The named row must already be in the tab's list; a missing row fails here with the name in
     * the message.
     */
    private static ExerciseDetailActivity openDetail(MainActivity main, ExercisesFragment tab, String name) throws Exception {
        View row = listedRow(tab.getRecyclerView(), name);
        assertNotNull(name + " is listed", row);
        row.performClick();
        Intent toDetail = started(ExerciseDetailActivity.class);
        assertNotNull("a tap opens the exercise's detail", toDetail);
        // The detail is built from the intent the tap produced, so it receives whatever extras the
        // list put in.
        ExerciseDetailActivity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, toDetail).setup().get();
        ShadowLooper.idleMainLooper();
        show("Detail", detail);
        return detail;
    }

    private static androidx.fragment.app.Fragment pageShown(ExerciseDetailActivity detail, ViewPager pager) {
        // This is the tag that a FragmentPagerAdapter gives to each page: the pager's id and the
        // page position. It returns null for a page that has not been created yet.
        return detail.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
    }

    private static void save(Activity form) {
        Toolbar bar = form.findViewById(R.id.toolbar);
        ((MenuBuilder) bar.getMenu()).performItemAction(bar.getMenu().getItem(0), 0);
        ShadowLooper.idleMainLooper();
        // Saving must finish the form; a form that fails validation stays open and fails the test
        // here.
        assertTrue("saving closes the form", form.isFinishing());
    }

    /** A workout of one completed set of the exercise, logged through the program's log store and finished. */
    private static void logWorkout(String exerciseId, double weight, int reps) {
        SingletonComponentImpl component = component();
        WorkoutRepository workouts = component.workoutRepository();
        WorkoutTimerStore logStore = component.workoutTimerStore();
        // The workout is created empty; the next line writes the exercise into it.
        Workout started = workouts.createWorkout("Evening workout");
        // The sync action is written through the log store's realm store, adding the exercise to
        // the workout with a first set group and cell set, which the next line reads.
        logStore.realmStore.write(new WorkoutSyncAction(workouts.findWorkoutById(started.id), Collections.singletonList(exerciseId), false, logStore));
        // The set is read from a fresh lookup of the workout, because the object from
        // createWorkout does not show the exercise just added.
        CellSetRealm set = workouts.findWorkoutById(started.id).getSetGroupsList().get(0).getCellSets().get(0);
        // The weight goes into the dumbbell weight field, the kind create gives new exercises
        // through its category pick.
        logStore.setCellSetValue(set.getId(), WeightType.DUMBBELL_WEIGHT, weight, true, false);
        logStore.setCellSetValue(set.getId(), RepsUnit.REPS, reps, true, false);
        // The set is completed before the workout state is updated, so the finished workout holds
        // one completed set.
        logStore.completeCellSet(set.getId(), true, RestTimerAction.IGNORE);
        logStore.updateWorkoutState(started.id, false);
        // Idling lets the log store's posted updates land before the caller opens any screen.
        ShadowLooper.idleMainLooper();
    }

    private static ExerciseMeasurementRepository repository() {
        return component().exerciseMeasurementRepository();
    }

    private static void choose(Activity screen, int field, int position) {
        screen.findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The adapter's own view and item id for the position are passed, so the dialog's item
        // listener gets the same arguments a real tap would give it.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, items.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    private static String texts(View view) {
        // Each TextView contributes its text plus a newline, and then children are visited
        // depth-first, so the output follows the layout order of the views.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    private static boolean shows(View view, String text) {
        // This works like chip but matches any TextView, and it stops at the first view that shows
        // the whole text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
