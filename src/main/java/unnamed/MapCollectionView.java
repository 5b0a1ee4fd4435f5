/*
 * Presents the values of a backing map as a mutable collection, choosing the map type by kind: 0
 * means a MapStore, any other value means a TrieMapBuilder. Every operation casts source by kind,
 * so source must match it or a ClassCastException follows. Size, contains, clear and iteration go
 * straight to the backing map. Adding is refused, and removal either uses MapStore's value index
 * or defers to the base collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapCollectionView extends BaseMutableCollection
{
    /**
     * Selects the backing map type for every method; it is fixed at construction.
     */
    public final byte kind;
    public final Object source;
    
    public MapCollectionView(final Object source, final byte kind) {
        super();
        this.kind = kind;
        this.source = source;
    }
    
    @Override
    public final int getSize() {
        switch (this.kind) {
            default:
                return ((TrieMapBuilder)this.source).entryCount;
            case 0:
                return ((MapStore)this.source).entryCount;
        }
    }
    
    @Override
    public final boolean add(final Object o) {
        // Both branches throw, so no value can ever be added through this view.
        switch (this.kind) {
            default:
                throw new UnsupportedOperationException();
            case 0:
                throw new UnsupportedOperationException();
        }
    }
    
    @Override
    public boolean addAll(final Collection collection) {
        // For the trie builder addAll goes to the base class, while a MapStore refuses it
        // outright.
        switch (this.kind) {
            default:
                return super.addAll(collection);
            case 0:
                throw new UnsupportedOperationException();
        }
    }
    
    @Override
    public final void clear() {
        switch (this.kind) {
            default:
                ((TrieMapBuilder)this.source).clear();
                return;
            case 0:
                ((MapStore)this.source).clear();
                return;
        }
    }
    
    @Override
    public final boolean contains(final Object o) {
        // Membership means the value is present somewhere in the backing map.
        switch (this.kind) {
            default:
                return ((TrieMapBuilder)this.source).containsValue(o);
            case 0:
                return ((MapStore)this.source).containsValue(o);
        }
    }
    
    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            default:
                return super.isEmpty();
            case 0:
                return ((MapStore)this.source).isEmpty();
        }
    }
    
    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            default:
                final TrieMapBuilder builder = (TrieMapBuilder)this.source;
                // The trie iterator receives eight cursors, each created with the same byte 2 that
                // the MapStore branch passes to its own iterator.
                final TrieNodeIterator[] array = new TrieNodeIterator[8];
                for (int i = 0; i < 8; ++i) {
                    array[i] = new TrieNodeCursor((byte)2);
                }
                return new TrieMapBuilderIterator(builder, array);
            case 0:
                return new MapStoreIterator((MapStore)this.source, (byte)2);
        }
    }
    
    @Override
    public boolean remove(final Object o) {
        switch (this.kind) {
            default:
                return super.remove(o);
            case 0:
                final MapStore store = (MapStore)this.source;
                // checkMutable runs before the lookup. A negative index means the value is absent
                // and nothing changes; otherwise only the single entry at the found index is
                // removed.
                store.checkMutable();
                final int index = store.indexOfValue(o);
                if (index < 0) {
                    return false;
                }
                store.removeAt(index);
                return true;
        }
    }
    
    @Override
    public boolean removeAll(final Collection collection) {
        switch (this.kind) {
            default:
                return super.removeAll(collection);
            case 0:
                ((MapStore)this.source).checkMutable();
                return super.removeAll(collection);
        }
    }
    
    @Override
    public boolean retainAll(final Collection collection) {
        switch (this.kind) {
            default:
                return super.retainAll(collection);
            case 0:
                ((MapStore)this.source).checkMutable();
                return super.retainAll(collection);
        }
    }
}
