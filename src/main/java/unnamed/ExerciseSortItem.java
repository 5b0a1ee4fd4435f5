package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A row of the exercise lists (ExerciseListAdapter kind 0): an exercise with the count shown beside
 * it, or a section header (exercise null, name the header's text).
 */
public final class ExerciseSortItem {
    public final Exercise exercise;
    public final int count;
    public final String name;
    public final Date lastPerformed;

    public ExerciseSortItem(Exercise exercise, int count) {
        this(exercise, count, null);
    }

    public ExerciseSortItem(Exercise exercise, int count, Date lastPerformed) {
        this.exercise = exercise;
        this.count = count;
        this.name = exercise.getLocalizedName();
        this.lastPerformed = lastPerformed;
    }

    /** A section header. */
    public ExerciseSortItem(String header) {
        this.exercise = null;
        this.count = 0;
        this.name = header;
        this.lastPerformed = null;
    }

    /** Sorts items by key, ascending by name, and puts a section header before each group. */
    public static void sort(Context context, List items, SortKey key) {
        sort(context, items, key, true);
    }

    /**
     * Sorts the exercise rows of items by key and puts a section header before each group: the
     * first letter (NAME), the count (FREQUENCY) or the month the exercise was last performed
     * (LAST_PERFORMED). Ascending is A to Z, least performed first, longest ago first;
     * rows never performed come last by date. Other keys sort by name without headers.
     */
    public static void sort(Context context, List items, SortKey key, boolean ascending) {
        ArrayList<ExerciseSortItem> rows = new ArrayList<>();
        for (Object item : items) {
            ExerciseSortItem row = (ExerciseSortItem) item;
            if (row.exercise != null) {
                rows.add(row);
            }
        }
        Comparator<ExerciseSortItem> byName = (a, b) -> a.name.compareToIgnoreCase(b.name);
        Comparator<ExerciseSortItem> order;
        if (key == SortKey.FREQUENCY) {
            order = (a, b) -> Integer.compare(a.count, b.count);
        } else if (key == SortKey.LAST_PERFORMED) {
            order = (a, b) -> Long.compare(a.lastPerformed == null ? Long.MAX_VALUE : a.lastPerformed.getTime(),
                    b.lastPerformed == null ? Long.MAX_VALUE : b.lastPerformed.getTime());
        } else {
            order = byName;
        }
        if (!ascending) {
            order = order.reversed();
        }
        Collections.sort(rows, order.thenComparing(byName));

        items.clear();
        String current = null;
        for (ExerciseSortItem row : rows) {
            String header = headerOf(context, row, key);
            if (header != null && !header.equals(current)) {
                items.add(new ExerciseSortItem(header));
                current = header;
            }
            items.add(row);
        }
    }

    private static String headerOf(Context context, ExerciseSortItem row, SortKey key) {
        if (key == SortKey.NAME) {
            return row.name.isEmpty() ? "" : row.name.substring(0, 1).toUpperCase(Locale.getDefault());
        }
        if (key == SortKey.FREQUENCY) {
            return String.format(Locale.getDefault(), "%d", row.count);
        }
        if (key == SortKey.LAST_PERFORMED) {
            if (row.lastPerformed == null) {
                return "-";
            }
            return DateUtils.formatDateTime(context, row.lastPerformed.getTime(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
        }
        return null;
    }
}
