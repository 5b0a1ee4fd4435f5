package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A row of the workout log holding the sticky note of an exercise group: valueListener hears each
 * typed change, onDelete removes the note.
 */
public class NumberInputCell extends SetPosition {
    public final ExerciseGroup cellSetData;
    public final String text;
    public final Integer color;
    public final Function2<NumberInputCell, String, Unit> valueListener;
    public final Function1<NumberInputCell, Unit> onDelete;

    public NumberInputCell(ExerciseGroup cellSetData, String text, Integer color, Function2<NumberInputCell, String, Unit> valueListener, Function1<NumberInputCell, Unit> onDelete) {
        super("sticky-note-" + cellSetData.id, -1);
        this.cellSetData = cellSetData;
        this.text = text;
        this.color = color;
        this.valueListener = valueListener;
        this.onDelete = onDelete;
    }
}
