// Stand-in for R8-renamed internals of play-services-wearable (the data-event buffer)
// (not served under this name): only the shape its callers use; one event a row of its holder.
package unnamed;

public class DataEventList {
    public final com.google.android.gms.common.data.DataHolder holder;

    public DataEventList(com.google.android.gms.common.data.DataHolder holder) {
        this.holder = holder;
    }

    public void release() {
        if (holder != null) {
            holder.close();
        }
    }
}
