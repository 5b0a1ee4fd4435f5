package unnamed;

/**
 * A row ListDiffCallback type 0 matches by id.
 */
public class ItemEntry {
    public final Object id;

    public ItemEntry(Object id) {
        this.id = id;
    }
}
