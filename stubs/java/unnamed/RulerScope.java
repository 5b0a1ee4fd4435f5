// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** Where ruler values are provided: the node, its offset and size, and the values given. */
public class RulerScope {
    public boolean active;
    public RulerNode node;
    public long offset;
    public long size;
    public final java.util.Map<Object, Float> values = new java.util.HashMap<>();

    public void provide(Object ruler, float value) {
        values.put(ruler, value);
    }
}
