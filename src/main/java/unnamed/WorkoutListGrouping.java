package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.Grouping;

/**
 * A list grouped for counting (eachCount). Kind 5: each item is its own key; nothing shows another
 * key for the media list it compares.
 */
public final class WorkoutListGrouping implements Grouping {
    private final List items;
    private final byte kind;

    public WorkoutListGrouping(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Iterator sourceIterator() {
        return items.iterator();
    }

    @Override
    public Object keyOf(Object element) {
        return element;
    }
}
