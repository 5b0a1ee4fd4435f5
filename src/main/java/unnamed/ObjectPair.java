/*
 * Immutable two-value tuple with value equality, a hash that allows nulls and a "(first, second)"
 * string form.
 */
package unnamed;

import java.io.Serializable;

public final class ObjectPair implements Serializable {
    public final Object first;
    public final Object second;

    public ObjectPair(final Object first, final Object second) {

        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Only another ObjectPair can be equal; both components are compared with Objects2.equal.
        if (!(o instanceof ObjectPair)) {
            return false;
        }
        final ObjectPair objectPair = (ObjectPair) o;
        return Objects2.equal(this.first, objectPair.first) && Objects2.equal(this.second, objectPair.second);
    }

    @Override
    public int hashCode() {
        final Object first = this.first;
        // Null components hash as 0; e.g. component hashes 1 and 2 combine to 1*31+2 = 33, and a
        // pair of nulls hashes to 0.
        final int hashCode = (first == null) ? 0 : first.hashCode();
        final Object second = this.second;
        int hashCode2 = 0;
        if (second != null) {
            hashCode2 = second.hashCode();
        }
        return hashCode * 31 + hashCode2;
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
