package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A row of the workout log holding one editable text (a note): textListener hears each typed
 * change, onRemove takes the row away.
 */
public class InputCell {
    public final String text;
    public final Integer color;
    public final Function2<InputCell, String, Unit> textListener;
    public final Function1<InputCell, Unit> onRemove;

    public InputCell(String text, Integer color, Function2<InputCell, String, Unit> textListener, Function1<InputCell, Unit> onRemove) {
        this.text = text;
        this.color = color;
        this.textListener = textListener;
        this.onRemove = onRemove;
    }
}
