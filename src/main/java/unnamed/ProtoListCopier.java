package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoListCopier extends ListFieldHandler {
    /**
     * Runtime class of the JDK's unmodifiable list wrapper, used to spot lists that have to be
     * copied before they can be changed.
     */
    public static final Class<?> unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    /**
     * Gets a {@link List} at the given field {@code offset}. An empty list is replaced by a new one,
     * and an unmodifiable or read-only list by a mutable copy, each with room for
     * {@code extraCapacity} more elements and stored back into the field.
     */
    public static <L> List<L> mutableListAt(Object message, long offset, int extraCapacity) {
        // The field must hold a non-null list; a null reaches isEmpty and throws
        // NullPointerException.
        List<L> list = (List<L>) UnsafeFields.getObject(offset, message);
        // An empty list is swapped for a new one with no copying, and an ElementList gets an
        // ElementArrayList so the field keeps its element kind.
        if (list.isEmpty()) {
            final List<L> newList;
            if (list instanceof ElementList) {
                newList = new ElementArrayList(extraCapacity);
            } else {
                newList = new ArrayList<>(extraCapacity);
            }
            UnsafeFields.putObject(offset, message, newList);
            return newList;
        } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
            // Capacity covers the old elements plus the extra room: 3 elements with extraCapacity
            // 2 gives 5.
            final ArrayList<L> newList = new ArrayList<>(list.size() + extraCapacity);
            newList.addAll((List<L>) list);
            UnsafeFields.putObject(offset, message, newList);
            return newList;
        } else if (list instanceof ReadOnlyElementList) {
            final ElementArrayList newList = new ElementArrayList(list.size() + extraCapacity);
            newList.addAll((ReadOnlyElementList) list);
            UnsafeFields.putObject(offset, message, newList);
            return newList;
        } else {
            // Any other list is returned as is and not stored again.
            return list;
        }
    }
}
