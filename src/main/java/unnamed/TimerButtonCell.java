package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** The add-set row of a set group; duration is the rest a new set starts with. */
public final class TimerButtonCell extends SetPosition {
    public final ExerciseGroup cellSet;
    public final long durationMillis;
    public final long duration;
    public final Integer color;
    public final Function1 action;

    public TimerButtonCell(ExerciseGroup cellSet, long durationMillis, Integer color, Function1 action) {
        super("add-set-" + cellSet.id, -1);
        this.cellSet = cellSet;
        this.durationMillis = durationMillis;
        this.duration = DurationKt.toDuration(durationMillis, DurationUnit.MILLISECONDS);
        this.color = color;
        this.action = action;
    }
}
