package unnamed;

/** One workout on the calendar: when (time, in ms) and where it stands (type). */
public final class DayStatus {
    public final long time;
    public final DayStatusType type;

    public DayStatus(long time, DayStatusType type) {
        this.time = time;
        this.type = type;
    }
}
