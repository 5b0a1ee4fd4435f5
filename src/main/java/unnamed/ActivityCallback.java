/*
 * One callback class serves several screens: it picks its behaviour from kind and casts the held
 * activity to match, so each interface method is meaningful only for the kinds that reach it.
 * onActivityResult splits on kind. Kind 23 runs the avatar flow, and every other kind writes an
 * export to the document URI the user chose. The exports read the signed-in user from sessionStore
 * and use the database held by SettingsActivity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import io.sentry.k1;
import io.sentry.n4;
import io.sydarix.strong.R;
import io.sydarix.strong.ui.settings.BarsActivity;
import io.sydarix.strong.ui.settings.SettingsActivity;
import io.sydarix.strong.ui.settings.edit_profile.EditProfileActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks that hold an activity. SettingsActivity: kind 0 tags the support-mail report's scope,
 * kind 1 writes the workouts CSV to the document the user created, kind 2 the measurements zip,
 * kind 25 is the bug-report prompt (Send opens the support mail). BarsActivity: kind 11 shows
 * each BarTypesState in the activity's list. EditProfileActivity: kind 23 takes both results of
 * the avatar: a picked image goes to the crop, the cropped file becomes the avatar.
 */
public final class ActivityCallback implements n4, ActivityResultCallback<Object>, Callbacks, Function1<Object, Unit> {
    public final Object activity;
    public final byte kind;

    public ActivityCallback(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void h(k1 scope) {
        // h casts without checking kind, so it expects only the kind that holds a
        // SettingsActivity.
        SettingsActivity settingsActivity = (SettingsActivity) activity;
        User user = ((UserRealmRepository) settingsActivity.sessionStore).getUser();
        // Without a signed-in user nothing is set, and the scope carries no user id.
        if (user != null) {
            scope.r("user", user.id);
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        if (kind == 23) {
            EditProfileActivity editProfileActivity = (EditProfileActivity) activity;
            if (result instanceof Uri) {
                editProfileActivity.getResultLauncher().launch(new ImageCropArgs((Uri) result, new ImageCropOptions(CropShape.OVAL, true, 1, 1,
                        Bitmap.CompressFormat.JPEG, 60, 300, 300, null)));
            } else if (result instanceof UriSuccess) {
                LoginViewModel viewModel = editProfileActivity.getViewModel();
                // The cropped result's path is wrapped in a File and handed to the view model as
                // an import action.
                viewModel.launchAction(new ImportFileCoroutine(viewModel, new File(((UriSuccess) result).uri.getPath()), null));
            }
            return;
        }
        SettingsActivity settingsActivity = (SettingsActivity) activity;
        // For the export kinds the result is the created document's Uri or null, so this cast
        // holds.
        Uri uri = (Uri) result;
        // No document when the user closed the picker.
        if (uri == null) {
            return;
        }
        // try-with-resources closes the stream both on success and when writing throws.
        try (OutputStream output = settingsActivity.getContentResolver().openOutputStream(uri)) {
            if (kind == 1) {
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(output, StandardCharsets.UTF_8), 8192);
                // A signed-in user is needed here, because its settings supply the preferences
                // used for the CSV.
                User user = ((UserRealmRepository) settingsActivity.sessionStore).getUser();
                CsvWriter.writeWorkoutCsv(writer, settingsActivity.database.getWorkoutsByStartDate(), user.settings.preferences);
                // The buffered writer is flushed before the stream closes; otherwise text still in
                // its 8192-character buffer would be lost.
                writer.flush();
            } else {
                // Any kind other than 1 reaching this point builds the measurement repository over
                // the primary local store and writes the zip archive to the document.
                ExerciseMeasurementRepository measurements = new ExerciseMeasurementRepository(
                        (LocalStore) settingsActivity.database.primary, settingsActivity.sessionStore);
                new ComponentHolder2(settingsActivity.getCacheDir(), new StringResources(settingsActivity, false),
                        settingsActivity.sessionStore, settingsActivity.database, measurements, null).writeZipArchive(output);
            }
        } catch (IOException e) {
            // Write failures are shown as a long toast instead of propagating.
            Toast.makeText(settingsActivity, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void performAction() {
        SettingsActivity settingsActivity = (SettingsActivity) activity;
        // Opens the support mail with the localized subject and the fixed tag "Bug Report".
        settingsActivity.sendSupportEmail(settingsActivity.getString(R.string.support__bug_report_subject), "Bug Report");
    }

    /**
     * Cancelling the prompt does nothing.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final Unit invoke(Object state) {
        WorkoutItemAdapter adapter = ((BarsActivity) activity).getAdapter();
        // The list is replaced whole and redrawn, so bars that are no longer in the state
        // disappear as well.
        adapter.items.clear();
        adapter.items.addAll(((BarTypesState) state).bars);
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
