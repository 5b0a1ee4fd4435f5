/*
 * Read-only List view over an enum array. size and get read the array directly, while contains,
 * indexOf and lastIndexOf take an element's ordinal as its position, which matches only when s
 * stores the constants in ordinal order.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

public final class EnumEntriesList extends j1 implements q52, RandomAccess, Serializable {
    public final Enum[] s;

    public EnumEntriesList(Enum[] entries) {
        // getClass() throws NullPointerException on a null array before the super call runs.
        entries.getClass();
        super(0);
        this.s = entries;
    }

    @Override
    public final int D() {
        return s.length;
    }

    @Override
    public final boolean contains(Object o) {
        if (!(o instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) o;
        Enum[] entries = this.s;
        // Passes the element's ordinal and the array to zo.g0 and compares the result by identity,
        // so a constant of another enum with the same ordinal is not reported as contained.
        return (Enum) zo.g0(element.ordinal(), entries) == element;
    }

    @Override
    public final Object get(int i) {
        Enum[] entries = this.s;
        int length = entries.length;
        if (i >= 0 && i < length) {
            return entries[i];
        }
        ug1.e(iu0.k(i, length, "index: ", ", size: "));
        return null;
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) o;
        int ordinal = element.ordinal();
        if ((Enum) zo.g0(ordinal, s) == element) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) o;
        int ordinal = element.ordinal();
        if ((Enum) zo.g0(ordinal, s) == element) {
            return ordinal;
        }
        return -1;
    }
}
