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
 * The views of one layout, as its callers look them up and pass them in.
 */
public final class WorkoutDetailBinding implements androidx.viewbinding.ViewBinding {

    public final NestedScrollView root;
    public final TextView headerText;
    public final TextView summaryText;
    public final ComposeView exerciseRangeComposeView;
    public final LinearLayout contentLayout;
    public final TextView startText;
    public final TextView endText;
    public final MaterialButton expandButton;
    public final LinearLayout notesLayout;
    public final EditText notesEditText;
    public final ImageButton prevButton;
    public final FrameLayout notesContainer;
    public Object instructionsHeader, instructionsText, bodyPartText, categoryText, optionsContainer; // UiActionDispatcher 2 (another layout version of the about tab): nothing sets them

    public WorkoutDetailBinding(NestedScrollView root, TextView headerText, TextView summaryText, ComposeView exerciseRangeComposeView, LinearLayout contentLayout, TextView startText, TextView endText, MaterialButton expandButton, LinearLayout notesLayout, EditText notesEditText, ImageButton prevButton, FrameLayout notesContainer) {
        this.root = root;
        this.headerText = headerText;
        this.summaryText = summaryText;
        this.exerciseRangeComposeView = exerciseRangeComposeView;
        this.contentLayout = contentLayout;
        this.startText = startText;
        this.endText = endText;
        this.expandButton = expandButton;
        this.notesLayout = notesLayout;
        this.notesEditText = notesEditText;
        this.prevButton = prevButton;
        this.notesContainer = notesContainer;
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
