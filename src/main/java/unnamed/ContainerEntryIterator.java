/*
 * Walks a ContainerMap by index and returns itself from next as the Map.Entry for the current
 * position, so no entry objects are allocated. entryValid is set by next and cleared by remove.
 * The key, value, setValue, equals and hashCode methods work only while it is set. Because the
 * same object is reused, an entry kept past the next call to next shows the new position.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ContainerEntryIterator implements Iterator, Map.Entry {
    public boolean entryValid;
    public final ContainerMap container;
    public int lastIndex;
    public int currentIndex;

    public ContainerEntryIterator(ContainerMap container) {
        this.container = container;
        // lastIndex is the final valid index; an empty container gives -1, so hasNext is false at
        // once.
        this.lastIndex = container.size - 1;
        // Starting at -1 makes the first next land on index 0.
        this.currentIndex = -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this.entryValid) {
            if (other instanceof Map.Entry) {
                Map.Entry that = (Map.Entry)other;
                if (Objects2.equal(that.getKey(), this.container.keyAt(this.currentIndex)) && Objects2.equal(that.getValue(), this.container.valueAt(this.currentIndex))) {
                    return true;
                }
            }

            return false;
        } else {
            MultiTypeDispatcher.throwIllegalState("This container does not support retaining Map.Entry objects");
            return false;
        }
    }

    @Override
    public final Object getKey() {
        if (this.entryValid) {
            return this.container.keyAt(this.currentIndex);
        } else {
            MultiTypeDispatcher.throwIllegalState("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final Object getValue() {
        if (this.entryValid) {
            return this.container.valueAt(this.currentIndex);
        } else {
            MultiTypeDispatcher.throwIllegalState("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.currentIndex < this.lastIndex;
    }

    @Override
    public final int hashCode() {
        if (this.entryValid) {
            Object key = this.container.keyAt(this.currentIndex);
            Object value = this.container.valueAt(this.currentIndex);
            // Same hash rule as Map.Entry, with null counting as 0; key hash 6 and value hash 3
            // give 6 ^ 3 = 5.
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        } else {
            MultiTypeDispatcher.throwIllegalState("This container does not support retaining Map.Entry objects");
            return 0;
        }
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            this.currentIndex++;
            this.entryValid = true;
            return this;
        }
        IteratorErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (this.entryValid) {
            this.container.removeAt(this.currentIndex);
            // Stepping both indices back keeps the same number of calls to next left: size 3 at
            // currentIndex 1 becomes currentIndex 0 and lastIndex 1, so one more next reaches
            // index 1.
            this.currentIndex--;
            this.lastIndex--;
            // Clearing the flag blocks a second remove or any entry access until next is called
            // again.
            this.entryValid = false;
            return;
        }
        io.sentry.m.n();
    }

    @Override
    public final Object setValue(Object value) {
        if (this.entryValid) {
            return this.container.setAt(this.currentIndex, value);
        } else {
            MultiTypeDispatcher.throwIllegalState("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final String toString() {
        // Built through getKey and getValue, so it fails in the same way when no entry is current.
        return this.getKey() + "=" + this.getValue();
    }
}
