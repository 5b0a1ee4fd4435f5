package unnamed;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The personal records computed for one workout, as RealmSyncAction kind 6 writes them back: the
 * best set per (exercise id, GoalType) pair, the highlighted set per set group id, and the
 * workout's last-changed date the computation saw.
 */
public final class PersonalRecordResult {
    public final String workoutId;
    public final Date lastChanged;
    public final LinkedHashMap bestSets;
    public final Map setGroupHighlights;

    public PersonalRecordResult(String workoutId, Date lastChanged, LinkedHashMap bestSets, Map setGroupHighlights) {
        this.workoutId = workoutId;
        this.lastChanged = lastChanged;
        this.bestSets = bestSets;
        this.setGroupHighlights = setGroupHighlights;
    }
}
