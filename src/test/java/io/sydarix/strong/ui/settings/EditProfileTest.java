/*
 * Drives the settings and edit-profile screens under Robolectric against the server named by the
 * server_url resource, starting each test from the MainActivity that signUp (from FromTheStart)
 * returns and reaching settings through the profile tab's menu. Server-side state is set up or
 * read with plain HttpURLConnection calls in register and read, while local state is read from the
 * UserRepository taken from the component. Asynchronous saves are awaited with waitFor, which
 * idles the main looper between short sleeps. Toast checks reset ShadowToast first, so an earlier
 * toast cannot end the wait. Dialogs are fetched with ShadowDialog.getLatestDialog, so each click
 * that shows one is followed by a looper idle.
 */
package io.sydarix.strong.ui.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonParser;

import io.sydarix.strong.FromTheStart;
import io.sydarix.strong.R;
import io.sydarix.strong.sound.TimerSound;
import io.sydarix.strong.ui.image_crop.ImageCropActivity;
import io.sydarix.strong.ui.intro.ActivityIntro;
import io.sydarix.strong.ui.logout.LogoutActivity;
import io.sydarix.strong.ui.main.MainActivity;
import io.sydarix.strong.ui.settings.edit_profile.EditProfileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.Language;
import unnamed.UserSettings;
import unnamed.UserRepository;

/**
 * From the settings: the edit-profile screen saves a new name (field and toolbar save) and a new
 * username (its dialog) on the server and in the stored user, and a username another user has
 * gives the duplicate-username error; deleting the account ends on the intro with no local user
 * and the account can't log in again; the timer sound, language, colours and backup switches store
 * what they change.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends FromTheStart {
    /**
     * Password for every account that register creates; the log-in attempt after the deletion
     * types it too.
     */
    private static final String PASSWORD = "Squat-Bench-Dead-2026";

    @Test
    public void editsNameAndUsername() throws Exception {
        // Registered from outside the app before sign-up, so the username "taken" already exists
        // on the server when the username dialog tries it.
        register("taken");
        EditProfileActivity edit = openEditProfile(openSettings(signUp("editor")));
        assertEquals("editor", edit.binding.subtitleText.getText().toString());

        // the name: typed in its field and saved with the toolbar's button
        edit.binding.nameInput.setText("  Eddie Editor ");
        // The spaces around the typed name must not reach the stored name: the wait compares with
        // the trimmed text, and the title must show the same.
        edit.binding.header.rightButton.performClick();
        waitFor(() -> "Eddie Editor".equals(users().currentUser().name));
        assertEquals("Eddie Editor", edit.binding.titleText.getText().toString());

        // the username: a taken one gives the duplicate-username error and changes nothing
        ShadowToast.reset();
        // Reset just before the attempt, so only a toast raised by this username ends the wait
        // below.
        enterInDialog(edit, "taken");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(edit.getString(R.string.mobile_error_sign_up_username), ShadowToast.getTextOfLatestToast());
        // The rejected username leaves the stored user's username as it was at sign-up.
        assertEquals("editor", users().currentUser().username);
        // a free one is saved and shown
        enterInDialog(edit, "eddie");
        waitFor(() -> "eddie".equals(users().currentUser().username));
        show("Edit profile saved", edit);
        assertEquals("eddie", edit.binding.subtitleText.getText().toString());
    }

    @Test
    public void deletesTheAccount() throws Exception {
        SettingsActivity settings = openSettings(signUp("leaver"));
        // The click opens a confirmation dialog; the idle lets it show before getLatestDialog
        // picks it up.
        settings.binding.label26.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent toLogout = started(LogoutActivity.class);
        assertNotNull("the deleted account is logged out", toLogout);
        // The logout screen is built from the intent the settings screen started; setting it up is
        // what leads to the intro and to the missing local user checked next.
        Robolectric.buildActivity(LogoutActivity.class, toLogout).setup();
        Intent toIntro = started(ActivityIntro.class);
        assertNotNull("and the intro opens", toIntro);
        assertNull("the local user is gone", users().currentUser());

        // the server has no such user any more: logging in fails
        ActivityIntro intro = Robolectric.buildActivity(ActivityIntro.class, toIntro).setup().get();
        // The intro's sign_up_button is pressed and the looper idled before the credential fields
        // are filled and the log-in button pressed.
        intro.findViewById(R.id.sign_up_button).performClick();
        ShadowLooper.idleMainLooper();
        // Reset only after the intro has settled, so the toast awaited is the one raised by the
        // log-in attempt.
        ShadowToast.reset();
        ((TextView) intro.findViewById(R.id.username_or_password_input)).setText("leaver@example.org");
        ((TextView) intro.findViewById(R.id.sign_up_password_input)).setText(PASSWORD);
        intro.findViewById(R.id.log_in_button).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(intro.getString(R.string.mobile_error_log_in), ShadowToast.getTextOfLatestToast());
        // A failed log-in must not go on to the main screen.
        assertNull("nothing opens", started(MainActivity.class));
    }

    @Test
    public void settingsSwitchesAndChoicesAreStored() throws Exception {
        SettingsActivity settings = openSettings(signUp("chooser"));
        // Read before any click, so each backup switch can later be compared with the negation of
        // its earlier value.
        UserSettings before = users().currentUser().settings;

        // timer sound: the dialog's third sound
        settings.binding.row17.performClick();
        ShadowLooper.idleMainLooper();
        // The timer sound chooser is a DialogFragment found by its tag, not through ShadowDialog,
        // so its AlertDialog is taken from the fragment.
        AlertDialog sounds = (AlertDialog) ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("timerSoundEffectsDialog")).getDialog();
        ListView list = sounds.getListView();
        // Position 2 is the third entry; after confirming, the stored restTimerSound must equal
        // the value of TimerSound.DELIGHTFUL.
        list.performItemClick(list, 2, 2);
        sounds.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(TimerSound.DELIGHTFUL.getValue(), users().currentUser().settings.restTimerSound);

        // colours: the second choice
        settings.binding.row13.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1, the second entry; confirming it must leave previousSetFromSameTemplate true
        // in the stored settings.
        colours.getListView().performItemClick(colours.getListView(), 1, 1);
        colours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(users().currentUser().settings.previousSetFromSameTemplate);

        // the three backup switches flip what they stand for
        settings.binding.container4.performClick();
        settings.binding.container2.performClick();
        settings.binding.container1.performClick();
        // One idle after all three clicks lets their updates run before the stored settings are
        // read again.
        ShadowLooper.idleMainLooper();
        UserSettings after = users().currentUser().settings;
        assertEquals(!before.soundEffects, after.soundEffects);
        assertEquals(!before.neverSleep, after.neverSleep);
        assertEquals(!before.lockCompletedSets, after.lockCompletedSets);

        // language: another one than the current, kept under "language"
        settings.binding.row11.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog languages = (AlertDialog) ShadowDialog.getLatestDialog();
        Language current = settings.viewModel20.uiState.getValue().language;
        // Takes index 1 when the current language is the first enum constant and 0 otherwise, so
        // the pick always differs from the current one; for example current == values()[0] gives
        // other = 1.
        int other = current == Language.values()[0] ? 1 : 0;
        languages.getListView().performItemClick(languages.getListView(), other, other);
        languages.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The stored value is the enum constant's name, read from the view model's preferences
        // rather than from the user's settings.
        assertEquals(Language.values()[other].name(), settings.viewModel20.preferences.prefs.getString("language", null));
    }

    @Test
    public void changesTheAvatarThroughTheCrop() throws Exception {
        EditProfileActivity edit = openEditProfile(openSettings(signUp("pictured")));

        // the avatar opens the photo picker; the picked image goes to the crop screen
        edit.binding.imageView.performClick();
        // The next intent started for a result must carry the photo-picker action; keeping it lets
        // receiveResult below match the reply to that request.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals("android.provider.action.PICK_IMAGES", pick.intent.getAction());
        // The picked image is a small PNG temp file, passed back by its file Uri.
        Uri picked = Uri.fromFile(image(Bitmap.CompressFormat.PNG));
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Handling the pick starts the crop screen for a result, with the picked Uri under the
        // SOURCE_URI extra.
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(ImageCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(picked, crop.intent.getParcelableExtra("io.sydarix.strong.image_crop.SOURCE_URI"));
        // Building the crop screen from that same intent shows whether it opens on the picked Uri
        // instead of finishing at once.
        ImageCropActivity cropScreen = Robolectric.buildActivity(ImageCropActivity.class, crop.intent).setup().get();
        assertFalse("the crop screen shows the picked image", cropScreen.isFinishing());

        // the crop hands back its file: it is sent as the user's avatar and the server serves it
        File cropped = image(Bitmap.CompressFormat.JPEG);
        ShadowToast.reset();
        // The crop's reply is a JPEG file under the RESULT_URI extra; receiving it starts the
        // upload that the saved toast confirms.
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("io.sydarix.strong.image_crop.RESULT_URI", Uri.fromFile(cropped)));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(edit.getString(R.string.all__saved), ShadowToast.getTextOfLatestToast());
        // The user is fetched from the server with the session handle's key as a bearer token.
        String user = read("api/users/" + users().currentUser().id + "?limit=1", component().sessionHandle().getKey());
        String url = JsonParser.parseString(user).getAsJsonObject().getAsJsonObject("avatar").get("url").getAsString();
        // The served bytes must equal the cropped file byte for byte, so the image must reach the
        // server unchanged.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), new URL(url).openStream().readAllBytes());
    }

    /** A small image file of the format. */
    private static File image(Bitmap.CompressFormat format) throws Exception {
        // PNG gets the .png suffix; every other format, JPEG here, gets .jpg.
        File file = File.createTempFile("avatar", format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg");
        // 40 by 40 pixels filled with red; quality 90 matters for JPEG, while PNG compression
        // ignores it.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) { bitmap.compress(format, 90, out); }
        return file;
    }

    /** The body of an authenticated GET of the server. */
    private static String read(String path, String token) throws Exception {
        // The path is appended straight to the server_url string, so that resource must end with
        // the separator before a path such as "api/users/...".
        HttpURLConnection http = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication().getString(R.string.server_url) + path).openConnection();
        http.setRequestProperty("Authorization", "Bearer " + token);
        // getInputStream throws for an error status, so a failed GET fails the calling test; the
        // body is decoded as UTF-8.
        try (InputStream in = http.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    private static EditProfileActivity openEditProfile(SettingsActivity settings) {
        settings.binding.label10.performClick();
        // Robolectric records the start without launching it, so the intent is taken from the
        // shadow's queue and built into a real activity below.
        Intent toEdit = shadowOf(settings).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), toEdit.getComponent().getClassName());
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, toEdit).setup().get();
        show("Edit profile", edit);
        return edit;
    }

    /** Opens the edit dialog of the screen (the username), types the text and saves. */
    private static void enterInDialog(EditProfileActivity edit, String text) {
        // The click opens the username dialog; the idle lets it show so getLatestDialog returns
        // it.
        edit.binding.thirdButton.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This idle only runs the click's handler; callers await the server's reply with waitFor.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls at most 200 times with 50 ms sleeps, about 10 seconds, idling the main looper each
     * round so posted callbacks run; when time runs out it returns without failing, and the
     * caller's assertions fail instead.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // A last idle runs callbacks posted after the condition first held, such as a view update
        // that follows the stored change.
        ShadowLooper.idleMainLooper();
    }

    /** Another user on the server, signed up by another device. */
    private static void register(String username) throws Exception {
        // Goes straight to the server's auth/register endpoint, so the app's local user and state
        // are untouched.
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.server_url) + "auth/register");
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        // The email is derived from the username, and every account made here gets PASSWORD.
        String body = "{\"user\":{\"username\":\"" + username + "\",\"email\":\"" + username + "@example.org\"},\"password\":\"" + PASSWORD + "\"}";
        try (OutputStream out = http.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
        // Any status other than 200 fails the test at this point.
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }

    private static SettingsActivity openSettings(MainActivity main) throws InterruptedException {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.action_profile);
        // The settings item sits in the profile tab's menu, so the tab is selected and the looper
        // idled before the item is clicked.
        ShadowLooper.idleMainLooper();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent toSettings = started(SettingsActivity.class);
        assertNotNull("the profile tab's menu opens the settings", toSettings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, toSettings).setup().get();
        show("Settings", settings);
        return settings;
    }

    private static UserRepository users() {
        // The provider's value is cast, so it must be a UserRepository.
        return (UserRepository) component().userRepositoryProvider.get();
    }
}
