package unnamed;

/** Flags that decide which formats pass a filter; 0x400 drops formats of unsupported MIME types. */
public final class FilterState {
    public int flags;

    public FilterState(int flags) {
        this.flags = flags;
    }
}
