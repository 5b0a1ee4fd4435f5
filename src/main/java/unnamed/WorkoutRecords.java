package unnamed;

import java.util.Date;
import java.util.Map;

/**
 * A finished workout's records: the best set per (exercise name, goal type) pair and the best set
 * of each workout entry, keyed by the entry's id.
 */
public final class WorkoutRecords {
    public final String id;
    public final Date date;
    public final Map records;
    public final Map bestSets;

    public WorkoutRecords(String id, Date date, Map records, Map bestSets) {
        this.id = id;
        this.date = date;
        this.records = records;
        this.bestSets = bestSets;
    }
}
