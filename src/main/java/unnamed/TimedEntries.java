/*
 * Holds an array of labeled entries with an optional presentation time. Appending returns a new
 * instance and leaves the original unchanged. equals, hashCode and toString all cover both fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class TimedEntries {

    /**
     * The varargs constructors store the given array as is.
     */
    public final Labeled[] entries;

    /**
     * The one-argument constructors put −9223372036854775807 here, and toString leaves this value
     * out.
     */
    public final long presentationTimeUs;

    public TimedEntries(final List list) {
        // toArray with a zero-length Labeled array yields a correctly typed array of the list's
        // size.
        this((Labeled[]) list.toArray(new Labeled[0]));
    }

    public final TimedEntries append2(final Labeled... labeledArr) {
        // An empty append returns this object rather than a copy.
        if (labeledArr.length == 0) {
            return this;
        }
        Object[] entriesArr = this.entries;
        // Arrays.copyOf keeps the original array's runtime type, so the later cast to Labeled[]
        // succeeds. For example, 2 existing plus 3 new entries gives 5 slots, with the new ones at
        // indices 2 to 4.
        Object[] objArrCopyOf = Arrays.copyOf(entriesArr, entriesArr.length + labeledArr.length);
        System.arraycopy(labeledArr, 0, objArrCopyOf, entriesArr.length, labeledArr.length);
        // The result keeps this object's presentation time.
        return new TimedEntries(this.presentationTimeUs, (Labeled[]) objArrCopyOf);
    }

    public final TimedEntries appendSequence(final TimedEntries timedEntries) {
        // A null argument leaves this unchanged. Otherwise only the other object's entries are
        // appended; its time is dropped.
        if (timedEntries == null) {
            return this;
        }
        return append2(timedEntries.entries);
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TimedEntries.class != obj.getClass()) {
            return false;
        }
        TimedEntries timedEntries = (TimedEntries) obj;
        // Arrays.equals compares entries element by element, so two separate arrays with equal
        // contents match.
        return Arrays.equals(this.entries, timedEntries.entries) && this.presentationTimeUs == timedEntries.presentationTimeUs;
    }

    public final int hashCode() {
        // Mixes the same two fields equals compares, keeping the hashCode contract.
        int iHashCode = Arrays.hashCode(this.entries) * 31;
        return Long.hashCode(this.presentationTimeUs) + iHashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("entries=");
        sb.append(Arrays.toString(this.entries));
        long j = this.presentationTimeUs;
        sb.append(j == -9223372036854775807L ? "" : ", presentationTimeUs=" + j);
        return sb.toString();
    }

    public TimedEntries(long j, Labeled... labeledArr) {
        this.presentationTimeUs = j;
        this.entries = labeledArr;
    }

    public TimedEntries(Labeled... labeledArr) {
        this(-9223372036854775807L, labeledArr);
    }
}
