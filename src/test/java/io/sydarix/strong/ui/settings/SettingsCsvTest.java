/*
 * Drives the settings screen's options and the CSV import and export under Robolectric; each test
 * signs up, opens settings through the profile tab and checks what each row starts. Started
 * activities are taken one at a time from the shadow's queue, so clicks and reads must alternate
 * in the same order. Documents that the app writes or reads through a content Uri are backed by
 * temp files registered on the shadow content resolver, and picker replies are supplied with
 * receiveResult. Data is seeded directly through the component's repositories, as in logWorkout
 * and the measurement write, and checked through them or through the exported files.
 */
package io.sydarix.strong.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.settings.plates.PlatesActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Exercise;
import unnamed.ExerciseCategory;
import unnamed.ExerciseGroup;
import unnamed.ExerciseMeasurementRepository;
import unnamed.LambdaDispatcher2;
import unnamed.MeasurementType;
import unnamed.MetricSample;
import unnamed.RepsUnit;
import unnamed.RestTimerAction;
import unnamed.SingletonComponentImpl;
import unnamed.UserRepository;
import unnamed.WeightType;
import unnamed.Workout;
import unnamed.WorkoutRepository;
import unnamed.WorkoutSyncAction;
import unnamed.WorkoutTimerStore;

/**
 * From the profile tab's settings: each option opens its screen, dialog, mail or link (a new statistics
 * start date is stored and recomputes the records); the workouts export writes the logged workout into
 * the document the person creates; the CSV import reads a file in the export's columns, stores it as
 * workouts, exercises and sets seen in the history, and names the bad row of a broken file.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsCsvTest extends FromTheStart {

    @Test
    public void eachOptionOpensItsScreen() throws Exception {
        SettingsActivity settings = openSettings(signUp("optioner"));

        settings.binding.row17.performClick(); // timer sound
        ShadowLooper.idleMainLooper();
        // Both timer rows open dialog fragments, found by tag once the idle has run the fragment
        // transaction.
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("timerSoundEffectsDialog"));
        settings.binding.row16.performClick(); // timer increment
        ShadowLooper.idleMainLooper();
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("incrementValuePicker"));
        settings.binding.row9.performClick(); // auto-end workout: none, finish, discard
        ShadowLooper.idleMainLooper();
        AlertDialog autoEnd = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(autoEnd.isShowing());
        // The auto-end chooser must list exactly three items.
        assertEquals(3, autoEnd.getListView().getCount());
        autoEnd.dismiss();

        // getNextStartedActivity removes the intent it returns, so each assert consumes the start
        // caused by the row clicked just before it.
        ShadowActivity screen = shadowOf(settings);
        settings.binding.row2.performClick();
        assertEquals(BarsActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        settings.binding.row12.performClick();
        assertEquals(PlatesActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        settings.binding.row1.performClick();
        assertEquals(AppearanceChooserActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        settings.binding.row14.performClick();
        assertEquals(RMFormulaActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        settings.binding.row8.performClick();
        assertEquals(ImportCsvActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        for (Class<? extends Activity> opened : List.of(BarsActivity.class, PlatesActivity.class, AppearanceChooserActivity.class, RMFormulaActivity.class)) {
            // Each screen is built without an intent, so its setup must not depend on extras.
            show(opened.getSimpleName(), Robolectric.buildActivity(opened).setup().get());
        }

        // the links open their pages
        Object[][] links = {{settings.binding.row10, R.string.settings__terms_url}, {settings.binding.container6, R.string.settings__help_url},
                {settings.binding.container5, R.string.settings__privacy_policy_url}};
        // Each pair is a view and a string resource; the click must start ACTION_VIEW whose data
        // string equals that resource's text.
        for (Object[] link : links) {
            ((View) link[0]).performClick();
            Intent view = screen.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(settings.getString((Integer) link[1]), view.getDataString());
        }

        // the statistics start date: switched on and left with back, it is stored for the user
        List<UUID> recordsRuns = prWork(settings);
        settings.binding.row15.performClick();
        Intent toDate = screen.getNextStartedActivity();
        assertEquals(StatisticsDateActivity.class.getName(), toDate.getComponent().getClassName());
        StatisticsDateActivity date = Robolectric.buildActivity(StatisticsDateActivity.class, toDate).setup().get();
        show("Statistics date", date);
        // Only the switch is toggled; the back press must both store the date and finish the
        // screen.
        date.findViewById(R.id.enabled).performClick();
        date.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(date.isFinishing());
        UserRepository users = (UserRepository) component().userRepositoryProvider.get();
        // A stored time above 0 ms, after the epoch, shows that turning the switch on wrote a
        // date.
        assertTrue(users.currentUser().settings.statisticsDate.getTime() > 0);
        // and the personal records are recomputed from it (PRWorker, unique work "pr")
        List<UUID> afterDate = prWork(settings);
        // Removing the earlier ids leaves the runs enqueued by the date change; exactly one is
        // expected.
        afterDate.removeAll(recordsRuns);
        assertEquals(1, afterDate.size());

        // contact us: a mail app is offered the support address with the diagnostics body
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        // A mail activity is registered with a SENDTO filter on the mailto scheme in the default
        // category, so the mail intent the contact row builds has an activity to resolve to.
        shadowOf(settings.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter sendTo = new IntentFilter(Intent.ACTION_SENDTO);
        sendTo.addDataScheme("mailto");
        sendTo.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(settings.getPackageManager()).addIntentFilterForActivity(mail, sendTo);
        settings.binding.label14.performClick();
        Intent chooser = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent arrives wrapped in the chooser, under its EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        String mailto = email.getData().getSchemeSpecificPart();
        // The expected address is the scheme-specific part of the support__help_subject resource
        // parsed as a Uri, followed by the subject query.
        assertTrue(mailto, mailto.startsWith(Uri.parse(settings.getString(R.string.support__help_subject)).getSchemeSpecificPart() + "?subject=Help / Support / Other v6.3"));
        // This user has logged nothing in this test, so the diagnostics body must report 0
        // workouts.
        assertTrue(mailto, mailto.contains("\nWorkouts logged: 0\n"));
    }

    private static List<UUID> prWork(Activity activity) throws Exception {
        List<UUID> ids = new ArrayList<>();
        // get() blocks until WorkManager answers; only the ids are kept, so two lists can be
        // compared whatever state each run has reached.
        for (WorkInfo info : WorkManager.getInstance(activity).getWorkInfosForUniqueWork("pr").get()) ids.add(info.getId());
        return ids;
    }

    @Test
    public void exportsTheWorkoutsAndImportsACsv() throws Exception {
        SettingsActivity settings = openSettings(signUp("exporter"));
        // One finished workout holding a single set of 60 for 8 reps, which the export below must
        // contain.
        logWorkout("Bench Press", 60.0, 8);

        // export: the document is created with the suggested name, then written
        settings.binding.row6.performClick();
        ShadowActivity.IntentForResult create = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        // The suggested title is strong_workouts_, eight digits, an underscore, six digits and
        // .csv.
        assertTrue(create.intent.getStringExtra(Intent.EXTRA_TITLE).matches("strong_workouts_\\d{8}_\\d{6}\\.csv"));
        File exported = File.createTempFile("strong_workouts", ".csv");
        Uri document = Uri.fromFile(exported);
        // The registered stream makes writes to this Uri land in the temp file; the file is read
        // right after receiveResult, so the export must have finished within that call.
        shadowOf(settings.getContentResolver()).registerOutputStream(document, new FileOutputStream(exported));
        shadowOf(settings).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(document));
        List<String> lines = Files.readAllLines(exported.toPath(), StandardCharsets.UTF_8);
        // Fifteen columns, with the weight header in the user's unit.
        assertEquals("Date,Timezone,Workout,Workout Duration (s),Group,Exercise,Set,Weight (lb),Reps,RPE,Distance (ft),Duration (s),Rest Timer (s),Workout Notes,Exercise Notes",
                lines.get(0));
        // The header plus one row for the single set.
        assertEquals(2, lines.size());
        // 60 kg in pounds, the new user's unit, and the default rest timer
        assertTrue(lines.get(1), lines.get(1).endsWith(",Evening workout,0,,Bench Press,1,132.28,8,,,,120,,"));

        // the measurements export: one CSV a measurement type in the zip document, the body weight in it (in pounds)
        ExerciseMeasurementRepository measurements = component().exerciseMeasurementRepository();
        // A body weight sample of 80.5 is written straight into the measurement realm.
        measurements.realm.write(new LambdaDispatcher2(new MetricSample(UUID.randomUUID().toString(), new Date(), 80.5,
                MeasurementType.WEIGHT, false, null, new Date()), (byte) 11));
        settings.binding.row7.performClick();
        create = shadowOf(settings).getNextStartedActivityForResult();
        // The measurements document gets a fixed suggested name, unlike the timestamped workouts
        // file.
        assertEquals("strong_measurements.zip", create.intent.getStringExtra(Intent.EXTRA_TITLE));
        File zip = File.createTempFile("strong_measurements", ".zip");
        document = Uri.fromFile(zip);
        shadowOf(settings.getContentResolver()).registerOutputStream(document, new FileOutputStream(zip));
        shadowOf(settings).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(document));
        Map<String, String> entries = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            // Each entry is read to its end and stored under its name.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                entries.put(entry.getName(), new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        // One entry per MeasurementType value, including types that have no samples.
        assertEquals(MeasurementType.getEntries().size(), entries.size());
        assertTrue(entries.get("weight.csv"), entries.get("weight.csv").startsWith("Date,"));
        // 80.5 × 2.20462 ≈ 177.47 lb, which the file must show as 177.5.
        assertTrue(entries.get("weight.csv"), entries.get("weight.csv").contains(",177.5"));

        // import: the settings open the import screen; a picked file in the export's format is read
        settings.binding.row8.performClick();
        Intent toImport = shadowOf(settings).getNextStartedActivity();
        assertEquals(ImportCsvActivity.class.getName(), toImport.getComponent().getClassName());
        ImportCsvActivity importer = Robolectric.buildActivity(ImportCsvActivity.class, toImport).setup().get();
        // The same view shows the summary after a read and the row error after a bad file.
        TextView status = importer.findViewById(R.id.status_text);
        // its buttons say what they do: pick a file, import it, export the workouts
        assertEquals("Choose a file, Import, Export", ((TextView) importer.findViewById(R.id.activity_import_csv_material_button_3)).getText() + ", "
                + ((TextView) importer.findViewById(R.id.activity_import_csv_material_button)).getText() + ", "
                + ((TextView) importer.findViewById(R.id.activity_import_csv_material_button_2)).getText());
        // its second button exports the same workouts CSV into a document created from there
        importer.findViewById(R.id.activity_import_csv_material_button_2).performClick();
        create = shadowOf(importer).getNextStartedActivityForResult();
        assertTrue(create.intent.getStringExtra(Intent.EXTRA_TITLE).matches("strong_workouts_\\d{8}_\\d{6}\\.csv"));
        File again = File.createTempFile("strong_workouts", ".csv");
        shadowOf(importer.getContentResolver()).registerOutputStream(Uri.fromFile(again), new FileOutputStream(again));
        shadowOf(importer).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(again)));
        // The file written from the import screen must match the settings export line for line.
        assertEquals(lines, Files.readAllLines(again.toPath(), StandardCharsets.UTF_8));
        // Only eight of the export's columns, with weights in kg: two sets of one exercise in one
        // workout.
        String csv = "Date,Timezone,Workout,Workout Duration (s),Exercise,Set,Weight (kg),Reps\n"
                + "2026-03-02 18:00:00,UTC,Leg day,3600,Front Squat,1,80,5\n"
                + "2026-03-02 18:00:00,UTC,Leg day,3600,Front Squat,2,85,3\n";
        pick(importer, csv);
        // The status must be the summary resource formatted with 1 and 1 once the file has been
        // read.
        assertEquals(importer.getString(R.string.import_csv__summary, 1, 1), status.getText().toString());
        // stored as one import: the workout, its new exercise and both sets are in the history
        importer.findViewById(R.id.activity_import_csv_material_button).performClick();
        ShadowLooper.idleMainLooper();
        // After the import button, second_section must hold exactly one child view.
        assertEquals(1, ((ViewGroup) importer.findViewById(R.id.second_section)).getChildCount());
        Workout legDay = null;
        // The history is searched by name; if several workouts were named Leg day, the last one
        // iterated would win.
        for (Object each : component().workoutRepository().getWorkoutsByStartDate()) {
            if (((Workout) each).getName().equals("Leg day")) legDay = (Workout) each;
        }
        assertNotNull("the imported workout is in the history", legDay);
        // The 3600 s duration column must set the end 3,600,000 ms after the start.
        assertEquals(3600_000L, legDay.endDate.getTime() - legDay.startDate.getTime());
        ExerciseGroup squats = legDay.setGroups.get(0);
        assertEquals("Front Squat", ((Exercise) squats.exerciseRef.get()).getLocalizedName());
        assertEquals(2, squats.cellSets.size());
        // The second set keeps the file's weight of 85, compared exactly.
        assertEquals(85.0, squats.cellSets.get(1).weight, 0.0);
        // No exercise had this name before, so the import must have created it.
        assertNotNull(component().exerciseMeasurementRepository().findExerciseByName("Front Squat"));

        // Reps given as text, so reading this file must fail.
        String bad = "Date,Timezone,Workout,Workout Duration (s),Exercise,Reps\n"
                + "2026-03-02 18:00:00,UTC,Leg day,3600,Front Squat,five\n";
        pick(importer, bad);
        show("Import", importer);
        // Row 2 is the first data row, counting the header as row 1, and the message names the
        // column.
        assertTrue(status.getText().toString(), status.getText().toString().startsWith("Row 2: 'Reps'"));
    }

    /** Picks a file with the given content in the import screen and waits for it to be read. */
    private static void pick(ImportCsvActivity importer, String content) throws Exception {
        File file = File.createTempFile("import", ".csv");
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        Uri uri = Uri.fromFile(file);
        // A FileInputStream can be read only once, so each pick gets its own temp file and
        // registration.
        shadowOf(importer.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        // The first button must start ACTION_GET_CONTENT for a result; the reply hands back the
        // registered Uri.
        importer.findViewById(R.id.activity_import_csv_material_button_3).performClick();
        ShadowActivity.IntentForResult get = shadowOf(importer).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, get.intent.getAction());
        shadowOf(importer).receiveResult(get.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Polls in 50 ms steps until the view model has a result or an error, at most 100 rounds;
        // since && binds tighter than ||, it also keeps looping whenever busy is set, whatever the
        // count.
        for (int i = 0; i < 100 && !importer.getViewModel().getItemsFlow().getValue().hasResultOrError
                || importer.getViewModel().getItemsFlow().getValue().busy; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Logs a finished workout with one completed set, the way the log-workout screen writes it. */
    private static void logWorkout(String exerciseName, double weight, int reps) {
        SingletonComponentImpl component = component();
        WorkoutRepository workouts = component.workoutRepository();
        WorkoutTimerStore logStore = component.workoutTimerStore();
        String exerciseId = UUID.randomUUID().toString();
        // The exercise is inserted first, with a random id and its name under the "custom" key, so
        // the workout can reference it by that id.
        ExerciseMeasurementRepository.insertArray(component.exerciseMeasurementRepository(), new Exercise[]{
                new Exercise(exerciseId, Collections.singletonMap("custom", exerciseName), Collections.emptyMap(), false, false,
                        ExerciseCategory.BARBELL.defaultFields(), null, 2048)});
        Workout started = workouts.createWorkout("Evening workout");
        // Adds the exercise to the workout; the first set of its first group is the one the values
        // below go into.
        logStore.realmStore.write(new WorkoutSyncAction(workouts.findWorkoutById(started.id), Collections.singletonList(exerciseId), false, logStore));
        CellSetRealm set = workouts.findWorkoutById(started.id).getSetGroupsList().get(0).getCellSets().get(0);
        // The weight is given in kg; the export converts it to the 132.28 lb it checks.
        logStore.setCellSetValue(set.getId(), WeightType.BARBELL_WEIGHT, weight, true, false);
        logStore.setCellSetValue(set.getId(), RepsUnit.REPS, reps, true, false);
        // The set is completed with the rest timer ignored, yet the export still shows the 120 s
        // rest value.
        logStore.completeCellSet(set.getId(), true, RestTimerAction.IGNORE);
        logStore.updateWorkoutState(started.id, false);
    }

    private static SettingsActivity openSettings(MainActivity main) throws InterruptedException {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.action_profile);
        // The profile tab must be selected and the idle run before the settings item in its menu
        // is clicked.
        ShadowLooper.idleMainLooper();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent toSettings = started(SettingsActivity.class);
        assertNotNull("the profile tab's menu opens the settings", toSettings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, toSettings).setup().get();
        show("Settings", settings);
        return settings;
    }
}
