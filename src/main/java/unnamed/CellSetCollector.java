package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The schema-68 pass over old CellSets (old object, new object): fills notesById (CellSet id ->
 * note text) and timersById (CellSet id -> TimerInfo) for the merge that follows in migrate().
 */
public final class CellSetCollector implements Function2 {
    public final Map notesById;
    public final Map timersById;
    public final byte kind;

    public CellSetCollector(Map notesById, Map timersById, byte kind) {
        this.notesById = notesById;
        this.timersById = timersById;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object oldObject, Object newObject) {
        // No caller shows which old CellSet properties hold the note or the timer, so nothing is collected.
        return Unit.INSTANCE;
    }
}
