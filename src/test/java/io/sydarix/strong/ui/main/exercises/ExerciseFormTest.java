/*
 * Drives further parts of the exercise form and a template preview through Robolectric, starting
 * each test from the MainActivity that signUp returns. Picture and body-part choices go through
 * dialogs whose list items are clicked by position, and results from the picker and crop screens
 * are fed back to the form by hand, because Robolectric records started activities and their
 * requests without running them. The cell-types screen is started directly with an intent that
 * carries cell strings, and its result intent is read back. The instructions test stores an
 * exercise and a finished workout through the component's repositories, saves the workout as a
 * template, and follows taps from the template list to the instructions screen.
 */
package io.sydarix.strong.ui.main.exercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.sydarix.data.workouts.CellSetRealm;
import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.ui.image_crop.ImageCropActivity;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.exercises.ExerciseInstructionsActivity;
import io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity;
import io.sydarix.strong.ui.main.exercises.new_exercise.edit_cell_types.EditCellTypesActivity;
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
import unnamed.ExerciseMeasurementRepository;
import unnamed.MainTab;
import unnamed.RepsUnit;
import unnamed.RestTimerAction;
import unnamed.SetViewHolder;
import unnamed.TemplateListFragment;
import unnamed.WeightType;
import unnamed.Workout;
import unnamed.WorkoutRepository;
import unnamed.WorkoutSyncAction;
import unnamed.WorkoutTimerStore;

/**
 * The exercise form's further parts: its picture goes through the photo picker and the crop and
 * is stored with the new exercise; the cell-types screen shows the cells it is handed, with the
 * six cell types to drag, and hands them back on apply; a template's exercise row opens the
 * exercise's instructions.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseFormTest extends FromTheStart {

    @Test
    public void theFormsPictureIsPickedCroppedAndStored() throws Exception {
        MainActivity main = signUp("photographer");
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(MainTab.EXERCISES.menuItemId);
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_new_exercise));
        Intent toForm = started(NewExerciseActivity.class);
        NewExerciseActivity form = Robolectric.buildActivity(NewExerciseActivity.class, toForm).setup().get();
        ShadowLooper.idleMainLooper();

        // the picture: choose from the library, the picked image goes to the crop screen
        form.findViewById(R.id.image_container).performClick();
        ShadowLooper.idleMainLooper();
        choose(1);
        // This is the next request the form started for a result, which is the picker request made
        // by the choice above.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull("choosing from the library opens the photo picker", pick);
        Uri picked = Uri.fromFile(image(Bitmap.CompressFormat.PNG));
        // The picked file's URI comes back as the result's data, as a photo picker would return
        // it.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ImageCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop request must carry the picked URI under this extra key, which ties the crop to
        // the chosen image.
        assertEquals(picked, crop.intent.getParcelableExtra("io.sydarix.strong.image_crop.SOURCE_URI"));
        ImageCropActivity cropScreen = Robolectric.buildActivity(ImageCropActivity.class, crop.intent).setup().get();
        assertFalse("the crop screen shows the picked image", cropScreen.isFinishing());
        // The crop result is a second, separate JPEG file, so the stored path can show that the
        // cropped image, not the picked one, was kept.
        File cropped = image(Bitmap.CompressFormat.JPEG);
        // The crop's output URI comes back under this extra key rather than as the result's data.
        shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("io.sydarix.strong.image_crop.RESULT_URI", Uri.fromFile(cropped)));
        ShadowLooper.idleMainLooper();

        // named, given a body part and saved: the exercise is stored with the cropped picture
        ((TextView) form.findViewById(R.id.name_input_2)).setText("Pin Press");
        // The body-part picker is opened here and choose(0) takes its first item before saving.
        form.findViewById(R.id.tag_text).performClick();
        ShadowLooper.idleMainLooper();
        choose(0);
        Toolbar bar = form.findViewById(R.id.toolbar);
        ((MenuBuilder) bar.getMenu()).performItemAction(bar.getMenu().getItem(0), 0);
        ShadowLooper.idleMainLooper();
        assertTrue("the form closes", form.isFinishing());
        Exercise stored = component().exerciseMeasurementRepository().findExerciseByName("Pin Press");
        assertNotNull("the exercise is stored", stored);
        assertNotNull("with a picture", stored.thumbnail);
        // The thumbnail's local path must equal the cropped file's path.
        assertEquals(cropped.getPath(), stored.thumbnail.localPath);
    }

    @Test
    public void theCellTypesScreenShowsAndHandsBackTheCells() throws Exception {
        MainActivity main = signUp("cellar");
        // Each cell is handed over as a comma-separated string; the screen reads the list under
        // ARG_CELL_TYPES.
        Intent toCells = new Intent(main, EditCellTypesActivity.class).putStringArrayListExtra(EditCellTypesActivity.ARG_CELL_TYPES,
                new ArrayList<>(Arrays.asList("WEIGHT,true,false", "REPS,true,false")));
        EditCellTypesActivity cells = Robolectric.buildActivity(EditCellTypesActivity.class, toCells).setup().get();
        ShadowLooper.idleMainLooper();
        show("Cell types", cells);
        // The first child of the drop-areas container holds one child per cell that was handed in,
        // in the order given.
        ViewGroup dropAreas = (ViewGroup) ((ViewGroup) cells.findViewById(R.id.drop_areas_container)).getChildAt(0);
        assertEquals("one cell per cell type", 2, dropAreas.getChildCount());
        assertTrue(shows(dropAreas.getChildAt(0), "WEIGHT"));
        assertTrue(shows(dropAreas.getChildAt(1), "REPS"));
        // The draggable cell types are separate views; this one must show the duration label.
        assertTrue("the cell types to drag", shows(cells.findViewById(R.id.cell_type_view3), cells.getString(R.string.exercise_type__duration)));

        // Applying without any drag must hand back the same two strings in the same order with
        // RESULT_OK.
        assertTrue(shadowOf(cells).clickMenuItem(R.id.apply));
        assertTrue(cells.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cells).getResultCode());
        assertEquals(Arrays.asList("WEIGHT,true,false", "REPS,true,false"),
                shadowOf(cells).getResultIntent().getStringArrayListExtra(EditCellTypesActivity.ARG_CELL_TYPES));
    }

    @Test
    public void aTemplatesExerciseRowOpensItsInstructions() throws Exception {
        MainActivity main = signUp("reader");
        component().widgetRepository().refresh();
        WorkoutRepository workouts = component().workoutRepository();
        String squatId = UUID.randomUUID().toString();
        // The exercise is inserted with a fresh random id and the barbell category's default
        // fields, so the workout below can refer to it by that id.
        ExerciseMeasurementRepository.insertArray(component().exerciseMeasurementRepository(), new Exercise[]{new Exercise(squatId,
                Collections.singletonMap("custom", "Back Squat"), Collections.emptyMap(), false, false, ExerciseCategory.BARBELL.defaultFields(), null, 2048)});
        WorkoutTimerStore logStore = component().workoutTimerStore();
        Workout done = workouts.createWorkout("Monday");
        // The exercise is added to the workout through a sync action written via the log store's
        // realm store, which gives the workout one set group with a first cell set.
        logStore.realmStore.write(new WorkoutSyncAction(workouts.findWorkoutById(done.id), Collections.singletonList(squatId), false, logStore));
        // The set is read from a fresh lookup of the workout, because the object from
        // createWorkout does not show the exercise just added.
        CellSetRealm set = workouts.findWorkoutById(done.id).getSetGroupsList().get(0).getCellSets().get(0);
        logStore.setCellSetValue(set.getId(), WeightType.BARBELL_WEIGHT, 100.0, true, false);
        logStore.setCellSetValue(set.getId(), RepsUnit.REPS, 5, true, false);
        // The set is completed before the workout state is updated, so the workout holds a
        // completed barbell set when it is saved as a template.
        logStore.completeCellSet(set.getId(), true, RestTimerAction.IGNORE);
        logStore.updateWorkoutState(done.id, false);
        workouts.saveAsTemplate(done.id, "Leg day");

        // the template's card on the workout tab opens its preview; its exercise's row, the instructions
        TemplateListFragment templates = (TemplateListFragment) main.getSupportFragmentManager().findFragmentById(R.id.sub_fragment_base);
        templates.onResume();
        ShadowLooper.idleMainLooper();
        RecyclerView list = (RecyclerView) templates.getView();
        SetViewHolder card = null;
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, and
        // the instanceof check skips those; if several cards match, the last one is kept.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row instanceof SetViewHolder && "Leg day".contentEquals(((SetViewHolder) row).binding.title.getText())) card = (SetViewHolder) row;
        }
        assertNotNull("the template is listed", card);
        card.itemView.performClick();
        Intent toPreview = started(ExpandedTemplateActivity.class);
        ExpandedTemplateActivity preview = Robolectric.buildActivity(ExpandedTemplateActivity.class, toPreview).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = (RecyclerView) preview.binding.recyclerView;
        // The test takes position 1 of the preview list as the exercise row, and its view must be
        // a TextView whose text contains the exercise name.
        View exerciseRow = rows.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(((TextView) exerciseRow).getText().toString().contains("Back Squat"));
        exerciseRow.performClick();
        Intent toInstructions = started(ExerciseInstructionsActivity.class);
        assertNotNull("the exercise's row opens its instructions", toInstructions);
        // The instructions intent carries the exercise id under "key_exercise_id", which must be
        // the id inserted above.
        assertEquals(squatId, toInstructions.getStringExtra("key_exercise_id"));
        ExerciseInstructionsActivity instructions = Robolectric.buildActivity(ExerciseInstructionsActivity.class, toInstructions).setup().get();
        ShadowLooper.idleMainLooper();
        // The instructions screen shows the exercise name as its toolbar title.
        assertEquals("the instructions show the exercise's name", "Back Squat",
                ((Toolbar) instructions.findViewById(R.id.toolbar)).getTitle().toString());
    }

    private static void choose(int position) {
        // This clicks the item at the given position in whichever dialog was shown last, so the
        // dialog must be opened just before it is called.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(position, null, items), position, items.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    private static boolean shows(View view, String text) {
        // This is a depth-first search that stops at the first TextView whose whole text matches;
        // it returns false when nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A small image file of the format. */
    private static File image(Bitmap.CompressFormat format) throws Exception {
        // The temp file's suffix follows the format, giving .png for PNG and .jpg otherwise.
        File file = File.createTempFile("picture", format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg");
        // A 40 by 40 bitmap filled with a single colour gives a small, valid image file.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The quality of 90 affects JPEG only, because PNG compression is lossless;
        // try-with-resources closes the stream even if compress throws.
        try (OutputStream out = new FileOutputStream(file)) { bitmap.compress(format, 90, out); }
        return file;
    }
}
