// Stand-in for R8-renamed internals of media3 transformer (the running export's owner) that merged program code reads (not served under this name).
package unnamed;

public final class ExportTaskHolder {
    /** The export session (an ExportSessionHolder). */
    public final Object target;

    public ExportTaskHolder(Object target) {
        this.target = target;
    }
}
