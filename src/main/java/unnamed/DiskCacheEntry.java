/*
 * Bookkeeping for one key in an LRU disk store. Each key has two value files, each with a clean
 * path and a dirty .tmp path. snapshot hands out a read view only when the entry is readable, not
 * being edited, not dirty and all its clean files exist.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class DiskCacheEntry {
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public final String key;
    public final long[] lengths;
    public final LruDiskStore cache;
    public boolean readable;
    public boolean dirty;
    public EditorSession currentEditor;
    public int snapshotCount;

    public DiskCacheEntry(LruDiskStore store, String str) {
        this.cache = store;
        this.key = str;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        // For key abc this yields abc.0 and abc.0.tmp, then abc.1 and abc.1.tmp; setLength trims
        // the builder back to abc. before each index.
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.setLength(length);
        }
    }

    public final EntrySnapshot snapshot() {
        LruDiskStore store = this.cache;
        // An entry that was never written, is open in an editor or is marked dirty gives no
        // snapshot.
        if (!this.readable || this.currentEditor != null || this.dirty) {
            return null;
        }
        ArrayList arrayList = this.cleanFiles;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            // If any clean file is gone, the entry is removed from the store and null is returned;
            // a failure while removing is ignored because the entry cannot be read in either case.
            if (!store.fileSystem.exists((FilePath) arrayList.get(i))) {
                try {
                    store.removeEntry(this);
                } catch (IOException unused) {
                    // a missing file makes the entry unusable either way
                }
                return null;
            }
            i++;
        }
        // Counts each snapshot handed out for this entry.
        this.snapshotCount++;
        return new EntrySnapshot(store, this);
    }
}
