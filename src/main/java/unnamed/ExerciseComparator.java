package unnamed;

import java.util.Comparator;

/**
 * Orders exercise rows (ExerciseSortItem) for the exercise list: kinds 21/22 by name A to Z / Z to
 * A, 23/24 by times performed, least / most first, 25/26 by last performed, longest ago / most
 * recent first (never performed last when ascending).
 */
public final class ExerciseComparator implements Comparator<ExerciseSortItem> {
    public final byte kind;

    public ExerciseComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ExerciseSortItem a, ExerciseSortItem b) {
        switch (kind) {
            case 21:
                return a.name.compareToIgnoreCase(b.name);
            case 22:
                return b.name.compareToIgnoreCase(a.name);
            case 23:
                return Integer.compare(a.count, b.count);
            case 24:
                return Integer.compare(b.count, a.count);
            case 25:
                return Long.compare(timeOf(a), timeOf(b));
            default:
                return Long.compare(timeOf(b), timeOf(a));
        }
    }

    private static long timeOf(ExerciseSortItem item) {
        return item.lastPerformed == null ? Long.MAX_VALUE : item.lastPerformed.getTime();
    }
}
