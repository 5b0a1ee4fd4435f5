// Stand-in for R8-renamed internals of recyclerview (its adapter-data observer as the app's adapter copy uses it; not served
// under this name): only the shape its callers use. Each callback does nothing unless a subclass overrides it.
package unnamed;

public abstract class DataSetObserver2 {
    public void onChanged() {
    }

    public void onItemRangeInserted(int positionStart, int itemCount) {
    }

    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
    }

    public void onItemRangeRemoved(int positionStart, int itemCount) {
    }

    public void onItemMoved(int fromPosition, int toPosition) {
    }
}
