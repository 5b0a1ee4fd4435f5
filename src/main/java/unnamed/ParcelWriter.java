package unnamed;

import java.util.Date;

/** Query helpers the repositories share. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * Keeps the rows whose workout (reached through linkPath, "" for workouts themselves) is a
     * logged workout, finished and not deleted (no template, not the one running), and started on
     * or after since, the user's statistics date; a null since keeps every such row.
     */
    public static RealmQueryResult withWorkoutFilter(RealmQueryResult query, String linkPath, Date since) {
        query = query.query(linkPath + "logType == $0 AND " + linkPath + "inProgress == $1 AND " + linkPath + "isHidden == $1", "WORKOUT", Boolean.FALSE);
        if (since == null) {
            return query;
        }
        return query.query(linkPath + "startDate >= $0", InstantDates.toInstant(since));
    }
}
