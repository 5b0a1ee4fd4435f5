package io.sydarix.strong.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import io.sydarix.data.workouts.WorkoutRealm;
import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.main.routines.preview.ExpandedTemplateActivity;
import io.sydarix.strong.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.MainTab;
import unnamed.SyncOutcome;
import unnamed.WorkoutRepository;

/**
 * A shared link opens another user's template from the server in its preview, and the preview's
 * save button stores a copy, under the name the user gives and its own id, among the user's own
 * templates.
 * Log out asks one of its three questions, as the sync state and a running workout decide.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedLinksTest extends FromTheStart {

    @Test
    public void sharedTemplateIsSavedAsTheUsersOwn() throws Exception {
        signUp("keeper");
        JsonObject sharer = call("POST", "/auth/register", null,
                "{\"user\":{\"username\":\"lender\",\"email\":\"lender@example.org\"},\"password\":\"Press-Row-2026\"}");
        String token = sharer.get("accessToken").getAsString(), sharerId = sharer.get("userId").getAsString();
        call("PUT", "/api/users/" + sharerId, token, "{\"email\":\"lender@example.org\",\"_embedded\":{\"template\":"
                + "[{\"id\":\"pull-day\",\"name\":{\"custom\":\"Pull day\"},\"logType\":\"TEMPLATE\",\"lastChanged\":\"2026-01-02T10:00:00.123Z\",\"_embedded\":{\"cellSetGroup\":[]}}]}}");
        String linkId = call("GET", "/api/users/" + sharerId + "/templates/pull-day/link", token, null).get("id").getAsString();

        // the link goes through the receiver to the main screen, which opens the template's preview
        Robolectric.buildActivity(DeepLinkReceiverActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/" + linkId))).setup();
        Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        ExpandedTemplateActivity preview = Robolectric.buildActivity(ExpandedTemplateActivity.class, started(ExpandedTemplateActivity.class)).setup().get();
        View save = (View) preview.binding.button;
        for (int i = 0; i < 200 && preview.getViewModel().getTemplate() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        show("Shared template", preview);
        assertEquals("the server's template shows", "Pull day", preview.getTitle().toString());
        assertEquals("the save button shows", View.VISIBLE, save.getVisibility());

        // save asks for a name; the copy is the user's template under it and the preview closes
        save.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment name = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag("save_as_routine_dialog");
        assertNotNull("save asks for the name", name);
        assertEquals("Pull day", ((EditText) name.getDialog().findViewById(R.id.edit_text)).getText().toString());
        ((EditText) name.getDialog().findViewById(R.id.edit_text)).setText("My pull day");
        ((AlertDialog) name.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("the preview closes", preview.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // saved again: each copy is the user's own template under its own id
        preview.getViewModel().saveShared("My pull day");
        ShadowLooper.idleMainLooper();
        List<String> ids = new ArrayList<>();
        for (Object template : component().workoutRepository().getTemplatesQuery().findAll()) {
            if ("My pull day".equals(((WorkoutRealm) template).getNonNullNameDictionary().get("custom"))) ids.add(((WorkoutRealm) template).getId());
        }
        assertEquals(ids.toString(), 2, ids.size());
        assertFalse(ids.contains("pull-day"));
    }

    @Test
    public void logOutAsksAsTheCodeDecides() throws Exception {
        MainActivity main = signUp("asker");
        WorkoutRepository workouts = component().workoutRepository();
        assertTrue(sync() instanceof SyncOutcome.Complete);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(MainTab.PROFILE.menuItemId);
        ShadowLooper.idleMainLooper();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started(SettingsActivity.class)).setup().get();

        // all synced, no workout: the plain question
        assertEquals("confirmLogout: Log out? / Log out", logOutDialog(settings));
        // a workout runs (nothing waits for the sync): discard it first?
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(MainTab.WORKOUT.menuItemId);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.view_toolbar_material_button).performClick();
        for (int i = 0; i < 100 && workouts.getInProgressWorkoutEntry() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNotNull("a workout runs", workouts.getInProgressWorkoutEntry());
        assertFalse(workouts.hasPendingChanges());
        assertEquals("confirmCancelWorkoutMain: Discard the workout in progress? / Yes", logOutDialog(settings));
        // a setting changes: the change waits for the sync, which comes first
        settings.findViewById(R.id.settings_units_weight_container).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog picker = (AlertDialog) ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("radioButtonsWeightUnit")).getDialog();
        picker.getListView().performItemClick(picker.getListView(), 0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("notAllDataSyncedDialog: Not all data is synced / Log out", logOutDialog(settings));
    }

    /** Taps log out in the settings; returns the tag, title and confirm button of the dialog that shows, and closes it. */
    private static String logOutDialog(SettingsActivity settings) {
        settings.findViewById(R.id.fragment_settings_material_button).performClick();
        ShadowLooper.idleMainLooper();
        for (String tag : new String[]{"confirmLogout", "notAllDataSyncedDialog", "confirmCancelWorkoutMain"}) {
            DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(tag);
            if (dialog == null) continue;
            dialog.dismiss();
            ShadowLooper.idleMainLooper();
            return tag + ": " + dialog.requireArguments().getString("title_for_alert_dialog") + " / "
                    + dialog.requireArguments().getString("positive_button_text");
        }
        return null;
    }

    /** One run of the code's sync, as SyncWorker runs it off the main thread; the main looper runs meanwhile. */
    private static SyncOutcome sync() throws Exception {
        return (SyncOutcome) onWorker((scope, c) -> component().prWorkScheduler().syncIfNeeded(false, c));
    }
}
