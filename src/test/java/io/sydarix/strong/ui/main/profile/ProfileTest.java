/*
 * Exercises the profile tab's dashboard for a newly signed-up user. Workouts and measurements are
 * written straight into the repositories; then the tab is opened and cards are added by walking
 * the add-widget sheet by positions. After that, the stored widget list and the tab adapter's
 * items are both checked. Card menus and dialog activities follow one handoff: the recorded intent
 * builds the dialog activity, and its result is handed back to the main activity with
 * receiveResult. The home-screen test polls the main looper until the widget host holds views; the
 * export test reads back the shared CSV file from the app's own storage.
 */
package io.sydarix.strong.ui.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupMenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.os_widgets.WorkoutPerWeekWidget;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.measurements.MeasurementsTest;
import io.sydarix.strong.ui.main.profile.widgets.nutrition.dialogs.DailyMacroDialogActivity;
import io.sydarix.strong.ui.main.profile.widgets.nutrition.dialogs.NumberChooserDialogActivity;
import io.sydarix.strong.ui.log_workout.TextFieldView;
import io.sydarix.strong.ui.store.UpgradeActivity;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.AbstractUserBadge;
import unnamed.AddWidgetBottomSheetFragment;
import unnamed.CardCategory;
import unnamed.CaloriesItem;
import unnamed.EnergyItem;
import unnamed.Exercise;
import unnamed.ExerciseCategory;
import unnamed.ExerciseMeasurementRepository;
import unnamed.ExercisesFragment;
import unnamed.LambdaDispatcher2;
import unnamed.MacroItem;
import unnamed.MacroTargets;
import unnamed.MeasurementType;
import unnamed.MediaCardView;
import unnamed.MenuTarget;
import unnamed.MetricSample;
import unnamed.NutrientViewHolder;
import unnamed.HeaderViewHolder;
import unnamed.InstantDates;
import unnamed.MainTab;
import unnamed.SettingsFragment;
import unnamed.SingletonComponentImpl;
import unnamed.Widget;
import unnamed.WidgetSheetFragment;
import unnamed.Workout;
import unnamed.WorkoutRepository;

/**
 * The profile tab: its dashboard widgets (added through the add-widget sheet, stored, shown with
 * figures from the stored workouts; pro charts keep their upgrade prompt), the nutrition goals
 * dialogs, the home-screen widget and the measurements' CSV export.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends FromTheStart {

    /**
     * Covers a free card and a pro card: both are stored, but only the pro one offers the upgrade.
     */
    @Test
    public void addsWorkoutsPerWeekWidget() throws Exception {
        MainActivity main = signUp("profiler");
        // Kept in one variable because the workouts are written and the widgets read through the
        // same component.
        SingletonComponentImpl component = component();
        // two finished workouts, one this week and one a week earlier
        finishedWorkout(component, "This week", new Date());
        // 7 × 24 × 3600 × 1000 = 604,800,000 ms back, so the second workout falls exactly one week
        // earlier and each week holds one.
        finishedWorkout(component, "Last week", new Date(System.currentTimeMillis() - 7L * 24 * 3600 * 1000));

        SettingsFragment profile = openProfile(main);
        // The first card in the sheet is the one stored as WORKOUTS_PER_WEEK, as the check below
        // confirms.
        addWidget(profile, 0);

        List<Widget> widgets = component.widgetRepository().getWidgets();
        assertEquals(1, widgets.size());
        assertEquals(CardCategory.WORKOUTS_PER_WEEK, widgets.get(0).type);
        EnergyItem chart = null;
        // Scans every adapter item and keeps the last EnergyItem found.
        for (AbstractUserBadge item : profile.getAdapter().items) if (item instanceof EnergyItem) chart = (EnergyItem) item;
        assertNotNull("the widget shows on the profile tab", chart);
        // Two weeks appear in the counts, one per finished workout's week.
        assertEquals(2, chart.weeklyCounts.size());
        // Both weeks count one workout: nCopies(2, 1) gives [1, 1]. The map's values are copied
        // into an ArrayList because a map's values collection does not compare as a list.
        assertEquals(new ArrayList<>(Collections.nCopies(2, 1)), new ArrayList<>(chart.weeklyCounts.values()));

        // a measurement chart needs pro: it is added, but a free user's card offers the upgrade screen
        addWidget(profile, 4, 0);
        // The pro chart is still stored as a second widget even though the user is free.
        assertEquals(2, component.widgetRepository().getWidgets().size());
        // holder scrolls the list to bind each row until it meets a NutrientViewHolder.
        NutrientViewHolder weight = holder(profile, NutrientViewHolder.class);
        assertNotNull("the weight chart shows", weight);
        // For a free user the card's placeholder action is visible, and tapping it must start the
        // upgrade screen.
        assertEquals(View.VISIBLE, weight.placeholderAction.getVisibility());
        weight.placeholderAction.performClick();
        assertNotNull("a free user gets the upgrade screen", started(UpgradeActivity.class));
    }

    /**
     * Adds a chart for one exercise through the sheet's nested pages.
     */
    @Test
    public void addsExerciseChartWidget() throws Exception {
        MainActivity main = signUp("charter");
        // A random id ties the stored widget to this inserted exercise and to no seeded one.
        String squatId = UUID.randomUUID().toString();
        ExerciseMeasurementRepository.insertArray(component().exerciseMeasurementRepository(), new Exercise[]{new Exercise(squatId,
                Collections.singletonMap("custom", "Back Squat"), Collections.emptyMap(), false, false, ExerciseCategory.BARBELL.defaultFields(), null, 2048)});
        // The exercise is inserted before the tab opens, so the sheet's list already holds it.
        SettingsFragment profile = openProfile(main);
        // the exercise card lists the exercises in the sheet; the one tapped offers its charts
        AddWidgetBottomSheetFragment sheet = addWidget(profile, 3);
        // The sheet's child fragment tagged "measurement" holds the exercise list shown inside the
        // sheet.
        RecyclerView exercises = ((ExercisesFragment) sheet.getChildFragmentManager().findFragmentByTag("measurement")).getRecyclerView();
        for (int i = 0; i < exercises.getAdapter().getItemCount(); i++) {
            // Scrolling and idling binds the row first; findViewHolderForAdapterPosition returns
            // null for rows not laid out.
            exercises.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View row = exercises.findViewHolderForAdapterPosition(i).itemView;
            // Every row whose text contains "Back Squat" is tapped; with a single such exercise,
            // only its row opens the charts.
            if (texts(row).contains("Back Squat")) row.performClick();
        }
        ShadowLooper.idleMainLooper();
        // The last fragment in the sheet's child manager is the page most recently pushed, here
        // the exercise's charts.
        List<androidx.fragment.app.Fragment> shown = sheet.getChildFragmentManager().getFragments();
        RecyclerView charts = ((WidgetSheetFragment) shown.get(shown.size() - 1)).binding.recyclerView;
        // The first chart in that page is picked.
        charts.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();

        // the first chart of the exercise becomes a widget, shown on the profile tab
        List<Widget> widgets = component().widgetRepository().getWidgets();
        assertEquals(1, widgets.size());
        assertEquals(CardCategory.EXERCISE, widgets.get(0).type);
        // The widget's parameters carry the inserted exercise's id.
        assertEquals(squatId, widgets.get(0).parameters.exerciseId);
        // item returns the last matching adapter item, here a MenuTarget for the exercise chart.
        assertNotNull("the chart shows on the profile tab", item(profile, MenuTarget.class));
    }

    /**
     * Sets goals through the macros dialog, then the calories dialog, and checks that the two
     * cards stay consistent.
     */
    @Test
    public void nutritionGoals() throws Exception {
        MainActivity main = signUp("nutritionist");
        SettingsFragment profile = openProfile(main);
        // The card at sheet position 2 is the daily macros card.
        addWidget(profile, 2);
        assertNotNull("the daily macros card shows", item(profile, MacroItem.class));

        // the card's menu: edit opens the macro dialog; 2000 kcal split by the first preset
        cardMenu(profile, MacroItem.class, R.id.toggle_menu_item);
        // The card menu's entry must have started the macro dialog.
        Intent toMacros = started(DailyMacroDialogActivity.class);
        assertNotNull("edit opens the macro dialog", toMacros);
        DailyMacroDialogActivity macros = Robolectric.buildActivity(DailyMacroDialogActivity.class, toMacros).setup().get();
        // 2000 kcal typed into the calories field is the base for the split below.
        macros.binding.caloriesField.editText.setText("2000");
        ((ViewGroup) macros.binding.ratioChips).getChildAt(0).performClick();
        show("Daily macros", macros);
        macros.binding.positiveButton.performClick();
        // Hands the dialog's result back to the main screen, which stores the goals.
        shadowOf(main).receiveResult(toMacros, shadowOf(macros).getResultCode(), shadowOf(macros).getResultIntent());
        ShadowLooper.idleMainLooper();

        // the goals are stored and the card's targets are the grams of 2000 kcal (4 kcal/g carbs and protein, 9 fat)
        MacroItem card = item(profile, MacroItem.class);
        // Tolerances cover float rounding in the stored goals.
        assertEquals(2000f, card.targetGrams.calories, 0.5f);
        // Carbs: 2000 × 0.25 / 4 = 125 g.
        assertEquals(2000f * 0.25f / 4f, card.targetGrams.carbs, 0.01f);
        // Protein: 2000 × 0.5 / 4 = 250 g.
        assertEquals(2000f * 0.5f / 4f, card.targetGrams.protein, 0.01f);
        // Fat: 2000 × 0.25 / 9 ≈ 55.56 g.
        assertEquals(2000f * 0.25f / 9f, card.targetGrams.fat, 0.01f);
        // The same fat figure must be saved in the user's goals, not only on the card.
        assertEquals(2000f * 0.25f / 9f, user().goals.nutritionFat, 0.01f);

        // the calories card: the number dialog sets 2500 kcal, the grams scale with it
        addWidget(profile, 1);
        // The calories card must exist before its menu can be opened, hence the add just before.
        cardMenu(profile, CaloriesItem.class, R.id.toggle_menu_item);
        Intent toNumber = started(NumberChooserDialogActivity.class);
        assertNotNull("edit opens the number dialog", toNumber);
        NumberChooserDialogActivity number = Robolectric.buildActivity(NumberChooserDialogActivity.class, toNumber).setup().get();
        // The number dialog opens with the current 2000 kcal target as its INTENT_VALUE extra.
        assertEquals(2000f, toNumber.getFloatExtra("INTENT_VALUE", 0f), 0.5f);
        ((TextFieldView) number.binding.valueField).editText.setText("2500");
        ((View) number.binding.confirmButton).performClick();
        // After the result is handed back, both cards update from the new target.
        shadowOf(main).receiveResult(toNumber, shadowOf(number).getResultCode(), shadowOf(number).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(2500f, item(profile, CaloriesItem.class).targetCalories, 0.5f);
        // Carbs follow the new total with the same split: 2500 × 0.25 / 4 = 156.25 g.
        assertEquals(2500f * 0.25f / 4f, item(profile, MacroItem.class).targetGrams.carbs, 0.01f);
    }

    /**
     * Opens the macro dialog directly with targets in its intent, without going through the
     * profile tab.
     */
    @Test
    public void macroPresetShowsEachMacrosGrams() throws Exception {
        signUp("macropreset");
        // 2000 kcal; the first preset gives half to protein and a quarter to carbs
        Intent toMacros = new Intent(RuntimeEnvironment.getApplication(), DailyMacroDialogActivity.class)
                .putExtra("NUTRIENTS", new MacroTargets(250f, 125f, 500f / 9f, 8));
        // The figures in the extra add up to 2000 kcal: 250 × 4 + 125 × 4 + (500 / 9) × 9 = 1000 +
        // 500 + 500.
        DailyMacroDialogActivity macros = Robolectric.buildActivity(DailyMacroDialogActivity.class, toMacros).setup().get();
        ((ViewGroup) macros.binding.ratioChips).getChildAt(0).performClick();
        // After the first preset the grams are shown as whole numbers: 250 and 125.
        assertEquals("250", macros.binding.proteinGrams.getText().toString());
        assertEquals("125", macros.binding.carbsGrams.getText().toString());
    }

    /**
     * With no calorie target stored, the number dialog opens empty and cannot confirm.
     */
    @Test
    public void caloriesDialogWithoutATargetCannotConfirmAnEmptyField() throws Exception {
        MainActivity main = signUp("calorieless");
        SettingsFragment profile = openProfile(main);
        addWidget(profile, 1);
        cardMenu(profile, CaloriesItem.class, R.id.toggle_menu_item);
        Intent toNumber = started(NumberChooserDialogActivity.class);
        // The default −1 makes 0 prove the extra is present with value 0, not missing.
        assertEquals("no target yet", 0f, toNumber.getFloatExtra("INTENT_VALUE", -1f), 0f);
        NumberChooserDialogActivity number = Robolectric.buildActivity(NumberChooserDialogActivity.class, toNumber).setup().get();
        // the field opens empty; confirming it would parse an empty text
        assertFalse("confirm waits for a number", ((View) number.binding.confirmButton).isEnabled());
    }

    /**
     * Checks the home-screen widget that counts workouts per week.
     */
    @Test
    public void homeScreenWidgetShowsWorkoutsPerWeek() throws Exception {
        signUp("widgeteer");
        finishedWorkout(component(), "This week", new Date());
        // The shadow lets the test bind a widget id and read the views the app pushes to it.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(RuntimeEnvironment.getApplication(), WorkoutPerWeekWidget.class);
        // Id 7 is the bound widget's id; the same id is used below to read its views.
        widgets.addBoundWidget(7, info);
        assertNotNull(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()).getAppWidgetInfo(7));

        // The main activity's controller is paused and stopped before the polling starts.
        mainScreen.pause().stop();
        View shown = null;
        // the update runs in the widget's session (WorkManager, composition on the main looper, whose frames wait on its clock)
        for (int i = 0; i < 300 && shown == null; i++) {
            // Each round advances the main looper's clock by 100 ms. Up to 300 rounds give 30 s of
            // looper time, and the 50 ms real sleep lets background work progress between rounds.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // getViewFor stays null until the app has pushed views for id 7.
            shown = widgets.getViewFor(7);
            Thread.sleep(50);
        }
        assertNotNull("the home-screen widget is updated", shown);
        // its title and the last eight weeks, oldest first: this week holds the finished workout
        String text = texts(shown);
        // The widget's text is printed so a failing layout can be read in the test output.
        System.out.println("== Home-screen widget:\n" + text);
        // The first line is the widget's title string.
        assertTrue(text, text.startsWith(RuntimeEnvironment.getApplication().getString(R.string.widgets__workouts_per_week_title) + "\n"));
        // Nine lines: the title plus one per week for eight weeks.
        assertEquals(9, text.split("\n").length);
        // The last, most recent week holds the single workout finished above.
        assertTrue(text, text.endsWith(": 1 workout\n"));
    }

    /**
     * Exports the weight measurements and reads the shared CSV back.
     */
    @Test
    public void exportsMeasurementsAsCsv() throws Exception {
        MainActivity main = signUp("exporter");
        ExerciseMeasurementRepository measurements = component().exerciseMeasurementRepository();
        Date day = new Date();
        // One weight sample of 80.0 dated today is written straight into the store.
        measurements.realm.write(new LambdaDispatcher2(new MetricSample(UUID.randomUUID().toString(), day, 80.0, MeasurementType.WEIGHT, false, null, day), (byte) 11));

        // Reuses the measure tab's helper to open the weight screen, whose menu holds the export.
        MeasurementsTest.openType(main, MeasurementType.WEIGHT);
        assertTrue(shadowOf(main).clickMenuItem(R.id.export));
        ShadowLooper.idleMainLooper();

        // getNextStartedActivity takes the next intent recorded as started, here the share
        // chooser.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, which carries the CSV type and the file's Uri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/csv", send.getType());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri's authority is the app's file provider.
        assertEquals("io.sydarix.strong", file.getAuthority());
        // The file name carries today's date in yyyy-MM-dd, formatted with Locale.ROOT so the
        // digits do not depend on the device locale.
        assertTrue(file.getPath(), file.getPath().endsWith("/export_weight_" + new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day) + ".csv"));
        // the shared file, in the folder the provider's path names (file_paths.xml: cache or files)
        String folder = file.getPathSegments().get(0);
        // The first path segment names the provider's folder; it is mapped back to the cache or
        // files directory to reach the file on disk.
        java.io.File stored = new java.io.File(folder.equals("cache") ? RuntimeEnvironment.getApplication().getCacheDir()
                : RuntimeEnvironment.getApplication().getFilesDir(), file.getLastPathSegment());
        List<String> rows = java.nio.file.Files.readAllLines(stored.toPath(), StandardCharsets.UTF_8);
        // Two rows: the header and the one sample. 80 kg in pounds is 80 / 0.45359237 ≈ 176.37,
        // written as 176.4.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Date,"));
        // 80 kg in the default pounds, one decimal
        assertTrue(rows.get(1), rows.get(1).endsWith(",176.4"));
    }

    /**
     * Reads the signed-up user through the component's user repository provider, cast to its realm
     * repository.
     */
    private static unnamed.User user() {
        return ((unnamed.UserRealmRepository) component().userRepositoryProvider.get()).getUser();
    }

    /**
     * Scans all adapter items and returns the last one of the given type, or null if none matches.
     */
    private static <T> T item(SettingsFragment profile, Class<T> type) {
        T found = null;
        for (AbstractUserBadge item : profile.getAdapter().items) if (type.isInstance(item)) found = type.cast(item);
        return found;
    }

    /**
     * Scrolls to each position so its holder is bound, and returns the first holder of the type,
     * or null.
     */
    private static <T> T holder(SettingsFragment profile, Class<T> type) {
        RecyclerView list = profile.getRecyclerView();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (type.isInstance(holder)) return type.cast(holder);
        }
        return null;
    }

    /** Taps the menu button of the card that shows the item and picks the menu entry. */
    private static void cardMenu(SettingsFragment profile, Class<?> item, int entry) {
        // The card's position is that of the item in the adapter, so the item must already be
        // shown.
        RecyclerView list = profile.getRecyclerView();
        int position = profile.getAdapter().items.indexOf(item(profile, item));
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        // The row's view is the card itself; its menu button opens a popup menu.
        MediaCardView card = (MediaCardView) list.findViewHolderForAdapterPosition(position).itemView;
        card.findViewById(R.id.card_menu).performClick();
        // getLatestPopupMenu returns the popup just shown by the card's button.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // performIdentifierAction returns true only when the entry was found and handled.
        assertTrue(menu.getMenu().performIdentifierAction(entry, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Creates a workout, then rewrites its dates so it counts as finished at end, started an hour
     * earlier.
     */
    private static void finishedWorkout(SingletonComponentImpl component, String name, Date end) {
        WorkoutRepository workouts = component.workoutRepository();
        Workout started = workouts.createWorkout(name);
        component.workoutTimerStore().updateWorkoutState(started.id, false);
        // The dates are changed inside the store's write; the lambda returns null because it has
        // nothing to hand back.
        component.workoutTimerStore().realmStore.write(store -> {
            WorkoutRealm stored = workouts.findWorkoutById(started.id);
            // 3600 × 1000 = 3,600,000 ms, so each workout lasts one hour.
            stored.setStartDate(InstantDates.toInstant(new Date(end.getTime() - 3600 * 1000)));
            stored.setEndDate(InstantDates.toInstant(end));
            return null;
        });
    }

    /**
     * Selects the profile tab, idles so its fragment commits, then looks it up by its MainTab tag.
     */
    private static SettingsFragment openProfile(MainActivity main) {
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        tabs.setSelectedItemId(MainTab.PROFILE.menuItemId);
        ShadowLooper.idleMainLooper();
        show("Profile", main);
        return (SettingsFragment) main.getSupportFragmentManager().findFragmentByTag(MainTab.PROFILE.tag);
    }

    /** Opens the add-widget sheet from the dashboard header and picks the card at the position. */
    private static AddWidgetBottomSheetFragment addWidget(SettingsFragment profile, int... path) {
        // Only rows already laid out have holders, so the header must be among them; the last
        // header found is used.
        RecyclerView list = profile.getRecyclerView();
        HeaderViewHolder header = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder instanceof HeaderViewHolder) header = (HeaderViewHolder) holder;
        }
        assertNotNull("the dashboard header shows", header);
        // The header's help button opens the add-widget sheet as a child fragment of the profile.
        header.binding.helpButton.performClick();
        ShadowLooper.idleMainLooper();
        // The sheet is found under its tag in the profile's child fragment manager.
        AddWidgetBottomSheetFragment sheet = (AddWidgetBottomSheetFragment) profile.getChildFragmentManager().findFragmentByTag("add_widget_bottom_sheet");
        assertNotNull("the add-widget sheet opens", sheet);
        // Each number picks a card in the sheet's current top page; addWidget(profile, 4, 0) taps
        // card 4, then the first entry of the page it opens.
        for (int card : path) {
            List<androidx.fragment.app.Fragment> shown = sheet.getChildFragmentManager().getFragments();
            // The last child fragment is the top page, so each step reads the page the previous
            // tap opened.
            RecyclerView cards = ((WidgetSheetFragment) shown.get(shown.size() - 1)).binding.recyclerView;
            cards.scrollToPosition(card);
            ShadowLooper.idleMainLooper();
            cards.findViewHolderForAdapterPosition(card).itemView.performClick();
            ShadowLooper.idleMainLooper();
        }
        return sheet;
    }

    /**
     * Joins the texts of all visible TextViews under the view, one per line, in child order; any
     * view that is not visible is skipped along with all its children.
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
