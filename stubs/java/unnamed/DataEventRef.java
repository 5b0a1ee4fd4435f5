// Stand-in for R8-renamed internals of play-services-wearable (a data event's row reference)
// (not served under this name): only the shape its callers use.
package unnamed;

public class DataEventRef extends DataRowRef {
    public DataEventRef(com.google.android.gms.common.data.DataHolder holder, int row) {
        this.holder = holder;
        this.row = row;
    }
}
