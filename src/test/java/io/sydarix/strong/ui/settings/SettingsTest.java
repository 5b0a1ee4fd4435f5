package io.sydarix.strong.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.ui.intro.ActivityIntro;
import io.sydarix.strong.ui.logout.LogoutActivity;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.settings.plates.PlatesActivity;
import io.sydarix.strong.util.formatters.FormatterHelper;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Bar;
import unnamed.EditFieldsDialogFragment;
import unnamed.User;
import unnamed.UserRepository;
import unnamed.WeightUnit;
import unnamed.WeightUnitKey;

/**
 * From the profile tab's menu to the settings: the weight unit changed to kilograms is stored in the
 * user's settings, and each units row names what it changes and shows its value; log out
 * (confirm, LogoutActivity, the backend's /auth/logout, local wipe) lands on the intro, and the
 * same user logs in again there and reaches the main screen. A bar added in the bars screen's
 * dialog (its pounds from the kilograms typed) is listed, and edited from its row it keeps its id;
 * bar and plate rows are as high as their content.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends FromTheStart {

    @Test
    public void changesTheWeightUnitLogsOutAndLogsInAgain() throws Exception {
        MainActivity main = signUp("settler");
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.action_profile);
        ShadowLooper.idleMainLooper();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent toSettings = started(SettingsActivity.class);
        assertNotNull("the profile tab's menu opens the settings", toSettings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, toSettings).setup().get();
        show("Settings", settings);

        // the weight unit (pounds for a new user here): the picker lists kilograms and pounds; pick kilograms and confirm
        settings.findViewById(R.id.settings_units_weight_container).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog picker = (AlertDialog) ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("radioButtonsWeightUnit")).getDialog();
        ListView units = picker.getListView();
        units.performItemClick(units, 0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        UserRepository users = (UserRepository) component().userRepositoryProvider.get();
        User user = users.currentUser();
        assertEquals(WeightUnit.KILOGRAMS, user.settings.preferences.resolveFirst(WeightUnitKey.KEY, user));
        show("Settings in kilograms", settings);
        assertEquals("Weight unit: kg, v6.3 (603031)", row(settings, R.id.settings_units_weight_container) + ", " + ((TextView) settings.findViewById(R.id.appearance_chosen)).getText());
        // the resistance weight keeps its own unit: its row and its picker show it
        assertEquals("Resistance weight unit: lbs", row(settings, R.id.settings_units_resistance_weight_container));
        settings.findViewById(R.id.settings_units_resistance_weight_container).performClick();
        ShadowLooper.idleMainLooper();
        picker = (AlertDialog) ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("radioButtonsResistanceWeightUnit")).getDialog();
        assertEquals(1, picker.getListView().getCheckedItemPosition());
        picker.dismiss();
        // the first day of the week shows, and so does the day chosen (stored in the user's settings)
        assertEquals("First day of the week: " + FormatterHelper.getNameOfWeekday(settings, user.settings.firstWeekday), row(settings, R.id.settings_units_first_weekday_container));
        settings.findViewById(R.id.settings_units_first_weekday_container).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        days.getListView().performItemClick(days.getListView(), 0, 0);
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Calendar.SATURDAY, users.currentUser().settings.firstWeekday);
        assertEquals("First day of the week: Saturday", row(settings, R.id.settings_units_first_weekday_container));

        // log out: the confirm dialog (the not-synced warning while changes wait for sync), then
        // LogoutActivity ends the session and opens the intro
        settings.findViewById(R.id.fragment_settings_material_button).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment shown = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("confirmLogout");
        if (shown == null) shown = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("notAllDataSyncedDialog");
        AlertDialog confirm = (AlertDialog) shown.getDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent toLogout = started(LogoutActivity.class);
        assertNotNull("confirming opens the logout screen", toLogout);
        Robolectric.buildActivity(LogoutActivity.class, toLogout).setup();
        Intent toIntro = started(ActivityIntro.class);
        assertNotNull("logging out lands on the intro", toIntro);
        assertNull("the local user is gone", users.currentUser());
        assertEquals("", component().sessionHandle().getTag());

        // log in again with the same user through the intro's log-in page
        ActivityIntro intro = Robolectric.buildActivity(ActivityIntro.class, toIntro).setup().get();
        intro.findViewById(R.id.sign_up_button).performClick();
        ShadowLooper.idleMainLooper();
        show("Log in", intro);
        ((TextView) intro.findViewById(R.id.username_or_password_input)).setText("settler@example.org");
        ((TextView) intro.findViewById(R.id.sign_up_password_input)).setText("Squat-Bench-Dead-2026");
        intro.findViewById(R.id.log_in_button).performClick();
        Intent toMain = started(MainActivity.class);
        assertNotNull("logging in opens the main screen", toMain);
        Robolectric.buildActivity(MainActivity.class, toMain).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("settler", users.currentUser().username);
    }

    @Test
    public void aBarIsAddedAndEditedAndTheRowsWrapTheirContent() throws Exception {
        MainActivity main = signUp("barman");
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.action_profile);
        ShadowLooper.idleMainLooper();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started(SettingsActivity.class)).setup().get();
        settings.binding.row2.performClick();
        BarsActivity bars = Robolectric.buildActivity(BarsActivity.class, started(BarsActivity.class)).setup().get();

        // the add button's dialog: the kilograms typed fill the pounds; saved, the bar is listed in a row of its own height
        ((View) bars.binding.getFab()).performClick();
        ShadowLooper.idleMainLooper();
        EditFieldsDialogFragment add = (EditFieldsDialogFragment) bars.getSupportFragmentManager().findFragmentByTag("create");
        assertTrue("the dialog stays open", add.getDialog().isShowing());
        assertTrue("its fields lie one under another: name, kilograms, pounds", below(add.binding.nameET, add.binding.detailsET) && below(add.binding.descriptionET, add.binding.nameET));
        add.binding.nameET.requestFocus();
        add.binding.nameET.setText("15");
        assertEquals("33.07", add.binding.descriptionET.getText().toString());
        add.binding.detailsET.setText("Axle");
        add.binding.save.performClick();
        ShadowLooper.idleMainLooper();
        show("Bars", bars);
        RecyclerView list = (RecyclerView) bars.binding.getRecycler();
        View row = listedRow(list, "Axle");
        assertNotNull("the new bar is listed", row);
        assertTrue("a row wraps its content", row.getHeight() < list.getHeight() / 4);
        String id = bars.getViewModel().getBarRepository().customBars().get(0).id;

        // its row's edit button opens the dialog on it; the change keeps its id
        row.findViewById(R.id.more_menu_button).performClick();
        ShadowLooper.idleMainLooper();
        EditFieldsDialogFragment edit = (EditFieldsDialogFragment) bars.getSupportFragmentManager().findFragmentByTag("edit");
        assertEquals("Axle", edit.binding.detailsET.getText().toString());
        assertEquals("33.07", edit.binding.descriptionET.getText().toString());
        edit.binding.detailsET.setText("Axle Bar");
        edit.binding.save.performClick();
        ShadowLooper.idleMainLooper();
        List<Bar> stored = bars.getViewModel().getBarRepository().customBars();
        assertEquals(1, stored.size());
        assertEquals(id, stored.get(0).id);
        assertEquals("Axle Bar", stored.get(0).name);

        // a plate's row too wraps its content
        settings.binding.row12.performClick();
        PlatesActivity plates = Robolectric.buildActivity(PlatesActivity.class, started(PlatesActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView plateList = (RecyclerView) plates.getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue(plateList.getChildAt(0).getHeight() < plateList.getHeight() / 4);
    }

    /** A settings row as it reads: its label and the value it shows. */
    private static String row(SettingsActivity settings, int row) {
        ViewGroup shown = settings.findViewById(row);
        return ((TextView) shown.getChildAt(0)).getText() + ": " + ((TextView) shown.getChildAt(1)).getText();
    }

    /** Whether the field lies wholly under the other on the screen. */
    private static boolean below(View field, View other) {
        int[] top = new int[2], above = new int[2];
        field.getLocationOnScreen(top);
        other.getLocationOnScreen(above);
        return other.getHeight() > 0 && top[1] >= above[1] + other.getHeight();
    }
}
