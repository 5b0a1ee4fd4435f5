package unnamed;

import java.util.Date;

/** Query helpers the repositories share. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * Keeps the rows whose workout (reached through linkPath, "" for workouts themselves) started
     * on or after since, the user's statistics date; a null since leaves the query as it is.
     */
    public static RealmQueryResult withWorkoutFilter(RealmQueryResult query, String linkPath, Date since) {
        if (since == null) {
            return query;
        }
        return query.query(linkPath + "startDate >= $0", InstantDates.toInstant(since));
    }
}
