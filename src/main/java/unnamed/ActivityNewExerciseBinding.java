/*
 * Holds seventeen references for one layout in final fields that only the constructor sets. They
 * include three text inputs, four buttons, two Compose hosts and a nested header binding, and
 * getRoot returns the FrameLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class ActivityNewExerciseBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout root;
    public final TextView tagText;
    public final MaterialButton hideButton;
    public final MaterialButton resetButton;
    public final MaterialButton unhideButton;
    public final MaterialButton transferButton;
    public final TextView editInfoText;
    public final TextView categoryText;
    public final TextView editSectionText;
    public final TextInputEditText descriptionInput;
    /**
     * A nested binding, not a View. The header's own views are reached through it.
     */
    public final HeaderBinding helpHeader;
    /**
     * A ComposeView hosts Compose UI inside this View-based layout, and composeContent below does
     * the same.
     */
    public final ComposeView loadingOverlay;
    public final TextInputEditText nameInput;
    public final FrameLayout imageContainer;
    public final TextInputEditText noteInput;
    public final ComposeView composeContent;
    public final Toolbar toolbar;

    /**
     * Several parameters share a type: four MaterialButtons, four TextViews and three
     * TextInputEditTexts. Swapping two of them still compiles, so callers must keep this exact
     * order.
     */
    public ActivityNewExerciseBinding(FrameLayout root, TextView tagText, MaterialButton hideButton, MaterialButton resetButton, MaterialButton unhideButton, MaterialButton transferButton, TextView editInfoText, TextView categoryText, TextView editSectionText, TextInputEditText descriptionInput, HeaderBinding helpHeader, ComposeView loadingOverlay, TextInputEditText nameInput, FrameLayout imageContainer, TextInputEditText noteInput, ComposeView composeContent, Toolbar toolbar) {
        this.root = root;
        this.tagText = tagText;
        this.hideButton = hideButton;
        this.resetButton = resetButton;
        this.unhideButton = unhideButton;
        this.transferButton = transferButton;
        this.editInfoText = editInfoText;
        this.categoryText = categoryText;
        this.editSectionText = editSectionText;
        this.descriptionInput = descriptionInput;
        this.helpHeader = helpHeader;
        this.loadingOverlay = loadingOverlay;
        this.nameInput = nameInput;
        this.imageContainer = imageContainer;
        this.noteInput = noteInput;
        this.composeContent = composeContent;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
