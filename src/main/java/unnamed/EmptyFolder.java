package unnamed;

/** The card shown in place of templates when a folder holds none. */
public final class EmptyFolder extends ListRow {
    public final String folderKey;

    public EmptyFolder(String folderKey) {
        super("empty_" + folderKey, 1000);
        this.folderKey = folderKey;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof EmptyFolder && folderKey.equals(((EmptyFolder) o).folderKey);
    }

    @Override
    public int hashCode() {
        return folderKey.hashCode();
    }

    @Override
    public String toString() {
        return "EmptyFolder(folderKey=" + folderKey + ")";
    }
}
