/*
 * Keeps a two-way mapping between Priority values and small integers. The same fixed table of
 * three entries fills both directions at class load.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

public abstract class PriorityMapping {
    public static final SparseArray<Priority> valueToPriority;
    public static final HashMap<Priority, Integer> priorityToValue;

    static {
        SparseArray<Priority> sparseArray = new SparseArray<>();
        valueToPriority = sparseArray;
        HashMap<Priority, Integer> map = new HashMap<>();
        priorityToValue = map;
        // Fixed encoding: DEFAULT=0, VERY_LOW=1, HIGHEST=2. Adding a Priority means adding it
        // here, or both lookups fail for it.
        map.put(Priority.DEFAULT, 0);
        map.put(Priority.VERY_LOW, 1);
        map.put(Priority.HIGHEST, 2);
        for (Priority priority : map.keySet()) {
            // HashMap keys come in no set order. SparseArray.append falls back to an ordered
            // insert when a key is not larger than the last one, so the reverse index stays
            // sorted.
            sparseArray.append(map.get(priority).intValue(), priority);
        }
    }

    public static int toValue(final Priority priority) {
        Integer num = priorityToValue.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // A Priority outside the table goes to Errors.failWith. The 0 after it is reached only if
        // that call returns.
        Errors.failWith(priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }

    public static Priority fromValue(final int i) {
        Priority priority = valueToPriority.get(i);
        if (priority != null) {
            return priority;
        }
        // For example, 1 gives VERY_LOW, while 5 builds the message "Unknown Priority for value 5"
        // and passes it to throwIllegalArgument.
        MultiTypeDispatcher.throwIllegalArgument(StringBuilders.concat("Unknown Priority for value ", i));
        return null;
    }
}
