package io.sydarix.strong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongApplication;
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionLambda;
import unnamed.CalendarAdapter;
import unnamed.CalendarDayViewHolder;
import unnamed.CalendarDialog;
import unnamed.DayStatus;
import unnamed.DayStatusType;
import unnamed.Exercise;
import unnamed.ExerciseCategory;
import unnamed.ExerciseMeasurementRepository;
import unnamed.MainTab;
import unnamed.PrWorkScheduler;
import unnamed.RepsUnit;
import unnamed.RestTimerAction;
import unnamed.SetViewHolder;
import unnamed.SingletonComponentImpl;
import unnamed.TemplateListFragment;
import unnamed.UserRealmRepository;
import unnamed.WeightType;
import unnamed.Workout;
import unnamed.WorkoutListFragment;
import unnamed.WorkoutRepository;
import unnamed.WorkoutStatusEnum;
import unnamed.WorkoutSyncAction;
import unnamed.WorkoutTimerStore;

/**
 * The history tab's calendar: the days with workouts are marked (two workouts of one day on one cell,
 * weeks starting on the user's first weekday), and a tap on a marked day closes it and scrolls the
 * history to that day's workouts. Sharing a template from its card's menu makes it public and hands the
 * server's link to it to the share sheet (before the template has synced it tells so, and the tab goes on
 * working); the template preview's Share hands on the same link.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest extends FromTheStart {

    @Test
    public void calendarMarksTheDaysWithWorkoutsAndScrollsToAPickedDay() throws Exception {
        MainActivity main = signUp("calendarist");
        SingletonComponentImpl component = (SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent();
        // two workouts two days ago, one a day for the week before, and one five weeks ago (another week, another month)
        logWorkout(component, "Morning", daysAgo(2, 8));
        logWorkout(component, "Evening", daysAgo(2, 18));
        for (int day = 3; day <= 10; day++) logWorkout(component, "Day " + day, daysAgo(day, 9));
        logWorkout(component, "Long ago", daysAgo(35, 9));

        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        tabs.setSelectedItemId(MainTab.HISTORY.menuItemId);
        ShadowLooper.idleMainLooper();
        WorkoutListFragment history = (WorkoutListFragment) main.getSupportFragmentManager().findFragmentByTag(MainTab.HISTORY.tag);
        RecyclerView list = history.recyclerView;
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("newest first", "Evening", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(android.R.id.text1)).getText().toString());
        assertNull("the oldest workout is below the screen", list.findViewHolderForAdapterPosition(10));

        // the tab's calendar action opens the calendar
        assertTrue(shadowOf(main).clickMenuItem(R.id.calendar));
        ShadowLooper.idleMainLooper();
        CalendarDialog dialog = (CalendarDialog) history.getChildFragmentManager().findFragmentByTag("CalendarDialog");
        assertNotNull("the calendar shows", dialog);
        RecyclerView days = dialog.getChildFragmentManager().findFragmentByTag("CalendarFragment").getView().findViewById(R.id.recycle_calendar);
        CalendarAdapter calendar = (CalendarAdapter) days.getAdapter();

        // weeks start on the user's first weekday: the first cell and every seventh after it
        int firstWeekday = ((UserRealmRepository) component.userRepositoryProvider.get()).getUser().settings.firstWeekday;
        assertEquals(firstWeekday, calendar.startDate.get(Calendar.DAY_OF_WEEK));

        // marked: both workouts of one day on that day's cell, the other days one each; a day without workouts none
        CalendarDayViewHolder twoDaysAgo = dayCell(days, daysAgo(2, 0));
        assertEquals(Collections.nCopies(2, DayStatusType.COMPLETE), types(twoDaysAgo));
        assertEquals(View.VISIBLE, ((View) twoDaysAgo.binding.tertiary).getVisibility());
        assertEquals(String.valueOf(daysAgo(2, 0).get(Calendar.DAY_OF_MONTH)), ((TextView) twoDaysAgo.binding.senary).getText().toString());
        assertEquals(Collections.singletonList(DayStatusType.COMPLETE), types(dayCell(days, daysAgo(7, 0))));
        CalendarDayViewHolder empty = dayCell(days, daysAgo(20, 0));
        assertTrue(empty.selectedItems.isEmpty());
        assertEquals(View.INVISIBLE, ((View) empty.binding.tertiary).getVisibility());
        CalendarDayViewHolder longAgo = dayCell(days, daysAgo(35, 0));
        assertEquals(Collections.singletonList(DayStatusType.COMPLETE), types(longAgo));
        assertEquals(View.VISIBLE, ((View) longAgo.binding.tertiary).getVisibility());

        // a tap on the day five weeks ago closes the calendar and scrolls the history to its workout
        longAgo.itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertNull("the calendar closes", history.getChildFragmentManager().findFragmentByTag("CalendarDialog"));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(10);
        assertNotNull("the picked day's workout is shown", row);
        assertEquals("Long ago", ((TextView) row.itemView.findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void sharedTemplateIsMadePublicAndItsLinkGoesToTheShareSheet() throws Exception {
        MainActivity main = signUp("sharer");
        SingletonComponentImpl component = (SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent();
        component.widgetRepository().refresh();
        WorkoutRepository workouts = component.workoutRepository();
        workouts.saveAsTemplate(logWorkout(component, "Push day", daysAgo(1, 9)), "Push day");
        TemplateListFragment templates = (TemplateListFragment) main.getSupportFragmentManager().findFragmentById(R.id.sub_fragment_base);
        RecyclerView list = (RecyclerView) templates.getView();
        ShadowLooper.idleMainLooper();

        // before the template has synced, the server has no link for it: Share tells so, and a tap still opens the template
        share(list);
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(main.getString(R.string.mobile_workout_not_saved_error_on_share), ShadowToast.getTextOfLatestToast());
        listedRow(list, "Push day").performClick();
        Intent toPreview = started(ExpandedTemplateActivity.class);
        assertNotNull("after the error a tap opens the template", toPreview);
        sync(component.prWorkScheduler());

        // the card's menu: Share. The share sheet gets the server's link; the template is public; the server answers the link
        share(list);
        Intent send = chooser().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.startsWith(main.getString(R.string.server_url) + "api/links/"));
        assertEquals(WorkoutStatusEnum.PUBLIC, ((WorkoutRealm) workouts.getTemplatesQuery().first().find()).getAccessEnum());
        HttpURLConnection shared = (HttpURLConnection) new URL(link).openConnection();
        assertEquals(200, shared.getResponseCode());
        try (InputStream body = shared.getInputStream()) {
            assertTrue("the server keeps the shared template", new String(body.readAllBytes(), StandardCharsets.UTF_8).contains("\"template\""));
        }

        // the preview's Share hands the same link to the share sheet
        ExpandedTemplateActivity preview = Robolectric.buildActivity(ExpandedTemplateActivity.class, toPreview).setup().get();
        ShadowLooper.idleMainLooper();
        preview.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_share));
        assertEquals(link, ((Intent) chooser().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Picks Share in the menu of the template card "Push day". */
    private static void share(RecyclerView list) {
        SetViewHolder card = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row instanceof SetViewHolder && "Push day".contentEquals(((SetViewHolder) row).binding.title.getText())) card = (SetViewHolder) row;
        }
        card.binding.actionButton.performClick();
        ListView items = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if ("Share".contentEquals(((MenuItem) items.getAdapter().getItem(i)).getTitle())) items.performItemClick(null, i, i);
        }
    }

    /** Waits for the share sheet the app starts. */
    private static Intent chooser() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("share opens no share sheet");
    }

    /** One run of the code's sync, as SyncWorker runs it off the main thread; the main looper runs meanwhile. */
    private static void sync(PrWorkScheduler scheduler) throws Exception {
        Function2<CoroutineScope, Continuation<? super Object>, Object> run = (scope, c) -> scheduler.syncIfNeeded(false, c);
        CompletableFuture<Object> done = CompletableFuture.supplyAsync(() -> {
            try {
                return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, run);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        for (int i = 0; i < 600 && !done.isDone(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        done.get(1, TimeUnit.SECONDS);
    }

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

    private static Calendar daysAgo(int days, int hour) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /** Scrolls the calendar to the day and returns its cell. */
    private static CalendarDayViewHolder dayCell(RecyclerView days, Calendar day) {
        CalendarAdapter calendar = (CalendarAdapter) days.getAdapter();
        for (int i = 0; i < calendar.getItemCount(); i++) {
            Calendar shown = Calendar.getInstance();
            shown.setTime(calendar.getItem(i).date);
            if (shown.get(Calendar.YEAR) == day.get(Calendar.YEAR) && shown.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                days.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
                return (CalendarDayViewHolder) days.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError("no cell for " + day.getTime());
    }

    private static List<DayStatusType> types(CalendarDayViewHolder cell) {
        List<DayStatusType> types = new ArrayList<>();
        for (Object status : cell.selectedItems) types.add(((DayStatus) status).type);
        return types;
    }

    /** A workout logged as the log screen writes it (Back Squat, 100 x 5, finished), then dated as the edit screen does. */
    private static String logWorkout(SingletonComponentImpl component, String name, Calendar start) {
        WorkoutRepository workouts = component.workoutRepository();
        WorkoutTimerStore logStore = component.workoutTimerStore();
        String squatId = UUID.randomUUID().toString();
        ExerciseMeasurementRepository.insertArray(component.exerciseMeasurementRepository(), new Exercise[]{new Exercise(squatId,
                Collections.singletonMap("custom", "Back Squat"), Collections.emptyMap(), false, false, ExerciseCategory.BARBELL.defaultFields(), null, 2048)});
        Workout started = workouts.createWorkout(name);
        logStore.realmStore.write(new WorkoutSyncAction(workouts.findWorkoutById(started.id), Collections.singletonList(squatId), false, logStore));
        CellSetRealm set = workouts.findWorkoutById(started.id).getSetGroupsList().get(0).getCellSets().get(0);
        logStore.setCellSetValue(set.getId(), WeightType.BARBELL_WEIGHT, 100.0, true, false);
        logStore.setCellSetValue(set.getId(), RepsUnit.REPS, 5, true, false);
        logStore.completeCellSet(set.getId(), true, RestTimerAction.IGNORE);
        logStore.updateWorkoutState(started.id, false);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.HOUR_OF_DAY, 1);
        logStore.realmStore.write(new ActionLambda(workouts.findWorkoutById(started.id), start.getTime(), end.getTime(), (byte) 12));
        return started.id;
    }
}

