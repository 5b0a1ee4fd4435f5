// Stand-in for R8-renamed internals of compose-ui that merged program code reads (not served under this name).
package unnamed;

/** Collects the alignment lines of an owner and its children, per node of the chain. */
public class LineCalculator {
    public LineOwner owner;
    public final java.util.Map<LineKey, Integer> lines = new java.util.HashMap<>();
    public final java.util.Map<NodeCallbackHolder, java.util.Map<LineKey, Integer>> byNode = new java.util.HashMap<>();

    public void addLine(LineKey key, int value, NodeCallbackHolder holder) {
        lines.put(key, value);
    }

    public java.util.Map<LineKey, Integer> linesOf(NodeCallbackHolder holder) {
        java.util.Map<LineKey, Integer> found = byNode.get(holder);
        return found != null ? found : java.util.Collections.<LineKey, Integer>emptyMap();
    }

    public int lineValue(NodeCallbackHolder holder, LineKey key) {
        return linesOf(holder).get(key);
    }
}
