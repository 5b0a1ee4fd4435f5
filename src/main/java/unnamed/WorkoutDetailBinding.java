/*
 * Keeps the about tab's views as final fields, each set once in the constructor. They are text
 * views for body part, category and instructions, a Compose view, content and options layouts, an
 * expand button, a notes field with its frame and a previous button. getRoot returns the scroll
 * view at the top.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;

/**
 * The views of the exercise detail's about tab (SearchFragment), as it looks them up and passes them
 * in; UiActionDispatcher 2 fills them from the screen's state.
 */
public final class WorkoutDetailBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The scrolling container that getRoot returns as the binding's root.
     */
    public final NestedScrollView root;
    public final TextView bodyPartText;
    public final TextView categoryText;
    public final ComposeView exerciseRangeComposeView;
    public final LinearLayout contentLayout;
    public final TextView instructionsHeader;
    public final TextView instructionsText;
    public final MaterialButton expandButton;
    public final LinearLayout optionsContainer;
    public final EditText notesEditText;
    public final ImageButton prevButton;
    public final FrameLayout notesContainer;

    /**
     * Takes each view in field order, with no null checks. bodyPartText and categoryText are
     * neighbouring TextView parameters, and so are instructionsHeader and instructionsText, so
     * swapping either pair still compiles.
     */
    public WorkoutDetailBinding(NestedScrollView root, TextView bodyPartText, TextView categoryText, ComposeView exerciseRangeComposeView, LinearLayout contentLayout, TextView instructionsHeader, TextView instructionsText, MaterialButton expandButton, LinearLayout optionsContainer, EditText notesEditText, ImageButton prevButton, FrameLayout notesContainer) {
        this.root = root;
        this.bodyPartText = bodyPartText;
        this.categoryText = categoryText;
        this.exerciseRangeComposeView = exerciseRangeComposeView;
        this.contentLayout = contentLayout;
        this.instructionsHeader = instructionsHeader;
        this.instructionsText = instructionsText;
        this.expandButton = expandButton;
        this.optionsContainer = optionsContainer;
        this.notesEditText = notesEditText;
        this.prevButton = prevButton;
        this.notesContainer = notesContainer;
    }

    @Override
    public View getRoot() {
        // The cast only widens NestedScrollView to View.
        return (View) root;
    }
}
