package unnamed;

/**
 * Owner (source) of a WorkoutItemAdapter whose rows open the templates list's workout menu
 * (TaggedDispatcher's default menu case): adapter is that list's ItemListAdapter. Nothing in the
 * code builds one.
 */
public final class ItemFormatter {
    public final Object adapter;

    public ItemFormatter(Object adapter) {
        this.adapter = adapter;
    }
}
