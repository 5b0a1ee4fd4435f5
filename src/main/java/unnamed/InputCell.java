package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A row of the workout log holding one editable text (a note): textListener hears each typed
 * change, onRemove takes the row away. The note is the workout's (workoutId set) or a set group's
 * (setGroupId set), at noteIndex in its notes.
 */
public class InputCell extends SetPosition {
    public final String workoutId;
    public final String setGroupId;
    public final int noteIndex;
    public final String text;
    public final Integer color;
    public final Function2<InputCell, String, Unit> textListener;
    public final Function1<InputCell, Unit> onRemove;

    public InputCell(String workoutId, String setGroupId, int noteIndex, String text, Integer color, Function2<InputCell, String, Unit> textListener, Function1<InputCell, Unit> onRemove) {
        super("note-" + (workoutId != null ? workoutId : setGroupId) + "-" + noteIndex, -1);
        this.workoutId = workoutId;
        this.setGroupId = setGroupId;
        this.noteIndex = noteIndex;
        this.text = text;
        this.color = color;
        this.textListener = textListener;
        this.onRemove = onRemove;
    }
}
