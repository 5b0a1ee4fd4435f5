/*
 * A read-only set view over a TableMap; its type byte chooses between the map's entries and the
 * map's keys. Size comes from the map. Membership is checked with the map's get and containsKey.
 * Iteration builds an EntryIterator over the map's table, using eight cursors whose kind matches
 * the view type.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends kotlin.collections.AbstractSet {
    public final byte type;
    public final TableMap this$0;

    public EntrySetView(final TableMap entryRange, final byte type) {
        super();
        this.type = type;
        this.this$0 = entryRange;
    }

    @Override
    public final int getSize() {
        // Both branches read the same field, so entry and key views always report the map's size.
        int n;
        if (this.type != 0) {
            n = this.this$0.size;
        }
        else {
            n = this.this$0.size;
        }
        return n;
    }

    // Type 0 views the map's entries, any other type its keys.
    @Override
    public final boolean contains(Object pp) {
        switch (this.type) {
            case 0:
                // An object that is not a Map.Entry is never a member. If the mapped value is
                // non-null, it must equal the entry's value. A null entry value matches only when
                // the key is actually present, so an absent key paired with null is rejected.
                if (pp instanceof Map.Entry) {
                    final Map.Entry entry = (Map.Entry) pp;
                    final Object value = this.this$0.get(entry.getKey());
                    if (value != null) {
                        return value.equals(entry.getValue());
                    }
                    if (entry.getValue() == null && this.this$0.containsKey(entry.getKey())) {
                        return true;
                    }
                }
                return false;
            default:
                return this.this$0.containsKey(pp);
        }
    }

    @Override
    public final Iterator iterator() {
        final byte type = this.type;
        int i = 0;
        Object o = null;
        switch (type) {
            default: {
                final Table screen = this.this$0.table;
                // Every iterator gets eight cursors. The key view creates them with kind 1 and the
                // entry view with kind 0.
                final Cursor[] array = new Cursor[8];
                while (i < 8) {
                    array[i] = new CursorImpl((byte) 1);
                    ++i;
                }
                o = new EntryIterator(screen, array);
                break;
            }
            case 0: {
                final Table table = this.this$0.table;
                final Cursor[] array2 = new Cursor[8];
                for (int j = 0; j < 8; ++j) {
                    array2[j] = new CursorImpl((byte) 0);
                }
                o = new EntryIterator(table, array2);
                break;
            }
        }
        return (Iterator) o;
    }
}
