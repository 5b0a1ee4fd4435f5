// Stand-in for R8-renamed internals of the krdb (Realm Kotlin) runtime (not served under this name): only the
// shape its callers use (the change set a collection-changes builder hands back, made with a kind and,
// for a list's changes, its deleted, inserted and changed indices and ranges).
package unnamed;

public final class ChangeSet {
    public final byte kind;
    public final int[] deletions;
    public final int[] insertions;
    public final int[] changes;
    public final TextRange[] deletionRanges;
    public final TextRange[] insertionRanges;
    public final TextRange[] changeRanges;

    public ChangeSet(byte kind) {
        this(kind, new int[0], new int[0], new int[0], new TextRange[0], new TextRange[0], new TextRange[0]);
    }

    public ChangeSet(byte kind, int[] deletions, int[] insertions, int[] changes,
                     TextRange[] deletionRanges, TextRange[] insertionRanges, TextRange[] changeRanges) {
        this.kind = kind;
        this.deletions = deletions;
        this.insertions = insertions;
        this.changes = changes;
        this.deletionRanges = deletionRanges;
        this.insertionRanges = insertionRanges;
        this.changeRanges = changeRanges;
    }
}
