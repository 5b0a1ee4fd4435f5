package io.sydarix.strong.ui.main.exercises.new_exercise;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import io.sydarix.strong.R;
import kotlin.jvm.functions.Function2;

import unnamed.EditState;
import unnamed.ExerciseCategoryLabels;
import unnamed.ExerciseEditViewModel;
import unnamed.ExerciseMode;
import unnamed.ScreenStateHolder;
import unnamed.TagNames;
import unnamed.TagRef;

/**
 * The composables of the new/edit exercise screen, in their compiled form (composer and changed
 * flags last) so that Kotlin code the compose compiler does not process can call them.
 */
public final class NewExerciseScreenKt {
    private NewExerciseScreenKt() {
    }

    /** The app's material theme (default colours, shapes and type) around content. */
    public static void AppTheme(Function2 content, Composer composer, int changed) {
        MaterialThemeKt.MaterialTheme(null, null, null, content, composer, 0, 7);
    }

    /** A spinner over the screen while isVisible; nothing otherwise. */
    public static void BusyOverlay(boolean isVisible, Composer composer, int changed) {
        if (isVisible) {
            AndroidView_androidKt.AndroidView(context -> new ProgressBar(context), null, null, composer, 0, 6);
        }
    }

    /**
     * Shows the view model's state in the screen's views: the loaded texts, the category and tag,
     * and clears the busy overlay once the exercise is loaded. A finished edit closes the screen
     * with the exercise's id.
     */
    public static void NewExerciseScreen(ExerciseEditViewModel viewModel, ScreenStateHolder stateHolder,
            MutableState<TagRef> pendingTag, Composer composer, int changed) {
        EditState state = SnapshotStateKt
                .collectAsState(viewModel.getState(), null, composer, 0, 1).getValue();
        NewExerciseActivity activity = (NewExerciseActivity) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The id is filled in by loadExercise; until then nothing is shown.
        if (state.getId().isEmpty()) {
            return;
        }
        if (state.getFinishedId() != null) {
            activity.finishWithResult(-1, state.getFinishedId());
            return;
        }
        activity.isLoading().setValue(false);
        show(activity.binding.nameInput, state.getName());
        show(activity.binding.noteInput, state.getPrompt());
        show(activity.binding.descriptionInput, state.getInstructions());
        activity.binding.categoryText.setText(ExerciseCategoryLabels.labelRes(state.getPrimaryEquipment()));
        TagRef tag = state.getTracking() != null ? state.getTracking().getValue() : null;
        activity.binding.tagText.setText(tag != null ? TagNames.formatTagName(tag.name) : activity.getString(R.string.all__none));
        // A stored exercise offers hide, or unhide once archived, and reset; a new one none of them.
        boolean edit = state.getMode() == ExerciseMode.EDIT_EXERCISE;
        activity.binding.hideButton.setVisibility(edit && !state.getArchived() ? View.VISIBLE : View.GONE);
        activity.binding.unhideButton.setVisibility(edit && state.getArchived() ? View.VISIBLE : View.GONE);
        activity.binding.resetButton.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    // Only a differing text is set, so typing (which updates the state) leaves the cursor alone.
    private static void show(TextView view, String text) {
        if (!view.getText().toString().equals(text)) {
            view.setText(text);
        }
    }
}
