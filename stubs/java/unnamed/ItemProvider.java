// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** The items of a lazy layout: their content, their keys and how many there are. */
public class ItemProvider {
    public final kotlin.jvm.functions.Function4 content;
    public final kotlin.jvm.functions.Function1 key;
    public final int itemCount;

    public ItemProvider(kotlin.jvm.functions.Function4 content, kotlin.jvm.functions.Function1 key, int itemCount) {
        this.content = content;
        this.key = key;
        this.itemCount = itemCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public Object getKey(int index) {
        return key != null ? key.invoke(index) : index;
    }
}
