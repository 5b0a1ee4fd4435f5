package unnamed;

import java.util.Date;

/** The workout's start and, once finished, end; the row shows the time between them. */
public final class ProgressCell extends SetPosition {
    public final Date startedAt;
    public final Date finishedAt;

    public ProgressCell(Date startedAt, Date finishedAt) {
        super("dates", -1);
        startedAt.getClass();
        this.startedAt = startedAt;
        this.finishedAt = finishedAt;
    }
}
