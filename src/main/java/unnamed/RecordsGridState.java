package unnamed;

import java.util.Map;

/**
 * The records screen's state as UiActionDispatcher case 4 reads it (another version of the screen):
 * totals by ExerciseTotalType, records by RecordType (null = no record), the month grid (null hides
 * it) and whether the show-all button is visible.
 */
public final class RecordsGridState {
    public Map totals;
    public Map records;
    public MonthGrid monthGrid;
    public boolean showAllRecords;
}
