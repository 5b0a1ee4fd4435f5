// Stand-in for Realm Java (io.realm, native, not served here): the indexes deleted (old positions),
// inserted and changed (new positions) between two states of a result.
package io.realm;

public class OrderedCollectionChangeSet {

    private final int[] deletions;
    private final int[] insertions;
    private final int[] changes;

    OrderedCollectionChangeSet(int[] deletions, int[] insertions, int[] changes) {
        this.deletions = deletions;
        this.insertions = insertions;
        this.changes = changes;
    }

    public int[] getDeletions() {
        return deletions;
    }

    public int[] getInsertions() {
        return insertions;
    }

    public int[] getChanges() {
        return changes;
    }
}
