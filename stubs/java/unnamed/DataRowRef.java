// Stand-in for R8-renamed internals of play-services (a data-buffer row reference: its holder and row)
// (not served under this name): only the shape its callers use.
package unnamed;

public class DataRowRef {
    public com.google.android.gms.common.data.DataHolder holder;
    public int row;
}
