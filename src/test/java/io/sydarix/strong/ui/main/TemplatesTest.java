package io.sydarix.strong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.StrongApplication;
import io.sydarix.strong.ui.log_workout.AddExerciseActivity;
import io.sydarix.strong.ui.log_workout.LogWorkoutActivity;
import io.sydarix.strong.ui.log_workout.LogWorkoutTest;
import io.sydarix.strong.ui.log_workout.holders2.SetViewHolder2;
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity;
import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Exercise;
import unnamed.ExerciseCategory;
import unnamed.ExerciseMeasurementRepository;
import unnamed.MainTab;
import unnamed.PagerToolbarHolder;
import unnamed.SetViewHolder;
import unnamed.SingletonComponentImpl;
import unnamed.TemplateListFragment;
import unnamed.WorkoutRepository;

/**
 * The workout tab's templates: a new one made through the list's menu, named, given an exercise and a
 * set typed on its keyboard (each number stays in its field) and saved in the template editor, is listed
 * on the tab (in My Templates, which the start makes); a tap on it opens its preview, also after a switch of tabs.
 * The empty start while a workout runs asks before it drops that workout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LogWorkoutTest.NumberPadKeys.class)
public class TemplatesTest extends FromTheStart {

    @Test
    public void newTemplateIsListedAndOpens() throws Exception {
        MainActivity main = signUp("planner");
        SingletonComponentImpl component = (SingletonComponentImpl) ((StrongApplication) RuntimeEnvironment.getApplication()).getSingletonComponent();
        // the start's folder loader (on resume of the main screen) makes the default folder
        for (int i = 0; i < 100 && component.widgetRepository().findFolder("my-templates") == null; i++) Thread.sleep(50);
        assertNotNull("the start makes My Templates", component.widgetRepository().findFolder("my-templates"));
        String squatId = UUID.randomUUID().toString();
        ExerciseMeasurementRepository.insertArray(component.exerciseMeasurementRepository(), new Exercise[]{new Exercise(squatId,
                Collections.singletonMap("custom", "Back Squat"), Collections.emptyMap(), false, false, ExerciseCategory.BARBELL.defaultFields(), null, 2048)});

        // the list's menu: new template opens the editor
        TemplateListFragment templates = (TemplateListFragment) main.getSupportFragmentManager().findFragmentById(R.id.sub_fragment_base);
        RecyclerView list = (RecyclerView) templates.getView();
        PagerToolbarHolder header = (PagerToolbarHolder) list.findViewHolderForAdapterPosition(0);
        ActionMenuView menu = (ActionMenuView) header.binding.secondary;
        assertTrue(menu.getMenu().performIdentifierAction(R.id.action_add_template, 0));
        Intent toEditor = started(LogWorkoutActivity.class);
        assertNotNull("a new template opens the editor", toEditor);
        LogWorkoutActivity editor = Robolectric.buildActivity(LogWorkoutActivity.class, toEditor).setup().get();
        ShadowLooper.idleMainLooper();
        show("Template editor", editor);

        // named, an exercise picked, saved
        TextView name = editor.findViewById(R.id.text_input);
        name.requestFocus();
        name.setText("Push day");
        editor.findViewById(R.id.view_holder_add_exercise_material_button).performClick();
        Intent toPicker = started(AddExerciseActivity.class);
        assertNotNull("the add-exercises row opens the picker", toPicker);
        shadowOf(editor).receiveResult(toPicker, 11, new Intent().putStringArrayListExtra("selected_exercises", new ArrayList<>(Collections.singletonList(squatId))));
        ShadowLooper.idleMainLooper();
        show("Template editor", editor);

        // a set typed on the log keyboard: each number stays in the field it is typed into (25 x 12)
        RecyclerView sets = (RecyclerView) editor.binding.list;
        for (int[] field : new int[][]{{0, R.id.keyboard_2, R.id.keyboard_5}, {1, R.id.keyboard_1, R.id.keyboard_2}}) {
            SetViewHolder2 row = null;
            for (int i = 0; row == null && i < sets.getChildCount(); i++) {
                if (sets.getChildViewHolder(sets.getChildAt(i)) instanceof SetViewHolder2) row = (SetViewHolder2) sets.getChildViewHolder(sets.getChildAt(i));
            }
            row.fieldViews[field[0]].editText.performClick();
            ShadowLooper.idleMainLooper();
            for (int k = 1; k < field.length; k++) {
                editor.findViewById(field[k]).performClick();
                ShadowLooper.idleMainLooper();
            }
        }
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_finish));
        ShadowLooper.idleMainLooper();
        assertTrue("saved, the editor closes", editor.isFinishing());

        WorkoutRealm saved = (WorkoutRealm) component.workoutRepository().getTemplatesQuery().first().find();
        assertEquals("Push day", saved.getNonNullNameDictionary().get("custom"));
        assertEquals(1, saved.getSetGroupsList().size());
        CellSetRealm set = saved.getSetGroupsList().get(0).getCellSets().get(0);
        assertEquals("25 lbs typed", 25.0, set.getWeight() / 0.45359237, 0.01);
        assertEquals(12, set.getReps().intValue());
        assertFalse(saved.isInProgress());

        // back on the workout tab, listed under My Templates; a tap opens its preview
        templates.onResume(); // the tab reloads on its return to the front, which Robolectric's main screen (kept resumed) never makes
        ShadowLooper.idleMainLooper();
        show("Workout tab", main);
        SetViewHolder card = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row instanceof SetViewHolder && "Push day".contentEquals(((SetViewHolder) row).binding.title.getText())) card = (SetViewHolder) row;
        }
        assertNotNull("the new template is listed", card);
        card.itemView.performClick();
        Intent toPreview = started(ExpandedTemplateActivity.class);
        assertNotNull("a tap opens the template", toPreview);
        assertEquals(saved.getId(), toPreview.getStringExtra(ExpandedTemplateActivity.INITIAL_ID));
        ExpandedTemplateActivity preview = Robolectric.buildActivity(ExpandedTemplateActivity.class, toPreview).setup().get();
        ShadowLooper.idleMainLooper();
        show("Template preview", preview);
        assertEquals("the preview shows the template", "Push day", preview.getTitle().toString());

        // after switching tabs and back (the hidden tab's view is built again), a tap still opens the preview
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        tabs.setSelectedItemId(MainTab.HISTORY.menuItemId);
        ShadowLooper.idleMainLooper();
        tabs.setSelectedItemId(MainTab.WORKOUT.menuItemId);
        ShadowLooper.idleMainLooper();
        listedRow((RecyclerView) templates.getView(), "Push day").performClick();
        assertNotNull("after a tab switch a tap opens the template", started(ExpandedTemplateActivity.class));

        // the empty start while a workout runs asks first: Cancel keeps the running one, Yes drops it for a new one in the sheet
        WorkoutRepository workouts = component.workoutRepository();
        main.findViewById(R.id.view_toolbar_material_button).performClick();
        for (int i = 0; i < 100 && workouts.getInProgressWorkoutEntry() == null; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
        String first = workouts.getInProgressWorkoutEntry().id;
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            assertEquals("the running workout stays until Yes", first, workouts.getInProgressWorkoutEntry().id);
            main.findViewById(R.id.view_toolbar_material_button).performClick();
            ShadowLooper.idleMainLooper();
            DialogFragment ask = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("confirmCancelWorkoutMain");
            assertNotNull("a second start asks first", ask);
            ((AlertDialog) ask.getDialog()).getButton(button).performClick();
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < 100 && (workouts.getInProgressWorkoutEntry() == null || main.getLogWorkoutSheet() == null
                || !workouts.getInProgressWorkoutEntry().id.equals(main.getLogWorkoutSheet().getWorkoutId())); i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
        assertNull("Yes discards the running workout", workouts.findWorkoutById(first));
        assertEquals("a new empty workout opens in the sheet", workouts.getInProgressWorkoutEntry().id, main.getLogWorkoutSheet().getWorkoutId());
    }
}
