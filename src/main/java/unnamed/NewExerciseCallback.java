/*
 * Runs one of the new exercise screen's image actions, chosen by the action byte. Actions 0 and 1
 * open the image source dialog and pass further instances of this class as its options. Action 0
 * offers camera, image picker and, when a thumbnail is saved, removal; action 1 offers camera and
 * video picker. Actions 2 and 5 create a cache file, store its content URI on the activity and
 * launch a launcher with it. Action 3 and the default case launch media pickers, and action 4
 * deletes the exercise thumbnail and clears it from the view model.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import io.sydarix.strong.ui.main.exercises.new_exercise.NewExerciseActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class NewExerciseCallback implements Function0 {
    public final byte action;
    public final NewExerciseActivity activity;

    public NewExerciseCallback(NewExerciseActivity newExerciseActivity, byte b) {
        this.action = b;
        this.activity = newExerciseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            switch (this.action) {
                case 0:
                    byte b = 5;
                    NewExerciseCallback newExerciseCallback = null;
                    NewExerciseActivity newExerciseActivity = this.activity;
                    byte b2 = 4;
                    // The removal option (action 4) is passed only when the current state holds a
                    // saved thumbnail; otherwise the dialog receives null for it.
                    if (newExerciseActivity.getViewModel().getState().getValue().getSavedThumbnail() != null) {
                        newExerciseCallback = new NewExerciseCallback(newExerciseActivity, b2);
                    }
                    newExerciseActivity.showImageSourceDialog(new NewExerciseCallback(newExerciseActivity, b), new NewExerciseCallback(newExerciseActivity, (byte) 6), newExerciseCallback);
                    return Unit.INSTANCE;
                case 1:
                    NewExerciseActivity newExerciseActivity2 = this.activity;
                    newExerciseActivity2.showImageSourceDialog(new NewExerciseCallback(newExerciseActivity2, (byte) 2), new NewExerciseCallback(newExerciseActivity2, (byte) 3), null);
                    return Unit.INSTANCE;
                case 2:
                    NewExerciseActivity newExerciseActivity3 = this.activity;
                    // createTempFile makes a unique file with prefix "camera" and suffix ".jpg" in
                    // the cache directory. It can throw IOException, which the catch below
                    // rethrows unchanged.
                    File createTempFile = File.createTempFile("camera", ".jpg", newExerciseActivity3.getCacheDir());
                    // The application package name is used as the FileProvider authority, so a
                    // provider with that authority must be declared.
                    Uri uriC = FileProvider.getUriForFile(newExerciseActivity3, newExerciseActivity3.getApplicationContext().getPackageName(), createTempFile);
                    // The URI is stored before launching, so it is already set when the launcher's
                    // result comes back.
                    newExerciseActivity3.photoUri = uriC;
                    newExerciseActivity3.takePhotoLauncher.launch(uriC, null);
                    return Unit.INSTANCE;
                case 3:
                    this.activity.pickImageLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE), null);
                    return Unit.INSTANCE;
                case 4:
                    NewExerciseActivity newExerciseActivity4 = this.activity;
                    ExerciseEditViewModel viewModel = newExerciseActivity4.getViewModel();
                    Exercise exercise = viewModel.exercise;
                    // Reaching this point with the exercise never set throws an
                    // uninitialized-property error.
                    if (exercise == null) {
                        Objects2.throwUninitialized("exercise");
                        throw null;
                    }
                    MediaItem2 mediaRef = exercise.thumbnail;
                    String str;
                    // Only a thumbnail that has a local path gets its file deleted and its path
                    // removed from localMediaFiles; any other thumbnail skips this step.
                    if (mediaRef != null && (str = mediaRef.localPath) != null) {
                        new File(str).delete();
                        viewModel.localMediaFiles.remove(str);
                    }
                    Exercise exercise2 = viewModel.exercise;
                    if (exercise2 != null) {
                        // The exercise and the screen state are replaced by copies built through
                        // their default-argument helpers rather than changed in place, so the
                        // state flow receives a new value.
                        viewModel.exercise = Exercise.copy$default(exercise2, null, null, false, null, null, null, null, null, 3839);
                        MutableStateFlow mutableStateFlow = viewModel._state;
                        mutableStateFlow.setValue(EditState.copy((EditState) mutableStateFlow.getValue(), null, null, null, null, null, false, false, null, null, 8191));
                        return Unit.INSTANCE;
                    }
                    Objects2.throwUninitialized("exercise");
                    throw null;
                case 5:
                    NewExerciseActivity newExerciseActivity5 = this.activity;
                    // Works the same way as action 2, but the URI is stored in cropResultUri and
                    // launched through exercisePickerLauncher.
                    File createTempFile2 = File.createTempFile("camera_thumb", ".jpg", newExerciseActivity5.getCacheDir());
                    Uri uriC2 = FileProvider.getUriForFile(newExerciseActivity5, newExerciseActivity5.getApplicationContext().getPackageName(), createTempFile2);
                    newExerciseActivity5.cropResultUri = uriC2;
                    newExerciseActivity5.exercisePickerLauncher.launch(uriC2, null);
                    return Unit.INSTANCE;
                default:
                    this.activity.permissionLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE), null);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves invoke without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those of createTempFile) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
