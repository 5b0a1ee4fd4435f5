// Stand-in for R8-renamed internals of compose that merged program code reads (not served under this name).
package unnamed;

/** A growable array: content holds size items. */
public class SubscriptionHolder {
    public Object[] content;
    public int size;

    public SubscriptionHolder(Object[] content) {
        this.content = content;
    }

    public void add(Object item) {
        if (size == content.length) {
            content = java.util.Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = item;
    }

    public Object removeAt(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return removed;
    }
}
