// Stand-in for R8-renamed internals of media3 transformer (the export session and its listener) that merged program code reads (not served under this name).
package unnamed;

public final class ExportSessionHolder {
    public final Object exportListener;

    public ExportSessionHolder(Object exportListener) {
        this.exportListener = exportListener;
    }
}
