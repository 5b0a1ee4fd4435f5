package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The workout's title row. expandVisible offers adding a workout note (there is none yet),
 * collapseVisible marks a live workout rather than a template.
 */
public final class NoteCell extends SetPosition {
    public final String text;
    public final boolean expandVisible;
    public final boolean collapseVisible;
    public final boolean focusRequested;
    public final Function1 updateTitle;
    public final Function0 addNote;

    public NoteCell(String text, boolean expandVisible, boolean collapseVisible, Function1 updateTitle, Function0 addNote) {
        super("title", -1);
        this.text = text;
        this.expandVisible = expandVisible;
        this.collapseVisible = collapseVisible;
        this.focusRequested = false;
        this.updateTitle = updateTitle;
        this.addNote = addNote;
    }
}
