/*
 * Robolectric tests that sign up through the inherited signUp, seed the app's own store through
 * its singleton component, and then drive the real screens by clicking views, popup menu items and
 * dialog buttons. Each step's outcome is checked twice where it can be, in the repositories and in
 * what a list or window shows. The helpers below find bound list rows by title, open a row's popup
 * and click one of its items, and gather visible text for matching. Steps in one test share a
 * single store, so later counts depend on the earlier steps. After each action the main looper is
 * idled so posted work has run before the next lookup or assertion.
 */
package io.sydarix.strong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.android.material.button.MaterialButton;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.SetGroupRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongApplication;
import io.sydarix.strong.services.SnoozeService;
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity;
import io.sydarix.strong.ui.main.feed.expanded_workout.ExpandedWorkoutActivity;
import io.sydarix.strong.ui.main.routines.archived_templates.ArchivedTemplatesActivity;
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity;
import io.sydarix.strong.workers.ScheduledWorkoutWorker;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CalendarDayViewHolder;
import unnamed.ConfirmDialogFragment;
import unnamed.Exercise;
import unnamed.ExerciseCategory;
import unnamed.ExerciseMeasurementRepository;
import unnamed.Folder;
import unnamed.HeaderViewHolder;
import unnamed.LocalStore;
import unnamed.MainTab;
import unnamed.PagerToolbarHolder;
import unnamed.RepsUnit;
import unnamed.RestTimerAction;
import unnamed.SetViewHolder;
import unnamed.SingletonComponentImpl;
import unnamed.TemplateListFragment;
import unnamed.WeightType;
import unnamed.WidgetRepository;
import unnamed.Workout;
import unnamed.WorkoutListFragment;
import unnamed.WorkoutRepository;
import unnamed.WorkoutScheduleDialogFragment;
import unnamed.WorkoutSyncAction;
import unnamed.WorkoutTimerStore;

/**
 * The template card's menu on the workout tab (rename, duplicate up to the free cap, archive; restore
 * and delete on the archived screen), a folder's menu (a new template in it, rename, delete), scheduling a template with its reminder and snooze, and the workout detail's menu (save as
 * template, edit), each from the program's start.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateActionsTest extends FromTheStart {

    /**
     * The steps share one store, so the template count runs 1 after saving, 1 after the rename, 2
     * and 3 after two duplicates, still 3 when the third duplicate is refused, 2 listed plus 1
     * archived after archiving, 3 listed after restoring, and 2 after the archive and delete at
     * the end.
     */
    @Test
    public void templateMenuRenamesDuplicatesUpToTheCapArchivesAndDeletes() throws Exception {
        MainActivity main = signUp("organizer");
        SingletonComponentImpl component = component();
        WorkoutRepository workouts = component.workoutRepository();
        // logWorkout returns the id of a finished Back Squat workout, and saveAsTemplate turns it
        // into the only template, so the list has exactly one card when it binds.
        workouts.saveAsTemplate(logWorkout(component, "Push day"), "Push day");
        // The workout tab's template list sits in sub_fragment_base, and its root view is the
        // RecyclerView itself, which is why getView() is cast directly.
        TemplateListFragment templates = (TemplateListFragment) main.getSupportFragmentManager().findFragmentById(R.id.sub_fragment_base);
        RecyclerView list = (RecyclerView) templates.getView();
        // Idling lets the list bind the new template, because card() only sees rows that already
        // have a bound view holder.
        ShadowLooper.idleMainLooper();
        show("Workout tab", main);

        // the card's menu holds the template's actions (its schedule item hidden), none of a workout's
        card(list, "Push day").binding.actionButton.performClick();
        // The application shadow keeps the most recently shown popup, and listIn searches its
        // content view for the ListView because that list may be nested inside other views.
        ListView shown = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        List<String> titles = new ArrayList<>();
        // The adapter's items are the popup's MenuItems, so reading their titles by position gives
        // the menu in the order it is shown.
        for (int i = 0; i < shown.getAdapter().getCount(); i++) titles.add(((MenuItem) shown.getAdapter().getItem(i)).getTitle().toString());
        // This checks the exact titles and their order, so adding, removing or reordering any item
        // fails here.
        assertEquals(Arrays.asList("Archive", "Share", "Duplicate", "Edit", "Rename", "Show"), titles);

        // rename: the card's menu asks for a name; the list and the store show it
        choose(card(list, "Push day"), "Rename");
        // The rename dialog is a child fragment of the template list under the tag folderName,
        // which is the same tag enterName uses for folder names.
        DialogFragment name = (DialogFragment) templates.getChildFragmentManager().findFragmentByTag("folderName");
        assertNotNull("rename asks for the name", name);
        ((EditText) name.getDialog().findViewById(R.id.edit_text)).setText("Pull day");
        ((AlertDialog) name.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button's save and the list refresh are posted, and idling runs them before
        // the store and the list are read.
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("Pull day"), templateNames(workouts));
        assertNotNull("renamed on the list", card(list, "Pull day"));

        // duplicate: a free user may hold three custom templates; the fourth gets the upgrade prompt
        choose(card(list, "Pull day"), "Duplicate");
        choose(card(list, "Pull day"), "Duplicate");
        assertEquals(Arrays.asList("Pull day", "Pull day Copy", "Pull day Copy"), sorted(templateNames(workouts)));
        assertEquals("the copies are listed", 2, count(list, "Pull day Copy"));
        // A third duplicate would be the fourth template, so it is refused and the store still
        // holds 3 templates.
        choose(card(list, "Pull day"), "Duplicate");
        assertEquals("over the cap nothing is copied", 3, templateNames(workouts).size());
        // The upgrade prompt is added to the activity's fragment manager, not to the list's child
        // manager that the name dialogs use.
        DialogFragment payWall = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("payWallDialog");
        assertNotNull("over the cap the upgrade prompt shows", payWall);
        assertTrue(texts(payWall.requireDialog().getWindow().getDecorView()).contains("Upgrade to create more templates."));

        // archive: off the list, on the archived screen; restored from there, listed again
        choose(card(list, "Pull day Copy"), "Archive");
        // One of the two identical copies leaves the list, so the count drops from 2 to 1.
        assertEquals("archived, off the list", 1, count(list, "Pull day Copy"));
        assertEquals(1, workouts.getArchivedTemplates().size());
        // setup() takes the archived screen through create, start and resume, and the idle that
        // follows lets its list load the single archived template.
        ArchivedTemplatesActivity archived = Robolectric.buildActivity(ArchivedTemplatesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        show("Archived templates", archived);
        RecyclerView archivedList = archived.findViewById(R.id.recycler_view);
        assertEquals(1, archivedList.getAdapter().getItemCount());
        // A tap on the archived row opens its popup, and chooseInPopup picks from whatever popup
        // was shown most recently.
        archivedList.findViewHolderForAdapterPosition(0).itemView.performClick();
        chooseInPopup("Restore");
        assertEquals(0, archivedList.getAdapter().getItemCount());
        assertEquals(0, workouts.getArchivedTemplates().size());
        // The main tab's list, which has been held since the start of the test, shows both copies
        // again.
        assertEquals("restored, listed again", 2, count(list, "Pull day Copy"));

        // delete: archived again and deleted on the archived screen, it is gone
        choose(card(list, "Pull day Copy"), "Archive");
        // A new archived screen is built at this point, and its first row is the copy just
        // archived because it is the only archived template.
        ArchivedTemplatesActivity archivedAgain = Robolectric.buildActivity(ArchivedTemplatesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView again = archivedAgain.findViewById(R.id.recycler_view);
        again.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The delete title is read from the string resource, so the item is matched by its
        // localized title.
        chooseInPopup(archivedAgain.getString(R.string.action_delete));
        assertEquals(0, again.getAdapter().getItemCount());
        // The remaining two are the original and one copy, and sorting makes the check independent
        // of the order the query returns.
        assertEquals(Arrays.asList("Pull day", "Pull day Copy"), sorted(templateNames(workouts)));
        assertEquals(0, workouts.getArchivedTemplates().size());
    }

    /**
     * The folder is made, filled, renamed and deleted in sequence, so each later step looks it up
     * by the name the step before gave it.
     */
    @Test
    public void folderMenuAddsATemplateRenamesAndDeletesTheFolder() throws Exception {
        MainActivity main = signUp("filer");
        WidgetRepository folders = component().widgetRepository();
        TemplateListFragment templates = (TemplateListFragment) main.getSupportFragmentManager().findFragmentById(R.id.sub_fragment_base);
        RecyclerView list = (RecyclerView) templates.getView();
        ShadowLooper.idleMainLooper();

        // a folder made through the list's menu; its menu's new template goes into it
        PagerToolbarHolder header = (PagerToolbarHolder) list.findViewHolderForAdapterPosition(0);
        // performIdentifierAction returns true only when the item exists and its action was
        // handled.
        assertTrue(((ActionMenuView) header.binding.secondary).getMenu().performIdentifierAction(R.id.action_add_folder, 0));
        enterName(templates, "Gym");
        chooseInFolder(list, "Gym", "New template");
        // The new folder is expected first in folders(), ahead of the default folder, until it is
        // deleted.
        Folder gym = folders.folders().get(0);
        // Choosing New template from the folder's menu has already added the new template's id to
        // that folder.
        assertEquals(1, gym.templateIds.size());
        Intent toEditor = started(LogWorkoutActivity.class);
        assertNotNull("the new template opens in the editor", toEditor);
        // A new template opens in the editor under the title "New workout" until it is named.
        assertEquals("New workout", Robolectric.buildActivity(LogWorkoutActivity.class, toEditor).setup().get().getTitle().toString());

        // rename: the folder's menu asks for the name; the store and the list show it
        chooseInFolder(list, "Gym", "Rename");
        enterName(templates, "Home gym");
        // The folder's name is stored in a dictionary, and the custom key holds the name the user
        // typed.
        assertEquals("Home gym", folders.findFolder(gym.id).name.get("custom"));

        // delete, keeping its templates (the question's other answer deletes them too): the folder is
        // gone from the list, its template is in My Templates
        chooseInFolder(list, "Home gym", "Delete");
        // The delete question is a child fragment tagged deleteRoutineClicked, and its cancel
        // button is the answer that keeps the folder's templates.
        ConfirmDialogFragment question = (ConfirmDialogFragment) templates.getChildFragmentManager().findFragmentByTag("deleteRoutineClicked");
        question.binding.cancelButton.performClick();
        ShadowLooper.idleMainLooper();
        // The deleted folder stays in the store and is only flagged as hidden, so it can still be
        // found by its id.
        assertTrue(folders.findFolder(gym.id).isHidden);
        assertEquals(Collections.singletonList(Folder.defaultFolder.id), Collections.singletonList(folders.folders().get(0).id));
        // The folder's template ids now sit in the default folder, so both id lists compare equal.
        assertEquals(gym.templateIds, folders.findFolder(Folder.defaultFolder.id).templateIds);
        // folderHeader matches titles of the form "name (", so once the header is gone it returns
        // null.
        assertNull("off the list", folderHeader(list, "Home gym"));

        // the list's menu: the example templates' toggle names them; the layout item offers the other layout
        android.view.Menu menu = ((ActionMenuView) header.binding.secondary).getMenu();
        // The toggle's title names the action it will take, which shows that example templates are
        // currently shown.
        assertEquals("Hide example templates", menu.findItem(R.id.action_show_global_folder).getTitle().toString());
        assertEquals("two columns offer the list", "View as list", menu.findItem(R.id.action_toggle_layout).getTitle().toString());
        assertTrue(menu.performIdentifierAction(R.id.action_toggle_layout, 0));
        // One column after the toggle shows the list had been a grid of two columns, as the
        // earlier title claimed.
        assertEquals(1, ((androidx.recyclerview.widget.GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("one column offers the grid", "View as grid", menu.findItem(R.id.action_toggle_layout).getTitle().toString());
    }

    /**
     * The workout gets a second exercise that is then hidden, so the template saved from it must
     * leave that exercise out.
     */
    @Test
    public void workoutDetailSavesAsTemplateAndEdits() throws Exception {
        MainActivity main = signUp("reviewer");
        SingletonComponentImpl component = component();
        WorkoutRepository workouts = component.workoutRepository();
        String workoutId = logWorkout(component, "Leg day");
        // a second exercise, removed while the workout ran (the log's remove hides its group)
        String lungeId = UUID.randomUUID().toString();
        ExerciseMeasurementRepository.insertArray(component.exerciseMeasurementRepository(), new Exercise[]{new Exercise(lungeId,
                Collections.singletonMap("custom", "Lunge"), Collections.emptyMap(), false, false, ExerciseCategory.BARBELL.defaultFields(), null, 2048)});
        WorkoutTimerStore logStore = component.workoutTimerStore();
        // WorkoutSyncAction adds the Lunge group after Back Squat, so the Lunge group sits at
        // index 1 of the workout's set groups.
        logStore.realmStore.write(new WorkoutSyncAction(workouts.findWorkoutById(workoutId), Collections.singletonList(lungeId), false, logStore));
        // The group is looked up again through the store passed to this write before
        // removeFromWorkout changes it, the same way the log screen's remove hides a group.
        logStore.realmStore.write(store -> ((SetGroupRealm) ((LocalStore) store).findLatest(workouts.findWorkoutById(workoutId).getSetGroupsList().get(1))).removeFromWorkout());

        // from the history tab a tap opens the workout's detail
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        // Selecting the history tab's menu item id switches tabs the same way a tap on the bottom
        // bar does.
        tabs.setSelectedItemId(MainTab.HISTORY.menuItemId);
        ShadowLooper.idleMainLooper();
        WorkoutListFragment history = (WorkoutListFragment) main.getSupportFragmentManager().findFragmentByTag(MainTab.HISTORY.tag);
        View row = null;
        // findViewHolderForAdapterPosition returns null for rows that are not bound, hence the
        // null check, and if several rows match, the last one wins.
        for (int i = 0; i < history.recyclerView.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = history.recyclerView.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains("Leg day")) row = holder.itemView;
        }
        // If no bound row shows Leg day, row is still null and this throws rather than failing an
        // assertion.
        row.performClick();
        Intent toDetail = started(ExpandedWorkoutActivity.class);
        assertNotNull("a tap opens the workout", toDetail);
        ExpandedWorkoutActivity detail = Robolectric.buildActivity(ExpandedWorkoutActivity.class, toDetail).setup().get();
        ShadowLooper.idleMainLooper();

        // its menu holds the workout's actions only
        List<Integer> items = new ArrayList<>();
        for (int i = 0; i < detail.binding.toolbar.getMenu().size(); i++) items.add(detail.binding.toolbar.getMenu().getItem(i).getItemId());
        // The detail menu must hold exactly these four workout actions in this order and none of a
        // template's.
        assertEquals(Arrays.asList(R.id.menu_item_start_workout, R.id.menu_item_edit_workout, R.id.menu_item_save_as_routine, R.id.menu_item_delete_workout), items);

        // save as template: named, it is a template with the workout's exercise
        assertTrue(detail.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_item_save_as_routine, 0));
        ShadowLooper.idleMainLooper();
        // The name dialog is tagged save_as_routine_dialog on the detail screen's own fragment
        // manager.
        DialogFragment name = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("save_as_routine_dialog");
        assertNotNull("save as template asks for the name", name);
        assertTrue(texts(name.getDialog().getWindow().getDecorView()).contains("Enter a name for the template"));
        ((EditText) name.getDialog().findViewById(R.id.edit_text)).setText("Leg template");
        ((AlertDialog) name.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("Leg template"), templateNames(workouts));
        // first() on the templates query gives the only template, which is the one just saved.
        WorkoutRealm template = (WorkoutRealm) workouts.getTemplatesQuery().first().find();
        // Only the Back Squat group is copied, because the hidden Lunge group is left out of the
        // template.
        assertEquals("the removed exercise stays out", 1, template.getSetGroupsList().size());
        // its preview shows the template's name and its exercise, not the removed one
        ExpandedTemplateActivity preview = Robolectric.buildActivity(ExpandedTemplateActivity.class, ExpandedTemplateActivity.createIntent(main, template.getId())).setup().get();
        ShadowLooper.idleMainLooper();
        show("Template preview", preview);
        assertEquals("Leg template", preview.getTitle().toString());
        // The preview's exercise line is built from the same format resource with index 1 and the
        // exercise name, so it follows the resource's wording.
        assertTrue(texts(preview.getWindow().getDecorView()).contains(main.getString(R.string.template_exercise_format, 1, "Back Squat")));
        assertFalse(texts(preview.getWindow().getDecorView()).contains("Lunge"));

        // edit opens the log screen on this workout
        assertTrue(detail.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_item_edit_workout, 0));
        Intent toEditor = started(LogWorkoutActivity.class);
        assertNotNull("edit opens the log screen", toEditor);
        // The editor is opened on the workout itself, and its id is passed under key_routine_id.
        assertEquals(workoutId, toEditor.getStringExtra("key_routine_id"));
    }

    /**
     * The workout is scheduled for tomorrow at 10:00 with its reminder, the worker is run by hand,
     * and then its snooze action is fired.
     */
    @Test
    public void scheduledWorkoutIsRemindedAndSnoozed() throws Exception {
        MainActivity main = signUp("scheduler");
        SingletonComponentImpl component = component();
        WorkoutRepository workouts = component.workoutRepository();
        workouts.saveAsTemplate(logWorkout(component, "Push day"), "Push day");
        String templateId = ((WorkoutRealm) workouts.getTemplatesQuery().first().find()).getId();

        // the template's preview schedules it: tomorrow picked on the calendar, the default 10:00 and a reminder 30 minutes before
        ExpandedTemplateActivity preview = Robolectric.buildActivity(ExpandedTemplateActivity.class, ExpandedTemplateActivity.createIntent(main, templateId)).setup().get();
        ShadowLooper.idleMainLooper();
        // The schedule item is passed straight to onOptionsItemSelected through a RoboMenuItem
        // carrying its id, without going through the toolbar's menu.
        preview.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_schedule));
        ShadowLooper.idleMainLooper();
        WorkoutScheduleDialogFragment schedule = (WorkoutScheduleDialogFragment) preview.getSupportFragmentManager().findFragmentByTag("ScheduleWorkoutsDialog");
        assertNotNull("schedule opens its dialog", schedule);
        Calendar tomorrow = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so on 31 December tomorrow becomes 1
        // January of the next year.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        RecyclerView days = schedule.getCalendarFragment().getView().findViewById(R.id.recycle_calendar);
        View day = null;
        for (int i = 0; i < days.getChildCount(); i++) {
            Calendar shown = ((CalendarDayViewHolder) days.getChildViewHolder(days.getChildAt(i))).calendar;
            // Days are matched by year and day of year only, so the time of day is ignored. Only
            // bound children are checked, so a day that is not on screen leaves day null and the
            // click throws.
            if (shown.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR) && shown.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)) day = days.getChildAt(i);
        }
        day.performClick();
        ShadowLooper.idleMainLooper();
        // the time buttons show the default times
        Calendar ten = Calendar.getInstance();
        ten.set(Calendar.HOUR_OF_DAY, 10);
        ten.set(Calendar.MINUTE, 0);
        // The expected text uses the default locale's short time format for 10:00, such as "10:00
        // AM" in a US locale, matching how the button formats it.
        assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(ten.getTime()), ((MaterialButton) schedule.getBinding().startTimeButton).getText().toString());
        MaterialButton save = (MaterialButton) schedule.getBinding().saveButton;
        // save starts out needing a picked day, and the click above provided one.
        assertTrue("a picked day enables save", save.isEnabled());
        save.performClick();
        ShadowLooper.idleMainLooper();

        // stored: a workout of the template tomorrow 10:00 with its reminder; the reminder's work is queued for 9:30
        tomorrow.set(Calendar.HOUR_OF_DAY, 10);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        // Zeroing seconds and milliseconds makes tomorrow exactly 10:00:00.000, which is what the
        // stored start date must equal.
        tomorrow.set(Calendar.MILLISECOND, 0);
        List<?> scheduled = workouts.getWorkoutsWithReminders();
        assertEquals(1, scheduled.size());
        Workout planned = (Workout) scheduled.get(0);
        assertEquals("Push day", planned.getName());
        assertEquals(tomorrow.getTime(), planned.startDate);
        // The reminder offset is boxed because the field holds an Integer, and assertEquals needs
        // the same type to compare equal.
        assertEquals(Integer.valueOf(30), planned.reminderMinutesBefore);
        // get() blocks on the future, and the unique work name holds a single reminder entry here.
        WorkInfo reminder = WorkManager.getInstance(main).getWorkInfosForUniqueWork("scheduled_workout_worker").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, reminder.getState());
        // The reminder is due 30 minutes before the start: 30 × 60000 = 1,800,000 ms, so 10:00
        // becomes 9:30.
        assertReminderAt(tomorrow.getTimeInMillis() - 30 * 60000L, reminder);

        // run, the worker posts the reminder with its snooze action
        Data input = new Data.Builder().putString("workout.id", planned.id).build();
        // The parameters are built by hand so the worker can run on this thread outside
        // WorkManager's scheduler, and the trailing nulls leave the remaining collaborators unset.
        WorkerParameters parameters = new WorkerParameters(reminder.getId(), input, Collections.<String>emptyList(), new WorkerParameters.RuntimeExtras(),
                0, 0, Executors.newSingleThreadExecutor(), Dispatchers.getDefault(), null, null, null, null);
        StrongApplication app = (StrongApplication) RuntimeEnvironment.getApplication();
        // createWorkerWithDefaultFallback tries the app's configured factory first, so the worker
        // gets the same dependencies it would get in the app.
        ListenableWorker worker = app.getWorkManagerConfiguration().getWorkerFactory().createWorkerWithDefaultFallback(app, ScheduledWorkoutWorker.class.getName(), parameters);
        assertTrue(((ScheduledWorkoutWorker) worker).doWork() instanceof ListenableWorker.Result.Success);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The reminder is posted under notification id 1002, and the snooze check below looks for
        // that same id.
        Notification posted = shadowOf(notifications).getNotification(1002);
        assertNotNull("the reminder is posted", posted);

        // its snooze action: the next reminder ten minutes from now, the posted one dismissed
        Intent snooze = shadowOf(posted.actions[0].actionIntent).getSavedIntent();
        // The time is read before the service runs, so the expected time is a lower bound on when
        // the snooze actually happened.
        long snoozedAt = System.currentTimeMillis();
        // create() then startCommand(0, 1) delivers the snooze intent with no flags and start id
        // 1, as a started service would receive it.
        Robolectric.buildService(SnoozeService.class, snooze).create().startCommand(0, 1);
        assertNull("snoozed, dismissed", shadowOf(notifications).getNotification(1002));
        WorkInfo next = WorkManager.getInstance(main).getWorkInfosForUniqueWork("scheduled_workout_worker").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, next.getState());
        // Snoozing queues the next reminder 10 × 60000 = 600,000 ms after the snooze, replacing
        // the earlier entry under the same unique name.
        assertReminderAt(snoozedAt + 10 * 60000L, next);
    }

    /** The reminder's delay is counted in whole minutes, so it runs up to a minute before the exact time. */
    private static void assertReminderAt(long at, WorkInfo work) {
        // The window accepts runs from 2 minutes before the target up to 1 second after; for a
        // 9:30:00.000 target that is 9:28:00.001 to 9:30:01.000.
        long runs = work.getNextScheduleTimeMillis();
        assertTrue("reminder at " + new java.util.Date(at) + ", queued for " + new java.util.Date(runs), runs <= at + 1000 && runs > at - 2 * 60000L);
    }

    /**
     * The component is the app's own singleton, so anything written through its repositories is
     * what the screens read.
     */
    protected static SingletonComponentImpl component() {
        SingletonComponentImpl component = (SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent();
        // the default folder (My Templates), as TemplatesTest sets it up
        component.widgetRepository().refresh();
        return component;
    }

    /** A workout logged as the log screen writes it (Back Squat, 100 x 5, finished); returns its id. */
    private static String logWorkout(SingletonComponentImpl component, String name) {
        WorkoutRepository workouts = component.workoutRepository();
        WorkoutTimerStore logStore = component.workoutTimerStore();
        String squatId = UUID.randomUUID().toString();
        ExerciseMeasurementRepository.insertArray(component.exerciseMeasurementRepository(), new Exercise[]{new Exercise(squatId,
                Collections.singletonMap("custom", "Back Squat"), Collections.emptyMap(), false, false, ExerciseCategory.BARBELL.defaultFields(), null, 2048)});
        Workout started = workouts.createWorkout(name);
        // The sync action adds the Back Squat group, which gives the workout one group with one
        // set that the next line reads at index 0.
        logStore.realmStore.write(new WorkoutSyncAction(workouts.findWorkoutById(started.id), Collections.singletonList(squatId), false, logStore));
        CellSetRealm set = workouts.findWorkoutById(started.id).getSetGroupsList().get(0).getCellSets().get(0);
        // The weight and reps are written through the log store, as typing them on the log screen
        // would, before the set is marked complete.
        logStore.setCellSetValue(set.getId(), WeightType.BARBELL_WEIGHT, 100.0, true, false);
        logStore.setCellSetValue(set.getId(), RepsUnit.REPS, 5, true, false);
        logStore.completeCellSet(set.getId(), true, RestTimerAction.IGNORE);
        // Updating the workout's state here marks it as no longer in progress, so saveAsTemplate
        // sees a finished workout.
        logStore.updateWorkoutState(started.id, false);
        return started.id;
    }

    /**
     * The list is sorted in place and the same list is returned, so the caller's list is changed
     * too.
     */
    private static List<String> sorted(List<String> names) {
        Collections.sort(names);
        return names;
    }

    /**
     * Each template's name is read under the custom key of its name dictionary, and the names
     * follow the query's order.
     */
    private static List<String> templateNames(WorkoutRepository workouts) {
        List<String> names = new ArrayList<>();
        for (Object template : workouts.getTemplatesQuery().findAll()) {
            names.add(((WorkoutRealm) template).getNonNullNameDictionary().get("custom"));
        }
        return names;
    }

    /**
     * Only bound rows are checked, and the first card whose title matches is returned, or null if
     * none matches; contentEquals compares the title text whether or not it is a String.
     */
    private static SetViewHolder card(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row instanceof SetViewHolder && title.contentEquals(((SetViewHolder) row).binding.title.getText())) return (SetViewHolder) row;
        }
        return null;
    }

    /**
     * This uses the same scan as card() but counts every match, so identically named copies each
     * add one.
     */
    private static int count(RecyclerView list, String title) {
        int cards = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row instanceof SetViewHolder && title.contentEquals(((SetViewHolder) row).binding.title.getText())) cards++;
        }
        return cards;
    }

    /** Types the name into the list's name dialog and saves. */
    private static void enterName(TemplateListFragment templates, String text) {
        // Idling first lets the dialog opened by the previous click attach, so the folderName
        // lookup finds it.
        ShadowLooper.idleMainLooper();
        DialogFragment name = (DialogFragment) templates.getChildFragmentManager().findFragmentByTag("folderName");
        ((EditText) name.getDialog().findViewById(R.id.edit_text)).setText(text);
        ((AlertDialog) name.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static HeaderViewHolder folderHeader(RecyclerView list, String folder) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // The title must start with the name followed by " (", so searching for "Gym" does not
            // match a header titled "Home gym (…".
            if (row instanceof HeaderViewHolder && ((HeaderViewHolder) row).binding.titleText.getText().toString().startsWith(folder + " (")) return (HeaderViewHolder) row;
        }
        return null;
    }

    /** Opens the folder header's menu and picks the item with the title. */
    private static void chooseInFolder(RecyclerView list, String folder, String title) {
        // The header's help button is what opens the folder's popup menu.
        folderHeader(list, folder).binding.helpButton.performClick();
        chooseInPopup(title);
    }

    /** Opens the card's menu and picks the item with the title. */
    private static void choose(SetViewHolder card, String title) {
        card.binding.actionButton.performClick();
        chooseInPopup(title);
    }

    private static void chooseInPopup(String title) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = listIn(popup.getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.contentEquals(((MenuItem) items.getAdapter().getItem(i)).getTitle())) {
                // The click is given no view and uses the position as its id, which is enough for
                // the popup's item listener, and the idle lets the chosen action run.
                items.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // An item that is missing fails with its title instead of silently doing nothing.
        throw new AssertionError("no menu item " + title);
    }

    /**
     * The search is depth first and returns the first ListView it finds, or null if the tree holds
     * none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden or gone view contributes nothing, and neither do any of its children, so a
        // visible "A" beside a gone "B" gives "A\n".
        if (view.getVisibility() != View.VISIBLE) return "";
        // Buttons and edit fields are TextViews too, so their text is gathered as well, each piece
        // followed by a newline.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
