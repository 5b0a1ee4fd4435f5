/*
 * Fixed list view over a given array: the array length and 0 go to ListIteratorBase, and get
 * indexes the array directly. EMPTY is one shared zero-length instance.
 */
package unnamed;

public final class ObjectArrayList extends ListIteratorBase {
    public static final ObjectArrayList EMPTY = new ObjectArrayList(new Object[0]);
    public final Object[] values;

    public ObjectArrayList(Object[] values) {
        super(values.length, 0);
        this.values = values;
    }

    @Override
    public final Object get(int index) {
        return this.values[index];
    }
}
